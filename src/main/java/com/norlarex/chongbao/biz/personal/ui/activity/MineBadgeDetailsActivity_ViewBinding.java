/*
 * Looks up the five views of MineBadgeDetailsActivity by id, from the decor view or a given
 * source, and stores them in the matching fields; unbind nulls the same fields.
 * Utils.findRequiredViewAsType throws when an id is absent from the layout or has the wrong class.
 * The quoted field name in each call is used in that error message.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class MineBadgeDetailsActivity_ViewBinding implements Unbinder {
    private MineBadgeDetailsActivity target;

    @UiThread
    public MineBadgeDetailsActivity_ViewBinding(MineBadgeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineBadgeDetailsActivity_ViewBinding(MineBadgeDetailsActivity target, View source) {
        this.target = target;

        // The fields are assigned directly from here, so they cannot be private in the activity.
        target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tvBadge'", TextView.class);
        target.tvBadgeAcquisitionConditions = Utils.findRequiredViewAsType(source, R.id.tv_badge_acquisition_conditions, "field 'tvBadgeAcquisitionConditions'", TextView.class);
        target.tvGoodValue = Utils.findRequiredViewAsType(source, R.id.tv_good_value, "field 'tvGoodValue'", TextView.class);
        target.tvAcquisitionValue = Utils.findRequiredViewAsType(source, R.id.tv_acquisition_value, "field 'tvAcquisitionValue'", TextView.class);
        target.rvAcquisitionValue = Utils.findRequiredViewAsType(source, R.id.rv_acquisition_value, "field 'rvAcquisitionValue'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineBadgeDetailsActivity target = this.target;
        // Clearing target first makes any later unbind call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBadge = null;
        target.tvBadgeAcquisitionConditions = null;
        target.tvGoodValue = null;
        target.tvAcquisitionValue = null;
        target.rvAcquisitionValue = null;
    }
}
