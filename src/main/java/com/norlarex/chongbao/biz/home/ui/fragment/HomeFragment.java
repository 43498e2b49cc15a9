/*
 * Runs the home tab: when the lazy base class calls fetchData, it builds the welfare list, wires
 * the scroll and tap handlers, adds a location child fragment to the top container and asks the
 * presenter for the activity list. The presenter returns its result through onActivityListSuccess,
 * which refills the adapter. Both event-bus subscribers request the same list again when a comment
 * is published or an activity is shared. Most taps that navigate go through checkLoginStatus
 * first, and it broadcasts an auth-error action instead of navigating when the user is not logged
 * in. HomeFragment_ViewBinding fills the @BindView fields and clears them again.
 */
package com.norlarex.chongbao.biz.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.home.adapter.HomePetWelfaresAdapter;
import com.norlarex.chongbao.biz.home.data.entity.PetWelfareEntity;
import com.norlarex.chongbao.biz.home.data.event.ActivityShareEvent;
import com.norlarex.chongbao.biz.home.presenter.HomePresenter;
import com.norlarex.chongbao.biz.home.ui.activity.CreateAdoptionOrFindOrLostActivity;
import com.norlarex.chongbao.biz.home.ui.activity.HomepageSearchActivity;
import com.norlarex.chongbao.biz.home.ui.activity.PetadoptionActivity;
import com.norlarex.chongbao.biz.home.ui.activity.PublicWelfareActivity;
import com.norlarex.chongbao.biz.home.ui.activity.WebViewActivity;
import com.norlarex.chongbao.biz.home.view.IHomeWelfareView;
import com.norlarex.chongbao.biz.location.service.LocationListener;
import com.norlarex.chongbao.biz.location.ui.activity.LocationActivity;
import com.norlarex.chongbao.biz.location.ui.fragment.LocationHomeFragment;
import com.norlarex.chongbao.biz.organization.data.event.PublishActivityCommentEvent;
import com.norlarex.chongbao.biz.organization.ui.activity.EventDetailActivity;
import com.norlarex.chongbao.tec.base.BaseLazyFragment;
import com.norlarex.chongbao.tec.constant.CommonEbrActions;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.PermissionUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.widget.BottomPopupOption;
import com.norlarex.chongbao.tec.zxing.activity.CaptureActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for HomePresenter, which the base class creates through createPresenter and
 * exposes as mPresenter.
 */
