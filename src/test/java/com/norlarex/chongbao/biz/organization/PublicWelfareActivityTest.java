/*
 * Reaches PublicWelfareActivity from the home page's category list. It checks that the user's
 * activities are listed with a state label that follows their timing. It checks that choosing 进行中
 * in the state popup drops the future activity. It checks that tapping a row starts
 * EventDetailActivity with that row's activity id.
 */
package com.norlarex.chongbao.biz.organization;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.home.ui.activity.PublicWelfareActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.EventDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Browse the charity activities from the home page's 宠物公益 entrance, filtered by state. */
@RunWith(RobolectricTestRunner.class)
public class PublicWelfareActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    @After
    public void tearDown() {
        CircleSteps.releaseScreens();
    }

    @Test
    public void theActivitiesOfMyCityAreListedAndFilteredByTheirState() {
        // The home page is built first; its category list is the way into the charity list.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.logInBySms("13700003101");
        String orgId = CircleSteps.createOrganization("东城公益联合会", 1);
        // A negative offset puts this activity an hour in the past, so it is listed as 进行中; the
        // one a week ahead is 待报名.
        String going = CircleSteps.createActivity(orgId, "正在进行的喂猫", -3600_000L);
        CircleSteps.createActivity(orgId, "下周的领养日", 7 * 24 * 3600_000L);

        click(CircleSteps.row(home.findViewById(R.id.rv_pet_classification), "宠物公益"));
        PublicWelfareActivity welfare = openNext(PublicWelfareActivity.class);
        assertEquals("公益活动", text(welfare, R.id.barTitle));
        RecyclerView list = welfare.findViewById(R.id.recyclerview);
        // Each row is matched on name, place and state text together.
        CircleSteps.row(list, "正在进行的喂猫 · 天安门广场 · 进行中");
        CircleSteps.row(list, "下周的领养日 · 天安门广场 · 待报名");

        click(welfare, R.id.tv_sign_up);
        // The state filter opens as a PopupWindow, fetched as the latest one Robolectric recorded.
        PopupWindow types = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = types.getContentView().findViewById(R.id.select_recyclerview);
        click(HomeTestSupport.withText(CircleSteps.row(choices, "进行中"), "进行中"));
        assertEquals("进行中", text(welfare, R.id.tv_sign_up));
        // The filter reloads the list, so the test waits until the future activity's row is gone.
        waitUntil("only what is going on", () -> CircleSteps.findRow(list, "下周的领养日") == null);

        click(CircleSteps.row(list, "正在进行的喂猫"));
        Intent detail = nextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The started intent carries the ongoing activity's id under INTENT_KEY_ACT_ID.
        assertEquals(going, detail.getStringExtra(EventDetailActivity.INTENT_KEY_ACT_ID));
    }
}
