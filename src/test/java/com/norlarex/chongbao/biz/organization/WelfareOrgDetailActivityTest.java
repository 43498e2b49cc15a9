/*
 * Exercises WelfareOrgDetailActivity and the admin screens it leads to. Tests switch users by SMS
 * login: the creator of an organization is its super admin, and other users join either through
 * the screens or through joinAs, which calls the repository directly. Join type 1 lets a user in
 * at once, while 2 puts the request up for review on RequestPersonListActivity. Facts the screens
 * do not show, such as member state, level and join type, are checked with orgAsSeenByMe or a
 * member query made as the logged-in user.
 */
package com.norlarex.chongbao.biz.organization;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.organization.data.req.JoinedOrgReq;
import com.norlarex.chongbao.biz.organization.data.req.OrgIdReq;
import com.norlarex.chongbao.biz.organization.data.req.QueryOrgMemberReq;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.organization.data.resp.OrgMemberBean;
import com.norlarex.chongbao.biz.organization.ui.activity.EditOrganizationInfoActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.OrgMemberMangerActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.PublishBulletinActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.RequestJoinOrgActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.RequestPersonListActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.WelfareOrgDetailActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** View and join an organization; its admin edits it, writes its bulletin, reviews and manages members. */
@RunWith(RobolectricTestRunner.class)
public class WelfareOrgDetailActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    @After
    public void tearDown() {
        CircleSteps.releaseScreens();
    }

    /**
     * Opens the page with the org id extra and waits for the id line to be filled, which marks the
     * organization as loaded.
     */
    private static WelfareOrgDetailActivity open(String orgId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareOrgDetailActivity.class)
                .putExtra(WelfareOrgDetailActivity.INTENT_KEY_ORG_ID, orgId);
        WelfareOrgDetailActivity detail = Robolectric.buildActivity(WelfareOrgDetailActivity.class, intent).setup().get();
        waitUntil("the organization", () -> !text(detail, R.id.tv_org_id).isEmpty());
        return detail;
    }

    private static String me() {
        return UserDataUtils.getCurrentUser(RuntimeEnvironment.getApplication());
    }

    /**
     * Fetches the organization as the logged-in user, so member state and level are that user's.
     * The result is a list, and only its first entry is read.
     */
    private static OrgDetailResp orgAsSeenByMe(String orgId) {
        return CircleSteps.repository().getOrganizationInfo(new OrgIdReq(orgId)).blockingFirst().get(0);
    }

    /** Logs in as this mobile and asks to join the organization, as RequestJoinOrgActivity's request does. */
    private static void joinAs(String mobile, String orgId, int orgJoinType, String applyContent) {
        AppTestSupport.logInBySms(mobile);
        JoinedOrgReq join = new JoinedOrgReq();
        join.setOrgId(orgId);
        join.setSource(1);
        join.setOrgJoinType(orgJoinType);
        join.setApplyContent(applyContent);
        // blockingFirst waits for the request to finish before the next login changes the user.
        CircleSteps.repository().addMermber(join).blockingFirst();
    }

    @Test
    public void aVisitorSeesTheOrganizationAndJoinsItAtOnce() {
        AppTestSupport.logInBySms("13700004201");
        String orgId = CircleSteps.createOrganization("通州猫咪驿站", 1);
        CircleSteps.createActivity(orgId, "领养日", 3600_000L);
        AppTestSupport.logInBySms("13700004202");

        WelfareOrgDetailActivity detail = open(orgId);
        assertEquals("通州猫咪驿站", text(detail, R.id.tv_organization_name));
        assertEquals("ID: " + orgId, text(detail, R.id.tv_org_id));
        assertEquals("通州猫咪驿站的简介", text(detail, R.id.tv_org_desc));
        // Only the creator is a member so far, so the count is 1; it becomes 2 after this visitor
        // joins.
        assertEquals("1", text(detail, R.id.tv_member_count));
        // A non-member sees neither the function module nor the settings control.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_org_function_module).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_right).getVisibility());
        CircleSteps.row(detail.findViewById(R.id.rv_activity_list), "领养日");

        // The organization has join type 1, so this button joins at once without the request
        // screen.
        click(detail, R.id.tv_btn_confirm);
        waitForToast("加入组织成功!");
        waitUntil("the member's view", () -> detail.findViewById(R.id.fl_btn_confirm).getVisibility() == View.GONE);
        assertEquals("2", text(detail, R.id.tv_member_count));
        // As a member, the visitor now sees the bulletin area, still empty.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bulletin).getVisibility());
        assertEquals("暂无公告", text(detail, R.id.tv_affiche));
    }

    @Test
    public void requestsToJoinWaitForTheAdminWhoAcceptsOrRefusesThem() {
        AppTestSupport.logInBySms("13700004601");
        String orgId = CircleSteps.createOrganization("丰台犬只互助会", 2);

        // two users ask to join; the first through the screens
        AppTestSupport.logInBySms("13700004602");
        WelfareOrgDetailActivity detail = open(orgId);
        // Join type 2 makes the same button open the request screen instead.
        click(detail, R.id.tv_btn_confirm);
        RequestJoinOrgActivity request = openNext(RequestJoinOrgActivity.class);
        type(request, R.id.et_request_message, "我家附近有很多流浪狗");
        click(request, R.id.tv_btn_confirm);
        waitForToast("请求加入组织成功！");
        assertTrue(request.isFinishing());
        // While the request waits, the button reads 审核中, and tapping it again starts no screen.
        waitUntil("the request waiting", () -> "审核中".equals(text(detail, R.id.tv_btn_confirm)));
        click(detail, R.id.tv_btn_confirm);
        assertNull(AppTestSupport.nextStartedActivity());

        // The second applicant's request goes straight through the repository.
        joinAs("13700004603", orgId, 2, "想帮忙");

        // the admin accepts one and refuses the other with a reason
        AppTestSupport.logInBySms("13700004601");
        WelfareOrgDetailActivity admin = open(orgId);
        assertEquals(View.VISIBLE, admin.findViewById(R.id.ll_org_function_module).getVisibility());
        // rl_entrance_4 takes the admin to the pending requests.
        click(admin, R.id.rl_entrance_4);
        RequestPersonListActivity requests = openNext(RequestPersonListActivity.class);
        RecyclerView list = requests.findViewById(R.id.rv_request_persons);
        View first = CircleSteps.row(list, "我家附近有很多流浪狗");
        // Accepting the first request marks that row 已同意.
        click(first.findViewById(R.id.tv_btn_confirm));
        waitUntil("accepted", () -> CircleSteps.findRow(list, "已同意") != null);
        View second = CircleSteps.row(list, "想帮忙");
        click(second.findViewById(R.id.tv_btn_reject));
        // Refusing opens a reason dialog found by its fragment tag. The reason is typed there and
        // published to complete the refusal.
        DialogFragment reason = (DialogFragment) requests.getSupportFragmentManager().findFragmentByTag("rejectJoinFragment");
        ((android.widget.EditText) reason.getView().findViewById(R.id.et_comment_content)).setText("名额已满");
        click(reason.getView().findViewById(R.id.tv_comment_publish));
        waitUntil("refused", () -> CircleSteps.findRow(list, "已拒绝") != null);

        AppTestSupport.logInBySms("13700004602");
        // Checked as each applicant: the accepted one has member state 1 and level 1, and the
        // refused one has member state 2.
        assertEquals(1, orgAsSeenByMe(orgId).getMemberState());
        assertEquals(1, orgAsSeenByMe(orgId).getLevel());
        AppTestSupport.logInBySms("13700004603");
        assertEquals(2, orgAsSeenByMe(orgId).getMemberState());
    }

    @Test
    public void aPendingRequestInTheReusedRowOfAnAcceptedOneStillOffersRefusal() {
        AppTestSupport.logInBySms("13700004301");
        String orgId = CircleSteps.createOrganization("顺义流浪猫之家", 2);
        // Twelve applicants, numbered 10 to 21 in both mobile and request text, make the list
        // longer than the short viewport set below.
        for (int i = 10; i < 22; i++) {
            joinAs("137000043" + i, orgId, 2, "申请" + i);
        }

        AppTestSupport.logInBySms("13700004301");
        WelfareOrgDetailActivity admin = open(orgId);
        click(admin, R.id.rl_entrance_4);
        RequestPersonListActivity requests = openNext(RequestPersonListActivity.class);
        RecyclerView list = requests.findViewById(R.id.rv_request_persons);
        View first = CircleSteps.row(list, "申请");
        click(first.findViewById(R.id.tv_btn_confirm));
        waitUntil("accepted", () -> CircleSteps.findRow(list, "已同意") != null);

        // a short list scrolled a row at a time reuses the accepted row for the requests below it
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(first.getHeight() * 3, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // Twelve steps of one row each pass every applicant. At each step, any row still showing
        // its accept button is pending and must read 拒绝 on its reject button, whatever it was
        // bound to before.
        for (int step = 0; step < 12; step++) {
            list.scrollBy(0, first.getHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(R.id.tv_btn_confirm).getVisibility() == View.VISIBLE) {
                    assertEquals("拒绝", ((android.widget.TextView) row.findViewById(R.id.tv_btn_reject)).getText().toString());
                }
            }
        }
    }

    @Test
    public void theAdminEditsTheOrganizationAndWritesItsBulletin() {
        AppTestSupport.logInBySms("13700004401");
        String orgId = CircleSteps.createOrganization("石景山爱宠社", 1);
        WelfareOrgDetailActivity detail = open(orgId);
        // The creator sees tv_right as 设置, which opens the edit form.
        assertEquals("设置", text(detail, R.id.tv_right));

        // The form starts from the stored organization
        click(detail, R.id.tv_right);
        EditOrganizationInfoActivity edit = openNext(EditOrganizationInfoActivity.class);
        // The form is filled from the stored organization after it opens, so the name is polled
        // before other fields are read.
        waitUntil("the stored organization", () -> "石景山爱宠社".equals(text(edit, R.id.et_org_name)));
        assertEquals("东城区", text(edit, R.id.tv_org_address));
        type(edit, R.id.et_organization_introduction, "石景山区的猫狗救助");
        click(edit, R.id.rl_org_property);
        PopupWindow property = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing the need-apply option in the popup shows 需审核后加入 and is stored as join type 2.
        click(property.getContentView().findViewById(R.id.tv_btn_create_property_need_apply));
        assertEquals("需审核后加入", text(edit, R.id.tv_org_group_property));
        click(edit, R.id.tv_confirm);
        waitForToast("更新组织信息成功!");
        // A successful update closes the form, and the detail page then shows the new
        // introduction.
        assertTrue(edit.isFinishing());
        waitUntil("the new introduction", () -> "石景山区的猫狗救助".equals(text(detail, R.id.tv_org_desc)));
        assertEquals(2, orgAsSeenByMe(orgId).getOrgJoinType());

        // The bulletin; an empty one is refused
        click(detail, R.id.tv_affiche_edit);
        PublishBulletinActivity bulletin = openNext(PublishBulletinActivity.class);
        // No bulletin exists yet, so the field starts empty; confirming it still empty is refused
        // with a toast.
        assertEquals("", text(bulletin, R.id.et_content));
        type(bulletin, R.id.et_content, "");
        click(bulletin, R.id.tv_btn_confirm);
        waitForToast("请输入内容!");
        type(bulletin, R.id.et_content, "本周六上午集合喂猫");
        click(bulletin, R.id.tv_btn_confirm);
        waitUntil("the bulletin screen closes", bulletin::isFinishing);
        waitUntil("the new bulletin", () -> "本周六上午集合喂猫".equals(text(detail, R.id.tv_affiche)));
    }

    @Test
    public void theSuperAdminPromotesOneMemberAndRemovesAnother() {
        AppTestSupport.logInBySms("13700004701");
        String orgId = CircleSteps.createOrganization("大兴护狗联盟", 1);
        for (String mobile : new String[]{"13700004702", "13700004703"}) {
            joinAs(mobile, orgId, 1, null);
        }
        AppTestSupport.logInBySms("13700004701");
        WelfareOrgDetailActivity detail = open(orgId);
        click(detail, R.id.rl_entrance_3);
        OrgMemberMangerActivity manager = openNext(OrgMemberMangerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_goods_list);
        // The creator's own row is labelled 超级管理员.
        CircleSteps.row(list, "超级管理员");

        // edit mode: pick a member and make it an admin
        click(manager, R.id.tv_right);
        // In edit mode tv_right reads 完成, and tapping a row's container picks that member.
        assertEquals("完成", text(manager, R.id.tv_right));
        click(CircleSteps.row(list, "用户4702").findViewById(R.id.ll_item_container));
        // tv_set_manager promotes the picked member; tapping tv_right again leaves edit mode.
        click(manager, R.id.tv_set_manager);
        waitForToast("升级管理员成功!");
        click(manager, R.id.tv_right);

        // swipe menu: remove the other
        View other = CircleSteps.row(list, "用户4703");
        // Outside edit mode, a row's swipe menu has a 删除 item that removes the member, and the row
        // disappears.
        click(HomeTestSupport.withText(other, "删除"));
        waitForToast("踢出成员成功!");
        assertNull(CircleSteps.findRow(list, "用户4703"));

        QueryOrgMemberReq query = new QueryOrgMemberReq();
        query.setOrgId(orgId);
        List<OrgMemberBean> members = CircleSteps.repository().getOrganizationMembersByOrgId(query).blockingFirst();
        // Two members remain, the creator and the promoted one; the promoted member is at index 1
        // with level 2.
        assertEquals(2, members.size());
        assertEquals("用户4702", members.get(1).getNickName());
        assertEquals(2, members.get(1).getLevel());
    }

    @Test
    public void theMemberPickedBeforeARowAboveIsRemovedIsTheOneMadeAdmin() {
        AppTestSupport.logInBySms("13700004501");
        String orgId = CircleSteps.createOrganization("房山护猫小组", 1);
        for (String mobile : new String[]{"13700004502", "13700004503"}) {
            joinAs(mobile, orgId, 1, null);
        }
        AppTestSupport.logInBySms("13700004501");
        click(open(orgId), R.id.rl_entrance_3);
        OrgMemberMangerActivity manager = openNext(OrgMemberMangerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_goods_list);

        // The member is picked in edit mode and edit mode is left. The member above is removed,
        // then edit mode is entered again. Promotion must still reach the picked member rather
        // than whichever row now sits at its old position.
        click(manager, R.id.tv_right);
        click(CircleSteps.row(list, "用户4503").findViewById(R.id.ll_item_container));
        click(manager, R.id.tv_right);
        click(HomeTestSupport.withText(CircleSteps.row(list, "用户4502"), "删除"));
        waitForToast("踢出成员成功!");
        click(manager, R.id.tv_right);
        click(manager, R.id.tv_set_manager);
        waitForToast("升级管理员成功!");
        // The promoted member's row is polled until it shows 管理员.
        waitUntil("the new admin's row", () -> CircleSteps.shows(CircleSteps.row(list, "用户4503"), "管理员"));
    }
}
