/*
 * Builds the home screen: a grid of four entry shortcuts, a horizontal row of seven category tabs,
 * a two-column staggered feed, a banner carousel and a fading ticker of recent notices. fetchData
 * does the setup in a fixed order. It asks the presenter for banner data, creates the adapters,
 * fills the shortcuts and tabs, then starts a one-shot location request whose fix triggers the
 * first feed load. The presenter answers through getHomeBannerMessage and getPetLoveList, which
 * fill the views and end pull-to-refresh and load-more. The shared field tabType is read by tab
 * clicks, refresh, load-more, the location callback and new-moment events, so every feed request
 * uses the selected category.
 */
package com.norlarex.chongbao.biz.home.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.home.adapter.HomePetTabAdapter;
import com.norlarex.chongbao.biz.home.adapter.HomePetTypeAdapter;
import com.norlarex.chongbao.biz.home.adapter.MyHomeTabListAdapter;
import com.norlarex.chongbao.biz.home.data.entity.HomePetEntrance;
import com.norlarex.chongbao.biz.home.data.entity.HomePetEntranceEntity;
import com.norlarex.chongbao.biz.home.data.entity.MyHomePetTabEntity;
import com.norlarex.chongbao.biz.home.data.entity.PetTrendsListEntity;
import com.norlarex.chongbao.biz.home.data.resp.MyHomeBannerMessageResp;
import com.norlarex.chongbao.biz.home.data.resp.MyPetLoveResp;
import com.norlarex.chongbao.biz.home.events.NewMomentEvent;
import com.norlarex.chongbao.biz.home.presenter.HomePresenter;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.biz.home.ui.activity.HomepageSearchActivity;
import com.norlarex.chongbao.biz.home.ui.activity.PetadoptionActivity;
import com.norlarex.chongbao.biz.home.ui.activity.PublicWelfareActivity;
import com.norlarex.chongbao.biz.home.ui.activity.WebViewActivity;
import com.norlarex.chongbao.biz.home.view.IHomeWelfareView;
import com.norlarex.chongbao.biz.location.service.LocationServiceManager;
import com.norlarex.chongbao.biz.location.ui.activity.LocationActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.EventDetailActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.biz.widget.HomeCusRefreshHeader;
import com.norlarex.chongbao.biz.widget.PostLoadMoreFooter;
import com.norlarex.chongbao.biz.widget.RecyclerViewSpacesItemDecoration;
import com.norlarex.chongbao.biz.widget.RollHeaderView;
import com.norlarex.chongbao.biz.widget.StaggeredDividerItemDecoration;
import com.norlarex.chongbao.event.LikeEvent;
import com.norlarex.chongbao.tec.base.BaseLazyFragment;
import com.norlarex.chongbao.tec.constant.CommonEbrActions;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.lordavo.baseui.utils.ScreenUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.PermissionUtil;
import com.norlarex.chongbao.tec.utils.ResUtils;
import com.lordavo.baseui.utils.ImmersionUtils;
import com.norlarex.chongbao.tec.utils.StrUtils;
import com.norlarex.chongbao.tec.utils.StringHelper;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.utils.ViewUtils;
import com.norlarex.chongbao.tec.zxing.activity.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tomer.fadingtextview.FadingTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * The fragment is both the view that HomePresenter calls back through IHomeWelfareView and the
 * banner's click listener, so carousel taps arrive in HeaderViewClick.
 */
public class NewHomeFragment extends BaseLazyFragment<IHomeWelfareView, HomePresenter> implements IHomeWelfareView, RollHeaderView.HeaderViewClickListener {

