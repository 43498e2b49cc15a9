/*
 * Checks MomentDetailActivity end to end. One user creates an organization, an activity and a
 * moment with two image URLs through the repository, then reads the moment's id back from the
 * first page of the activity's moment list. A second user opens the moment by that id, sees an
 * empty comment refused, comments and likes the new comment. The like is then confirmed by
 * fetching the moment detail again.
 */
package com.norlarex.chongbao.biz.organization;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.text;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitForToast;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.req.MomentBeanReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentIdReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentPublishReq;
import com.norlarex.chongbao.biz.organization.ui.activity.MomentDetailActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A moment of an activity; comment on it and like a comment. */
@RunWith(RobolectricTestRunner.class)
public class MomentDetailActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    @After
    public void tearDown() {
        CircleSteps.releaseScreens();
    }

    @Test
    public void aMomentIsShownAndCommentedAndItsCommentLiked() {
        AppTestSupport.logInBySms("13700003601");
        String orgId = CircleSteps.createOrganization("延庆山猫守护", 1);
        String actId = CircleSteps.createActivity(orgId, "巡山", 3600_000L);
        MomentPublishReq publish = new MomentPublishReq();
        publish.setActId(actId);
        publish.setContent("今天巡山看到两只小猫");
        // Two image URLs, matched later by the two items the image list must show.
        publish.setImgUrl(Arrays.asList("https://127.0.0.1/cat1.png", "https://127.0.0.1/cat2.png"));
        publish.setAddress("八达岭");
        CircleSteps.repository().addMoment(publish).blockingFirst();
        MomentBeanReq list = new MomentBeanReq();
        list.setActId(actId);
        list.setCurrPage(1);
        list.setPageSize(10);
        // The first page of ten holds only this moment, so item 0 is the one just published.
        String momentId = CircleSteps.repository().getMomentListByActId(list).blockingFirst().getList().get(0).getsId();

        AppTestSupport.logInBySms("13700003602");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentDetailActivity.class)
                .putExtra(MomentDetailActivity.INTENT_KEY_MOMENT_ID, momentId);
        MomentDetailActivity moment = Robolectric.buildActivity(MomentDetailActivity.class, intent).setup().get();
        waitUntil("the moment", () -> "今天巡山看到两只小猫".equals(text(moment, R.id.tv_content)));
        assertEquals("用户3601", text(moment, R.id.tv_follow_name));
        // The viewer is not the author, so the follow button is shown.
        assertEquals(View.VISIBLE, moment.findViewById(R.id.tv_follow_btn).getVisibility());
        assertEquals(2, ((RecyclerView) moment.findViewById(R.id.rv_images)).getAdapter().getItemCount());

        // An empty comment is refused before any text is typed.
        click(moment, R.id.tv_publish);
        waitForToast("请输入一些评论内容!");
        type(moment, R.id.et_comment, "小猫真可爱");
        click(moment, R.id.tv_publish);
        waitForToast("发表评论成功!");
        RecyclerView comments = moment.findViewById(R.id.rv_comments);
        View comment = CircleSteps.row(comments, "小猫真可爱");
        // A successful publish clears the input.
        assertEquals("", text(moment, R.id.et_comment));
        click(comment.findViewById(R.id.tv_fabulous));
        // The row is looked up afresh on each poll until its like count reads 1.
        waitUntil("the like", () -> "1".equals(((TextView) CircleSteps.row(comments, "小猫真可爱")
                .findViewById(R.id.tv_fabulous)).getText().toString()));

        MomentIdReq query = new MomentIdReq();
        query.setMId(momentId);
        // The like is also stored: the first comment's count is 1 when the moment is fetched
        // again.
        assertEquals(1, CircleSteps.repository().getMomentDetail(query).blockingFirst().getComments().get(0).getCountNum());
    }
}
