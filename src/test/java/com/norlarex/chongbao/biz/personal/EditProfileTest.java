/*
 * Tests profile editing with Robolectric, building each screen itself from the intent the previous
 * screen started. For the avatar, the test answers the album pick and the crop itself, filling the
 * crop's output file with a sample picture's bytes. Those bytes are later compared with what the
 * server's avatar URL returns. Sub-screen results are handed back by hand through returnResult,
 * because each screen is built separately. The last test holds the avatar camera's shutter past a
 * long press.
 */
package com.norlarex.chongbao.biz.personal;

import static com.norlarex.chongbao.AppTestSupport.awaitStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.logInBySms;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.Camera2Activity;
import com.norlarex.chongbao.biz.personal.ui.activity.UpdateSignatureActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.UpdateUserInfoActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.UserInfoActivity;
import com.norlarex.chongbao.biz.relation.RelationTestSupport;
import com.norlarex.chongbao.tec.utils.PermissionUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

/** Edit my profile: a new avatar through the album and the crop or the camera, nickname, sex, signature. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    /** Taps the avatar and, in the dialog that this opens, the source with this id. */
    private static void chooseAvatarSource(UserInfoActivity info, int source) {
        // settle lets the dialog fragment be added before it is looked up by its tag. The source
        // id picks one of its buttons: in these tests tv_btn_2 leads to the album and tv_btn_1 to
        // the camera.
        click(info, R.id.iv_avatar);
        AppTestSupport.settle();
        DialogFragment select = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("y");
        click(select.getView().findViewById(source));
    }

    /**
     * A new avatar from the album, then the crop (devices: they answer as they would); returns the
     * picture's bytes.
     */
    private static byte[] pickAndCropAvatar(UserInfoActivity info) throws Exception {
        chooseAvatarSource(info, R.id.tv_btn_2);
        Intent pick = awaitStartedActivity();
        // The album request must be a GET_CONTENT intent, and it is answered with the sample
        // picture's file URI.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(HomeTestSupport.picture())));
        Intent crop = awaitStartedActivity();
        // The crop names its output URI in the request. The test writes the sample picture there
        // before answering, so the uploaded file holds exactly the bytes returned to the caller.
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        byte[] avatar = Files.readAllBytes(HomeTestSupport.picture().toPath());
        Files.write(new File(cropped.getPath()).toPath(), avatar);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        return avatar;
    }

    /** The avatar the server now serves for the login the tab last showed. */
    private static byte[] savedAvatar() throws Exception {
        // The URL is taken from the stored login record, so it is the avatar from the latest
        // profile fetch.
        try (InputStream in = new URL(UserInfoManager.getInstance().getRespLogin().getHeadPic()).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The screen's result, handed back to the one that asked for it. */
    private static void returnResult(Activity from, Activity to, Intent request) {
        // The sub-screen must already have finished. Its result code and intent, as Robolectric
        // recorded them, are delivered to the caller against the original request, so the caller
        // handles them as a normal result.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void editAvatarNicknameSexAndSignature() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        logInBySms("13600000501");
        click(home, R.id.rb_mine);
        // The default nickname is 用户 followed by the number's last four digits.
        waitUntil("my nickname", () -> "用户0501".equals(text(home, R.id.tv_user_nickname)));

        click(home, R.id.iv_user_avatar);
        Intent editRequest = awaitStartedActivity();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, editRequest).setup().get();
        assertEquals("个人资料", text(info, R.id.barTitle));
        waitUntil("my number", () -> "13600000501".equals(text(info, R.id.tv_phone)));

        byte[] avatar = pickAndCropAvatar(info);
        // The upload starts once the crop result arrives, and its success toast is awaited before
        // anything else is edited.
        waitForToast("上传成功");

        click(info, R.id.rl_nickname);
        Intent nickRequest = awaitStartedActivity();
        UpdateUserInfoActivity nick = Robolectric.buildActivity(UpdateUserInfoActivity.class, nickRequest).setup().get();
        assertEquals("修改昵称", text(nick, R.id.barTitle));
        assertEquals("用户0501", text(nick, R.id.et_update_content));
        type(nick, R.id.et_update_content, "橘猫阿黄");
        click(nick, R.id.tv_right);
        returnResult(nick, info, nickRequest);
        assertEquals("橘猫阿黄", text(info, R.id.tv_nickname));

        click(info, R.id.rl_signature);
        Intent signRequest = awaitStartedActivity();
        UpdateSignatureActivity sign = Robolectric.buildActivity(UpdateSignatureActivity.class, signRequest).setup().get();
        // The counter shows characters left out of 30: it reads 30 while empty and 23 after the
        // seven-character signature.
        assertEquals("30", text(sign, R.id.tv_content_number));
        type(sign, R.id.et_update_signature, "每天都要晒太阳");
        assertEquals("23", text(sign, R.id.tv_content_number));
        click(sign, R.id.tv_right);
        returnResult(sign, info, signRequest);

        click(info, R.id.rl_sex);
        MaterialDialog sexes = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Row 1 of the sex list is 女, which the server later reports as sex 1.
        click(HomeTestSupport.row(sexes.getRecyclerView(), 1));
        assertEquals("女", text(info, R.id.tv_sex));

        // Saving finishes the profile screen; its result then reaches home, which shows the new
        // nickname at once.
        click(info, R.id.tv_right);
        waitUntil("saved", info::isFinishing);
        returnResult(info, home, editRequest);
        assertEquals("橘猫阿黄", text(home, R.id.tv_user_nickname));

        // what the server now holds, as the tab shows it when it is opened again
        click(home, R.id.rb_home);
        click(home, R.id.rb_mine);
        waitUntil("my signature", () -> "每天都要晒太阳".equals(text(home, R.id.tv_user_motto)));
        assertEquals(1, UserInfoManager.getInstance().getRespLogin().getSex());
        assertArrayEquals(avatar, savedAvatar());
    }

    @Test
    public void savingWhileTheNewAvatarUploadsKeepsTheNewAvatar() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        logInBySms("13600000502");
        click(home, R.id.rb_mine);
        waitUntil("my nickname", () -> "用户0502".equals(text(home, R.id.tv_user_nickname)));
        click(home, R.id.iv_user_avatar);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, awaitStartedActivity()).setup().get();
        waitUntil("my number", () -> "13600000502".equals(text(info, R.id.tv_phone)));

        byte[] avatar = pickAndCropAvatar(info);
        // save is tapped at once, while the new avatar is still uploading
        click(info, R.id.tv_right);
        waitForToast("上传成功");
        AppTestSupport.settle();
        assertFalse(info.isFinishing());

        click(info, R.id.tv_right);
        waitUntil("saved", info::isFinishing);
        click(home, R.id.rb_home);
        click(home, R.id.rb_mine);
        // Waits until the refreshed login record carries an avatar URL before downloading it.
        waitUntil("my saved avatar", () -> UserInfoManager.getInstance().getRespLogin().getHeadPic() != null);
        assertArrayEquals(avatar, savedAvatar());
    }

    @Test
    public void holdingTheShutterOfTheAvatarCameraTakesAPhoto() {
        // Camera permissions are granted before the camera screen is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.CAMERA_PERMISSIONS);
        logInBySms("13600000503");
        // Built without an intent, since this test starts directly at the profile screen.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        chooseAvatarSource(info, R.id.tv_btn_1);
        Camera2Activity camera = Robolectric.buildActivity(Camera2Activity.class, awaitStartedActivity()).setup().get();

        // the avatar camera only takes photos, so a press held past the long-press time is one too
        View shutter = camera.findViewById(R.id.main_press_control);
        // DOWN at time 0, then a second of main-looper time passes so the long-press timer fires,
        // then UP at 1000 ms. The photo-only toast and the 拍照中… progress dialog both follow.
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("当前模式只能拍照!", AppTestSupport.latestToast());
        assertNotNull(HomeTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照中…"));
    }
}
