/*
 * Shows another user's profile page: a header with avatar, id, nickname, signature and fan, follow
 * and welfare counts, and below it a two-column staggered grid of that user's posts, loaded page
 * by page. The user id comes from the arguments set by newInstance. initData reads it and asks the
 * presenter for the profile and the first post page. The presenter answers through the
 * IOthersHomePageView callbacks queryOtherInfoById, getQueryPetTrendsDetail, followSuccess and
 * onGiveThumbsUp. The loaded profile is kept in otherHomePageEntity, and its follow status decides
 * whether the follow button opens a private chat or sends a follow request. Likes are posted as
 * LikeEvent on EventBus and come back in onEventCollect, so every subscribed screen can update the
 * same post.
 */
package com.norlarex.chongbao.biz.relation.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.event.WeiBoFollowedEvent;
import com.norlarex.chongbao.biz.home.ui.activity.CreatePetEventActivity;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.biz.personal.data.resp.MyPostResp;
import com.norlarex.chongbao.biz.personal.ui.activity.UserQRCodeActivity;
import com.norlarex.chongbao.biz.relation.adapter.OthersPostAdapter;
import com.norlarex.chongbao.biz.relation.data.entity.OtherHomePageEntity;
import com.norlarex.chongbao.biz.relation.presenter.OthersHomePagePresenter;
import com.norlarex.chongbao.biz.relation.ui.activity.PersonRelationActivity;
import com.norlarex.chongbao.biz.relation.view.IOthersHomePageView;
import com.norlarex.chongbao.biz.widget.StaggeredDividerItemDecoration;
import com.norlarex.chongbao.event.LikeEvent;
import com.norlarex.chongbao.tec.base.BaseFragment;
import com.norlarex.chongbao.tec.im.IMUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.StrUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.utils.ViewUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for OthersHomePagePresenter, which is built by createPresenter and used as
 * mPresenter. It also serves as the click listener for the header views registered in
 * initListener.
 */
public class OthersHomePageFragment extends BaseFragment<IOthersHomePageView, OthersHomePagePresenter> implements IOthersHomePageView, View.OnClickListener {

    /**
     * Argument key under which newInstance stores the user id and from which initData reads it
     * back.
     */
    public static final String INTENT_KEY_USER_ID = "INTENT_KEY_USER_ID";

