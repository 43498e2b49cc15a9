/*
 * Binds organization members into a management list. The row behaviour depends on how the current
 * user's level, set through setUserLevel, compares with each member's level. Touch handling on a
 * row and, in edit mode, its radio button and selection click are enabled only for members
 * strictly below that level. A tap stores selectedPosition and reports the allowed actions from
 * StatusCheckUtils.checkShowPosition to the listener. It then rebinds every row so only the stored
 * position is checked. setEditMode triggers a rebind but setUserLevel does not, so the level must
 * be set before rows are bound or refreshed.
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.StatusCheckUtils;
import com.norlarex.chongbao.biz.organization.data.resp.OrgMemberBean;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SwipeManagerAdapter extends BaseQuickAdapter<OrgMemberBean, BaseViewHolder> {
    private boolean isEditMode = false;
    private MemberManagerSelectListener memberManagerSelectListener;
    /**
     * Null until the first tap in edit mode; setEditMode leaves it unchanged.
     */
    private Integer selectedPosition;
    /**
     * Starts at 0 and is compared with >, so equal levels count as not manageable.
     */
    private int userLevel = 0;

    public SwipeManagerAdapter(List<OrgMemberBean> data) {
        super(R.layout.item_layout_org_manager_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrgMemberBean item) {
        final int memberLevel = item.getLevel();
        final String memberLevelTitle = StatusCheckUtils.checkMemberLevel(memberLevel);
        // With userLevel equal to memberLevel this is false, so peers and higher ranks cannot be
        // swiped or selected.
        final boolean swipeEnable = userLevel > memberLevel;
        final boolean radioVisible = isEditMode && userLevel > memberLevel;

        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns true, consuming the touch on the item view, in edit mode or when the
                // member is not below the user; otherwise false lets normal touch handling
                // continue.
                if (isEditMode | !swipeEnable) {
                    return true;
                }
                return false;
            }
        });
        // BaseQuickAdapter's setGone shows the radio when true and sets it GONE when false.
        helper.setGone(R.id.rb_check, radioVisible);
        if (isEditMode) {
            helper.getView(R.id.ll_item_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is stored even when the listener is skipped for a member who is
                    // not below the user. The radio stays hidden for such a member, but the other
                    // rows lose their check on rebind.
                    selectedPosition = helper.getLayoutPosition();
                    if (!EmptyUtils.isEmpty(memberManagerSelectListener) && userLevel > memberLevel) {
                        String showPostion = StatusCheckUtils.checkShowPosition(userLevel, memberLevel);
                        memberManagerSelectListener.itemSelected(selectedPosition, item, showPostion);
                    }
                    // A full rebind is needed so the previously checked row is redrawn unchecked.
                    notifyDataSetChanged();
                }
            });

            // Before any tap the checked state of the radio is left as it was.
            if (selectedPosition != null) {
                if (selectedPosition.intValue() == helper.getLayoutPosition()) {
                    helper.setChecked(R.id.rb_check, true);
                } else {
                    helper.setChecked(R.id.rb_check, false);
                }
            }
        } else {
            // Outside edit mode the container listener is cleared so taps on a rebound row do
            // nothing.
            helper.getView(R.id.ll_item_container).setOnClickListener(null);
        }

        final CircleImageView imageView = helper.getView(R.id.civ_person_avatar);
        final TextView tvLevelTitle = helper.getView(R.id.tv_member_level_title);
        String imgUrl = EmptyUtils.isEmpty(item.getImgUrl()) ? "" : item.getImgUrl();
        String joinCount = String.valueOf(item.getJoinNum());
        String signCount = String.valueOf(item.getSignNum());
        // Fills the string resource's format with the join count and then the sign count, in that
        // order.
        String actCount = String.format(mContext.getResources().getString(R.string.org_member_manager_activity_count_str_format), joinCount, signCount);

        // checkMemberLevel returns an empty string for plain members, which hides the title view.
        if (EmptyUtils.isEmpty(memberLevelTitle)) {
            tvLevelTitle.setVisibility(View.GONE);
        } else {
            tvLevelTitle.setVisibility(View.VISIBLE);
            tvLevelTitle.setText(memberLevelTitle);
        }

        helper.setText(R.id.tv_title, item.getNickName());
        helper.setText(R.id.tv_welfare_history, actCount);
        Glide.with(mContext).load(imgUrl).apply(ImageUtils.getGlideOptionsAvatar()).into(imageView);
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    public MemberManagerSelectListener getMemberManagerSelectListener() {
        return memberManagerSelectListener;
    }

    public void setMemberManagerSelectListener(MemberManagerSelectListener memberManagerSelectListener) {
        this.memberManagerSelectListener = memberManagerSelectListener;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public interface MemberManagerSelectListener {
        public void itemSelected(int position, OrgMemberBean item, String showPosition);
    }
}
