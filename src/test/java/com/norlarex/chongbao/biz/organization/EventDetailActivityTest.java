/*
 * Drives EventDetailActivity under Robolectric against the app's repository. Each test logs in by
 * SMS to create an organization and an activity through CircleSteps, then usually logs in as a
 * second user and opens the page with open, so the order of logins decides whose view the page
 * shows. Assertions read view text and visibility. Several results are checked again by querying
 * the repository as the current user. Results that arrive after a click are awaited with waitUntil
 * or waitForToast rather than read at once.
 */
package com.norlarex.chongbao.biz.organization;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.organization.data.req.ActivityJoinReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivityQueryReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentPublishReq;
import com.norlarex.chongbao.biz.organization.ui.activity.ActivityMemberListActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.EventDetailActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.EventMoreDetailActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.EventSignInfoUpdateActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.MomentDetailActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.PublishBulletinActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An activity's page: view, join, sign in, comment; its admin's notice, sign-in set-up and delete. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    @After
    public void tearDown() {
        CircleSteps.releaseScreens();
    }

    /**
     * Starts the page with the act id extra and runs it through setup(). It returns only once the
     * name view has text, so callers can assert on loaded fields at once.
     */
    static EventDetailActivity open(String actId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                .putExtra(EventDetailActivity.INTENT_KEY_ACT_ID, actId);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        waitUntil("the activity", () -> !text(detail, R.id.tv_event_name).isEmpty());
        return detail;
    }

    /**
     * Joins as whoever is logged in, through the repository rather than the page's button.
     * blockingFirst makes the join finish before the caller goes on.
     */
    static void joinActivity(String actId) {
        ActivityJoinReq join = new ActivityJoinReq();
        join.setActId(actId);
        CircleSteps.repository().joinActivity(join).blockingFirst();
    }

    @Test
    public void aVisitorSeesTheActivityItsMembersMoreInfoAndMoments() {
        // The creator logs in first, so the organization, activity and moment are theirs; the
        // later login turns the page into a visitor's view.
        AppTestSupport.logInBySms("13700003201");
        String orgId = CircleSteps.createOrganization("顺义猫咪救助", 1);
        // 3600_000 ms is one hour.
        String actId = CircleSteps.createActivity(orgId, "春季绝育", 3600_000L);
        MomentPublishReq moment = new MomentPublishReq();
        moment.setActId(actId);
        moment.setContent("物资已经准备好了");
        moment.setImgUrl(Collections.emptyList());
        moment.setAddress("顺义");
        CircleSteps.repository().addMoment(moment).blockingFirst();
        AppTestSupport.logInBySms("13700003202");

        EventDetailActivity detail = open(actId);
        assertEquals("春季绝育", text(detail, R.id.tv_event_name));
        assertEquals("主办方：顺义猫咪救助", text(detail, R.id.tv_event_master));
        assertEquals("北京市·天安门广场", text(detail, R.id.tv_activity_location));
        assertEquals("春季绝育的说明", text(detail, R.id.tv_activity_introduce));
        // The visitor has not joined yet, so the joined count reads 1.
        assertEquals("已报名（1）", text(detail, R.id.tv_join_members_title));
        // A visitor who has not joined sees the join bar. tv_right, which the admin test below
        // taps to delete, stays hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_request_join_container).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_right).getVisibility());
        // The moment row is found by its content, and its author must show the nickname the test
        // expects for the creator's mobile.
        View row = CircleSteps.row(detail.findViewById(R.id.rv_moments), "物资已经准备好了");
        assertTrue(CircleSteps.shows(row, "用户3201"));

        click(detail, R.id.tv_activity_point);
        // The like counter changes only after the call returns, so it is polled. The like state is
        // then read back from the repository as this user.
        waitUntil("the like", () -> "1".equals(text(detail, R.id.tv_activity_point)));
        assertEquals(1, CircleSteps.activityAsSeenByMe(actId).getFabulousState());

        click(detail, R.id.tv_btn_more);
        // openNext takes the screen the click started; the more-info page repeats the introduction
        // and shows the open-to-all claim.
        EventMoreDetailActivity more = openNext(EventMoreDetailActivity.class);
        assertEquals("春季绝育的说明", text(more, R.id.tv_activity_introduce));
        assertEquals("所有人均可参加", text(more, R.id.tv_activity_claim));

        click(detail, R.id.rl_container_join_members);
        ActivityMemberListActivity members = openNext(ActivityMemberListActivity.class);
        CircleSteps.row(members.findViewById(R.id.rv_members), "用户3201");

        // Only the started intent is checked here; the moment page itself is covered by
        // MomentDetailActivityTest.
        click(row);
        Intent momentPage = AppTestSupport.nextStartedActivity();
        assertEquals(MomentDetailActivity.class.getName(), momentPage.getComponent().getClassName());
    }

    @Test
    public void withoutAnActivityIdThePageSaysSo() {
        AppTestSupport.logInBySms("13700003203");
        // No act id extra is given, so the page has nothing to load and must say so in a toast.
        Robolectric.buildActivity(EventDetailActivity.class).setup();
        waitForToast("活动ID获取失败，请重试!");
    }

    @Test
    public void aMembersOnlyActivityIsJoinedAfterTheOrganization() {
        AppTestSupport.logInBySms("13700003301");
        String orgId = CircleSteps.createOrganization("昌平狗狗联盟", 1);
        // The last argument 1 makes the activity members-only, as the claim text below shows. Its
        // start is an hour from now.
        String membersOnly = CircleSteps.createActivityAt(orgId, "会员遛狗", System.currentTimeMillis() + 3600_000L, 1);
        AppTestSupport.logInBySms("13700003302");

        EventDetailActivity detail = open(membersOnly);
        // Someone outside the organization gets no join bar. Instead, the claim line carries a
        // clickable 立即申请 link.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_request_join_container).getVisibility());
        TextView claim = detail.findViewById(R.id.tv_activity_claim);
        assertEquals("仅限昌平狗狗联盟成员参加  立即申请", claim.getText().toString());
        // The link is a ClickableSpan inside the text, so it is looked up among the spans and its
        // onClick is called directly, as a tap on it would do.
        ClickableSpan[] links = ((Spanned) claim.getText()).getSpans(0, claim.length(), ClickableSpan.class);
        links[0].onClick(claim);
        waitForToast("加入组织成功!");
        // Joining the organization must bring the activity's join bar back without reopening the
        // page.
        waitUntil("the join button", () -> detail.findViewById(R.id.rl_request_join_container).getVisibility() == View.VISIBLE);

        click(detail, R.id.tv_request_join);
        waitForToast("加入活动成功!");
        // After joining the activity, the count rises from 1 to 2 and the join bar gives way to
        // the publish bar.
        waitUntil("the member's view", () -> "已报名（2）".equals(text(detail, R.id.tv_join_members_title)));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_request_join_container).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_publish_container).getVisibility());
    }

    @Test
    public void aMemberSignsInOnSiteInsideTheSignInTime() {
        Robolectric.buildActivity(HomeActivity.class).setup(); // the home page keeps the location
        AppTestSupport.logInBySms("13700003401");
        String orgId = CircleSteps.createOrganization("密云护鸟队", 1);
        // The waits below are sized against small offsets: 500 ms for the activity and 1000 ms
        // given to setSignIn, with an hour of sign-in time.
        String actId = CircleSteps.createActivity(orgId, "观鸟签到", 500L);
        CircleSteps.setSignIn(actId, 1000L, 3600_000L);
        AppTestSupport.logInBySms("13700003402");
        // The second user joins before the page opens, so the page shows them as a member.
        joinActivity(actId);
        // Waiting 1.5 s outlasts the 1 s given to setSignIn, so the page opens inside the sign-in
        // time and offers 立即签到.
        long signStart = System.currentTimeMillis() + 1500L;
        waitUntil("the sign-in time", () -> System.currentTimeMillis() > signStart);

        EventDetailActivity detail = open(actId);
        assertEquals("立即签到", text(detail, R.id.tv_btn_event_signin));
        assertEquals("已签到（0）", text(detail, R.id.tv_signin_info_title));
        // the page's own location fix comes on the main looper, before the tap
        shadowOf(Looper.getMainLooper()).idle();
        click(detail.findViewById(R.id.tv_btn_event_signin));
        waitForToast("签到成功!");
        // After signing in, the button is hidden and the signed-in count goes from 0 to 1.
        waitUntil("the signed-in view", () -> detail.findViewById(R.id.tv_btn_event_signin).getVisibility() == View.GONE);
        assertEquals("已签到（1）", text(detail, R.id.tv_signin_info_title));
    }

    @Test
    public void commentsOnTheActivityAreKeptAndLiked() {
        AppTestSupport.logInBySms("13700003501");
        String orgId = CircleSteps.createOrganization("平谷爱心站", 1);
        String actId = CircleSteps.createActivity(orgId, "义卖", 3600_000L);
        AppTestSupport.logInBySms("13700003502");
        EventDetailActivity detail = open(actId);

        click(detail, R.id.tv_activity_comment);
        // The comment list is a DialogFragment found by its tag. Its own view holds the input, the
        // list and the publish button.
        DialogFragment comments = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("y");
        View dialog = comments.getView();
        // Publishing with an empty field is refused with a toast before any text is entered.
        click(dialog.findViewById(R.id.tv_comment_publish));
        waitForToast("评论内容不能为空!");
        ((EditText) dialog.findViewById(R.id.et_comment_content)).setText("我要去帮忙");
        click(dialog.findViewById(R.id.tv_comment_publish));
        waitForToast("发表评论成功!");
        RecyclerView list = dialog.findViewById(R.id.rv_comments);
        View comment = CircleSteps.row(list, "我要去帮忙");
        // Both the dialog title and the page's comment counter follow the new comment; the page
        // counter is polled because it updates later.
        assertEquals("1条评论", ((TextView) dialog.findViewById(R.id.tv_comment_title)).getText().toString());
        waitUntil("the count on the page", () -> "1".equals(text(detail, R.id.tv_activity_comment)));

        click(comment.findViewById(R.id.tv_fabulous));
        // The row is looked up again on each poll, so the check reads whatever view is bound to
        // that comment when the like comes back.
        waitUntil("the like", () -> "1".equals(((TextView) CircleSteps.row(list, "我要去帮忙")
                .findViewById(R.id.tv_fabulous)).getText().toString()));
        // the like is kept
        assertEquals(1, CircleSteps.activityAsSeenByMe(actId).getComments().get(0).getCountNum());
    }

    @Test
    public void theAdminWritesTheNoticeSetsTheSignInAndDeletesTheActivity() {
        AppTestSupport.logInBySms("13700004901");
        String orgId = CircleSteps.createOrganization("怀柔动物之友", 1);
        // The activity starts two days ahead, and the sign-in times picked below are offsets from
        // this start.
        long start = CircleSteps.wholeMinute(2 * 24 * 3600_000L);
        // The logged-in creator is the admin here, so tv_right is shown to them.
        String actId = CircleSteps.createActivityAt(orgId, "山间放生", start, 2);
        EventDetailActivity detail = open(actId);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_right).getVisibility());

        // The notice
        click(detail, R.id.tv_btn_event_add_bulletin);
        // The notice is typed on its own screen. Once that screen closes, the detail page shows
        // the text and hides the add-notice button.
        PublishBulletinActivity notice = openNext(PublishBulletinActivity.class);
        type(notice, R.id.et_content, "早上八点集合");
        click(notice, R.id.tv_btn_confirm);
        waitUntil("the notice screen closes", notice::isFinishing);
        waitUntil("the notice", () -> "早上八点集合".equals(text(detail, R.id.tv_bulletin_content)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_btn_event_add_bulletin).getVisibility());

        // The sign-in time must lie inside the activity's
        click(detail, R.id.tv_event_set_signin_info);
        EventSignInfoUpdateActivity sign = openNext(EventSignInfoUpdateActivity.class);
        // Confirming with no times picked breaks the rule that sign-in starts after the activity
        // does.
        click(sign, R.id.tv_btn_confirm);
        waitForToast("签到开始时间必须在活动开始时间之后！");
        // Sign-in runs from one to three hours after the start, inside the activity, so only the
        // missing place is refused next.
        CircleSteps.pickDateTime(sign, R.id.tv_start_date, R.id.tv_start_time, start + 3600_000L);
        CircleSteps.pickDateTime(sign, R.id.tv_end_date, R.id.tv_end_time, start + 3 * 3600_000L);
        click(sign, R.id.tv_btn_confirm);
        waitForToast("请选择活动举办地点！");
        click(sign, R.id.tv_signin_location);
        // Picking a place fills the sign-in address from it.
        HomeTestSupport.pickPlace(sign, "北海");
        assertEquals("西城区文津街", text(sign, R.id.et_signin_address));
        click(sign, R.id.tv_btn_confirm);
        waitUntil("the sign-in screen closes", sign::isFinishing);
        waitUntil("the sign-in info", () -> detail.findViewById(R.id.rl_container_signin_info).getVisibility() == View.VISIBLE);
        // The detail line includes the picked place's full name, and the stored sign-in start
        // equals the picked time to the millisecond.
        assertTrue(text(detail, R.id.tv_signin_time).contains("北海公园"));
        assertEquals(start + 3600_000L, CircleSteps.activityAsSeenByMe(actId).getSignStartTime());

        // Delete; the dialog's 是 is its negative button
        click(detail, R.id.tv_right);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog asks whether to delete the activity.
        assertEquals("确定要删除该活动么?", confirm.getContentView().getText().toString());
        click(confirm.getActionButton(DialogAction.NEGATIVE));
        waitForToast("删除活动成功!");
        // A successful delete closes the page.
        assertTrue(detail.isFinishing());
        ActivityQueryReq query = new ActivityQueryReq();
        query.setActId(actId);
        // ignoreElements turns the query into a Completable, whose blockingGet returns the error
        // instead of throwing. This lets the test compare the message of the failed lookup of the
        // deleted activity.
        assertEquals("活动不存在", CircleSteps.repository().activityDetail(query).ignoreElements().blockingGet().getMessage());
    }
}
