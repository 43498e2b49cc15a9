/*
 * Connects HomeFragment's annotated fields to views found under the given root and sends clicks on
 * six views to onViewClicked; unbind undoes both. The lookups are required ones, so a layout
 * missing any of these ids fails when the binding is created. Each clickable view is kept in its
 * own field so unbind can detach its listener after the fragment's fields are nulled.
 */
package com.norlarex.chongbao.biz.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the marker that the binding has already been cleared.
   */
  private HomeFragment target;

  /**
   * Held only so unbind can remove the click listener from each of these views.
   */
  private View tvSearchView;
  private View ivZxingView;
  private View rivCameraView;
  private View rivPublicWelfareView;
  private View rivPetAdoptionView;
  private View imageView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rvPetWelfare = Utils.findRequiredViewAsType(source, R.id.rv_pet_welfare, "field 'rvPetWelfare'", RecyclerView.class);
    target.rlTopContainer = Utils.findRequiredViewAsType(source, R.id.rl_top_container, "field 'rlTopContainer'", RelativeLayout.class);
    target.flTopContainer = Utils.findRequiredViewAsType(source, R.id.fl_top_container, "field 'flTopContainer'", FrameLayout.class);
    // For views that are both fields and click targets, the view is found once and cast into the
    // field, so the same object also gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTongcheng = Utils.findRequiredViewAsType(source, R.id.iv_tongcheng, "field 'ivTongcheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_zxing, "field 'ivZxing' and method 'onViewClicked'");
    target.ivZxing = Utils.castView(view, R.id.iv_zxing, "field 'ivZxing'", ImageView.class);
    ivZxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_camera, "field 'rivCamera' and method 'onViewClicked'");
    target.rivCamera = Utils.castView(view, R.id.riv_camera, "field 'rivCamera'", RoundedImageView.class);
    rivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", NestedScrollView.class);
    // These three ids are bound for clicks only and have no matching field in the fragment.
    view = Utils.findRequiredView(source, R.id.riv_public_welfare, "method 'onViewClicked'");
    rivPublicWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_pet_adoption, "method 'onViewClicked'");
    rivPetAdoptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view, "method 'onViewClicked'");
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling it a second time throws IllegalStateException, because target was nulled on the first
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so nothing it holds points at the old view tree after
    // unbinding.
    target.rvPetWelfare = null;
    target.rlTopContainer = null;
    target.flTopContainer = null;
    target.tvSearch = null;
    target.ivTongcheng = null;
    target.ivZxing = null;
    target.rivCamera = null;
    target.myScroll = null;

    // Detaches each listener before releasing the view, so a released view no longer calls back
    // into the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivZxingView.setOnClickListener(null);
    ivZxingView = null;
    rivCameraView.setOnClickListener(null);
    rivCameraView = null;
    rivPublicWelfareView.setOnClickListener(null);
    rivPublicWelfareView = null;
    rivPetAdoptionView.setOnClickListener(null);
    rivPetAdoptionView = null;
    imageView.setOnClickListener(null);
    imageView = null;
  }
}
