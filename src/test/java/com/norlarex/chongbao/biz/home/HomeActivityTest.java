/*
 * Drives HomeActivity under Robolectric through one long session: the update dialog after launch,
 * the tab bar before and after an SMS login, and the back-key exit. Each stage relies on the state
 * the one before it leaves, so the steps must stay in this order. The login gate is checked while
 * logged out, the tabs only move once logInBySms has run, and the exit check comes last because it
 * finishes the activity.
 */
package com.norlarex.chongbao.biz.home;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.login.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Start the app, switch tabs (logged out and in), the update prompt, double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // Starts the test from the app state that AppTestSupport.startApp prepares.
        AppTestSupport.startApp();
    }

    @Test
    public void startShowsTheUpdatePromptAndTheGatedTabsSendALoggedOutUserToLogin() {
        // setup() takes the activity through its start-up lifecycle. Window focus is reported
        // separately, so any code the activity runs when it gains focus runs here.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        controller.windowFocusChanged(true);

        // the version check: the stand-in publishes a newer version than the app's 1.0
        waitUntil("the update prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The latest dialog is the update prompt the wait above found. Its version label must not
        // be empty, and its update button must start an ACTION_VIEW intent to open the download.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertFalse(((TextView) prompt.findViewById(R.id.txt_update_version_name)).getText().toString().isEmpty());
        click(prompt.findViewById(R.id.tv_updatenow));
        Intent download = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The prompt is dismissed so the steps that follow work against the activity alone.
        prompt.dismiss();

        // logged out, the 公益圈 tab snaps back to home and the login gate opens the login screen
        ViewPager pager = home.findViewById(R.id.vp_home);
        // While logged out, tapping the org tab does not move the pager. The home radio button is
        // checked again and the pager stays on page 0.
        click(home, R.id.rb_org);
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());
        assertEquals(0, pager.getCurrentItem());
        // A one-element array lets the lambda store the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] gate = new Intent[1];
        waitUntil("the login gate", () -> (gate[0] = nextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), gate[0].getComponent().getClassName());
        // The gate first restarts HomeActivity itself. Because the activity is singleTask, the
        // intent goes to the same instance through newIntent; that instance then starts
        // LoginActivity and leaves the pager on page 0.
        controller.newIntent(gate[0]); // HomeActivity is singleTask
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());

        // logged in, the tabs open
        AppTestSupport.logInBySms("13800000001");
        // After login the radio buttons map to pager pages in order: org is 1, message is 2 and
        // mine is 3.
        click(home, R.id.rb_org);
        assertEquals(1, pager.getCurrentItem());
        click(home, R.id.rb_message);
        assertEquals(2, pager.getCurrentItem());
        click(home, R.id.rb_mine);
        assertEquals(3, pager.getCurrentItem());
        // The nickname comes from a profile loaded asynchronously, so only its prefix is checked,
        // after a wait.
        waitUntil("my page shows my nickname", () -> ((TextView) home.findViewById(R.id.tv_user_nickname)).getText().toString().startsWith("用户"));

        // back twice to leave
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
