/*
 * Shows the signed-in user's profile page: nickname, avatar, motto, id, the fan, follow and
 * welfare counts, and a grid of entrance tiles that open other screens. Setup happens lazily in
 * fetchData, which builds the list, the adapter and the listeners, then fills the page from the
 * login cached by UserInfoManager and asks the presenter for relation counts. Later updates come
 * from the presenter (fresh login data, relation counts, end of refresh) and from event-bus events
 * for login, mobile update and follow, all handled on the main thread. The last login drawn is
 * kept in respLogin so the click handlers can read it.
 */
package com.norlarex.chongbao.biz.personal.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.login.event.LoginSuccessEvent;
import com.norlarex.chongbao.biz.personal.adapter.PersonalEntranceAdapter;
import com.norlarex.chongbao.biz.personal.data.entity.Entrance;
import com.norlarex.chongbao.biz.personal.data.entity.EntranceEntity;
import com.norlarex.chongbao.biz.personal.data.event.FollowUserEvent;
import com.norlarex.chongbao.biz.personal.data.event.UpdateMobileEvent;
import com.norlarex.chongbao.biz.personal.data.resp.UserFollowCountResp;
import com.norlarex.chongbao.biz.personal.presenter.PersonalPresenter;
import com.norlarex.chongbao.biz.personal.ui.activity.AboutMeActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.FeedbackActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.MineBadgeActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.MyPetActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.MyPostActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.StayTunedActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.UserInfoActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.UserQRCodeActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.UserSettingActivity;
import com.norlarex.chongbao.biz.personal.view.IPersonalView;
import com.norlarex.chongbao.biz.relation.ui.activity.PersonRelationActivity;
import com.norlarex.chongbao.tec.base.BaseLazyFragment;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.PermissionUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseLazyFragment<IPersonalView, PersonalPresenter> implements IPersonalView, View.OnClickListener {
  /**
   * Request code for UserInfoActivity, which onActivityResult matches to pick up the edited
   * nickname.
   */
  public static final int TYPE_NICKNAME = 101;

  /**
   * Arguments are set to an empty Bundle, so getArguments() gives a bundle rather than null for
   * this fragment.
   */
  public static PersonalFragment newInstance() {
    PersonalFragment fragment = new PersonalFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  //顶部bar
  @BindView(R.id.fl_top_bar)
  FrameLayout flTopBar;
  //打开设置
  @BindView(R.id.iv_top_setting)
  ImageView ivTopSetting;
  //用户头像
  @BindView(R.id.iv_user_avatar)
  CircleImageView ivUserAvatar;
  //用户numId
  @BindView(R.id.tv_user_num_id)
  TextView tvUserNumId;
  //展示二维码
  @BindView(R.id.tv_user_qrcode)
  TextView tvUserQrcode;
  //用户用户名
  @BindView(R.id.tv_user_nickname)
  TextView tvUserNickname;
  //用户座右铭
  @BindView(R.id.tv_user_motto)
  TextView tvUserMotto;
  //用户信息
  @BindView(R.id.rl_user_info)
  RelativeLayout rlUserInfo;
  //用户置顶
  @BindView(R.id.rl_user_top)
  RelativeLayout rlUserTop;
  //粉丝、关注、福利
  @BindView(R.id.cv_card)
  CardView cvCard;
  //福利权益
  @BindView(R.id.rv_entrances)
  RecyclerView rvEntrances;
  //整个scrollView
  @BindView(R.id.nsv_personal)
  NestedScrollView nsvPersonal;
  //粉丝布局
  @BindView(R.id.rl_fans_entrance)
  RelativeLayout rlFansEntrance;
  //关注布局
  @BindView(R.id.rl_follow_entrance)
  RelativeLayout rlFollowEntrance;
  //福利布局
  @BindView(R.id.rl_welfare_entrance)
  RelativeLayout rlWelfareEntrance;
  //粉丝
  @BindView(R.id.tv_fans_count)
  TextView tvFansCount;
  //关注
  @BindView(R.id.tv_follow_count)
  TextView tvFollowCount;
  //福利
  @BindView(R.id.tv_welfare_count)
  TextView tvWelfareCount;
  //打开二维码扫描
  @BindView(R.id.fl_scavenger)
  ImageView flScavenger;
  //下拉刷新
  @BindView(R.id.easy_refresh)
  EasyRefreshLayout easyRefresh;
  //动态链接
  @BindView(R.id.tv_link_letter)
  TextView tvLinkLetter;

  /**
   * Entrance items appended by mockdata; null until initData runs, so mockdata must come after it.
   */
  private List<EntranceEntity> data;
  private PersonalEntranceAdapter entranceAdapter;
  /**
   * Last login drawn by refreshUserInfo; it stays null until a non-null login arrives, and the
   * QR-code and badge taps do nothing while it is null.
   */
  private RespLogin respLogin;
  /**
   * Created on the first scan tap and reused for later taps.
   */
  private RxPermissions rxPermissions;

  @Override
  protected PersonalPresenter createPresenter() {
    return new PersonalPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_personal;
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  protected void init(View rootView, Bundle savedInstanceState) {
  }

  /**
   * After sign-in the page is redrawn from the login cached in UserInfoManager, not fetched again
   * through the presenter.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void queryLoginSuccessEvent(LoginSuccessEvent event) {
    refreshUserInfo();
  }

  /**
   * Set to true here and in fetchData, and nothing resets it, so once fetchData has run, each time
   * the fragment becomes visible it refetches the user info.
   */
  private boolean needRefresh = false;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void queryUpdateMobileEvent(UpdateMobileEvent event) {
    needRefresh = true;
  }

  /**
   * Relies on data and entranceAdapter from initData and initRecycler; the cached login is drawn
   * before the relation counts are requested.
   */
  private void initShow() {
    mockdata();
    entranceAdapter.addData(data);
    refreshUserInfo();
    mPresenter.queryRelationCount();
  }

  private void mockLinkTextview() {
    SpannableString spannableString = new SpannableString("打电话，发短信，发邮件，Go百度");
    //链接语法
    spannableString.setSpan(new URLSpan("tel:5550100"), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new URLSpan("smsto:5550100"), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new URLSpan("mailto:someone@mail.example"), 8, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new URLSpan("http://files.example/user-avatar/user-avatar.png"), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvLinkLetter.setText(spannableString);
    //不要忘记设置可点击
    tvLinkLetter.setMovementMethod(LinkMovementMethod.getInstance());

  }

  private void refreshUserInfo() {
    // This local shadows the field; the field is updated only in the overload, once the value is
    // known to be non-null.
    RespLogin respLogin = UserInfoManager.getInstance().getRespLogin();
    refreshUserInfo(respLogin);
  }

  private void refreshUserInfo(RespLogin respLogin) {
    // With no login the views keep whatever they already showed.
    if (respLogin == null) {
      return;
    }
    // the entrances (the badges' welfare points) read the login last shown
    this.respLogin = respLogin;
    tvUserNickname.setText(EmptyUtils.checkStringNull(respLogin.getNickName()));

    // The default avatar is shown both while the head picture loads and when loading fails.
    RequestOptions requestOptions = new RequestOptions()
            .error(R.mipmap.default_avatar)
            .placeholder(R.mipmap.default_avatar);
    Glide.with(context).applyDefaultRequestOptions(requestOptions)
            .load(EmptyUtils.checkStringNull(respLogin.getHeadPic()))
            .into(ivUserAvatar);
    // An empty sign name falls back to a fixed motto, so the motto line is never blank.
    if (!EmptyUtils.isEmpty(respLogin.getSignName())) {
      tvUserMotto.setText(respLogin.getSignName());
    } else {
      tvUserMotto.setText("猫生的意义就是吃喝睡, 猫生赢家");
    }
    // Counts are turned into strings first, because passing an int straight to setText would look
    // it up as a string resource id.
    tvFansCount.setText(String.valueOf(respLogin.getFansCount()));
    tvFollowCount.setText(String.valueOf(respLogin.getFollowCount()));
    tvWelfareCount.setText(String.valueOf(respLogin.getWelfareValue()));
    tvUserNumId.setText(EmptyUtils.checkStringNull(respLogin.getUserId()));
  }

  /**
   * Appends rather than replaces, so each call adds four more items in this order.
   */
  private void mockdata() {
    data.add(new EntranceEntity(Entrance.MY_POST));
    data.add(new EntranceEntity(Entrance.WELFARE_BADGE));
    data.add(new EntranceEntity(Entrance.ABOUT_WE));
    data.add(new EntranceEntity(Entrance.FEEDBACK));
  }

  //  设置监听
  private void initListener() {
    tvUserQrcode.setOnClickListener(this);
    ivTopSetting.setOnClickListener(this);
    tvUserNumId.setOnClickListener(this);
    ivUserAvatar.setOnClickListener(this);
    rlFansEntrance.setOnClickListener(this);
    rlFollowEntrance.setOnClickListener(this);
    flScavenger.setOnClickListener(this);
    // Taps are routed by the entrance's numeric type; a type with no case falls to default and
    // does nothing.
    entranceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EntranceEntity entranceEntity = entranceAdapter.getItem(position);
        switch (entranceEntity.getEntrance().getType()) {
          case 1:
            // 我的帖子
            startActivity(new Intent(context, MyPostActivity.class));
            break;
          case 2:
            // 我的公益勋章
            if (respLogin != null) {
              startActivity(new Intent(context, MineBadgeActivity.class).putExtra("welfareValue", respLogin.getWelfareValue()));
            }
            break;
          case 3:
            // 公益兑换
            StayTunedActivity.goToPage(context, "公益兑换");
            break;
          case 4:
            //我的猫咪
            startActivity(new Intent(context, MyPetActivity.class));
            break;
          case 5:
            // 关于我们
            AboutMeActivity.goToPage(context);
            break;
          case 6:
            //意见反馈
            startActivity(new Intent(context, FeedbackActivity.class));
            break;
          default:
            break;
        }

      }
    });
    // Load-more is switched off so only pull-to-refresh is active, which is why onLoadMore below
    // is empty.
    easyRefresh.setLoadMoreModel(LoadModel.NONE);
    easyRefresh.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
      @Override
      public void onRefreshing() {
        LogUtils.e("easyRefresh onRefreshing");
        // The spinner keeps running until updateUserInfoSuccess or stopRefresh calls
        // refreshComplete.
        mPresenter.fetchLatestUserInfo();
      }

      @Override
      public void onLoadMore() {
      }
    });
  }

  private void initRecycler() {
    // Starts empty; initShow fills it through addData after mockdata has run.
    entranceAdapter = new PersonalEntranceAdapter(new ArrayList<>());
    // Three columns, vertical: the four entrances from mockdata fill one row of 3 and a second row
    // of 1.
    rvEntrances.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
    rvEntrances.setAdapter(entranceAdapter);
  }

  private void initData() {
    // Must run before mockdata, which adds to this list.
    data = new ArrayList<>();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // 扫一扫
      case R.id.fl_scavenger:
        // Builds RxPermissions once from the host activity and keeps it for later taps.
        if (EmptyUtils.isEmpty(rxPermissions)) {
          rxPermissions = new RxPermissions((FragmentActivity) getActivity());
        }
        // The subscriber gets true only when the camera permissions are granted; otherwise a toast
        // reports the failure and the scanner is not opened.
        rxPermissions.request(PermissionUtil.CAMERA_PERMISSIONS).subscribe(granted -> {
          if (granted) {
            startActivity(new Intent(context, CaptureActivity.class));
          } else {
            ToastUtil.showToast(getContext(), "相机权限获取失败");
          }
        });
        break;
      // 设置
      case R.id.iv_top_setting:
        turnUserSetting();
        break;
      // 头像
      case R.id.iv_user_avatar:
        turnUserInfo();
        break;
      // 粉丝
      case R.id.rl_fans_entrance:
        turnRelation(101);
        break;
      // 关注
      case R.id.rl_follow_entrance:
        turnRelation(100);
        break;
      case R.id.tv_user_qrcode:
        // A drawn login is needed to fill the headPic and nickname extras; without one the tap is
        // ignored.
        if (respLogin == null) {
          break;
        }
        Intent intent = new Intent();
        intent.putExtra("headPic", respLogin.getHeadPic());
        intent.putExtra("nickname", respLogin.getNickName());
        intent.setClass(context, UserQRCodeActivity.class);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  private void turnUserSetting() {
    startActivity(new Intent(context, UserSettingActivity.class));
  }

  private void turnRelation(int type) {
    // The relation page opens for the current user id read from UserDataUtils, not from respLogin.
    String currentUser = UserDataUtils.getCurrentUser(context);
    PersonRelationActivity.goToPage(context, type, currentUser);
  }

  private void turnUserInfo() {
    // Started for a result so that the nickname edited there can be shown at once in
    // onActivityResult.
    startActivityForResult(new Intent(getContext(), UserInfoActivity.class), TYPE_NICKNAME);
  }

  /**
   * Order matters: data and the adapter must exist before the listener attaches to the adapter,
   * and initShow needs both. needRefresh is set last, so later visibility changes refetch.
   */
  @Override
  protected void fetchData() {
    initData();
    initRecycler();
    initListener();
    initShow();
    needRefresh = true;
  }

  /**
   * Updates only the two text views; respLogin is left as it was, so a later redraw from that same
   * login shows its older counts.
   */
  @Override
  public void queryFansCountSuccess(UserFollowCountResp result) {
    int fansCount = result.getFansCount();
    int followCount = result.getFollowCount();
    tvFollowCount.setText(String.valueOf(followCount));
    tvFansCount.setText(String.valueOf(fansCount));
  }

  @Override
  public void updateUserInfoSuccess(RespLogin respLogin) {
    // Stops the spinner before redrawing; a null login stops it and leaves the views unchanged.
    easyRefresh.refreshComplete();
    refreshUserInfo(respLogin);
  }

  @Override
  public void stopRefresh() {
    easyRefresh.refreshComplete();
  }

  /**
   * A FollowUserEvent triggers a fresh fetch so that the counts shown here catch up.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void dealFollowUserEvent(FollowUserEvent event) {
    mPresenter.fetchLatestUserInfo();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Fetches on every change to visible while needRefresh is true, not only the first one.
    if (isVisibleToUser && needRefresh) {
      mPresenter.fetchLatestUserInfo();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result that carries data updates the nickname shown here, whatever its result code.
    if (requestCode == TYPE_NICKNAME && data != null) {
      String nickName = data.getStringExtra("nickName");
      tvUserNickname.setText(EmptyUtils.checkStringNull(nickName));
    }
  }

}
