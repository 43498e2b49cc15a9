/*
 * Shows one pet post, with its author header, text, pictures or video, follow button and a paged
 * comment list, and lets the viewer comment, like comments, share, follow the author, delete their
 * own post and, for adoption posts, see and act on the adoption status. init reads the post id and
 * type from the intent, builds the list and its header, then asks the presenter for page 1. The
 * presenter answers through onRefresh, onLoadmore and the other view callbacks, which fill the
 * cached header views and move the comment paging state. The adapter shows the presenter's own
 * comment list, so presenter changes appear after a notify. EventBus is registered between
 * onCreate and onDestroy: applicant, adopter and push events redraw or reload the post, and
 * follow, comment, delete and share results are posted for other screens.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.activities.ApplicantInfoActivity;
import com.norlarex.chongbao.biz.adoption.activities.ApplicantListActivity;
import com.norlarex.chongbao.biz.adoption.activities.ApplyAdoptionActivity;
import com.norlarex.chongbao.biz.adoption.events.AdoptedEvent;
import com.norlarex.chongbao.biz.adoption.events.ApplicantEvent;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.dialogs.ShareDialog;
import com.norlarex.chongbao.biz.home.TrendsContonstants;
import com.norlarex.chongbao.biz.home.adapter.FindOrLostCommentAdapter;
import com.norlarex.chongbao.biz.home.data.entity.FindOrLostEntityBean;
import com.norlarex.chongbao.biz.home.data.event.WeiBoCommentEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoDeleteEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoFollowedEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoShareEvent;
import com.norlarex.chongbao.biz.home.data.resp.FindLostCommentListBean;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostDetailCommentResp;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.home.presenter.FindOrLostDetailPresenter;
import com.norlarex.chongbao.biz.home.view.IFindOrLostDetailView;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.databinding.StubItemAdoptionStatusBinding;
import com.norlarex.chongbao.event.PushIdEvent;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.data.PetImageInfo;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.lordavo.baseui.utils.ScreenUtil;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.utils.ViewHelper;
import com.norlarex.chongbao.tec.widget.CustomJiaoziVideoPlayer;
import com.norlarex.chongbao.tec.widget.WeiBoPictureView;
import com.lordavo.baseui.fragment.imp.BottomListDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 寻宠/丢宠
 */
