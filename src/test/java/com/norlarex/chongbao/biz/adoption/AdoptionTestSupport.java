package com.norlarex.chongbao.biz.adoption;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.beans.ApplicantInfoBean;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.data.api.ApplyAdoptionService;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.home.data.req.MyAdoptionListReq;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.tec.networks.NetworkHelper;
import com.norlarex.chongbao.tec.networks.bases.NetResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the adoption application tests share: adoption posts and applications made through the
 * app's own calls, the post's detail page and its adoption panel, and the app's dialogs.
 */
final class AdoptionTestSupport {

    private AdoptionTestSupport() {
    }

    /** An adoption post of the logged-in user, as the adoption editor sends it; returns its id. */
    static String postAdoption(String content) {
        HomeTestSupport.publishAdoption(content, HomeTestSupport.HERE_LAT, HomeTestSupport.HERE_LNG);
        MyAdoptionListReq req = new MyAdoptionListReq();
        req.setCurrPage("1");
        req.setPageSize("10");
        return BizDataRepository.getInstance(RuntimeEnvironment.getApplication()).queryMyAdoptInfo(req)
                .blockingFirst().getList().get(0).getId();
    }

    /** The logged-in user applies to adopt from that post, as the application screens send it. */
    static void apply(String trendsId, String name, int sex, String mobile) {
        ApplicantInfoBean info = new ApplicantInfoBean();
        info.setTrendsId(trendsId);
        info.setName(name);
        info.setSex(sex);
        info.setMobile(mobile);
        info.setHouseType(1);
        NetResponse<Void> reply = NetworkHelper.getInstance().getDefaultApi(ApplyAdoptionService.class)
                .applyAdoption(info).blockingFirst();
        if (reply.getInfo() != 100) {
            throw new AssertionError(reply.getMsg());
        }
    }

    /** The detail page of an adoption post, as its list opens it, once the post is shown. */
    static FindOrLostActivity openPost(String id) {
        FindOrLostActivity page = Robolectric.buildActivity(FindOrLostActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), FindOrLostActivity.class)
                        .putExtra(FindOrLostActivity.INTENT_KEY_ADOPTION_ID, id)
                        .putExtra(FindOrLostActivity.INTENT_KEY_TYPE_ID, 4))
                .setup().get();
        waitUntil("the adoption panel", () -> page.findViewById(R.id.tv_adoption_status_title) != null);
        return page;
    }

    /** The title and the subtitle the post's adoption panel shows, "title|subtitle". */
    static String panel(FragmentActivity page) {
        return ((TextView) page.findViewById(R.id.tv_adoption_status_title)).getText() + "|"
                + ((TextView) page.findViewById(R.id.tv_adoption_status_subtitle)).getText();
    }

    /** Taps the post's adoption panel. */
    static void tapPanel(FragmentActivity page) {
        click((View) page.findViewById(R.id.tv_adoption_status_title).getParent());
    }

    /** Taps the item with this text in the app's bottom list dialog shown last. */
    static void choose(FragmentActivity screen, String text) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull("a list dialog is shown", dialog);
        RecyclerView list = dialog.getDialog().findViewById(R.id.dialog_list);
        click(HomeTestSupport.withText(HomeTestSupport.laidOut(list), text));
    }

    /** Taps the button with this text in the app's alert dialog shown last. */
    static void answerAlert(FragmentActivity screen, String button) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull("an alert is shown", dialog);
        click(HomeTestSupport.withText(dialog.getDialog().getWindow().getDecorView(), button));
    }
}
