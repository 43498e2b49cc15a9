/*
 * Binds each @BindView field of UserQRCodeActivity to its view by id and clears the fields again
 * on unbind, under Butter Knife's Unbinder contract. The single-argument constructor looks views
 * up under the window's decor view, so it must run after the activity's content view is set.
 * unbind may run only once: the target reference serves as the guard, and a second call throws.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.widget.ShareLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserQRCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated call is detected.
     */
    private UserQRCodeActivity target;

    @UiThread
    public UserQRCodeActivity_ViewBinding(UserQRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserQRCodeActivity_ViewBinding(UserQRCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error message.
        target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
        target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvAlertScanQrcode = Utils.findRequiredViewAsType(source, R.id.tv_alert_scan_qrcode, "field 'tvAlertScanQrcode'", TextView.class);
        target.rlQrcodeContainer = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_container, "field 'rlQrcodeContainer'", RelativeLayout.class);
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvAlertScanName = Utils.findRequiredViewAsType(source, R.id.tv_alert_scan_name, "field 'tvAlertScanName'", TextView.class);
        target.slShare = Utils.findRequiredViewAsType(source, R.id.sl_share, "field 'slShare'", ShareLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the view fields are nulled through
        // it.
        UserQRCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.ivBarBack = null;
        target.barBack = null;
        target.tvRight = null;
        target.ivQrcode = null;
        target.tvAlertScanQrcode = null;
        target.rlQrcodeContainer = null;
        target.civAvatar = null;
        target.tvAlertScanName = null;
        target.slShare = null;
    }
}
