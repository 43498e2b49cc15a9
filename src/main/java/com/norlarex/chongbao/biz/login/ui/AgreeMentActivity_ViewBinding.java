/*
 * Connects AgreeMentActivity's view fields to the views in its layout, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup names its
 * field, so a missing or wrongly typed view fails with a message that says which field it was.
 */
package com.norlarex.chongbao.biz.login.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class AgreeMentActivity_ViewBinding implements Unbinder {
  private AgreeMentActivity target;

  public AgreeMentActivity_ViewBinding(AgreeMentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreeMentActivity_ViewBinding(AgreeMentActivity target, View source) {
    this.target = target;

    // Lookups run in field order, and the first view that is absent or of another type stops the
    // rest.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
  }

  @Override
  public void unbind() {
    AgreeMentActivity target = this.target;
    // A second unbind is an error, because target is nulled on the first call and any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.ivAgreement = null;
  }
}
