package com.norlarex.chongbao.biz.relation;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.biz.home.HomeTestSupport;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.tec.data.UserDataUtils;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

/** What the message and personal tests share: accounts, follows, list rows and the pull gesture. */
public final class RelationTestSupport {

    private RelationTestSupport() {
    }

    /** Makes an account by logging in with this mobile, signs it out and gives its id. */
    public static String newAccount(String mobile) {
        AppTestSupport.logInBySms(mobile);
        String id = UserDataUtils.getCurrentUser(RuntimeEnvironment.getApplication());
        AppTestSupport.signOut();
        return id;
    }

    /** The logged-in user follows that user, through the repository call the follow buttons make. */
    public static void follow(String userId) {
        BizDataRepository.getInstance(RuntimeEnvironment.getApplication())
                .followUser(new FollowUserReq(userId))
                .blockingFirst();
    }

    /** Waits until the list shows at least this many rows (headers and footers included). */
    public static void waitForRows(RecyclerView list, int rows) {
        waitUntil(rows + " rows", () -> HomeTestSupport.laidOut(list).getAdapter() != null
                && list.getAdapter().getItemCount() >= rows);
    }


    /** Taps the row at this adapter position. */
    public static void clickRow(RecyclerView list, int position) {
        click(HomeTestSupport.row(list, position));
    }

    /** A pull-down on the refresh layout: what the gesture calls when it lets go. */
    public static void pull(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sleeps a moment, so that two records made one after another get different times. */
    public static void tick() {
        try {
            TimeUnit.MILLISECONDS.sleep(5);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
