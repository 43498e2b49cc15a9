/*
 * Drives CreatePetEventActivity, the pet-circle editor, through publishing, saving a draft and
 * re-editing it, then checks the results in HomeActivity's feed and in MyPostActivity's list.
 * editorWithPhotos builds the editor with media extras and waits for the uploads, and pickPlace
 * answers the place picker. After a publish or save the editor starts HomeActivity, and the tests
 * reuse that intent. A last test covers MyCropReViewActivity returning the picked pictures after a
 * cancelled crop.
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
import static com.norlarex.chongbao.biz.home.HomeTestSupport.shown;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.HERE_LAT;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.HERE_LNG;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.pickPlace;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.ui.activity.CreatePetEventActivity;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.home.ui.activity.MyCropReViewActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.MyPostActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Publishing a pet-circle post (under its tag on my posts) or saving it as a draft, editing and publishing the draft. */
@RunWith(RobolectricTestRunner.class)
public class PetCirclePostTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    /** Lets answers still on their way land in this test rather than in the next one. */
    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /**
     * The editor as the app's camera opens it with photos taken or picked in its album (media
     * type 201), once the photos are uploaded.
     */
    private static CreatePetEventActivity editorWithPhotos(int count) {
        // Each photo is a fresh cache file from HomeTestSupport.picture, so count photos give
        // count distinct paths.
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            photos.add(HomeTestSupport.picture().getPath());
        }
        CreatePetEventActivity editor = Robolectric.buildActivity(CreatePetEventActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreatePetEventActivity.class)
                        .putExtra("result_key_media_type", 201)
                        .putExtra("result_key_media_path", photos))
                .setup().get();
        RecyclerView pictures = editor.findViewById(R.id.rv_photo_selected);
        // The adapter holds one row per uploaded photo plus the add button, so three photos give
        // four rows.
        waitUntil("the photos are uploaded", () -> pictures.getAdapter().getItemCount() == count + 1); // and the plus
        return editor;
    }

    @Test
    public void aPostNeedsTextAndAPlaceIsNotSentTwiceAndHeadsTheHomeFeed() throws InterruptedException {
        AppTestSupport.logInBySms("13900000161");
        CreatePetEventActivity editor = editorWithPhotos(3);
        // The latest dialog is the one the editor showed during the uploads, and it must be closed
        // by now.
        assertFalse("the uploads are done", ShadowDialog.getLatestDialog().isShowing());
        // The second tag is checked here. Its button text is read again at the end to build the
        // tag that my posts shows.
        RadioButton tag = editor.findViewById(R.id.rb_event_tag_second);
        tag.setChecked(true);
        assertEquals("添加地点", text(editor, R.id.tv_address));

        // Validation happens in order. Empty content is refused first, a second tap within a
        // second is refused as a repeat, and after the pause and the typed text the missing
        // address is refused.
        click(editor, R.id.tv_publish);
        assertEquals("动态内容不能为空", latestToast());
        click(editor, R.id.tv_publish);
        assertEquals("请勿重复点击提交", latestToast());
        // The pause lets the repeat-tap guard expire, so the next tap reaches validation again.
        Thread.sleep(1000);
        type(editor, R.id.et_find_or_lost_content, "今天带豆豆去公园晒太阳");
        click(editor, R.id.tv_publish);
        assertEquals("地址不能为空", latestToast());
        Thread.sleep(1000);
        click(editor, R.id.ll_select_address);
        // pickPlace searches the keyword and taps the first result, whose name the address row
        // then shows.
        pickPlace(editor, "地坛");
        assertEquals("地坛公园", text(editor, R.id.tv_address));
        click(editor, R.id.tv_publish);
        waitForToast("发布成功");
        assertTrue(editor.isFinishing());

        // After publishing, the editor starts HomeActivity with CURRENT_POSITION 0. That intent
        // builds the home screen, so it opens on the feed tab.
        Intent back = nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(0, back.getIntExtra("CURRENT_POSITION", -1));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        RecyclerView feed = home.findViewById(R.id.rv_home_pet);
        waitUntil("the feed", () -> feed.getAdapter().getItemCount() > 0);
        assertEquals("今天带豆豆去公园晒太阳", shown(row(feed, 0), R.id.tv_pet_content));

        // my posts show the post under the tag its button read
        MyPostActivity mine = Robolectric.buildActivity(MyPostActivity.class).setup().get();
        // The expected text is built from the tag button's own label between hashes, followed by
        // the content.
        RecyclerView posts = mine.findViewById(R.id.my_post_recycler);
        assertEquals("#" + tag.getText() + "# 今天带豆豆去公园晒太阳", shown(row(posts, 0), R.id.tv_pet_content));
    }

    @Test
    public void aDraftStaysOffTheFeedUntilItsEditIsPublished() {
        AppTestSupport.logInBySms("13900000162");
        // A published lost notice is in place first, so the feed can be shown to hold it and not
        // the draft.
        HomeTestSupport.publishFindOrLost(1, "草稿之前发布的走失启事", HERE_LAT, HERE_LNG);
        CreatePetEventActivity editor = editorWithPhotos(1);
        type(editor, R.id.et_find_or_lost_content, "豆豆的第一次洗澡（草稿）");
        ((RadioButton) editor.findViewById(R.id.rb_event_tag_four)).setChecked(true);
        click(editor, R.id.ll_select_address);
        pickPlace(editor, "雍和宫");
        // Saving a draft also starts HomeActivity. That intent is taken off the queue so that
        // later nextStartedActivity calls see the intents after it.
        click(editor, R.id.tv_save);
        waitForToast("保存成功");
        nextStartedActivity(); // back home

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.rv_home_pet);
        waitUntil("the feed", () -> feed.getAdapter().getItemCount() > 0);
        // The feed's first card is still the earlier notice, which shows the draft was not
        // published.
        assertEquals("#宠物走失# 草稿之前发布的走失启事", shown(row(feed, 0), R.id.tv_pet_content));

        // my posts: the draft opens in the editor, filled in
        MyPostActivity mine = Robolectric.buildActivity(MyPostActivity.class).setup().get();
        RecyclerView posts = mine.findViewById(R.id.my_post_recycler);
        // My posts holds one item here. Tapping it reopens the editor with the draft's text, place
        // and tag restored.
        waitUntil("my posts", () -> posts.getAdapter().getItemCount() == 1);
        click(row(posts, 0));
        CreatePetEventActivity draft = openNext(CreatePetEventActivity.class);
        assertEquals("豆豆的第一次洗澡（草稿）", text(draft, R.id.et_find_or_lost_content));
        assertEquals("雍和宫", text(draft, R.id.tv_address));
        assertTrue(((RadioButton) draft.findViewById(R.id.rb_event_tag_four)).isChecked());

        // The restored draft is edited and published, so the edited text, not the draft's, heads
        // the feed.
        type(draft, R.id.et_find_or_lost_content, "豆豆的第一次洗澡");
        click(draft, R.id.tv_publish);
        waitForToast("发布成功");
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, nextStartedActivity()).setup().get();
        RecyclerView feedAgain = again.findViewById(R.id.rv_home_pet);
        waitUntil("the feed", () -> feedAgain.getAdapter().getItemCount() > 0);
        assertEquals("豆豆的第一次洗澡", shown(row(feedAgain, 0), R.id.tv_pet_content));
    }

    @Test
    public void backingOutOfTheCropKeepsThePickedPicture() {
        // The crop review gets one picked picture path and its index through the pictures and
        // pictureIndex extras.
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(HomeTestSupport.picture().getPath()));
        MyCropReViewActivity review = Robolectric.buildActivity(MyCropReViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCropReViewActivity.class)
                        .putStringArrayListExtra("pictures", picked)
                        .putExtra("pictureIndex", 0))
                .setup().get();
        click(review, R.id.tv_crop);
        ShadowActivity.IntentForResult crop = shadowOf(review).getNextStartedActivityForResult();
        // A cancelled crop with no data is reported with a toast and leaves the picture list as it
        // was.
        shadowOf(review).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertEquals("裁剪失败!", latestToast());

        // The right-hand button returns the pictures extra, which must still equal the original
        // list.
        click(review, R.id.tv_right);
        assertEquals(picked, shadowOf(review).getResultIntent().getStringArrayListExtra("pictures"));
    }
}
