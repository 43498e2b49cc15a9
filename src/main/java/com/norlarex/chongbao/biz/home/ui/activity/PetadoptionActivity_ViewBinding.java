/*
 * Connects PetadoptionActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each id in the source view (the window's decor view by default) and
 * stores it in the activity's field. It gives the three clickable views a debouncing listener that
 * forwards to onViewClicked. unbind reverses this by clearing the fields and listeners, and it may
 * run only once.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.norlarex.chongbao.R;

public class PetadoptionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private PetadoptionActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View ivBtnPlusView;
  private View tvDistanceView;
  private View tvNewPublishView;

  @UiThread
  public PetadoptionActivity_ViewBinding(PetadoptionActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetadoptionActivity_ViewBinding(final PetadoptionActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    // Required lookup: a missing id fails here with an error that names the field and method from
    // the description string.
    view = Utils.findRequiredView(source, R.id.iv_btn_plus, "field 'ivBtnPlus' and method 'onViewClicked'");
    target.ivBtnPlus = Utils.castView(view, R.id.iv_btn_plus, "field 'ivBtnPlus'", ImageView.class);
    ivBtnPlusView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_publish, "field 'tvNewPublish' and method 'onViewClicked'");
    target.tvNewPublish = Utils.castView(view, R.id.tv_new_publish, "field 'tvNewPublish'", TextView.class);
    tvNewPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetadoptionActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.barTitle = null;
    target.ivBtnPlus = null;
    target.tvDistance = null;
    target.tvNewPublish = null;
    target.recyclerview = null;
    target.easylayout = null;

    // The listeners are removed so that, after unbind, the views no longer point back to the
    // activity.
    ivBtnPlusView.setOnClickListener(null);
    ivBtnPlusView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    tvNewPublishView.setOnClickListener(null);
    tvNewPublishView = null;
  }
}
