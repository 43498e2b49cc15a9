/*
 * Robolectric tests of how the home screen handles a view link carrying a type and an actionId.
 * When logged in, type 4 starts the organization detail screen with the actionId passed as the
 * organization id, and a later link through onNewIntent can also pick the home pager's tab. When
 * logged out, the home screen first restarts itself as a gate, and that gate intent, delivered
 * back, leads on to the login screen.
 */
package com.norlarex.chongbao.biz.home;

import static com.norlarex.chongbao.AppTestSupport.awaitStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.WelfareOrgDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A link with type and actionId opens the screen it names, once logged in. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    @Test
    public void aLinkIsRoutedByItsTypeAndCanPickATab() {
        AppTestSupport.logInBySms("13800000002");
        // type=4 routes to the organization detail screen and actionId becomes its organization
        // id.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("chongbao://open?type=4&actionId=org-7"));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, link).setup();
        Intent opened = nextStartedActivity();
        assertEquals(WelfareOrgDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("org-7", opened.getStringExtra("intent_key_org_id"));

        // A new link arrives through onNewIntent; type 2 shows a welcome toast and
        // CURRENT_POSITION moves the pager to tab 3.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("chongbao://open?type=2&actionId=x"))
                .putExtra(HomeActivity.CURRENT_POSITION, 3));
        waitForToast("宠宠:欢迎欢迎！");
        assertEquals(3, ((ViewPager) controller.get().findViewById(R.id.vp_home)).getCurrentItem());
    }

    @Test
    public void aLinkWhileLoggedOutGoesThroughTheLoginGate() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("chongbao://open?type=4&actionId=org-7"));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, link).setup();
        // Logged out, the link is not routed; the home screen starts itself again as a gate.
        Intent gate = awaitStartedActivity();
        assertEquals(HomeActivity.class.getName(), gate.getComponent().getClassName());
        // Delivering the gate intent back leads on to the login screen.
        controller.newIntent(gate);
        assertEquals("com.norlarex.chongbao.biz.login.ui.LoginActivity", nextStartedActivity().getComponent().getClassName());
    }
}
