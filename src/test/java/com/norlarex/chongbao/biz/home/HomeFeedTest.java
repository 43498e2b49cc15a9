/*
 * Exercises the home feed in HomeActivity, using posts published through HomeTestSupport before
 * the activity is built, so the feed reads them from the backend on its first load. The tests
 * cover the feed's order and type tags, the lost-and-found ticker, filtering by the tab row,
 * paging on scroll, toggling a like, and the banner leading through WebViewActivity to adoption.
 * Rows come from HomeTestSupport.row, which waits for the adapter and lays the list out. items
 * reads the adapter's backing list to check post types and ids.
 */
package com.norlarex.chongbao.biz.home;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.HERE_LAT;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.HERE_LNG;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.row;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.resp.MyPetLoveResp;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.home.ui.activity.PetadoptionActivity;
import com.norlarex.chongbao.biz.home.ui.activity.WebViewActivity;
import com.norlarex.chongbao.biz.widget.RollHeaderView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The home feed, the banner and the H5 page behind it, liking a card. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() {
        // Starts each test from the app state that AppTestSupport.startApp prepares.
        AppTestSupport.startApp();
    }

    /** Lets answers still on their way land in this test rather than in the next one. */
    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    @Test
    public void theFeedListsTheNewestPostsAndATabFiltersThemAndACardOpensItsPost() {
        // One account publishes a lost notice and then an adoption post, and a second account
        // opens the feed, so the cards belong to another user.
        AppTestSupport.logInBySms("13900000111");
        HomeTestSupport.publishFindOrLost(1, "走失的柯基，短腿黄白色", HERE_LAT, HERE_LNG);
        HomeTestSupport.publishAdoption("待领养的小白猫，已驱虫", HERE_LAT, HERE_LNG);
        AppTestSupport.logInBySms("13900000112");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.rv_home_pet);
        waitUntil("the feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);
        // The feed is newest first, so the adoption post, published second, heads the list. Each
        // card's text is its content prefixed with its type's tag between hashes.
        assertEquals("#宠物领养# 待领养的小白猫，已驱虫", shown(row(feed, 0), R.id.tv_pet_content));
        assertEquals("#宠物走失# 走失的柯基，短腿黄白色", shown(row(feed, 1), R.id.tv_pet_content));
        // The author name is the publishing account's nickname: the user prefix followed by the
        // last four digits of its number, here 0111.
        assertEquals("用户0111", shown(row(feed, 1), R.id.tv_user_name));
        // the ticker of the latest lost and found notices
        TextView ticker = home.findViewById(R.id.tv_home_message);
        assertEquals(View.VISIBLE, ticker.getVisibility());
        assertTrue(ticker.getText().toString().endsWith("用户0111 发布了宠物走失"));

        // the 宠物领养 tab lists adoption posts only
        RecyclerView tabs = home.findViewById(R.id.home_pet_tab);
        // The tab row is a RecyclerView and position 3 is the adoption tab. The wait holds until
        // every item in the feed has type 4, the type the adoption post carries.
        click(row(tabs, 3));
        waitUntil("the adoption tab", () -> items(feed).stream().allMatch(item -> item.getType() == 4));
        assertEquals("#宠物领养# 待领养的小白猫，已驱虫", shown(row(feed, 0), R.id.tv_pet_content));

        // Tapping a card opens FindOrLostActivity with the item's type and business id as extras.
        // The id is compared with the adapter's first item because publishAdoption returns none.
        click(row(feed, 0));
        Intent detail = nextStartedActivity();
        assertEquals(FindOrLostActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra(FindOrLostActivity.INTENT_KEY_TYPE_ID, -1));
        assertEquals(items(feed).get(0).getBussinessId(), detail.getStringExtra(FindOrLostActivity.INTENT_KEY_ADOPTION_ID));
    }

    @Test
    public void scrollingToTheEndOfTheFeedLoadsItsNextPage() {
        AppTestSupport.logInBySms("13900000115");
        // Eleven notices are published against a first page that the wait below expects to hold
        // ten items, which leaves exactly one for the second page.
        for (int i = 1; i <= 11; i++) {
            HomeTestSupport.publishFindOrLost(2, "拾得的第" + i + "只猫", HERE_LAT, HERE_LNG);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.rv_home_pet);
        waitUntil("the first page", () -> items(feed).size() == 10);

        NestedScrollView scroll = home.findViewById(R.id.my_scroll);
        // Scrolling the NestedScrollView to its child's full height reaches the bottom, which is
        // what the test expects to trigger loading the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitUntil("the next page", () -> items(feed).size() > 10);
        // The first notice published is the oldest, so in newest-first order it is the one pushed
        // onto the second page, at position 10.
        assertEquals("#宠物拾得# 拾得的第1只猫", shown(row(feed, 10), R.id.tv_pet_content));
    }

    @Test
    public void aCardIsLikedAndUnliked() throws InterruptedException {
        AppTestSupport.logInBySms("13900000113");
        HomeTestSupport.publishFindOrLost(2, "拾得一只泰迪", HERE_LAT, HERE_LNG);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.rv_home_pet);
        // Waiting on item 0's content makes sure the feed holds this notice, rather than merely
        // any item.
        waitUntil("the feed", () -> !items(feed).isEmpty() && items(feed).get(0).getContent().equals("拾得一只泰迪"));

        // The like view is looked up again after each toast because the row may be rebound. Its
        // selected state marks a liked card and its text holds the count, which is empty at zero.
        TextView like = row(feed, 0).findViewById(R.id.tv_like_number);
        assertFalse(like.isSelected());
        click(like);
        waitForToast("点赞成功");
        like = row(feed, 0).findViewById(R.id.tv_like_number);
        assertTrue(like.isSelected());
        assertEquals("1", like.getText().toString());

        Thread.sleep(1000); // taps within a second are dropped
        click(like);
        waitForToast("取消点赞");
        like = row(feed, 0).findViewById(R.id.tv_like_number);
        assertFalse(like.isSelected());
        assertEquals("", like.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded with their pixels
    public void theBannerOpensItsH5PageWhoseReceiveLinkOpensAdoption() {
        AppTestSupport.logInBySms("13900000114");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RollHeaderView banner = home.findViewById(R.id.home_banner);
        // The banner turns visible once its data arrives, while image_view is expected to be gone.
        waitUntil("the banner", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.image_view).getVisibility());
        ViewPager pages = banner.findViewById(R.id.vp);
        // The ViewPager is measured and laid out at a fixed 1080 by 400 so that its first page
        // view exists and can receive touches.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        View picture = pages.getChildAt(0);
        // the stand-in's picture, one orange rectangle, in place of the default one
        waitUntil("the banner's picture", () -> ((ImageView) picture).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) picture).getDrawable()).getBitmap().getPixel(40, 40) == 0xFFF5A623);
        // A down event and an up event 50 ms later at the same point form a tap on the banner
        // picture.
        long now = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));

        WebViewActivity page = openNext(WebViewActivity.class);
        WebView web = page.findViewById(R.id.banner_topic_activity_webview);
        // The loaded URL is checked only by its local host prefix and its path suffix, since the
        // test does not fix the port.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/own/banner.html"));
        // the page's 我要领养 link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "?Receive=1");
        assertEquals(PetadoptionActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static List<MyPetLoveResp.ResultBean> items(RecyclerView feed) {
        // The feed's adapter is a BaseQuickAdapter, and getData returns the list it binds. The
        // cast is unchecked because the generic types are erased.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<MyPetLoveResp.ResultBean, ?>) feed.getAdapter()).getData();
    }
}
