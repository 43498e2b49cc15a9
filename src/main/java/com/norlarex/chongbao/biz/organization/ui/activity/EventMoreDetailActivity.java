/*
 * Shows the time range, location, participation claim and introduction of one activity item passed
 * in through the launching Intent. goToPage packs a title and the item into extras. init then
 * reads the item back in initData, before initShow formats it into the bound text views and sets
 * the bar title.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

public class EventMoreDetailActivity extends BaseActivity {
    private static final String INTENT_KEY_ACT_TITLE = "INTENT_KEY_ACT_TITLE";
    private static final String INTENT_KEY_ACT_INFO = "INTENT_KEY_ACT_INFO";
    /**
     * Package-visible so EventMoreDetailActivity_ViewBinding can assign them; initShow needs them
     * already bound when init runs.
     */
    TextView tvActivityTimeTitle;
    TextView tvActivityTime;
    TextView tvActivityLocationTitle;
    TextView tvActivityLocation;
    TextView tvActivityClaimTitle;
    TextView tvActivityClaim;
    TextView tvActivityIntroduceTitle;
    TextView tvActivityIntroduce;
    LinearLayout rlActivityIntroduce;
    private ActivityItemResp activityItemResp;

    public static void goToPage(Context context, String title, ActivityItemResp actInfo) {
        Intent intent = new Intent(context, EventMoreDetailActivity.class);
        // actInfo is read back in initData with getParcelableExtra under the same key.
        intent.putExtra(INTENT_KEY_ACT_TITLE, title);
        intent.putExtra(INTENT_KEY_ACT_INFO, actInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_more_detail;
    }

    @Override
    protected void init() {
        // Order matters: initShow dereferences activityItemResp, which only initData assigns. A
        // launch without the info extra leaves it null, and initShow throws on its first getter.
        initData();
        initShow();
    }

    private void initShow() {
        String textFormat = getString(R.string.activity_detail_activity_time_format);
        String startTime = TimeStampUtil.stampToActivityStyle(activityItemResp.getStartTime());
        String endTime = TimeStampUtil.stampToActivityStyle(activityItemResp.getEndTime());
        String activityTime = String.format(textFormat, startTime, endTime);
        String orgName = activityItemResp.getOrgName();
        orgName = EmptyUtils.checkStringNull(orgName);
        // City and address are joined by a middle dot, e.g. city A and address B give "A·B".
        String activityLocation = activityItemResp.getCity() + "·" + activityItemResp.getAddress();
        String activityClaimFormat = getString(R.string.activity_detail_activity_calim_format);
        String activityClaim = String.format(activityClaimFormat, orgName);
        String activityClaimStr = getString(R.string.activity_detail_activity_calim_no);
        // Only actJoinType 1 keeps the org-name claim text; any other value, such as 0 or 2, swaps
        // in the fixed no-claim string.
        if (activityItemResp.getActJoinType() != 1) {
            activityClaim = activityClaimStr;
        }
        String activityIntroduce = activityItemResp.getActDescription();
        tvActivityTime.setText(activityTime);
        tvActivityIntroduce.setText(activityIntroduce);
        tvActivityLocation.setText(activityLocation);
        tvActivityClaim.setText(activityClaim);
        setBarTitle(getIntent().getStringExtra(INTENT_KEY_ACT_TITLE));
    }

    private void initData() {
        activityItemResp = getIntent().getParcelableExtra(INTENT_KEY_ACT_INFO);
    }
}
