/*
 * Connects the activity's annotated view fields to views in a layout and sends clicks on four of
 * them to onViewClicked through debouncing listeners. unbind reverses this. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is set. The four view fields keep the clickable views so unbind can remove their listeners.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class AdoptionDetailActivity_ViewBinding implements Unbinder {
  private AdoptionDetailActivity target;

  /**
   * Keeps the iv_more view so unbind can detach its click listener; the other three view fields do
   * the same for their views.
   */
  private View view7f090192;

  private View view7f090534;

  private View view7f0901ab;

  private View view7f09056a;

  @UiThread
  public AdoptionDetailActivity_ViewBinding(AdoptionDetailActivity target) {
    // Uses the activity window's root view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdoptionDetailActivity_ViewBinding(final AdoptionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    // A required lookup fails with an error naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view7f090192 = view;
    // A debouncing listener drops clicks that arrive in quick succession, before onViewClicked is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onViewClicked'");
    target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    view7f090534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_right, "field 'ivShareRight' and method 'onViewClicked'");
    target.ivShareRight = Utils.castView(view, R.id.iv_share_right, "field 'ivShareRight'", ImageView.class);
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    view7f09056a = view;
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
    AdoptionDetailActivity target = this.target;
    // A second call to unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.ivMore = null;
    target.mRecycleView = null;
    target.tvSendComment = null;
    target.etCommentContent = null;
    target.ivShareRight = null;
    target.tvZan = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f090534.setOnClickListener(null);
    view7f090534 = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
  }
}
