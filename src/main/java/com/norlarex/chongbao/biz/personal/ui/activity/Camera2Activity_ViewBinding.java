/*
 * Connects each view field of Camera2Activity to its view in the layout, and clears the fields
 * again. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor fills every field from the given root by id, and Butter Knife's
 * findRequiredViewAsType throws if a view is missing or has another type, naming the quoted field
 * in the message. unbind nulls all eleven fields, and a second call throws IllegalStateException.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class Camera2Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards means the bindings are cleared.
   */
  private Camera2Activity target;

  @UiThread
  public Camera2Activity_ViewBinding(Camera2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Camera2Activity_ViewBinding(Camera2Activity target, View source) {
    this.target = target;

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
  @CallSuper
  public void unbind() {
    Camera2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a repeated unbind fails at the check
    // above instead of running again.
    this.target = null;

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
