/*
 * Looks up each view of the camera screen by resource id under a root view and stores it in the
 * matching field of a CameraActivity, then clears those fields on unbind. All binding happens in
 * the constructor. Unbind may run only once, since it drops the held activity. The one-argument
 * constructor uses the activity's window decor view as the root.
 */
package com.norlarex.chongbao.tec.camera;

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

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private CameraActivity target;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist under source with the given type; the quoted text names
    // the field in the failure message. VideoProgressBar and SendView come from this package.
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
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // The first unbind nulls target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvAlbum = null;
  }
}
