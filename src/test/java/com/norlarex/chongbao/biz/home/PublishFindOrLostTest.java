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
import static com.norlarex.chongbao.biz.home.HomeTestSupport.pickPlace;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.row;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.ui.activity.CreateAdoptionOrFindOrLostActivity;
import com.norlarex.chongbao.biz.location.ui.activity.LocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J16: publish a lost-pet notice from the lost-pet map, with its checks. */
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
        ActivityController<LocationActivity> mapController = Robolectric.buildActivity(LocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class).putExtra("findOrLostType", 1))
                .setup();
        LocationActivity map = mapController.get();
        click(map, R.id.riv_camera);
        click(inPopup("发布宠物走失"));
        CreateAdoptionOrFindOrLostActivity editor = openNext(CreateAdoptionOrFindOrLostActivity.class);
        assertEquals("丢失地点", text(editor, R.id.tv_address));

        click(editor, R.id.tv_right);
        assertEquals("文字内容不能为空!", latestToast());
        type(editor, R.id.et_find_or_lost_content, "橘猫走丢了，戴红色项圈");
        click(editor, R.id.tv_right);
        assertEquals("请选择图片或视频!", latestToast());

        // the plus tile, then a picture from the album
        RecyclerView pictures = editor.findViewById(R.id.rv_photo_selected);
        click(row(pictures, 0));
        chooseInDialog("从相册选择图片");
        pickPicture(editor);
        waitUntil("the picture is uploaded", () -> pictures.getAdapter().getItemCount() == 2);

        click(editor, R.id.tv_right);
        assertEquals("请选择丢失地点", latestToast());
        click(editor, R.id.ll_select_address);
        pickPlace(editor, "景山");
        assertEquals("景山公园", text(editor, R.id.tv_address));

        click(editor, R.id.tv_right);
        waitForToast("发布成功");
        assertTrue(editor.isFinishing());

        // the map (singleTask) comes back centred on the new notice, whose card it shows
        Intent back = nextStartedActivity();
        assertEquals(LocationActivity.class.getName(), back.getComponent().getClassName());
        mapController.newIntent(back);
        View cards = cards(map);
        assertNotNull(withText(cards, "橘猫走丢了，戴红色项圈"));
        assertNotNull(withText(cards, "宠物丢失"));
    }

    /** The map's card pager, once it shows cards, laid out so that they exist. */
    static View cards(LocationActivity map) {
        ViewPager pager = map.findViewById(R.id.view_pager);
        waitUntil("a card", () -> pager.getVisibility() == View.VISIBLE && pager.getAdapter().getCount() > 0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 600);
        return pager;
    }
}
