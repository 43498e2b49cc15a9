/*
 * Shows one adoption post as a header (author, location, pictures or video, follow state, text)
 * above a paged list of comments. init reads the post id, builds the list with that header, and
 * asks the presenter for page 1. The presenter answers through onRefresh for a first page and
 * onLoadmore for later pages; both share the page counter with the adapter's load-more listener.
 * Clicks go through onViewClicked to presenter actions for liking, sharing, commenting and
 * deleting, and successful actions post EventBus events. onSoptZan edits the presenter's
 * mAdoptInfoCommentList, the same list handed to the adapter's constructor, and then refreshes the
 * adapter.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.dialogs.ShareDialog;
import com.norlarex.chongbao.biz.home.adapter.AdoptionCommentAdapter;
import com.norlarex.chongbao.biz.home.data.event.WeiBoCommentEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoDeleteEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoFollowedEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoShareEvent;
import com.norlarex.chongbao.biz.home.data.resp.AdoptInfo;
import com.norlarex.chongbao.biz.home.data.resp.AdoptInfoCommentListBean;
import com.norlarex.chongbao.biz.home.data.resp.PetDetailCommentResp;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.home.presenter.AdoptionDetailPresenter;
import com.norlarex.chongbao.biz.home.view.IAdoptionDetailView;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.data.PetImageInfo;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.utils.ViewHelper;
import com.norlarex.chongbao.tec.widget.CustomJiaoziVideoPlayer;
import com.norlarex.chongbao.tec.widget.WeiBoPictureView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 领养详情页
 */
public class AdoptionDetailActivity extends BaseActivity<IAdoptionDetailView, AdoptionDetailPresenter> implements IAdoptionDetailView {

    @BindView(R.id.barTitle)
    TextView            barTitle;
    /**
     * 更多
     */
    @BindView(R.id.iv_more)
    ImageView           ivMore;
    /**
     * 评论集合
     */
    @BindView(R.id.rv_comments)
    RecyclerView        mRecycleView;
    /**
     * 发送评论
     */
    @BindView(R.id.tv_send_comment)
    TextView            tvSendComment;
    /**
     * 评论内容编辑
     */
    @BindView(R.id.et_comment_content)
    TextView            etCommentContent;
    /**
     * 分享按钮
     */
    @BindView(R.id.iv_share_right)
    ImageView           ivShareRight;
    @BindView(R.id.tv_zan)
    TextView            tvZan;//点赞按钮
    /**
     * IntentKey : 领养信息的Id
     */
    private static final String INTENT_KEY_ADOPTION_ID = "adoptId";
    /**
     * 领养信息Id
     */
    private String              adoptId;
    /**
     * Created once in initView over the presenter's comment list; its header view holds the post
     * details filled by onRefresh.
     */
    private AdoptionCommentAdapter mCommentAdapter;
    /**
     * Next comment page to request. It starts at 1, is reset to 1 before every full reload, and is
     * incremented only after a page of 10 or more comments. For example, a first page of 10 moves
     * it to 2, so the next load-more asks for page 2; a later page of 4 ends loading and leaves it
     * unchanged.
     */
    private int                    page        = 1;
    /**
     * Built on the first tap of the more button and reused after that.
     */
    private PopupWindow popupWindow;
    /**
     * Passed as the third argument of the initial query; no code in this class changes it.
     */
    private boolean     isFirst     = true;

    /**
     * 微博头部视图
     */
    private CircleImageView      ivFollowAvatar;//备注或用户的头像
    private TextView             tvFollowName;//备注或用户的名字
    private TextView             tvFollowBtn;//关注按钮
    private TextView             tvLocation;//位置
    private WeiBoPictureView     pictureView;//微博头部图片
    private TextView             tvContent;//微博头部显示说说
    /**
     * The header shows either pictureView or this player, never both at once; onRefresh makes the
     * choice.
     */
    private CustomJiaoziVideoPlayer videoplayer;//微博头部显示视频
    /**
     * Opens the detail screen for one post; the id travels as an intent extra that initIntent
     * reads back.
     */
    public static void goToPage(Context context, String adoptId) {
        final Intent intent = new Intent(context, AdoptionDetailActivity.class);
        intent.putExtra(INTENT_KEY_ADOPTION_ID, adoptId);
        context.startActivity(intent);
    }

    /**
     * Order matters: the id must be read before initData queries with it, and the adapter and
     * header views must exist before the presenter's callbacks touch them.
     */
    @Override
    protected void init() {
        initIntent();
        initView();
        initData();
    }

    private void initIntent() {
        adoptId = getIntent().getStringExtra(INTENT_KEY_ADOPTION_ID);
        // With no id there is no post to show, so the screen is closed.
        if (adoptId == null) {
            finish();
        }
    }

