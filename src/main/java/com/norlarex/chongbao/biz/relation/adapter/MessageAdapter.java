package com.norlarex.chongbao.biz.relation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

/**
 * 会话列表
 */
public class MessageAdapter extends BaseQuickAdapter<UIConversation, BaseViewHolder> {

    /**
     * Optional. While it is null, taps on a chat row are ignored.
     */
    private OnClickItemListener mOnClickItemListener;

    /**
     * Binds each UIConversation to item_layout_message_item.
     */
    public MessageAdapter(List<UIConversation> data) {
        super(R.layout.item_layout_message_item, data);
    }

    /**
     * Only PRIVATE conversations are bound. Every other type falls to default and leaves the row's
     * views unchanged.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final UIConversation item) {
        // 设置头像
        final ImageView avatarView = helper.getView(R.id.iv_item_avatar);
        // Both lookups read the Rong user-info cache keyed by the conversation target id. A user
        // that is not cached yields no UserInfo.
        UserInfo userInfoC = RongContext.getInstance().getUserInfoFromCache(item.getConversationTargetId());
        switch (item.getConversationType()) {
            case PRIVATE:
                UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(item.getConversationTargetId());

                // The avatar always ends in a load: the cached portrait, then the second lookup,
                // then the bundled default avatar. This way a recycled row never keeps another
                // user's picture.
                if (!EmptyUtils.isEmpty(userInfoC)) {
                    //缓存获取
                    Glide.with(mContext)
                            .load(userInfoC.getPortraitUri().toString())
                            .into(avatarView);
                } else{
                    if (!EmptyUtils.isEmpty(userInfo)) {
                        Glide.with(mContext)
                                .load(userInfo.getPortraitUri())
                                .into(avatarView);
                    } else {
                        //默认图片
                        Glide.with(mContext)
                                .load(R.mipmap.default_avatar)
                                .into(avatarView);
                    }
                }

                // The first lookup is used only when its name is non-empty. If neither lookup
                // finds user info, the name shows "未知".
                if (!EmptyUtils.isEmpty(userInfoC) && !EmptyUtils.isEmpty(userInfoC.getName())){
                    helper.setText(R.id.tv_item_name,userInfoC.getName());
                }else {
                    if (!EmptyUtils.isEmpty(userInfo)){
                        helper.setText(R.id.tv_item_name,userInfo.getName());
                    }else {
                        helper.setText(R.id.tv_item_name,"未知");
                    }
                }

                // For the latest-message preview, text and notification messages show their own
                // text, and image and voice messages show fixed labels. Any other content,
                // including null, fails every instanceof and shows "未知类型".
                if (item.getMessageContent() instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) item.getMessageContent();
                    helper.setText(R.id.tv_latest_message, textMessage.getContent());
                } else if (item.getMessageContent() instanceof InformationNotificationMessage) {
                    InformationNotificationMessage nfcMessage = (InformationNotificationMessage) item.getMessageContent();
                    helper.setText(R.id.tv_latest_message, nfcMessage.getMessage());
                } else if (item.getMessageContent() instanceof ImageMessage) {
                    helper.setText(R.id.tv_latest_message, "图片消息");
                }else if(item.getMessageContent() instanceof VoiceMessage){
                    helper.setText(R.id.tv_latest_message, "语音消息");
                }else {
                    helper.setText(R.id.tv_latest_message, "未知类型");
                }
                helper.setText(R.id.tv_latest_time, TimeStampUtil.getFriendlyTimes(item.getUIConversationTime()));


                final TextView deleteView = helper.getView(R.id.tv_delete);
                final TextView mTvUnread = helper.getView(R.id.tv_unread);

                RelativeLayout relativeLayout = helper.getView(R.id.rl_item_chat_list);

                // The position is read when the tap happens, not at bind time. The listener gets
                // the holder position minus one.
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.onClickChatItem(helper.getPosition()-1);
                        }
                    }
                });

                // The count arrives asynchronously and is written into the badge views captured at
                // bind time.
                RongIM.getInstance().getUnreadCount(item.getConversationType(), item.getConversationTargetId(), new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(final Integer result) {
                        // The badge is capped at three characters. For example, 150 shows "99+", 7
                        // shows "7", and 0 hides the badge.
                        if (result > 99) {
                            mTvUnread.setText("99+");
                            mTvUnread.setVisibility(View.VISIBLE);
                        }else if (result > 0) {
                            mTvUnread.setVisibility(View.VISIBLE);
                            mTvUnread.setText(String.valueOf(result));
                        }else {
                            mTvUnread.setText("");
                            mTvUnread.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(final RongIMClient.ErrorCode e) {
                        // On failure the badge is hidden rather than left showing an earlier
                        // count.
                        mTvUnread.setText("");
                        mTvUnread.setVisibility(View.GONE);
                    }
                });

                // 删除会话
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is removed only after the SDK reports the conversation removed.
                        // On error nothing changes and the row stays.
                        RongIM.getInstance().removeConversation(item.getConversationType(), item.getConversationTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean result) {
                                // This uses the same minus-one offset as the click callback.
                                remove(helper.getPosition()-1);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                });

                break;
            default:
                break;
        }
    }



    /**
     * The id is the item's hashCode, and a null item gives 0. Items with equal hash codes
     * therefore share an id.
     */
    @Override
    public long getItemId(int position) {
        UIConversation item = getItem(position);
        return item == null ? 0 : item.hashCode();
    }

    /**
     * Scans from the last row back, so if several rows match type and target id, the highest index
     * wins. Returns -1 when none match. Every item must be non-null with a non-null type.
     */
    public int findPosition(Conversation.ConversationType conversationType, String targetId) {
        for (int i = getData().size() - 1; i >= 0; i--) {
            if (getItem(i).getConversationType().equals(conversationType) && getItem(i).getConversationTargetId().equals(targetId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The view's layout params must be MarginLayoutParams, or the cast throws. A counting badge
     * gets the size_18 square with a size_44 left margin; any other remind type gets the size_9
     * dot with a size_50 margin. Pixel values are truncated by the int cast.
     */
    protected void setUnReadViewLayoutParams(View v, UIConversation.UnreadRemindType type) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        Context context = v.getContext();
        if (type == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING) {
            marginLayoutParams.width = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_18);
            marginLayoutParams.height = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_18);
            marginLayoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.rc_dimen_size_44);
            marginLayoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_5);

        } else {
            marginLayoutParams.width = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_9);
            marginLayoutParams.height = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_9);
            marginLayoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_50);
            marginLayoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_7);
        }
        // The params must be set back so the view relayouts with the new size.
        v.setLayoutParams(marginLayoutParams);

    }

    public void setOnPortraitItemClick(ConversationListAdapter.OnPortraitItemClick onPortraitItemClick) {
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }


    /**
     * Receives the holder position minus one, not the adapter position.
     */
    public interface OnClickItemListener {
        void onClickChatItem(int position);
    }

    public interface OnPortraitItemClick {
        void onPortraitItemClick(View view, UIConversation data);
        boolean onPortraitItemLongClick(View view, UIConversation data);
    }

}
