/*
 * Binds the moment-creation screen's views into the activity's fields and clears them again. The
 * one-argument constructor takes the window's decor view as the search root and passes it to the
 * two-argument one, which finds each view by id and casts it. unbind then nulls the same fields.
 * It must come after binding and can run only once.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class CreateMomentActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private CreateMomentActivity target;

  public CreateMomentActivity_ViewBinding(CreateMomentActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CreateMomentActivity_ViewBinding(CreateMomentActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the constructor
    // throw, naming the quoted field in the message, and later fields stay unassigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTestBtn = Utils.findRequiredViewAsType(source, R.id.tv_test_btn, "field 'tvTestBtn'", TextView.class);
    target.etMomentContent = Utils.findRequiredViewAsType(source, R.id.et_moment_content, "field 'etMomentContent'", EditText.class);
    target.rvPhotoSelected = Utils.findRequiredViewAsType(source, R.id.rv_photo_selected, "field 'rvPhotoSelected'", RecyclerView.class);
    target.rlPhotoContainer = Utils.findRequiredViewAsType(source, R.id.rl_photo_container, "field 'rlPhotoContainer'", RelativeLayout.class);
    target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    target.flVideoPreview = Utils.findRequiredViewAsType(source, R.id.fl_video_preview, "field 'flVideoPreview'", FrameLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateMomentActivity target = this.target;
    // A second unbind fails loudly instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its view tree, so those views can be
    // collected even if the activity object outlives its layout.
    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.tvRight = null;
    target.tvTestBtn = null;
    target.etMomentContent = null;
    target.rvPhotoSelected = null;
    target.rlPhotoContainer = null;
    target.llSelectAddress = null;
    target.flVideoPreview = null;
    target.ivVideo = null;
    target.tvAddress = null;
  }
}
