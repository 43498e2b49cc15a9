/*
 * Robolectric tests that drive the adoption-application flow end to end through the app's screens.
 * Each test first logs in as an owner to publish a post, then logs in under a second number as the
 * applicant, so the same app run plays both users. The basic form (name, sex, contact phone) leads
 * to the extra form (district, housing, family, address), and submitting both opens the
 * applicant's own view of the application. Other tests cover the form's validation order and the
 * change-phone dialog with its SMS code and countdown.
 */
package com.norlarex.chongbao.biz.adoption;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static com.norlarex.chongbao.biz.adoption.AdoptionTestSupport.answerAlert;
import static com.norlarex.chongbao.biz.adoption.AdoptionTestSupport.choose;
import static com.norlarex.chongbao.biz.adoption.AdoptionTestSupport.openPost;
import static com.norlarex.chongbao.biz.adoption.AdoptionTestSupport.panel;
import static com.norlarex.chongbao.biz.adoption.AdoptionTestSupport.tapPanel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.activities.ApplicantInfoActivity;
import com.norlarex.chongbao.biz.adoption.activities.ApplyAdoptionActivity;
import com.norlarex.chongbao.biz.adoption.activities.ApplyAdoptionExtraInfoActivity;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.tec.widget.InputField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Applying to adopt a pet from its post, and the applicant viewing the application. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAdoptionTest {

    /**
     * Each test starts from a fresh app start, so the login done inside one test never carries
     * over to the next.
     */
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
     * Writes straight into the InputField rather than simulating keystrokes, which is all the
     * form's checks read.
     */
    private static void type(InputField field, String text) {
        field.setText(text);
    }

    /** The text an InputField shows. */
    private static String shown(ApplyAdoptionExtraInfoActivity screen, int id) {
        // Casts because the extra form's fields are InputFields, whose getText gives the shown
        // text as a String.
        return ((InputField) screen.findViewById(id)).getText();
    }

    @Test
    public void aVisitorAppliesInTwoStepsAndThenSeesTheApplication() {
        // Two numbers are used so the applicant is a different account from the poster; the post's
        // panel only offers applying to a visitor.
        AppTestSupport.logInBySms("13500000001");
        String id = AdoptionTestSupport.postAdoption("三个月大的狸花猫找主人");
        AppTestSupport.logInBySms("13500000002");
        FindOrLostActivity post = openPost(id);
        // panel joins the panel's two texts with a bar: the status label on the left and the
        // action on the right.
        assertEquals("领养申请|申请领养", panel(post));

        tapPanel(post);
        ApplyAdoptionActivity basic = openNext(ApplyAdoptionActivity.class);
        assertEquals("135****0002", ((InputField) basic.findViewById(R.id.input_phone)).getText());
        // The agreement checkbox gates the next button, so it has to be ticked before any field
        // check can run.
        assertFalse("next waits for the agreement", basic.findViewById(R.id.btn_next).isEnabled());
        click(basic.findViewById(R.id.checkbox));
        type(basic.findViewById(R.id.input_name), "韩梅梅");
        click(basic, R.id.input_sex);
        choose(basic, "女");
        click(basic, R.id.btn_next);

        ApplyAdoptionExtraInfoActivity extra = openNext(ApplyAdoptionExtraInfoActivity.class);
        // the location fix fills in the district
        waitUntil("the district", () -> "东城区".equals(shown(extra, R.id.input_location)));
        click(extra, R.id.input_location);
        // The district picker opens as a dialog fragment under the tag "dialog"; its province,
        // city and district lists are read from the dialog's own window.
        ChoosePoiDialog places = (ChoosePoiDialog) extra.getSupportFragmentManager().findFragmentByTag("dialog");
        View dialog = places.getDialog().getWindow().getDecorView();
        click(HomeTestSupport.withText(HomeTestSupport.laidOut(dialog.findViewById(R.id.list_province)), "广东省"));
        click(HomeTestSupport.withText(HomeTestSupport.laidOut(dialog.findViewById(R.id.list_city)), "深圳市"));
        click(HomeTestSupport.withText(HomeTestSupport.laidOut(dialog.findViewById(R.id.list_district)), "南山区"));
        click(dialog.findViewById(R.id.tv_comfirm_poi));
        // The picked district replaces the one the location fix filled in, so the application
        // later shows 南山区 rather than 东城区.
        assertEquals("南山区", shown(extra, R.id.input_location));
        click(extra, R.id.input_house_type);
        choose(extra, "租房");
        click(extra, R.id.input_marriage_status);
        choose(extra, "未婚");
        click(extra, R.id.input_has_kid);
        choose(extra, "否");
        click(extra, R.id.input_has_allergy);
        choose(extra, "没有");
        type(extra.findViewById(R.id.input_address), "科技园南区一栋");
        click(extra, R.id.btn_commit);
        answerAlert(extra, "确认提交");
        waitForToast("提交成功");
        // Submitting closes the extra form and the basic form behind it, leaving the applicant's
        // view of the application as the next started screen.
        assertTrue(extra.isFinishing());
        assertTrue("the first step closes too", basic.isFinishing());

        // The application as the applicant sees it
        ApplicantInfoActivity mine = openNext(ApplicantInfoActivity.class);
        // The application loads after the screen opens, so the test waits for the first block to
        // fill before comparing texts.
        waitUntil("the application", () -> !text(mine, R.id.apply_info_base_left).isEmpty());
        // Here the contact phone is shown in full, while the form showed it masked as 135****0002.
        assertEquals("姓名：韩梅梅\n联系电话：13500000002", text(mine, R.id.apply_info_base_left));
        assertEquals("性别：女", text(mine, R.id.apply_info_base_right));
        assertEquals("所在地区：南山区\n婚姻状况：未婚\n家人是否过敏：否\n详细地址：科技园南区一栋",
                text(mine, R.id.apply_info_extra_left));
        assertEquals("住房情况：租房\n家中是否有小孩：否", text(mine, R.id.apply_info_extra_right));
        // The display name ends with the last four digits of the login number, 13500000002 giving
        // 用户0002.
        assertEquals("用户0002", text(mine, R.id.apply_info_name));
        // The applicant's own view hides the confirm button; the owner's view of an application
        // shows it.
        assertEquals(View.GONE, mine.findViewById(R.id.info_confirm_btn_parent).getVisibility());

        // the post shows the application, now and when opened again
        assertEquals("已申请领养|查看申请", panel(post));
        // Reopening the post checks that the applied state comes from the server and not only from
        // the open screen.
        FindOrLostActivity again = openPost(id);
        assertEquals("已申请领养|查看申请", panel(again));
        tapPanel(again);
        ApplicantInfoActivity viewed = openNext(ApplicantInfoActivity.class);
        waitUntil("the application", () -> text(viewed, R.id.apply_info_base_left).startsWith("姓名：韩梅梅"));
    }

    @Test
    public void theFormRefusesAMissingOrOddNameNoSexAndAnOddAddress() {
        // Owner 13500000003 posts and applicant 13500000004 opens the form, with the agreement
        // then ticked so that only field checks block the next step.
        ApplyAdoptionActivity basic = applicationForm("13500000003", "金毛幼犬送养", "13500000004");
        click(basic.findViewById(R.id.checkbox));

        // The checks run in order and stop at the first failure: empty name, then name characters,
        // then sex, each shown as the latest toast.
        click(basic, R.id.btn_next);
        assertEquals("姓名不能为空", latestToast());
        // The # makes the name fail the character check even though it is short enough.
        type(basic.findViewById(R.id.input_name), "小明#");
        click(basic, R.id.btn_next);
        assertEquals("请输入10个字符以内的中文、英文、数字", latestToast());
        type(basic.findViewById(R.id.input_name), "小明");
        click(basic, R.id.btn_next);
        assertEquals("请选择你的性别", latestToast());
        click(basic, R.id.input_sex);
        choose(basic, "男");
        click(basic, R.id.btn_next);

        ApplyAdoptionExtraInfoActivity extra = openNext(ApplyAdoptionExtraInfoActivity.class);
        // The escape is a surrogate pair, one supplementary character that is neither Chinese,
        // English nor a digit, so the address check refuses it.
        type(extra.findViewById(R.id.input_address), "小区\uD83D\uDE00");
        click(extra, R.id.btn_commit);
        assertEquals("地址信息只能包含中文、英文、数字", latestToast());
        // A refused address stops before the confirm alert, so no dialog fragment exists under
        // that tag.
        assertTrue("no confirmation is asked", extra.getSupportFragmentManager().findFragmentByTag("dialog") == null);
    }

    @Test
    public void theContactPhoneIsChangedWithACodeSentToTheNewNumber() {
        ApplyAdoptionActivity basic = applicationForm("13500000005", "柯基求领养", "13500000006");
        InputField phone = basic.findViewById(R.id.input_phone);
        ChangePhoneDialog dialog = changePhone(basic);
        View form = dialog.getDialog().getWindow().getDecorView();
        // The dialog loads its tip asynchronously and shows the current contact number masked,
        // 13500000006 as 135****0006.
        waitUntil("the form", () -> "当前手机号为:135****0006".equals(
                ((TextView) form.findViewById(R.id.tv_change_phone_tip)).getText().toString()));
        EditText newPhone = form.findViewById(R.id.et_new_phone);
        View getCode = form.findViewById(R.id.btn_get_code);
        View confirm = HomeTestSupport.withText(form, "确定");

        // Ten digits is too short, so the code button stays off and confirming fails on the phone
        // format before the code is checked.
        newPhone.setText("1350000000");
        waitUntil("the bindings", () -> !getCode.isEnabled());
        click(confirm);
        assertEquals("手机号格式不正确！", latestToast());
        newPhone.setText("13500000007");
        // With eleven digits the code button turns on, yet confirming still fails because no code
        // has been entered.
        waitUntil("the code button", getCode::isEnabled);
        click(confirm);
        assertEquals("验证码不能为空！", latestToast());
        click(getCode);
        // Requesting a code starts a countdown that disables the button until it runs out.
        waitUntil("the countdown", () -> !getCode.isEnabled());
        String code = waitForCode("13500000007");
        EditText codeField = form.findViewById(R.id.et_code);
        // Picks a code sure to differ from the issued one: if the issued code is 000000 it types
        // 111111, otherwise 000000.
        codeField.setText("000000".equals(code) ? "111111" : "000000");
        click(confirm);
        waitForToast("(101)验证码错误");
        codeField.setText(code);
        click(confirm);
        // Only a correct code updates the form's contact phone, shown masked as 135****0007, and
        // then the dialog is removed.
        waitUntil("the new phone", () -> "135****0007".equals(phone.getText()));
        waitUntil("the dialog closes", () -> !dialog.isAdded());
    }

    @Test
    public void editingTheNumberDuringTheCountdownKeepsTheCodeButtonOff() {
        ApplyAdoptionActivity basic = applicationForm("13500000008", "小泰迪求领养", "13500000009");
        ChangePhoneDialog dialog = changePhone(basic);
        View form = dialog.getDialog().getWindow().getDecorView();
        EditText newPhone = form.findViewById(R.id.et_new_phone);
        View getCode = form.findViewById(R.id.btn_get_code);

        newPhone.setText("13500000017");
        waitUntil("the code button", getCode::isEnabled);
        click(getCode);
        waitUntil("the countdown", () -> !getCode.isEnabled());
        newPhone.setText("13500000018");
        // Lets any pending work from the text change run, so the assertion sees the button's
        // settled state rather than one taken before the change is processed.
        AppTestSupport.settle();
        assertFalse("a second code waits for the countdown", getCode.isEnabled());
        // Closes the dialog so its countdown and fragment do not stay attached after the test.
        dialog.dismiss();
    }

    /** The owner posts a pet for adoption; the applicant opens its application form. */
    private static ApplyAdoptionActivity applicationForm(String owner, String title, String applicant) {
        AppTestSupport.logInBySms(owner);
        String id = AdoptionTestSupport.postAdoption(title);
        AppTestSupport.logInBySms(applicant);
        // Tapping the panel of the owner's post as the applicant starts the basic application
        // form.
        tapPanel(openPost(id));
        return openNext(ApplyAdoptionActivity.class);
    }

    /** The 更换 button of the contact phone opens the change-phone dialog. */
    private static ChangePhoneDialog changePhone(ApplyAdoptionActivity basic) {
        // The change button sits inside the contact-phone field and is found by its text.
        click(HomeTestSupport.withText(basic.findViewById(R.id.input_phone), "更换"));
        return (ChangePhoneDialog) basic.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** The code the stand-in issued for this mobile, once the request has reached it. */
    private static String waitForCode(String mobile) {
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals.
        String[] code = new String[1];
        waitUntil("the SMS code", () -> {
            try {
                // smsCode throws IllegalStateException while no code for this mobile exists yet,
                // which the loop treats as not yet and tries again.
                code[0] = AppTestSupport.smsCode(mobile);
                return true;
            } catch (IllegalStateException e) {
                return false;
            }
        });
        return code[0];
    }
}
