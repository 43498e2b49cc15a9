package com.norlarex.chongbao.biz.home;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.home.data.req.AdoptionPublishReq;
import com.norlarex.chongbao.biz.home.data.req.FindOrLostPublishReq;
import com.norlarex.chongbao.biz.home.data.req.SavePetTrendsReq;
import com.norlarex.chongbao.biz.location.ui.activity.LocationActivity;
import com.norlarex.chongbao.biz.location.ui.activity.LocationSearchActivity;
import com.norlarex.chongbao.tec.utils.PermissionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the home tab's tests share: the devices the publish screens call (the picture picker answers
 * as it would; a place is picked in the place picker as a user does), the views of pop-ups and list
 * dialogs, and posts made through the app's repository as its presenters make them.
 */
public final class HomeTestSupport {

    /** The location stand-in's default position (see the README). */
    public static final double HERE_LAT = 39.9042;
    public static final double HERE_LNG = 116.4074;

    private HomeTestSupport() {
    }


    private static int pictures;

    /** A small picture in the app's cache, as a gallery would hold one, in a colour of its own. */
    public static File picture() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "picked-" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, pictures++ % 256));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Answers the picture picker the screen started with one picked picture. */
    public static void pickPicture(Activity screen) {
        pickPictures(screen, picture());
    }

    /** Answers the picture picker the screen started with these picked pictures. */
    public static void pickPictures(Activity screen, File... picked) {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the picker was started", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Intent result = new Intent().setData(Uri.fromFile(picked[0]));
        if (picked.length > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(picked[0]));
            for (int i = 1; i < picked.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(picked[i])));
            }
            result.setClipData(clip);
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks a place in the place picker the screen started, as a user does: lets the map list the
     * places around the device's position, types the keyword and taps the first place found; the
     * picker's answer goes back to the screen.
     */
    public static void pickPlace(Activity screen, String keyword) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.LOCATION_PERMISSIONS);
        LocationSearchActivity picker = openNext(LocationSearchActivity.class);
        row(picker.findViewById(R.id.rv_location_list), 0); // the places around the map's centre
        type(picker, R.id.et_search, keyword);
        click(row(picker.findViewById(R.id.rv_poi_list), 0));
        assertTrue("the picker closes", picker.isFinishing());
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing this text in the pop-up window shown last. */
    public static View inPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a pop-up is shown", popup);
        View found = withText(popup.getContentView(), text);
        assertNotNull("the pop-up shows " + text, found);
        return found;
    }

    /** Taps the item with this text in the list dialog shown last. */
    public static void chooseInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        RecyclerView list = laidOut(((MaterialDialog) dialog).getRecyclerView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("the dialog offers " + text);
    }

    /** The first view under root (itself included) showing exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** The map's card pager, once it shows cards, laid out so that they exist. */
    public static View cards(LocationActivity map) {
        ViewPager pager = map.findViewById(R.id.view_pager);
        waitUntil("a card", () -> pager.getVisibility() == View.VISIBLE && pager.getAdapter().getCount() > 0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 600);
        return pager;
    }

    /** The text a view of a list row shows. */
    public static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row view of the item at this adapter position, after waiting for the list to hold it. */
    public static View row(RecyclerView list, int position) {
        waitUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        laidOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView;
    }

    /**
     * A lost (type 1) or found (type 2) notice of the logged-in user, published as
     * CreateAdoptionOrFindOrLostPresenter does; returns its id.
     */
    public static String publishFindOrLost(int type, String content, double lat, double lng) {
        FindOrLostPublishReq req = new FindOrLostPublishReq();
        req.setType(type);
        req.setTitle("");
        req.setContent(content);
        req.setFileType(1);
        // a picture on the phone stands for the uploaded one, so that showing it needs no network
        req.setImgList(Collections.singletonList(Uri.fromFile(picture()).toString()));
        req.setProvince("北京市");
        req.setCity("北京市");
        req.setArea("东城区");
        req.setAddress("天安门");
        req.setLatitude(String.valueOf(lat));
        req.setLongitude(String.valueOf(lng));
        return BizDataRepository.getInstance(RuntimeEnvironment.getApplication()).saveFindOrLostInfo(req)
                .blockingFirst().getsId();
    }

    /** An adoption post of the logged-in user without media, as the adoption editor sends it. */
    public static void publishAdoption(String content, double lat, double lng) {
        AdoptionPublishReq req = new AdoptionPublishReq();
        req.setTitle("");
        req.setContent(content);
        req.setFileType(0);
        req.setProvince("北京市");
        req.setCity("北京市");
        req.setArea("东城区");
        req.setAddress("王府井");
        req.setLatitude(String.valueOf(lat));
        req.setLongitude(String.valueOf(lng));
        BizDataRepository.getInstance(RuntimeEnvironment.getApplication()).saveAdoptInfo(req).blockingFirst();
    }

    /** A pet-circle post of the logged-in user with one picture, published as CreatePetEventPresenter does. */
    public static void publishPetCirclePost(String content, String address, double lat, double lng) {
        SavePetTrendsReq req = new SavePetTrendsReq();
        req.setOpt(1);
        req.setType(1);
        req.setTitle("");
        req.setContent(content);
        req.setFileType(1);
        req.setImgList(Collections.singletonList(Uri.fromFile(picture()).toString()));
        req.setCity("北京市");
        req.setArea("东城区");
        req.setAddress(address);
        req.setLatitude(String.valueOf(lat));
        req.setLongitude(String.valueOf(lng));
        BizDataRepository.getInstance(RuntimeEnvironment.getApplication()).savePetTrends(req).blockingFirst();
    }
}
