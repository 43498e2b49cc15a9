/*
 * Looks up six views of UpdateUserInfoActivity by resource id and stores them into that activity's
 * fields, then clears those fields on unbind. The one-argument constructor uses the activity's
 * window decor view as the root to search. Each lookup goes through Utils.findRequiredViewAsType
 * with the field name as the text for its error. A binding can be undone once: a second unbind
 * throws because target is already null.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
    private UpdateUserInfoActivity target;

    public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
        // The content view must already be set on the activity, or the decor view holds none of
        // these ids and the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target, View source) {
        this.target = target;

        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
        target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvUpdateTitle = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'tvUpdateTitle'", TextView.class);
        target.etUpdateContent = Utils.findRequiredViewAsType(source, R.id.et_update_content, "field 'etUpdateContent'", EditText.class);
    }

    @Override
    public void unbind() {
        UpdateUserInfoActivity target = this.target;
        // Clearing this.target before nulling the fields is what makes a repeated unbind throw
        // instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barTitle = null;
        target.ivBarBack = null;
        target.barBack = null;
        target.tvRight = null;
        target.tvUpdateTitle = null;
        target.etUpdateContent = null;
    }
}