    /**
     * Grid of entry shortcuts, filled from data in initShow and handled by the listener set in
     * initListener.
     */
    @BindView(R.id.rv_pet_type)
    RecyclerView rvPetType;
    /**
     * Category tabs; the tapped position is highlighted and its title decides tabType.
     */
    @BindView(R.id.rv_home_pet_tab)
    RecyclerView rvHomePetTab;
    /**
     * Feed cards, each cast to MyPetLoveResp.ResultBean by the click handlers, and filled only by
     * getPetLoveList.
     */
    @BindView(R.id.rv_home_pet)
    RecyclerView rvHomePet;
    /**
     * Shown only when the banner response carries pictures; otherwise imageView takes its place.
     */
    @BindView(R.id.home_banner)
    RollHeaderView homeBanner;
    @BindView(R.id.home_smart_layout)
    SmartRefreshLayout homeSmartLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_zxing)
    ImageView ivZxing;
    /**
     * Ticker of recent notices, rebuilt in everyThreeSecondsUpdateData and hidden when there are
     * none.
     */
    @BindView(R.id.tv_home_message)
    FadingTextView tvHomeMessage;
    @BindView(R.id.home_foot)
    PostLoadMoreFooter homeFoot;
    @BindView(R.id.home_head)
    HomeCusRefreshHeader homeHead;
    /**
     * Scan icon on the slide-in search bar, wired only once the page has scrolled past the
     * threshold.
     */
    @BindView(R.id.iv_slide_sao)
    ImageView ivSlideSao;
    @BindView(R.id.iv_slide_title)
    TextView tvSlideTitle;
    /**
     * Slide-in search bar, visible while the scroll offset is above 20dp.
     */
    @BindView(R.id.ll_slide_search)
    LinearLayout llSlideSearch;
    /**
     * Outer scroller; its scrollY toggles llSlideSearch and the status-bar text color.
     */
    @BindView(R.id.myscroll)
    NestedScrollView myScroll;
    /**
     * Label shown only after a load-more that returns nothing while the feed already has items.
     */
    @BindView(R.id.home_not_load_more)
    TextView homeNotLoadMore;
    /**
     * Fallback image shown in place of the banner when the response has no pictures.
     */
    @BindView(R.id.image_view)
    ImageView imageView;

    /**
     * Replaced by each banner response; HeaderViewClick indexes it by carousel position, so it
     * must stay in the same order as mBannerUrl.
     */
    List<MyHomeBannerMessageResp.TurnPicListBean> turnPicLists = new ArrayList<>();//Banner的所有数据

    /**
     * Picture URLs taken from turnPicLists in order, cleared before each rebuild.
     */
    private List<String> mBannerUrl = new ArrayList<>();
    /**
     * 动态
     */
    private List<MyHomeBannerMessageResp.PetTrendsListBean> petTrendsListBeans = new ArrayList<>();
    /**
     * Adapters are created in initRecycler, which must run before initShow and initListener
     * because both dereference them.
     */
    private HomePetTypeAdapter homePetTypeAdapter;
    private HomePetTabAdapter homePetTabAdapter;
    private MyHomeTabListAdapter myHomeTabListAdapter;
    /**
     * Entry items appended by mockdata and handed to homePetTypeAdapter.
     */
    private List<HomePetEntranceEntity> data = new ArrayList<>();
    /**
     * Tab titles in display order; the tab click handler maps them back to tabType by exact string
     * comparison, so a changed title must change there too.
     */
    private List<String> tabTextArr = new ArrayList<>();
    /**
     * Tab entities built one per title by initTabData.
     */
    private List<MyHomePetTabEntity> myHomePetTabEntities = new ArrayList<>();
    /**
     * 当前选中标签对应的列表类型 1全部 2宠物走失 3宠物拾得 4宠物领养 5活动报名 6捐款救助 7爱心捐物
     */
    private int tabType = 1;
    /**
     * Ticker entries kept index-aligned with the string list shown by tvHomeMessage, so a tapped
     * text can be traced back to its id and type.
     */
    private List<PetTrendsListEntity> petTrendsListBeanList = new ArrayList<>();
    /**
     * Created on the first camera request and reused by both scan buttons.
     */
    RxPermissions rxPermissions;


    @Override
    protected int getLayoutId() {
        return R.layout.new_fragment_home;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registers with EventBus so onEventCollect and onMomentCreate receive LikeEvent and
        // NewMomentEvent.
        return true;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {

    }

    /**
     * 首页页面  恢复颜色
     */
    @Override
    protected void fetchData() {
        // initData only sends the request. initRecycler must precede initShow and initListener,
        // which use the adapters. initLocation starts the first feed load once a fix arrives.
        initData();
        initRecycler();
        initShow();
        initLocation();
        initListener();
        initSmartTextColor();
        // Dark status-bar text at the top of the page; the scroll listener switches it when the
        // slide bar appears.
        ImmersionUtils.setStatusBarTextColor(getActivity().getWindow(), true);
    }

    //刷新头部和底部的字体颜色
    private void initSmartTextColor() {
        // Runs after the views are bound and gives header and footer the same text style.
        homeFoot.setTextColorText999();
        homeHead.setTextColorText999();
    }

    private void initShow() {
        // mockdata appends the four entries, which are then handed to the adapter in that order.
        mockdata();
        homePetTypeAdapter.addData(data);

        // Clearing first keeps the title list at seven entries if initShow runs again.
        if (tabTextArr.size() > 0) {
            tabTextArr.clear();
        }
        tabTextArr.add("全部");
        tabTextArr.add("宠物走失");
        tabTextArr.add("宠物拾得");
        tabTextArr.add("宠物领养");
        tabTextArr.add("活动报名");
        tabTextArr.add("捐款救助");

        tabTextArr.add("爱心捐物");
        // Converts the titles into tab entities and selects the first.
        initTabData();
    }

    private void mockdata() {
        // Insertion order is the grid order; the click listener switches on each entry's
        // getEntrance().getType().
        data.add(new HomePetEntranceEntity(HomePetEntrance.PET_LOST));
        data.add(new HomePetEntranceEntity(HomePetEntrance.PET_FOUND));
        data.add(new HomePetEntranceEntity(HomePetEntrance.PET_CHARITY));
        data.add(new HomePetEntranceEntity(HomePetEntrance.PET_ADOPTION));
    }

    private void initRecycler() {
        homePetTypeAdapter = new HomePetTypeAdapter(new ArrayList<>());
        // Four columns, so the four entries lay out as one row.
        rvPetType.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off on each list so the outer NestedScrollView does the
        // scrolling for the whole page.
        rvPetType.setNestedScrollingEnabled(false);
        rvPetType.setAdapter(homePetTypeAdapter);


        homePetTabAdapter = new HomePetTabAdapter(new ArrayList<>());
        rvHomePetTab.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Spacing of 24 on each side of every tab, passed under the keys the decoration reads.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("right_decoration", 24);
        map.put("left_decoration", 24);
        rvHomePetTab.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        rvHomePetTab.setNestedScrollingEnabled(false);
        rvHomePetTab.setAdapter(homePetTabAdapter);


        myHomeTabListAdapter = new MyHomeTabListAdapter(new ArrayList<>());
        // Two vertical columns; items of different heights stagger.
        rvHomePet.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvHomePet.setNestedScrollingEnabled(false);
        rvHomePet.setAdapter(myHomeTabListAdapter);
        rvHomePet.addItemDecoration(new StaggeredDividerItemDecoration(context, 8, 2));

        myHomeTabListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the feed only ever holding ResultBean items, as delivered by
                // getPetLoveList.
                MyPetLoveResp.ResultBean item = (MyPetLoveResp.ResultBean) myHomeTabListAdapter.getData().get(position);
                int type = item.getType();
                String bussinessId = item.getBussinessId();
                // Types 1 to 4 open FindOrLostActivity and types 5 to 7 open EventDetailActivity,
                // each with the item's id and type; any other type does nothing.
                if (type == 1) {
                    //宠物走失 type=1,  宠物拾得 type=2
                    FindOrLostActivity.goToPage(context, bussinessId, type);
                } else if (type == 2) {
                    FindOrLostActivity.goToPage(context, bussinessId, type);
                } else if (type == 3) {
                    FindOrLostActivity.goToPage(context, bussinessId, type);
                } else if (type == 4) {
                    FindOrLostActivity.goToPage(context, bussinessId, type);
                } else if (type == 5) {
                    //活动报名详情
                    EventDetailActivity.goToPage(context, bussinessId, type);
                } else if (type == 6) {
                    //众筹捐款详情
                    EventDetailActivity.goToPage(context, bussinessId, type);
                } else if (type == 7) {
                    //爱心捐物详情
                    EventDetailActivity.goToPage(context, bussinessId, type);
                }
            }
        });

        myHomeTabListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same cast as the item click; the tapped child view's id picks the action.
                MyPetLoveResp.ResultBean item = (MyPetLoveResp.ResultBean) myHomeTabListAdapter.getData().get(position);
                int status = item.getStatus();
                String bussinessId = item.getBussinessId();
                // Avatar and user name both open the author's page, and both require a login.
                if (view.getId() == R.id.iv_my_post_user_avatar) {
                    if (!checkLoginStatus()) {
                        return;
                    }
                    OthersHomePageActivity.goToPage(context, item.getUserId());
                } else if (view.getId() == R.id.tv_user_name) {
                    if (!checkLoginStatus()) {
                        return;
                    }
                    OthersHomePageActivity.goToPage(context, item.getUserId());
                } else if (view.getId() == R.id.tv_like_number) {
                    if (!checkLoginStatus()) {
                        return;
                    }
                    // Rapid repeat taps are dropped, so one tap sends one like request.
                    if (ViewUtils.isFastDoubleClick()) {
                        return;
                    }
                    // The view's selected flag is sent with the id; the outcome comes back through
                    // onGiveThumbsUp as a LikeEvent.
                    boolean selected = view.isSelected();
                    // Status 1 uses the activity like call; any other status uses the general one.
                    if (status == 1) {
                        mPresenter.giveActivityThumbsUp(bussinessId, selected);
                    } else {
                        mPresenter.giveThumbsUp(bussinessId, selected);
                    }
                }
            }
        });
    }

    private void initData() {
        // Only starts the request; the data arrives in getHomeBannerMessage.
        mPresenter.getHomeBannerMessage();
    }

    private void initTabData() {
        // One entity per title, all sharing the same select icon.
        for (int i = 0; i < tabTextArr.size(); i++) {
            myHomePetTabEntities.add(new MyHomePetTabEntity(tabTextArr.get(i), R.mipmap.home_tab_select_icon));
        }
        homePetTabAdapter.addData(myHomePetTabEntities);
        // Position 0 is highlighted to match the default tabType of 1.
        homePetTabAdapter.setSelectPosition(0);
    }

    public static NewHomeFragment newInstance() {
        return new NewHomeFragment();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    private void initListener() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLoginStatus()) {
                    return;
                }
                startActivity(new Intent(getContext(), HomepageSearchActivity.class));
            }
        });
        // Scan flow: a login check, then a camera permission request. A grant opens
        // CaptureActivity; a denial shows a toast.
        ivZxing.setOnClickListener(v -> {
            if (!checkLoginStatus()) {
                return;
            }
            if (EmptyUtils.isEmpty(rxPermissions)) {
                rxPermissions = new RxPermissions(getActivity());
            }
            rxPermissions.request(PermissionUtil.CAMERA_PERMISSIONS).subscribe(granted -> {
                if (granted) {
                    startActivity(new Intent(context, CaptureActivity.class));
                } else {
                    ToastUtil.showToast(getContext(), "相机权限获取失败");
                }
            });
        });

        //4个常用功能的点击事件
        homePetTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem resolves the tapped entry from the adapter's current data.
            HomePetEntranceEntity item = homePetTypeAdapter.getItem(position);
            // Types 1 and 2 open LocationActivity with that type and need no login. Type 3 needs a
            // login. Type 4 opens adoption. Unknown types are ignored.
            int type = item.getEntrance().getType();
            switch (type) {
                case 1:
                    LocationActivity.gotoPage(getContext(), 1);
                    break;
                case 2:
                    LocationActivity.gotoPage(getContext(), 2);
                    break;
                case 3:
                    // Returning leaves the lambda, so the page does not open.
                    if (!checkLoginStatus()) {
                        return;
                    }
                    startActivity(new Intent(context, PublicWelfareActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(context, PetadoptionActivity.class));
                    break;

            }
        });


        homePetTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight moves before the title is matched; an unmatched title keeps the
                // previous tabType.
                homePetTabAdapter.setSelectPosition(position);
                MyHomePetTabEntity item = (MyHomePetTabEntity) homePetTabAdapter.getItem(position);
                if (StrUtils.isEquals("全部", item.getTitle())) {
                    tabType = 1;
                } else if (StrUtils.isEquals("宠物走失", item.getTitle())) {
                    tabType = 2;
                } else if (StrUtils.isEquals("宠物拾得", item.getTitle())) {
                    tabType = 3;
                } else if (StrUtils.isEquals("宠物领养", item.getTitle())) {
                    tabType = 4;
                } else if (StrUtils.isEquals("活动报名", item.getTitle())) {
                    tabType = 5;
                } else if (StrUtils.isEquals("捐款救助", item.getTitle())) {
                    tabType = 6;
                } else if (StrUtils.isEquals("爱心捐物", item.getTitle())) {
                    tabType = 7;
                }
                // Reloads as a refresh, so the list is replaced. It uses the coordinates stored by
                // the last successful location fix.
                mPresenter.getPetLoveList(String.valueOf(UserDataUtils.getLat(context)), String.valueOf(UserDataUtils.getLng(context)), tabType, true);
            }
        });
        homeSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Pull-to-refresh reloads both banner and feed; each response calls finishRefresh,
                // so whichever arrives first ends the spinner.
                mPresenter.getHomeBannerMessage();
                mPresenter.getPetLoveList(String.valueOf(UserDataUtils.getLat(context)), String.valueOf(UserDataUtils.getLng(context)), tabType, true);
            }
        });
        homeSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false makes getPetLoveList append the page instead of replacing the list.
                mPresenter.getPetLoveList(String.valueOf(UserDataUtils.getLat(context)), String.valueOf(UserDataUtils.getLng(context)), tabType, false);
            }

        });


        //上滑后显示顶部搜索栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener needs API 23, hence the guard; on older devices the
            // slide bar never appears.
            myScroll.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The 20dp threshold is converted to pixels, so it triggers at the same physical
                // distance on any screen density.
                if (scrollY > ScreenUtil.getInstance().dip2px(20)) {
                    llSlideSearch.setVisibility(View.VISIBLE);
                    ImmersionUtils.setStatusBarTextColor(getActivity().getWindow(), false);

                    // The slide bar's title opens search, and its scan icon repeats the camera
                    // flow of ivZxing.
                    tvSlideTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getContext(), HomepageSearchActivity.class));
                        }
                    });
                    ivSlideSao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!checkLoginStatus()) {
                                return;
                            }
                            if (EmptyUtils.isEmpty(rxPermissions)) {
                                rxPermissions = new RxPermissions(getActivity());
                            }
                            rxPermissions.request(PermissionUtil.CAMERA_PERMISSIONS).subscribe(granted -> {
                                if (granted) {
                                    startActivity(new Intent(context, CaptureActivity.class));
                                } else {
                                    ToastUtil.showToast(getContext(), "相机权限获取失败");
                                }
                            });
                        }
                    });
                } else {
                    // Back near the top: the bar hides and the dark status-bar text returns.
                    llSlideSearch.setVisibility(View.GONE);
                    ImmersionUtils.setStatusBarTextColor(getActivity().getWindow(), true);
                }

            });
        }
    }


    /**
     * When the user is not logged in, it broadcasts the auth-error action and returns false; every
     * caller returns early on false.
     */
    final boolean checkLoginStatus() {
        if (!UserDataUtils.isLogin(getActivity())) {
            getActivity().sendBroadcast(new Intent(CommonEbrActions.getActionAuthorError()));
            return false;
        }
        return true;
    }

    private void initLocation() {
        // Single location request with caching enabled; the listener runs once a result is
        // delivered.
        LocationServiceManager.getInstance().createClient(context)
                .withOption()
                .setOnceLocation(true)
                .setLocationCacheEnable(true)
                .build()
                .setLocationListener(aMapLocation -> {
                    LogUtils.e("initLocation aMapLocation:" + aMapLocation.getLongitude());
                    LogUtils.e("initLocation aMapLocation:" + aMapLocation.getLatitude());
                    // A zero latitude or longitude counts as no fix. Nothing is stored and no feed
                    // request is sent, so the first feed then waits for a tab tap or a refresh.
                    if (aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                        UserDataUtils.setLatLng(context, aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // Uses the fresh coordinates directly, with the current tabType, as a
                        // refresh.
                        mPresenter.getPetLoveList(String.valueOf(aMapLocation.getLatitude()), String.valueOf(aMapLocation.getLongitude()), tabType, true);
                    }
                    // The city code is saved independently of whether the coordinates were usable.
                    if (!StringHelper.isEmpty(aMapLocation.getCityCode())) {
                        UserDataUtils.setCityCode(getContext(), aMapLocation.getCityCode());
                    }
                }).startLocation();
    }

    @Override
    public void getHomeBannerMessage(MyHomeBannerMessageResp resp) {
        // The response list replaces the field, so later banner taps index the new pictures.
        turnPicLists = resp.getTurnPicList();
        //banner图片是不是从接口数据获取
        if (turnPicLists != null && turnPicLists.size() > 0) {

            homeBanner.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            mBannerUrl.clear();
            for (MyHomeBannerMessageResp.TurnPicListBean bannerInfo : turnPicLists) {
                mBannerUrl.add(bannerInfo.getPicUrl());
            }

            // The URLs are set before build, so the carousel shows this response's pictures.
            homeBanner.setImgUrlData(mBannerUrl).build();

        } else {
            homeBanner.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(v -> {
                if (UserInfoManager.getInstance().getRespLogin() != null) {
                    String s = EmptyUtils.checkStringNull(UserInfoManager.getInstance().getRespLogin().getsId());
                    WebViewActivity.goToPage(getContext(), "http://h5.example/app/#/homepage?userId=" + s);
                }

            });
        }
        // Set in both branches, so the listener is attached even when the carousel is hidden.
        homeBanner.setOnHeaderViewClickListener(this);

        petTrendsListBeans = resp.getPetTrendsList();
        // Cleared first so a refresh replaces the ticker entries rather than adding to them.
        petTrendsListBeanList.clear();
        for (int i = 0; i < petTrendsListBeans.size(); i++) {
            MyHomeBannerMessageResp.PetTrendsListBean petTrendsListBean = petTrendsListBeans.get(i);
            long createDate = petTrendsListBean.getCreateDate();// 发生时间
            String friendlyTime = TimeStampUtil.getFriendlyTimes(createDate);
            String nickName = petTrendsListBean.getNickName();
            int type = petTrendsListBean.getType();
            String shownNickName = StringHelper.getNickName(nickName);
            String id = petTrendsListBean.getId();
            String content = "";
            // Types 1 and 2 get formatted text from the friendly time and shown nickname. Other
            // types keep empty content but are still added, which keeps the indexes aligned.
            if (type == 1) {
                //宠物走失
               content = ResUtils.getString(R.string.home_push_message_content, friendlyTime, shownNickName, "宠物走失");

            } else if (type == 2) {
                //宠物拾得
                content = ResUtils.getString(R.string.home_push_message_content, friendlyTime, shownNickName, "宠物拾得");

            }
            PetTrendsListEntity petTrendsListEntity = new PetTrendsListEntity(nickName, id, type, createDate, content);
            petTrendsListBeanList.add(petTrendsListEntity);
        }
        // Rebuilds the ticker from the new entries.
        everyThreeSecondsUpdateData();
        // Ends the pull-to-refresh spinner when the banner part of a refresh arrives.
        homeSmartLayout.finishRefresh();
    }

    private void everyThreeSecondsUpdateData() {
        // With no entries the ticker stops and hides, and no click listener is attached.
        if (petTrendsListBeanList.size() <= 0 || petTrendsListBeanList == null) {
            tvHomeMessage.stop();
            tvHomeMessage.setVisibility(View.GONE);
            return;
        }

        tvHomeMessage.setVisibility(View.VISIBLE);
        // Restarted before new texts are set, so the rotation begins again with this list.
        tvHomeMessage.restart();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < petTrendsListBeanList.size(); i++) {
            PetTrendsListEntity petTrendsListEntity = petTrendsListBeanList.get(i);
            String content = petTrendsListEntity.getContent();
            list.add(content);
        }

        // The array keeps the order of petTrendsListBeanList, which the click lookup depends on.
        tvHomeMessage.setTexts(list.toArray(new String[petTrendsListBeanList.size()]));

        tvHomeMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                // The click reads the text currently displayed. indexOf returns the first equal
                // entry, so with texts [A, B, A] a tap on the third resolves to index 0.
                String s = textView.getText().toString().trim();
                int index = list.indexOf(s);
                // indexOf gives -1 when the text is not in the list, and the guard then skips
                // navigation.
                if (index >= 0 && index < petTrendsListBeanList.size()) {
                    int type = petTrendsListBeanList.get(index).getType();
                    String id = petTrendsListBeanList.get(index).getId();
                    FindOrLostActivity.goToPage(context, id, type);
                }
            }
        });

    }

    @Override
    public void getPetLoveList(MyPetLoveResp resp, boolean isRefresh) {
        List<MyPetLoveResp.ResultBean> result = resp.getResult();
        // A refresh replaces the list. Load-more appends and marks the page complete.
        if (isRefresh) {
            myHomeTabListAdapter.replaceData(result);
        } else {
            myHomeTabListAdapter.addData(result);
            myHomeTabListAdapter.loadMoreComplete();
        }
        // Fewer than 10 results is taken as the last page. For example, 7 items end loading;
        // exactly 10 keep it enabled, and the next call may return an empty page.
        if (EmptyUtils.isEmpty(result) || result.size() < 10) {
            myHomeTabListAdapter.loadMoreEnd();
        }
        // The no-more label appears only after a load-more when the feed already has items and the
        // page was empty. For example, 20 items are shown and the next page returns 0. A refresh
        // always hides it.
        if (!isRefresh) {
            if ((myHomeTabListAdapter.getItemCount() - myHomeTabListAdapter.getEmptyViewCount()) != 0) {
                if (result == null || result.isEmpty()) {
                    homeNotLoadMore.setVisibility(View.VISIBLE);
                } else {
                    homeNotLoadMore.setVisibility(View.GONE);
                }
            } else {
                homeNotLoadMore.setVisibility(View.GONE);
            }
        } else {
            homeNotLoadMore.setVisibility(View.GONE);
        }
        // Both are finished on every response, whichever action started the request.
        homeSmartLayout.finishRefresh();
        homeSmartLayout.finishLoadMore();
    }

    @Override
    public void onGiveThumbsUp(boolean selected, String bussinessId) {
        // Posting a LikeEvent lets this fragment's onEventCollect and any other subscriber update
        // the same card.
        EventBus.getDefault().post(new LikeEvent(selected, bussinessId));
    }

    /**
     * Runs on the main thread because it updates the adapter and shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCollect(LikeEvent event) {
        //点赞事件
        if (event != null) {
            String bussinessId = event.getBussinessId();
            boolean like = event.isLike();
            // Events with an empty id are ignored, as are events before initRecycler has created
            // the adapter.
            if (!StrUtils.isEmpty(bussinessId)) {
                if (myHomeTabListAdapter != null) {
                    // likeRefresh updates the card matching the id; the toast then reports like or
                    // unlike from the event's flag.
                    myHomeTabListAdapter.likeRefresh(bussinessId, like);
                    if (like) {
                        Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "取消点赞", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * 创建动态后刷新列表
     */
    @Subscribe
    public void onMomentCreate(NewMomentEvent event) {
        // Reloads the current tab as a refresh. Without a threadMode, EventBus runs this on the
        // thread that posted the event.
        mPresenter.getPetLoveList(String.valueOf(UserDataUtils.getLat(context)), String.valueOf(UserDataUtils.getLng(context)), tabType, true);
    }


    //banner点击事件
    @Override
    public void HeaderViewClick(int position) {
        // position indexes turnPicLists. Only turnType 1 with a non-empty URL opens the web view;
        // other banners do nothing on tap.
        if (turnPicLists != null && turnPicLists.size() > 0) {
            MyHomeBannerMessageResp.TurnPicListBean turnPicListBean = turnPicLists.get(position);
            String turnToUrl = turnPicListBean.getTurnToUrl();// 跳转的URL
            int turnNativeType = turnPicListBean.getTurnNativeType();
            int turnType = turnPicListBean.getTurnType();// 跳转方式 1: 跳转URL
            if (turnType == 1) {
                //跳页面
                if (!StringHelper.isEmpty(turnToUrl)) {
                    WebViewActivity.goToPage(context, turnToUrl);
                }
            }
        }

    }

}
