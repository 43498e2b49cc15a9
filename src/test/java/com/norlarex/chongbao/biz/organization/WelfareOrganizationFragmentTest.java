/*
 * Drives the home screen's organization tab with Robolectric. Each test logs in by SMS and creates
 * organizations or activities through CircleSteps. It then taps the tab and checks rows, toasts
 * and the intents those rows start. HomeActivity is built once per test and its controller is
 * kept, so a test can pause and resume the home screen around a detail page. After every test,
 * CircleSteps is told to release the screens it opened.
 */
package com.norlarex.chongbao.biz.organization;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.EventDetailActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.OrganizationListActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.WelfareOrgDetailActivity;
import com.norlarex.chongbao.biz.relation.RelationTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** The 公益圈 tab: my organizations (opened once reviewed), or the search list; the organizations of my city. */
@RunWith(RobolectricTestRunner.class)
public class WelfareOrganizationFragmentTest {

    /**
     * Kept next to home so a test can drive the home activity's lifecycle while another screen is
     * on top.
     */
    private ActivityController<HomeActivity> homeScreen;
    private HomeActivity home;

    @Before
    public void setUp() {
        // The app is started before HomeActivity is built, and the screen is built before any
        // login, so every test logs in with the home screen already showing.
        AppTestSupport.startApp();
        homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeScreen.get();
    }

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed, so screens CircleSteps opened do not
        // carry over into the next test.
        CircleSteps.releaseScreens();
    }

    @Test
    public void theTabListsMyOrganizationWithItsActivitiesAndOpensItOnceReviewed() {
        AppTestSupport.logInBySms("13700003801");
        // A new organization's row first carries the 审核中 badge, and it keeps that badge until
        // AppTestSupport.review passes it further down.
        String orgId = CircleSteps.createOrganization("朝阳护猫队", 1);
        String actId = CircleSteps.createActivity(orgId, "周末喂猫", 3600_000L);
        click(home, R.id.rb_org);

        View org = CircleSteps.row(home, R.id.rv_joined_org, "朝阳护猫队");
        assertEquals(View.VISIBLE, org.findViewById(R.id.tv_org_apply_status).getVisibility());
        assertEquals("审核中", AppTestSupport.text(home, R.id.tv_org_apply_status));
        click(org);
        // Tapping an unreviewed organization only shows this toast; nextStartedActivity returning
        // null proves no screen was started.
        waitForToast("当前组织未经过审核,请等待审核通过后再进行操作!");
        assertNull(nextStartedActivity());

        // Each organization row holds its own list of activities, so the activity is looked up
        // inside this row's recyclerview rather than on the whole screen.
        RecyclerView activities = org.findViewById(R.id.recyclerview);
        View activity = CircleSteps.row(activities, "周末喂猫");
        // the founder may write the activity's notice from here
        assertEquals("点击右侧编辑活动通知", AppTestSupport.text(home, R.id.tv_affiche));
        // The activity opens even though its organization is still under review, and the detail
        // intent carries the activity id.
        click(activity);
        Intent detail = nextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(actId, detail.getStringExtra(EventDetailActivity.INTENT_KEY_ACT_ID));

        AppTestSupport.review(orgId, true);
        // After the review passes, the list is pulled down to refresh; the SwipeRefreshLayout
        // pulled is the joined list's parent. Each check looks the row up again, because the list
        // re-binds after the refresh.
        RelationTestSupport.pull((SwipeRefreshLayout) home.findViewById(R.id.rv_joined_org).getParent());
        waitUntil("the review passed", () -> CircleSteps.row(home, R.id.rv_joined_org, "朝阳护猫队")
                .findViewById(R.id.tv_org_apply_status).getVisibility() == View.GONE);
        click(CircleSteps.row(home, R.id.rv_joined_org, "朝阳护猫队"));
        // Once the organization is reviewed, the same tap opens its detail page, which is given
        // the organization id.
        WelfareOrgDetailActivity page = openNext(WelfareOrgDetailActivity.class);
        assertEquals(orgId, page.getIntent().getStringExtra(WelfareOrgDetailActivity.INTENT_KEY_ORG_ID));
    }

    @Test
    public void withoutAnOrganizationTheTabSearchesThemAll() {
        AppTestSupport.logInBySms("13700003901");
        // The first account creates both organizations. The second account, logged in afterwards,
        // has joined none, so the tab shows the recommend list.
        String orgId = CircleSteps.createOrganization("海淀狗狗之家", 1);
        CircleSteps.createOrganization("西城鸟类救助站", 1);
        AppTestSupport.logInBySms("13700003902");
        click(home, R.id.rb_org);

        // Finding the row that will not match first proves the list has loaded before the search
        // narrows it.
        CircleSteps.row(home, R.id.rv_org_recommend, "西城鸟类救助站");
        RecyclerView list = home.findViewById(R.id.rv_org_recommend);
        ((EditText) home.findViewById(R.id.et_search)).setText("狗狗");
        // findRow is used here because it answers null for a row that is gone; the wait ends once
        // the non-matching organization has left the filtered list.
        waitUntil("only the match", () -> CircleSteps.findRow(list, "西城鸟类救助站") == null);
        click(CircleSteps.row(list, "海淀狗狗之家"));
        Intent detail = nextStartedActivity();
        assertEquals(WelfareOrgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orgId, detail.getStringExtra(WelfareOrgDetailActivity.INTENT_KEY_ORG_ID));
    }

    @Test
    public void anOrganizationJoinedFromTheTabIsListedWhenTheTabComesBack() {
        AppTestSupport.logInBySms("13700005001");
        CircleSteps.createOrganization("门头沟猫狗驿站", 1);
        AppTestSupport.logInBySms("13700005002");
        click(home, R.id.rb_org);
        click(CircleSteps.row(home, R.id.rv_org_recommend, "门头沟猫狗驿站"));
        // The home screen is paused before the detail page opens, as when another activity covers
        // it. The resume after joining makes the tab show the new membership.
        homeScreen.pause();
        WelfareOrgDetailActivity page = openNext(WelfareOrgDetailActivity.class);
        // Join is tapped only once the page shows the organization's id, that is, after its data
        // has loaded.
        waitUntil("the organization", () -> !AppTestSupport.text(page, R.id.tv_org_id).isEmpty());
        click(page, R.id.tv_btn_confirm);
        waitForToast("加入组织成功!");
        homeScreen.resume();
        CircleSteps.row(home, R.id.rv_joined_org, "门头沟猫狗驿站");
    }

    @Test
    public void thePlusMenuShowsTheOrganizationsOfMyCity() {
        ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Both location permissions are granted before the tab and its plus menu are opened.
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppTestSupport.logInBySms("13700004001");
        CircleSteps.createOrganization("东城同城猫舍", 1);
        click(home, R.id.rb_org);
        click(home, R.id.iv_btn_plus);
        // The plus button opens a PopupWindow rather than a dialog, so its content comes from the
        // shadow application's latest popup.
        PopupWindow menu = app.getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.tv_btn_view_city_org));
        OrganizationListActivity cityList = openNext(OrganizationListActivity.class);
        assertEquals("同城组织", AppTestSupport.text(cityList, R.id.barTitle));
        CircleSteps.row(cityList, R.id.rv_city_org, "东城同城猫舍");
    }
}
