/*
 * Shows the details of one activity, whose id comes from the launching intent, and lets the user
 * like, comment on, share, join, sign in to and delete it, or publish moments under it. init reads
 * the intent, builds the three lists, wires the clicks, starts a one-shot location fix and asks
 * the presenter for the detail and the first page of moments. The presenter answers through the
 * IEventDetailView callbacks. getActivityDetialSuccess stores the response in shared fields and
 * sets the visibility of each area from the user's membership, level and the activity's time
 * windows. EventBus events and successful actions call getActivityDetail again, so that one method
 * redraws the whole page.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnActionListener;
import com.norlarex.chongbao.biz.callback.OnFollowBtnClickListener;
import com.norlarex.chongbao.biz.callback.OnUserAvatarClickListener;
import com.norlarex.chongbao.biz.dialogs.DialogFragmentUtils;
import com.norlarex.chongbao.biz.dialogs.ShareDialog;
import com.norlarex.chongbao.biz.home.data.event.ActivityShareEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoFollowedEvent;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.home.ui.activity.CreatePetEventActivity;
import com.norlarex.chongbao.biz.location.service.LocationServiceManager;
import com.norlarex.chongbao.biz.organization.adapter.MemberHorizontalListAdapter;
import com.norlarex.chongbao.biz.organization.adapter.MomentsAdapter;
import com.norlarex.chongbao.biz.organization.data.entity.ActivityInfoEntity;
import com.norlarex.chongbao.biz.organization.data.event.ActivityAfficheUpdateEvent;
import com.norlarex.chongbao.biz.organization.data.event.DeleteActivityEvent;
import com.norlarex.chongbao.biz.organization.data.event.EventLoveEvent;
import com.norlarex.chongbao.biz.organization.data.event.MomentPublishEvent;
import com.norlarex.chongbao.biz.organization.data.event.PublishActivityCommentEvent;
import com.norlarex.chongbao.biz.organization.data.event.SigninfoUpdateEvent;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityMember;
import com.norlarex.chongbao.biz.organization.data.resp.MomentDetailBean;
import com.norlarex.chongbao.biz.organization.presenter.EventDetailPresenter;
import com.norlarex.chongbao.biz.organization.view.IEventDetailView;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.camera.CameraActivity;
import com.norlarex.chongbao.tec.constant.ActiveJoinType;
import com.norlarex.chongbao.tec.constant.ActiveMomentType;
import com.norlarex.chongbao.tec.constant.OrgMemberLevelType;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.MediaHelper;
import com.norlarex.chongbao.tec.utils.StringHelper;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @explain 调用者 上个界面传入活动id,具体有哪些参数,请查看参数和结构
 */
public class EventDetailActivity extends BaseActivity<IEventDetailView, EventDetailPresenter> implements IEventDetailView, View.OnClickListener {

    private static final String INTENT_KEY_TYPE = "intent_key_type";
    private static final String INTENT_KEY_RANGE = "intent_key_range";
    public static final String INTENT_KEY_ACT_ID = "intent_key_act_id";
    private static final String INTENT_KEY_LABEL_TYPE = "intent_key_label_type";

    //传入参数
    private String actId;

    /**
     * Both default to 0 when the caller uses a goToPage overload without them; they are only read
     * back when forwarded in EventLoveEvent after a like is toggled.
     */
    private int type;
    private int range;
    /**
     * Defaults to 5 when the intent lacks it; a value outside 5 to 7 leaves the top label with
     * whatever text the layout gives it.
     */
    private int labelType; //5-活动报名 6-捐款救助 7-爱心捐物

    /**
     * Holds the full member list from the last detail response and is never null after initData;
     * both member-list screens receive this whole list.
     */
    private ArrayList<ActivityMember> activityMembers;
    private MemberHorizontalListAdapter memberHorizontalListAdapter;
    private MemberHorizontalListAdapter joinedMemberHorizontalListAdapter;
    //更多详情传入参数
    private String title;
    private String content;
    /**
     * Created empty in initData, then refilled from each detail response with address, coordinates
     * and the activity and sign-in times, and handed to the sign-info edit page.
     */
    private ActivityInfoEntity activityInfoEntity;
    /**
     * Starts as an empty object and is replaced by each detail response, so the more-details page
     * gets whatever was last loaded.
     */
    private ActivityItemResp activityItemResp;   //用于跳转更多详情页面传递参数
    /**
     * True when the last response had a non-empty sign address; it decides which sign-info area
     * shows and is passed to the edit page.
     */
    private boolean hasSignInfo;

    /**
     * Request codes for the Matisse picker results handled in onActivityResult; the camera flow
     * uses the literal 224 instead.
     */
    private final int REQUEST_SELECTE_PHOTO_CODE = 200;
    private final int REQUEST_SELECTE_VIDEO_CODE = 201;
    private MaterialDialog deleteDialog;

    /**
     * Footer views holding a right-arrow icon, appended to the two member lists and shown only
     * when a list was trimmed.
     */
    private View mMemberFootRoot;
    private View mJoinedFootRoot;
    /**
     * Cover image URL, "" when the response has none; also passed to MomentDetailActivity when a
     * moment is opened.
     */
    private String imgUrl;
    private MaterialDialog momentDialog;   //动态发布弹窗
    /**
     * Filled by the one-shot location listener and left at 0.0 until it fires, which is why
     * requestSignin refuses while either is 0.0.
     */
    private double latitude;
    private double longitude;
    private String sOrgId;
    private int orgJoinType;
    /**
     * The activity's own sign-in coordinates from the detail response, sent with the sign-in
     * request next to the device coordinates.
     */
    private double signLatitude;
    private double signLongitude;
    private MomentsAdapter momentsAdapter;
    /**
     * 0 means the user has not liked the activity; any other value counts as liked for the
     * selected state. It is sent with the like request and updated from the detail response and
     * after each toggle.
     */
    private int fabulousStatus = 0;

