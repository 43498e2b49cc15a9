/*
 * Fills the relation list item layout from RelationShipEntity rows. Each row is drawn as either a
 * followed-user row or a fan row, based on relationType. Followed-user rows take the name, avatar,
 * signature and id from the beFollow side of the FollowInfoListBean, and fan rows take them from
 * the follow side. followStatus sets the button's text and selected state. Clicks pass to an
 * optional OnFollowClickListener with the row person's id and layout position, so the host runs
 * the request and refreshes the item.
 */
package com.norlarex.chongbao.biz.relation.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.relation.data.entity.RelationShipEntity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RelationShipAdapter extends BaseQuickAdapter<RelationShipEntity, BaseViewHolder> {

    /**
     * Set once in the constructor and read only by fan rows, where it decides whether the "follows
     * you" label shows.
     */
    private boolean mIsMe;
    /**
     * Assigned through setOnFollowClickListener. While it is null, both click handlers do nothing.
     */
    private OnFollowClickListener onFollowClickListener;

    public RelationShipAdapter(List<RelationShipEntity> data,boolean isMe) {
        super(R.layout.item_layout_person_relation_item, data);
        mIsMe = isMe;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RelationShipEntity item) {

        // The current user's id is read on every bind. Below it is compared case-insensitively
        // with the row person's id, so the user's own row hides the follow button.
        String myUserId = UserInfoManager.getInstance().getRespLogin().getsId();
        String time = TimeStampUtil.getFriendlyTimes(item.getFollowInfoListBean().getCreateDate());

        TextView btnConfirm = helper.getView(R.id.tv_btn_confirm);
        TextView tvPersonName = helper.getView(R.id.tv_person_name);
        TextView tvSignature = helper.getView(R.id.tv_signature);
        TextView tvRequestTime = helper.getView(R.id.tv_request_time);
        TextView tvFollowYou = helper.getView(R.id.tv_follow_you);
        CircleImageView civPersonAvatar = helper.getView(R.id.civ_person_avatar);

        // Statuses 2 and 0 both show a selected button, with different text. Status 1 shows an
        // unselected "关注" button. The click handlers below split on the same values.
        if (item.getFollowInfoListBean().getFollowStatus() == 2) {
            //相互关注
            btnConfirm.setSelected(true);
            helper.setText(R.id.tv_btn_confirm, "相互关注");
        } else if (item.getFollowInfoListBean().getFollowStatus() == 0) {
            //已关注
            helper.setText(R.id.tv_btn_confirm, "已关注");
            btnConfirm.setSelected(true);
        } else if (item.getFollowInfoListBean().getFollowStatus() == 1) {
            //关注
            helper.setText(R.id.tv_btn_confirm, "关注");
            btnConfirm.setSelected(false);
        }


        // The time is set for every row but is only visible in fan rows, because followed-user
        // rows hide tvRequestTime.
        tvRequestTime.setText(time);

        // The relation type decides which side of the bean describes the person on this row and
        // which labels are visible.
        switch (item.getRelationType()) {
            case RelationShipEntity.RELATION_TYPE_FOLLOW:
                //关注
                tvSignature.setVisibility(View.VISIBLE);
                tvRequestTime.setVisibility(View.GONE);
                tvFollowYou.setVisibility(View.GONE);

                // Compares against the followed user's id. If myUserId is empty, the comparison is
                // skipped and the button stays visible.
                String userId = EmptyUtils.checkStringNull(item.getFollowInfoListBean().getBeFollowUserId());
                if (!EmptyUtils.isEmpty(myUserId) && myUserId.equalsIgnoreCase(userId)) {
                    //自己不显示关注按钮
                    btnConfirm.setVisibility(View.GONE);
                } else {
                    btnConfirm.setVisibility(View.VISIBLE);
                }

                // Placeholder, error and fallback all point to the same default avatar, so
                // loading, a failed load and a null URL all look the same.
                RequestOptions optionsFollow = new RequestOptions()
                        .error(R.mipmap.default_avatar)
                        .placeholder(R.mipmap.default_avatar)
                        .fallback(R.mipmap.default_avatar);
                Glide.with(mContext)
                        .applyDefaultRequestOptions(optionsFollow)
                        .load(item.getFollowInfoListBean().getBeFollowUserImgUrl()).into(civPersonAvatar);

                helper.setText(R.id.tv_person_name, item.getFollowInfoListBean().getBeFollowUserNickName());
                helper.setText(R.id.tv_signature, item.getFollowInfoListBean().getBeFollowUserSignName());

                // A new listener is set on every bind, replacing the one left on a recycled view.
                // followStatus is read when the click happens, not at bind time, so a status
                // changed in the bean after binding is used. For example, status 0 sends
                // requestCancelFollow and status 1 sends requestFollow.
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!EmptyUtils.isEmpty(onFollowClickListener)) {
                            int followStatus = item.getFollowInfoListBean().getFollowStatus();
                            if (followStatus == 2 || followStatus == 0) {
                                //取消关注
                                onFollowClickListener.requestCancelFollow(item.getFollowInfoListBean().getBeFollowUserId(), helper.getLayoutPosition());
                            } else {
                                // getLayoutPosition is taken when clicked, so the position passed
                                // reflects the item's current place in the layout.
                                onFollowClickListener.requestFollow(item.getFollowInfoListBean().getBeFollowUserId(), helper.getLayoutPosition());
                            }
                        }
                    }
                });
                break;
            // Fan rows describe the follower, so the id, avatar, name and signature come from the
            // follow side of the bean.
            case RelationShipEntity.RELATION_TYPE_FANS:
                //粉丝
                tvRequestTime.setVisibility(View.VISIBLE);
                // The "follows you" label appears only when the adapter was built with isMe set to
                // true.
                if (mIsMe) {
                    tvFollowYou.setVisibility(View.VISIBLE);
                } else {
                    tvFollowYou.setVisibility(View.GONE);
                }
                // The signature view is hidden, even though its text is still set below.
                tvSignature.setVisibility(View.GONE);

                String userIdFans = EmptyUtils.checkStringNull(item.getFollowInfoListBean().getFollowUserId());
                if (!EmptyUtils.isEmpty(myUserId) && myUserId.equalsIgnoreCase(userIdFans)) {
                    //自己不显示关注按钮
                    btnConfirm.setVisibility(View.GONE);
                } else {
                    btnConfirm.setVisibility(View.VISIBLE);
                }

                // Uses the same status split as the followed-user handler, but passes the
                // follower's id instead.
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!EmptyUtils.isEmpty(onFollowClickListener)) {
                            //关注
                            int followStatus = item.getFollowInfoListBean().getFollowStatus();
                            if (followStatus == 2 || followStatus == 0) {
                                //取消关注
                                onFollowClickListener.requestCancelFollow(item.getFollowInfoListBean().getFollowUserId(), helper.getLayoutPosition());
                            } else {
                                onFollowClickListener.requestFollow(item.getFollowInfoListBean().getFollowUserId(), helper.getLayoutPosition());
                            }
                        }
                    }
                });


                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.default_avatar)
                        .placeholder(R.mipmap.default_avatar)
                        .fallback(R.mipmap.default_avatar);
                Glide.with(mContext)
                        .applyDefaultRequestOptions(options)
                        .load(item.getFollowInfoListBean().getFollowUserImgUrl()).into(civPersonAvatar);

                helper.setText(R.id.tv_person_name, item.getFollowInfoListBean().getFollowUserNickName());
                helper.setText(R.id.tv_signature, item.getFollowInfoListBean().getFollowUserSignName());
                break;
            default:
                break;
        }


    }

    public OnFollowClickListener getOnFollowClickListener() {
        return onFollowClickListener;
    }

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    /**
     * Put in place by the host, which makes the follow or unfollow request for userId. pos is the
     * row's layout position, so that one item can be updated afterwards.
     */
    public interface OnFollowClickListener {
        void requestCancelFollow(String userId, int pos);

        void requestFollow(String userId, int pos);
    }
}
