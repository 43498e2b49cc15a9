/*
 * Connects OrganizationSearchActivity to its layout by finding the back button, search box, cancel
 * text, list and refresh layout by id and storing them in the activity's fields. The back and
 * cancel views get click listeners that both call onViewClicked. Those two views are also kept in
 * fields so that unbind can detach their listeners later. unbind clears every field and may run
 * only once.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.norlarex.chongbao.R;

public class OrganizationSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private OrganizationSearchActivity target;

  private View view2131296625;

  private View view2131297435;

  public OrganizationSearchActivity_ViewBinding(OrganizationSearchActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationSearchActivity_ViewBinding(final OrganizationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent from the layout,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_bar_back, "field 'ivBarBack' and method 'onViewClicked'");
    target.ivBarBack = Utils.castView(view, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    view2131296625 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etOrganizaitonSearch = Utils.findRequiredViewAsType(source, R.id.et_organizaiton_search, "field 'etOrganizaitonSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvOrganization = Utils.findRequiredViewAsType(source, R.id.rv_organization, "field 'rvOrganization'", RecyclerView.class);
    target.searchRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refresh_layout, "field 'searchRefreshLayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrganizationSearchActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarBack = null;
    target.etOrganizaitonSearch = null;
    target.tvCancel = null;
    target.rvOrganization = null;
    target.searchRefreshLayout = null;

    // Detaching the listeners drops the views' references back to the activity.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
  }
}
