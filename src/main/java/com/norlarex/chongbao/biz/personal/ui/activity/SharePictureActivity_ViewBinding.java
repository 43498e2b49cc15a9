/*
 * Finds the share page's five views by id and stores them in the activity's fields: the share
 * layout that is rendered to a file, the share button and three labels. unbind clears them. Each
 * lookup is required, so a layout missing one of these ids fails as soon as binding runs, naming
 * the quoted field. unbind may run only once; a second call throws.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.widget.ShareLayout;

public class SharePictureActivity_ViewBinding implements Unbinder {
  private SharePictureActivity target;

  @UiThread
  public SharePictureActivity_ViewBinding(SharePictureActivity target) {
    // The search root is the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePictureActivity_ViewBinding(SharePictureActivity target, View source) {
    this.target = target;

    // The view must be a ShareLayout, because the activity calls createShareFile on it.
    target.slShare = Utils.findRequiredViewAsType(source, R.id.sl_share, "field 'slShare'", ShareLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", AppCompatButton.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvBadgeName = Utils.findRequiredViewAsType(source, R.id.tv_badge_name, "field 'tvBadgeName'", TextView.class);
  }

  @Override
  public void unbind() {
    SharePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw above.
    this.target = null;

    target.slShare = null;
    target.btnShare = null;
    target.tvShareTitle = null;
    target.tvUsername = null;
    target.tvBadgeName = null;
  }
}
