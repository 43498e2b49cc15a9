/*
 * Tests creating an organization's activity through CreateEventActivity. The first test logs in,
 * makes an organization through the repository, opens its detail page and reaches the create
 * screen from the admin entrance. It then fills the form, picks times, place and picture, and
 * publishes. It checks that the activity shows in the detail page's list and keeps the picked
 * times, the place, the open-to-all join type and an uploaded image URL. The second test checks
 * the order in which the form rejects an empty form and then a half-filled one. tearDown runs
 * queued main-looper work so screens left open finish before the next test starts a new app.
 */
package com.norlarex.chongbao.biz.organization;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.biz.organization.ui.activity.CreateEventActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.WelfareOrgDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An admin creates an activity of the organization, its picture uploaded through the OSS SDK. */
@RunWith(RobolectricTestRunner.class)
public class CreateEventActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    @After
    public void tearDown() {
        CircleSteps.releaseScreens();
    }

    @Test
    public void theAdminPublishesAnActivityThatTheOrganizationThenLists() {
        AppTestSupport.logInBySms("13700004801");
        // The logged-in user creates the organization, then opens its page, where the admin
        // entrance is waited on.
        String orgId = CircleSteps.createOrganization("门头沟护猫站", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareOrgDetailActivity.class)
                .putExtra(WelfareOrgDetailActivity.INTENT_KEY_ORG_ID, orgId);
        WelfareOrgDetailActivity detail = Robolectric.buildActivity(WelfareOrgDetailActivity.class, intent).setup().get();
        // Waited on until shown before the click, since the page fills in after setup returns.
        waitUntil("the admin's functions", () -> detail.findViewById(R.id.rl_entrance_1).isShown());
        click(detail, R.id.rl_entrance_1);
        CreateEventActivity create = openNext(CreateEventActivity.class);
        assertEquals("创建活动", text(create, R.id.barTitle));

        type(create, R.id.et_activity_name, "冬季送温暖");
        type(create, R.id.et_event_description, "给流浪猫送猫窝");
        click(create, R.id.rb_event_tag_second);
        // A day ahead, rounded down to the minute, because the pickers only set whole minutes and
        // the stored start is compared exactly below; e.g. a time of 10:15:42.300 tomorrow becomes
        // 10:15:00.000.
        long start = CircleSteps.wholeMinute(24 * 3600_000L);
        CircleSteps.pickDateTime(create, R.id.tv_start_date, R.id.tv_start_time, start);
        // Four hours after the start, also on a whole minute, so the stored end can be checked as
        // start + 14,400,000 ms.
        CircleSteps.pickDateTime(create, R.id.tv_end_date, R.id.tv_end_time, start + 4 * 3600_000L);
        click(create, R.id.tv_event_location);
        HomeTestSupport.pickPlace(create, "朝阳公园");
        click(create, R.id.iv_event_face_img);
        MaterialDialog media = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(CircleSteps.row(media.getRecyclerView(), "从相册选择图片"));
        HomeTestSupport.pickPicture(create);
        // the picture is uploaded meanwhile; until it is, publishing asks for it
        CircleSteps.waitLonger("the publishing", () -> {
            // Each poll taps publish again and returns true once the latest toast is anything but
            // the missing-picture message; waitLonger keeps this going for up to three waitUntil
            // rounds.
            click(create.findViewById(R.id.tv_btn_confirm));
            return !"请选择活动的主题图！".equals(latestToast());
        });
        waitForToast("活动发布成功！");
        assertTrue(create.isFinishing());

        // the organization's page lists it, and it keeps what was sent
        CircleSteps.row(detail.findViewById(R.id.rv_activity_list), "冬季送温暖");
        // get(0) is the new activity, the only one of an organization made in this test.
        ActivityItemResp activity = CircleSteps.activitiesOf(orgId).get(0);
        assertEquals(start, activity.getStartTime());
        assertEquals(start + 4 * 3600_000L, activity.getEndTime());
        assertEquals("朝阳公园", activity.getAddress());
        // 2 means open to all, though the form never chose a join type.
        assertEquals(2, activity.getActJoinType());
        // Only the prefix is checked; the rest of the uploaded picture's URL is not fixed by the
        // test.
        assertTrue(activity.getImgUrl().startsWith("https://127.0.0.1:"));
    }

    @Test
    public void theFormAsksForANameThenForAStartToCome() {
        AppTestSupport.logInBySms("13700004802");
        CreateEventActivity create = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        // An empty form fails on the name first; with name and description given, the unset start
        // fails the start-in-the-future check.
        click(create, R.id.tv_btn_confirm);
        waitForToast("请填写活动名称！");
        type(create, R.id.et_activity_name, "冬季送温暖");
        type(create, R.id.et_event_description, "给流浪猫送猫窝");
        click(create, R.id.tv_btn_confirm);
        waitForToast("开始时间必须当前时间之后！");
    }
}
