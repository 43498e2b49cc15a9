/*
 * Exercises QQ login from the login screen, with the QQ account picked by a system property that
 * tearDown clears so it cannot carry into another test. The first pass uses an unbound account:
 * the login screen finishes and opens the bind-phone screen, whose confirm only goes through once
 * a code has been requested and typed, and which then logs in as the phone's user. The test checks
 * that the fetched user now carries the QQ id, that the local table holds one user, and that the
 * IM connection and push id upload follow. After sign-out, a second QQ login logs straight in
 * without opening another screen.
 */
package com.norlarex.chongbao.biz.login;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.smsCode;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.login.ui.BindPhoneActivity;
import com.norlarex.chongbao.biz.login.ui.LoginActivity;
import com.norlarex.chongbao.entity.UserInfo;
import com.norlarex.chongbao.tec.base.BaseApplication;
import com.norlarex.chongbao.tec.data.UserDataUtils;

import cn.jpush.android.api.JPushInterface;
import io.rong.imlib.RongIMClient;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Log in with QQ through the ShareSDK stand-in; a new QQ account binds a phone number,
 * which logs it in, and afterwards the same account logs straight in.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /**
     * Name of the system property this test sets to pick the QQ account; cleared after each test.
     */
    private static final String ACCOUNT_PROPERTY = "chongbao.share.account";

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    @After
    public void tearDown() {
        System.clearProperty(ACCOUNT_PROPERTY);
    }

    @Test
    public void aNewQqAccountBindsAPhoneAndIsThenLoggedIn() {
        String mobile = "13800000401";
        Application app = RuntimeEnvironment.getApplication();
        // Set before the login screen is built, so the QQ tap below uses this account.
        System.setProperty(ACCOUNT_PROPERTY, "j04-bind");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_qq);
        BindPhoneActivity bind = openNext(BindPhoneActivity.class);
        // The login screen finishes as it hands off, and no one is logged in yet: binding the
        // phone is what logs in.
        assertTrue(login.isFinishing());
        assertFalse(UserDataUtils.isLogin(app));
        assertEquals("绑定手机号", text(bind, R.id.barTitle));

        // the confirm button does nothing until the code has 4 characters
        type(bind, R.id.et_phone, mobile);
        click(bind, R.id.tv_btn_confirm);
        // Lets queued work from the ignored tap run before checking that the screen stayed open.
        AppTestSupport.settle();
        assertFalse(bind.isFinishing());
        click(bind, R.id.tv_request_verify_code);
        // The request button turning disabled is taken as the sign that the code went out, before
        // the code is typed.
        waitUntil("the code is sent", () -> !bind.findViewById(R.id.tv_request_verify_code).isEnabled());
        type(bind, R.id.et_verify_code, smsCode(mobile));
        // The button is still not selected, yet the tap below logs in, so that state does not gate
        // the confirm.
        assertFalse(bind.findViewById(R.id.tv_btn_confirm).isSelected());
        click(bind, R.id.tv_btn_confirm);
        waitForToast("登录成功!");
        assertTrue(bind.isFinishing());

        // logged in as the phone's new user, now linked to the QQ account
        RespLogin me = BizDataRepository.getInstance(app).queryUserInfo().blockingFirst();
        assertEquals(mobile, me.getMobile());
        // The stored QQ id is the property value with a "qq-" prefix.
        assertEquals("qq-j04-bind", me.getQqId());
        assertEquals(me.getsId(), UserDataUtils.getCurrentUser(app));
        List<UserInfo> rows = BaseApplication.getInstance().getSession().getUserInfoDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(mobile, rows.get(0).getMobile());
        // the post-login work of every login: chat connection and this device's push id
        waitUntil("the IM connection", () -> me.getsId().equals(RongIMClient.getInstance().getCurrentUserId()));
        // Polls until the device's registration id matches the one on a freshly fetched user,
        // since the upload comes after login.
        waitUntil("the push id upload", () -> JPushInterface.getRegistrationID(app).equals(
                BizDataRepository.getInstance(app).queryUserInfo().blockingFirst().getRegistrationId()));

        // the bound account logs straight in the next time
        AppTestSupport.signOut();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.iv_qq);
        waitForToast("登录成功");
        assertTrue(again.isFinishing());
        // A direct login starts no further screen; the login screen just finishes.
        assertNull(nextStartedActivity());
        assertEquals(me.getsId(), UserDataUtils.getCurrentUser(app));
    }
}
