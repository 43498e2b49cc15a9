/*
 * Connects LocationActivity to its layout: it assigns seven view fields by id and routes clicks on
 * four views to the activity's onViewClicked, and unbind undoes both. Each clickable view is kept
 * in its own field so unbind can remove its listener; the back button has no activity field that
 * could reach it. The one-argument constructor searches the window's decor view and needs the
 * content view set first.
 */
package com.norlarex.chongbao.biz.location.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.widget.MyViewPager;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  /**
   * These four View fields keep the clickable views in the order search, camera, publish and back,
   * so unbind can detach their listeners.
   */
  private View view2131296680;

  private View view2131297134;

  private View view2131296819;

  private View view2131296625;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131296680 = view;
    // The debouncing listener suppresses a repeat click that comes right after an accepted one,
    // then passes the clicked view to onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_camera, "field 'rivCamera' and method 'onViewClicked'");
    target.rivCamera = Utils.castView(view, R.id.riv_camera, "field 'rivCamera'", ImageView.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_publish_lost_find, "field 'myPublishLostFind' and method 'onViewClicked'");
    target.myPublishLostFind = Utils.castView(view, R.id.my_publish_lost_find, "field 'myPublishLostFind'", TextView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view calls the no-argument onViewClicked overload, while the other three pass the
        // clicked view.
        target.onViewClicked();
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    // The back button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'onViewClicked'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_location = null;
    target.viewPager = null;
    target.ivSearch = null;
    target.rivCamera = null;
    target.myPublishLostFind = null;
    target.rlToolbar = null;
    target.barTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
