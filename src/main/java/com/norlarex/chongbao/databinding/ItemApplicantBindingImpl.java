/*
 * Fills an applicant row from a single ResultsBean, using dirty bit 0x1 for the bean and 0x2 for a
 * full refresh. setAub stores the bean, sets 0x1 and requests a rebind. executeBindings copies and
 * clears the mask under the lock; when either bit is set, it reads the nickname, head picture and
 * creation date and pushes all three to their views together. The status view is held but never
 * written here.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.norlarex.chongbao.R;

public class ItemApplicantBindingImpl extends ItemApplicantBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the status view is found by id, at slot 4; slots 1 to 3 are tagged views and slot 0
        // is the root.
        sViewsWithIds.put(R.id.applied_adoption_status, 4);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemApplicantBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemApplicantBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: name is 2, profile 1, status 4 and time 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.appliedAdoptionName.setTag(null);
        this.appliedAdoptionProfile.setTag(null);
        this.appliedAdoptionTime.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested in executeBindings, so a full invalidate
                // rebinds all three views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 18: aub
        if (18 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under id 18.
            setAub((com.norlarex.chongbao.biz.adoption.resps.ApplicantListResp.ResultsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAub(com.norlarex.chongbao.biz.adoption.resps.ApplicantListResp.ResultsBean Aub) {
        this.mAub = Aub;
        synchronized(this) {
            // Setting the bit under the lock means a concurrent copy-and-clear in executeBindings
            // cannot drop it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aubApplicantHeadPic = null;
        java.lang.String aubNickName = null;
        com.norlarex.chongbao.biz.adoption.resps.ApplicantListResp.ResultsBean aub = mAub;
        java.lang.String aubBeforeToday = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // Defaults to 0, so a null bean still gives beforeToday a value.
                    long aubCreateDate = 0L;

                    // With a null bean, the name and picture stay null; the name is then set as
                    // null text and null goes to the image adapter.
                    if (aub != null) {
                        // read aub.applicantHeadPic
                        aubApplicantHeadPic = aub.getApplicantHeadPic();
                        // read aub.nickName
                        aubNickName = aub.getNickName();
                        // read aub.createDate
                        aubCreateDate = aub.getCreateDate();
                    }
                    // read TimeUtils.beforeToday(aub.createDate)
                    aubBeforeToday = com.norlarex.chongbao.biz.adoption.utils.TimeUtils.beforeToday(aubCreateDate);
        }
        // Both blocks test 0x3, so the reads and the view updates always happen together.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.appliedAdoptionName, aubNickName);
            // The head picture string and ImageBindAdapter.CIRCLE_OPTION are handed to
            // bindImageWithCorner for the profile view.
            com.norlarex.chongbao.biz.widget.ImageBindAdapter.bindImageWithCorner(this.appliedAdoptionProfile, aubApplicantHeadPic, com.norlarex.chongbao.biz.widget.ImageBindAdapter.CIRCLE_OPTION);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.appliedAdoptionTime, aubBeforeToday);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aub
        flag 1 (0x2L): null
    flag mapping end*/
}
