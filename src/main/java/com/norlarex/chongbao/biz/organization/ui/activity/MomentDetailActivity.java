/*
 * Shows the detail page of one moment. initData reads the moment id and a jump tag from the
 * launching Intent, and initShow asks the presenter for the details. fetchMomentDetailSuccess then
 * fills the author header, the text, either a three-column image grid or a video player, and the
 * comment list. The publish, author header, follow and share taps all go to onClick, which calls
 * the presenter; results come back through the IMomentDetailView methods, which update the views
 * in place or reload the detail. The author id is only known after a detail load, so follow,
 * profile and comment actions read the stored value from the last load.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnFabulousClickListener;
import com.norlarex.chongbao.biz.callback.OnImageClickListener;
import com.norlarex.chongbao.biz.callback.OnUserAvatarClickListener;
import com.norlarex.chongbao.biz.dialogs.ShareDialog;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.home.ui.activity.GalleryActivity;
import com.norlarex.chongbao.biz.organization.adapter.CommentsAdapter;
import com.norlarex.chongbao.biz.organization.adapter.GridImageAdapter;
import com.norlarex.chongbao.biz.organization.data.event.MomentCommentPublishEvent;
import com.norlarex.chongbao.biz.organization.data.resp.CommentDetailBean;
import com.norlarex.chongbao.biz.organization.data.resp.MomentDetailBean;
import com.norlarex.chongbao.biz.organization.presenter.MomentDetailPresenter;
import com.norlarex.chongbao.biz.organization.view.IMomentDetailView;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/******
 * 动态详情页
 */
public class MomentDetailActivity extends BaseActivity<IMomentDetailView, MomentDetailPresenter> implements IMomentDetailView, View.OnClickListener {

    /**
     * 动态ID
     */
    public static final String INTENT_KEY_MOMENT_ID = "intent_key_moment_id";
    /**
     * 动态跳转标识
     */
    public static final String INTENT_KEY_ACTIVITY_URL = "intent_key_activity_url";

    /**
     * 动态ID
     */
    private String momentId;
    /**
     * 动态跳转标识
     */
    private String activityUrl;

    /**
     * 用户Id
     */
    private String userId;

    /**
     * Holds the rendered comments; the positions given to the thumbs-up and item callbacks index
     * into this adapter's data.
     */
    private CommentsAdapter commentsAdapter;
    /**
     * Its data list is also the picture list handed to GalleryActivity, so the grid and the
     * gallery always show the same URLs in the same order.
     */
    private GridImageAdapter gridImageAdapter;