public class HomeFragment extends BaseLazyFragment<IHomeWelfareView, HomePresenter>
        implements IHomeWelfareView {
    @BindView(R.id.rv_pet_welfare)
    RecyclerView rvPetWelfare;
    @BindView(R.id.rl_top_container)
    RelativeLayout rlTopContainer;
    @BindView(R.id.fl_top_container)
    FrameLayout flTopContainer;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_tongcheng)
    ImageView ivTongcheng;
    @BindView(R.id.iv_zxing)
    ImageView ivZxing;
    @BindView(R.id.riv_camera)
    RoundedImageView rivCamera;
    @BindView(R.id.my_scroll)
    NestedScrollView myScroll;

    /**
     * Kept between initFragment calls so the same instance is shown again rather than a second one
     * being added.
     */
    private LocationHomeFragment locationHomeFragment;
    /**
     * Handed to the adapter at construction; presenter results later replace its contents through
     * replaceData.
     */
    private List<PetWelfareEntity> mDataList = new ArrayList<>();
    private HomePetWelfaresAdapter welfaresAdapter;
    private LocationListener locationListener;
    private RxPermissions rxPermissions;

    /**
     * Form-type codes passed to CreateAdoptionOrFindOrLostActivity: popup position 0 sends 400 and
     * position 1 sends 401.
     */
    private final int TYPE_LOST = 400;
    private final int TYPE_FIND = 401;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Left empty; all setup is deferred to fetchData.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Adds the location fragment to rl_top_container with the tag "home_location" on the first
     * call and only shows it on later calls, so repeated runs don't stack duplicate children.
     */
    private void initFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (EmptyUtils.isEmpty(locationHomeFragment)) {
            locationHomeFragment = LocationHomeFragment.newInstance();
        }

        // Checks membership in the child manager rather than the field alone, because the field
        // can be non-null while the fragment is not yet attached.
        if (!getChildFragmentManager().getFragments().contains(locationHomeFragment)) {
            transaction.add(R.id.rl_top_container, locationHomeFragment, "home_location").commit();
        } else {
            transaction.show(locationHomeFragment).commit();
        }
    }

    /**
     * Must run before initShow, because the presenter callback calls replaceData on
     * welfaresAdapter.
     */
    private void initRecycler() {
        welfaresAdapter = new HomePetWelfaresAdapter(mDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvPetWelfare.setLayoutManager(layoutManager);
        rvPetWelfare.setAdapter(welfaresAdapter);

        welfaresAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on any item are ignored, apart from the auth-error broadcast, until the
                // user is logged in.
                if (!checkLoginStatus()) return;
                // Item type 1 opens the public-welfare screen, type 2 opens the event detail for
                // that item's activity sId, and any other type ignores the tap.
                switch (welfaresAdapter.getData().get(position).getItemType()) {
                    case 1:
                        startActivity(new Intent(getContext(), PublicWelfareActivity.class));
                        break;
                    case 2:
                        // 跳转活动详情
                        EventDetailActivity.goToPage(context, welfaresAdapter.getData().get(position).getActivityItemResp().getsId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initShow() {
        // 获取活动列表
        mPresenter.getOrgActiveList();
    }

    private void initListener() {
        flTopContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, LocationActivity.class));
            }
        });

        myScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动到底部时提示
                if (scrollY == v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()) {
                    Toast.makeText(getContext(), "宠宠: 已经到底部了", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void fetchData() {
        // The order matters: the adapter and listeners have to exist before initShow starts the
        // request whose callback fills the adapter.
        initData();// 初始化数据
        initRecycler();// 初始化RecyclerView
        initListener();// 初始化监听器

        initFragment(); // 初始化定位Fragment
        initShow();// 获取数据并显示
    }

    private void initData() {
    }

    ///////////////////////////////////////////////////////////////////////////
    //click
    ///////////////////////////////////////////////////////////////////////////
    @OnClick({R.id.riv_public_welfare, R.id.riv_pet_adoption,
            R.id.tv_search,// 搜索
            R.id.iv_zxing,// 扫一扫
            R.id.riv_camera,
            R.id.image_view})
    public void onViewClicked(View view) {
        // Every branch checks login except search and image_view; image_view is instead guarded by
        // the null check on the login response.
        switch (view.getId()) {
            case R.id.riv_public_welfare:
                if (!checkLoginStatus()) return;
                startActivity(new Intent(context, PublicWelfareActivity.class));
                break;

            // 找领养
            case R.id.riv_pet_adoption:
                if (!checkLoginStatus()) return;
                startActivity(new Intent(context,PetadoptionActivity.class));
                break;

            // 搜索
            case R.id.tv_search:
                startActivity(new Intent(getContext(), HomepageSearchActivity.class));
                break;
            // 扫描二维码
            case R.id.iv_zxing:

                // 申请相机权限并请求允许
                if (!checkLoginStatus()) return;
                // Created on the first scan tap and reused after that.
                if (EmptyUtils.isEmpty(rxPermissions)) {
                    rxPermissions = new RxPermissions((FragmentActivity) getActivity());
                }
                // The subscriber receives true only when the camera permissions are granted; in
                // that case it opens the scanner, otherwise it shows a failure toast.
                rxPermissions
                        .request(PermissionUtil.CAMERA_PERMISSIONS)
                        .subscribe(granted -> {
                            if (granted) {
                                startActivity(new Intent(context, CaptureActivity.class));
                            } else {
                                ToastUtil.showToast(getContext(), "相机权限获取失败");
                            }
                        });
                break;

            case R.id.riv_camera:
                if (!checkLoginStatus()) return;
                showPopWindow();
                break;

            // 打开个人主页
            case R.id.image_view:
                // Acts only when a login response exists; the user's sId goes through
                // checkStringNull and is appended as the userId query value of the page opened in
                // WebViewActivity.
                if (UserInfoManager.getInstance().getRespLogin()!=null){
                    String s = EmptyUtils.checkStringNull(UserInfoManager.getInstance().getRespLogin().getsId());
                    WebViewActivity.goToPage(getContext(),"http://pets.example/app/#/homepage?userId="+s);
                }

                break;

        }
    }
    /**
     * Shows a two-option bottom popup; each option opens the create form with its type code and
     * the flag true, then dismisses the popup, and any other position does nothing.
     */
    public void showPopWindow() {
        BottomPopupOption bottomPopupOption = new BottomPopupOption(getContext());
        bottomPopupOption.setItemText("发布宠物走失", "发布宠物拾得");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        //发布宠物走失
                        CreateAdoptionOrFindOrLostActivity.goToPageHome(getContext(), TYPE_LOST, true);
                        bottomPopupOption.dismiss();
                        break;
                    case 1:
                        //发布宠物拾得
                        CreateAdoptionOrFindOrLostActivity.goToPageHome(getContext(), TYPE_FIND, true);
                        bottomPopupOption.dismiss();
                        break;
                }
            }
        });

    }


    @Override
    public void onActivityListSuccess(List<PetWelfareEntity> list) {
        // A null or empty list still goes to replaceData, and the icon below is then hidden.
        welfaresAdapter.replaceData(list);
        if (list != null && list.size() > 0) {
            // ivTongcheng is visible only when at least one activity came back.
            ivTongcheng.setVisibility(View.VISIBLE);
        } else {
            ivTongcheng.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the activity list after a comment is published so the shown items stay current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealPublishCommentEvent(PublishActivityCommentEvent event) {
        mPresenter.getOrgActiveList();
    }

    /**
     * Reloads the activity list after a share event, in the same way as the comment handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event4(ActivityShareEvent event) {
        mPresenter.getOrgActiveList();

    }

    /**
     * 检查登录是否有效
     *
     * @return true：有效登录   false：无效登录
     */
    private boolean checkLoginStatus() {
        // When the user is not logged in, it broadcasts the auth-error action and returns false so
        // the caller stops before navigating.
        if (!UserDataUtils.isLogin(getActivity())) {
            getActivity().sendBroadcast(new Intent(CommonEbrActions.getActionAuthorError()));
            return false;
        }

        return true;
    }
}