    /**
     * Only the id is passed, so initData falls back to labelType 5 and type and range 0.
     */
    public static void goToPage(Context context, String actId) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(INTENT_KEY_ACT_ID, actId);
        context.startActivity(intent);
    }

    public static void goToPage(Context context, String actId, int labelType) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(INTENT_KEY_ACT_ID, actId);
        intent.putExtra(INTENT_KEY_LABEL_TYPE, labelType);
        context.startActivity(intent);
    }

    /**
     * type and range only come back out in the EventLoveEvent posted after a like, so other
     * screens can match the change to their own list.
     */
    public static void goToPage(Context context, String actId, int type, int range) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(INTENT_KEY_ACT_ID, actId);
        intent.putExtra(INTENT_KEY_TYPE, type);
        intent.putExtra(INTENT_KEY_RANGE, range);
        context.startActivity(intent);
    }

    /**
     * All handlers run on the main thread because they touch views or start presenter calls that
     * end in view updates; a new moment only reloads the moment list from its first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealMomentPublishEvent(MomentPublishEvent event) {
        refreshMoments();
    }

    /**
     * Bulletin changes are shown by reloading the whole detail, not by patching the bulletin view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealAfficheUpdateEvent(ActivityAfficheUpdateEvent event) {
        mPresenter.getActivityDetail(actId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealPublishCommentEvent(PublishActivityCommentEvent event) {
        mPresenter.getActivityDetail(actId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealSigninfoUpdateEvent(SigninfoUpdateEvent event) {
        mPresenter.getActivityDetail(actId);
    }

    private void refreshMoments() {
        // true marks a refresh, so fetchMomentsSuccess replaces the adapter data instead of
        // appending.
        mPresenter.getMoments(actId, true);
    }

    @Override
    protected EventDetailPresenter createPresenter() {
        return new EventDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected void init() {
        initData();
        initRecycler();
        initListener();
        initLocation();
        initShow();
    }

    private void initLocation() {
        // One-shot fix with the location cache enabled, so a cached position can arrive quickly;
        // the listener only stores the coordinates, and the client is released in onDestroy.
        LocationServiceManager.getInstance().createClient(mActivity).withOption()
                .setOnceLocation(true)
                .setLocationCacheEnable(true)
                .build()
                .setLocationListener(aMapLocation -> {
                    LogUtils.e("initLocation aMapLocation:" + aMapLocation.getLongitude());
                    LogUtils.e("initLocation aMapLocation:" + aMapLocation.getLatitude());
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                })
                .startLocation();
    }

    private void initRecycler() {
        // The moments list starts empty; pages arrive through fetchMomentsSuccess.
        List<MomentDetailBean> datas = new ArrayList<>();
        momentsAdapter = new MomentsAdapter(datas);
        rvMoments.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMoments.setAdapter(momentsAdapter);
        // Only thumbUp does anything; comment and share taps on a moment are left empty here.
        momentsAdapter.setOnActionListener(new OnActionListener() {
            @Override
            public void thumbUp(int position) {
                String momentId = momentsAdapter.getItem(position).getsId();
                String userId = momentsAdapter.getItem(position).getsUserId();
                // The position travels through the presenter and back to momentThumbsUpSuccess,
                // which updates that same row.
                mPresenter.giveMomentThumbsUp(momentId, userId, position);
            }

            @Override
            public void comment(int position) {

            }

            @Override
            public void share(int position) {

            }

        });
        momentsAdapter.setOnUserAvatarClickListener(new OnUserAvatarClickListener() {
            @Override
            public void avatarClick(String userId) {
                OthersHomePageActivity.goToPage(mActivity, userId);
            }
        });
        momentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MomentDetailActivity.goToPage(mActivity, momentsAdapter.getItem(position).getsId(), imgUrl);
            }
        });

        momentsAdapter.setOnFollowBtnClickListener(new OnFollowBtnClickListener() {
            @Override
            public void onFollowClick(int position) {
                String userId = momentsAdapter.getItem(position).getsUserId();
                mPresenter.followUser(userId, position);
            }
        });
        // Each load-more asks for the next page with false, so fetchMomentsSuccess appends and
        // calls loadMoreComplete.
        momentsAdapter.setEnableLoadMore(true);
        momentsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoments(actId, false);
            }
        }, rvMoments);
        View emptyView = EmptyViewUtils.getActivityEmptyView(mActivity);
        momentsAdapter.setEmptyView(emptyView);

        // Tapping any avatar opens the full member list, not that member's page.
        memberHorizontalListAdapter = new MemberHorizontalListAdapter(new ArrayList<>());
        rvSigninMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSigninMembers.setAdapter(memberHorizontalListAdapter);
        memberHorizontalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                turnSigninToMembers();
            }
        });

        joinedMemberHorizontalListAdapter = new MemberHorizontalListAdapter(new ArrayList<>());
        rvJoinMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvJoinMembers.setAdapter(joinedMemberHorizontalListAdapter);
        joinedMemberHorizontalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                turnToMembers();
            }
        });

        //成员列表末尾的"更多"箭头
        mMemberFootRoot = LayoutInflater.from(mActivity).inflate(R.layout.item_layout_activity_member_avatar_item, null);
        mJoinedFootRoot = LayoutInflater.from(mActivity).inflate(R.layout.item_layout_activity_member_avatar_item, null);
        CircleImageView ivAvatar = mMemberFootRoot.findViewById(R.id.iv_avatar);
        CircleImageView ivJoinedAvatar = mJoinedFootRoot.findViewById(R.id.iv_avatar);
        Glide.with(mActivity).load(R.mipmap.icon_arrow_right_circle_black).into(ivAvatar);
        Glide.with(mActivity).load(R.mipmap.icon_arrow_right_circle_black).into(ivJoinedAvatar);

        // Index -1 appends the footer after the items, and orientation 0 equals
        // LinearLayout.HORIZONTAL, matching the horizontal lists.
        memberHorizontalListAdapter.addFooterView(mMemberFootRoot, -1, 0);
        joinedMemberHorizontalListAdapter.addFooterView(mJoinedFootRoot, -1, 0);
        mMemberFootRoot.setOnClickListener(view -> turnSigninToMembers());
        mJoinedFootRoot.setOnClickListener(view -> turnToMembers());
    }

    private void initData() {
        actId = getIntent().getStringExtra(INTENT_KEY_ACT_ID);
        type = getIntent().getIntExtra(INTENT_KEY_TYPE, 0);
        range = getIntent().getIntExtra(INTENT_KEY_RANGE, 0);
        // Default 5 means the top label reads "活动报名" unless the caller chose another type.
        labelType = getIntent().getIntExtra(INTENT_KEY_LABEL_TYPE, 5);

        if (labelType == 5) {
            tvTopLabel.setText("活动报名");
        } else if (labelType == 6) {
            tvTopLabel.setText("捐款救助");
        } else if (labelType == 7) {
            tvTopLabel.setText("爱心捐物");
        }
        activityMembers = new ArrayList<>();
        activityInfoEntity = new ActivityInfoEntity();
        activityItemResp = new ActivityItemResp();
    }

    private void initShow() {
        // Sets a starting state that hides sign-in info and shows the add-bulletin button;
        // getActivityDetialSuccess overrides it once the detail arrives.
        switchSigninInfoArea(false);
        switchBulletinSetArea(false);

        if (!EmptyUtils.isEmpty(actId)) {
            mPresenter.getActivityDetail(actId);
            // The first page is requested with false; on the empty adapter addData and
            // loadMoreComplete act as the first load.
            mPresenter.getMoments(actId, false);
        } else {
            // With no id, nothing is requested and the page stays in its empty starting state.
            ToastUtil.showToast(mActivity, "活动ID获取失败，请重试!");
        }
        resetNsvParamMargin();
    }

    private void initListener() {
        //活动公告编辑
        tvEventBulletinEdit.setOnClickListener(this);
        //添加活动公告
        tvBtnEventAddBulletin.setOnClickListener(this);
        //编辑签到信息按钮
        tvSigninInfoEdit.setOnClickListener(this);
        //添加签到按钮
        tvEventSetSigninInfo.setOnClickListener(this);
        //活动背景图
        ivEventBg.setOnClickListener(this);

        //活动点赞
        tvActivityPoint.setOnClickListener(this);
        //活动评论
        tvActivityComment.setOnClickListener(this);
        //活动分享
        tvActivityShare.setOnClickListener(this);

        //发布动态
        tvPublishMoment.setOnClickListener(this);
        //删除活动
        tvRight.setOnClickListener(this);

        //点击签到
        tvBtnEventSignin.setOnClickListener(this);
        //立即申请按钮
        tvRequestJoin.setOnClickListener(this);
        //更多详情
        tvBtnMore.setOnClickListener(this);
        //点击查看成员列表
        rlContainerJoinMembers.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall to default and do nothing; the share case returns instead of
        // breaking, which has the same effect.
        switch (view.getId()) {
            case R.id.rl_container_join_members:   //点击查看成员列表
                turnToMembers();
                break;
            case R.id.tv_activity_comment:
                showCommentDialog(actId);
                break;
            case R.id.tv_activity_point:   //活动点赞
                requestThumpUpActivity();
                break;
            case R.id.tv_activity_share:  //活动分享
                mPresenter.getShareInfo(actId);
                return;
            // Adding and editing a bulletin open the same screen; adding starts from empty text.
            case R.id.tv_btn_event_add_bulletin:   //添加活动公告,本质和更新公告一样
            case R.id.tv_event_bulletin_edit:    //编辑活动公告
                updateBulletin();
                break;

            case R.id.tv_event_set_signin_info:  //添加签到
            case R.id.tv_signin_info_edit:  //编辑活动签到信息
                updateSignInfo();
                break;
            case R.id.tv_btn_event_signin:
                requestSignin();   //点击签到
                break;
            case R.id.tv_request_join: //请求加入活动
                requestJoinActivity();
                break;
            case R.id.tv_right:
                showDeleteDialog();
                break;
            case R.id.tv_btn_more: //更多详情
                turnMoreDetail();
                break;
            case R.id.tv_publish_moment: //发布动态
                turnPublishMoment();
                break;

            default:
                break;
        }
    }

    //点击签到区头像,进入成员列表
    private void turnSigninToMembers() {
        // Both member screens get the full activityMembers list, not just the signed-in subset;
        // only the numeric mode passed differs.
        ActivityMemberListActivity.goToPage(mActivity, 102, activityMembers);
    }

    //点击参加区头像,进入成员列表
    private void turnToMembers() {
        ActivityMemberListActivity.goToPage(mActivity, 101, activityMembers);
    }

    //更多详情
    private void turnMoreDetail() {
        // checkStringNull normalizes title and content before leaving, but only title and
        // activityItemResp are passed on.
        title = EmptyUtils.checkStringNull(title);
        content = EmptyUtils.checkStringNull(content);
        EventMoreDetailActivity.goToPage(mActivity, title, activityItemResp);
    }

    /**
     * Shared by requestJoinActivity and requestSignin, so a click on either blocks both for 3000
     * ms.
     */
    private long mExitTime = 0L;  //用于检测快速双击

    //点击立即申请
    private void requestJoinActivity() {
        if (!EmptyUtils.isEmpty(actId)) {
            // Example: a join at 10000 ms stores mExitTime 10000; a click at 12000 gives 2000 <
            // 3000 and only shows a toast, while one at 13500 sends the request.
            if ((System.currentTimeMillis() - mExitTime) < 3000) {
                ToastUtil.showToast(this, "你点的太快了,请你控制寄几");
            } else {
                mPresenter.requestJoinActivity(actId, title);
                mExitTime = System.currentTimeMillis();
            }
        } else {
            ToastUtil.showToast(this, "活动id出现异常,请退出重试!");
        }
    }

    //点击签到
    private void requestSignin() {
        // The 0.0 check is the only sign that no location fix has arrived yet; the user must tap
        // again later.
        if (latitude == 0.00 || longitude == 0.00) {
            ToastUtil.showToast("请稍等,正在定位当前位置...");
            return;
        }
        if ((System.currentTimeMillis() - mExitTime) < 3000) {
            ToastUtil.showToast(this, "你点的太快了,请你控制寄几");
        } else {
            // Sends the device position from initLocation together with the activity's sign-in
            // position from the detail.
            mPresenter.requestSignin(actId, latitude, longitude, signLatitude, signLongitude);
            mExitTime = System.currentTimeMillis();
        }
    }

    //删除活动
    private void showDeleteDialog() {
        // The dialog is built once and reused on later taps.
        if (EmptyUtils.isEmpty(deleteDialog)) {
            deleteDialog = new MaterialDialog.Builder(mActivity)
                    .content("确定要删除该活动么?")
                    .positiveText("否")
                    .negativeText("是")
                    .positiveColor(getResources().getColor(R.color.btn_bg_gray))
                    .negativeColor(getResources().getColor(R.color.colorPrimary))
                    .widgetColorRes(R.color.theme_color)
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The positive button is labelled "否" (no) and the negative "是" (yes),
                            // so only NEGATIVE triggers deletion; the result arrives in
                            // deleteActivitySuccess.
                            if (which == DialogAction.NEGATIVE) {
                                requestDeleteActivity();
                            }
                        }
                    })
                    .build();
        }
        deleteDialog.show();
    }

    private void requestDeleteActivity() {
        mPresenter.deleteActivity(actId);
    }

    //更新活动公告
    private void updateBulletin() {
        // The current bulletin text is handed over so the edit screen starts from it; an empty
        // bulletin gives "".
        String content = tvBulletinContent.getText().toString();
        PublishBulletinActivity.goToPage(mActivity, actId, 302, content);
    }

    //更新签到信息
    private void updateSignInfo() {
        // Sends the entity filled in getActivityDetialSuccess plus hasSignInfo; before the first
        // detail arrives the entity is still empty.
        EventSignInfoUpdateActivity.goToPage(mActivity, actId, activityInfoEntity, hasSignInfo);
    }

    //活动点赞
    private void requestThumpUpActivity() {
        // The presenter gets the current state; giveActivityThumbsUpSuccess then flips it based on
        // the status it returns.
        mPresenter.giveActivityThumbsUp(actId, fabulousStatus);
    }

    private void showMomentDialog() {
        // Built once on the first tap and reused.
        if (momentDialog == null) {
            MaterialDialog.Builder momentDialogBuilder = new MaterialDialog.Builder(mActivity);
            List<String> list = new ArrayList<>();
            list.add("拍摄");
            list.add("从相册选择图片");
            list.add("从相册选择视频");

            momentDialogBuilder.items(list);
            momentDialogBuilder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                    LogUtils.e("position:" + position + ",text:" + text);
                    // Position 0 opens the camera with request 224, 1 the image picker for up to 9
                    // images, 2 the video picker for one video; every result returns to
                    // onActivityResult.
                    switch (position) {
                        case 0:
                            CameraActivity.goToPage(mActivity, true, 224);
                            break;
                        case 1:
                            MediaHelper.openPhoto(mActivity, 9, REQUEST_SELECTE_PHOTO_CODE, MimeType.ofImage());
                            break;
                        case 2:
                            MediaHelper.openPhoto(mActivity, 1, REQUEST_SELECTE_VIDEO_CODE, MimeType.ofVideo());
                            break;
                    }
                }
            });
            momentDialogBuilder.cancelable(true);
            momentDialog = momentDialogBuilder.build();
        }
        momentDialog.show();
    }

    //跳转发布动态
    private void turnPublishMoment() {
        showMomentDialog();
    }

    private void switchSigninInfoArea(boolean has) { //为true,显示签到信息
        // True shows the sign-info block and hides the set-up block; false does the opposite, so
        // exactly one of the two is visible.
        rlContainerSigninInfo.setVisibility(has ? View.VISIBLE : View.GONE);
        llContainerSigninSet.setVisibility(has ? View.GONE : View.VISIBLE);
    }

    private void switchBulletinSetArea(boolean has) { //为true,显示公告内容
        // True shows the bulletin text and hides the add button; false does the opposite.
        tvBtnEventAddBulletin.setVisibility(has ? View.GONE : View.VISIBLE);
        tvBulletinContent.setVisibility(has ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getActivityDetialSuccess(ActivityItemResp activityItemResp) {
        this.activityItemResp = activityItemResp;
        // Copied into activityInfoEntity so updateSignInfo can pass the current address,
        // coordinates and times to the edit page.
        activityInfoEntity.setAddress(activityItemResp.getAddress());
        activityInfoEntity.setAddressDetail(activityItemResp.getAddressDetail());
        activityInfoEntity.setAtitude(activityItemResp.getAtitude());
        activityInfoEntity.setLongitude(activityItemResp.getLongitude());
        activityInfoEntity.setEndTime(activityItemResp.getEndTime());
        activityInfoEntity.setStartTime(activityItemResp.getStartTime());
        activityInfoEntity.setSignEndTime(activityItemResp.getSignEndTime());
        activityInfoEntity.setSignStartTime(activityItemResp.getSignStartTime());

        // Kept for requestJoinOrganization, which runs later from the clickable span.
        sOrgId = EmptyUtils.checkStringNull(activityItemResp.getsOrgId());
        orgJoinType = activityItemResp.getOrgJoinType();

        //基本信息
        content = activityItemResp.getActDescription();
        fabulousStatus = activityItemResp.getFabulousState();

        // Missing image becomes "", missing name and organization become "未知", so no view is given
        // null text.
        imgUrl = EmptyUtils.isEmpty(activityItemResp.getImgUrl()) ? "" : activityItemResp.getImgUrl();
        title = EmptyUtils.isEmpty(activityItemResp.getActName()) ? "未知" : activityItemResp.getActName();
        String organizationName = EmptyUtils.isEmpty(activityItemResp.getOrgName()) ? "未知" : activityItemResp.getOrgName();
        String address = EmptyUtils.isEmpty(activityItemResp.getAddress()) ? "" : activityItemResp.getAddress();
        String city = EmptyUtils.isEmpty(activityItemResp.getCity()) ? "" : activityItemResp.getCity();

        int actIssueType = activityItemResp.getActIssueType();
        String signAddress = EmptyUtils.isEmpty(activityItemResp.getSignAddress()) ? "未知" : activityItemResp.getSignAddress();
        String addressDetail = EmptyUtils.checkStringNull(activityItemResp.getAddressDetail());
        signLatitude = activityItemResp.getSignAtitude();
        signLongitude = activityItemResp.getSignLongitude();

        boolean affiche = !EmptyUtils.isEmpty(activityItemResp.getAffiche());
        int level = activityItemResp.getLevel();
        // Sign info is judged present from the sign address alone; coordinates or times without an
        // address still count as none.
        hasSignInfo = !EmptyUtils.isEmpty(activityItemResp.getSignAddress());

        String bulletinContent = EmptyUtils.isEmpty(activityItemResp.getAffiche()) ? "" : activityItemResp.getAffiche();
        int fabulousNum = activityItemResp.getFabulousNum();
        // The comment count is the size of the comments list in the response; a null or empty list
        // shows 0.
        int commentCount = EmptyUtils.isEmpty(activityItemResp.getComments()) ? 0 : activityItemResp.getComments().size();
        int shareNum = activityItemResp.getShareNum();

        ArrayList<ActivityMember> members = (ArrayList<ActivityMember>) activityItemResp.getActivityMembers();
        // An empty or missing member list becomes a new empty list, so later loops and the member
        // screens never see null.
        activityMembers = (ArrayList<ActivityMember>) (EmptyUtils.isEmpty(members) ? new ArrayList<>() : members);

        boolean isMember = false; //用于判断当前用户是否是这个活动成员
        String currentUser = UserDataUtils.getCurrentUser(mActivity);
        boolean signIn = false; //当前用户尚未签到
        // Compares each member id to the current user ignoring case; if several match, the last
        // one decides signIn, which is true when that member's sign state is not 1.
        for (ActivityMember activityMember : activityMembers) {
            if (EmptyUtils.checkStringNull(activityMember.getsUserId()).equalsIgnoreCase(currentUser)) {
                signIn = activityMember.getSignState() != 1;
                isMember = true;
            }
        }

        long signStartTime = activityItemResp.getSignStartTime();
        long signEndTime = activityItemResp.getSignEndTime();
        long endTime = activityItemResp.getEndTime();
        long currentTime = System.currentTimeMillis();

        String signStartTimeFormatter = TimeStampUtil.stampToActivityStyle(signStartTime);
        String signEndTimeFormatter = TimeStampUtil.stampToActivityStyle(signEndTime);
        // Both bounds are strict: with a window of 1000 to 5000, a time of 5000 or 1000 gives
        // false, 3000 gives true.
        boolean shouldSign = currentTime < signEndTime && currentTime > signStartTime;
        // Strictly after endTime; at exactly endTime the activity still counts as running.
        boolean finished = currentTime > endTime;

        String activityStartTime = TimeStampUtil.stampToActivityStyle(activityItemResp.getStartTime());
        String activityEndTime = TimeStampUtil.stampToActivityStyle(activityItemResp.getEndTime());

        String activityTime = String.format(getString(R.string.activity_detail_activity_time_format), activityStartTime, activityEndTime);
        String activityLocation = activityItemResp.getCity() + "·" + activityItemResp.getAddress();
        String activityClaim = String.format(getString(R.string.activity_detail_activity_calim_format), organizationName);
        String activityClaimNo = getString(R.string.activity_detail_activity_calim_no);
        int actJoinType = activityItemResp.getActJoinType();
        // The organization-name text is used only for ONLY_ORG_MEMBER activities; every other join
        // type gets the fixed text.
        activityClaim = actJoinType == ActiveJoinType.ONLY_ORG_MEMBER ? activityClaim : activityClaimNo;

        String activityIntroduce = activityItemResp.getActDescription();
        Glide.with(mActivity).load(imgUrl).apply(ImageUtils.getGlideOptionsGroup()).into(ivEventBg);

        tvEventName.setText(title);
        tvEventMaster.setText(String.format(getString(R.string.activity_master_format), organizationName));

        tvSigninTime.setText(String.format(getString(R.string.activity_detail_sign_time_location_format), signStartTimeFormatter, signEndTimeFormatter, signAddress, addressDetail));
        tvBulletinContent.setText(bulletinContent);

        tvActivityPoint.setText(String.valueOf(fabulousNum));
        tvActivityComment.setText(String.valueOf(commentCount));
        tvActivityShare.setText(String.valueOf(shareNum));
        tvActivityTime.setText(activityTime);
        tvActivityIntroduce.setText(activityIntroduce);
        tvActivityLocation.setText(activityLocation);

        // These helpers override the starting visibilities set in initShow, and each depends on
        // isMember and level computed above.
        refreshActivityClick(actJoinType, activityClaim, level);
        refreshIntroduceStatus(level, isMember, hasSignInfo);
        refreshAfficheStatus(affiche, level, isMember);
        refreshSignInfoStatus(hasSignInfo, level, isMember);

        // The sign button only appears for members whose sign state is not 1; inside the window,
        // distance decides between the active and grey look.
        if (isMember && signIn) {
            tvBtnEventSignin.setVisibility(View.VISIBLE);
            if (shouldSign) {
                LatLng signLater = new LatLng(activityItemResp.getSignAtitude(), activityItemResp.getSignLongitude());
                LatLng latLng = new LatLng(UserDataUtils.getLat(this), UserDataUtils.getLng(this));
                // calculateLineDistance returns metres: a distance of 2500 gives "立即签到", while
                // exactly 3000 or more gives "不在签到范围". The user's position here comes from
                // UserDataUtils, not from the latitude and longitude fields.
                float lineDistance = AMapUtils.calculateLineDistance(signLater, latLng);
                if (lineDistance < 3000) {
                    tvBtnEventSignin.setText("立即签到");
                    tvBtnEventSignin.setBackgroundResource(R.drawable.shape_btn_bg_theme_6);
                } else {
                    tvBtnEventSignin.setText("不在签到范围");
                    tvBtnEventSignin.setBackgroundResource(R.drawable.shape_btn_bg_gray_6);
                }
            } else {
                tvBtnEventSignin.setText("不在签到时间");
                tvBtnEventSignin.setBackgroundResource(R.drawable.shape_btn_bg_gray_6);
            }
        } else {
            tvBtnEventSignin.setVisibility(View.GONE);
        }

        // Only users at LEVEL_MANAGER or above see the delete action.
        tvRight.setVisibility(level >= OrgMemberLevelType.LEVEL_MANAGER ? View.VISIBLE : View.GONE);    //level小于2时无删除按钮
        // Any non-zero like state shows the button as selected.
        tvActivityPoint.setSelected(fabulousStatus != 0);

        // Both lists start from the same full member list; the sign-in list filters it to sign
        // state 1.
        refreshJoinMemberList(activityMembers, activityItemResp.getMenberCount());
        refreshSigninMemberList(activityMembers, activityItemResp.getMenberCount());
        refreshPublishMomentStatus(actIssueType, isMember, level, actJoinType, finished);
    }

    /**
     * Keeps only members whose sign state is 1; the title counts all of them before the list is
     * cut.
     */
    private void refreshSigninMemberList(ArrayList<ActivityMember> activityMembers, String menberCount) {
        List<ActivityMember> signinMembers = new ArrayList<>();
        for (ActivityMember activityMember : activityMembers) {
            if (activityMember.getSignState() == 1) {
                signinMembers.add(activityMember);
            }
        }
        refreshSigninTitle(signinMembers.size(), menberCount);

        // Example: 9 signed-in members exceed 7, so subList(0, 6) shows 6 avatars plus the arrow
        // footer; 7 members show all 7 and hide the footer.
        if (signinMembers.size() > 7) {
            signinMembers = signinMembers.subList(0, 6);
            mMemberFootRoot.setVisibility(View.VISIBLE);
        } else {
            mMemberFootRoot.setVisibility(View.GONE);
        }
        memberHorizontalListAdapter.setNewData(signinMembers);
    }

    private void refreshJoinMemberList(ArrayList<ActivityMember> activityMembers, String menberCount) {
        // Uses the whole list, so subList below returns a view of activityMembers, not a copy.
        List<ActivityMember> joinMembers = activityMembers;
        refreshJoinMember(joinMembers.size());

        if (joinMembers.size() > 7) {
            joinMembers = joinMembers.subList(0, 6);
            mJoinedFootRoot.setVisibility(View.VISIBLE);
        } else {
            mJoinedFootRoot.setVisibility(View.GONE);
        }
        joinedMemberHorizontalListAdapter.setNewData(joinMembers);
    }

    private void refreshSigninTitle(int members, String menberCount) {
        // Both branches use the same string resource; the second also passes menberCount as an
        // extra format argument.
        String title = StringHelper.isEmpty(menberCount) ? String.format(getString(R.string.activity_signin_members_title), String.valueOf(members)) : String.format(getString(R.string.activity_signin_members_title), String.valueOf(members), menberCount);
        // Grey styling starts at character 4 here and at 3 for the join title, so the fixed prefix
        // of each string stays in normal style.
        setGrayCountTitle(title, tvSigninInfoTitle, 4);
    }

    private void refreshJoinMember(int members) {
        String title = String.format(getString(R.string.activity_join_members_title), String.valueOf(members));
        setGrayCountTitle(title, tvJoinMembersTitle, 3);
    }

    //从specialStart开始的文字显示为灰色小号字
    private void setGrayCountTitle(String rawTitle, TextView textView, int specialStart) {
        // specialStart must not exceed the title length, or setSpan throws; example: a
        // 10-character title with specialStart 4 styles characters 4 to 9 at 0.8 size in the
        // secondary colour.
        SpannableString spannableString = new SpannableString(rawTitle);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.second_item_tv_color));
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        spannableString.setSpan(foregroundColorSpan, specialStart, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(relativeSizeSpan, specialStart, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    private void refreshIntroduceStatus(int level, boolean isMember, boolean hasSignInfo) {
        // With sign info, members no longer see the join-member area and non-members do; without
        // sign info, everyone sees it.
        if (hasSignInfo) {
            rlContainerJoinMembers.setVisibility(isMember ? View.GONE : View.VISIBLE);
        } else {

            rlContainerJoinMembers.setVisibility(View.VISIBLE);
        }

        // The introduction block is shown only to non-members.
        rlActivityIntroduce.setVisibility(isMember ? View.GONE : View.VISIBLE);

    }

    private void refreshPublishMomentStatus(int actIssueType, boolean isMember, int level, int actJoinType, boolean isEnd) {
        // Non-members get the join button but never the publish button; members get the reverse,
        // with publishing limited by actIssueType.
        if (!isMember) { //未加入活动
            // For ONLY_ORG_MEMBER activities, users below LEVEL_MEMBER cannot join directly; they
            // use the "立即申请" span from refreshActivityClick instead.
            if (actJoinType == ActiveJoinType.ONLY_ORG_MEMBER && level < OrgMemberLevelType.LEVEL_MEMBER) {
                rlRequestJoinContainer.setVisibility(View.GONE);
            } else {
                rlRequestJoinContainer.setVisibility(View.VISIBLE);
            }
            rlPublishContainer.setVisibility(View.GONE);
            // Checked last so a finished activity hides the join button whatever the branch above
            // chose.
            if (isEnd) {
                rlRequestJoinContainer.setVisibility(View.GONE);
            }
        } else {
            rlRequestJoinContainer.setVisibility(View.GONE);
            if (actIssueType == ActiveMomentType.ALL_CAN_PUBLISH) {
                rlPublishContainer.setVisibility(View.VISIBLE);
            } else if (actIssueType == ActiveMomentType.ONLY_MANAGER_PUBLISH) { //指定成员可发布

                // Under ONLY_MANAGER_PUBLISH, levels up to LEVEL_MEMBER cannot publish; only
                // higher levels see the button.
                rlPublishContainer.setVisibility(level <= OrgMemberLevelType.LEVEL_MEMBER ? View.GONE : View.VISIBLE);
            } else {
                rlPublishContainer.setVisibility(View.GONE);
            }
        }
    }


    private void refreshSignInfoStatus(boolean hasSignInfo, int level, boolean isMember) {
        // Managers see the edit button and either the sign info or the set-up block; other members
        // only see existing sign info; non-members see neither block.
        if (isMember) {
            if (level >= OrgMemberLevelType.LEVEL_MANAGER) {
                tvSigninInfoEdit.setVisibility(View.VISIBLE);
                rlContainerSigninInfo.setVisibility(hasSignInfo ? View.VISIBLE : View.GONE);
                if (hasSignInfo) {
                    llContainerSigninSet.setVisibility(View.GONE);
                } else {
                    llContainerSigninSet.setVisibility(View.VISIBLE);
                }
            } else {
                rlContainerSigninInfo.setVisibility(hasSignInfo ? View.VISIBLE : View.GONE);
                tvSigninInfoEdit.setVisibility(View.GONE);
                llContainerSigninSet.setVisibility(View.GONE);
            }
        } else {
            rlContainerSigninInfo.setVisibility(View.GONE);
            llContainerSigninSet.setVisibility(View.GONE);
        }
    }

    private void refreshAfficheStatus(boolean affiche, int level, boolean isMember) {
        // Managers always see the bulletin area, with either the text or the add button; other
        // members see the area only when a bulletin exists; non-members never see it.
        if (isMember) {
            if (level >= OrgMemberLevelType.LEVEL_MANAGER) {
                rlActivityBulletinContainer.setVisibility(View.VISIBLE);
                tvEventBulletinEdit.setVisibility(View.VISIBLE);
                if (affiche) {
                    tvBtnEventAddBulletin.setVisibility(View.GONE);
                    tvBulletinContent.setVisibility(View.VISIBLE);
                } else {
                    tvBtnEventAddBulletin.setVisibility(View.VISIBLE);
                    tvBulletinContent.setVisibility(View.GONE);
                }
            } else {
                tvBtnEventAddBulletin.setVisibility(View.GONE);
                tvBulletinContent.setVisibility(View.VISIBLE);
                tvEventBulletinEdit.setVisibility(View.GONE);
                rlActivityBulletinContainer.setVisibility(affiche ? View.VISIBLE : View.GONE);
            }

            tvEventBulletinEdit.setVisibility(level >= OrgMemberLevelType.LEVEL_MANAGER ? View.VISIBLE : View.GONE);
        } else {
            rlActivityBulletinContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void fetchMomentsSuccess(List<MomentDetailBean> moments, boolean isRefresh) {
        // A refresh replaces the data; a page load appends and calls loadMoreComplete so another
        // load can trigger.
        if (isRefresh) {
            momentsAdapter.replaceData(moments);
        } else {
            momentsAdapter.addData(moments);
            momentsAdapter.loadMoreComplete();
        }
        // A page under 10 items means no more pages: example, a page of 7 items ends loading,
        // while exactly 10 leaves load-more open for one more request.
        if (EmptyUtils.isEmpty(moments) || moments.size() < 10) {
            momentsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void deleteActivitySuccess() {
        ToastUtil.showToast("删除活动成功!");
        // Other screens learn of the deletion from DeleteActivityEvent before this page closes.
        EventBus.getDefault().post(new DeleteActivityEvent());
        this.finish();
    }

    @Override
    public void giveActivityThumbsUpSuccess(int status) {
        // Status 0 turns the like on and adds one; any other value turns it off and subtracts one.
        // The count is read back from the button text, not from the response.
        if (status == 0) {
            tvActivityPoint.setSelected(true);
            fabulousStatus = 1;
            String pointStr = tvActivityPoint.getText().toString();
            pointStr = EmptyUtils.isEmpty(pointStr) ? "0" : pointStr;
            // Example: a label of "12" becomes 13; an empty label is treated as "0", so the result
            // is 1.
            int point = Integer.valueOf(pointStr) + 1;
            tvActivityPoint.setText(String.valueOf(point));
            // Posts the new count with range and type so lists elsewhere can update the same
            // activity.
            EventBus.getDefault().post(new EventLoveEvent(actId, point, range, type));
        } else {
            tvActivityPoint.setSelected(false);
            fabulousStatus = 0;
            String pointStr = tvActivityPoint.getText().toString();
            pointStr = EmptyUtils.isEmpty(pointStr) ? "0" : pointStr;
            int point = Integer.valueOf(pointStr) - 1;
            tvActivityPoint.setText(String.valueOf(point));
            EventBus.getDefault().post(new EventLoveEvent(actId, point, range, type));
        }
    }

    @Override
    public void joinActivitySuccess() {
        ToastUtil.showToast("加入活动成功!");
        // Reloads the detail so membership and the visibility of the buttons are computed again.
        mPresenter.getActivityDetail(actId);
    }

    @Override
    public void momentThumbsUpSuccess(int position) {
        // The position is the one sent with the request; if no item is found there, nothing
        // changes.
        MomentDetailBean momentDetailBean = momentsAdapter.getItem(position);
        if (EmptyUtils.isEmpty(momentDetailBean)) {
            return;
        }
        // Sets the row to liked and adds one to its count, then redraws only that row.
        momentDetailBean.setFabulousState(1);
        int fabulousNum = momentDetailBean.getFabulousNum();
        fabulousNum++;
        momentDetailBean.setFabulousNum(fabulousNum);
        momentsAdapter.notifyItemChanged(position);
    }

    @Override
    public void followUserSuccess(String userId, int position) {
        ToastUtil.showToast("关注成功!");
        // Every moment by the followed user is set to follow status 0, not just the tapped one, so
        // the whole list is notified.
        for (MomentDetailBean momentDetailBean : momentsAdapter.getData()) {
            if (momentDetailBean.getsUserId().equalsIgnoreCase(userId)) {
                momentDetailBean.setFollowStatus(0);
            }
        }
        momentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void signinSuccess() {
        ToastUtil.showToast("签到成功!");
        mPresenter.getActivityDetail(actId);
    }

    @Override
    public void joinOrganizationSuccess() {
        ToastUtil.showToast("加入组织成功!");
        mPresenter.getActivityDetail(actId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍摄返回: 201-照片 202-视频
        if (requestCode == 224 && resultCode == RESULT_OK) {
            // The camera returns a path and a media type; 201 and 202 are the photo and video
            // codes named in the comment above.
            String mediaPath = data.getStringExtra("result_key_media_path");
            int mediaType = data.getIntExtra("result_key_media_type", 0);
            LogUtils.e("type:" + mediaType + "\npath:" + mediaPath);
            switch (mediaType) {

                case 201:
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(mediaPath);
                    turnToCreateMomentWithPhoto(photos);
                    break;
                case 202:
                    turnToCreateMomentWithVideo(mediaPath);
                    break;
                default:
                    break;
            }
        }
        //选择图片
        if (requestCode == REQUEST_SELECTE_PHOTO_CODE && resultCode == RESULT_OK) {
            // Cast to ArrayList because turnToCreateMomentWithPhoto takes one; an empty selection
            // does nothing.
            List<String> list = Matisse.obtainPathResult(data);
            if (list.size() > 0) {
                turnToCreateMomentWithPhoto((ArrayList<String>) list);
            }
        }
        //选择视频
        if (requestCode == REQUEST_SELECTE_VIDEO_CODE && resultCode == RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data);
            if (list.size() > 0) {
                File videoFile = new File(list.get(0));
                // The limit is 1024 * 1024 * 10 = 10,485,760 bytes: a 12 MB video is rejected with
                // a toast, while a 9 MB one goes on to the create screen.
                if (videoFile.length() > 1024 * 1024 * 10) {
                    ToastUtil.showToast("视频大小不得大于10Mb,请重新选择!");
                    LogUtils.e("videoFile.length()：" + videoFile.length());
                } else {
                    turnToCreateMomentWithVideo(list.get(0));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client started in initLocation.
        super.onDestroy();
        LocationServiceManager.getInstance().onDestroy();
    }

    private void turnToCreateMomentWithVideo(String mediaPath) {
        ArrayList<String> videoList = new ArrayList<>();
        videoList.add(mediaPath);
        // 202 and 201 match the video and photo type codes that the camera result uses.
        CreatePetEventActivity.goToPage(mActivity, 202, videoList);
    }

    private void turnToCreateMomentWithPhoto(ArrayList<String> list) {
        CreatePetEventActivity.goToPage(mActivity, 201, list);
    }

    private void resetNsvParamMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nsvEventDetail.getLayoutParams();
        // Sets the scroll view's bottom margin from the ws80dp dimension.
        layoutParams.bottomMargin = (int) (getResources().getDimension(R.dimen.ws80dp));
        nsvEventDetail.setLayoutParams(layoutParams);

    }

    private void showCommentDialog(String actId) {
        // Passes the comment count currently shown on the comment button.
        DialogFragmentUtils.showCommentDialog(mActivity, actId, tvActivityComment.getText().toString());
    }

    private void refreshActivityClick(int actJoinType, String activityClaim, int level) {
        // The claim text always appears; the "立即申请" link is added only when the user is below
        // LEVEL_MEMBER and the activity is ONLY_ORG_MEMBER.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(activityClaim);

        //非组织并且,活动是允许成员参加
        if (actJoinType == ActiveJoinType.ONLY_ORG_MEMBER && level < OrgMemberLevelType.LEVEL_MEMBER) {
            // The text is two spaces plus four characters, so start = end - 4 makes only the four
            // characters clickable and coloured, not the spaces.
            String claim = "  立即申请";
            builder.append(claim);
            int end = builder.length();
            int start = end - 4;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    requestJoinOrganization();
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvActivityClaim.setText(builder);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the link
            // text would not respond.
            tvActivityClaim.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // This final setText shows the builder with both spans; in the other case it shows the
        // plain claim text.
        tvActivityClaim.setText(builder);
    }

    private void requestJoinOrganization() {
        // orgJoinType 2 opens a separate request screen; every other value sends the join request
        // right away with the value 1.
        if (orgJoinType == 2) {
            RequestJoinOrgActivity.goToPage(mActivity, sOrgId);
        } else { //立即申请
            mPresenter.requestJoinOrganization(sOrgId, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoFollowedEvent(WeiBoFollowedEvent event) {
        Toast.makeText(this, "关注成功!", Toast.LENGTH_SHORT).show();
        for (MomentDetailBean momentDetailBean : momentsAdapter.getData()) {
            if (momentDetailBean.getsUserId().equalsIgnoreCase(event.getUserId())) {
                momentDetailBean.setFollowStatus(0);
            }
        }
        momentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetShareInfo(PetShareInfoResp resp) {
        // A null response does nothing, so no dialog appears.
        if (resp != null) {
            ShareDialog shareDialog = new ShareDialog();
            // Only completion records the share with code 3; error and cancel just show a toast.
            // The dialog is dismissed in every case.
            shareDialog.newInstance(resp.getTitle(), resp.getShareUrl(), resp.getContent(), resp.getImgUrl(), new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtil.showToast("分享成功");
                    mPresenter.saveUserShare(actId, 3);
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
            // Shown with the tag "1" on the support fragment manager.
            shareDialog.show(getSupportFragmentManager(), "1");
        }
    }

    @Override
    public void saveUserShareSuccess() {
        // Adds one to the number shown on the share button and posts ActivityShareEvent so other
        // lists can update it; the text must parse as an integer.
        tvActivityShare.setText(String.valueOf(Integer.parseInt(tvActivityShare.getText().toString()) + 1));
        EventBus.getDefault().post(new ActivityShareEvent(actId, true));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Views bound by ButterKnife from R.layout.activity_event_detail; the listeners and refresh
     * helpers above read them.
     */
    @BindView(R.id.iv_event_bg)
    ImageView ivEventBg;
    @BindView(R.id.tv_activity_claim)
    TextView tvActivityClaim;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_activity_location)
    TextView tvActivityLocation;
    @BindView(R.id.tv_activity_introduce)
    TextView tvActivityIntroduce;
    @BindView(R.id.tv_activity_point)
    TextView tvActivityPoint;
    @BindView(R.id.tv_activity_comment)
    TextView tvActivityComment;
    @BindView(R.id.tv_activity_share)
    TextView tvActivityShare;

    @BindView(R.id.tv_event_name)
    TextView tvEventName;
    @BindView(R.id.tv_event_master)
    TextView tvEventMaster;
    @BindView(R.id.tv_signin_time)
    TextView tvSigninTime;
    @BindView(R.id.tv_bulletin_content)
    TextView tvBulletinContent;
    @BindView(R.id.tv_event_signin)
    TextView tvEventSignin;
    @BindView(R.id.rv_signin_members)
    RecyclerView rvSigninMembers;
    @BindView(R.id.tv_publish_moment)
    TextView tvPublishMoment;
    @BindView(R.id.tv_signin_info_title)
    TextView tvSigninInfoTitle;
    @BindView(R.id.tv_signin_info_edit)
    TextView tvSigninInfoEdit;
    @BindView(R.id.tv_btn_event_signin)
    TextView tvBtnEventSignin;
    @BindView(R.id.rv_moments)
    RecyclerView rvMoments;
    @BindView(R.id.tv_event_moments)
    TextView tvEventMoments;
    @BindView(R.id.tv_event_bulletin_edit)
    TextView tvEventBulletinEdit;
    @BindView(R.id.rl_container_join_members)
    RelativeLayout rlContainerJoinMembers;
    @BindView(R.id.tv_join_members_title)
    TextView tvJoinMembersTitle;
    @BindView(R.id.rv_join_members)
    RecyclerView rvJoinMembers;
    @BindView(R.id.rl_activity_bulletin_container)
    RelativeLayout rlActivityBulletinContainer;
    @BindView(R.id.rl_container_signin_info)
    RelativeLayout rlContainerSigninInfo;
    @BindView(R.id.tv_event_set_signin_info)
    TextView tvEventSetSigninInfo;
    @BindView(R.id.tv_btn_event_add_bulletin)
    TextView tvBtnEventAddBulletin;
    @BindView(R.id.rl_request_join_container)
    RelativeLayout rlRequestJoinContainer;
    @BindView(R.id.tv_request_join)
    TextView tvRequestJoin;
    @BindView(R.id.rl_publish_container)
    RelativeLayout rlPublishContainer;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_bar_title)
    TextView barTitle;
    @BindView(R.id.fl_bar_back)
    FrameLayout barBack;
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_btn_more)
    TextView tvBtnMore;
    @BindView(R.id.nsv_event_detail)
    NestedScrollView nsvEventDetail;
    @BindView(R.id.tv_event_bulletin_title)
    TextView tvEventBulletinTitle;
    @BindView(R.id.tv_top_label)
    TextView tvTopLabel;
    @BindView(R.id.rl_activity_introduce)
    LinearLayout rlActivityIntroduce;
    @BindView(R.id.fl_bottom_buttons)
    LinearLayout flBottomButtons;
    @BindView(R.id.ll_moment_title)
    LinearLayout llMomentTitle;
    @BindView(R.id.ll_container_signin_set)
    LinearLayout llContainerSigninSet;
    @BindView(R.id.fl_bulletin_area)
    FrameLayout flBulletinArea;
}
