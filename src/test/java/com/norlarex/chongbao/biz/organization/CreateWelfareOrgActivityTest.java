/*
 * Tests organization creation through the type chooser and the info form, plus the proof-template
 * download and the form's checks. The main test picks the avatar from the album and answers the
 * crop screen by hand. It waits for the upload by watching for a loading dialog, opened after a
 * counted number of dialogs, to close again. The proof letter goes the same way. The test then
 * fills the form, submits, checks that both screens finish, and reads the organization back by
 * name, fetching its avatar URL and comparing the bytes with the picked file. tearDown runs queued
 * main-looper work before the next test.
 */
package com.norlarex.chongbao.biz.organization;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.organization.data.req.QueryOrgListByNameReq;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.organization.ui.activity.CreateWelfareOrgActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.CreateWelfareOrgInfoActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Create an organization, its images uploaded through the OSS SDK; download the proof template. */
@RunWith(RobolectricTestRunner.class)
public class CreateWelfareOrgActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    @After
    public void tearDown() {
        CircleSteps.releaseScreens();
    }

    @Test
    public void createAnOrganizationWithItsAvatarAndProof() throws Exception {
        AppTestSupport.logInBySms("13700004101");
        CreateWelfareOrgActivity chooser = Robolectric.buildActivity(CreateWelfareOrgActivity.class).setup().get();
        click(chooser, R.id.rb_group_type_2);
        // The chooser's type 2 is what the stored organization's type is checked against at the
        // end.
        click(chooser, R.id.tv_confirm);
        CreateWelfareOrgInfoActivity form = openNext(CreateWelfareOrgInfoActivity.class);

        // the avatar: picked from the album, cropped, uploaded
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        // The dialog count taken just above lets loadingShownAndGone ignore dialogs shown before
        // this click.
        click(form, R.id.iv_upload_avatar);
        CircleSteps.chooseInSelectDialog(form, R.id.tv_btn_2);
        File avatar = HomeTestSupport.picture();
        HomeTestSupport.pickPictures(form, avatar);
        // The crop screen is not run: the test takes its intent, writes the picked file where the
        // intent says output goes, and returns that URI as the crop result.
        Intent crop = AppTestSupport.awaitStartedActivity();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The cropped file must hold the avatar's bytes, since the final check compares the
        // uploaded avatar with them.
        Files.copy(avatar.toPath(), new File(cropped.getPath()).toPath());
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // Uploads go through the OSS SDK, which retries, so the longer wait is used.
        CircleSteps.waitLonger("the avatar upload", () -> CircleSteps.loadingShownAndGone(dialogsBefore));

        // the proof letter: picked from the album, uploaded (through the client the avatar's
        // upload made, while its loading dialog shows) and shown
        int dialogsBeforeProof = ShadowDialog.getShownDialogs().size();
        click(form, R.id.tv_upload_prove);
        CircleSteps.chooseInSelectDialog(form, R.id.tv_btn_2);
        HomeTestSupport.pickPicture(form);
        // Both are needed: the preview can become visible before the upload's loading dialog has
        // closed.
        CircleSteps.waitLonger("the proof upload", () -> form.findViewById(R.id.iv_prove).getVisibility() == View.VISIBLE
                && CircleSteps.loadingShownAndGone(dialogsBeforeProof));

        type(form, R.id.et_org_name, "东城流浪猫之家");
        click(form, R.id.rl_org_address);
        HomeTestSupport.pickPlace(form, "雍和宫");
        type(form, R.id.et_organization_introduction, "救助东城区的流浪猫");
        // Ticking help type 1 is what makes the stored helpType "1", checked below.
        click(form, R.id.rb_group_type_1);
        type(form, R.id.et_org_phone, "13700004101");
        click(form, R.id.tv_confirm);
        waitForToast(form.getString(R.string.org_create_success));
        assertTrue(form.isFinishing());
        assertTrue(chooser.isFinishing());

        // the organization is kept with what was sent, its avatar readable where the URL says
        QueryOrgListByNameReq query = new QueryOrgListByNameReq();
        query.setOrgName("东城流浪猫之家");
        OrgDetailResp org = CircleSteps.repository().getOrganizationInfoListByName(query).blockingFirst().get(0);
        // Type 2 comes from the chooser's rb_group_type_2; state 3 is what a new organization is
        // stored with here.
        assertEquals(2, org.getType());
        assertEquals("雍和宫", org.getOrgAddress());
        assertEquals("010", org.getCityCode());
        assertEquals("1", org.getHelpType());
        assertEquals(3, org.getState());
        // Reads the avatar back from its URL and compares it byte for byte with the picked file,
        // so the cropped copy is what was uploaded.
        try (InputStream in = new URL(org.getImgUrl()).openStream()) {
            assertTrue(Arrays.equals(Files.readAllBytes(avatar.toPath()), in.readAllBytes()));
        }
    }

    @Test
    public void theProofTemplateDownloadsToThePictures() {
        AppTestSupport.logInBySms("13700004103");
        CreateWelfareOrgInfoActivity form = Robolectric.buildActivity(CreateWelfareOrgInfoActivity.class).setup().get();
        click(form, R.id.tv_download_prove_template);
        // The toast must name a Pictures folder and a numeric .png file; String.valueOf turns a
        // missing toast into "null", which fails the match without throwing.
        waitUntil("the download", () -> String.valueOf(latestToast()).matches("下载成功,文件存储路径：/文件夹/Pictures/\\d+\\.png"));
    }

    @Test
    public void theFormAsksForWhatIsMissingAvatarFirst() {
        AppTestSupport.logInBySms("13700004102");
        CreateWelfareOrgInfoActivity form = Robolectric.buildActivity(CreateWelfareOrgInfoActivity.class).setup().get();
        type(form, R.id.et_org_name, "南城猫友会");
        click(form, R.id.tv_confirm);
        // With only a name typed, the avatar is the first thing the form asks for.
        waitForToast(form.getString(R.string.org_create_avatar_is_null));
        // a help type ticked asks for a phone to adopt through
        click(form, R.id.rb_group_type_2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_org_phone).getVisibility());
        // A second tap unticks the help type and hides the phone field again.
        click(form, R.id.rb_group_type_2);
        assertEquals(View.GONE, form.findViewById(R.id.et_org_phone).getVisibility());
    }
}
