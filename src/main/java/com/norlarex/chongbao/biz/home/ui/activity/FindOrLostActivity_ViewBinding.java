/*
 * Binds the find or lost detail layout into fields of a FindOrLostActivity and routes four
 * clickable views to one handler, target.onViewClicked(View). Each clickable view is found once,
 * cast to its field type, stored in a binding field and given a debouncing listener that passes
 * the clicked view through, so the activity must tell the four apart by that view. unbind() nulls
 * every activity field, then removes and forgets each listener; calling it twice throws.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class FindOrLostActivity_ViewBinding implements Unbinder {
    private FindOrLostActivity target;

    /**
     * These four fields mirror the clickable views so unbind() can reach them after the activity's
     * own fields are nulled.
     */
    private View ivMoreClickView;
    private View tvSendCommentClickView;
    private View ivShareRightClickView;
    private View tvZanClickView;

    public FindOrLostActivity_ViewBinding(FindOrLostActivity target) {
        // Searching from the decor view requires setContentView to have run; a missing id makes a
        // required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public FindOrLostActivity_ViewBinding(final FindOrLostActivity target, View source) {
        this.target = target;

        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        View view;
        // The single view variable is reused for each clickable view; each is saved to its own
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 rather than a fixed id is what lets one handler serve more, send,
                // share and zan.
                target.onViewClicked(p0);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'mRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onViewClicked'");
        target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
        tvSendCommentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etCommentContent is checked only as a TextView, so any TextView subclass under that id
        // passes.
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share_right, "field 'ivShareRight' and method 'onViewClicked'");
        target.ivShareRight = Utils.castView(view, R.id.iv_share_right, "field 'ivShareRight'", ImageView.class);
        ivShareRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
        target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
        tvZanClickView = view;
        // As with the other three, a click arriving before the previous one is handled is dropped
        // by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindOrLostActivity target = this.target;
        // Guards against double unbinding; the first call leaves this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barTitle = null;
        target.ivMore = null;
        target.mRecycleView = null;
        target.tvSendComment = null;
        target.etCommentContent = null;
        target.ivShareRight = null;
        target.tvZan = null;

        // Each listener is removed before its reference is dropped, so no view keeps the activity
        // reachable through a listener.
        ivMoreClickView.setOnClickListener(null);
        ivMoreClickView = null;
        tvSendCommentClickView.setOnClickListener(null);
        tvSendCommentClickView = null;
        ivShareRightClickView.setOnClickListener(null);
        ivShareRightClickView = null;
        tvZanClickView.setOnClickListener(null);
        tvZanClickView = null;
    }
}
