/*
 * Binds RejectJoinFragment's text box and send button from the inflated layout and throws if
 * either id is missing or has another type; unbind clears both fields.
 */
package com.norlarex.chongbao.biz.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class RejectJoinFragment_ViewBinding implements Unbinder {
  private RejectJoinFragment target;

  public RejectJoinFragment_ViewBinding(RejectJoinFragment target, View source) {
    this.target = target;

    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    target.tvCommentPublish = Utils.findRequiredViewAsType(source, R.id.tv_comment_publish, "field 'tvCommentPublish'", TextView.class);
  }

  @Override
  public void unbind() {
    RejectJoinFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommentContent = null;
    target.tvCommentPublish = null;
  }
}
