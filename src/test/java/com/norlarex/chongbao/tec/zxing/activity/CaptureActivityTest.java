/*
 * Drives the QR scanner end to end under Robolectric. The home tab's scan icon opens
 * CaptureActivity, and the test starts the scanner's preview by hand. It then feeds the scanner
 * NV21 preview frames that it builds from a QR code of chosen text. A code holding a user's sId
 * must open that user's page, other text must show up in a toast, and the scanner must finish in
 * both cases.
 */
package com.norlarex.chongbao.tec.zxing.activity;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.tec.utils.PermissionUtil;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/** Scan a QR code from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
        // the phone has a back camera and the user allows its use
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // The permission is granted before any activity starts, so the scanner opens while the
        // camera permission is already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.CAMERA_PERMISSIONS);
    }

    /** Lets answers still on their way land in this test rather than in the next one. */
    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /** A preview frame (NV21) of the camera showing a QR code of this text. */
    private static byte[] frameShowing(String text, Camera.Size size) throws WriterException {
        // The code is drawn at the full preview size, so each matrix cell maps to exactly one
        // pixel of the luma plane.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // NV21 holds a full-size luma plane followed by one interleaved V/U byte pair per 2x2
        // block, hence width*height*3/2; for example, 640x480 gives 307200 + 153600 = 460800
        // bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // A value of 128 is zero chroma, so the chroma half leaves the picture grey; the loop
        // below overwrites only the luma plane.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules get luma 16 and light ones 235, the black and white ends of
                // video-range luma.
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 16 : 235);
            }
        }
        return frame;
    }

    /** The preview size the scanner set on the camera it opened. */
    private static Camera.Size previewSize() {
        // Reopens the id the scanner opened last, reads the preview size from its parameters and
        // releases the handle again.
        Camera camera = Camera.open(ShadowCamera.getLastOpenedCameraId());
        Camera.Size size = camera.getParameters().getPreviewSize();
        camera.release();
        return size;
    }

    /** The scanner as the home tab's 扫一扫 opens it, its preview running. */
    private static CaptureActivity scanFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the scan icon to be shown before clicking it.
        waitUntil("the home tab", () -> home.findViewById(R.id.iv_zxing).isShown());
        click(home, R.id.iv_zxing);
        CaptureActivity scanner = openNext(CaptureActivity.class);
        assertEquals("扫一扫", AppTestSupport.text(scanner, R.id.barTitle));
        SurfaceView preview = scanner.findViewById(R.id.sv_capture_preview);
        // Calls the surface callback directly so that the scanner starts its preview, as it would
        // once a real surface exists.
        scanner.surfaceCreated(preview.getHolder());
        return scanner;
    }

    @Test
    public void aPersonalCodeOpensThatUsersPageAndOtherTextIsShown() throws WriterException {
        // The first login serves only to learn that account's sId; the test then logs in as a
        // second account, so the scanned id belongs to someone else.
        AppTestSupport.logInBySms("13900000171");
        String friend = UserInfoManager.getInstance().getRespLogin().getsId();
        AppTestSupport.logInBySms("13900000172");

        CaptureActivity scanner = scanFromHome();
        Camera.Size size = previewSize();
        // a frame without a code is passed over; the next one holds the friend's code
        scanner.onPreviewFrame(new byte[size.width * size.height * 3 / 2], null);
        AppTestSupport.settle();
        assertFalse(scanner.isFinishing());
        scanner.onPreviewFrame(frameShowing(friend, size), null);
        // The result arrives asynchronously, so the test waits for the scanner to finish instead
        // of asserting at once.
        waitUntil("the code is read", scanner::isFinishing);
        Intent page = nextStartedActivity();
        assertEquals(OthersHomePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(friend, page.getStringExtra(OthersHomePageActivity.INTENT_KEY_USER_ID));

        // A fresh scanner is opened from the home tab, since the first one has already finished.
        CaptureActivity again = scanFromHome();
        again.onPreviewFrame(frameShowing("领养日 周六 地坛公园", previewSize()), null);
        waitUntil("the code is read", again::isFinishing);
        // Text that is not a user id is shown in a toast after the fixed result prefix.
        assertEquals("扫描结果：领养日 周六 地坛公园", latestToast());
        assertTrue(again.isFinishing());
    }
}
