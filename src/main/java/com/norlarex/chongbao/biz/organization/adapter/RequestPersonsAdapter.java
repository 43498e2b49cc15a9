/*
 * Binds each OrgMemberBean to a join-request row showing nickname, application text, friendly
 * create time, avatar and a confirm/reject button pair. The member's state picks the button
 * layout. State 1 or 2 hides confirm and shows the reject view as a selected result label. State 3
 * shows both buttons as actions. Taps are forwarded, with the row's current layout position, to
 * the optional OrgRequestClickListener given through the setter.
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.resp.OrgMemberBean;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RequestPersonsAdapter extends BaseQuickAdapter<OrgMemberBean, BaseViewHolder> {
    /**
     * Optional callback, null until setOrgRequestClickListener is called; both button handlers
     * check it before calling.
     */
    private OrgRequestClickListener orgRequestClickListener;

    public RequestPersonsAdapter(List<OrgMemberBean> data) {
        super(R.layout.item_layout_org_request_join_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrgMemberBean item) {
        final TextView tvConfirm = helper.getView(R.id.tv_btn_confirm);
        final TextView tvReject = helper.getView(R.id.tv_btn_reject);
        final CircleImageView imageView = helper.getView(R.id.civ_person_avatar);

        // Captured at bind time, so the reject handler tests the state the row was drawn with, not
        // a later value on the bean.
        final int status = item.getState();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EmptyUtils.isEmpty(orgRequestClickListener)) {
                    // Action 1 means confirm; confirm has no state check because it is GONE for
                    // states 1 and 2. getLayoutPosition is read at click time so the position
                    // matches the current layout.
                    orgRequestClickListener.updateMemberStatus(item, helper.getLayoutPosition(), 1);
                }
            }
        });
        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pending rows (state 3) send action 2; in states 1 and 2 the same view is a
                // result label and taps do nothing.
                if (!EmptyUtils.isEmpty(orgRequestClickListener) && status == 3) {
                    orgRequestClickListener.updateMemberStatus(item, helper.getLayoutPosition(), 2);
                }
            }
        });

        // A null or empty URL becomes an empty string, and Glide still applies the avatar options
        // to it.
        String imgUrl = EmptyUtils.isEmpty(item.getImgUrl()) ? "" : item.getImgUrl();
        String timeString = TimeStampUtil.getFriendlyTimes(item.getCreateTime());
        String reason = EmptyUtils.checkStringNull(item.getApplyContent());

        helper.setText(R.id.tv_person_name, item.getNickName());
        helper.setText(R.id.tv_request_message, reason);
        helper.setText(R.id.tv_request_time, timeString);

        // Any state other than 1, 2 or 3 matches no case and leaves both views' text, selection
        // and visibility unchanged.
        switch (status) {
            case 1:
                tvReject.setSelected(true);
                tvReject.setText("已同意");
                tvReject.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
                break;
            case 2:
                tvReject.setSelected(true);
                tvReject.setText("已拒绝");
                tvReject.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
                break;
            case 3:
                tvReject.setSelected(false);
                tvReject.setText("拒绝");
                tvConfirm.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.VISIBLE);
                break;
        }

        Glide.with(mContext).load(imgUrl).apply(ImageUtils.getGlideOptionsAvatar()).into(imageView);
    }

    public OrgRequestClickListener getOrgRequestClickListener() {
        return orgRequestClickListener;
    }

    public void setOrgRequestClickListener(OrgRequestClickListener orgRequestClickListener) {
        this.orgRequestClickListener = orgRequestClickListener;
    }


    public interface OrgRequestClickListener {
        /**
         * actionType is 1 for confirm and 2 for reject; postion is the adapter layout position at
         * the time of the click.
         */
        public void updateMemberStatus(OrgMemberBean orgRequestBean, int postion, int actionType);
    }
}
