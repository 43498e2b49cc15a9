/*
 * Tests the account settings screen with Robolectric. Each test logs in by SMS, builds
 * UserSettingActivity and waits for the masked bound number. It then opens one entry, drives that
 * sub-screen's input checks through the toasts they show, and checks the status the settings
 * screen reports afterwards. The settings controller is kept, so after a sub-screen finishes the
 * same screen can be paused and resumed to fetch its state again.
 */
package com.norlarex.chongbao.biz.personal;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.logInBySms;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.smsCode;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.MainActivity;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.personal.ui.activity.CertificationActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.ModifyPhoneNumActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.PwdSettingActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.UserSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen shows the bound phone, the password and real-name status; from
 * it the user sets a password, certifies the real name, changes the phone and opens the security
 * centre.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * Held so backToSettings can pause and resume the very screen the test opened.
     */
    private ActivityController<UserSettingActivity> settingController;
    private UserSettingActivity setting;

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    private void openSettings(String mobile, String shownPhone) {
        // Login comes before the screen is built so it loads this account. shownPhone is the
        // masked form the screen shows, keeping the first three and last four digits: 13600000101
        // shows as 136****0101.
        logInBySms(mobile);
        settingController = Robolectric.buildActivity(UserSettingActivity.class).setup();
        setting = settingController.get();
        waitUntil("my number", () -> shownPhone.equals(text(setting, R.id.tv_phone_num)));
    }

    /** Back on the settings screen, which asks for its state again. */
    private void backToSettings() {
        // Pausing and then resuming runs the screen's resume path as a return from a sub-screen
        // would, which makes it ask for its state again.
        settingController.pause().resume();
    }

    @Test
    public void setAPasswordAfterTheLengthChecks() {
        openSettings("13600000101", "136****0101");
        // A new account has no password, so the status reads 去设置.
        assertEquals("去设置", text(setting, R.id.tv_pwd_setting_status));

        click(setting, R.id.rl_setting_pwd);
        PwdSettingActivity pwd = openNext(PwdSettingActivity.class);
        // The checks run in order, empty first and then length: five characters are refused and
        // seven accepted, matching the six-character minimum the toast names.
        click(pwd, R.id.tv_pwd_setting_confirm);
        assertEquals("请输入密码！", latestToast());
        type(pwd, R.id.et_pwd, "12345");
        click(pwd, R.id.tv_pwd_setting_confirm);
        assertEquals("请输入至少6位密码！", latestToast());
        type(pwd, R.id.et_pwd, "miao123");
        click(pwd, R.id.tv_pwd_setting_confirm);
        waitForToast("设置密码成功");
        // On success the password screen finishes itself.
        assertTrue(pwd.isFinishing());

        backToSettings();
        waitUntil("the password status", () -> "已设置".equals(text(setting, R.id.tv_pwd_setting_status)));
    }

    @Test
    public void certifyTheRealNameAfterTheInputChecks() {
        openSettings("13600000102", "136****0102");
        assertEquals("去设置", text(setting, R.id.tv_certification_setting_status));

        click(setting, R.id.rl_setting_certification);
        CertificationActivity certification = openNext(CertificationActivity.class);
        assertEquals("实名认证", text(certification, R.id.barTitle));
        // Each missing or invalid field gets its own toast, and the checks stop at the first one
        // that fails. Of the two id numbers typed, only the second is accepted.
        click(certification, R.id.tv_certification_confirm);
        assertEquals("请输入真实姓名", latestToast());
        type(certification, R.id.edit_real_name, "张小花");
        click(certification, R.id.tv_certification_confirm);
        assertEquals("请输入身份证号", latestToast());
        type(certification, R.id.edit_real_code, "110105194913310021");
        click(certification, R.id.tv_certification_confirm);
        assertEquals("身份证号不合法", latestToast());
        type(certification, R.id.edit_real_code, "11010519491231002X");
        click(certification, R.id.tv_certification_confirm);
        waitForToast("提交成功");
        assertTrue(certification.isFinishing());

        backToSettings();
        waitUntil("the real-name status", () -> "已设置".equals(text(setting, R.id.tv_certification_setting_status)));
    }

    @Test
    public void changeTheBoundPhone() {
        // This account is created and then signed out so that 13600000104 is already bound when
        // the test later tries to move to it.
        logInBySms("13600000104"); // an account holding the number asked for first
        AppTestSupport.signOut();
        openSettings("13600000103", "136****0103");

        click(setting, R.id.rl_setting_phone);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog shows the full, unmasked number.
        assertEquals("当前的手机号码为：13600000103", dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        ModifyPhoneNumActivity modify = openNext(ModifyPhoneNumActivity.class);

        // Requesting a code checks, in order, that a number was typed, its format (a ten-digit
        // number fails), and then with the server whether the number is already bound.
        click(modify, R.id.tv_request_verify_code);
        assertEquals("请输入手机号！", latestToast());
        type(modify, R.id.et_phone, "1360000010");
        click(modify, R.id.tv_request_verify_code);
        assertEquals("手机号格式不正确！", latestToast());
        type(modify, R.id.et_phone, "13600000104");
        click(modify, R.id.tv_request_verify_code);
        waitForToast("该手机号已被绑定");

        type(modify, R.id.et_phone, "13600000105");
        // Confirming without a code is refused before any code has been requested for the new
        // number.
        click(modify, R.id.iv_modify_phone_confirm);
        assertEquals("请输入验证码！", latestToast());
        click(modify, R.id.tv_request_verify_code);
        // The code is typed only after the request button is disabled by its countdown, that is,
        // after the code was sent, so smsCode has one to return.
        waitUntil("the countdown", () -> !modify.findViewById(R.id.tv_request_verify_code).isEnabled());
        type(modify, R.id.et_code, smsCode("13600000105"));
        click(modify, R.id.iv_modify_phone_confirm);
        waitForToast("修改手机号码成功!");
        assertTrue(modify.isFinishing());
        // The stored login record holds the new number. The still-open settings screen then shows
        // it masked, without a pause and resume.
        assertEquals("13600000105", UserInfoManager.getInstance().getRespLogin().getMobile());
        waitUntil("the new number", () -> "136****0105".equals(text(setting, R.id.tv_phone_num)));
    }

    @Test
    public void openTheSecurityCentre() {
        openSettings("13600000106", "136****0106");
        click(setting, R.id.rl_setting_security_center);
        // The security centre opens as a MainActivity titled 安全中心 that stays open.
        MainActivity centre = openNext(MainActivity.class);
        assertEquals("安全中心", text(centre, R.id.barTitle));
        assertFalse(centre.isFinishing());
    }
}
