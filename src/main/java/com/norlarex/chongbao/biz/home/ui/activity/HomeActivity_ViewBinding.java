/*
 * Binds HomeActivity's views: finds each required view by id in the given root, casts it, and
 * stores it in the activity's package-private fields. It also routes taps on the photo-post image
 * to onViewClicked through a debouncing click listener. unbind must be called once: it nulls the
 * fields and the listener, and a second call throws.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.widget.PetRadioButton;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View ivPhotoPostView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or has another type; the quoted text
    // names the field in that error.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.rgHomeBottom = Utils.findRequiredViewAsType(source, R.id.rg_home_bottom, "field 'rgHomeBottom'", RadioGroup.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", PetRadioButton.class);
    target.rbOrg = Utils.findRequiredViewAsType(source, R.id.rb_org, "field 'rbOrg'", PetRadioButton.class);
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", PetRadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", PetRadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_post, "field 'iv_photo_post' and method 'onViewClicked'");
    target.iv_photo_post = Utils.castView(view, R.id.iv_photo_post, "field 'iv_photo_post'", ImageView.class);
    ivPhotoPostView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.rgHomeBottom = null;
    target.rbHome = null;
    target.rbOrg = null;
    target.rbMessage = null;
    target.rbMine = null;
    target.iv_photo_post = null;

    // Detaching the listener drops its reference to the activity.
    ivPhotoPostView.setOnClickListener(null);
    ivPhotoPostView = null;
  }
}
