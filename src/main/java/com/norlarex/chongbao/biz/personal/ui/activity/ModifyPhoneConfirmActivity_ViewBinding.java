/*
 * Binds the eight views of ModifyPhoneConfirmActivity to its fields by id, searching the
 * activity's decor view when no source view is passed. unbind releases them again. Each lookup
 * goes through Utils.findRequiredViewAsType, which throws if the id is absent or the view is not
 * of the requested class. The error names the field from the quoted string.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class ModifyPhoneConfirmActivity_ViewBinding implements Unbinder {
    private ModifyPhoneConfirmActivity target;

    @UiThread
    public ModifyPhoneConfirmActivity_ViewBinding(ModifyPhoneConfirmActivity target) {
        // Uses the whole window's view tree as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPhoneConfirmActivity_ViewBinding(ModifyPhoneConfirmActivity target, View source) {
        this.target = target;

        // Every field is required, including views the activity never reads, so the layout must
        // contain all eight ids.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvModifyPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_modify_phone_title, "field 'tvModifyPhoneTitle'", TextView.class);
        target.tvModifyPhoneAlert = Utils.findRequiredViewAsType(source, R.id.tv_modify_phone_alert, "field 'tvModifyPhoneAlert'", TextView.class);
        target.tvPhonePrefix = Utils.findRequiredViewAsType(source, R.id.tv_phone_prefix, "field 'tvPhonePrefix'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.ivClearEt = Utils.findRequiredViewAsType(source, R.id.iv_clear_et, "field 'ivClearEt'", ImageView.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.ivModifyPhoneConfirm = Utils.findRequiredViewAsType(source, R.id.iv_modify_phone_confirm, "field 'ivModifyPhoneConfirm'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nulls target before the fields, so a repeat unbind throws instead of clearing twice;
        // after this the activity must not touch these views.
        ModifyPhoneConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvModifyPhoneTitle = null;
        target.tvModifyPhoneAlert = null;
        target.tvPhonePrefix = null;
        target.etPhone = null;
        target.ivClearEt = null;
        target.rlPhone = null;
        target.ivModifyPhoneConfirm = null;
    }
}
