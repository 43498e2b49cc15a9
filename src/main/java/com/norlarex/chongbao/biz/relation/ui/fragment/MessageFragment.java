/*
 * Builds the messages screen: a pull-to-refresh list of instant-messaging conversations, topped by
 * four fixed header rows separated by gaps. Setup waits for fetchData from the lazy base class,
 * which creates the accepted conversation types, builds the adapter and headers, sets listeners,
 * then loads the conversations. Incoming messages arrive as EventBus events on the main thread and
 * are merged into the adapter: an unknown conversation is appended, and a newer message moves an
 * existing row to the top. Two flags, set by a login event and by opening a chat, trigger one
 * reload when the page becomes visible or resumes.
 */
package com.norlarex.chongbao.biz.relation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.login.event.LoginSuccessEvent;
import com.norlarex.chongbao.biz.relation.adapter.MessageAdapter;
import com.norlarex.chongbao.biz.relation.data.event.MessageEvent;
import com.norlarex.chongbao.biz.relation.presenter.MessagePresenter;
import com.norlarex.chongbao.biz.relation.ui.activity.FollowDetailsActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.LikeListActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.RelatedToMeActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.SystemNoticeActivity;
import com.norlarex.chongbao.biz.relation.view.IMessageView;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseLazyFragment;
import com.norlarex.chongbao.tec.im.ConversationConfig;
import com.norlarex.chongbao.tec.im.IMUtil;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 * <p>A simple {@link Fragment} subclass.
 */
