package com.norlarex.chongbao.biz.organization;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.organization.data.req.ActivityQueryReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivitySetSignReq;
import com.norlarex.chongbao.biz.organization.data.req.CreateActivityReq;
import com.norlarex.chongbao.biz.organization.data.req.CreateOrganizationReq;
import com.norlarex.chongbao.biz.organization.data.req.OrgIdReq;
import com.norlarex.chongbao.biz.organization.data.req.QueryOrgListByNameReq;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps the organization and activity tests share: the data a test needs made through the app's
 * repository calls as its presenters make them, and the dialogs, lists and uploads its screens
 * wait on.
 */
public final class CircleSteps {

    static final double LAT = 39.9042;
    static final double LNG = 116.4074;

    private CircleSteps() {
    }

    /**
     * Lets go of this test's screens: the frames and posts they still have queued run now, while
     * their app is there (the next test's AppTestSupport.startApp gives it a new default EventBus,
     * which these screens are not registered on).
     */
    static void releaseScreens() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static BizDataRepository repository() {
        return BizDataRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Taps a button of the open select dialog (tv_btn_1 camera, tv_btn_2 album). */
    static void chooseInSelectDialog(AppCompatActivity activity, int buttonId) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("y");
        click(dialog.getView().findViewById(buttonId));
    }

    /** True once a loading dialog shown after the first count dialogs has gone again. */
    static boolean loadingShownAndGone(int count) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = count; i < shown.size(); i++) {
            if (shown.get(i) instanceof ProgressDialog && !shown.get(i).isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Waits up to three times as long as waitUntil does, for uploads through the OSS SDK (it retries). */
    public static void waitLonger(String what, BooleanSupplier condition) {
        for (int i = 0; ; i++) {
            try {
                waitUntil(what, condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) {
                    throw e;
                }
            }
        }
    }

    /** The row of the list with this id on the screen that shows this text (waits for both). */
    static View row(Activity activity, int listId, String text) {
        waitUntil("the list", () -> activity.findViewById(listId) != null);
        return row((RecyclerView) activity.findViewById(listId), text);
    }

    /** The row of the list that shows this text (waits for it). */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil("a row showing " + text, () -> (found[0] = findRow(list, text)) != null);
        return found[0];
    }

    /** The row of the list that shows this text, or null. */
    static View findRow(RecyclerView list, String text) {
        HomeTestSupport.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** True when this view or one inside it is a TextView whose text holds this text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)
                && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Creates an organization as CreateWelfareOrgInfoPresenter does, and gives its id. */
    public static String createOrganization(String name, int orgJoinType) {
        CreateOrganizationReq req = new CreateOrganizationReq();
        req.setType("1");
        req.setImgUrl("https://127.0.0.1/" + name + ".png");
        req.setOrgName(name);
        req.setOrgProvince("北京市");
        req.setOrgCity("北京市");
        req.setCityCode("010");
        req.setOrgAddress("东城区");
        req.setLongitude(LNG);
        req.setAtitude(LAT);
        req.setHelpType("1");
        req.setOrgPhone("13700000000");
        req.setOrgJoinType(String.valueOf(orgJoinType));
        req.setOrgSynopsis(name + "的简介");
        req.setLetterUrl("https://127.0.0.1/" + name + "-letter.png");
        repository().createOrganization(req).blockingFirst();
        QueryOrgListByNameReq query = new QueryOrgListByNameReq();
        query.setOrgName(name);
        query.setCurrPage(1);
        query.setPageSize(10);
        OrgDetailResp org = repository().getOrganizationInfoListByName(query).blockingFirst().get(0);
        return org.getOrgId();
    }

    /**
     * Creates an activity of the organization as CreateEventPresenter does, starting in
     * startInMs, lasting a day, open to all (actJoinType 2), and gives its id.
     */
    public static String createActivity(String orgId, String name, long startInMs) {
        return createActivityAt(orgId, name, System.currentTimeMillis() + startInMs, 2);
    }

    /** The same, starting at start, for all (actJoinType 2) or for members only (1). */
    static String createActivityAt(String orgId, String name, long start, int actJoinType) {
        CreateActivityReq req = new CreateActivityReq();
        req.setOrgId(orgId);
        req.setActName(name);
        req.setStartTime(start);
        req.setEndTime(start + 24 * 3600_000L);
        req.setAddress("天安门广场");
        req.setActJoinType(actJoinType);
        req.setActIssueType(1);
        req.setActDescription(name + "的说明");
        req.setImgUrl("https://127.0.0.1/" + name + ".png");
        req.setLongitude(LNG);
        req.setAtitude(LAT);
        req.setCity("北京市");
        req.setCityCode("010");
        req.setActLabel(1);
        return repository().activityCreate(req).blockingFirst().getsId();
    }

    /** The activity as the logged-in user gets it. */
    static ActivityItemResp activityAsSeenByMe(String actId) {
        ActivityQueryReq query = new ActivityQueryReq();
        query.setActId(actId);
        return repository().activityDetail(query).blockingFirst();
    }

    /** The organization's activities as its page gets them. */
    static List<ActivityItemResp> activitiesOf(String orgId) {
        return repository().activityListByOrgId(new OrgIdReq(orgId)).blockingFirst();
    }

    /** The time offsetMs from now, to the whole minute (what the app's pickers can give). */
    static long wholeMinute(long offsetMs) {
        long time = System.currentTimeMillis() + offsetMs;
        return time - time % 60_000L;
    }

    /** Picks this date and time in the date and time pickers the two fields open. */
    static void pickDateTime(Activity activity, int dateField, int timeField, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        click(activity.findViewById(dateField));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(activity.findViewById(timeField));
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        click(clock.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Sets the sign-in time and place as EventSignInfoUpdatePresenter does. */
    static void setSignIn(String actId, long startInMs, long lengthMs) {
        ActivitySetSignReq req = new ActivitySetSignReq();
        req.setActId(actId);
        req.setSignAddress("天安门广场");
        req.setAddressDetail("东门");
        req.setSignAtitude(LAT);
        req.setSignLongitude(LNG);
        req.setSignStartTime(System.currentTimeMillis() + startInMs);
        req.setSignEndTime(System.currentTimeMillis() + startInMs + lengthMs);
        repository().activitySetSign(req).blockingFirst();
    }

}
