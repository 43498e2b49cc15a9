/*
 * Connects MyLostOrFindActivity's view fields to the views in its layout and sends taps on the
 * plus icon to onViewClicked. The activity-only constructor searches the window's decor view.
 * unbind may run only once, and it clears every field and listener set here.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.norlarex.chongbao.R;

public class MyLostOrFindActivity_ViewBinding implements Unbinder {
    private MyLostOrFindActivity target;

    /**
     * Kept so unbind can detach the click listener from the plus icon.
     */
    private View view2131296626;

    public MyLostOrFindActivity_ViewBinding(MyLostOrFindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyLostOrFindActivity_ViewBinding(final MyLostOrFindActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is absent from the source tree, and the string
        // names the field in that error.
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_plus, "field 'ivBtnPlus' and method 'onViewClicked'");
        target.ivBtnPlus = Utils.castView(view, R.id.iv_btn_plus, "field 'ivBtnPlus'", ImageView.class);
        view2131296626 = view;
        // DebouncingOnClickListener drops clicks that arrive right after another, so a quick
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyLostOrFindActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barTitle = null;
        target.recyclerview = null;
        target.easylayout = null;
        target.ivBtnPlus = null;

        view2131296626.setOnClickListener(null);
        view2131296626 = null;
    }
}