    @BindView(R.id.tv_top_setting)
    TextView tvTopSetting;
    @BindView(R.id.fl_top_bar)
    FrameLayout flTopBar;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_num_id)
    TextView tvUserNumId;
    @BindView(R.id.tv_user_qrcode)
    TextView tvUserQrcode;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_user_motto)
    TextView tvUserMotto;
    /** 关注or发消息*/
    @BindView(R.id.tv_user_follow)
    TextView tvUserFollow;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.rl_user_top)
    RelativeLayout rlUserTop;
    @BindView(R.id.rl_fans_entrance)
    RelativeLayout rlFansEntrance;
    @BindView(R.id.rl_follow_entrance)
    RelativeLayout rlFollowEntrance;
    @BindView(R.id.rl_welfare_entrance)
    RelativeLayout rlWelfareEntrance;
    @BindView(R.id.cv_card)
    CardView cvCard;
    @BindView(R.id.nsv_personal)
    NestedScrollView nsvPersonal;
    @BindView(R.id.barBack)
    FrameLayout barBack;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_welfare_value)
    TextView tvWelfareValue;
    @BindView(R.id.rv_release)
    RecyclerView rvRelease;
    /**
     * Adapter of the post grid, created in initRecycler. The presenter callbacks use it, and
     * onEventCollect checks it for null before use.
     */
    private OthersPostAdapter othersPostAdapter;
    /**
     * Id of the user whose page this is, read from the arguments. It is sent with every presenter
     * request and used to open the chat.
     */
    private String userId;
    /**
     * Set from the profile in queryOtherInfoById, so it is unset until the profile has arrived;
     * the chat and its user info provider read it.
     */
    private String userNickName;
    /**
     * Profile from the last queryOtherInfoById call. It stays null until then, which is why a tap
     * on the follow button does nothing before the profile loads.
     */
    private OtherHomePageEntity otherHomePageEntity;

    /**
     * Stores the id in the arguments under INTENT_KEY_USER_ID, which keeps it across fragment
     * recreation; initData reads it from there.
     */
    public static OthersHomePageFragment newInstance(String hasHomeId) {
        OthersHomePageFragment fragment = new OthersHomePageFragment();
        Bundle args = new Bundle();
        args.putString(INTENT_KEY_USER_ID, hasHomeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_others_home_page;
    }

    @Override
    protected OthersHomePagePresenter createPresenter() {
        return new OthersHomePagePresenter();
    }

    /**
     * Reads the id and starts the profile and first-page requests, then sets up the grid adapter
     * and the header click listeners.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initData();
        initRecycler();
        initListener();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void initRecycler() {
        othersPostAdapter = new OthersPostAdapter(new ArrayList<MyPostResp.ResultBean>());
        // Two columns laid out vertically, so posts of different heights stack in staggered
        // columns.
        rvRelease.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvRelease.setAdapter(othersPostAdapter);
        // The adapter shows this view whenever its data list is empty, for example when the first
        // page returns no posts.
        View emptyView = EmptyViewUtils.getEmptyView(context);
        othersPostAdapter.setEmptyView(emptyView);
        othersPostAdapter.setEnableLoadMore(true);
        rvRelease.addItemDecoration(new StaggeredDividerItemDecoration(context,8f,2));

        // Fires when the grid scrolls near its end. It requests the next page with isFirstPage
        // false, so getQueryPetTrendsDetail appends the result.
        othersPostAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getQueryPetTrendsDetail(userId, false);
            }
        }, rvRelease);

        othersPostAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyPostResp.ResultBean resultBean = othersPostAdapter.getData().get(position);
                String id = resultBean.getId();

                // Only the like count view reacts. The fast double click check drops repeated
                // taps, and the view's selected state is passed with the post id to the presenter,
                // whose answer arrives in onGiveThumbsUp.
                switch (view.getId()) {
                    case R.id.tv_like_number:
                        //点赞
                        if (!ViewUtils.isFastDoubleClick()) {
                            boolean selected = view.isSelected();
                            mPresenter.giveThumbsUp(id, selected);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        othersPostAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyPostResp.ResultBean resultBean = othersPostAdapter.getData().get(position);
                int auditStatus = resultBean.getAuditStatus();
                // Audit status 0 or 3 opens CreatePetEventActivity with the whole post, and 2
                // opens FindOrLostActivity with the post id and type. Any other status ignores the
                // tap.
                switch (auditStatus) {
                    case 0:
                    case 3:
                        CreatePetEventActivity.goToPage(context, resultBean);
                        break;
                    case 2:
                        FindOrLostActivity.goToPage(context, resultBean.getId(), resultBean.getType());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initListener() {
        barBack.setOnClickListener(this);
        tvUserFollow.setOnClickListener(this);
        rlFansEntrance.setOnClickListener(this);
        rlFollowEntrance.setOnClickListener(this);
        tvUserQrcode.setOnClickListener(this);
    }

    /**
     * The arguments must hold the id, so the fragment has to be created through newInstance. The
     * post request uses isFirstPage true, so its answer replaces the adapter data.
     */
    private void initData() {
        userId = getArguments().getString(INTENT_KEY_USER_ID);
        mPresenter.queryOtherInfoById(userId);
        // 第一页的宠讯
        mPresenter.getQueryPetTrendsDetail(userId, true);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.barBack:
                getActivity().finish();
                break;
            case R.id.rl_fans_entrance:
                //粉丝列表入口
                turnRelation(101);
                break;
            case R.id.rl_follow_entrance:
                //关注列表入口
                turnRelation(100);
                break;

            case R.id.tv_user_qrcode:
                // 二维码界面
                intent = new Intent(context, UserQRCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_user_follow:
                // Ignored until the profile has loaded, because the follow status is not yet
                // known.
                if (otherHomePageEntity == null) {
                    break;
                }
                // With status 0 or 2 the button reads as send message (see queryOtherInfoById), so
                // a tap opens a private chat. Any other status sends a follow request, whose
                // success arrives in followSuccess.
                if (otherHomePageEntity.getAllFollowStatus() == 0 || otherHomePageEntity.getAllFollowStatus() == 2) {
                    // 会话列表
                    //设置自己的好友个人信息提供者
                    RongContext.getInstance().setGetUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String s) {
                            if (s == null || !s.equals(userId)) {
                                return null;
                            }
                            return new UserInfo(userId, userNickName, Uri.parse(otherHomePageEntity.getHeadPic()));
                        }
                    },true);
                    IMUtil.startPrivateConversation(context,userId, userNickName);
                } else {
                    mPresenter.requestFollow(userId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the profile and fills the header. Id, nickname and signature keep their layout text
     * when the value is empty, while the three counts are always written.
     */
    @Override
    public void queryOtherInfoById(OtherHomePageEntity otherHomePageEntity) {
        this.otherHomePageEntity = otherHomePageEntity;
        // 头像
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar);

        // The default avatar shows while the image loads and stays in place if the load fails.
        Glide.with(context).applyDefaultRequestOptions(requestOptions).load(otherHomePageEntity.getHeadPic()).into(ivUserAvatar);
        if (!EmptyUtils.isEmpty(otherHomePageEntity.getUserId())) {
            tvUserNumId.setText(otherHomePageEntity.getUserId());
        }
        // 昵称设置
        userNickName = EmptyUtils.checkStringNull(otherHomePageEntity.getNickName());
        if (!EmptyUtils.isEmpty(otherHomePageEntity.getNickName())) {
            tvUserNickname.setText(otherHomePageEntity.getNickName());
        }
        //关注-发信息
        if (otherHomePageEntity.getAllFollowStatus() == 0 || otherHomePageEntity.getAllFollowStatus() == 2) {
            tvUserFollow.setText("发消息");

        } else if (otherHomePageEntity.getAllFollowStatus() == 1) {
            tvUserFollow.setText("关注");
        }
        // 签名
        if (!EmptyUtils.isEmpty(otherHomePageEntity.getSignName())) {
            tvUserMotto.setText(otherHomePageEntity.getSignName());
        }

        tvFansCount.setText(String.valueOf(otherHomePageEntity.getFansCount()));
        tvFollowCount.setText(String.valueOf(otherHomePageEntity.getFollowCount()));
        tvWelfareValue.setText(String.valueOf(otherHomePageEntity.getWelfareValue()));
    }

    @Override
    public void followSuccess() {
        // Moves the cached status to 0, so the next tap on the button opens the chat instead of
        // following again. WeiBoFollowedEvent tells other screens about the follow.
        otherHomePageEntity.setAllFollowStatus(0);
        LogUtils.e("关注成功！");
        EventBus.getDefault().post(new WeiBoFollowedEvent(userId, true));
        ToastUtil.showToast("关注成功！");
        tvUserFollow.setText("发消息");
        // The fan count is raised locally from the displayed text instead of being reloaded, so
        // "12" becomes "13". If the text is not a plain integer, the error is logged and the count
        // stays as shown.
        try {
            int fansCount = Integer.parseInt(tvFansCount.getText().toString()) + 1;
            tvFansCount.setText(fansCount + "");
        } catch (Exception e) {
            LogUtils.e("解析异常！");
        }

    }

    @Override
    public void getQueryPetTrendsDetail(MyPostResp myPostResp, boolean isFirstPage) {
        // Pages are treated as 10 posts long. A page with fewer than 10 results, such as 7 or 0,
        // ends load more so no further page is requested, while exactly 10 allows one more
        // request.
        List<MyPostResp.ResultBean> result = myPostResp.getResult();
        // The first page replaces any existing posts. Later pages are appended, and the loading
        // footer is marked complete.
        if (isFirstPage) {
            othersPostAdapter.setNewData(result);
        } else {
            othersPostAdapter.addData(result);
            othersPostAdapter.loadMoreComplete();
        }
        if (result.size() < 10) {
            othersPostAdapter.loadMoreEnd();
        }
    }

    /**
     * 跳转关注/粉丝入口
     */
    private void turnRelation(int type) {
        // Passes 101 from the fans entrance or 100 from the follow entrance, together with the
        // viewed user's id.
        PersonRelationActivity.goToPage(context, type, userId);
    }

    /**
     * 点赞回调
     *
     * @param isCollect    是否点赞
     * @param businessCode 帖子标识
     */
    @Override
    public void onGiveThumbsUp(boolean isCollect, String businessCode) {
        // Only posts the result. The grid itself is updated in onEventCollect, which receives this
        // event like any other subscriber.
        EventBus.getDefault().post(new LikeEvent(isCollect, businessCode));
    }

    /**
     * Runs on the main thread because it touches the adapter and shows toasts. Events with an
     * empty post id, or events that arrive before the adapter exists, are ignored. A matching
     * event hands the id and new like state to likeRefresh, also when the like came from another
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCollect(LikeEvent event) {
        if (event != null) {
            String businessId = event.getBussinessId();
            boolean isCollect = event.isLike();
            if (!StrUtils.isEmpty(businessId) && othersPostAdapter != null) {
                othersPostAdapter.likeRefresh(businessId, isCollect);
                if (isCollect) {
                    Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "取消点赞", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
