/*
 * Connects ActivityCommentsFragment's view fields to views in the inflated layout and later
 * disconnects them. The constructor looks up each id in source and throws when a view is missing
 * or has another type; unbind clears the fields and the stored target.
 */
package com.norlarex.chongbao.biz.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class ActivityCommentsFragment_ViewBinding implements Unbinder {
  private ActivityCommentsFragment target;

  public ActivityCommentsFragment_ViewBinding(ActivityCommentsFragment target, View source) {
    this.target = target;

    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    target.tvCommentPublish = Utils.findRequiredViewAsType(source, R.id.tv_comment_publish, "field 'tvCommentPublish'", TextView.class);
    target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'llCommentContainer'", LinearLayout.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityCommentsFragment target = this.target;
    // unbind can run only once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the views, so they are not
    // held after unbinding.
    target.tvCommentTitle = null;
    target.etCommentContent = null;
    target.tvCommentPublish = null;
    target.llCommentContainer = null;
    target.rvComments = null;
  }
}