public class MessageFragment extends BaseLazyFragment<IMessageView, MessagePresenter>
        implements IMessageView, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.tv_sys_message)
    TextView tvSysMessage;
    @BindView(R.id.tv_btn_contact)
    TextView tvBtnContact;
    @BindView(R.id.rl_top_container)
    RelativeLayout rlTopContainer;
    @BindView(R.id.easy_refresh)
    EasyRefreshLayout easyRefresh;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;


    /**
     * IM部分
     */
    private MessageAdapter messageAdapter;
    /**
     * Set by a login success event and consumed in setUserVisibleHint, which clears and reloads
     * the list once the page is shown.
     */
    private boolean isNeedRefresh = false;
    /**
     * Filled by initConversationType with seven accepted types; isConfigured drops incoming
     * messages whose type is not in it.
     */
    private List<ConversationConfig> mConversationsConfig; //需要显示的消息列表的类型
    /**
     * Passed as the gathered flag to UIConversation.obtain and updateConversation; nothing in this
     * class changes it from false.
     */
    private boolean isGathered = false;
    /**
     * Set when a chat row is tapped, so the next onResume (after the user returns from the chat
     * screen) reloads the list once.
     */
    private boolean isClickChat = false;

    @Override
    public void onStartConversationList() {
        // Delegates to IMUtil to open the group conversation list with this fragment's context.
        IMUtil.turnGroupConversationList(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a return from an opened chat refetches; the flag is reset so one return causes one
        // reload.
        if (isClickChat) {
            initConversationList();
            isClickChat = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealMessageEvent(MessageEvent message) {
        // Runs on the main thread because checkMessage changes the adapter; left is passed
        // through, and a value of 0 triggers the unread sync.
        checkMessage(message.getMessage(), message.getLeft());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealLoginSuccessEvent(LoginSuccessEvent message) {
        // Only marks the list as stale; the reload waits for setUserVisibleHint so a hidden page
        // does not fetch.
        isNeedRefresh = true;
    }

    public MessageFragment() {
        // Required empty public constructor
    }


    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts into EventBus registration, which the two @Subscribe handlers above depend on.
        return true;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void init(View mRootView, Bundle savedInstanceState) {
        //初始化其它内容
    }

    @Override
    protected void fetchData() {
        // Order matters: conversation types and the adapter must exist before listeners and the
        // first load, and the load callback writes into messageAdapter and easyRefresh.
        initData();
        initRecycler();
        initListener();
        initConversationList();
        initShow();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A login while the page is hidden defers the reload until it is shown; the flag is reset
        // before reloading so the reload runs once.
        if (isVisibleToUser && isNeedRefresh) {
            isNeedRefresh = false;
            refreshList();
        }
    }

    private void initShow() {
        barTitle.setText("消息");
    }

    private void initData() {
        mConversationsConfig = new ArrayList<>();
        initConversationType();
    }

    private void initConversationType() {
        // Seven types are accepted; GROUP is not among them, so isConfigured turns away messages
        // from group conversations.
        Conversation.ConversationType[] sConversationTypes = new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.DISCUSSION,
                Conversation.ConversationType.SYSTEM, Conversation.ConversationType.CUSTOMER_SERVICE,
                Conversation.ConversationType.CHATROOM, Conversation.ConversationType.PUBLIC_SERVICE,
                Conversation.ConversationType.APP_PUBLIC_SERVICE};

        for (Conversation.ConversationType conversationType : sConversationTypes) {
            // One config per type, with only the type set; isConfigured compares nothing else.
            ConversationConfig config = new ConversationConfig();
            config.setConversationType(conversationType);
            mConversationsConfig.add(config);
        }

    }

    private void initRecycler() {
        // The adapter starts empty; headers are added below, and conversation rows come later from
        // initConversationList.
        messageAdapter = new MessageAdapter(new ArrayList<>());
        rvMessageList.setAdapter(messageAdapter);
        rvMessageList.addItemDecoration(new DefaultItemDecoration(context
                , DividerItemDecoration.VERTICAL));
        rvMessageList.setLayoutManager(new LinearLayoutManager(context));
        // All four headers share one layout and differ only in icon, label and click action.
        View followHeader = LayoutInflater.from(context).inflate(R.layout.item_layout_message_header, null);
        View relateToMeHeader = LayoutInflater.from(context).inflate(R.layout.item_layout_message_header, null);
        View chatListHeader = LayoutInflater.from(context).inflate(R.layout.item_layout_message_header, null);
        View likeHeader = LayoutInflater.from(context).inflate(R.layout.item_layout_message_header, null);

        // Three separate gap views are needed because an Android view can have only one parent.
        View gap1 = LayoutInflater.from(context).inflate(R.layout.item_layout_gap_12dp_item, null);
        View gap2 = LayoutInflater.from(context).inflate(R.layout.item_layout_gap_12dp_item, null);
        View gap3 = LayoutInflater.from(context).inflate(R.layout.item_layout_gap_12dp_item, null);


        TextView tvFollowName = followHeader.findViewById(R.id.tv_header_name);
        TextView tvRelateToMeName = relateToMeHeader.findViewById(R.id.tv_header_name);
        TextView tvChatListName = chatListHeader.findViewById(R.id.tv_header_name);
        TextView tvLikeName = likeHeader.findViewById(R.id.tv_header_name);

        ImageView ivFollowAvatar = followHeader.findViewById(R.id.iv_header_avatar);
        ImageView ivRelateToMeAvatar = relateToMeHeader.findViewById(R.id.iv_header_avatar);
        ImageView ivChatListAvatar = chatListHeader.findViewById(R.id.iv_header_avatar);
        ImageView ivLikeAvatar = likeHeader.findViewById(R.id.iv_header_avatar);

        ivFollowAvatar.setImageResource(R.mipmap.icon_care_about);
        ivRelateToMeAvatar.setImageResource(R.mipmap.icon_relation_me);
        ivChatListAvatar.setImageResource(R.mipmap.icon_welfare_activity);
        ivLikeAvatar.setImageResource(R.mipmap.icon_like);

        tvFollowName.setText("关注");
        tvRelateToMeName.setText("与我有关");
        tvChatListName.setText("公益活动");
        tvLikeName.setText("点赞");

        followHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FollowDetailsActivity.class));
            }
        });
        relateToMeHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), RelatedToMeActivity.class));
            }
        });
        chatListHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other headers, this row starts no activity itself; it hands the tap
                // to the presenter.
                mPresenter.cacheChatList();
            }
        });
        likeHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), LikeListActivity.class));
            }
        });

        // The order of addHeaderView calls fixes the display order: follow, gap, related to me,
        // gap, chat list, gap, like.
        messageAdapter.addHeaderView(followHeader);
        messageAdapter.addHeaderView(gap1);
        messageAdapter.addHeaderView(relateToMeHeader);
        messageAdapter.addHeaderView(gap2);
        messageAdapter.addHeaderView(chatListHeader);
        messageAdapter.addHeaderView(gap3);
        messageAdapter.addHeaderView(likeHeader);

        messageAdapter.setOnClickItemListener(new MessageAdapter.OnClickItemListener() {
            @Override
            public void onClickChatItem(int position) {
                // position indexes the adapter's data list. The row's target id opens a private
                // chat, titled with the cached user name, or with the id itself when no cached
                // user info exists.
                String targetId = messageAdapter.getData().get(position).getConversationTargetId();
                UserInfo userInfoFromCache = RongContext.getInstance().getUserInfoFromCache(targetId);
                IMUtil.startPrivateConversation(context, targetId,
                        EmptyUtils.isEmpty(userInfoFromCache) ? targetId : userInfoFromCache.getName());
                // Marks that a chat screen was opened, so onResume reloads the list when the user
                // comes back.
                isClickChat = true;
            }
        });

    }

    /**
     * 获取会话列表
     */
    private void initConversationList() {
        // The call is asynchronous. Both callbacks call refreshComplete, so a pull-to-refresh
        // always stops its spinner, even on error.
        IMUtil.getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                // A missing result is treated as an empty list, so replaceData clears the old rows
                // instead of failing.
                conversationList = EmptyUtils.isEmpty(conversationList) ? new ArrayList<>() : conversationList;
                List<UIConversation> list = new ArrayList<>();
                for (Conversation conversation : conversationList) {
                    // Each Conversation is wrapped with gathered set to false, and the list keeps
                    // the order the callback delivered.
                    list.add(UIConversation.obtain(context, conversation, false));
                }
                messageAdapter.replaceData(list);
                easyRefresh.refreshComplete();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LogUtils.e("getConversationList: onError");
                easyRefresh.refreshComplete();
            }
        });
    }

    private void initListener() {
        tvSysMessage.setOnClickListener(this);

        // Load-more is turned off and onLoadMore is empty, so only pulling down reloads the list.
        easyRefresh.setLoadMoreModel(LoadModel.NONE);
        easyRefresh.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefreshing() {
                initConversationList();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only tvSysMessage is registered with this listener, in initListener.
        switch (v.getId()) {
            case R.id.tv_sys_message:
                startActivity(new Intent(context, SystemNoticeActivity.class));
                break;
        }
    }

    /*
    ===========================================================
    IM方法
    ===========================================================
    */

    public boolean shouldFilterConversation(Conversation.ConversationType type, String targetId) {
        // Returns false for every input, so no message is dropped by this check; a true result
        // would make checkMessage return before logging.
        return false;
    }

    public boolean shouldUpdateConversation(Message message, int left) {
        // Returns true for every input, so checkMessage never skips the update at this step.
        return true;
    }

    /**
     * Merges one incoming message through three gates in order: the filter hook, the
     * configured-type check and the should-update hook. Any gate that fails returns early and also
     * skips the left == 0 sync.
     */
    private void checkMessage(Message message, int left) {
        String targetId = message.getTargetId();
        Conversation.ConversationType type = message.getConversationType();
        if (shouldFilterConversation(type, targetId)) {
            //需要过滤的会话
            return;
        } else {
            RLog.d(TAG, "OnReceiveMessageEvent: "
                    + message.getObjectName() + " " + left + " " + type + " " + targetId);
        }

        if (!isConfigured(message.getConversationType())) {
            //未配置需要显示的会话类型
            return;
        }

        if (!shouldUpdateConversation(message, left)) {
            //不需要更新
            return;
        }

        // A message whose id is 0 or less changes no row but still reaches the left == 0 check
        // below.
        if (message.getMessageId() > 0) {
            //只更新数据库存库的消息
            int position = messageAdapter.findPosition(type, targetId);
            final UIConversation uiConversation;
            // A negative position means no row matches the type and target id. A new row is then
            // built from the message, passed to the creation hook, and appended at the end of the
            // list.
            if (position < 0) {
                //会话列表没有会话，一般是第一次收到消息
                uiConversation = UIConversation.obtain(getActivity(), message, isGathered);

                //加入回调处理
                onUIConversationCreated(uiConversation);
                messageAdapter.addData(uiConversation);


            } else {
                //会话列表已存在会话
                uiConversation = messageAdapter.getData().get(position);
                // The comparison is strict: a message sent at the same time as the row, or
                // earlier, is only logged. For example, a row at time 1000 ignores a message sent
                // at 900, so an out-of-order message cannot roll the row back.
                if (message.getSentTime() > uiConversation.getUIConversationTime()) {
                    // The row is updated in place first, then moved to the top through an
                    // Observable composed with RxUtil.applySchedulers.
                    uiConversation.updateConversation(message, isGathered);
                    //加入回调处理
                    Observable.just(uiConversation)
                            .compose(RxUtil.applySchedulers())
                            .subscribe(new Consumer<UIConversation>() {
                                @Override
                                public void accept(UIConversation conversation) throws Exception {
                                    // Moves the updated row to the top by removing it at its current
                                    // index and inserting it at 0.
                                    int current = messageAdapter.getData().indexOf(conversation);
                                    // The index is looked up again instead of reusing position,
                                    // and a missing row (-1) is skipped. Example: a row at index 4
                                    // is removed and re-added at 0, shifting the rows that were at
                                    // indexes 0 to 3 down by one.
                                    if (current >= 0) {
                                        messageAdapter.remove(current);
                                        messageAdapter.addData(0, conversation);
                                    }
                                }
                            });

                } else {
                    RLog.i(TAG, "ignore update message " + message.getObjectName());
                }
            }
            RLog.i(TAG, "conversation unread count : "
                    + uiConversation.getUnReadMessageCount() + " " + type + " " + targetId);
        }
        // left == 0 ,离线消息处理完毕
        if (left == 0) {
            // left reaching 0 marks the end of a batch, so the sync runs once per batch rather
            // than once per message.
            syncUnreadCount();
        }
    }

    private void syncUnreadCount() {
    }

    /**
     * Linear scan of the configured types. A null list is replaced with an empty one, which makes
     * every type unconfigured.
     */
    private boolean isConfigured(Conversation.ConversationType type) {
        mConversationsConfig = EmptyUtils.isEmpty(mConversationsConfig) ? new ArrayList<>() : mConversationsConfig;
        for (int i = 0; i < mConversationsConfig.size(); i++) {
            if (type.equals(mConversationsConfig.get(i).getConversationType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取会话显示的插入位置
     */
    private int getPosition(UIConversation conversation) {
        // Counts the rows that belong above the given conversation and stops at the first that
        // does not, so it assumes the list is already ordered. A pinned conversation goes below
        // pinned rows newer than it; an unpinned one goes below all pinned rows and any newer
        // unpinned rows. Example: with rows [pinned t=50, unpinned t=40, unpinned t=10], an
        // unpinned conversation at t=20 gets 2.
        int position = 0;
        int count = messageAdapter.getData().size();
        for (int i = 0; i < count; i++) {
            if (conversation.isTop()) {
                if (((UIConversation) messageAdapter.getData().get(i)).isTop()
                        && ((UIConversation) messageAdapter.getData().get(i)).getUIConversationTime() > conversation.getUIConversationTime()) {
                    position++;
                } else {
                    break;
                }
            } else {
                if (((UIConversation) messageAdapter.getData().get(i)).isTop()
                        || ((UIConversation) messageAdapter.getData().get(i)).getUIConversationTime() > conversation.getUIConversationTime()) {
                    position++;
                } else {
                    break;
                }
            }
        }
        return position;
    }

    /**
     * 回调方法，在会话列表更新数据源之前调用
     */
    public void onUIConversationCreated(UIConversation uiConversation) {

    }

    private void refreshList(){
        // A null adapter means fetchData has not run yet, so there is nothing to clear; the first
        // load will fetch fresh data anyway.
        if(EmptyUtils.isEmpty(messageAdapter)){
            return;
        }else{
            // The old rows are cleared and the screen is emptied before the asynchronous reload
            // fills the list again.
            messageAdapter.getData().clear();
            messageAdapter.notifyDataSetChanged();
            initConversationList();
        }
    }
}
