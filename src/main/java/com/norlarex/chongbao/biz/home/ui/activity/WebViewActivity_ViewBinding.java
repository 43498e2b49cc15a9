/*
 * Connects WebViewActivity's back button to onViewClicked through a ButterKnife debouncing click
 * listener, and removes that listener on unbind.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * Holds the bound back view so unbind can clear its listener.
     */
    private View view2131296625;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the activity's decor view as the root in which views are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no such view, and the quoted text names the method that needed
        // it.
        view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'onViewClicked'");
        view2131296625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131296625.setOnClickListener(null);
        view2131296625 = null;
    }
}
