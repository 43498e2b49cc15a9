/*
 * Tests the 我的 tab of the home screen with Robolectric. openMineTab builds HomeActivity, logs in
 * and waits for the default nickname; openEntrance taps a row of the entrance list by position.
 * Counters are re-read by switching to the home tab and back, which makes the tab load them again.
 * Other tests cover badges, sharing, posts, feedback and the QR code, which is decoded with ZXing
 * and saved into the album that AlbumDevice provides.
 */
package com.norlarex.chongbao.biz.personal;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.logInBySms;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.row;
import static com.norlarex.chongbao.biz.relation.RelationTestSupport.clickRow;
import static com.norlarex.chongbao.biz.relation.RelationTestSupport.newAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.dialogs.ShareDialog;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.organization.CircleSteps;
import com.norlarex.chongbao.biz.personal.adapter.PersonalBadgeAdapter;
import com.norlarex.chongbao.biz.personal.ui.activity.AboutMeActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.FeedbackActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.MineBadgeActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.MineBadgeDetailsActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.MyPostActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.SharePictureActivity;
import com.norlarex.chongbao.biz.personal.ui.activity.UserQRCodeActivity;
import com.norlarex.chongbao.biz.relation.RelationTestSupport;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The 我的 tab's summary (welfare points earned) and what its
 * entrances open (badges, sharing one).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    /**
     * Set by openMineTab, which every test calls first.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    private void openMineTab(String mobile) {
        // Home is built before logging in. The nickname wait uses the number's last four digits,
        // so 13600000201 gives 用户0201, and it also proves the tab loaded the new account.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        logInBySms(mobile);
        click(home, R.id.rb_mine);
        waitUntil("my nickname", () -> ("用户" + mobile.substring(7)).equals(text(home, R.id.tv_user_nickname)));
    }

    /** Taps one of the entrances under the counters: 我的发布, 我的徽章, 关于我们, 意见反馈. */
    private void openEntrance(int position) {
        clickRow(home.findViewById(R.id.rv_entrances), position);
    }

    @Test
    public void theSummaryShowsMyProfileAndCountsAndFollowsChanges() {
        // The other account is created before logging in as the account under test, so there is
        // someone to follow.
        String other = newAccount("13600000202");
        openMineTab("13600000201");
        assertEquals(UserDataUtils.getCurrentUser(home), text(home, R.id.tv_user_num_id));
        assertEquals("猫生的意义就是吃喝睡, 猫生赢家", text(home, R.id.tv_user_motto));
        // Waiting on the follow count ensures the counts have loaded before the fans and welfare
        // counts are read.
        waitUntil("the counts", () -> "0".equals(text(home, R.id.tv_follow_count)));
        assertEquals("0", text(home, R.id.tv_fans_count));
        assertEquals("0", text(home, R.id.tv_welfare_count));

        // Following shows no change until the tab is left and reopened.
        RelationTestSupport.follow(other);
        click(home, R.id.rb_home);
        click(home, R.id.rb_mine);
        waitUntil("the new follow count", () -> "1".equals(text(home, R.id.tv_follow_count)));
    }

    @Test
    public void aboutUsAndFeedback() {
        openMineTab("13600000203");
        openEntrance(2);
        AboutMeActivity about = openNext(AboutMeActivity.class);
        assertEquals("关于我们", text(about, R.id.barTitle));

        openEntrance(3);
        FeedbackActivity feedback = openNext(FeedbackActivity.class);
        click(feedback, R.id.tv_btn_confirm);
        assertEquals("请填入需要反馈的内容!", latestToast());
        type(feedback, R.id.et_content, "希望能按城市筛选送养信息");
        click(feedback, R.id.tv_btn_confirm);
        waitForToast("反馈成功!多谢您的的支持!");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void myPostsListWhatIPublished() {
        openMineTab("13600000206");
        HomeTestSupport.publishPetCirclePost("豆豆学会了坐下", "地坛公园", HomeTestSupport.HERE_LAT, HomeTestSupport.HERE_LNG);
        openEntrance(0);
        MyPostActivity posts = openNext(MyPostActivity.class);
        assertEquals("我的发布", text(posts, R.id.barTitle));
        RecyclerView rows = posts.findViewById(R.id.my_post_recycler);
        waitUntil("my post", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        // The row puts the #宠物走失# tag before the published text.
        assertEquals("#宠物走失# 豆豆学会了坐下", ((TextView) row(rows, 0).findViewById(R.id.tv_pet_content)).getText().toString());
    }

    @Test
    public void myBadgesAreLockedUntilEarnedAndTellWhatEachNeeds() {
        openMineTab("13600000204");
        openEntrance(1);
        MineBadgeActivity badges = openNext(MineBadgeActivity.class);
        assertEquals("徽章", text(badges, R.id.barTitle));
        RecyclerView grid = badges.findViewById(R.id.rv_badge);
        // The grid holds five badges. Row 1 is the two-star badge, which needs 1000 points while a
        // new account has 0.
        RelationTestSupport.waitForRows(grid, 5);

        clickRow(grid, 1);
        MineBadgeDetailsActivity details = openNext(MineBadgeDetailsActivity.class);
        assertEquals("二星公益大使", text(details, R.id.barTitle));
        assertEquals("需要公益值1000，当前公益值0", text(details, R.id.tv_good_value));
    }

    @Test
    public void anActivityIPublishEarnsPointsAndTheBadgeTheyReachIsShared() {
        // The date is read before and again after the badge appears, so the check still holds if
        // the day changes in between.
        String today = TimeStampUtil.stampToDateChinese(System.currentTimeMillis());
        openMineTab("13600000207");
        // Publishing one activity in a new organization brings the welfare count to 100, shown
        // after the tab is reopened.
        CircleSteps.createActivity(CircleSteps.createOrganization("二环护狗队", 1), "周日遛狗", 3600_000L);
        click(home, R.id.rb_home);
        click(home, R.id.rb_mine);
        waitUntil("my points", () -> "100".equals(text(home, R.id.tv_welfare_count)));

        openEntrance(1);
        MineBadgeActivity badges = openNext(MineBadgeActivity.class);
        RecyclerView grid = badges.findViewById(R.id.rv_badge);
        RelationTestSupport.waitForRows(grid, 5);
        // The first badge's earned record can arrive after the rows, so the click waits until it
        // is present.
        waitUntil("my badge's record", () -> ((PersonalBadgeAdapter) grid.getAdapter()).getItem(0).getBadgeResp() != null);
        clickRow(grid, 0);
        SharePictureActivity share = openNext(SharePictureActivity.class);
        assertEquals("一星公益大使", text(share, R.id.tv_badge_name));
        String earned = text(share, R.id.tv_share_title);
        assertTrue(earned, earned.equals("用户0207在" + today + "获得")
                || earned.equals("用户0207在" + TimeStampUtil.stampToDateChinese(System.currentTimeMillis()) + "获得"));

        // The album provider is installed before sharing is tapped.
        AlbumDevice.install();
        click(share, R.id.btn_share);
        // The share panel is the fragment tagged "1".
        CircleSteps.waitLonger("the share panel", () -> share.getSupportFragmentManager().findFragmentByTag("1") != null);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The share target's package is installed on the shadow package manager after the panel
        // appears and before its button is tapped.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        ShareDialog panel = (ShareDialog) share.getSupportFragmentManager().findFragmentByTag("1");
        click(panel.getView().findViewById(R.id.dialog_share_wechat));
        waitForToast("分享成功");
    }

    @Test
    public void myQrCodeHoldsMyIdAndIsSavedToTheAlbum() throws Exception {
        openMineTab("13600000205");
        click(home, R.id.tv_user_qrcode);
        UserQRCodeActivity qr = openNext(UserQRCodeActivity.class);
        assertEquals("用户0205", text(qr, R.id.tv_alert_scan_name));
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // The bitmap's ARGB pixels feed ZXing's luminance source; HybridBinarizer thresholds them
        // and QRCodeReader decodes the text, which must be the current user's id.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(UserDataUtils.getCurrentUser(qr), read);

        AlbumDevice.install();
        click(qr, R.id.tv_right);
        // The toast carries the saved file's path after a fixed prefix; that file must be
        // non-empty and decode as an image.
        String toast = latestToast();
        assertTrue(toast, toast.startsWith("二维码图片保存地址:"));
        File saved = new File(toast.substring("二维码图片保存地址:".length()));
        assertTrue(saved.length() > 0);
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }
}
