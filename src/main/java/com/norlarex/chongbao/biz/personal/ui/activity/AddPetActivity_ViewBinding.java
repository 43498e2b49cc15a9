/*
 * Binds the views of AddPetActivity. The constructor looks up seven views by id in a source view
 * and assigns them to the activity's package-visible fields. unbind clears them again.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddPetActivity_ViewBinding implements Unbinder {
    private AddPetActivity target;

    public AddPetActivity_ViewBinding(AddPetActivity target) {
        // The default source is the window's decor view, so this must run after the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    public AddPetActivity_ViewBinding(AddPetActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // has another type.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rbGroupType1 = Utils.findRequiredViewAsType(source, R.id.rb_group_type_1, "field 'rbGroupType1'", RadioButton.class);
        target.rbGroupType2 = Utils.findRequiredViewAsType(source, R.id.rb_group_type_2, "field 'rbGroupType2'", RadioButton.class);
        target.rgGroupProperty = Utils.findRequiredViewAsType(source, R.id.rg_group_property, "field 'rgGroupProperty'", RadioGroup.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
        target.llPetAvatar = Utils.findRequiredViewAsType(source, R.id.ll_pet_avatar, "field 'llPetAvatar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddPetActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRight = null;
        target.rbGroupType1 = null;
        target.rbGroupType2 = null;
        target.rgGroupProperty = null;
        target.tvConfirm = null;
        target.ivUserAvatar = null;
        target.llPetAvatar = null;
    }
}
