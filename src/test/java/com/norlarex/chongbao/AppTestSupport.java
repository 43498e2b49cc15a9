package com.norlarex.chongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norlarex.chongbao.biz.login.ui.LoginActivity;
import com.norlarex.chongbao.stubserver.BackendStub;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.utils.LoginUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests share: the backend stand-in (one per JVM), waiting for the app's HTTP answers
 * while the main looper runs, the SMS codes the stand-in keeps, and a fresh start of the app's
 * process-wide singletons for each test (Robolectric gives each test a new Application but keeps
 * static fields).
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * The host's part that Robolectric leaves out: a device creates the content providers the
     * manifest declares when the app's process starts (androidx.startup's runs NetInitial).
     */
    @SuppressWarnings("unchecked")
    public static void startDeclaredProviders() {
        try {
            String app = RuntimeEnvironment.getApplication().getPackageName();
            for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(app, PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(
                        (Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the backend stand-in (once per JVM) and points the app at it, starts the declared
     * providers, and clears the app's singletons.
     */
    public static void startApp() {
        try {
            BackendStub.startShared();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (String[] singleton : new String[][]{
                {"com.norlarex.chongbao.biz.data.UserInfoManager", "instance"},
                {"com.norlarex.chongbao.biz.data.BizDataRepository", "sInstance"},
                {"com.norlarex.chongbao.tec.oss.OssManager", "instance"},
                {"com.norlarex.chongbao.tec.utils.ToastUtil", "toast"},
                // earlier tests' screens stay registered and would answer this test's events
                {"org.greenrobot.eventbus.EventBus", "defaultInstance"}}) {
            try {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        startDeclaredProviders();
        // timers and calls that earlier tests' screens left running would answer into this test
        Schedulers.shutdown();
        Schedulers.start();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper a little longer, for answers that should change nothing. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clicks a view and lets ButterKnife's debouncer re-enable clicks. */
    public static void click(View view) {
        assertTrue("shown and enabled: " + view, view.isShown() && view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String expected) {
        waitUntil("toast " + expected, () -> expected.equals(latestToast()));
    }

    /** The activity the app asked to start last, or null. */
    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs in as a user would on the SMS-code login screen (a new mobile makes a new account). */
    public static void logInBySms(String mobile) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        type(login, R.id.et_phone, mobile);
        click(login, R.id.tv_request_verify_code);
        waitUntil("the code is sent", () -> login.findViewById(R.id.ll_agree_useragreement).getVisibility() == View.VISIBLE);
        type(login, R.id.et_password, smsCode(mobile));
        click(login, R.id.tv_login_confirm);
        waitUntil("the login", () -> login.isFinishing() && UserDataUtils.isLogin(login));
        // the finished screen goes, as on a device, and its code countdown with it
        controller.pause().stop().destroy();
    }

    /** The latest SMS code the stand-in issued for this mobile (its stand-in-only path). */
    public static String smsCode(String mobile) {
        return standIn("GET", "stub/sms?mobile=" + mobile);
    }

    /**
     * The backend operators' review of a new organization, passed or rejected (the stand-in's
     * stand-in-only path; no app screen does it).
     */
    public static void review(String orgId, boolean pass) {
        standIn("POST", "stub/review?orgId=" + orgId + "&pass=" + (pass ? 1 : 0));
    }

    /** Calls one of the stand-in-only paths and gives its answer. */
    private static String standIn(String method, String path) {
        try {
            String base = System.getProperty(BackendStub.BASE_URL_PROPERTY);
            URL url = new URL(base.substring(0, base.length() - "app/".length()) + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8.name()).trim();
            }
        } catch (Exception e) {
            throw new IllegalStateException("no answer from " + path, e);
        }
    }

    /** The activity the app asks to start next, waiting for the start, which may follow an HTTP answer. */
    public static Intent awaitStartedActivity() {
        Intent[] started = new Intent[1];
        waitUntil("the app starts a screen", () -> (started[0] = nextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Builds the screen the app asks to start next (Robolectric records the start but creates
     * nothing), waiting for the start.
     */
    public static <T extends Activity> T openNext(Class<T> screen) {
        Intent started = awaitStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * Signs out as the settings screen's log-out does after the server's answer (the auth-error
     * broadcast) and drops the screens the login gate then asks to open.
     */
    public static void signOut() {
        LoginUtils.logout(RuntimeEnvironment.getApplication());
        waitUntil("the sign-out", () -> !UserDataUtils.isLogin(RuntimeEnvironment.getApplication()));
        settle();
        while (nextStartedActivity() != null) {
            // the home screen and the login screen the gate opens
        }
    }
}
