/*
 * Binds the search screen's views to fields of HomepageSearchActivity and sends clicks on the
 * cancel text and the four type rows to its single onViewClicked handler. The constructor looks up
 * each view under the source root, casts it and stores it on the target. For each clickable view
 * it also keeps a reference in a private field, so unbind can detach that view's listener later.
 * unbind undoes this work: it nulls the target fields, removes each listener and drops the kept
 * views, and it can run only once per binding.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class HomepageSearchActivity_ViewBinding implements Unbinder {
  private HomepageSearchActivity target;

  /**
   * These fields keep only the views that get a click listener, so unbind can clear them; the
   * search box, recycler and type layout are bound without a handler and are not kept here.
   */
  private View view2131297435;

  private View view2131297137;

  private View view2131297170;

  private View view2131297157;

  private View view2131297140;

  /**
   * The window's decor view is the lookup root, so the activity's content view must already be set
   * before this constructor runs, or the required lookups fail.
   */
  public HomepageSearchActivity_ViewBinding(HomepageSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomepageSearchActivity_ViewBinding(final HomepageSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent under source; the quoted text names the field
    // (and method) in that failure message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297435 = view;
    // The debouncing listener suppresses rapid repeated clicks, and each handler passes the
    // clicked view on so onViewClicked can tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity, "field 'rlActivity' and method 'onViewClicked'");
    target.rlActivity = Utils.castView(view, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_organization, "field 'rlOrganization' and method 'onViewClicked'");
    target.rlOrganization = Utils.castView(view, R.id.rl_organization, "field 'rlOrganization'", RelativeLayout.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find_or_lost, "field 'rlFindOrLost' and method 'onViewClicked'");
    target.rlFindOrLost = Utils.castView(view, R.id.rl_find_or_lost, "field 'rlFindOrLost'", RelativeLayout.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_adoption, "field 'rlAdoption' and method 'onViewClicked'");
    target.rlAdoption = Utils.castView(view, R.id.rl_adoption, "field 'rlAdoption'", RelativeLayout.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomepageSearchActivity target = this.target;
    // A second call to unbind reaches this check, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.recycler = null;
    target.rlActivity = null;
    target.rlOrganization = null;
    target.rlFindOrLost = null;
    target.rlAdoption = null;
    target.llSearchType = null;

    // Listeners are removed through the kept views rather than the target fields, because those
    // fields were just set to null above.
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
  }
}
