/*
 * Robolectric tests of the adoption list and the owner's publishing path. Posts are published
 * under one login and then browsed under another whose location is set, so the list can order them
 * by distance or by time and show each distance. A post is published through the list's plus menu
 * into the editor, whose result is handed back to the list so that it reloads, and the same menu
 * leads to the user's own posts. Sharing from a post page is refused until the share client's
 * package is present, after which the share count on the list row rises.
 */
package com.norlarex.chongbao.biz.home;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.shown;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.HERE_LAT;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.HERE_LNG;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.inPopup;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.pickPlace;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.dialogs.ShareDialog;
import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionSonItemResp;
import com.norlarex.chongbao.biz.home.ui.activity.CreateAdoptionOrFindOrLostActivity;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.biz.home.ui.activity.MyAdoptionListActivity;
import com.norlarex.chongbao.biz.home.ui.activity.PetadoptionActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Browsing adoptable pets, publishing an adoption post, my adoption posts, sharing
 * a post, following a poster from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AdoptionListTest {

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
     * Builds and resumes the list directly, then waits for its first page because the rows arrive
     * after the screen starts.
     */
    private static PetadoptionActivity openList() {
        PetadoptionActivity list = Robolectric.buildActivity(PetadoptionActivity.class).setup().get();
        waitUntil("the list", () -> !items(list).isEmpty());
        return list;
    }

    /**
     * The adapter is a BaseQuickAdapter, so its data list can be read to check ordering without
     * depending on which rows are laid out.
     */
    @SuppressWarnings("unchecked")
    private static List<PetAdoptionSonItemResp> items(android.app.Activity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<PetAdoptionSonItemResp, ?>) rows.getAdapter()).getData();
    }

    @Test
    public void thePostsComeNearestOrNewestFirstAndAVisitorFollowsAPoster() {
        AppTestSupport.logInBySms("13900000131");
        HomeTestSupport.publishAdoption("就在附近的三只小奶狗", HERE_LAT, HERE_LNG);
        // The second post is 0.05 degrees of latitude north of the first, about 5.6 km away, which
        // the distance label checks later.
        HomeTestSupport.publishAdoption("城外农场的大白鹅", HERE_LAT + 0.05, HERE_LNG);
        AppTestSupport.logInBySms("13900000132");
        // The viewer stands at the first post's spot, so that post is nearest and shows 0m.
        UserDataUtils.setLatLng(RuntimeEnvironment.getApplication(), HERE_LAT, HERE_LNG);

        PetadoptionActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals("宠物领养", AppTestSupport.text(list, R.id.barTitle));
        assertEquals("就在附近的三只小奶狗", shown(row(rows, 0), R.id.tv_content));
        assertEquals("北京市 王府井  0m", shown(row(rows, 0), R.id.tv_location));

        // Switching to newest first reloads the list, so the test waits for the later post at the
        // top.
        click(list, R.id.tv_new_publish);
        waitUntil("newest first", () -> items(list).get(0).getContent().equals("城外农场的大白鹅"));
        View newest = row(rows, 0);
        // 0.05 degrees of latitude is about 0.05 × 111 km, roughly 5.56 km, shown rounded as
        // 5.6km.
        assertEquals("北京市 王府井  5.6km", shown(newest, R.id.tv_location));
        assertEquals("关注", shown(newest, R.id.tv_follow_right));
        click(newest.findViewById(R.id.tv_follow_right));
        waitForToast("关注成功!");
        // every post of that poster now shows the follow
        assertEquals("已关注", shown(row(rows, 0), R.id.tv_follow_right));
        assertEquals("已关注", shown(row(rows, 1), R.id.tv_follow_right));
    }

    @Test
    public void anAdoptionPostNeedsItsPlaceAndThenHeadsTheListAndMyPosts() {
        AppTestSupport.logInBySms("13900000133");
        PetadoptionActivity list = Robolectric.buildActivity(PetadoptionActivity.class).setup().get();
        click(list, R.id.iv_btn_plus);
        click(inPopup("发布领养"));
        // The editor was started for a result; Robolectric does not launch it, so the test builds
        // it from the captured intent.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        CreateAdoptionOrFindOrLostActivity editor = Robolectric.buildActivity(CreateAdoptionOrFindOrLostActivity.class,
                started.intent).setup().get();
        assertEquals("领养地点", AppTestSupport.text(editor, R.id.tv_address));

        type(editor, R.id.et_find_or_lost_content, "一岁的英短蓝猫找新家");
        click(editor, R.id.tv_right);
        // Publishing without a place is refused before any request.
        assertEquals("请选择领养地点", latestToast());
        click(editor, R.id.ll_select_address);
        pickPlace(editor, "东单");
        click(editor, R.id.tv_right);
        waitForToast("发布成功");
        assertTrue(editor.isFinishing());
        // The editor finishes with result code 666, which the list receives below and answers by
        // reloading.
        assertEquals(666, shadowOf(editor).getResultCode());
        // The result is handed back by hand, as a launched screen would deliver it, so the list
        // reloads and puts the new post first.
        shadowOf(list).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitUntil("the new post", () -> !items(list).isEmpty() && items(list).get(0).getContent().equals("一岁的英短蓝猫找新家"));

        click(list, R.id.iv_btn_plus);
        click(inPopup("我的发布"));
        MyAdoptionListActivity mine = openNext(MyAdoptionListActivity.class);
        waitUntil("my posts", () -> !items(mine).isEmpty());
        assertEquals("我的发布", AppTestSupport.text(mine, R.id.barTitle));
        // This account published one post in this test, so its own list holds exactly that one.
        assertEquals(1, items(mine).size());
        assertEquals("一岁的英短蓝猫找新家", shown(row(mine.findViewById(R.id.recyclerview), 0), R.id.tv_content));
    }

    @Test
    public void sharingAPostNeedsTheClientAndCountsOnItsRow() {
        AppTestSupport.logInBySms("13900000134");
        HomeTestSupport.publishAdoption("两个月大的橘猫求领养", HERE_LAT, HERE_LNG);
        PetadoptionActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals("两个月大的橘猫求领养", items(list).get(0).getContent());
        // A freshly published post starts with a share count of 0.
        assertEquals("0", shown(row(rows, 0), R.id.tv_share));

        click(row(rows, 0));
        FindOrLostActivity page = openNext(FindOrLostActivity.class);
        waitUntil("the post", () -> !AppTestSupport.text(page, R.id.tv_content).isEmpty());
        click(page, R.id.iv_share_right);
        // The share panel is a dialog fragment tagged "1" and appears after the post page has
        // loaded.
        waitUntil("the share panel", () -> page.getSupportFragmentManager().findFragmentByTag("1") != null);
        ShareDialog panel = (ShareDialog) page.getSupportFragmentManager().findFragmentByTag("1");
        click(panel.getView().findViewById(R.id.dialog_share_wechat));
        assertEquals("未安装微信", latestToast());

        // Registering a package under the share client's package name lets the installed check
        // pass on the next tap.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        click(panel.getView().findViewById(R.id.dialog_share_wechat));
        waitForToast("分享成功");
        // The list row picks up the new share count, going from 0 to 1.
        waitUntil("the share is counted", () -> "1".equals(shown(row(rows, 0), R.id.tv_share)));
    }
}
