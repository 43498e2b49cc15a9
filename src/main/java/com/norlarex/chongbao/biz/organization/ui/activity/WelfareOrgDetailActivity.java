/*
 * Shows one welfare organization's detail page and adapts it to how the viewer belongs to that
 * organization. The organization id arrives by intent, sometimes with an OrgDetailResp that is
 * drawn at once. init then asks the presenter for the detail and the activity list, and the
 * results come back through showOrgDetailInfo and getActivityListSuccess. showOrgDetailInfo stores
 * memberState and level, and checkJoinState turns them into which sections, join bar and scroll
 * margin are shown. EventBus events from other screens trigger a refetch of the detail or the
 * list, and the buttons hand off to the presenter or to other pages.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.dialogs.ShareDialog;
import com.norlarex.chongbao.biz.home.data.entity.PetWelfareEntity;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.organization.adapter.PetWelfaresActivityAdapter;
import com.norlarex.chongbao.biz.organization.data.event.ChangeSuperManagerEvent;
import com.norlarex.chongbao.biz.organization.data.event.CreateActivityEvent;
import com.norlarex.chongbao.biz.organization.data.event.DeleteActivityEvent;
import com.norlarex.chongbao.biz.organization.data.event.JoinOrganizationEvent;
import com.norlarex.chongbao.biz.organization.data.event.OrgUpdateEvent;
import com.norlarex.chongbao.biz.organization.data.event.OrganizationAfficheUpdateEvent;
import com.norlarex.chongbao.biz.organization.data.event.PublishActivityCommentEvent;
import com.norlarex.chongbao.biz.organization.data.event.RequestJoinOrgEvent;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.organization.presenter.WelfareOrgDetailPresenter;
import com.norlarex.chongbao.biz.organization.view.IWelfareOrgDetailView;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.constant.OrgMemberLevelType;
import com.norlarex.chongbao.tec.constant.OrgMemberStateType;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织详细信息页
 */
public class WelfareOrgDetailActivity extends BaseActivity<IWelfareOrgDetailView, WelfareOrgDetailPresenter> implements IWelfareOrgDetailView, View.OnClickListener {

    /**
     * goToPage writes these extra keys and initData reads them back, so both sides must keep the
     * same strings.
     */
    public static final String INTENT_KEY_ORG_ID = "intent_key_org_id";
    public static final String INTENT_KEY_ORG_INFO = "INTENT_KEY_ORG_INFO";

