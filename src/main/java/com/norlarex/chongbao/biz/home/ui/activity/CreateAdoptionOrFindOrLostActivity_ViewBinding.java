/*
 * Binds the views of the adoption, find or lost posting layout into fields of a
 * CreateAdoptionOrFindOrLostActivity and wires one click handler, then reverses both on unbind.
 * The constructor looks up each required view by id under a source view, stores it on the target,
 * and gives the video preview frame a debouncing listener that calls target.onViewClicked(). The
 * binding keeps the target and the clicked view so unbind() can null every field and detach the
 * listener, and unbind() may run only once per binding.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class CreateAdoptionOrFindOrLostActivity_ViewBinding implements Unbinder {
    /**
     * Read by unbind() to find the fields to clear; setting it to null there marks the binding as
     * already cleared.
     */
    private CreateAdoptionOrFindOrLostActivity target;

    /**
     * Kept apart from target.flVideoPreview so unbind() can still detach the listener after that
     * field has been nulled.
     */
    private View flVideoPreviewClickView;

    public CreateAdoptionOrFindOrLostActivity_ViewBinding(CreateAdoptionOrFindOrLostActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups below fail and throw.
        this(target, target.getWindow().getDecorView());
    }

    public CreateAdoptionOrFindOrLostActivity_ViewBinding(final CreateAdoptionOrFindOrLostActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is absent under source or the view is
        // not of the given class; the quoted text only names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.rvPhotoSelected = Utils.findRequiredViewAsType(source, R.id.rv_photo_selected, "field 'rvPhotoSelected'", RecyclerView.class);
        target.rlPhotoContainer = Utils.findRequiredViewAsType(source, R.id.rl_photo_container, "field 'rlPhotoContainer'", RelativeLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        target.etFindOrLostContent = Utils.findRequiredViewAsType(source, R.id.et_find_or_lost_content, "field 'etFindOrLostContent'", EditText.class);
        target.ivPlayCenter = Utils.findRequiredViewAsType(source, R.id.iv_play_center, "field 'ivPlayCenter'", ImageView.class);
        View view;
        // This view is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.fl_video_preview, "field 'flVideoPreview' and method 'onViewClicked'");
        target.flVideoPreview = Utils.castView(view, R.id.fl_video_preview, "field 'flVideoPreview'", FrameLayout.class);
        flVideoPreviewClickView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap on the preview reaches onViewClicked() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreateAdoptionOrFindOrLostActivity target = this.target;
        // Copying target to a local before nulling the field lets the remaining lines still clear
        // the activity while a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.barTitle = null;
        target.barBack = null;
        target.tvRight = null;
        target.ivVideo = null;
        target.rvPhotoSelected = null;
        target.rlPhotoContainer = null;
        target.tvAddress = null;
        target.llSelectAddress = null;
        target.etFindOrLostContent = null;
        target.ivPlayCenter = null;
        target.flVideoPreview = null;

        // Removing the listener drops the anonymous listener's reference from the view back to the
        // activity.
        flVideoPreviewClickView.setOnClickListener(null);
        flVideoPreviewClickView = null;
    }
}
