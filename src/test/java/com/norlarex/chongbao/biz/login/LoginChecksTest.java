/*
 * Checks the refusals of the SMS login screen, the third-party bind screen, and the password
 * screen with its find-password page. Refusals shown straight after a click are read with
 * latestToast, while server refusals are waited for with waitForToast. Wrong codes come from
 * wrong(), which never equals the issued code. Each refusal leaves the screen open and the user
 * logged out.
 */
package com.norlarex.chongbao.biz.login;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.smsCode;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.login.ui.BindPhoneActivity;
import com.norlarex.chongbao.biz.login.ui.FindPasswordActivity;
import com.norlarex.chongbao.biz.login.ui.LoginActivity;
import com.norlarex.chongbao.biz.login.ui.LoginPasswordActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The checks the login screens make before they send anything, and the server's refusals they
 * show: a missing or badly formatted phone, an empty code or password, a wrong code or password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginChecksTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    @Test
    public void theSmsScreensRefuseABadPhoneAnEmptyCodeAndAWrongCode() {
        Application app = RuntimeEnvironment.getApplication();
        String mobile = "13800000501";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // With no phone typed, the code request is refused at once.
        click(login, R.id.tv_request_verify_code);
        assertEquals("请输入手机号！", latestToast());
        // Ten digits, one short, so the format check fails.
        type(login, R.id.et_phone, "1380000050");
        click(login, R.id.tv_request_verify_code);
        assertEquals("手机号格式不正确！", latestToast());
        type(login, R.id.et_phone, mobile);
        // A valid phone with no code is refused for the empty code.
        click(login, R.id.tv_login_confirm);
        assertEquals("验证码不能为空!", latestToast());
        // Eleven digits but a leading 2 still fails the format check, so the login button checks
        // the phone as well as the code.
        type(login, R.id.et_phone, "23800000501");
        click(login, R.id.tv_login_confirm);
        assertEquals("手机号格式不正确！", latestToast());

        type(login, R.id.et_phone, mobile);
        click(login, R.id.tv_request_verify_code);
        // The code must really be sent so that the wrong code is refused by the server, not
        // locally.
        waitUntil("the code is sent", () -> login.findViewById(R.id.ll_agree_useragreement).getVisibility() == View.VISIBLE);
        type(login, R.id.et_password, wrong(smsCode(mobile)));
        click(login, R.id.tv_login_confirm);
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserDataUtils.isLogin(app));

        // the bind screen of a new third-party account checks the same way
        BindPhoneActivity.goToPage(login, "qq-checks", "3");
        BindPhoneActivity bind = openNext(BindPhoneActivity.class);
        click(bind, R.id.tv_request_verify_code);
        assertEquals("请输入手机号！", latestToast());
        type(bind, R.id.et_phone, "1380000050");
        click(bind, R.id.tv_request_verify_code);
        assertEquals("手机号格式不正确！", latestToast());
        type(bind, R.id.et_phone, "13800000502");
        click(bind, R.id.tv_request_verify_code);
        // Here the wait is on the request button turning disabled.
        waitUntil("the code is sent", () -> !bind.findViewById(R.id.tv_request_verify_code).isEnabled());
        type(bind, R.id.et_verify_code, wrong(smsCode("13800000502")));
        click(bind, R.id.tv_btn_confirm);
        waitForToast("验证码错误");
        assertFalse(bind.isFinishing());
        assertFalse(UserDataUtils.isLogin(app));
    }

    @Test
    public void thePasswordScreensRefuseABadPhoneAnEmptyPasswordOrCodeAndAWrongPassword() {
        Application app = RuntimeEnvironment.getApplication();
        String mobile = "13800000503";
        LoginPasswordActivity byPassword = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();

        type(byPassword, R.id.et_phone, "1380000050");
        click(byPassword, R.id.tv_login_confirm);
        // The phone is checked before the empty password.
        assertEquals("手机号格式不正确!", latestToast());
        type(byPassword, R.id.et_phone, mobile);
        click(byPassword, R.id.tv_login_confirm);
        assertEquals("密码不能为空", latestToast());
        // The forget-password link also checks the phone first.
        type(byPassword, R.id.et_phone, "1380000050");
        click(byPassword, R.id.tv_forget_password);
        assertEquals("手机号格式不正确!", latestToast());
        // With a bad phone, nothing is started.
        assertNull(nextStartedActivity());

        // no account has this password: the server refuses it
        type(byPassword, R.id.et_phone, mobile);
        type(byPassword, R.id.et_password, "wang1234");
        click(byPassword, R.id.tv_login_confirm);
        waitForToast("账号密码错误!");
        assertFalse(UserDataUtils.isLogin(app));

        // The phone is now valid, so the link opens the find-password page.
        click(byPassword, R.id.tv_forget_password);
        FindPasswordActivity find = openNext(FindPasswordActivity.class);
        click(find, R.id.tv_find_confirm);
        // An empty code is refused before the password is looked at.
        assertEquals("验证码不能为空!", latestToast());
        type(find, R.id.et_sms_verify_code, "123456");
        // Five characters, one below the six-character minimum.
        type(find, R.id.et_new_password, "wang1");
        click(find, R.id.tv_find_confirm);
        assertEquals("请输入至少6位密码!", latestToast());

        click(find, R.id.tv_request_verify_code);
        // The success toast comes from the server, so it is waited for.
        waitForToast("验证码发送成功！");
        type(find, R.id.et_sms_verify_code, wrong(smsCode(mobile)));
        type(find, R.id.et_new_password, "wang1234");
        click(find, R.id.tv_find_confirm);
        waitForToast("验证码错误");
        // A wrong code starts no other page.
        assertNull(nextStartedActivity());
    }

    /** A code other than the one issued. */
    private static String wrong(String code) {
        // Switches between two fixed codes: "111111" gives "222222", and anything else gives
        // "111111", so the result never equals the input.
        return code.equals("111111") ? "222222" : "111111";
    }
}
