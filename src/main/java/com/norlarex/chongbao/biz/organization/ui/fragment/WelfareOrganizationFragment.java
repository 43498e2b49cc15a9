/*
 * Hosts the welfare-circle tab: a title bar, a plus button that opens a drop-down menu, and a
 * container that shows one of two child list fragments. fetchData asks the presenter whether the
 * user has joined, and the answer in queryUserJoinedStatusSuccess picks the recommend child or the
 * joined child. Login, organization-creation and join events only set needRefresh. The query
 * reruns later, when the tab becomes visible or resumes while visible, and then the flag clears.
 * Child fragments are found again by tag after a restore, so the tags used when adding them must
 * match the lookups in init.
 */
package com.norlarex.chongbao.biz.organization.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.login.event.LoginSuccessEvent;
import com.norlarex.chongbao.biz.organization.data.event.JoinOrganizationEvent;
import com.norlarex.chongbao.biz.organization.data.event.OrgCreateSuccessEvent;
import com.norlarex.chongbao.biz.organization.presenter.WelfareOrganizationPresenter;
import com.norlarex.chongbao.biz.organization.ui.activity.CreateWelfareOrgActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.OrganizationListActivity;
import com.norlarex.chongbao.biz.organization.view.IWelfareOrganizationView;
import com.norlarex.chongbao.tec.base.BaseLazyFragment;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the view its presenter reports back to and as the click listener for the plus
 * button.
 */
public class WelfareOrganizationFragment extends BaseLazyFragment<IWelfareOrganizationView, WelfareOrganizationPresenter> implements IWelfareOrganizationView, View.OnClickListener {


    /**
     * Filled from the layout by the generated binding class and set back to null by its unbind.
     */
    TextView barTitle;
    ImageView ivBtnPlus;
    FrameLayout flContainer;

    /**
     * Built on the first tap of the plus button and reused after that, so its menu listeners are
     * attached only once.
     */
    private PopupWindow popupWindow;

    private OrganizationRecommendFragment organizationRecommendFragment;
    private JoinedWelfareOrgFragment joinedWelfareOrgFragment;

    public static WelfareOrganizationFragment newInstance() {
        return new WelfareOrganizationFragment();
    }

    /**
     * Any of the three bus events sets this, and it clears after the query reruns. Several events
     * before that still cause only one query.
     */
    private boolean needRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare_organization;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // The three @Subscribe handlers below depend on this fragment being registered on the
        // event bus, which this flag requests.
        return true;
    }

    @Override
    protected WelfareOrganizationPresenter createPresenter() {
        return new WelfareOrganizationPresenter();
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // A restored screen already holds the child lists under their tags.
        organizationRecommendFragment = (OrganizationRecommendFragment) getChildFragmentManager().findFragmentByTag("org_recommend");
        joinedWelfareOrgFragment = (JoinedWelfareOrgFragment) getChildFragmentManager().findFragmentByTag("org_joined");
        initShow();
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Needs both a true hint and a pending refresh. A tab that becomes visible with no event
        // since the last query does not query again.
        if (isVisibleToUser && needRefresh) {
            fetchData();
            needRefresh = false;
        }
    }

    /**
     * A pending refresh also runs when the tab was already visible and its screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && needRefresh) {
            fetchData();
            needRefresh = false;
        }
    }

    @Override
    protected void fetchData() {
        // The answer arrives in queryUserJoinedStatusSuccess, which swaps the shown child list.
        mPresenter.queryUserJoinedStatus();
    }

    private void initShow() {
        barTitle.setText("公益圈");
    }

    private void initListener() {
        ivBtnPlus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the plus button is registered with this listener, so any other id falls through
        // with no effect.
        switch (v.getId()) {
            case R.id.iv_btn_plus:
                showPopupWindow();
                break;
        }
    }

    @Override
    public void queryUserJoinedStatusSuccess(boolean isJoined) {
        // False shows the recommend list and true shows the joined list. Each branch hides the
        // other child when it exists.
        if (!isJoined) {
            showRecommend();
        } else {
            showJoined();
        }
    }

    /**
     * Marks the data stale instead of querying at once. The query runs when the tab is next
     * visible or resumes while visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealLoginSuccessEvent(LoginSuccessEvent event) {
        needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealOrgCreateSuccessEvent(OrgCreateSuccessEvent event) {
        needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealJoinOrganizationEvent(JoinOrganizationEvent event) {
        needRefresh = true;
    }


    private void showRecommend() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (joinedWelfareOrgFragment != null) {
            // Hidden only if the child manager still holds it, so an instance that was never added
            // is skipped.
            if (getChildFragmentManager().getFragments().contains(joinedWelfareOrgFragment)) {
                transaction.hide(joinedWelfareOrgFragment);
            }
        }
        // Created on first use when neither init nor an earlier call supplied an instance.
        if (EmptyUtils.isEmpty(organizationRecommendFragment)) {
            organizationRecommendFragment = OrganizationRecommendFragment.newInstance();
        }
        // The first display adds the child under org_recommend, matching the lookup in init. Later
        // displays only show it, and that commit allows state loss, so a switch after state saving
        // is not rejected. The add itself uses a plain commit.
        if (!organizationRecommendFragment.isAdded()) {
            transaction.add(R.id.fl_container, organizationRecommendFragment, "org_recommend").commit();
        } else {
            transaction.show(organizationRecommendFragment).commitAllowingStateLoss();
        }
    }

    private void showJoined() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Unlike showRecommend, this hides the other child without checking that the child manager
        // holds it.
        if (organizationRecommendFragment != null) {
            transaction.hide(organizationRecommendFragment);
        }
        if (EmptyUtils.isEmpty(joinedWelfareOrgFragment)) {
            joinedWelfareOrgFragment = JoinedWelfareOrgFragment.newInstance();
        }
        if (!joinedWelfareOrgFragment.isAdded()) {
            transaction.add(R.id.fl_container, joinedWelfareOrgFragment, "org_joined").commit();
        } else {
            transaction.show(joinedWelfareOrgFragment).commitAllowingStateLoss();
        }
    }

    private void showPopupWindow() {
        if (popupWindow == null) {
            // Inflated with no parent because the popup window supplies its own container.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_layout_welfare_plus, null);

            view.findViewById(R.id.tv_btn_create_org).setOnClickListener(v -> {
                Intent intent = new Intent(context, CreateWelfareOrgActivity.class);
                startActivity(intent);
                // popupWindow is already assigned when this runs, since a listener can only fire
                // after the window below is shown.
                popupWindow.dismiss();
            });
            view.findViewById(R.id.tv_btn_view_all_org).setOnClickListener(v -> {
                OrganizationListActivity.goToPageAllOrg(v.getContext());
                popupWindow.dismiss();
            });
            view.findViewById(R.id.tv_btn_view_city_org).setOnClickListener(v -> {
                OrganizationListActivity.goToPageCityOrg(v.getContext());
                popupWindow.dismiss();
            });

            // The true argument already makes the window focusable, and setFocusable below sets
            // the same value again.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(view);
            popupWindow.setFocusable(true);
        }
        // The negative X moves the menu left of the button's left edge by ws67dp, and Y drops it
        // ws5dp below the button. Both dimensions are truncated to whole pixels by the int cast.
        int offsetX = (int) -getResources().getDimension(R.dimen.ws67dp);
        int offsetY = (int) getResources().getDimension(R.dimen.ws5dp);
        popupWindow.showAsDropDown(ivBtnPlus, offsetX, offsetY);
    }


}