    @BindView(R.id.barBack)
    FrameLayout barBack;
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_top_detail_container)
    RelativeLayout rlTopDetailContainer;
    @BindView(R.id.ll_top_second_container)
    LinearLayout llTopSecondContainer;

    @BindView(R.id.iv_org_avatar)
    ImageView ivOrgAvatar;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_organization_name)
    TextView tvOrganizationName;
    @BindView(R.id.tv_org_id)
    TextView tvOrgId;
    @BindView(R.id.rl_org_info)
    RelativeLayout rlOrgInfo;

    @BindView(R.id.tv_org_info_more)
    TextView tvOrgInfoMore;
    @BindView(R.id.ll_org_function_module)
    LinearLayout llOrgFunctionModule;
    //入口1
    @BindView(R.id.tv_entrance_name_1)
    TextView tvEntranceName1;
    @BindView(R.id.rl_entrance_1)
    RelativeLayout rlEntrance1;
    @BindView(R.id.iv_entrance_icon_1)
    ImageView ivEntranceIcon1;
    //入口2
    @BindView(R.id.tv_entrance_name_2)
    TextView tvEntranceName2;
    @BindView(R.id.rl_entrance_2)
    RelativeLayout rlEntrance2;
    @BindView(R.id.iv_entrance_icon_2)
    ImageView ivEntranceIcon2;
    //入口3
    @BindView(R.id.tv_entrance_name_3)
    TextView tvEntranceName3;
    @BindView(R.id.rl_entrance_3)
    RelativeLayout rlEntrance3;
    @BindView(R.id.iv_entrance_icon_3)
    ImageView ivEntranceIcon3;
    //入口4
    @BindView(R.id.tv_entrance_name_4)
    TextView tvEntranceName4;
    @BindView(R.id.rl_entrance_4)
    RelativeLayout rlEntrance4;
    @BindView(R.id.iv_entrance_icon_4)
    ImageView ivEntranceIcon4;

    //组织介绍
    @BindView(R.id.tv_org_desc_title)
    TextView tvOrgDescTitle;
    @BindView(R.id.rl_org_introduction)
    RelativeLayout rlOrgIntroduction;
    @BindView(R.id.tv_org_desc)
    TextView tvOrgDesc;
    @BindView(R.id.tv_more_btn)
    TextView tvMoreBtn;

    //组织成员
    @BindView(R.id.tv_member_count_prefix)
    TextView tvMemberCountPrefix;
    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;

    //领取点数
    @BindView(R.id.tv_receive_point_prefix)
    TextView tvReceivePointPrefix;
    @BindView(R.id.tv_receive_point)
    TextView tvReceivePoint;
    // 组织公告
    @BindView(R.id.tv_bulletin_prefix)
    TextView tvBulletinPrefix;
    @BindView(R.id.ll_bulletin)
    LinearLayout llBulletin;
    @BindView(R.id.tv_affiche)
    TextView tvAffiche;
    @BindView(R.id.tv_affiche_edit)
    TextView tvAfficheEdit;

    //活动列表
    @BindView(R.id.rv_activity_list)
    RecyclerView rvActivityList;

    //加入组织
    @BindView(R.id.fl_btn_confirm)
    FrameLayout flBtnConfirm;
    @BindView(R.id.tv_btn_confirm)
    TextView tvBtnConfirm;

    @BindView(R.id.rl_bulletin)
    RelativeLayout rlBulletin;
    @BindView(R.id.nsv_org_detail)
    NestedScrollView nsvOrgDetail;

    @BindView(R.id.iv_right_share)
    ImageView ivRightShare;
    @BindView(R.id.v_gap_width)
    View vGapWidth;

    /**
     * Set only from the intent in initData. Every refetch handler and initShow skip the presenter
     * when it is empty.
     */
    private String orgId;
    /**
     * Starts with an empty list in initRecycler, and getActivityListSuccess replaces its contents.
     */
    private PetWelfaresActivityAdapter welfaresAdapter;
    //用户在组织中的级别，2 及以上可管理组织
    private int level = 0;
    //用户申请加入组织状态 1 同意加入 2 拒绝 3 审核中
    private int memberState = 0;

    /**
     * This is null until showOrgDetailInfo runs. requestJoinOrg does nothing while it is null.
     */
    private OrgDetailResp orgDetail;
    /**
     * 组织名称
     */
    private String orgName;
    /**
     * 组织介绍
     */
    protected String orgSynopsis;
    //加入按钮展示时滚动区域的底部间距
    private int confirmBottomMargin;


    /**
     * Passes an already loaded detail, which initData reads back with getParcelableExtra and draws
     * before the network reply arrives. The later reply overwrites it.
     */
    public static void goToPage(Context context, String orgId, OrgDetailResp orgDetailResp) {
        Intent intent = new Intent(context, WelfareOrgDetailActivity.class);
        intent.putExtra(INTENT_KEY_ORG_ID, orgId);
        intent.putExtra(INTENT_KEY_ORG_INFO, orgDetailResp);
        context.startActivity(intent);
    }

    /**
     * Without a preloaded detail, the header stays empty and joining is ignored until the
     * presenter's detail reply calls showOrgDetailInfo.
     */
    public static void goToPage(Context context, String orgId) {
        Intent intent = new Intent(context, WelfareOrgDetailActivity.class);
        intent.putExtra(INTENT_KEY_ORG_ID, orgId);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Events that change activities (create, delete, comment) refetch only the list. Events that
     * change the organization, its bulletin, its owner or a join request refetch only the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealCreateActivityEvent(CreateActivityEvent event) {
        if (!EmptyUtils.isEmpty(orgId)) {//刷新列表
            mPresenter.getOrgActiveList(orgId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealOrganizationAfficheUpdateEvent(OrganizationAfficheUpdateEvent event) {
        if (!EmptyUtils.isEmpty(orgId)) {//刷新组织信息
            mPresenter.getOrgDetailInfo(orgId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealOrgUpdateEvent(OrgUpdateEvent event) {
        if (!EmptyUtils.isEmpty(orgId)) {//刷新组织信息
            mPresenter.getOrgDetailInfo(orgId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealChangeSuperManagerEvent(ChangeSuperManagerEvent event) {
        if (!EmptyUtils.isEmpty(orgId)) {//刷新组织信息
            mPresenter.getOrgDetailInfo(orgId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealDeleteActivityEvent(DeleteActivityEvent event) {
        if (!EmptyUtils.isEmpty(orgId)) {//刷新列表
            mPresenter.getOrgActiveList(orgId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealRequestJoinOrgEvent(RequestJoinOrgEvent event) {
        if (!EmptyUtils.isEmpty(orgId)) {//刷新组织信息
            mPresenter.getOrgDetailInfo(orgId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealPublishCommentEvent(PublishActivityCommentEvent event) {
        if (!EmptyUtils.isEmpty(orgId)) {//刷新列表
            mPresenter.getOrgActiveList(orgId);
        }
    }


    @Override
    protected WelfareOrgDetailPresenter createPresenter() {
        return new WelfareOrgDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_org_detail;
    }

    @Override
    protected void init() {
        // Captures the layout's original bottom margin before anything changes it. checkJoinState
        // sets it to 0 for members, and restoreBottomMargin needs this value to bring it back. It
        // must run before initData, which may already call checkJoinState.
        confirmBottomMargin = ((ViewGroup.MarginLayoutParams) nsvOrgDetail.getLayoutParams()).bottomMargin;
        initData();
        initRecycler();
        initListener();
        // Runs last, after the adapter exists, because its presenter calls end in
        // getActivityListSuccess, which uses welfaresAdapter.
        initShow();
    }

    private void initData() {
        orgId = getIntent().getStringExtra(INTENT_KEY_ORG_ID);
        OrgDetailResp orgDetailResp = getIntent().getParcelableExtra(INTENT_KEY_ORG_INFO);
        // A preloaded detail fills the page and sets memberState and level right away. The fetch
        // started in initShow replaces it later.
        if (!EmptyUtils.isEmpty(orgDetailResp)) {
            showOrgDetailInfo(orgDetailResp);
        }
    }

    private void initListener() {
        ivOrgAvatar.setOnClickListener(this);
        tvBtnConfirm.setOnClickListener(this);
        tvAfficheEdit.setOnClickListener(this);
        rlEntrance1.setOnClickListener(this);//发布活动
        rlEntrance2.setOnClickListener(this);
        rlEntrance3.setOnClickListener(this);//成员管理
        rlEntrance4.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvMoreBtn.setOnClickListener(this);
        tvOrgInfoMore.setOnClickListener(this);
        ivRightShare.setOnClickListener(this);
    }

    private void requestJoinOrg() {
        // While orgDetail is null, no detail has loaded and a tap is ignored. Pending and accepted
        // states also return, so only a viewer with no request or a rejected one gets past.
        if (orgDetail == null || memberState == OrgMemberStateType.MEMBER_NEED_REVIEW || memberState == OrgMemberStateType.MEMBER_AGREED) {//审核中或已加入 不能进行操作
            return;
        }
        //无申请的时候才去申请，其没有申请或拒绝的状态
        if (orgDetail.getOrgJoinType() == 2) {//需要审核
            RequestJoinOrgActivity.goToPage(mActivity, orgId);
        } else {//不需要审核
            mPresenter.requestJoinOrganization(orgId, 1);
        }
    }


    /**
     * 检测用户的加入状态
     */
    private void checkJoinState() {
        // Pending review takes priority over level and returns before the switch. The bottom
        // margin of nsvOrgDetail is restored for the join bar.
        if (memberState == OrgMemberStateType.MEMBER_NEED_REVIEW) {//审核中(用户或者管理者)
            rlOrgIntroduction.setVisibility(View.VISIBLE);
            llBulletin.setVisibility(View.GONE);
            llOrgFunctionModule.setVisibility(View.GONE);
            tvAfficheEdit.setVisibility(View.GONE);
            flBtnConfirm.setVisibility(View.VISIBLE);
            restoreBottomMargin();
            tvBtnConfirm.setText("审核中");
            tvBtnConfirm.setSelected(true);
            return;
        }
        // A rejected viewer is treated as not joined, whatever level the server sent, so the join
        // bar shows again. This overwrites the level field, and showOrgDetailInfo reads the
        // changed value for the settings button.
        if (memberState == OrgMemberStateType.MEMBER_REJECTED) {
            level = OrgMemberLevelType.LEVEL_NO_JOIN;
        }
        //组织成员等级
        switch (level) {
            // This case restores the bottom margin for the join bar. A level outside 0 to 3
            // matches no case and changes no view.
            case OrgMemberLevelType.LEVEL_NO_JOIN://无申请||拒绝
                rlOrgIntroduction.setVisibility(View.VISIBLE);
                llBulletin.setVisibility(View.GONE);
                llOrgFunctionModule.setVisibility(View.GONE);
                tvAfficheEdit.setVisibility(View.GONE);
                flBtnConfirm.setVisibility(View.VISIBLE);
                // Only this branch hides the "more" link. The pending branch above leaves
                // tvOrgInfoMore as it was.
                tvOrgInfoMore.setVisibility(View.GONE);
                restoreBottomMargin();
                break;
            case OrgMemberLevelType.LEVEL_MEMBER://普通成员
                tvOrgInfoMore.setVisibility(View.VISIBLE);
                rlOrgIntroduction.setVisibility(View.GONE);
                llBulletin.setVisibility(View.VISIBLE);
                llOrgFunctionModule.setVisibility(View.GONE);
                flBtnConfirm.setVisibility(View.GONE);
                tvAfficheEdit.setVisibility(View.GONE);
                // Without the join bar, the scroll view needs no reserved space at the bottom, so
                // its margin drops to 0 until restoreBottomMargin runs.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nsvOrgDetail.getLayoutParams();
                layoutParams.bottomMargin = 0;
                nsvOrgDetail.setLayoutParams(layoutParams);
                break;
            // Managers and group owners share one layout: the function entrances and the bulletin
            // edit button are shown only here.
            case OrgMemberLevelType.LEVEL_MANAGER://管理员
            case OrgMemberLevelType.LEVEL_GROUP_OWNER://高级管理员
                tvOrgInfoMore.setVisibility(View.VISIBLE);
                rlOrgIntroduction.setVisibility(View.GONE);
                llBulletin.setVisibility(View.VISIBLE);
                llOrgFunctionModule.setVisibility(View.VISIBLE);
                flBtnConfirm.setVisibility(View.GONE);
                tvAfficheEdit.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) nsvOrgDetail.getLayoutParams();
                params.bottomMargin = 0;
                nsvOrgDetail.setLayoutParams(params);
                break;
        }
    }

    /**
     * Puts back the margin captured in init, so the scroll area again leaves room for the join bar
     * that the calling branches make visible.
     */
    private void restoreBottomMargin() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) nsvOrgDetail.getLayoutParams();
        params.bottomMargin = confirmBottomMargin;
        nsvOrgDetail.setLayoutParams(params);
    }

    private void initRecycler() {
        welfaresAdapter = new PetWelfaresActivityAdapter(new ArrayList<>());
        rvActivityList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvActivityList.setAdapter(welfaresAdapter);
        rvActivityList.addItemDecoration(new DefaultItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        welfaresAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only items of type 2 open an event detail, using the sId of their activity item.
                // Taps on any other item type do nothing.
                if (welfaresAdapter.getData().get(position).getItemType() == 2) {
                    EventDetailActivity.goToPage(mActivity, welfaresAdapter.getData().get(position).getActivityItemResp().getsId());
                }

            }
        });
        View emptyView = EmptyViewUtils.getActivityEmptyView(mActivity);
        welfaresAdapter.setEmptyView(emptyView);

        //关闭条目变更动画
        rvActivityList.getItemAnimator().setChangeDuration(0);
    }

    private void initShow() {
        // A missing id shows an error and starts no request, so the page keeps the layout's
        // defaults or a preloaded detail.
        if (!EmptyUtils.isEmpty(orgId)) {
            mPresenter.getOrgDetailInfo(orgId);
            mPresenter.getOrgActiveList(orgId);
        } else {
            showError(getString(R.string.org_detail_get_orgid_error_alert));
        }
        // The settings text is always set here, but showOrgDetailInfo decides whether the button
        // is visible.
        tvRight.setText(R.string.normal_setting);
    }

    @Override
    public void showOrgDetailInfo(OrgDetailResp orgDetail) {
        this.orgDetail = orgDetail;
        this.memberState = orgDetail.getMemberState();
        // Empty fields get fallbacks: a blank name, id and avatar URL, and placeholder texts for
        // the synopsis and the bulletin. The local orgId shadows the field, so the id from the
        // response is only displayed and never replaces the one from the intent.
        String orgName = EmptyUtils.isEmpty(orgDetail.getOrgName()) ? "" : orgDetail.getOrgName();
        String orgId = EmptyUtils.isEmpty(orgDetail.getOrgId()) ? "" : orgDetail.getOrgId();
        String imgUrl = EmptyUtils.isEmpty(orgDetail.getImgUrl()) ? "" : orgDetail.getImgUrl();
        String orgSynopsis = EmptyUtils.isEmpty(orgDetail.getOrgSynopsis()) ? "暂无简介" : orgDetail.getOrgSynopsis();
        String affiche = EmptyUtils.isEmpty(orgDetail.getAffiche()) ? "暂无公告" : orgDetail.getAffiche();

        // The stored name and synopsis include the fallbacks, so turnMoreDetail shows the
        // placeholder synopsis when the organization has none.
        this.orgName = orgName;
        this.orgSynopsis = orgSynopsis;
        tvOrgName.setText(orgName);
        tvOrganizationName.setText(orgName);
        tvOrgId.setText("ID: " + orgId);
        Glide.with(mActivity)
                .load(imgUrl)
                .apply(ImageUtils.getGlideOptionsGroup())
                .into(ivOrgAvatar);

        tvOrgDesc.setText(orgSynopsis);
        tvAffiche.setText(affiche);

        tvReceivePoint.setText(String.valueOf(orgDetail.getWelfareValue()));
        tvMemberCount.setText(String.valueOf(orgDetail.getOrgMemberNum()));
        // level must be set before checkJoinState because the switch reads it. checkJoinState may
        // then reset it for a rejected viewer. For example, a rejected manager ends up with
        // LEVEL_NO_JOIN and no settings button.
        this.level = orgDetail.getLevel();
        checkJoinState();
        tvRight.setVisibility(level >= OrgMemberLevelType.LEVEL_MANAGER ? View.VISIBLE : View.GONE);//普通成员不展示编辑
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_org_avatar:
                // Tapping the avatar only reapplies the stored state to the views and fetches
                // nothing.
                checkJoinState();
                break;
            case R.id.tv_right:
                editOrganizationInfo();
                break;
            case R.id.tv_btn_confirm:
                requestJoinOrg();
                break;
            case R.id.rl_entrance_1:
                CreateEventActivity.goToPage(mActivity, orgId);
                break;
            case R.id.rl_entrance_2:
                // This entrance opens its page without passing the organization id.
                startActivity(new Intent(this.mActivity, WelfareOrgSupportActivity.class));
                break;
            case R.id.rl_entrance_3:
                // Passes the viewer's current level, including the reset a rejection in
                // checkJoinState may have made.
                OrgMemberMangerActivity.goToPage(mActivity, orgId, level);
                break;
            case R.id.rl_entrance_4:
                RequestPersonListActivity.goToPage(mActivity, orgId);
                break;
            case R.id.tv_affiche_edit:
                editOrganizationAffiche();
                break;
            case R.id.tv_more_btn:
                turnMoreDetail();
                break;
            case R.id.tv_org_info_more:
                turnMoreDetail();
                break;
            case R.id.iv_right_share:
                // The share data comes back through onGetShareInfo, which opens the dialog.
                mPresenter.getShareInfo(orgId);
                break;
        }

    }

    /**
     * Both the header link and the introduction's "more" button open the same text page with the
     * stored name and synopsis.
     */
    private void turnMoreDetail() {
        orgName = EmptyUtils.checkStringNull(this.orgName);
        orgSynopsis = EmptyUtils.checkStringNull(this.orgSynopsis);
        TextDetailActivity.goToPage(mActivity, orgName, orgSynopsis);
    }

    ///编辑组织信息
    private void editOrganizationInfo() {
        EditOrganizationInfoActivity.goToPage(mActivity, orgId);
    }

    ///编辑组织公告
    private void editOrganizationAffiche() {
        // This passes the current bulletin. With no bulletin, the editor opens empty.
        PublishBulletinActivity.goToPage(mActivity, orgId, 301, EmptyUtils.checkStringNull(orgDetail.getAffiche()));
    }


    @Override
    public void getActivityListSuccess(List<PetWelfareEntity> petWelfareEntities) {
        // The whole list is replaced rather than appended to. An empty result shows the empty view
        // set in initRecycler.
        welfaresAdapter.replaceData(petWelfareEntities);
    }

    @Override
    public void joinOrganizationSuccess() {
        // Other screens learn about the join through the event. This page has no handler for
        // JoinOrganizationEvent, so it refetches its own detail to switch to the member layout.
        EventBus.getDefault().post(new JoinOrganizationEvent());//刷新组织列表
        mPresenter.getOrgDetailInfo(orgId);
        ToastUtil.showToast("加入组织成功!");
    }

    @Override
    public void onGetShareInfo(PetShareInfoResp petShareInfoResp) {
        // A null reply is ignored, and no dialog or message appears.
        if (petShareInfoResp != null) {
            ShareDialog shareDialog = new ShareDialog();
            // Every outcome dismisses with dismissAllowingStateLoss, because the callback can
            // arrive after the activity has saved its state, where a plain dismiss would throw.
            // Only a completed share is reported through saveUserShare.
            shareDialog.newInstance(petShareInfoResp.getTitle(), petShareInfoResp.getShareUrl(),
                    petShareInfoResp.getContent(), petShareInfoResp.getImgUrl(), new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showToast("分享成功");
                            mPresenter.saveUserShare(orgId, 4);
                            shareDialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showToast("分享失败");
                            shareDialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showToast("分享已取消");
                            shareDialog.dismissAllowingStateLoss();
                        }
                    });
            shareDialog.show(getSupportFragmentManager(), "1");
        }
    }
}
