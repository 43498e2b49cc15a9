/*
 * Drives one logout end to end under Robolectric. A home screen is built, an account logs in by
 * SMS and the IM client connects as that account, then the 我的 tab's settings button opens the
 * settings screen and its logout button is tapped. The checks after the toast cover each place the
 * login was held: the stored login flag, the stored IM token, the user-info table and the IM
 * client's current user. The test then follows the started intents through the login gate and
 * shows that, while logged out, picking a gated tab snaps back to the first page.
 */
package com.norlarex.chongbao.biz.personal;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.login.ui.LoginActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.UserSettingActivity;
import com.norlarex.chongbao.tec.base.BaseApplication;
import com.norlarex.chongbao.tec.data.UserDataUtils;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Log out from the settings screen; the login is gone and the gated tabs ask for it again. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the app as AppTestSupport prepares it.
        AppTestSupport.startApp();
    }

    @Test
    public void logOutForgetsTheLoginAndTheTabsAskForItAgain() {
        String mobile = "13800000801";
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through its start-up calls so its views exist; the controller
        // is kept because newIntent is needed later to hand the gate's intent back to this same
        // instance.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        AppTestSupport.logInBySms(mobile);
        String accountId = UserDataUtils.getCurrentUser(app);
        // Waiting for the IM connection here matters: without it the later wait for a null current
        // user could pass before the client ever connected.
        waitUntil("the IM connection", () -> accountId.equals(RongIMClient.getInstance().getCurrentUserId()));

        click(home, R.id.rb_mine);
        click(home, R.id.iv_top_setting);
        UserSettingActivity setting = openNext(UserSettingActivity.class);
        assertEquals("设置", text(setting, R.id.barTitle));
        // The number loads after the screen opens, hence the wait; the asserted text keeps the
        // first three and last four digits of the mobile, so 13800000801 shows as 138****0801.
        waitUntil("my number", () -> "138****0801".equals(text(setting, R.id.tv_phone_num)));
        // The account was made by SMS login alone, and the password row offers 去设置 for it.
        assertEquals("去设置", text(setting, R.id.tv_pwd_setting_status));

        click(setting, R.id.tv_btn_logout);
        waitForToast("退出登录成功");
        // Polled rather than asserted: the toast can show before the stored login is cleared.
        waitUntil("the stored login is gone", () -> !UserDataUtils.isLogin(app));
        assertTrue(UserDataUtils.getRongIMToken(app).isEmpty());
        // Logout leaves no rows in the user-info table.
        assertEquals(0, BaseApplication.getInstance().getSession().getUserInfoDao().count());
        waitUntil("the IM sign-out", () -> RongIMClient.getInstance().getCurrentUserId() == null);

        // the login gate: home with the logout flag, which opens the login screen
        Intent gate = nextStartedActivity();
        // The first intent after logout targets HomeActivity, not LoginActivity; home is the gate.
        assertEquals(HomeActivity.class.getName(), gate.getComponent().getClassName());
        // Robolectric does not route the intent itself, so newIntent hands it to the existing home
        // as a singleTask launch would, and that is what starts LoginActivity.
        controller.newIntent(gate); // HomeActivity is singleTask
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // a gated tab now snaps back and asks for the login again
        ViewPager pager = home.findViewById(R.id.vp_home);
        // Selecting the home tab first makes the rb_org tap a real change of tab.
        click(home, R.id.rb_home);
        click(home, R.id.rb_org);
        // The gate puts the check back on rb_home and the pager back on page 0.
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());
        assertEquals(0, pager.getCurrentItem());
        Intent[] again = new Intent[1];
        // A one-slot array holds the intent because the lambda cannot assign a local; each poll
        // takes the next started activity until one appears.
        waitUntil("the login gate", () -> (again[0] = nextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), again[0].getComponent().getClassName());
        assertFalse(UserDataUtils.isLogin(app));
    }
}
