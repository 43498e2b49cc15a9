/*
 * Binds the views of CreateEventActivity's layout to that activity's package-private fields and
 * later clears them. The constructor looks up each view by id under a root view, cast to the
 * field's type. unbind sets every field back to null. unbind may run only once per instance,
 * because a second call finds target already cleared and throws.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class CreateEventActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; it is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private CreateEventActivity target;

  public CreateEventActivity_ViewBinding(CreateEventActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the layout must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CreateEventActivity_ViewBinding(CreateEventActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // class; the quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.etActivityName = Utils.findRequiredViewAsType(source, R.id.et_activity_name, "field 'etActivityName'", EditText.class);
    target.tvEventStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_start_time_title, "field 'tvEventStartTimeTitle'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llEventStartTime = Utils.findRequiredViewAsType(source, R.id.ll_event_start_time, "field 'llEventStartTime'", LinearLayout.class);
    target.tvEventEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_end_time_title, "field 'tvEventEndTimeTitle'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llEventEndTime = Utils.findRequiredViewAsType(source, R.id.ll_event_end_time, "field 'llEventEndTime'", LinearLayout.class);
    target.tvEventLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_location_title, "field 'tvEventLocationTitle'", TextView.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tvEventLocation'", TextView.class);
    target.tvEventParticipantTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_participant_type_title, "field 'tvEventParticipantTypeTitle'", TextView.class);
    target.rbTypeOnlyMember = Utils.findRequiredViewAsType(source, R.id.rb_type_only_member, "field 'rbTypeOnlyMember'", RadioButton.class);
    target.rbTypeNoLimit = Utils.findRequiredViewAsType(source, R.id.rb_type_no_limit, "field 'rbTypeNoLimit'", RadioButton.class);
    target.llEventParticipantType = Utils.findRequiredViewAsType(source, R.id.ll_event_participant_type, "field 'llEventParticipantType'", RadioGroup.class);
    target.tvEventMomentsPublish = Utils.findRequiredViewAsType(source, R.id.tv_event_moments_publish, "field 'tvEventMomentsPublish'", TextView.class);
    target.rbPublishAllMember = Utils.findRequiredViewAsType(source, R.id.rb_publish_all_member, "field 'rbPublishAllMember'", RadioButton.class);
    target.rbPublishOnlyManager = Utils.findRequiredViewAsType(source, R.id.rb_publish_only_manager, "field 'rbPublishOnlyManager'", RadioButton.class);
    target.llEventMomentsPublish = Utils.findRequiredViewAsType(source, R.id.ll_event_moments_publish, "field 'llEventMomentsPublish'", RadioGroup.class);
    target.tvEventDescription = Utils.findRequiredViewAsType(source, R.id.tv_event_description, "field 'tvEventDescription'", TextView.class);
    target.etEventDescription = Utils.findRequiredViewAsType(source, R.id.et_event_description, "field 'etEventDescription'", EditText.class);
    target.tvEventFaceImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_face_img_title, "field 'tvEventFaceImgTitle'", TextView.class);
    target.ivEventFaceImg = Utils.findRequiredViewAsType(source, R.id.iv_event_face_img, "field 'ivEventFaceImg'", ImageView.class);
    target.tvBtnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_confirm, "field 'tvBtnConfirm'", TextView.class);
    // All of these assignments must finish before the activity's init runs, since initListener and
    // initShow call methods on these fields directly.
    target.rgEventTag = Utils.findRequiredViewAsType(source, R.id.rg_event_tag, "field 'rgEventTag'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CreateEventActivity target = this.target;
    // Copying target to a local and nulling the field first means a repeated unbind fails at this
    // check instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any listener or callback of the activity that touches these fields, such as
    // uploadSuccess loading into ivEventFaceImg, finds null.
    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.etActivityName = null;
    target.tvEventStartTimeTitle = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.llEventStartTime = null;
    target.tvEventEndTimeTitle = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.llEventEndTime = null;
    target.tvEventLocationTitle = null;
    target.tvEventLocation = null;
    target.tvEventParticipantTypeTitle = null;
    target.rbTypeOnlyMember = null;
    target.rbTypeNoLimit = null;
    target.llEventParticipantType = null;
    target.tvEventMomentsPublish = null;
    target.rbPublishAllMember = null;
    target.rbPublishOnlyManager = null;
    target.llEventMomentsPublish = null;
    target.tvEventDescription = null;
    target.etEventDescription = null;
    target.tvEventFaceImgTitle = null;
    target.ivEventFaceImg = null;
    target.tvBtnConfirm = null;
    target.rgEventTag = null;
  }
}