public class FindOrLostActivity extends BaseActivity<IFindOrLostDetailView, FindOrLostDetailPresenter> implements IFindOrLostDetailView {
    /**
     * Extra keys written by goToPage and read back in initIntent.
     */
    public static final String INTENT_KEY_ADOPTION_ID = "adoptId";
    public static final String INTENT_KEY_TYPE_ID = "type";
    /**
     * Entity type that enables the adoption status block; refreshAdoptStatus compares it with the
     * loaded entity's getType, not with the type extra.
     */
    private static final int TYPE_ADOPTION = 3;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.iv_share_right)
    ImageView ivShareRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.et_pubdetails_comment_content)
    TextView etCommentContent;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    /**
     * These header views live in the inflated list header, not the activity layout, so
     * initWeiboHeader assigns them with findViewById instead of ButterKnife.
     */
    CircleImageView ivFollowAvatar;
    TextView tvFollowName;
    TextView tvLocation;
    TextView tvFollowBtn;
    TextView tvContent;
    TextView tvZan;
    WeiBoPictureView pictureView;
    CustomJiaoziVideoPlayer videoplayer;
    TextView tv_time;
    private FindOrLostCommentAdapter mCommentAdapter;

    /**
     * Built again on every tap of the more icon; a visible one is dismissed first.
     */
    private BottomListDialogFragment<TrendsContonstants> dialogFragment;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    private PopupWindow popupWindow;
    /**
     * Next comment page to request. Full reloads reset it to 1, and it advances only when a full
     * page arrives: with pageSize 10, a page of 10 moves it from 1 to 2, while a page of 7 ends
     * load-more and leaves it unchanged.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * The adapter wraps mPresenter.mAdoptInfoCommentList itself, so the presenter fills that list
     * and this class only calls notify. The header must be added before the adapter is attached,
     * and all listeners use sId and type, so initIntent has to run first.
     */
    private void initView() {
        setBarTitle("宠物动态");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        if (mCommentAdapter == null) {
            mCommentAdapter = new FindOrLostCommentAdapter(R.layout.item_adoption_detail_comment, mPresenter.mAdoptInfoCommentList);
        }
        View headerView = initWeiboHeader();
        mCommentAdapter.addHeaderView(headerView);
        mRecycleView.setAdapter(mCommentAdapter);
        mCommentAdapter.bindToRecyclerView(mRecycleView);
        mCommentAdapter.disableLoadMoreIfNotFullPage();
        // Load-more asks for the current page value and passes false as the last argument; initial
        // and post-comment loads pass true.
        mCommentAdapter.setOnLoadMoreListener(() -> mPresenter.queryFindOrLostDetailById(sId, page, pageSize, false));
        // The like listener hands the comment position and its current status to the presenter,
        // which reports back through onSoptZan.
        mCommentAdapter.setOnClickSoptZanListener((uId, position, status) -> {
            mPresenter.SoptZan(sId, uId, position, type, status);
        });
    }

    private View initWeiboHeader() {
        // Inflated without a parent. The header views and the adoption ViewStub are cached in
        // fields because onRefresh and refreshAdoptStatus fill them later.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_weibo_header_info, null);
        tvFollowName = headerView.findViewById(R.id.tv_follow_name);
        ivFollowAvatar = headerView.findViewById(R.id.iv_follow_avatar);
        tvLocation = headerView.findViewById(R.id.tv_location);
        tvFollowBtn = headerView.findViewById(R.id.tv_follow_btn);
        tvContent = headerView.findViewById(R.id.tv_content);
        pictureView = headerView.findViewById(R.id.picture_view);
        videoplayer = headerView.findViewById(R.id.videoplayer);
        tv_time = headerView.findViewById(R.id.tv_time);
        mStub = headerView.findViewById(R.id.vsb_adopt_stub);
        return headerView;
    }


    /**
     * Starting point for this screen: a post id and a type go into the intent, and initIntent
     * reads them back.
     */
    public static void goToPage(Context context, String sId, int type) {
        Intent intent = new Intent(context, FindOrLostActivity.class);
        intent.putExtra(INTENT_KEY_ADOPTION_ID, sId);
        intent.putExtra(INTENT_KEY_TYPE_ID, type);
        context.startActivity(intent);
    }


    private String sId;
    private int type;

    @Override
    protected void init() {
        // Order matters: sId and type must be read before initView wires listeners that use them
        // and before initData sends the first query.
        initIntent();
        initView();
        initData();
    }

    /**
     * Passed as the last query argument for the first load.
     */
    private boolean isFirst = true;

    private void initData() {
        // Page 1 is requested, so a later full page advances paging to 2.
        page = 1;
        mPresenter.queryFindOrLostDetailById(sId, page, pageSize, isFirst);
    }

    private void initIntent() {
        sId = getIntent().getStringExtra(INTENT_KEY_ADOPTION_ID);
        // A missing type extra defaults to -1, and a missing id finishes the activity.
        type = getIntent().getIntExtra(INTENT_KEY_TYPE_ID, -1);
        if (sId == null) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_or_lost;
    }


    @Override
    protected FindOrLostDetailPresenter createPresenter() {
        return new FindOrLostDetailPresenter();
    }

    @OnClick({R.id.iv_more, R.id.iv_share_right, R.id.tv_send_comment, R.id.tv_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share_right:
                mPresenter.getShareInfo(sId);
                break;
            case R.id.iv_more:
                // A dialog that is still showing is dismissed before a new one replaces the field,
                // so two sheets never stack. The sheet offers only DELETE.
                if (dialogFragment != null && dialogFragment.isVisible()) {
                    dialogFragment.dismiss();
                }
                dialogFragment = new BottomListDialogFragment<>();
                dialogFragment.setWrapper(TrendsContonstants::getValue);
                dialogFragment.setList(Arrays.asList(TrendsContonstants.DELETE));
                dialogFragment.setOnChoseListener((pos, data) -> {
                    switch (data) {
                        case DELETE:
                            mPresenter.deleteFindOrLostInfo(sId);
                            break;
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.tv_send_comment:
                String content = etCommentContent.getText().toString();
                if (!EmptyUtils.isEmpty(content)) {
                    // Throttles comments to one per 3000 ms. mExitTime starts at 0, so the first
                    // send passes. With a send at 10000 ms, a try at 12500 ms gives 2500 < 3000
                    // and shows the slow-down toast, while a try at 13100 ms is sent. mExitTime
                    // changes only when a comment is actually sent.
                    if (System.currentTimeMillis() - mExitTime < 3000) {
                        ToastUtil.showToast(this, "你的发言太快了,请你控制寄几");
                    } else {
                        mPresenter.sendFindOrLostCommentContent(sId, etCommentContent.getText().toString());
                        mExitTime = System.currentTimeMillis();
                    }
                } else {
                    // Empty input sends nothing and shows a prompt.
                    ToastUtil.showToast(this, "请输入评论内容");
                }
                break;
            case R.id.tv_zan:
                mPresenter.giveThumbsUp(sId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself (returns true), the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every Jiaozi player when the screen leaves the foreground, so playback does not
        // continue in the background.
        JzvdStd.releaseAllVideos();
    }

    private FindOrLostEntityBean mFindOrLostEntityBean;

    @Override
    public void onRefresh(FindOrLostEntityBean adoptionEntityBean, List<FindLostCommentListBean> commentList) {
        // Kept for the EventBus handlers, refreshAdoptStatus and the comment event, which read and
        // change this entity.
        mFindOrLostEntityBean = adoptionEntityBean;
        // The default head icon shows while loading and on failure, and the avatar is cached on
        // disk.
        RequestOptions placeholderOf = new RequestOptions().placeholder(R.drawable.sidebar_default_head_icon).error(R.drawable.sidebar_default_head_icon).placeholder(R.drawable.sidebar_default_head_icon).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).asBitmap().load(adoptionEntityBean.getHeadPicImgUrl()).apply(placeholderOf).into(ivFollowAvatar);
        String nickName = adoptionEntityBean.getNickName();
        tvFollowName.setText(nickName);
        long updateTime = adoptionEntityBean.getUpdateDate();
        // A non-positive update time falls back to the creation time, so the label always has a
        // timestamp.
        if (updateTime <= 0) {
            updateTime = adoptionEntityBean.getCreateDate();
        }
        tv_time.setText(TimeStampUtil.getFriendlyTimes(updateTime));
        ivFollowAvatar.
                setOnClickListener(v -> OthersHomePageActivity.
                        goToPage(this, adoptionEntityBean.getUserId()));
        double distance = adoptionEntityBean.getDistance();
        // A distance of -1 leaves the location label as it is. Above 1000 it shows kilometres with
        // one decimal (2560 gives "2.6km"); otherwise whole metres (850.4 gives "850m"). The city
        // goes in front only when it is not null.
        if (distance != -1) {
            if (distance > 1000) {
                DecimalFormat df = new DecimalFormat("0.0");
                String format = df.format((float) distance / 1000);
                if (adoptionEntityBean.getCity() != null) {
                    tvLocation.setText(adoptionEntityBean.getCity() + " " + adoptionEntityBean.getAddress() + "  " + format + "km");
                } else {
                    tvLocation.setText(adoptionEntityBean.getAddress() + "  " + format + "km");
                }
            } else {
                DecimalFormat df = new DecimalFormat("0");
                String format = df.format(distance);
                if (adoptionEntityBean.getCity() != null) {
                    tvLocation.setText(adoptionEntityBean.getCity() + " " + adoptionEntityBean.getAddress() + "  " + format + "m");
                } else {
                    tvLocation.setText(adoptionEntityBean.getAddress() + "  " + format + "m");
                }
            }

        }
        //图片视屏展示
        List<String> imgArry = adoptionEntityBean.getImgArry();
        // Pictures show only when there are images and no video. Otherwise the picture grid is
        // hidden, and the first video URL, if any, is set up with a thumbnail loaded from the same
        // URL and started by a simulated tap on the start button.
        if (imgArry != null && imgArry.size() > 0 && EmptyUtils.isEmpty(adoptionEntityBean.getVideoArry())) {
            ViewHelper.setGone(pictureView, false);
            ArrayList<PetImageInfo> picList = new ArrayList<>();
            for (String s : adoptionEntityBean.getImgArry()) {
                PetImageInfo info = new PetImageInfo(1, s);
                picList.add(info);
            }
            pictureView.bindViewData(picList, adoptionEntityBean.getImgArry().size());
        } else {
            ViewHelper.setGone(pictureView, true);
            List<String> videoArry = adoptionEntityBean.getVideoArry();
            if (videoArry != null && videoArry.size() > 0) {
                videoplayer.setVisibility(View.VISIBLE);
                videoplayer.setUp(videoArry.get(0), "", 0);
                Glide.with(this).asBitmap().load(videoArry.get(0)).into(videoplayer.thumbImageView);
                videoplayer.startButton.performClick();
            } else {
                videoplayer.setVisibility(View.GONE);
            }
        }
        // In this class a followStatus of 0 shows the followed label and style, and any other
        // value shows the follow label.
        if (adoptionEntityBean.getFollowStatus() == 0) {
            tvFollowBtn.setText("已关注");
            tvFollowBtn.setBackground(getResources().getDrawable(R.drawable.shape_followed_text_bg));
        } else {
            tvFollowBtn.setText("关注");
            tvFollowBtn.setBackground(getResources().getDrawable(R.drawable.shape_follow_text_bg));
        }
        tvFollowBtn.setOnClickListener(v -> {
            // The same followUser request is sent whether following or unfollowing. On success the
            // local status flips between 0 and 1 and the button is redrawn. The event is posted
            // before the flip, so its flag is true when the old status was 1, which the next
            // branch changes to followed.
            BizDataRepository.getInstance(this).followUser(new FollowUserReq(adoptionEntityBean.getUserId())).compose(RxUtil.applySchedulers()).subscribe(new HttpResultObserver<FollowRelationResp>(this) {
                @Override
                public void onNext(FollowRelationResp resp) {
                    EventBus.getDefault().post(new WeiBoFollowedEvent(adoptionEntityBean.getUserId(), adoptionEntityBean.getFollowStatus() == 1));
                    if (adoptionEntityBean.getFollowStatus() == 0) {
                        adoptionEntityBean.setFollowStatus(1);
                        Toast.makeText(FindOrLostActivity.this, "取消关注!", Toast.LENGTH_SHORT).show();
                        tvFollowBtn.setText("关注");
                        tvFollowBtn.setBackground(getResources().getDrawable(R.drawable.shape_follow_text_bg));
                    } else {
                        adoptionEntityBean.setFollowStatus(0);
                        Toast.makeText(FindOrLostActivity.this, "关注成功!", Toast.LENGTH_SHORT).show();
                        tvFollowBtn.setText("已关注");
                        tvFollowBtn.setBackground(getResources().getDrawable(R.drawable.shape_followed_text_bg));
                    }
                }
            });
        });
        String userId = UserInfoManager.getInstance().getRespLogin().getsId();
        // The author viewing their own post gets the more menu, which holds delete, instead of a
        // follow button.
        if (adoptionEntityBean.getUserId().equals(userId)) {
            tvFollowBtn.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }
        tvContent.setText(adoptionEntityBean.getContent());
        // When the comment list is empty, a placeholder view is appended after the post header.
        // The indexOfChild check stops repeated refreshes from adding it twice, and it is removed
        // once comments exist.
        if (mCommentAdapter.getData().isEmpty()) {
            if (mEmptyView == null) {
                mEmptyView = LayoutInflater.from(this).inflate(R.layout.tips_empty_comment, null);
            }
            if (mCommentAdapter.getHeaderLayout().indexOfChild(mEmptyView) == -1) {
                mCommentAdapter.addHeaderView(mEmptyView, mCommentAdapter.getHeaderLayoutCount());
            }
        } else {
            mCommentAdapter.removeHeaderView(mEmptyView);
        }
        mCommentAdapter.notifyDataSetChanged();
        // Fewer than pageSize comments on page 1 ends load-more; a full page advances page for the
        // next request.
        if (commentList.size() < pageSize) {
            mCommentAdapter.loadMoreEnd();
        } else {
            page++;
            mCommentAdapter.loadMoreComplete();
        }
        // Runs last because it reads the entity stored above, and for adoption posts it inflates
        // the status block.
        refreshAdoptStatus();
    }

    @Override
    public void onLoadmore(List<FindLostCommentListBean> resultBeans) {
        if (resultBeans != null && resultBeans.size() > 0) {
            mCommentAdapter.addData(resultBeans);
            mCommentAdapter.loadMoreComplete();
            if (resultBeans.size() < pageSize) {
                mCommentAdapter.loadMoreEnd();
            } else {
                page++;
            }
        } else {
            mCommentAdapter.loadMoreEnd();
        }

    }

    private long mExitTime = 0;
    private View mEmptyView;

    @Override
    public void onCommentSuccess(FindOrLostDetailCommentResp findOrLostDetailCommentResp) {
        // After a comment is posted, the whole post reloads from page 1 so the new comment
        // appears. The input is cleared, the keyboard is hidden and the comment event carries the
        // entity id.
        page = 1;
        mPresenter.queryFindOrLostDetailById(sId, page, pageSize, true);
        etCommentContent.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etCommentContent.getWindowToken(), 0);
        EventBus.getDefault().post(new WeiBoCommentEvent(mFindOrLostEntityBean.getId(), true));
    }

    @Override
    public void onSoptZan(int pos, int status) {
        // An incoming status of 0 (not liked before the tap) sets upvoteStatus to 1 and raises
        // the count by one. Any other status sets it to 0 and lowers the count by one. The change
        // is made on the presenter's list, which the adapter shows directly.
        if (status == 0) {
            mPresenter.mAdoptInfoCommentList.get(pos).setUpvoteStatus(1);
            int fabulousCount = mPresenter.mAdoptInfoCommentList.get(pos).getFabulousCount() + 1;
            mPresenter.mAdoptInfoCommentList.get(pos).setFabulousCount(fabulousCount);
        } else {
            mPresenter.mAdoptInfoCommentList.get(pos).setUpvoteStatus(0);
            int fabulousCount = mPresenter.mAdoptInfoCommentList.get(pos).getFabulousCount() - 1;
            mPresenter.mAdoptInfoCommentList.get(pos).setFabulousCount(fabulousCount);
        }
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteFindOrLost() {
        // Deletion is announced with the post id before the screen closes.
        EventBus.getDefault().post(new WeiBoDeleteEvent(sId, true));
        finish();
    }

    @Override
    public void onGetShareInfo(PetShareInfoResp shareInfoResp) {

        // A null response shows nothing.
        if (shareInfoResp != null) {
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.newInstance(shareInfoResp.getTitle(), shareInfoResp.getShareUrl(), shareInfoResp.getContent(), shareInfoResp.getImgUrl(), new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    //分享回调接口
                    ToastUtil.showToast("分享成功");
                    // Only completion records the share.
                    // dismissAllowingStateLoss lets the dialog close even if the callback runs
                    // after the activity state has been saved.
                    mPresenter.saveUserShare(sId, 5);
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

    @Override
    public void saveUserShareSuccess() {
        // Fires only after the presenter has recorded a share started by onGetShareInfo's
        // completion callback.
        EventBus.getDefault().post(new WeiBoShareEvent(sId, true));
    }

    @Override
    public void onGiveThumbsUp() {
        ToastUtil.showToast("点赞成功");
    }

    private void showPopupWindow(ImageView anchor) {
        // The popup is built once and reused. Its delete button deletes the post and closes the
        // popup; it is shown below the anchor, shifted left by ws36dp and down by ws5dp.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_layout_delete_pet_adoption, null);
            contentView.findViewById(R.id.tv_btn_delete_adoption).setOnClickListener(v -> {
                mPresenter.deleteFindOrLostInfo(sId);
                popupWindow.dismiss();
            });
            popupWindow = new PopupWindow(contentView,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(contentView);
            popupWindow.setFocusable(true);
        }
        int xOff = (int) (-getResources().getDimension(R.dimen.ws36dp));
        int yOff = (int) (getResources().getDimension(R.dimen.ws5dp));
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }


    /*****************************adopt status **********************************************/
    private AdoptState mAdoptState = AdoptState.STATE_MASTER_NO_APPLICATION;
    /**
     * MASTER states apply when the viewer is the post's author, and APPLICANT states apply to any
     * other viewer.
     */
    private enum AdoptState {
        STATE_MASTER_NO_APPLICATION/*未申请*/,
        STATE_MASTER_ADOPTING/*已申请*/,
        STATE_MASTER_ADOPTED/*已被领养*/,
        STATE_APPLICANT_NO_APPLICATION/*未申请*/,
        STATE_APPLICANT_ADOPTING/*已申请*/,
        STATE_APPLICANT_ADOPTED_BY_SELF/*被你领养*/,
        STATE_APPLICANT_ADOPTED/*被他人领养*/,
    }
    /**
     * Stays null until the first adoption refresh inflates the ViewStub, so it doubles as the
     * inflated-once flag.
     */
    private StubItemAdoptionStatusBinding mAdoptBinding;
    private ViewStub mStub;
    private Drawable mRightArrowDrawable;
    private Drawable mBgDrawable;

    /**
     * applyTime is the applicant count. Adopted wins first, then a count of 0 means no
     * applications, and anything else means adopting. The arrow appears in every state except
     * no-application, matching the states the click listener opens.
     */
    private void refreshMasterAdoptionStatus(boolean hasAdopted, int applyTime) {
        mAdoptBinding.tvAdoptionStatusTitle.setText(R.string.adoption_application);
        TextView statusText = mAdoptBinding.tvAdoptionStatusSubtitle;
        int statusTextId = 0;
        if (hasAdopted) {
            mAdoptState = AdoptState.STATE_MASTER_ADOPTED;
            statusTextId = R.string.adopted;
        } else if (applyTime == 0) {
            mAdoptState = AdoptState.STATE_MASTER_NO_APPLICATION;
            statusTextId = R.string.no_application;
        } else {
            mAdoptState = AdoptState.STATE_MASTER_ADOPTING;
        }
        statusText.setCompoundDrawables(null, null, mAdoptState == AdoptState.STATE_MASTER_NO_APPLICATION ? null : getRightArrowDrawable(), null);
        // Adopted and no-application show a plain black text resource; only adopting goes on to
        // build the coloured count.
        if (mAdoptState != AdoptState.STATE_MASTER_ADOPTING) {
            statusText.setText(statusTextId);
            statusText.setTextColor(Color.BLACK);
            return;
        }
        // adopting
        String applicationCountString = String.format(getString(R.string.format_application_num), applyTime);
        SpannableString applicationCountSpannable = new SpannableString(applicationCountString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FA5D5D"));
        String applyTimeString = String.valueOf(applyTime);
        String placeHolder = "+";
        int numberStart = applicationCountString.indexOf("+");
        int numberEnd = numberStart + placeHolder.length() + applyTimeString.length();
        applicationCountSpannable.setSpan(colorSpan, numberStart, numberEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        statusText.setText(applicationCountSpannable);
    }

    /**
     * Checks run in order: adopted by the viewer, adopted by someone else, viewer has applied,
     * then not applied. Only the applied state gets an arrow. Only the not-applied state gets a
     * red, button-like background with 20dp by 6dp padding. The other states reset background and
     * padding to none, so the reused view looks right when the state changes.
     */
    private void refreshOtherAdoptionStatus(boolean adoptedBySelf, boolean hasAdopted, boolean hasApplied) {
        TextView adoptionStatusTitle = mAdoptBinding.tvAdoptionStatusTitle;
        TextView adoptionStatusSubtitle = mAdoptBinding.tvAdoptionStatusSubtitle;
        Context context = adoptionStatusSubtitle.getContext();
        int title, action;
        if (adoptedBySelf) {
            mAdoptState = AdoptState.STATE_APPLICANT_ADOPTED_BY_SELF;
            title = R.string.adopted_by_you;
            action = 0;
        } else if (hasAdopted) {
            mAdoptState = AdoptState.STATE_APPLICANT_ADOPTED;
            title = R.string.adopted_by_other;
            action = 0;
        } else if (hasApplied) {
            mAdoptState = AdoptState.STATE_APPLICANT_ADOPTING;
            title = R.string.applied_for_adoption;
            action = R.string.view_application;
        } else {
            mAdoptState = AdoptState.STATE_APPLICANT_NO_APPLICATION;
            title = R.string.adoption_application;
            action = R.string.apply_for_adoption;
        }
        adoptionStatusTitle.setText(title);
        if (action != 0) {
            adoptionStatusSubtitle.setText(action);
        } else {
            adoptionStatusSubtitle.setText("");
        }

        Drawable rightDrawable = mAdoptState == AdoptState.STATE_APPLICANT_ADOPTING ? getRightArrowDrawable() : null;
        int backgroundPaddingHorizontal = 0, backgroundPaddingVertical = 0;
        Drawable backgroundAction = null;
        boolean hasActionBtn = mAdoptState == AdoptState.STATE_APPLICANT_NO_APPLICATION;
        adoptionStatusSubtitle.setCompoundDrawables(null, null, rightDrawable, null);
        adoptionStatusSubtitle.setTextColor(hasActionBtn ? Color.parseColor("#FA5D5D") : Color.BLACK);
        if (hasActionBtn) {
            backgroundPaddingHorizontal = ScreenUtil.getInstance().dip2px(20);
            backgroundPaddingVertical = ScreenUtil.getInstance().dip2px(6);
            backgroundAction = getBgDrawable();
        }
        adoptionStatusSubtitle.setBackground(backgroundAction);
        adoptionStatusSubtitle.setPadding(backgroundPaddingHorizontal, backgroundPaddingVertical, backgroundPaddingHorizontal, backgroundPaddingVertical);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscriber methods receive events
        // for the whole life of the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void notifyApplicantChanged(ApplicantEvent applicantEvent) {
        // Each applicant event adds one to the count. If the applicant is the signed-in user,
        // their apply status becomes 1, so refreshAdoptStatus shows the applied state.
        mFindOrLostEntityBean.setApplicantCount(mFindOrLostEntityBean.getApplicantCount() + 1);
        if (UserInfoManager.getInstance().getRespLogin().getsId().equals(applicantEvent.getUserId())) {
            mFindOrLostEntityBean.setApplyAdoptStatus(1);
        }
        refreshAdoptStatus();
    }

    @Subscribe
    public void notifyAdopterChanged(AdoptedEvent adoptedEvent) {
        // Storing the adopter id makes hasAdopted true on the next refresh.
        mFindOrLostEntityBean.setAdopterId(adoptedEvent.getAdopterId());
        refreshAdoptStatus();
    }


    @Subscribe
    public void notifyPushEvent(PushIdEvent event) {
        // A push for this post reloads it from page 1. Pushes for other posts, and a null id on
        // either side, are ignored.
        String id = event.getId();
        if (sId != null && id != null) {
            if (sId.equals(event.getId())) {
                page = 1;
                mPresenter.queryFindOrLostDetailById(sId, page, pageSize, false);
            } else {
                return;
            }
        } else {
            return;
        }
    }

    private void refreshAdoptStatus() {
        // Posts of any type other than adoption never inflate or touch the status block.
        if (mFindOrLostEntityBean.getType() != TYPE_ADOPTION) {
            // not adopting
            return;
        }
        // The stub can be inflated only once, so the binding is made on the first call and its
        // click listener is set a single time.
        if (mAdoptBinding == null) {
            mStub.setLayoutResource(R.layout.stub_item_adoption_status);
            View inflated = mStub.inflate();
            mAdoptBinding = DataBindingUtil.bind(inflated);
            mAdoptBinding.itemAdoptionStatusParent.setOnClickListener(new OnAdoptStateClickListener());
        }
        String adopterId = mFindOrLostEntityBean.getAdopterId();
        String masterId = mFindOrLostEntityBean.getUserId();
        String selfId = UserInfoManager.getInstance().getRespLogin().getsId();
        // A null or empty adopter id means the pet is not adopted yet.
        boolean hasAdopted = !TextUtils.isEmpty(adopterId);
        boolean isMaster = masterId.equals(selfId);
        if (isMaster) {
            boolean _hasAdopted = !TextUtils.isEmpty(mFindOrLostEntityBean.getAdopterId());
            refreshMasterAdoptionStatus(_hasAdopted, mFindOrLostEntityBean.getApplicantCount());
        } else {
            boolean hasApplied = mFindOrLostEntityBean.getApplyAdoptStatus() == 1;
            // selfId.equals(adopterId) is true only when the signed-in user is the adopter; a null
            // adopterId gives false.
            refreshOtherAdoptionStatus(selfId.equals(adopterId), hasAdopted, hasApplied);
        }
    }

    /**
     * The screen to open depends on mAdoptState at tap time. STATE_MASTER_NO_APPLICATION and both
     * adopted applicant states open nothing.
     */
    private class OnAdoptStateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent clickAction = null;
            switch (mAdoptState) {
                case STATE_MASTER_ADOPTING:
                case STATE_MASTER_ADOPTED:
                    clickAction = new Intent(FindOrLostActivity.this, ApplicantListActivity.class);
                    clickAction.putExtra("TRENDS_ID", mFindOrLostEntityBean.getId());
                    break;
                case STATE_APPLICANT_ADOPTING:
                    clickAction = new Intent(FindOrLostActivity.this, ApplicantInfoActivity.class);
                    clickAction.putExtra("SHOW_CONFIRM_BTN", false);
                    clickAction.putExtra("TRENDS_ID", mFindOrLostEntityBean.getId());
                    // The signed-in user's id goes in as the applicant, so their own application
                    // is shown.
                    clickAction.putExtra("APPLICANT_ID", UserInfoManager.getInstance().getRespLogin().getsId());
                    break;
                case STATE_APPLICANT_NO_APPLICATION:
                    clickAction = new Intent(FindOrLostActivity.this, ApplyAdoptionActivity.class);
                    clickAction.putExtra("TRENDS_ID", mFindOrLostEntityBean.getId());
                    break;
                case STATE_APPLICANT_ADOPTED:
                case STATE_APPLICANT_ADOPTED_BY_SELF:
                    break;
            }
            if (clickAction != null) {
                startActivity(clickAction);
            }
        }
    }


    /**
     * Created once and given 16dp square bounds, which setCompoundDrawables needs in order to draw
     * it.
     */
    private Drawable getRightArrowDrawable() {
        if (mRightArrowDrawable == null) {
            mRightArrowDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_arrow_right_gray);
            int width = ScreenUtil.getInstance().dip2px(16);
            mRightArrowDrawable.setBounds(0, 0, width, width);
        }
        return mRightArrowDrawable;
    }

    private Drawable getBgDrawable() {
        // Loaded on first use and then reused for the not-applied action background.
        if (mBgDrawable == null) {
            mBgDrawable = ContextCompat.getDrawable(this, R.drawable.shape_apply_for_application);
        }
        return mBgDrawable;
    }
}
