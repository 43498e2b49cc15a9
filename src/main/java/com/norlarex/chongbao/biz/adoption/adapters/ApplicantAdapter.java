/*
 * Binds applicant rows from ApplicantListResp.ResultsBean into the item_applicant data-binding
 * layout, and decides each row's adoption hint and trailing arrow. A full bind sets the whole bean
 * on the binding and then calls setUpStatus. A partial bind that carries the
 * NOTIFY_ADOPTION_STATUS payload only reruns setUpStatus. The adapter keeps one shared flag,
 * isAdopted, which only the row at position 0 writes; every other row reads whatever value it last
 * held.
 */
package com.norlarex.chongbao.biz.adoption.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.constants.AdoptionConstants;
import com.norlarex.chongbao.biz.adoption.resps.ApplicantListResp;
import com.norlarex.chongbao.databinding.ItemApplicantBinding;
import com.lordavo.baseui.utils.ScreenUtil;
import com.lordavo.baseui.adapter.BaseRecyclerAdapter;
import com.lordavo.baseui.adapter.holder.BaseDataBindHolder;

import java.util.List;

/**
 * 申请者适配器
 */

public class ApplicantAdapter extends BaseRecyclerAdapter<ApplicantListResp.ResultsBean> {
    private static final String NOTIFY_ADOPTION_STATUS = "NOTIFY_ADOPTION_STATUS";
    /**
     * Starts false and is written only when position 0 is bound, so rows bound before that use the
     * earlier value. It is read from outside through isAdopted().
     */
    private boolean isAdopted = false;
    /**
     * One cached arrow shared by every row, built lazily the first time it is needed.
     */
    private Drawable mRightArrowDrawable;

    public boolean isAdopted() {
        return isAdopted;
    }

    @Override
    protected int getLayoutIdByType(int viewType) {
        return R.layout.item_applicant;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View itemView, int viewType) {
        return new BaseDataBindHolder<ItemApplicantBinding>(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ApplicantListResp.ResultsBean data, int position) {
        ItemApplicantBinding binding = ((BaseDataBindHolder<ItemApplicantBinding>) holder).getBinding();
        binding.setAub(data);

        setUpStatus(binding.appliedAdoptionStatus, data, position);
    }

    /**
     * 该方法用于刷新部分item,rv默认是全部刷新，如果item进行调用 notifyItemChanged 会刷新全部； 而调用该项的
     * notifyItemChanged(position, payload)，可以进行定单个更新
     *
     * @param holder
     * @param data
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ApplicantListResp.ResultsBean data, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, which is handed to the base adapter.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, data, position, payloads);
        } else {
            // Only the first payload is checked, and any other payload object leaves the row
            // unchanged.
            Object payload = payloads.get(0);
            ItemApplicantBinding binding = ((BaseDataBindHolder<ItemApplicantBinding>) holder).getBinding();
            TextView tvAppliedAdoptionStatus = binding.appliedAdoptionStatus;
            if (payload.equals(NOTIFY_ADOPTION_STATUS)) {
                setUpStatus(tvAppliedAdoptionStatus, data, position);
            }
        }
    }

    private void setUpStatus(TextView tvStatus, ApplicantListResp.ResultsBean data, int position) {
        Context context = tvStatus.getContext();
        // Example: if the first row's state is STATUS_APPLIED (1), isAdopted becomes true and
        // every row bound afterwards hides its arrow.
        if (position == 0) {
            isAdopted = data.getState() == AdoptionConstants.ApplyAdoptStatus.STATUS_APPLIED;
        }

        // The arrow appears only while nothing is adopted.
        tvStatus.setCompoundDrawables(null, null, isAdopted ? null : getRightArrowDrawable(tvStatus.getContext()), null);
        String adoptionStatusHint = "";
        // The hint shows only on the adopted row itself, where isAdopted is true and this row's
        // state is 1. Every other row gets an empty string, which also clears any text left on a
        // recycled view.
        if (isAdopted && data.getState() == AdoptionConstants.ApplyAdoptStatus.STATUS_APPLIED) {
            // Sex 0 (TYPE_MAN) picks "him"; any other value, including 1, picks "her".
            int textId = data.getSex() == AdoptionConstants.SexType.TYPE_MAN ? R.string.him : R.string.her;
            // 已经领养
            adoptionStatusHint = String.format(context.getString(R.string.format_subtitle_adopted),
                    context.getString(textId));
        }

        tvStatus.setText(adoptionStatusHint);
    }

    private Drawable getRightArrowDrawable(Context context) {
        if (mRightArrowDrawable == null) {
            // 加载向右的箭头
            mRightArrowDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_arrow_right_gray);
            // Bounds must be set because setCompoundDrawables draws nothing without them. The icon
            // becomes a 16dp square, converted to pixels.
            int pxRightArrow = ScreenUtil.getInstance().dip2px(16);
            mRightArrowDrawable.setBounds(0, 0, pxRightArrow, pxRightArrow);
        }
        return mRightArrowDrawable;
    }

}
