/*
 * Connects MineBadgeActivity's rvBadge field to the R.id.rv_badge view. It searches the activity's
 * decor view unless a source view is given, and unbind clears the field again.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class MineBadgeActivity_ViewBinding implements Unbinder {
    private MineBadgeActivity target;

    @UiThread
    public MineBadgeActivity_ViewBinding(MineBadgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineBadgeActivity_ViewBinding(MineBadgeActivity target, View source) {
        this.target = target;

        target.rvBadge = Utils.findRequiredViewAsType(source, R.id.rv_badge, "field 'rvBadge'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineBadgeActivity target = this.target;
        // A second unbind throws here, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBadge = null;
    }
}