    /**
     * Stores both extras under the public keys; an activityUrl that EmptyUtils reports empty is
     * turned into "" later by initData.
     */
    public static void goToPage(Context context, String momentId, String activityUrl) {
        Intent intent = new Intent(context, MomentDetailActivity.class);
        intent.putExtra(INTENT_KEY_MOMENT_ID, momentId);
        intent.putExtra(INTENT_KEY_ACTIVITY_URL, activityUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moment_detail;
    }

    @Override
    protected MomentDetailPresenter createPresenter() {
        return new MomentDetailPresenter();
    }

    /**
     * Order matters: initData must set momentId before initShow requests it, and initRecycler must
     * create both adapters before any detail result can call replaceData on them.
     */
    @Override
    protected void init() {
        initData();
        initRecycler();
        initListener();
        initShow();
    }

    /**
     * The title is set even without an id; with no momentId nothing is requested and the page
     * keeps its empty views.
     */
    private void initShow() {
        setBarTitle("动态详情");
        if (EmptyUtils.isEmpty(momentId)) {
            return;
        }
        mPresenter.fetchMomentDetail(momentId);
    }

    private void initRecycler() {
        gridImageAdapter = new GridImageAdapter(new ArrayList<>());
        // Three equal columns, filled row by row, so 7 images lay out as rows of 3, 3 and 1.
        rvImages.setLayoutManager(new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false));
        rvImages.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnImageClickListener(new OnImageClickListener() {
            @Override
            public void imageClick(int position) {
                // Passes the adapter's own data list plus the tapped position, which the gallery
                // receives as its starting picture index.
                ArrayList<String> pictures = (ArrayList<String>) gridImageAdapter.getData();
                Intent intent = new Intent(mActivity, GalleryActivity.class);
                intent.putStringArrayListExtra("pictures", pictures);
                intent.putExtra("pictureIndex", position);
                mActivity.startActivity(intent);
            }
        });

        commentsAdapter = new CommentsAdapter(new ArrayList<>());
        rvComments.addItemDecoration(new DefaultItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(commentsAdapter);
        commentsAdapter.setOnFabulousClickListener(new OnFabulousClickListener() {
            @Override
            public void fabulousClick(int position) {
                // The row position is sent along so that thumbsUpSuccess can update that same row
                // without reloading.
                String commentId = commentsAdapter.getItem(position).getsId();
                String commentUserId = commentsAdapter.getItem(position).getSuserId();
                mPresenter.giveCommentThumbsUp(commentId, commentUserId, position);
            }
        });
        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String commentUserId = commentsAdapter.getItem(position).getSuserId();
                // Comments without an author id are not clickable; the tap is ignored instead of
                // opening an empty profile.
                if (EmptyUtils.isEmpty(commentUserId)) {
                    return;
                }
                OthersHomePageActivity.goToPage(mActivity, commentUserId);
            }
        });
        commentsAdapter.setOnUserAvatarClickListener(new OnUserAvatarClickListener() {
            @Override
            public void avatarClick(String userId) {
                OthersHomePageActivity.goToPage(mActivity, userId);
            }
        });
        /* 设置空布局 */
        View commonEmptyView = EmptyViewUtils.getCommonEmptyView(mActivity);
        // The shared empty view is shown while the comment list has no items, including before the
        // first load.
        commentsAdapter.setEmptyView(commonEmptyView);
        //将默认itemAnimator的变化动画时间设置为0
        rvComments.getItemAnimator().setChangeDuration(0);
    }

    /**
     * All four views share onClick, which tells them apart by view id.
     */
    private void initListener() {
        tvPublish.setOnClickListener(this);
        rlPersonInfo.setOnClickListener(this);
        tvFollowBtn.setOnClickListener(this);
        ivShareRight.setOnClickListener(this);
    }

    private void initData() {
        momentId = getIntent().getStringExtra(INTENT_KEY_MOMENT_ID);
        activityUrl = getIntent().getStringExtra(INTENT_KEY_ACTIVITY_URL);
        // A missing or empty jump tag is stored as "", so addMomentComment always receives a
        // string.
        activityUrl = EmptyUtils.isEmpty(activityUrl) ? "" : activityUrl;
    }

    @Override
    public void fetchMomentDetailSuccess(MomentDetailBean momentDetailBean) {
        // The author id is kept for following, opening the author page and publishing comments; it
        // stays null until the first successful load.
        userId = momentDetailBean.getsUserId();

        // Missing text falls back to labels: name and content show "未知", address shows "未知地点", and
        // missing image or comment lists become empty lists.
        String userName = EmptyUtils.isEmpty(momentDetailBean.getUserName()) ? "未知" : momentDetailBean.getUserName();
        String avatarUrl = EmptyUtils.isEmpty(momentDetailBean.getIconUrl()) ? "" : momentDetailBean.getIconUrl();
        String content = EmptyUtils.isEmpty(momentDetailBean.getContent()) ? "未知" : momentDetailBean.getContent();
        List<String> imgUrls = EmptyUtils.isEmpty(momentDetailBean.getImgUrl()) ? new ArrayList<>() : momentDetailBean.getImgUrl();
        String videoUrl = EmptyUtils.isEmpty(momentDetailBean.getVideoUrl()) ? "" : momentDetailBean.getVideoUrl();
        String address = EmptyUtils.isEmpty(momentDetailBean.getAddress()) ? "未知地点" : momentDetailBean.getAddress();
        List<CommentDetailBean> comment = momentDetailBean.getComments();
        comment = EmptyUtils.isEmpty(comment) ? new ArrayList<>() : comment;

        //关注状态
        int followStatus = momentDetailBean.getFollowStatus();

        //创建动态时间戳
        long createTime = momentDetailBean.getCreateTime();

        // followStatus 0 hides the follow button; any other value, for example 1, shows it.
        tvFollowBtn.setVisibility(followStatus == 0 ? View.GONE : View.VISIBLE);

        //显示头像
        Glide.with(mActivity).load(avatarUrl)
                .apply(ImageUtils.getGlideOptionsAvatar())
                .into(ivFollowAvatar);
        //显示用户名
        tvFollowName.setText(userName);
        //显示动态创建时间与地点
        tvFollowLocation.setText(TimeStampUtil.getFriendlyTimes(createTime) + "·" + address);
        //显示动态内容
        tvContent.setText(content);
        //显示评论列表
        commentsAdapter.replaceData(comment);
        //显示图片列表，没有图片时显示视频
        if (imgUrls.size() > 0) {
            // Images take priority: when at least one URL exists the grid is filled and the video
            // branch is skipped even if a video URL is present.
            gridImageAdapter.replaceData(imgUrls);
        } else if (!EmptyUtils.isEmpty(videoUrl)) {
            // The player is only revealed here, when the moment has no images but has a video URL.
            jcVideoPlayer.setVisibility(View.VISIBLE);

            //设置视频宽高比例
            jcVideoPlayer.widthRatio = 9;//宽比例
            // Together with widthRatio 9 this gives the player a 9:13 width-to-height shape.
            jcVideoPlayer.heightRatio = 13;

            // 参数依次为视频地址、标题、播放器模式
            jcVideoPlayer.setUp(videoUrl, "", 1);
            // Loads videoUrl as a bitmap into the player's thumbnail view, so a still image shows
            // before playback.
            Glide.with(mActivity).asBitmap()
                    .load(videoUrl).into(jcVideoPlayer.thumbImageView);
        }

    }

    @Override
    public void publishMomentSuccess() {
        // After a successful comment the input is cleared and the full detail is fetched again to
        // show the new comment. The event is then posted so other subscribers can react.
        ToastUtil.showToast("发表评论成功!");
        etComment.setText("");
        mPresenter.fetchMomentDetail(momentId);
        EventBus.getDefault().post(new MomentCommentPublishEvent());
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.tv_publish:
                //发表评论
                publishMoment();
                break;
            case R.id.rl_person_info:
                //跳转到他人主页
                turnOtherHomePage();
                break;
            case R.id.tv_follow_btn:
                //关注他
                followUser();
                break;
            case R.id.iv_share_right:
                //分享
                mPresenter.getShareInfo(momentId);
                break;
            default:
                break;
        }
    }

    /**
     * 关注他
     */
    private void followUser() {
        // Before a detail load has set userId there is no one to follow, so the tap does nothing.
        if (EmptyUtils.isEmpty(userId)) {
            return;
        }
        mPresenter.followUser(userId);
    }

    /**
     * 跳转到他人主页
     */
    private void turnOtherHomePage() {
        // Opens the author's page using the id from the last detail load.
        OthersHomePageActivity.goToPage(mActivity, userId);
    }

    /**
     * 发表评论
     */
    private void publishMoment() {
        // Reads the raw input text; text that EmptyUtils reports empty only shows a toast and
        // sends nothing.
        String commentStr = etComment.getEditableText().toString();
        if (EmptyUtils.isEmpty(commentStr)) {
            ToastUtil.showToast("请输入一些评论内容!");
            return;
        }
        // Sends the moment id, the normalized jump tag, the comment text and the author id from
        // the last detail load.
        mPresenter.addMomentComment(momentId, activityUrl, commentStr, userId);
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first; when it reports true the page stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player when the page leaves the foreground, so playback does not
        // continue in the background.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void thumbsUpSuccess(int position) {
        // Updates the row locally instead of refetching, for example a count of 4 becomes 5 and
        // the state becomes 1.
        CommentDetailBean item = commentsAdapter.getItem(position);
        // getItem can yield null for a position outside the current data, for example after a
        // reload shortened the list.
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        item.setCountNum(item.getCountNum() + 1);
        item.setFabulousState(1);
        commentsAdapter.notifyItemChanged(position);
    }

    @Override
    public void followUserSuccess() {
        // Hides the button just as followStatus 0 would on the next load.
        tvFollowBtn.setVisibility(View.GONE);
        ToastUtil.showToast("关注成功！");
    }

    @Override
    public void onGetShareInfo(PetShareInfoResp shareInfo) {
        // A null result shows no dialog and no message.
        if (shareInfo != null) {
            final ShareDialog shareDialog = new ShareDialog();
            // Every share outcome shows a toast and closes the dialog; dismissAllowingStateLoss
            // still works after the activity state was saved.
            shareDialog.newInstance(shareInfo.getTitle(), shareInfo.getShareUrl(), shareInfo.getContent(), shareInfo.getImgUrl(), new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtil.showToast("分享成功");
                    shareDialog.dismissAllowingStateLoss();
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtil.showToast("分享失败");
                    shareDialog.dismissAllowingStateLoss();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtil.showToast("分享取消");
                    shareDialog.dismissAllowingStateLoss();
                }
            });
            // The dialog is added under the fragment tag "1".
            shareDialog.show(getSupportFragmentManager(), "1");
        }
    }

    /******************************************控件***************************************************/
    Toolbar toolbar;
    /**
     * These view fields, together with toolbar above, are assigned by
     * MomentDetailActivity_ViewBinding's constructor and set back to null by its unbind, so they
     * may only be used between those two calls.
     */
    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    EditText etComment;
    TextView tvPublish;
    LinearLayout llEditComment;
    CircleImageView ivFollowAvatar;
    TextView tvFollowName;
    TextView tvFollowLocation;
    TextView tvFollowBtn;
    RelativeLayout rlPersonInfo;
    TextView tvContent;
    RecyclerView rvImages;
    JzvdStd jcVideoPlayer;
    LinearLayout llMomentDetail;
    TextView tvCommentsTitle;
    RecyclerView rvComments;
    RelativeLayout rlCommentsContainer;
    NestedScrollView nsvMoments;
    ImageView ivShareRight;
}
