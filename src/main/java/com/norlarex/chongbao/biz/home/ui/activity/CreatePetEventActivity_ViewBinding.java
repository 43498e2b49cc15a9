/*
 * Binds the pet event creation layout into fields of a CreatePetEventActivity and hooks one click
 * on the video preview to target.onViewClicked(). Lookups start from the source view, defaulting
 * to the window's decor view, and each throws if its id is missing or has the wrong type. The
 * preview frame is found only as a click target and is not stored on the activity, so the binding
 * alone holds it for unbind(), which nulls the fields, detaches the listener and may be called
 * once.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CreatePetEventActivity_ViewBinding implements Unbinder {
    private CreatePetEventActivity target;

    /**
     * The only reference to the preview frame, since no activity field receives it; unbind() needs
     * it to remove the listener.
     */
    private View flVideoPreviewClickView;

    public CreatePetEventActivity_ViewBinding(CreatePetEventActivity target) {
        // Requires the content view to be set first, because every lookup here is required and
        // would throw otherwise.
        this(target, target.getWindow().getDecorView());
    }

    public CreatePetEventActivity_ViewBinding(final CreatePetEventActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // ivVideo is bound as a RoundedImageView, so the view under iv_video must be that class or
        // the cast check throws.
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", RoundedImageView.class);
        target.rvPhotoSelected = Utils.findRequiredViewAsType(source, R.id.rv_photo_selected, "field 'rvPhotoSelected'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        target.etFindOrLostContent = Utils.findRequiredViewAsType(source, R.id.et_find_or_lost_content, "field 'etFindOrLostContent'", EditText.class);
        target.ivPlayCenter = Utils.findRequiredViewAsType(source, R.id.iv_play_center, "field 'ivPlayCenter'", ImageView.class);
        target.imageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'imageDelete'", ImageView.class);
        target.rgEventTag = Utils.findRequiredViewAsType(source, R.id.rg_event_tag, "field 'rgEventTag'", RadioGroup.class);
        target.rbEventTagFirst = Utils.findRequiredViewAsType(source, R.id.rb_event_tag_first, "field 'rbEventTagFirst'", RadioButton.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        View view;
        // Unlike the views above, fl_video_preview is looked up without a cast and assigned to no
        // field, so its type is never checked.
        view = Utils.findRequiredView(source, R.id.fl_video_preview, "method 'onViewClicked'");
        flVideoPreviewClickView = view;
        // Clicks are debounced, so repeated taps before the first is handled call onViewClicked()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreatePetEventActivity target = this.target;
        // A second unbind() throws here because the first set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivVideo = null;
        target.rvPhotoSelected = null;
        target.tvAddress = null;
        target.tvPublish = null;
        target.llSelectAddress = null;
        target.etFindOrLostContent = null;
        target.ivPlayCenter = null;
        target.imageDelete = null;
        target.rgEventTag = null;
        target.rbEventTagFirst = null;
        target.tvSave = null;

        // Detaching the listener ends the view's hold on the activity through the anonymous
        // listener.
        flVideoPreviewClickView.setOnClickListener(null);
        flVideoPreviewClickView = null;
    }
}
