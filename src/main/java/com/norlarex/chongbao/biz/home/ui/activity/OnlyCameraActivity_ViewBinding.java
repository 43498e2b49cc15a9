/*
 * Binds the camera activity's view fields to the views in its layout by id and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root. Each lookup
 * needs a view with that id and type, and the quoted field name is used in the error when it is
 * missing. unbind can run once, and a second call throws because target is already null.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.camera.SendView;
import com.norlarex.chongbao.tec.camera.VideoProgressBar;

public class OnlyCameraActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null and uses it as the already-unbound marker.
     */
    private OnlyCameraActivity target;

    public OnlyCameraActivity_ViewBinding(OnlyCameraActivity target) {
        // The window's decor view is the root, so any view in the activity's window can be found
        // by id.
        this(target, target.getWindow().getDecorView());
    }

    public OnlyCameraActivity_ViewBinding(OnlyCameraActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view is not of the given
        // class, naming the field in the message.
        target.mainSurfaceView = Utils.findRequiredViewAsType(source, R.id.main_surface_view, "field 'mainSurfaceView'", SurfaceView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", RelativeLayout.class);
        target.mainProgressBar = Utils.findRequiredViewAsType(source, R.id.main_progress_bar, "field 'mainProgressBar'", VideoProgressBar.class);
        target.mainPressControl = Utils.findRequiredViewAsType(source, R.id.main_press_control, "field 'mainPressControl'", TextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", RelativeLayout.class);
        target.recordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'recordLayout'", RelativeLayout.class);
        target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
        target.flOverview = Utils.findRequiredViewAsType(source, R.id.fl_overview, "field 'flOverview'", FrameLayout.class);
        target.viewSend = Utils.findRequiredViewAsType(source, R.id.view_send, "field 'viewSend'", SendView.class);
        target.tvSwitchCamara = Utils.findRequiredViewAsType(source, R.id.tv_switch_camara, "field 'tvSwitchCamara'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        OnlyCameraActivity target = this.target;
        // Bindings can be cleared only once; the second call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so they are unusable
        // after this point.
        target.mainSurfaceView = null;
        target.tvInfo = null;
        target.btnSwitch = null;
        target.mainProgressBar = null;
        target.mainPressControl = null;
        target.btnClose = null;
        target.recordLayout = null;
        target.ivPreview = null;
        target.flOverview = null;
        target.viewSend = null;
        target.tvSwitchCamara = null;
    }
}
