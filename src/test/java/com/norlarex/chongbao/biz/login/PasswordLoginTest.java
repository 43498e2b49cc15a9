/*
 * Drives the password-reset and password-login screens end to end under Robolectric, starting from
 * an account made by SMS login. The test keeps that account's id, signs out and waits for the IM
 * client to drop its user, then walks LoginActivity, LoginPasswordActivity, FindPasswordActivity
 * and a new LoginPasswordActivity, each reached through openNext after the click that starts it.
 * It ends by checking that the same account is logged in again, that the local user table holds
 * exactly one row, and that the IM connection comes back for that account.
 */
package com.norlarex.chongbao.biz.login;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.smsCode;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.login.ui.FindPasswordActivity;
import com.norlarex.chongbao.biz.login.ui.LoginActivity;
import com.norlarex.chongbao.biz.login.ui.LoginPasswordActivity;
import com.norlarex.chongbao.entity.UserInfo;
import com.norlarex.chongbao.tec.base.BaseApplication;
import com.norlarex.chongbao.tec.data.UserDataUtils;

import io.rong.imlib.RongIMClient;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A user who signed up by SMS sets a password through 忘记密码; then logs in with phone and
 * that password.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    @Test
    public void aForgottenPasswordIsResetBySmsAndThenLogsIn() {
        String mobile = "13800000601";
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.logInBySms(mobile);
        // Kept before sign-out so the last checks can show the password login reaches this same
        // account and does not make a new one.
        String accountId = UserDataUtils.getCurrentUser(app);
        AppTestSupport.signOut();
        // Waiting here keeps the final IM check meaningful: the current user id must first go to
        // null, so the later wait can only pass once the password login connects again.
        waitUntil("the IM sign-out", () -> RongIMClient.getInstance().getCurrentUserId() == null);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_by_password);
        LoginPasswordActivity byPassword = openNext(LoginPasswordActivity.class);
        type(byPassword, R.id.et_phone, mobile);
        click(byPassword, R.id.tv_forget_password);

        // The code goes to the number typed on the password screen
        FindPasswordActivity find = openNext(FindPasswordActivity.class);
        // The reset screen should carry over the number typed on the password screen, which is why
        // no phone is typed on it.
        assertTrue(text(find, R.id.tv_login_alert).contains(mobile));
        click(find, R.id.tv_request_verify_code);
        waitForToast("验证码发送成功！");
        // smsCode gives the code for this number after the request above has been sent; the new
        // password is typed after it.
        type(find, R.id.et_sms_verify_code, smsCode(mobile));
        type(find, R.id.et_new_password, "wang1234");
        click(find, R.id.tv_find_confirm);
        waitForToast("设置新密码成功！");

        // The password screen it opens logs in with the new password
        LoginPasswordActivity relogin = openNext(LoginPasswordActivity.class);
        type(relogin, R.id.et_phone, mobile);
        type(relogin, R.id.et_password, "wang1234");
        click(relogin, R.id.tv_login_confirm);
        waitForToast("登录成功");
        Intent home = AppTestSupport.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        assertTrue(UserDataUtils.isLogin(app));
        // Same id as before the reset, so setting a password changed the existing account rather
        // than creating one.
        assertEquals(accountId, UserDataUtils.getCurrentUser(app));
        List<UserInfo> rows = BaseApplication.getInstance().getSession().getUserInfoDao().loadAll();
        // Exactly one row: the password login must reuse the SMS-created user's record, not add a
        // second one.
        assertEquals(1, rows.size());
        assertEquals(mobile, rows.get(0).getMobile());
        waitUntil("the IM connection", () -> accountId.equals(RongIMClient.getInstance().getCurrentUserId()));
    }
}
