/*
 * Covers the lost/found map and the list of a user's own notices. Notices are published at or near
 * the HERE point, and the findOrLostType extra of 1 or 2 chooses which kind the map shows. The
 * tests check which cards appear by kind and by distance, and that the search button reloads
 * around the map's centre. They also check that my notices lists both kinds and starts the editor
 * for a found notice. The last test checks that deleting a notice the map doesn't show leaves its
 * cards in place.
 */
package com.norlarex.chongbao.biz.location;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.inPopup;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.laidOut;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.publishFindOrLost;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.home.ui.activity.CreateAdoptionOrFindOrLostActivity;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.home.ui.activity.MyLostOrFindActivity;
import com.norlarex.chongbao.biz.location.ui.activity.LocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lost/found map, my lost and found notices. */
@RunWith(RobolectricTestRunner.class)
public class LostFoundMapTest {

    /**
     * Every notice is placed relative to this point.
     */
    private static final double LAT = HomeTestSupport.HERE_LAT;
    private static final double LNG = HomeTestSupport.HERE_LNG;

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    /** Lets answers still on their way land in this test rather than in the next one. */
    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /**
     * Builds the map through its full start-up. Type 1 shows lost notices, with the bar title
     * checked below, and type 2 shows found ones.
     */
    private static LocationActivity openMap(int type) {
        return Robolectric.buildActivity(LocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class).putExtra("findOrLostType", type))
                .setup().get();
    }

    @Test
    public void theLostMapShowsTheLostNoticesAroundItsCentreAsCardsThatOpenThem() {
        AppTestSupport.logInBySms("13900000141");
        // 0.001 degrees of latitude is about 111 metres, so the first two notices sit beside the
        // centre. The third is 0.1 degrees off, over 11 km away, and must fall outside the map's
        // load.
        publishFindOrLost(1, "金毛在北京站附近走失", LAT + 0.001, LNG);
        publishFindOrLost(2, "在北京站拾得一只比熊", LAT, LNG + 0.001);
        publishFindOrLost(1, "边牧在通州走失", LAT + 0.1, LNG + 0.1);

        // the home page, which the map is opened from, keeps the device's position, around which
        // the map loads first
        Robolectric.buildActivity(HomeActivity.class).setup();
        LocationActivity map = openMap(1);
        assertEquals("宠物走失", AppTestSupport.text(map, R.id.barTitle));
        View cards = HomeTestSupport.cards(map);
        assertNotNull(withText(cards, "金毛在北京站附近走失"));
        // The found notice is as close as the lost one, so its absence shows the filter is by
        // kind, not distance.
        assertNull("found pets are on the other map", withText(cards, "在北京站拾得一只比熊"));
        assertNull("too far away", withText(cards, "边牧在通州走失"));

        // 搜索 reloads around the map's centre
        publishFindOrLost(1, "柴犬在北京站走失", LAT, LNG + 0.001);
        click(map, R.id.iv_search);
        waitUntil("the new card", () -> withText(HomeTestSupport.cards(map), "柴犬在北京站走失") != null);
        // The text view's parent is the card, which also holds the type label and nickname.
        View card = (View) withText(cards, "金毛在北京站附近走失").getParent();
        assertEquals("宠物丢失", ((TextView) card.findViewById(R.id.tv_type_pet)).getText().toString());
        // The expected nickname ends with the last four digits of the login number 13900000141.
        assertEquals("用户0141", ((TextView) card.findViewById(R.id.tv_nickname)).getText().toString());

        click(card);
        Intent detail = nextStartedActivity();
        assertEquals(FindOrLostActivity.class.getName(), detail.getComponent().getClassName());
        // Type id 1 in the detail intent matches the lost notice the card shows.
        assertEquals(1, detail.getIntExtra(FindOrLostActivity.INTENT_KEY_TYPE_ID, -1));
    }

    @Test
    public void myNoticesListBothKindsAndItsMenuStartsANewOne() {
        AppTestSupport.logInBySms("13900000142");
        publishFindOrLost(1, "我家的泰迪走丢了", LAT, LNG);
        publishFindOrLost(2, "我捡到一只鹦鹉", LAT, LNG);
        LocationActivity map = openMap(2);
        click(map, R.id.my_publish_lost_find);
        MyLostOrFindActivity mine = openNext(MyLostOrFindActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recyclerview);
        // Both kinds are listed, although the map was opened on found notices.
        waitUntil("my notices", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("我的发布", AppTestSupport.text(mine, R.id.barTitle));
        // The list is laid out once here, and the next lookup on rows reuses those children.
        assertNotNull(withText(laidOut(rows), "我捡到一只鹦鹉"));
        assertNotNull(withText(rows, "我家的泰迪走丢了"));

        click(mine, R.id.iv_btn_plus);
        click(inPopup("发布宠物拾得"));
        Intent editor = nextStartedActivity();
        assertEquals(CreateAdoptionOrFindOrLostActivity.class.getName(), editor.getComponent().getClassName());
        // The found entry starts the editor with 401 under this key.
        assertEquals(401, editor.getIntExtra("type_adoption_or_find_or_lost", 0));
    }

    @Test
    public void deletingANoticeThatTheMapDoesNotShowKeepsItsCards() {
        AppTestSupport.logInBySms("13900000143");
        publishFindOrLost(1, "白色萨摩耶在前门走失", LAT, LNG);
        publishFindOrLost(2, "我在前门捡到一只橘猫", LAT, LNG);
        Robolectric.buildActivity(HomeActivity.class).setup();
        LocationActivity map = openMap(1);
        // This baseline card must still be there after the deletion below.
        assertNotNull(withText(HomeTestSupport.cards(map), "白色萨摩耶在前门走失"));

        // the found notice, which the lost map does not show, is deleted from my notices
        click(map, R.id.my_publish_lost_find);
        MyLostOrFindActivity mine = openNext(MyLostOrFindActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recyclerview);
        waitUntil("my notices", () -> rows.getAdapter().getItemCount() == 2);
        // The text's parent is the row, which is what takes the click.
        click((View) withText(laidOut(rows), "我在前门捡到一只橘猫").getParent());
        FindOrLostActivity page = openNext(FindOrLostActivity.class);
        // Waits for the notice to load, since the more button acts on that loaded notice.
        waitUntil("the notice", () -> !AppTestSupport.text(page, R.id.tv_content).isEmpty());
        click(page, R.id.iv_more);
        // The more button shows a dialog fragment under the tag "dialog".
        DialogFragment menu = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialog");
        // The menu's list is laid out before its delete entry is looked up by text.
        click(withText(laidOut(menu.getDialog().findViewById(R.id.dialog_list)), "删除动态"));
        // The page finishes only after the deletion is answered, so finishing marks it as done.
        waitUntil("the page closes", page::isFinishing);

        // The lost card is still shown once the found notice is gone.
        assertNotNull(withText(HomeTestSupport.cards(map), "白色萨摩耶在前门走失"));
    }
}
