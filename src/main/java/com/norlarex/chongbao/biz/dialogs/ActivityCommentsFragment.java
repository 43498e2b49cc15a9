/*
 * Bottom dialog that lists an activity's comments, lets the user post a new comment and lets the
 * user like existing ones. The fragment sends its load, add and thumbs-up requests to
 * CommentsPresenter and gets results back through the ICommentsView callbacks, which update the
 * adapter and the title. The arguments hold the activity id and a starting comment count, and init
 * reads them before it builds the list and asks for the first load. After a successful post it
 * sends two EventBus events: one that its own subscriber answers by reloading the list, and one
 * that carries the activity id and the new count.
 */
package com.norlarex.chongbao.biz.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnFabulousClickListener;
import com.norlarex.chongbao.biz.callback.OnUserAvatarClickListener;
import com.norlarex.chongbao.biz.dialogs.presenter.CommentsPresenter;
import com.norlarex.chongbao.biz.dialogs.view.ICommentsView;
import com.norlarex.chongbao.biz.organization.adapter.CommentsAdapter;
import com.norlarex.chongbao.biz.organization.data.event.EventCommentEvent;
import com.norlarex.chongbao.biz.organization.data.event.PublishActivityCommentEvent;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.biz.organization.data.resp.CommentDetailBean;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseDialogFragment;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.lordavo.baseui.utils.ScreenUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCommentsFragment extends BaseDialogFragment<ICommentsView, CommentsPresenter> implements ICommentsView, View.OnClickListener {


    /**
     * Keys for the arguments; the count is stored as a String and turned into an int in initData.
     */
    private static final String BUNDLE_KEY_ACTID = "bundle_key_actid";
    private static final String COMMENT_NUMBER = "comment_number";

    TextView tvCommentTitle;
    EditText etCommentContent;
    TextView tvCommentPublish;
    LinearLayout llCommentContainer;
    RecyclerView rvComments;

    /**
     * Empty until initData reads the arguments; with no arguments, loads and posts use this empty
     * id.
     */
    private String actId = "";
    /**
     * Local comment count, set from the arguments and afterwards only increased here after a
     * successful post; it is never reset from the size of the loaded list.
     */
    private int mCommentNum;
    private CommentsAdapter commentsAdapter;

    /**
     * Runs on the main thread for each PublishActivityCommentEvent, including the one this
     * fragment posts in publishCommentSuccess, so a successful post ends with a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //订阅事件
    public void dealPublishCommentEvent(PublishActivityCommentEvent event){
        refreshComments();
    }

    /**
     * num must be a decimal integer string such as "5": initData parses it with Integer.parseInt,
     * which throws NumberFormatException on null or non-numeric text.
     */
    public static ActivityCommentsFragment newInstance(String actId, String num) {
        ActivityCommentsFragment activityCommentsFragment = new ActivityCommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_ACTID, actId);
        bundle.putString(COMMENT_NUMBER, num);
        activityCommentsFragment.setArguments(bundle);
        return activityCommentsFragment;
    }

    @Override
    protected CommentsPresenter createPresenter() {
        return new CommentsPresenter();
    }

    /**
     * Order matters: actId has to be read before refreshComments, and the adapter has to exist
     * before the load result reaches getActivityDetialSuccess.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initData();
        initView(view);
        initRecycler();
        initListener();
        refreshComments();
    }

    private void initRecycler() {
        commentsAdapter = new CommentsAdapter(new ArrayList<CommentDetailBean>());
        rvComments.setLayoutManager(new LinearLayoutManager(context));
        rvComments.setAdapter(commentsAdapter);
        rvComments.addItemDecoration(new DefaultItemDecoration(context, LinearLayoutManager.VERTICAL));
        commentsAdapter.setOnFabulousClickListener(new OnFabulousClickListener() {
            @Override
            public void fabulousClick(int position) {
                // The position is passed on so that thumbsUpSuccess can update the same row once
                // the presenter reports success.
                String sId = commentsAdapter.getItem(position).getsId();
                String suserId = commentsAdapter.getItem(position).getSuserId();
                mPresenter.giveCommentThumbsUp(sId, suserId, position,actId);
            }
        });

        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String  enroll_userId = commentsAdapter.getItem(position).getSuserId();
                // Rows without a user id are ignored, so no profile page opens with an empty id.
                if (EmptyUtils.isEmpty(enroll_userId)) {
                    return;
                }
                OthersHomePageActivity.goToPage(context, enroll_userId);

            }
        });

        commentsAdapter.setOnUserAvatarClickListener(new OnUserAvatarClickListener() {
            @Override
            public void avatarClick(String userId) {
                OthersHomePageActivity.goToPage(context, userId);
            }
        });

        // The adapter shows this view whenever its data list is empty, for example after a load
        // that returns no comments.
        View commonEmptyView = EmptyViewUtils.getCommonEmptyView(context);
        commentsAdapter.setEmptyView(commonEmptyView);

        //禁用RecyclerView Item刷新时的闪烁效果
        rvComments.getItemAnimator().setChangeDuration(0);
    }

    private void refreshComments() {
        mPresenter.getActivityComment(actId);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments, actId stays empty and mCommentNum stays 0.
        if (EmptyUtils.isEmpty(bundle)) {
            return;
        }
        this.actId = bundle.getString(BUNDLE_KEY_ACTID);
        this.mCommentNum = Integer.parseInt(bundle.getString(COMMENT_NUMBER));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comments;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this point, so its size and position are set here rather
        // than in init.
        resetWindow();
    }

    private void resetWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.BOTTOM;
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Multiplying before dividing keeps integer precision: a 1920 px screen gives 1920 * 2
            // / 3 = 1280 px, while 2 / 3 alone would give 0.
            attr.height = ScreenUtil.getInstance().screenHeight * 2 / 3;
            window.setAttributes(attr);
        }
    }

    private void initListener() {
        tvCommentPublish.setOnClickListener(this);
    }


    private void initView(View view) {
    }

    @Override
    public void onClick(View v) {
        // Only the publish button is registered with this listener, so other ids do nothing.
        switch (v.getId()) {
            case R.id.tv_comment_publish:
                publish();
                break;
        }
    }

    private void publish() {
        //1.发送请求
        if (EmptyUtils.isEmpty(etCommentContent.getEditableText().toString())) {
            ToastUtil.showToast("评论内容不能为空!");
            return;
        }
        mPresenter.addActivityComment(actId, etCommentContent.getEditableText().toString());
    }

    @Override
    public void getActivityDetialSuccess(ActivityItemResp activityItemResp) {
        // A null response leaves the current list and title unchanged.
        if (EmptyUtils.isEmpty(activityItemResp)) {
            return;
        }
        List<CommentDetailBean> comments = activityItemResp.getComments();
        // A null or empty list is replaced with an empty one, so the adapter shows its empty view
        // and the title reads 0 comments.
        if(EmptyUtils.isEmpty(comments)){
            comments=new ArrayList<>();
        }
        commentsAdapter.setNewData(comments);
        // The title counts the loaded list, not mCommentNum, so the two numbers can differ.
        tvCommentTitle.setText(comments.size() + "条评论");
    }

    @Override
    public void publishCommentSuccess() {
        // Clearing the box means a second tap right away hits the blank check instead of sending
        // the same text again.
        etCommentContent.setText("");
        ToastUtil.showToast("发表评论成功!");
        EventBus.getDefault().post(new PublishActivityCommentEvent());
        // Example: if the dialog opened with "5", the first post sends 6 and the second sends 7,
        // whatever the reload returns.
        mCommentNum++;//手动增加评论数
        EventBus.getDefault().post(new EventCommentEvent(actId,mCommentNum));
    }

    @Override
    public void thumbsUpSuccess(int position) {
        // If there is no item at that position, nothing changes.
        CommentDetailBean item = commentsAdapter.getItem(position);
        if(EmptyUtils.isEmpty(item)){
            return;
        }
        // Updates the row locally instead of reloading: one more like and state 1, then only this
        // row is redrawn, and the change animation was set to zero in initRecycler so it does not
        // flash.
        item.setCountNum(item.getCountNum() + 1);
        item.setFabulousState(1);
        commentsAdapter.notifyItemChanged(position);
    }
}
