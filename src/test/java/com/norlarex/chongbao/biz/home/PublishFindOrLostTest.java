/*
 * Drives the lost-pet notice editor end to end under Robolectric. The first test opens the editor
 * from the lost map and checks its refusals in order: text, then a picture, then the place. After
 * publishing, it follows the intent back to the map to find the new card. The second test starts
 * the editor for a result from my notices, uploads three pictures and hands the editor's result
 * back to the list. It then opens the notice's detail page and compares the bytes served at each
 * picture URL with the picked files.
 */
package com.norlarex.chongbao.biz.home;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.chooseInDialog;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.inPopup;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.pickPicture;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.pickPictures;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.picture;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.pickPlace;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.row;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.ui.activity.CreateAdoptionOrFindOrLostActivity;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.biz.home.ui.activity.MyLostOrFindActivity;
import com.norlarex.chongbao.biz.location.ui.activity.LocationActivity;
import com.norlarex.chongbao.biz.relation.PictureGridLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Publish a lost-pet notice from the lost-pet map, with its checks, or from my notices. */
@RunWith(RobolectricTestRunner.class)
public class PublishFindOrLostTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    /** Lets answers still on their way land in this test rather than in the next one. */
    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    @Test
    public void aLostNoticeNeedsTextAPictureAndThePlaceAndThenShowsOnTheMap() {
        AppTestSupport.logInBySms("13900000101");
        // A findOrLostType of 1 opens the map on lost notices, which is the kind this test
        // publishes. The controller is kept, not just its activity, because the map later receives
        // the editor's intent through it.
        ActivityController<LocationActivity> mapController = Robolectric.buildActivity(LocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class).putExtra("findOrLostType", 1))
                .setup();
        LocationActivity map = mapController.get();
        click(map, R.id.riv_camera);
        // The camera button opens a popup menu, and inPopup finds the entry by its label.
        click(inPopup("发布宠物走失"));
        CreateAdoptionOrFindOrLostActivity editor = openNext(CreateAdoptionOrFindOrLostActivity.class);
        // Until a place is picked, the address field shows this placeholder label rather than an
        // address.
        assertEquals("丢失地点", text(editor, R.id.tv_address));

        // Each tap of the publish button reports only the first missing field. Filling one field
        // therefore uncovers the next refusal: text, then pictures, then place.
        click(editor, R.id.tv_right);
        assertEquals("文字内容不能为空!", latestToast());
        type(editor, R.id.et_find_or_lost_content, "橘猫走丢了，戴红色项圈");
        click(editor, R.id.tv_right);
        assertEquals("请选择图片或视频!", latestToast());

        // the plus tile, then a picture from the album
        RecyclerView pictures = editor.findViewById(R.id.rv_photo_selected);
        // Row 0 of the still-empty picture list is the plus tile, which opens the source dialog.
        click(row(pictures, 0));
        chooseInDialog("从相册选择图片");
        pickPicture(editor);
        // A count of 2 means the one uploaded picture plus the plus tile, so the wait ends only
        // once the upload has been added to the list.
        waitUntil("the picture is uploaded", () -> pictures.getAdapter().getItemCount() == 2);

        click(editor, R.id.tv_right);
        assertEquals("请选择丢失地点", latestToast());
        click(editor, R.id.ll_select_address);
        // The field then shows the chosen place's full name, not the keyword that was searched.
        pickPlace(editor, "景山");
        assertEquals("景山公园", text(editor, R.id.tv_address));

        click(editor, R.id.tv_right);
        // Publishing goes to the server, so the success toast arrives later and must be waited for
        // rather than read at once.
        waitForToast("发布成功");
        assertTrue(editor.isFinishing());

        // the map (singleTask) comes back centred on the new notice, whose card it shows
        Intent back = nextStartedActivity();
        assertEquals(LocationActivity.class.getName(), back.getComponent().getClassName());
        // newIntent hands the intent to the map instance already running, as a singleTask activity
        // receives it, instead of building a second map.
        mapController.newIntent(back);
        View cards = HomeTestSupport.cards(map);
        assertNotNull(withText(cards, "橘猫走丢了，戴红色项圈"));
        // Besides the notice text, the card carries the lost-kind label.
        assertNotNull(withText(cards, "宠物丢失"));
    }

    @Test
    public void aNoticeFromMyNoticesShowsEachOfItsPicturesOnceAndHeadsThatList() throws IOException {
        AppTestSupport.logInBySms("13900000102");
        MyLostOrFindActivity mine = Robolectric.buildActivity(MyLostOrFindActivity.class).setup().get();
        click(mine, R.id.iv_btn_plus);
        click(inPopup("发布宠物走失"));
        // The editor is built from this exact intent so that its result can later be returned to
        // my notices against the same request.
        ShadowActivity.IntentForResult started = shadowOf(mine).getNextStartedActivityForResult();
        CreateAdoptionOrFindOrLostActivity editor = Robolectric.buildActivity(
                CreateAdoptionOrFindOrLostActivity.class, started.intent).setup().get();
        type(editor, R.id.et_find_or_lost_content, "三花猫走丢了，很亲人");
        RecyclerView pictures = editor.findViewById(R.id.rv_photo_selected);
        click(row(pictures, 0));
        chooseInDialog("从相册选择图片");
        // The files are kept so their bytes can be compared with what the detail page serves.
        File[] picked = {picture(), picture(), picture()};
        pickPictures(editor, picked);
        // Four items: the three uploaded pictures and the plus tile.
        waitUntil("the pictures are uploaded", () -> pictures.getAdapter().getItemCount() == 4);
        click(editor, R.id.ll_select_address);
        pickPlace(editor, "景山");
        click(editor, R.id.tv_right);
        waitForToast("发布成功");

        // back on my notices, which lists the new one
        shadowOf(mine).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        RecyclerView rows = mine.findViewById(R.id.recyclerview);
        // getData counts only the adapter's data items, not headers or footers, so a size of 1
        // means the new notice alone.
        waitUntil("the new notice", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        View notice = row(rows, 0);
        assertNotNull(withText(notice, "三花猫走丢了，很亲人"));
        click(notice);
        FindOrLostActivity detail = openNext(FindOrLostActivity.class);
        PictureGridLayout shown = detail.findViewById(R.id.picture_view);
        // getDatas stays null until the detail has loaded, hence the null check before the size.
        waitUntil("the pictures", () -> shown.getDatas() != null && shown.getDatas().size() == 3);
        // Each picture becomes the Base64 of its bytes, collected into a set, so order and URLs
        // don't matter. If the three files differ, this equality together with the size of 3 above
        // means each file is shown exactly once.
        Set<String> served = new HashSet<>();
        for (String url : shown.getDatas()) {
            // try-with-resources closes each URL stream even when reading fails.
            try (InputStream in = new URL(url).openStream()) {
                served.add(Base64.getEncoder().encodeToString(in.readAllBytes()));
            }
        }
        Set<String> sent = new HashSet<>();
        for (File file : picked) {
            sent.add(Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
        }
        assertEquals(sent, served);
    }
}
