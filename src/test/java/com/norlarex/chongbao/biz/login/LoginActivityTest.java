/*
 * Logs in through the SMS screen and checks what the app keeps afterwards. That is the user record
 * from BizDataRepository, the token and current user in UserDataUtils, and exactly one row in the
 * user table. It then waits for the IM connection as that account and for the push registration id
 * to be stored in the user's record. A second test opens the user agreement from the line that
 * appears once a code is requested, and closes it with the bar's back button.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.login.ui.AgreeMentActivity;
import com.norlarex.chongbao.biz.login.ui.LoginActivity;
import com.norlarex.chongbao.entity.UserInfo;
import com.norlarex.chongbao.tec.base.BaseApplication;
import com.norlarex.chongbao.tec.data.UserDataUtils;

import cn.jpush.android.api.JPushInterface;
import io.rong.imlib.RongIMClient;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with phone and SMS code; read the user agreement from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    @Test
    public void smsLoginKeepsTheLoginConnectsImAndReportsThePushId() {
        String mobile = "13800000201";
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No login is kept before the test starts, so the checks below can only pass through this
        // login.
        assertFalse(UserDataUtils.isLogin(app));

        type(login, R.id.et_phone, mobile);
        click(login, R.id.tv_request_verify_code);
        // The agreement line turns visible once the code request succeeds, so it marks the code as
        // sent.
        waitUntil("the code is sent", () -> login.findViewById(R.id.ll_agree_useragreement).getVisibility() == View.VISIBLE);
        assertFalse(login.findViewById(R.id.tv_request_verify_code).isEnabled());
        // After a send, the button stays disabled and shows a countdown whose text ends in "S".
        waitUntil("the countdown", () -> text(login, R.id.tv_request_verify_code).endsWith("S"));

        // smsCode gives the code issued to this number.
        type(login, R.id.et_password, smsCode(mobile));
        click(login, R.id.tv_login_confirm);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());

        // the login the app keeps: token and account id, and the user's row in the database
        RespLogin me = BizDataRepository.getInstance(app).queryUserInfo().blockingFirst();
        assertEquals(mobile, me.getMobile());
        assertFalse(UserDataUtils.getToken(app).isEmpty());
        // The current user kept by UserDataUtils is the account's sId.
        assertEquals(me.getsId(), UserDataUtils.getCurrentUser(app));
        List<UserInfo> rows = BaseApplication.getInstance().getSession().getUserInfoDao().loadAll();
        // Exactly one row: the login stores this user once.
        assertEquals(1, rows.size());
        assertEquals(me.getsId(), rows.get(0).getSId());
        assertEquals(mobile, rows.get(0).getMobile());

        // then the chat connection as this user, and this device's push id on the server
        waitUntil("the IM connection", () -> me.getsId().equals(RongIMClient.getInstance().getCurrentUserId()));
        // queryUserInfo runs again on each poll, so a registration id stored after login is seen.
        waitUntil("the push id upload", () -> JPushInterface.getRegistrationID(app).equals(
                BizDataRepository.getInstance(app).queryUserInfo().blockingFirst().getRegistrationId()));
    }

    @Test
    public void theAgreementOpensFromTheLoginScreenAndClosesWithBack() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000701");
        click(login, R.id.tv_request_verify_code);
        // The agreement link sits on this line, which shows only after a code request, so a code
        // is requested first.
        waitUntil("the agreement line", () -> login.findViewById(R.id.ll_agree_useragreement).getVisibility() == View.VISIBLE);

        click(login, R.id.tv_useragreement);
        AgreeMentActivity agreement = openNext(AgreeMentActivity.class);
        assertEquals("用户服务协议", text(agreement, R.id.barTitle));
        // isShown holds only when the view and all its ancestors are visible.
        assertTrue(agreement.findViewById(R.id.iv_agreement).isShown());
        // the agreement image is remote and can't be fetched here; the page stays open and empty
        AppTestSupport.settle();
        assertFalse(agreement.isFinishing());

        click(agreement, R.id.iv_bar_back);
        assertTrue(agreement.isFinishing());
    }
}
