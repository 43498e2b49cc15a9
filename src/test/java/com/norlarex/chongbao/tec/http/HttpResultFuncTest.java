/*
 * Checks, through BizDataRepository calls, how the app's HTTP answers are unwrapped. A logged-in
 * user's info call returns the RespLogin object, a login with a wrong password fails with an
 * ApiException carrying a non-empty message and leaves the current login alone, and a call made
 * with an unknown token fails with state 1001, sends the auth-error broadcast, clears the stored
 * login and starts an activity. await turns each call into one value for the assertions.
 */
package com.norlarex.chongbao.tec.http;

import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.login.data.req.LoginReq;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.tec.constant.CommonEbrActions;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.rx.RxUtil;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy HTTP stack as every presenter uses it (BizDataRepository: HttpReq, HttpManager,
 * HttpResultFunc) against the backend stand-in: success unwraps obj, another info fails with the
 * server's message, and 1001 also sends the login gate's broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpResultFuncTest {

    /**
     * Set before each test, after startApp has run.
     */
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startApp();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Subscribes with the app's schedulers and stores whichever comes first, the emitted value or
     * the Throwable, so the caller gets back the result or the error and must check its type.
     */
    private static <T> Object await(Observable<T> call) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        call.compose(RxUtil.applySchedulers()).subscribe(outcome::set, outcome::set);
        // Polls until something arrives; an Observable that completes without emitting or failing
        // leaves the wait unmet.
        waitUntil("the answer", () -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void successUnwrapsTheAnswerAndAnotherInfoFailsWithTheServersMessage() {
        AppTestSupport.logInBySms("13800000003");
        Object me = await(BizDataRepository.getInstance(app).queryUserInfo());
        assertEquals("13800000003", ((RespLogin) me).getMobile());

        LoginReq wrong = new LoginReq();
        wrong.setMobile("13800000003");
        wrong.setPassword("not-the-password");
        // The wrong password is sent for the account that is logged in.
        Object failure = await(BizDataRepository.getInstance(app).login(wrong));
        assertTrue(failure instanceof ApiException);
        assertFalse(((ApiException) failure).getMessage().isEmpty());
        // The failed login leaves the existing login in place.
        assertTrue(UserDataUtils.isLogin(app));
    }

    @Test
    public void needLoginSendsTheLoginGatesBroadcastAndClearsTheStoredLogin() {
        AppTestSupport.logInBySms("13800000004");
        // Overwriting the stored token with one the server never issued makes the next call fail
        // with 1001.
        UserDataUtils.setToken(app, "a-token-the-server-never-issued");
        Object failure = await(BizDataRepository.getInstance(app).queryUserInfo());
        assertEquals("1001", ((ApiException) failure).getState());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> CommonEbrActions.getActionAuthorError().equals(intent.getAction())));
        // Polled, since the broadcast can be seen before the stored login is cleared.
        AppTestSupport.waitUntil("the stored login is cleared", () -> !UserDataUtils.isLogin(app));
        // Some activity is started after the 1001 answer.
        assertNotNull(AppTestSupport.awaitStartedActivity());
    }
}
