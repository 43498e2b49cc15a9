/*
 * Lists the user's lost and found posts, loaded through the presenter's queryMyFindOrLostDetail,
 * in a pull-to-refresh list, and lets the user publish new ones from a popup menu. The adapter is
 * built on the presenter's mFindOrLostList. Refresh callbacks only redraw that list, while
 * load-more callbacks append the page they are given. A shared page counter is reset to 1 on
 * refresh or when a create screen returns result code 666, and it advances on each load-more. The
 * last tapped row's position is kept so comment, delete and share events from the bus update that
 * row.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.adapter.FindOrLostAdapter;
import com.norlarex.chongbao.biz.home.adapter.PetAdoptionSearchListAdapter;
import com.norlarex.chongbao.biz.home.data.event.LostOrFindFollowedEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoCommentEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoDeleteEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoShareEvent;
import com.norlarex.chongbao.biz.home.presenter.MyLostOrFindPresenter;
import com.norlarex.chongbao.biz.home.view.IMyLostOrFindView;
import com.norlarex.chongbao.biz.relation.data.resp.FindOrLostSearchBean;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLostOrFindActivity extends BaseActivity<IMyLostOrFindView, MyLostOrFindPresenter> implements IMyLostOrFindView{
   

    /**
     * Package-private rather than private so MyLostOrFindActivity_ViewBinding can assign these
     * four views from the layout.
     */
    TextView barTitle;
    RecyclerView recyclerview;
    EasyRefreshLayout easylayout;
    ImageView ivBtnPlus;
    /**
     * 1-based page index sent with each query; onLoadMore increments it before requesting, and
     * onRefreshing and onActivityResult reset it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private PopupWindow popupWindow;
    private FindOrLostAdapter mFindOrLostAdapter;
    /**
     * Adapter position of the last row tapped; it holds 0 until a row is tapped, and the comment,
     * delete and share handlers below apply their updates to this row.
     */
    private int weiBoPosition;
    private int type = 1;
    /**
     * True only for the query issued by initData, which clears it right after, so later refreshes
     * pass false.
     */
    private boolean isFirst = true;
    /**
     * Values put under the type_adoption_or_find_or_lost extra to tell
     * CreateAdoptionOrFindOrLostActivity which kind of post to create.
     */
    private final int TYPE_LOST = 400;
    private final int TYPE_FIND = 401;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_lost_or_find;
    }
    @Override
    protected void init() {
        // Views are set up first because the query callbacks use mFindOrLostAdapter and
        // easylayout.
        initView();
        initData();
    }
    private void initView() {
        barTitle.setText("我的发布");
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            setImmerseLayout(R.color.colorPrimary);
        initEasyLayout();
        initRecycler();

    }
    private void initData() {
        mPresenter.queryMyFindOrLostDetail(page,pageSize,isFirst);
        isFirst = false;
    }




    /**
     * Click handler attached to iv_btn_plus by the binding class; any other id falls through the
     * switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_plus:
                showPopupWindow();
                break;
        }
    }

   

    
    private void showPopupWindow() {
        // Built once and reused on later taps, so the button listeners are attached only the first
        // time.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popup_layout_publish_lost_find, null);

            // Starts the create screen with TYPE_LOST under request code 111, then closes the
            // popup; the next button uses TYPE_FIND and 222, and onActivityResult ignores the
            // request code.
            view.findViewById(R.id.tv_btn_publish_adoption).setOnClickListener(clickedView ->{
                Intent intent = new Intent(this,CreateAdoptionOrFindOrLostActivity.class);
                intent.putExtra("type_adoption_or_find_or_lost",TYPE_LOST);
                startActivityForResult(intent,111);
                popupWindow.dismiss();
            } );
            view.findViewById(R.id.tv_btn_publish_myself).setOnClickListener(clickedView ->{
                Intent intent = new Intent(this,CreateAdoptionOrFindOrLostActivity.class);
                intent.putExtra("type_adoption_or_find_or_lost",TYPE_FIND);
                startActivityForResult(intent,222);
                popupWindow.dismiss();
            } );


            popupWindow = new PopupWindow(view,  ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
            popupWindow.setContentView(view);
            popupWindow.setFocusable(true);
        }

        // 计算x轴偏移量
        int x_offest = (int) -getResources().getDimension(R.dimen.ws36dp);


        // The negative x shifts the popup left of the plus icon's left edge by ws36dp, and y drops
        // it ws5dp below the icon's bottom.
        int y_offest = (int) getResources().getDimension(R.dimen.ws5dp);
        popupWindow.showAsDropDown(ivBtnPlus, x_offest,y_offest);


    }


    @Override
    protected MyLostOrFindPresenter createPresenter() {
        return new MyLostOrFindPresenter();
    }

    private void initRecycler(){

        if (null == mFindOrLostAdapter){
            // onDataRefresh only calls notifyDataSetChanged, so a refresh shows new rows only if
            // the presenter has updated this mFindOrLostList.
            mFindOrLostAdapter = new FindOrLostAdapter(this.mPresenter.mFindOrLostList);
            View adoptionEmptyView = EmptyViewUtils.getAdoptionEmptyView(this);
            mFindOrLostAdapter.setEmptyView(adoptionEmptyView);
        }
        recyclerview.setAdapter(mFindOrLostAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        //列表删除信息
        mFindOrLostAdapter.setOnClickDeleteListener(new PetAdoptionSearchListAdapter.OnClickDeleteInfoListener() {
            @Override
            public void onClickDelete(String sId, int position) {
                // Deletion goes through the presenter; the row is removed only when it calls back
                // onDeleteFindOrLost with this position.
                mPresenter.deleteFindOrLostInfo(sId, position);
            }

        });

        mFindOrLostAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for the bus event handlers below, which update this row.
                weiBoPosition = position;
                FindOrLostSearchBean findOrLostSearchBean = mFindOrLostAdapter.getItem(position);
                // A tapped item whose bean or sId is empty opens the detail page with an empty id.
                String dataId = "";
                if (!EmptyUtils.isEmpty(findOrLostSearchBean) && !EmptyUtils.isEmpty(findOrLostSearchBean.getsId())) {
                    dataId = findOrLostSearchBean.getsId();
                }
                FindOrLostActivity.goToPage(MyLostOrFindActivity.this, dataId, findOrLostSearchBean.getType());
            }

        });
    }

    private void initEasyLayout(){
        easylayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL);
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, so the first load-more asks for page 2,
                // which with pageSize 10 covers items 11 to 20.
                page++;
                mPresenter.queryMyFindOrLostDetail(page,pageSize,false);
            }

            @Override
            public void onRefreshing() {
                page = 1;
                // isFirst is already false here unless a refresh fires before initData runs.
                mPresenter.queryMyFindOrLostDetail(page,pageSize,isFirst);
            }
        });
    }

    @Override
    public void onDataRefresh(List<FindOrLostSearchBean> pets) {
        // The pets argument is not read: the presenter's shared list is redrawn, then the refresh
        // spinner is stopped.
        mFindOrLostAdapter.notifyDataSetChanged();
        easylayout.refreshComplete();
    }

    @Override
    public void onLoadMore(List<FindOrLostSearchBean> pets) {
        // A null or empty page adds nothing, but loadMoreComplete still runs so the footer does
        // not stay in its loading state.
        if(null != pets && pets.size() > 0){
            mFindOrLostAdapter.addData(pets);
        }
        easylayout.loadMoreComplete();
    }

    @Override
    public void onDeleteFindOrLost(int position) {
        mFindOrLostAdapter.remove(position);
    }

    @Override
    public void onFollowedUser(String sId, int position) {
        // Also handled by dealLostOrFindFollowedEvent in this activity, which marks the user's rows as followed.
        EventBus.getDefault().post(new LostOrFindFollowedEvent(sId, true));
    }


    @Override
    public void onBackPressed() {
        // backPress returns true when the video player consumed the press, so the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this activity into EventBus registration through BaseActivity, which
        // the @Subscribe handlers below depend on.
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that ends with result code 666 reloads from page 1 with isFirst false.
        if (resultCode == 666){
            page = 1;
            mPresenter.queryMyFindOrLostDetail(page, pageSize,false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoCommentEvent(WeiBoCommentEvent event){
        // The update goes to weiBoPosition, the last row tapped, not to a row looked up from the
        // event.
        mFindOrLostAdapter.updateCommentStatus(weiBoPosition, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoDeleteEvent(WeiBoDeleteEvent event){
        mFindOrLostAdapter.updatedeleteStatus(weiBoPosition,event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealLostOrFindFollowedEvent(LostOrFindFollowedEvent event){
        // The toast appears for every event received; then each row whose userId matches the
        // event's, ignoring case, gets follow status 0, and the whole list redraws.
        Toast.makeText(MyLostOrFindActivity.this, "关注成功!", Toast.LENGTH_SHORT).show();
        for (FindOrLostSearchBean findOrLostSearchBean : mFindOrLostAdapter.getData()) {
            if (findOrLostSearchBean.getUserId().equalsIgnoreCase(event.getUserId())) {
                findOrLostSearchBean.setFollowStatus(0);
            }
        }
        mFindOrLostAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoShareEvent(WeiBoShareEvent event){
        // Share counts update the last tapped row, as comment and delete events do.
        mFindOrLostAdapter.updateShareCount(weiBoPosition,event);
    }
}