    private void initView() {
        setBarTitle("宠物领养");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setInitialPrefetchItemCount(8);
        mRecycleView.setLayoutManager(linearLayoutManager);
        if (mCommentAdapter == null) {
            // The adapter gets the presenter's own list, so its rows come from the data the
            // presenter holds.
            mCommentAdapter = new AdoptionCommentAdapter(R.layout.item_adoption_detail_comment, mPresenter.mAdoptInfoCommentList);
        }
        // The header is added before the adapter is attached; initWeiboHeader also assigns the
        // header view fields that onRefresh later fills.
        mCommentAdapter.addHeaderView(initWeiboHeader());
        mRecycleView.setAdapter(mCommentAdapter);
        mCommentAdapter.bindToRecyclerView(mRecycleView);
        // This stops load-more from firing while the rows don't fill the screen.
        mCommentAdapter.disableLoadMoreIfNotFullPage();
        mCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page already points at the next page here, because onRefresh and onLoadmore
                // advance it after each full page.
                mPresenter.queryAdoptDetailById(adoptId, page, false);
            }
        });

        mCommentAdapter.setOnClickSoptZanListener(new AdoptionCommentAdapter.OnClickSoptZanListener() {
            @Override
            public void onClickZan(String commentId, int position) {
                // The row position is passed along so the result can later be applied to that
                // comment.
                mPresenter.SoptZan(adoptId, commentId, position);
            }
        });
    }

    /**
     * 头部微博
     */
    private View initWeiboHeader() {
        // The header is inflated without a parent; the adapter places it in the list.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_weibo_header_info, null);
        tvFollowName = headerView.findViewById(R.id.tv_follow_name);//备注或用户的名字
        ivFollowAvatar = headerView.findViewById(R.id.iv_follow_avatar);//备注或用户的头像
        tvLocation = headerView.findViewById(R.id.tv_location);//备注或用户的地址
        tvFollowBtn = headerView.findViewById(R.id.tv_follow_btn);//关注按钮
        tvContent = headerView.findViewById(R.id.tv_content);//微博显示文本
        pictureView = headerView.findViewById(R.id.picture_view);//微博显示图片
        videoplayer = headerView.findViewById(R.id.videoplayer);//微博显示视频
        return headerView;
    }

    /**
     * Always starts again from page 1.
     */
    private void initData() {
        page = 1;
        mPresenter.queryAdoptDetailById(adoptId, page, isFirst);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adoption_detail;
    }

    @Override
    protected AdoptionDetailPresenter createPresenter() {
        return new AdoptionDetailPresenter();
    }

    /**
     * The binding class wires these four views to this method through debouncing click listeners.
     */
    @OnClick({R.id.iv_more, R.id.iv_share_right, R.id.tv_send_comment, R.id.tv_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more://更多-删除
                showPopupWindow(ivMore);
                break;
            case R.id.tv_zan://点赞
                mPresenter.giveThumbsUp(adoptId);
                break;
            case R.id.iv_share_right://分享
                mPresenter.getShareInfo(adoptId);
                break;
            case R.id.tv_send_comment://发布
                if (!EmptyUtils.isEmpty(etCommentContent.getText().toString())) {
                    //点击过快
                    if (System.currentTimeMillis() - mExitTime < 3000) {
                        ToastUtil.showToast(this, "你的发言太快了,请你控制寄几");
                        return;
                    }
                    mPresenter.sendCommentContent(adoptId, etCommentContent.getText().toString());
                    // The time is recorded when the request is sent, not when it succeeds.
                    mExitTime = System.currentTimeMillis();
                } else {
                    ToastUtil.showToast(this, "请输入评论内容");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the back press itself, for example to
        // leave fullscreen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases video playback when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * 刷新领养详情数据
     */
    @Override
    public void onRefresh(AdoptInfo detailResp, List<AdoptInfoCommentListBean> list) {
        // A null detail is treated as a failed request. The load-more state is completed so the
        // list does not stay in loading, and the method stops before touching the header.
        if (detailResp == null) {
            mCommentAdapter.loadMoreComplete();
            ToastUtil.showToast("数据请求失败");
            return;
        }
        //展示用户头像和名字
        final RequestOptions options = new RequestOptions().placeholder(R.drawable.sidebar_default_head_icon)
                .error(R.drawable.sidebar_default_head_icon)
                .placeholder(R.drawable.sidebar_default_head_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        // The avatar is loaded only when a URL is present; the placeholder and error drawables
        // cover slow or failed loads.
        if (detailResp.getHeadPicImgUrl() != null) {
            Glide.with(this).asBitmap().load(detailResp.getHeadPicImgUrl()).apply(options).into(ivFollowAvatar);
        }
        tvFollowName.setText(detailResp.getNickName());
        ivFollowAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the avatar opens the author's home page using the author's user id.
                OthersHomePageActivity.goToPage(AdoptionDetailActivity.this, detailResp.getUserId());
            }
        });
        // A distance of -1.0 means none is known, and the location text is then left as it is.
        // Above 1000 the value is shown in km with one decimal, so 1500 becomes "1.5km". Otherwise
        // it is shown in whole meters, so 850 becomes "850m" and exactly 1000 becomes "1000m".
        double distance = detailResp.getDistance();
        if (distance != -1.0) {
            if (distance > 1000) {
                String location = new DecimalFormat("0.0").format(((float) distance / 1000));
                // The city goes in front of the address only when it is not null.
                if (detailResp.getCity() != null) {
                    tvLocation.setText(detailResp.getCity() + " " + detailResp.getAddress() + "  " + location + "km");
                } else {
                    tvLocation.setText(detailResp.getAddress() + "  " + location + "km");
                }
            } else {
                String location = new DecimalFormat("0").format(distance);
                if (detailResp.getCity() != null) {
                    tvLocation.setText(detailResp.getCity() + " " + detailResp.getAddress() + "  " + location + "m");
                } else {
                    tvLocation.setText(detailResp.getAddress() + "  " + location + "m");
                }
            }
        }
        //展示图片和视频
        if (detailResp.getImgArry() != null && detailResp.getImgArry().size() > 0) {
            ViewHelper.setGone(pictureView, false);
            // Each image URL is wrapped in a PetImageInfo for the picture view, and the count is
            // passed alongside.
            ArrayList<PetImageInfo> pictures = new ArrayList<>();
            for (String url : detailResp.getImgArry()) {
                pictures.add(new PetImageInfo(1, url));
            }
            pictureView.bindViewData(pictures, detailResp.getImgArry().size());
        } else {
            ViewHelper.setGone(pictureView, true);
            //展示视频
            if (detailResp.getVideoArry() != null && detailResp.getVideoArry().size() > 0) {
                videoplayer.setVisibility(View.VISIBLE);
                // Only the first video is used. Its thumbnail is loaded from the video URL itself,
                // and the start button is clicked so playback begins right away.
                videoplayer.setUp(detailResp.getVideoArry().get(0), "", 0);
                Glide.with(this).asBitmap().load(detailResp.getVideoArry().get(0)).into(videoplayer.thumbImageView);
                videoplayer.startButton.performClick();
            } else {
                videoplayer.setVisibility(View.GONE);
            }
        }
        //展示关注状态
        if (detailResp.getFollowStatus() == 0) {
            tvFollowBtn.setText("已关注");
            tvFollowBtn.setBackground(getResources().getDrawable(R.drawable.shape_followed_text_bg));
        } else {
            tvFollowBtn.setText("关注");
            tvFollowBtn.setBackground(getResources().getDrawable(R.drawable.shape_follow_text_bg));
        }
        tvFollowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same followUser request serves both follow and unfollow. On success the
                // local status flips between 0 and 1, and the button and toast match the new
                // state.
                BizDataRepository.getInstance(AdoptionDetailActivity.this)
                        .followUser(new FollowUserReq(detailResp.getUserId()))
                        .compose(RxUtil.applySchedulers())
                        .subscribe(new HttpResultObserver<FollowRelationResp>(AdoptionDetailActivity.this) {
                            @Override
                            public void onNext(FollowRelationResp followRelationResp) {
                                EventBus.getDefault().post(new WeiBoFollowedEvent(detailResp.getUserId(), true));
                                if (detailResp.getFollowStatus() == 0) {
                                    detailResp.setFollowStatus(1);
                                    Toast.makeText(AdoptionDetailActivity.this, "取消关注!", Toast.LENGTH_SHORT).show();
                                    tvFollowBtn.setText("关注");
                                    tvFollowBtn.setBackground(getResources().getDrawable(R.drawable.shape_follow_text_bg));
                                } else {
                                    detailResp.setFollowStatus(0);
                                    Toast.makeText(AdoptionDetailActivity.this, "关注成功!", Toast.LENGTH_SHORT).show();
                                    tvFollowBtn.setText("已关注");
                                    tvFollowBtn.setBackground(getResources().getDrawable(R.drawable.shape_followed_text_bg));
                                }
                            }
                        });
            }
        });
        //判断微博是否属于自己
        String myId = UserInfoManager.getInstance().getRespLogin().getsId();//登录人的信息
        // On the user's own post the follow button is hidden and the more menu, which offers
        // delete, is shown. On other posts the menu is hidden.
        if (detailResp.getUserId().equals(myId)) {
            tvFollowBtn.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }
        //显示说说
        tvContent.setText(detailResp.getContent());
        // Redraws the header and the comment rows from the current list.
        mCommentAdapter.notifyDataSetChanged();
        // A page holds up to 10 comments. Fewer than 10 means there are no more pages; otherwise
        // page advances so the next load-more fetches the following page.
        if (list.size() < 10) {
            mCommentAdapter.loadMoreEnd();
        } else {
            page++;
            mCommentAdapter.loadMoreComplete();
        }
    }

    /**
     * 领养详情评论加载更多
     */
    @Override
    public void onLoadmore(List<AdoptInfoCommentListBean> list) {
        // Null or empty results end loading. Otherwise the comments are appended, and a short page
        // also ends loading. For example, 7 comments are added and loading stops; 10 comments are
        // added and page advances.
        if (list != null && list.size() > 0) {
            mCommentAdapter.addData(list);
            mCommentAdapter.loadMoreComplete();
            if (list.size() < 10) {
                mCommentAdapter.loadMoreEnd();
            } else {
                page++;
            }
        } else {
            mCommentAdapter.loadMoreEnd();
        }
    }

    /**
     * 评论发表成功
     */
    @Override
    public void onCommentSuccess(PetDetailCommentResp resp) {
        // The list is reloaded from page 1 so the new comment appears. The input is then cleared,
        // the keyboard is hidden, and other screens are told about the comment.
        page = 1;
        mPresenter.queryAdoptDetailById(adoptId, page, true);
        etCommentContent.setText("");
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etCommentContent.getWindowToken(), 0);
        EventBus.getDefault().post(new WeiBoCommentEvent(adoptId, true));
    }

    /**
     * 点赞某个评论回调
     */
    @Override
    public void onSoptZan(int position) {
        // The like is applied locally without a refetch: the comment's status is set to 0 and its
        // count goes up by one, so 4 becomes 5.
        mPresenter.mAdoptInfoCommentList.get(position).setUpvoteStatus(0);
        int count = mPresenter.mAdoptInfoCommentList.get(position).getFabulousCount() + 1;
        mPresenter.mAdoptInfoCommentList.get(position).setFabulousCount(count);
        mCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Time in milliseconds of the last comment send, read by the throttle in onViewClicked.
     */
    private long mExitTime = 0;
    @Override
    public void onDeleteAdoption() {
        // Other screens are told about the deletion before this screen closes.
        EventBus.getDefault().post(new WeiBoDeleteEvent(adoptId,true));
        finish();
    }

    @Override
    public void onGetShareInfo(PetShareInfoResp petShareInfoResp) {
        if(petShareInfoResp!=null){
            ShareDialog shareDialog = new ShareDialog();
            // Only a successful share records the share with the presenter; success, error and
            // cancel all dismiss the dialog.
            shareDialog.newInstance(petShareInfoResp.getTitle(),petShareInfoResp.getShareUrl(),petShareInfoResp.getContent(),petShareInfoResp.getImgUrl(), new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtil.showToast("分享成功");
                    mPresenter.saveUserShare(adoptId,1);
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
            shareDialog.show(getSupportFragmentManager(),"1");
        }
    }

    @Override
    public void saveUserShareSuccess() {
        // Tells other screens about the share once the presenter has saved it.
        EventBus.getDefault().post(new WeiBoShareEvent(adoptId,true));
    }

    private void showPopupWindow(ImageView view) {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_layout_delete_pet_adoption, null);
            // The delete request goes to the presenter and the popup closes; onDeleteAdoption
            // handles a successful deletion.
            contentView.findViewById(R.id.tv_btn_delete_adoption).setOnClickListener(v -> {
                //删除领养记录
                mPresenter.deleteAdoptionInfo(adoptId);
                popupWindow.dismiss();
            });
            // The popup is created focusable, so it takes input focus while it is shown.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(contentView);
            popupWindow.setFocusable(true);
        }
        // The negative x offset shifts the popup left of the anchor by ws36dp, and the y offset
        // drops it ws5dp below the anchor.
        int width = (int) -getResources().getDimension(R.dimen.ws36dp);
        int height = (int) getResources().getDimension(R.dimen.ws5dp);
        popupWindow.showAsDropDown(view, width, height);
    }

    /**
     * 点赞成功
     */
    @Override
    public void onGiveThumbsUp() {
        // Only confirms the like with a toast; no view on this screen changes here.
        ToastUtil.showToast("点赞成功");
    }
}
