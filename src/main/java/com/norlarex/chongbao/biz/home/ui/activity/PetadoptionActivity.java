/*
 * Lists pet adoption posts in a pull-to-refresh list whose rows live in the presenter's mPetList,
 * which the adapter wraps directly. Every query goes through queryAdoptInfoList with the shared
 * page and type fields. Tab clicks, refresh, load-more and a publish result change those fields
 * first, and the presenter then calls back onDataRefresh, onLoadMore or onDeleteAdoption. A row
 * click stores its position in weiBoPosition, and the EventBus handlers use that position to
 * update comment, delete and share state on the row the user opened. Follow changes are broadcast
 * and applied to every row by the same author.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jzvd.Jzvd;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.adapter.PetAdoptionListAdapter;
import com.norlarex.chongbao.biz.home.data.event.WeiBoCommentEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoDeleteEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoFollowedEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoShareEvent;
import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionSonItemResp;
import com.norlarex.chongbao.biz.home.presenter.PetadoptionPresenter;
import com.norlarex.chongbao.biz.home.view.IPetadoptionView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：宠物领养</p>
 */
public class PetadoptionActivity extends BaseActivity<IPetadoptionView, PetadoptionPresenter> implements IPetadoptionView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.iv_btn_plus)
    ImageView ivBtnPlus;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_new_publish)
    TextView tvNewPublish;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    /**
     * Built once in initRecycler over the presenter's mPetList, so changes the presenter makes to
     * that list appear after a notify.
     */
    private PetAdoptionListAdapter mAdoptionAdapter;
    /**
     * Created on the first tap of the plus button and reused afterwards, together with its two
     * click handlers.
     */
    private PopupWindow popupWindow;

    /**
     * Page index sent to the presenter. Tab changes, refresh and a publish result reset it to 1,
     * and each load-more increments it before the request.
     */
    private int page = 1;
    private int type = 1;//1-----距离    2-----选择最新
    /**
     * True only for the query made from initData, which clears it right after, so onRefreshing,
     * which reads it later, always sends false.
     */
    private boolean isFirst = true;
    /**
     * Sent as the type_adoption_or_find_or_lost extra when the popup starts the create screen.
     */
    private final int TYPE_ADOPTION = 402;//发布领养

    @Override
    protected int getLayoutId() {
        return R.layout.activity_petadoption;
    }

    @Override
    protected void init() {
        initView();
        initData();
    }

    private void initView() {
        barTitle.setText("宠物领养");
        // setImmerseLayout is applied only below API 21 (Lollipop).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setImmerseLayout(R.color.colorPrimary);
        }
        // The refresh layout and the adapter must exist before initData runs, because the query
        // results are delivered into the adapter built here.
        initEasyLayout();
        initRecycler();
    }

    private void initData() {
        // The first query uses page 1, type 1 (distance) and isFirst true.
        mPresenter.queryAdoptInfoList(page, type, isFirst);
        isFirst = false;
    }

    @Override
    protected PetadoptionPresenter createPresenter() {
        return new PetadoptionPresenter();
    }

    @OnClick({R.id.iv_btn_plus, R.id.tv_distance, R.id.tv_new_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_plus:
                showPopupWindow();
                break;
            // Switching sort resets to page 1 so the new order starts from the top; the selected
            // tab turns colorPrimary and the other turns text_normal.
            case R.id.tv_distance:
                this.type = 1;
                page = 1;
                mPresenter.queryAdoptInfoList(page, type, false);
                tvDistance.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvNewPublish.setTextColor(getResources().getColor(R.color.text_normal));
                break;
            case R.id.tv_new_publish:
                this.type = 2;
                page = 1;
                mPresenter.queryAdoptInfoList(page, type, false);
                tvDistance.setTextColor(getResources().getColor(R.color.text_normal));
                tvNewPublish.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    private int weiBoPosition;

    private void initRecycler() {
        // The null check keeps a single adapter instance, so the empty view is attached only once.
        if (mAdoptionAdapter == null) {
            mAdoptionAdapter = new PetAdoptionListAdapter(this,
                    R.layout.item_layout_petadoption_pet_publish, mPresenter.mPetList);
            View adoptionEmptyView = EmptyViewUtils.getAdoptionEmptyView(this);
            mAdoptionAdapter.setEmptyView(adoptionEmptyView);
        }

        recyclerview.setAdapter(mAdoptionAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        // Opens the detail screen in mode 4 with the item id, or with an empty string when the
        // item or its id is empty; the position is kept for the event handlers below.
        mAdoptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            PetAdoptionSonItemResp item = mAdoptionAdapter.getItem(position);
            FindOrLostActivity.goToPage(PetadoptionActivity.this,
                    !EmptyUtils.isEmpty(item) && !EmptyUtils.isEmpty(item.getId()) ? item.getId() : "",
                    4);
            weiBoPosition = position;
        });


        // Deletion goes to the presenter with the row position, which comes back through
        // onDeleteAdoption to remove that row.
        mAdoptionAdapter.setOnClickDeleteListener(new PetAdoptionListAdapter.OnClickDeleteInfoListener() {
            @Override
            public void onClickDelete(String infoId, int Position) {
                mPresenter.deleteAdoptionInfo(infoId, Position);
            }
        });
    }

    private void initEasyLayout() {
        easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);

        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // page is incremented before the request and not rolled back when a page comes
                // back empty, so after an empty page 3 the next pull asks for 4, then 5.
                page++;
                mPresenter.queryAdoptInfoList(page, type, false);
            }

            @Override
            public void onRefreshing() {
                page = 1;
                // Passes isFirst, which initData has already set to false before the user can
                // pull.
                mPresenter.queryAdoptInfoList(page, type, isFirst);
            }
        });
    }

    private void showPopupWindow() {
        // The popup view and its listeners are built once; later taps only show it again.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popup_layout_publish_pet_adoption, null);
            view.findViewById(R.id.tv_btn_publish_adoption).setOnClickListener(v -> {
                Intent intent = new Intent(PetadoptionActivity.this, CreateAdoptionOrFindOrLostActivity.class);
                intent.putExtra("type_adoption_or_find_or_lost", TYPE_ADOPTION);
                // onActivityResult does not check request code 999; only the result code decides
                // what happens.
                startActivityForResult(intent, 999);
                popupWindow.dismiss();
            });
            view.findViewById(R.id.tv_btn_publish_myself).setOnClickListener(v -> {
                Intent intent2 = new Intent(PetadoptionActivity.this, MyAdoptionListActivity.class);
                startActivity(intent2);
                popupWindow.dismiss();
            });
            // The true argument already makes the window focusable; setFocusable below repeats
            // that setting.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(view);
            popupWindow.setFocusable(true);
        }

        // The negative x offset moves the popup left by the ws36dp dimension, and ws5dp moves it
        // down from the plus button's bottom edge.
        int xOff = (int) -getResources().getDimension(R.dimen.ws36dp);
        int yOff = (int) getResources().getDimension(R.dimen.ws5dp);
        popupWindow.showAsDropDown(ivBtnPlus, xOff, yOff);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code 666 reloads page 1 of the current sort, whichever request it answers.
        if (resultCode == 666) {//发布成功
            page = 1;
            mPresenter.queryAdoptInfoList(page, type, false);
        }

    }

    @Override
    public void onDataRefresh(List<PetAdoptionSonItemResp> petList) {
        // The presenter has already filled the shared mPetList, so only a notify is needed; the
        // petList parameter is not read.
        mAdoptionAdapter.notifyDataSetChanged();
        easylayout.refreshComplete();
    }

    @Override
    public void onLoadMore(List<PetAdoptionSonItemResp> petList) {
        // A non-empty page is appended, and a null or empty page shows a no-more toast;
        // loadMoreComplete runs in both cases so the footer stops loading.
        if (petList != null && petList.size() > 0) {
            mAdoptionAdapter.addData(petList);
        } else {
            ToastUtil.showToast("没有更多");
        }
        easylayout.loadMoreComplete();
    }

    @Override
    public void onDeleteAdoption(int position) {
        // position is the one the adapter's delete callback passed to deleteAdoptionInfo.
        mAdoptionAdapter.remove(position);
    }

    @Override
    public void onFollowedUser(String userId, int followPosition, boolean isFollowed) {
        // Broadcast so that every subscriber, including dealWeiBoFollowedEvent here, updates the follow state.
        EventBus.getDefault().post(new WeiBoFollowedEvent(userId, isFollowed));
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this activity into the base class's EventBus handling so the @Subscribe methods
        // below can receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoCommentEvent(WeiBoCommentEvent event) {
        // Updates the row that was last opened by a click, which is position 0 if no row has been
        // clicked yet.
        mAdoptionAdapter.updateCommentStatus(weiBoPosition, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoFollowedEvent(WeiBoFollowedEvent followedEvent) {
        // Every row by the same author, with user ids compared case-insensitively, gets follow
        // status 0 on follow and 1 on unfollow, and then the whole list is redrawn.
        if (followedEvent.isFollowed()) {
            Toast.makeText(this, "关注成功!", Toast.LENGTH_SHORT).show();
            for (PetAdoptionSonItemResp entity : mAdoptionAdapter.getData()) {
                if (entity.getUserId().equalsIgnoreCase(followedEvent.getUserId())) {
                    entity.setFollowStatus(0);
                }
            }
        } else {
            Toast.makeText(this, "取消关注!", Toast.LENGTH_SHORT).show();
            for (PetAdoptionSonItemResp entity : mAdoptionAdapter.getData()) {
                if (entity.getUserId().equalsIgnoreCase(followedEvent.getUserId())) {
                    entity.setFollowStatus(1);
                }
            }
        }
        mAdoptionAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoDeleteEvent(WeiBoDeleteEvent event) {
        // Like the comment and share handlers, this targets weiBoPosition instead of looking the
        // post up.
        mAdoptionAdapter.updatedeleteStatus(weiBoPosition, event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoShareEvent(WeiBoShareEvent event) {
        mAdoptionAdapter.updateShareCount(weiBoPosition, event);

    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player has handled the back press, and in
        // that case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any video whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
