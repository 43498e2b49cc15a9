/*
 * Exercises the fans and following lists of the 我的 tab and another user's home page under
 * Robolectric. followedBy sets up every test: it makes the followed account, has the follower
 * follow it through the repository, then logs in as the followed account on a fresh home screen
 * and waits until its fan count reads 1. From there the tests tap list buttons and rows and check
 * how button texts and counts change after following back, unfollowing and following from a
 * profile page.
 */
package com.norlarex.chongbao.biz.relation;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.logInBySms;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static com.norlarex.chongbao.biz.relation.RelationTestSupport.clickRow;
import static com.norlarex.chongbao.biz.relation.RelationTestSupport.newAccount;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.PersonRelationActivity;
import com.norlarex.chongbao.tec.im.ConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Fans and following lists, someone's home page (and the chat it opens). */
@RunWith(RobolectricTestRunner.class)
public class RelationListsTest {

    /**
     * Set by followedBy; the tests tap its fans and following entrances.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    /** The user with the first mobile follows the second, who then opens its 我的 tab. */
    private void followedBy(String follower, String mobile) {
        // The followed account must exist, and be signed out, before the follower can follow its
        // id.
        String me = newAccount(mobile);
        logInBySms(follower);
        RelationTestSupport.follow(me);
        AppTestSupport.signOut();
        // Home is built after the follower signs out and before the followed account logs in.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        logInBySms(mobile);
        click(home, R.id.rb_mine);
        waitUntil("one fan", () -> "1".equals(text(home, R.id.tv_fans_count)));
    }

    private static TextView button(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.tv_btn_confirm);
    }

    /** The text of a view in the row, "" while the row is another (the empty view, say). */
    private static String rowText(RecyclerView list, int position, int id) {
        View view = row(list, position).findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void myFansAndFollowingListsFollowBackAndUnfollow() {
        followedBy("13600000302", "13600000301");

        click(home, R.id.rl_fans_entrance);
        PersonRelationActivity fans = openNext(PersonRelationActivity.class);
        waitUntil("the fans title", () -> "粉丝".equals(text(fans, R.id.barTitle)));
        RecyclerView fansList = fans.findViewById(R.id.rv_person_relation);
        waitUntil("the fan", () -> "用户0302".equals(rowText(fansList, 0, R.id.tv_person_name)));
        // The fan row shows the marker that this user follows me.
        assertEquals(View.VISIBLE, row(fansList, 0).findViewById(R.id.tv_follow_you).getVisibility());
        assertEquals("关注", button(fansList, 0).getText().toString());
        click(button(fansList, 0));
        // Following back turns the row's button from 关注 into 相互关注.
        waitUntil("followed back", () -> "相互关注".equals(rowText(fansList, 0, R.id.tv_btn_confirm)));

        // The home screen's entrance stays tappable while the fans screen is open, since
        // Robolectric does not cover it.
        click(home, R.id.rl_follow_entrance);
        PersonRelationActivity following = openNext(PersonRelationActivity.class);
        waitUntil("the following title", () -> "关注".equals(text(following, R.id.barTitle)));
        RecyclerView followingList = following.findViewById(R.id.rv_person_relation);
        // The fan followed back appears in my following list as a mutual follow.
        waitUntil("the followed user", () -> "相互关注".equals(rowText(followingList, 0, R.id.tv_btn_confirm)));
        click(button(followingList, 0));
        // Unfollowing keeps the row in the list and turns its button back to 关注.
        waitUntil("unfollowed", () -> "关注".equals(rowText(followingList, 0, R.id.tv_btn_confirm)));
    }

    @Test
    public void someonesHomePageFollowsThenOpensTheChat() {
        followedBy("13600000304", "13600000303");
        click(home, R.id.rl_fans_entrance);
        PersonRelationActivity fans = openNext(PersonRelationActivity.class);
        RecyclerView fansList = fans.findViewById(R.id.rv_person_relation);
        waitUntil("the fan", () -> "用户0304".equals(rowText(fansList, 0, R.id.tv_person_name)));
        // Tapping the fan's row opens that fan's home page.
        clickRow(fansList, 0);

        OthersHomePageActivity page = openNext(OthersHomePageActivity.class);
        waitUntil("the profile", () -> "用户0304".equals(text(page, R.id.tv_user_nickname)));
        // The fan has no fans yet and follows one user, the account logged in here.
        assertEquals("0", text(page, R.id.tv_fans_count));
        assertEquals("1", text(page, R.id.tv_follow_count));
        assertEquals("关注", text(page, R.id.tv_user_follow));

        click(page, R.id.tv_user_follow);
        waitForToast("关注成功！");
        // Following from the profile raises its fan count to 1 and turns the button into 发消息.
        assertEquals("1", text(page, R.id.tv_fans_count));
        assertEquals("发消息", text(page, R.id.tv_user_follow));

        // The same button, now 发消息, opens a chat titled with the fan's nickname.
        click(page, R.id.tv_user_follow);
        ConversationActivity chat = openNext(ConversationActivity.class);
        assertEquals("用户0304", text(chat, R.id.barTitle));
    }
}
