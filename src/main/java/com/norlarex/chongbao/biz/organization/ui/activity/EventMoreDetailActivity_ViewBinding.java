/*
 * Binds the nine views EventMoreDetailActivity displays to its fields, and releases them on
 * unbind. The constructor looks each id up under a root view and stores the typed result in the
 * activity. unbind nulls the same fields once and throws on a second call.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class EventMoreDetailActivity_ViewBinding implements Unbinder {
  private EventMoreDetailActivity target;

  /**
   * Searches the whole window via the decor view, so the activity's layout must be set first.
   */
  @UiThread
  public EventMoreDetailActivity_ViewBinding(EventMoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventMoreDetailActivity_ViewBinding(EventMoreDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes ButterKnife throw, naming the quoted field;
    // rlActivityIntroduce must be a LinearLayout.
    target.tvActivityTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_time_title, "field 'tvActivityTimeTitle'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvActivityLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_location_title, "field 'tvActivityLocationTitle'", TextView.class);
    target.tvActivityLocation = Utils.findRequiredViewAsType(source, R.id.tv_activity_location, "field 'tvActivityLocation'", TextView.class);
    target.tvActivityClaimTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_claim_title, "field 'tvActivityClaimTitle'", TextView.class);
    target.tvActivityClaim = Utils.findRequiredViewAsType(source, R.id.tv_activity_claim, "field 'tvActivityClaim'", TextView.class);
    target.tvActivityIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_introduce_title, "field 'tvActivityIntroduceTitle'", TextView.class);
    target.tvActivityIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_activity_introduce, "field 'tvActivityIntroduce'", TextView.class);
    target.rlActivityIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_activity_introduce, "field 'rlActivityIntroduce'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventMoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later setText through them would
    // fail.
    target.tvActivityTimeTitle = null;
    target.tvActivityTime = null;
    target.tvActivityLocationTitle = null;
    target.tvActivityLocation = null;
    target.tvActivityClaimTitle = null;
    target.tvActivityClaim = null;
    target.tvActivityIntroduceTitle = null;
    target.tvActivityIntroduce = null;
    target.rlActivityIntroduce = null;
  }
}
