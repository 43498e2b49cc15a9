/*
 * Tests FindOrLostActivity, the detail page for a post, using posts published through
 * HomeTestSupport and opened by open with the extras a home card passes. One account publishes and
 * a second one visits, to check the follow button round trip. The author's own view is used for
 * comments, their send throttle and likes, and for deleting the post from the more menu. The
 * deletion is observed through a Deletions subscriber registered on the default EventBus around
 * the delete tap.
 */
package com.norlarex.chongbao.biz.home;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.shown;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.HERE_LAT;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.HERE_LNG;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.row;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.event.WeiBoDeleteEvent;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pet post in detail, its comments and their likes, its author deleting it, following its author. */
@RunWith(RobolectricTestRunner.class)
public class PetPostDetailTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    /** Lets answers still on their way land in this test rather than in the next one. */
    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /** The detail page as a home card opens it. */
    static FindOrLostActivity open(String id, int type) {
        // The page loads asynchronously, so open returns only once the content view shows text.
        FindOrLostActivity page = Robolectric.buildActivity(FindOrLostActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), FindOrLostActivity.class)
                        .putExtra(FindOrLostActivity.INTENT_KEY_ADOPTION_ID, id)
                        .putExtra(FindOrLostActivity.INTENT_KEY_TYPE_ID, type))
                .setup().get();
        waitUntil("the post", () -> !((android.widget.TextView) page.findViewById(R.id.tv_content)).getText().toString().isEmpty());
        return page;
    }

    @Test
    public void aVisitorSeesThePostAndFollowsAndUnfollowsItsAuthor() {
        AppTestSupport.logInBySms("13900000121");
        // The author publishes and then a second account logs in, so the page is seen by a
        // visitor.
        String id = HomeTestSupport.publishFindOrLost(1, "黑色拉布拉多在景山走失", HERE_LAT, HERE_LNG);
        AppTestSupport.logInBySms("13900000122");
        // where the home tab's location fix put the visitor
        UserDataUtils.setLatLng(RuntimeEnvironment.getApplication(), HERE_LAT, HERE_LNG);

        // Type 2 opens the page under the pet-circle title. The id is the one publishFindOrLost
        // returned.
        FindOrLostActivity page = open(id, 2);
        assertEquals("宠物动态", text(page, R.id.barTitle));
        assertEquals("黑色拉布拉多在景山走失", text(page, R.id.tv_content));
        assertEquals("用户0121", text(page, R.id.tv_follow_name));
        // The location line reads province, address and distance. The visitor stands at the post's
        // own coordinates, so the distance is 0m.
        assertEquals("北京市 天安门  0m", text(page, R.id.tv_location));
        // The more menu is hidden for a visitor, just as the follow button is hidden for the
        // author in the delete test.
        assertEquals(View.GONE, page.findViewById(R.id.iv_more).getVisibility());

        click(page, R.id.tv_follow_btn);
        waitForToast("关注成功!");
        assertEquals("已关注", text(page, R.id.tv_follow_btn));
        // the page shows the server's state when opened again
        assertEquals("已关注", text(open(id, 2), R.id.tv_follow_btn));
        click(page, R.id.tv_follow_btn);
        waitForToast("取消关注!");
        assertEquals("关注", text(page, R.id.tv_follow_btn));
    }

    @Test
    public void commentsMustHaveTextAreSentNoFasterThanEveryThreeSecondsAndAreLiked() {
        AppTestSupport.logInBySms("13900000123");
        String id = HomeTestSupport.publishFindOrLost(2, "在王府井拾得一只柴犬", HERE_LAT, HERE_LNG);
        FindOrLostActivity page = open(id, 3);
        RecyclerView list = page.findViewById(R.id.rv_comments);

        // Sending with an empty field only shows a prompt toast.
        click(page, R.id.tv_send_comment);
        assertEquals("请输入评论内容", latestToast());
        type(page, R.id.et_comment_content, "主人请联系我");
        click(page, R.id.tv_send_comment);
        // The adapter holds two rows after the first comment, with the new comment at position 1.
        waitUntil("the comment", () -> list.getAdapter().getItemCount() == 2);
        View comment = row(list, 1);
        assertEquals("主人请联系我", shown(comment, R.id.tv_content));
        assertEquals("用户0123", shown(comment, R.id.tv_nickname));
        // A sent comment clears the input field.
        assertEquals("", text(page, R.id.et_comment_content));

        // A second comment sent right after the first is refused with the throttle toast, because
        // less than three seconds have passed.
        type(page, R.id.et_comment_content, "再补充一句");
        click(page, R.id.tv_send_comment);
        assertEquals("你的发言太快了,请你控制寄几", latestToast());

        // The like count starts at 0 and reads 1 once the reply to the tap arrives.
        assertEquals("0", shown(row(list, 1), R.id.tv_zan_count));
        click(row(list, 1).findViewById(R.id.tv_zan_count));
        waitUntil("the like", () -> "1".equals(shown(row(list, 1), R.id.tv_zan_count)));
    }

    @Test
    public void theAuthorDeletesThePostFromItsMoreMenu() {
        AppTestSupport.logInBySms("13900000124");
        String id = HomeTestSupport.publishFindOrLost(1, "三花猫走失，右耳有缺口", HERE_LAT, HERE_LNG);
        FindOrLostActivity page = open(id, 2);
        // The follow button is gone for the post's own author, and iv_more leads to the delete
        // choice.
        assertEquals(View.GONE, page.findViewById(R.id.tv_follow_btn).getVisibility());
        Deletions deletions = new Deletions();
        // The subscriber is registered just before the delete and unregistered once the page
        // closes, so it records only the event this deletion posts.
        EventBus.getDefault().register(deletions);

        click(page, R.id.iv_more);
        // The more menu is a DialogFragment added under the tag dialog. Its list is laid out so
        // that the delete row exists and can be found by its text.
        DialogFragment menu = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView choices = menu.getDialog().findViewById(R.id.dialog_list);
        HomeTestSupport.laidOut(choices);
        click(withText(choices, "删除动态"));
        waitUntil("the page closes", page::isFinishing);
        EventBus.getDefault().unregister(deletions);
        assertEquals(id, deletions.id);

        // the post is gone for everyone
        FindOrLostActivity again = Robolectric.buildActivity(FindOrLostActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), FindOrLostActivity.class)
                        .putExtra(FindOrLostActivity.INTENT_KEY_ADOPTION_ID, id)).setup().get();
        // Reopening the id without a type extra brings up the not-found toast and leaves the
        // content empty.
        waitForToast("该动态不存在");
        assertTrue(text(again, R.id.tv_content).isEmpty());
    }

    /** Listens for the event the detail page posts for the lists. */
    public static class Deletions {
        /**
         * Holds the id from the last WeiBoDeleteEvent received, and stays null until one arrives.
         */
        String id;

        @Subscribe
        public void onDeleted(WeiBoDeleteEvent event) {
            id = event.id;
        }
    }
}
