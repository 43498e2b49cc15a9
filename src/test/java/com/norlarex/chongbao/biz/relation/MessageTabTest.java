/*
 * Covers the 消息 tab of the home screen under Robolectric: private chats arriving from the IM
 * client, being refreshed, opened, answered and deleted, and the header entries that lead to group
 * chats, 与我相关, 点赞 and the followed feed, plus the system notices. openMessageTab is called first
 * in most tests and fills the shared fields home, homeController and list; openHeader then relies
 * on list. Other accounts are made and signed out first with newAccount, so the account opened
 * last is the one logged in. Data that the other screens show is made through BizDataRepository
 * calls, with tick between calls when their order on screen is asserted.
 */
package com.norlarex.chongbao.biz.relation;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.logInBySms;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static com.norlarex.chongbao.biz.relation.RelationTestSupport.newAccount;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.home.data.req.PetTrendsIdReq;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.organization.CircleSteps;
import com.norlarex.chongbao.biz.personal.ui.activity.FeedbackActivity;
import com.norlarex.chongbao.biz.pet.data.req.CommentaryReq;
import com.norlarex.chongbao.biz.relation.ui.activity.FollowDetailsActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.LikeListActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.RelatedToMeActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.SystemNoticeActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.im.ConversationActivity;
import com.norlarex.chongbao.tec.im.ConversationListActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The 消息 tab's chats, its four headers and the system notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /** The headers above the chats, in the order MessageFragment adds them (gaps between). */
    private static final int FOLLOW = 0;
    /**
     * openHeader uses these as child indexes in the adapter's header layout, so the odd children
     * in between are never tapped.
     */
    private static final int RELATED_TO_ME = 2;
    private static final int GROUP_CHATS = 4;
    private static final int LIKES = 6;

    /**
     * Kept so a test can pause and resume home after coming back from a chat.
     */
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;
    /**
     * The tab's list; its adapter counts the header layout as item 0, so with one chat the count
     * is 2 and the chat is row 1.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    /**
     * Builds home, logs in with this mobile, waits for the IM client to connect as that account,
     * then opens the tab and waits for its title; it must run before openHeader or any use of
     * list.
     */
    private void openMessageTab(String mobile) {
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        logInBySms(mobile);
        String me = UserDataUtils.getCurrentUser(home);
        waitUntil("the IM connection", () -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        click(home, R.id.rb_message);
        // The title is read inside rl_top_container, so a barTitle anywhere else in home does not
        // satisfy the wait.
        waitUntil("the message title", () -> "消息".equals(rowText(home.findViewById(R.id.rl_top_container), R.id.barTitle)));
        list = home.findViewById(R.id.rv_message_list);
    }

    private void openHeader(int index) {
        // One item is enough: item 0 is the header layout, so this waits only until the headers
        // exist.
        RelationTestSupport.waitForRows(list, 1);
        click(((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout().getChildAt(index));
    }

    /** The text of a view in the row, "" while the row is another (the empty view, say). */
    private static String rowText(View row, int id) {
        View view = row.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void privateChatsArriveOpenAndAreDeleted() {
        // The friend account is made and signed out first, so the login done by openMessageTab is
        // the one left standing.
        String friend = newAccount("13600000402");
        openMessageTab("13600000401");
        RongIMClient im = RongIMClient.getInstance();

        // The friend is both the conversation target and the sender, as in a one-to-one chat.
        im.receiveMessage(Conversation.ConversationType.PRIVATE, friend, friend, new TextMessage("你好"));
        // Two items are the header plus one chat row.
        waitUntil("the chat row", () -> list.getAdapter().getItemCount() == 2 && "你好".equals(rowText(row(list, 1), R.id.tv_latest_message)));
        // The pause gives the second message a later time, so it becomes the latest one.
        RelationTestSupport.tick();
        im.receiveMessage(Conversation.ConversationType.PRIVATE, friend, friend, new TextMessage("在吗"));
        waitUntil("the newer message", () -> "在吗".equals(rowText(row(list, 1), R.id.tv_latest_message)));
        // The second message updates the same row instead of adding one.
        assertEquals(2, list.getAdapter().getItemCount());
        waitUntil("two unread", () -> "2".equals(rowText(row(list, 1), R.id.tv_unread)));

        // A pull-down reloads the list, and the same latest message must come back.
        RelationTestSupport.pull(home.findViewById(R.id.easy_refresh));
        waitUntil("the list again", () -> "在吗".equals(rowText(row(list, 1), R.id.tv_latest_message)));

        click(row(list, 1).findViewById(R.id.rl_item_chat_list));
        ConversationActivity chat = openNext(ConversationActivity.class);
        type(chat, android.R.id.edit, "在的");
        click(chat, android.R.id.button1);
        // The input box emptying shows that the first message was sent before the second is typed.
        waitUntil("the box empties", () -> text(chat, android.R.id.edit).isEmpty());
        type(chat, android.R.id.edit, "晚上见");
        click(chat, android.R.id.button1);
        RecyclerView messages = chat.findViewById(android.R.id.list);
        // Four items are the two received messages plus the two sent.
        waitUntil("the two sent", () -> messages.getAdapter().getItemCount() == 4);
        assertEquals("你好", rowText(row(messages, 0), android.R.id.text2));
        // Names follow the asserted pattern 用户 plus the last four digits of the mobile, so
        // 13600000402 shows as 用户0402.
        assertEquals("用户0402", rowText(row(messages, 0), android.R.id.text1));
        assertEquals("晚上见", rowText(row(messages, 3), android.R.id.text2));
        assertEquals("用户0401", rowText(row(messages, 3), android.R.id.text1));
        // The test pauses and resumes home before expecting the row to show the sent message and
        // no unread badge.
        homeController.pause().resume();
        waitUntil("my latest, read", () -> "晚上见".equals(rowText(row(list, 1), R.id.tv_latest_message))
                && row(list, 1).findViewById(R.id.tv_unread).getVisibility() == View.GONE);

        click(row(list, 1).findViewById(R.id.tv_delete));
        // Back to one item: only the header remains.
        waitUntil("the row is gone", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aBurstOfMessagesFromANewChatMakesOneRow() {
        String friend = newAccount("13600000410");
        openMessageTab("13600000411");
        RongIMClient im = RongIMClient.getInstance();

        im.receiveMessage(Conversation.ConversationType.PRIVATE, friend, friend, new TextMessage("你好"));
        im.receiveMessage(Conversation.ConversationType.PRIVATE, friend, friend, new TextMessage("在吗"));
        // settle is used instead of a wait because the point is that a second row never appears,
        // which no wait could show.
        AppTestSupport.settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("在吗", rowText(row(list, 1), R.id.tv_latest_message));
    }

    @Test
    public void anActivityGroupChatOpensFromTheGroupList() {
        String member = newAccount("13600000409");
        openMessageTab("13600000403");
        String actId = CircleSteps.createActivity(CircleSteps.createOrganization("消息页的遛狗协会", 2), "周末遛狗", 3600_000L);
        // The group conversation is keyed by the activity's id, and the group list and chat title
        // show the activity's name.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.GROUP, actId, member, new TextMessage("明早八点集合"));

        openHeader(GROUP_CHATS);
        ConversationListActivity groups = openNext(ConversationListActivity.class);
        RecyclerView rows = groups.findViewById(R.id.conversation_list);
        // Exactly one group row: the activity's chat.
        waitUntil("the group chat", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("周末遛狗", rowText(row(rows, 0), android.R.id.text1));
        assertEquals("明早八点集合", rowText(row(rows, 0), android.R.id.text2));
        click(row(rows, 0));
        ConversationActivity chat = openNext(ConversationActivity.class);
        assertEquals("周末遛狗", text(chat, R.id.barTitle));
        RecyclerView messages = chat.findViewById(android.R.id.list);
        waitUntil("the message", () -> messages.getAdapter().getItemCount() == 1);
        assertEquals("明早八点集合", rowText(row(messages, 0), android.R.id.text2));
    }

    @Test
    public void relatedToMeShowsWhoFollowedCommentedAndLikedMyPost() {
        // The first account publishes a lost-pet post, then signs out so a second account can act
        // on it.
        logInBySms("13600000404");
        String me = UserDataUtils.getCurrentUser(RuntimeEnvironment.getApplication());
        String post = HomeTestSupport.publishFindOrLost(1, "走失的萨摩耶", HomeTestSupport.HERE_LAT, HomeTestSupport.HERE_LNG);
        AppTestSupport.signOut();
        // another user follows me, comments on my post and likes it, as its detail page sends them
        logInBySms("13600000405");
        RelationTestSupport.follow(me);
        // The ticks between follow, comment and like give the three records different times; the
        // newest, the like, is row 0, then the comment, then the follow.
        RelationTestSupport.tick();
        CommentaryReq comment = new CommentaryReq();
        comment.setId(post);
        comment.setContent("昨天在公园见过它");
        BizDataRepository repository = BizDataRepository.getInstance(RuntimeEnvironment.getApplication());
        // blockingFirst waits for the server's answer, so each record exists before the next call.
        repository.findOrLostComment(comment).blockingFirst();
        RelationTestSupport.tick();
        PetTrendsIdReq like = new PetTrendsIdReq();
        like.setPetTrendsId(post);
        repository.giveThumbsUp(like).blockingFirst();
        AppTestSupport.signOut();
        openMessageTab("13600000404");

        openHeader(RELATED_TO_ME);
        RelatedToMeActivity related = openNext(RelatedToMeActivity.class);
        assertEquals("与我相关", text(related, R.id.barTitle));
        RecyclerView rows = related.findViewById(R.id.related_recycler);
        // At least three rows, since the follow, comment and like each add one.
        waitUntil("three rows", () -> rows.getAdapter().getItemCount() >= 3);
        assertEquals("用户0405|赞了你", rowText(row(rows, 0), R.id.related_name) + "|" + rowText(row(rows, 0), R.id.related_comment));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.related_follow_img).getVisibility());
        assertEquals("评论了你|昨天在公园见过它", rowText(row(rows, 1), R.id.related_comment) + "|" + rowText(row(rows, 1), R.id.related_notice));
        assertEquals("关注了你", rowText(row(rows, 2), R.id.related_comment));

        // Tapping the follower's avatar in the follow row opens their home page.
        click(row(rows, 2).findViewById(R.id.follow_user_image));
        openNext(OthersHomePageActivity.class);

        // The like is on my 点赞 list, with its post
        openHeader(LIKES);
        LikeListActivity likes = openNext(LikeListActivity.class);
        assertEquals("点赞", text(likes, R.id.barTitle));
        RecyclerView liked = likes.findViewById(R.id.like_list_recycler);
        waitUntil("the like", () -> "用户0405".equals(rowText(row(liked, 0), R.id.tv_like_list_user_name)));
        assertEquals("赞了你的动态|走失的萨摩耶", rowText(row(liked, 0), R.id.tv_support_type) + "|" + rowText(row(liked, 0), R.id.tv_comment_content));
    }

    @Test
    public void theFollowedFeedShowsTheirPostsWithTheirDistance() {
        // The poster publishes a lost notice, waits a tick, then a pet-circle post, so the later
        // post is first in the feed.
        logInBySms("13600000407");
        String poster = UserDataUtils.getCurrentUser(RuntimeEnvironment.getApplication());
        String lost = HomeTestSupport.publishFindOrLost(1, "走失的橘猫，戴红色项圈", HomeTestSupport.HERE_LAT + 0.01, HomeTestSupport.HERE_LNG);
        RelationTestSupport.tick();
        HomeTestSupport.publishPetCirclePost("豆豆今天学会了握手", "地坛公园", HomeTestSupport.HERE_LAT, HomeTestSupport.HERE_LNG + 0.001);
        AppTestSupport.signOut();
        openMessageTab("13600000406");
        RelationTestSupport.follow(poster);
        // My location is set to the HERE point after following; the feed then shows 85m for the
        // post 0.001 east of it and 1.1km for the notice 0.01 north of it.
        UserDataUtils.setLatLng(home, HomeTestSupport.HERE_LAT, HomeTestSupport.HERE_LNG);

        openHeader(FOLLOW);
        FollowDetailsActivity feed = openNext(FollowDetailsActivity.class);
        assertEquals("关注动态", text(feed, R.id.barTitle));
        RecyclerView rows = feed.findViewById(R.id.follow_details_recycler);
        waitUntil("the two posts", () -> rows.getAdapter().getItemCount() >= 2);
        assertEquals("豆豆今天学会了握手", rowText(row(rows, 0), R.id.tv_content));
        assertEquals("地坛公园 85m", rowText(row(rows, 0), R.id.tv_follow_location));
        assertEquals("走失的橘猫，戴红色项圈", rowText(row(rows, 1), R.id.tv_content));
        assertEquals("天安门 1.1km", rowText(row(rows, 1), R.id.tv_follow_location));
        click(row(rows, 1));
        Intent detail = AppTestSupport.nextStartedActivity();
        // The detail intent carries the id of the lost notice the poster published.
        assertEquals(lost, detail.getStringExtra(FindOrLostActivity.INTENT_KEY_ADOPTION_ID));
        // a lost notice, as the home list hands it to the detail page
        assertEquals(2, detail.getIntExtra(FindOrLostActivity.INTENT_KEY_TYPE_ID, -1));
    }

    @Test
    public void systemNoticesTellOfMyFeedback() {
        openMessageTab("13600000408");
        // The feedback screen is built directly rather than reached through the app's navigation.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.et_content, "地图上的定位不准");
        click(feedback, R.id.tv_btn_confirm);
        // The toast confirms the feedback was accepted before the notices are checked.
        waitForToast("反馈成功!多谢您的的支持!");

        click(home, R.id.tv_sys_message);
        SystemNoticeActivity notices = openNext(SystemNoticeActivity.class);
        assertEquals("系统通知", text(notices, R.id.barTitle));
        RecyclerView rows = notices.findViewById(R.id.system_notice_recycler);
        // The notice arrives after the screen opens, hence the wait before reading its content.
        waitUntil("the notice", () -> "意见反馈".equals(rowText(row(rows, 0), R.id.tv_message_title)));
        assertEquals("已收到您的反馈：地图上的定位不准", rowText(row(rows, 0), R.id.tv_message_content));
    }
}
