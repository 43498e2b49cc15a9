/*
 * Concrete binding for the applicant detail layout: it finds the views once, then on each rebind
 * copies the applicant bean's head picture, nickname and formatted application time into three of
 * them. Setters and invalidateAll record pending work as bits in mDirtyFlags under the object's
 * lock and then call requestRebind. executeBindings later takes and clears those bits in one
 * synchronized step; if either bit is set, it reads the bean and updates the views. Only the root
 * and these three views carry binding tags, while the others are located by id and exposed as
 * plain fields.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.beans.ApplicantInfoBean;
import com.norlarex.chongbao.biz.widget.ImageBindAdapter;
import com.norlarex.chongbao.tec.utils.TimeUtils;

public class ActivityApplicantDetailInfoBindingImpl extends ActivityApplicantDetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 0 to 3 are left
        // for the root and the three views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_info_base_guide, 4);
        sViewsWithIds.put(R.id.apply_info_title_base_info, 5);
        sViewsWithIds.put(R.id.apply_info_base_left, 6);
        sViewsWithIds.put(R.id.apply_info_base_right, 7);
        sViewsWithIds.put(R.id.apply_info_extra_guide, 8);
        sViewsWithIds.put(R.id.apply_info_title_extra_info, 9);
        sViewsWithIds.put(R.id.apply_info_extra_left, 10);
        sViewsWithIds.put(R.id.apply_info_extra_right, 11);
        sViewsWithIds.put(R.id.info_confirm_btn_parent, 12);
        sViewsWithIds.put(R.id.info_confirm_btn, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityApplicantDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 14 slots, one for each index from 0 to 13 used by the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityApplicantDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (Guideline) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[12]
            );
        // Clears the binding tags by which mapBindings found these views, now that the views are
        // held in fields.
        this.applyInfoName.setTag(null);
        this.applyInfoProfile.setTag(null);
        this.applyInfoTime.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Flags a full pass so the first executeBindings fills the views even if no bean is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: bit 0x2 alone is enough, because
                // executeBindings tests both bits together with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, that is, from a setter or invalidateAll until the
            // next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: infoBean
        if (15 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed with this
            // id.
            setInfoBean((ApplicantInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoBean(@Nullable ApplicantInfoBean InfoBean) {
        this.mInfoBean = InfoBean;
        synchronized(this) {
            // Bit 0x1 records a bean change; for example, if the constructor's 0x2 is still
            // pending this makes 0x3, and either bit alone passes the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners using the same id that setVariable accepts for this bean,
        // then schedules the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by a setter running at the
            // same time survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so that all three values come from the same bean.
        ApplicantInfoBean infoBean = mInfoBean;
        String applyInfoTimeJavaLangObjectNullApplyInfoTimeAndroidStringFormatString = null;
        String infoBeanNickName = null;
        String infoBeanApplicantHeadPic = null;
        long infoBeanCreateDate = 0;

        // Both bits feed this one test, so a new bean and a full invalidation take the same path;
        // the time text uses the format string from the time view's resources, with the converted
        // createDate as its argument.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the locals keep null, null and 0, so the name and image receive
                // null and the time text is formatted from ms2Date(0).
                if (infoBean != null) {
                    // read infoBean.applicantHeadPic
                    infoBeanApplicantHeadPic = infoBean.getApplicantHeadPic();
                    // read infoBean.nickName
                    infoBeanNickName = infoBean.getNickName();
                    // read infoBean.createDate
                    infoBeanCreateDate = infoBean.getCreateDate();
                }


                // read String.format(applyInfoTime.getResources().getString(R.string.format_applied_time), TimeUtils.ms2Date(infoBean.createDate))
                applyInfoTimeJavaLangObjectNullApplyInfoTimeAndroidStringFormatString = String.format(applyInfoTime.getResources().getString(R.string.format_applied_time), TimeUtils.ms2Date(infoBeanCreateDate));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View updates sit behind the same mask, so the views are left untouched when no bit
            // is set.
            TextViewBindingAdapter.setText(this.applyInfoName, infoBeanNickName);
            // Hands the picture URL to the project's image adapter together with its circle
            // option.
            ImageBindAdapter.bindImageWithCorner(this.applyInfoProfile, infoBeanApplicantHeadPic, ImageBindAdapter.CIRCLE_OPTION);
            TextViewBindingAdapter.setText(this.applyInfoTime, applyInfoTimeJavaLangObjectNullApplyInfoTimeAndroidStringFormatString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoBean
        flag 1 (0x2L): null
    flag mapping end*/
}
