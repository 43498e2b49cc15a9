/*
 * Robolectric tests of the owner's side of an adoption: applicants are added under separate
 * logins, then the owner logs back in to see them counted on the post and listed newest first.
 * Opening a row shows that applicant's application with a confirm button; confirming one adopter
 * moves that row to the top with an adopted status and changes the post's panel for the owner, the
 * adopter and other applicants. A second test shows that a pushed message naming the post
 * refreshes an open applicant list.
 */
package com.norlarex.chongbao.biz.adoption;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static com.norlarex.chongbao.biz.adoption.AdoptionTestSupport.answerAlert;
import static com.norlarex.chongbao.biz.adoption.AdoptionTestSupport.openPost;
import static com.norlarex.chongbao.biz.adoption.AdoptionTestSupport.panel;
import static com.norlarex.chongbao.biz.adoption.AdoptionTestSupport.tapPanel;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.row;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.activities.ApplicantInfoActivity;
import com.norlarex.chongbao.biz.adoption.activities.ApplicantListActivity;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;

import cn.jpush.android.api.JPushInterface;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The post owner reviewing the applicants and confirming the adopter. */
@RunWith(RobolectricTestRunner.class)
public class ReviewApplicantsTest {

    @Before
    public void setUp() {
        // Starting the app per test keeps each test's logins and posts apart.
        AppTestSupport.startApp();
    }

    /** Lets answers still on their way land in this test rather than in the next one. */
    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    @Test
    public void theOwnerConfirmsOneAdopterAndEveryoneSeesWhoAdopted() {
        AppTestSupport.logInBySms("13500000011");
        String id = AdoptionTestSupport.postAdoption("两只小白兔送养");
        AppTestSupport.logInBySms("13500000012");
        // Each applicant applies under their own login; the form values differ so their
        // applications can be told apart by name.
        AdoptionTestSupport.apply(id, "李雷", 0, "13500000012");
        AppTestSupport.logInBySms("13500000013");
        AdoptionTestSupport.apply(id, "韩梅梅", 1, "13500000013");

        AppTestSupport.logInBySms("13500000011");
        FindOrLostActivity post = openPost(id);
        // The action text counts the applicants, two here, and tapping it opens the applicant
        // list.
        assertEquals("领养申请|+2 人申请领养", panel(post));
        tapPanel(post);
        ApplicantListActivity list = openNext(ApplicantListActivity.class);
        RecyclerView rows = list.findViewById(R.id.applied_adoption_recycler);
        // newest first
        assertEquals("用户0013", shown(row(rows, 0), R.id.applied_adoption_name));
        assertEquals("用户0012", shown(row(rows, 1), R.id.applied_adoption_name));
        // No row carries a status until an adopter is confirmed.
        assertEquals("", shown(row(rows, 1), R.id.applied_adoption_status));
        // the refresh header shows its result for a moment before the list can refresh again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Her page is opened first and kept open, so that later it still offers confirming after
        // another adopter has been chosen.
        click(row(rows, 0));
        ApplicantInfoActivity other = openNext(ApplicantInfoActivity.class);
        waitUntil("her application", () -> text(other, R.id.apply_info_base_left).startsWith("姓名：韩梅梅"));
        click(row(rows, 1));
        ApplicantInfoActivity chosen = openNext(ApplicantInfoActivity.class);
        waitUntil("his application", () -> text(chosen, R.id.apply_info_base_left).startsWith("姓名：李雷"));
        // The owner's view of an application shows the confirm button, unlike the applicant's own
        // view.
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.info_confirm_btn_parent).getVisibility());
        assertEquals("确定送养给他", text(chosen, R.id.info_confirm_btn));
        // Confirming needs both the button and the alert's 确定; only a successful submit finishes
        // the page.
        click(chosen, R.id.info_confirm_btn);
        answerAlert(chosen, "确定");
        waitForToast("提交成功");
        assertTrue(chosen.isFinishing());

        // the list puts the adopter first, and the post shows the adoption
        waitUntil("the adopter first", () -> "用户0012".equals(shown(row(rows, 0), R.id.applied_adoption_name)));
        assertEquals("已将宠物送养给他", shown(row(rows, 0), R.id.applied_adoption_status));
        // The open post's panel updates in place, and a freshly opened post shows the same state.
        assertEquals("领养申请|已被领养", panel(post));
        assertEquals("领养申请|已被领养", panel(openPost(id)));

        // a page opened before the choice can't choose a second adopter
        click(other, R.id.info_confirm_btn);
        answerAlert(other, "确定");
        // The server refuses a second adopter, so the stale page shows the failure toast and stays
        // open.
        waitForToast("提交信息失败，请稍后重试");
        assertTrue(!other.isFinishing());

        AppTestSupport.logInBySms("13500000012");
        // With an adopter chosen the panel shows no action; the label depends on whether the
        // viewer is the adopter.
        assertEquals("已被你领养|", panel(openPost(id)));
        AppTestSupport.logInBySms("13500000013");
        assertEquals("已被他人领养|", panel(openPost(id)));
    }

    @Test
    public void aPushForThePostBringsItsNewApplicantIntoTheList() {
        AppTestSupport.logInBySms("13500000014");
        String id = AdoptionTestSupport.postAdoption("三只小仓鼠送养");
        AppTestSupport.logInBySms("13500000015");
        AdoptionTestSupport.apply(id, "李雷", 0, "13500000015");
        AppTestSupport.logInBySms("13500000014");
        tapPanel(openPost(id));
        ApplicantListActivity list = openNext(ApplicantListActivity.class);
        RecyclerView rows = list.findViewById(R.id.applied_adoption_recycler);
        // The list first holds only the earlier applicant, so the row at the top can later only
        // change through a refresh.
        assertEquals("用户0015", shown(row(rows, 0), R.id.applied_adoption_name));

        // The new applicant applies under another login, then the owner logs back in while the
        // list stays open.
        AppTestSupport.logInBySms("13500000016");
        AdoptionTestSupport.apply(id, "韩梅梅", 1, "13500000016");
        AppTestSupport.logInBySms("13500000014");
        Application app = RuntimeEnvironment.getApplication();
        // Sends the broadcast a JPush custom message arrives as, limited to this app's package,
        // whose extras JSON carries type 2 and the post's id.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2\",\"trendsId\":\"" + id + "\"}"));
        // The pushed message makes the open list reload, putting the newest applicant first.
        waitUntil("the new applicant", () -> "用户0016".equals(shown(row(rows, 0), R.id.applied_adoption_name)));
    }
}
