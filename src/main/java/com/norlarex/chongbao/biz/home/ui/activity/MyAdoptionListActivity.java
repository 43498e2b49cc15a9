/*
 * Shows the current user's own adoption posts in a paged, pull-to-refresh list that is kept in
 * step with a presenter. init loads page 1 once; afterwards a refresh resets the page to 1 and
 * each load-more adds one, and the presenter answers through onDataRefresh, onLoadMore or
 * onDeleteAdoption. The adapter is built over the presenter's mPetList, so refresh and delete only
 * need notifyDataSetChanged, while load-more appends through the adapter. The position of the last
 * tapped row is saved, so comment, delete and share events arriving on the event bus update that
 * row.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.adapter.PetAdoptionListAdapter;
import com.norlarex.chongbao.biz.home.data.event.WeiBoCommentEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoDeleteEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoShareEvent;
import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionSonItemResp;
import com.norlarex.chongbao.biz.home.presenter.MyAdoptionListPresenter;
import com.norlarex.chongbao.biz.home.view.IMyAdoptionListView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAdoptionListActivity extends BaseActivity<IMyAdoptionListView, MyAdoptionListPresenter> implements IMyAdoptionListView {
    TextView barTitle;
    RecyclerView recyclerview;
    EasyRefreshLayout easylayout;

    /**
     * page is 1-based and moves with the refresh layout: a refresh sets it to 1 and each load-more
     * adds one, so after a refresh and two load-mores it is 3.
     */
    private int page = 1;
    private int pageSize = 10;
    private int type = 1;
    /**
     * Row last opened from the list; the event handlers below apply incoming events to this
     * position, so it only matches the right item while the list order is unchanged.
     */
    private int weiBoPosition;
    private final int TYPE_ADOPTION = 0x192;
    /**
     * true only for the first query made in initData and cleared right after it, so
     * pull-to-refresh also passes false; the presenter decides what the flag changes.
     */
    private boolean isFirst = true;
    private PetAdoptionListAdapter mAdoptionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_adoption_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initView();
        initData();
    }

    private void initData() {
        mPresenter.queryMyAdoptionList(page, pageSize, isFirst);
        isFirst = false;
    }

    @Override
    protected MyAdoptionListPresenter createPresenter() {
        return new MyAdoptionListPresenter();
    }

    private void initView() {
        barTitle.setText("我的发布");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setImmerseLayout(R.color.colorPrimary);
        }
        initEasyLayout();
        initRecycler();
    }

    private void initRecycler() {
        // The adapter is created once over the presenter's own list, so changes the presenter
        // makes to mPetList show after a notify without passing the list again.
        if (mAdoptionAdapter == null) {
            mAdoptionAdapter = new PetAdoptionListAdapter(this, R.layout.item_layout_petadoption_pet_publish, mPresenter.mPetList);
            View emptyView = EmptyViewUtils.getAdoptionEmptyView(this);
            mAdoptionAdapter.setEmptyView(emptyView);
        }
        recyclerview.setAdapter(mAdoptionAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdoptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            PetAdoptionSonItemResp item = mAdoptionAdapter.getItem(position);
            // Falls back to an empty id when the item or its id is empty, so the detail page still
            // opens, with mode 4 passed as is.
            String id = "";
            if (!EmptyUtils.isEmpty(item) && !EmptyUtils.isEmpty(item.getId())) {
                id = item.getId();
            }
            FindOrLostActivity.goToPage(this, id, 4);
            // Saved when the detail page opens, so the comment, delete and share events it posts
            // later are applied to this row.
            weiBoPosition = position;
        });
        //删除
        mAdoptionAdapter.setOnClickDeleteListener(new PetAdoptionListAdapter.OnClickDeleteInfoListener() {
            @Override
            public void onClickDelete(String infoId, int position) {
                mPresenter.deleteAdoptionInfo(infoId, position);
            }
        });
    }

    private void initEasyLayout() {
        easylayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL);
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

                // Incremented before the query, so the first load-more after page 1 requests page
                // 2.
                page++;
                mPresenter.queryMyAdoptionList(page, pageSize, false);
            }

            @Override
            public void onRefreshing() {
                page = 1;
                mPresenter.queryMyAdoptionList(page, pageSize, isFirst);
            }
        });
    }

    @Override
    public void onDataRefresh(List<PetAdoptionSonItemResp> list) {
        // The list argument is not used because the adapter already reads the presenter's list;
        // the refresh state is ended after redrawing.
        mAdoptionAdapter.notifyDataSetChanged();
        easylayout.refreshComplete();
    }

    @Override
    public void onLoadMore(List<PetAdoptionSonItemResp> list) {
        // A null or empty page adds nothing, but the load-more state is still ended in the layout.
        if (list != null && list.size() > 0) {
            mAdoptionAdapter.addData(list);
        }
        easylayout.loadMoreComplete();
    }

    @Override
    public void onDeleteAdoption(int position) {
        mAdoptionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowedUser(int position) {
        // The position here is one more than the index in mPetList: position 1 sets the follow
        // status of the first item, at index 0, to 0.
        mPresenter.mPetList.get(position - 1).setFollowStatus(0);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player consumed the back press, and in that
        // case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player when the screen leaves the foreground, so playback does not
        // continue in the background.
        Jzvd.releaseAllVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoCommentEvent(WeiBoCommentEvent event) {
        mAdoptionAdapter.updateCommentStatus(weiBoPosition, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoDeleteEvent(WeiBoDeleteEvent event) {
        mAdoptionAdapter.updatedeleteStatus(weiBoPosition, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoShareEvent(WeiBoShareEvent event) {
        mAdoptionAdapter.updateShareCount(weiBoPosition, event);
    }

}
