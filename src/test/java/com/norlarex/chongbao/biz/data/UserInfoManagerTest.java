package com.norlarex.chongbao.biz.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.tec.base.BaseApplication;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.networks.utils.GsonUtils;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login state past what the screen tests reach: a new process restores the user from its one
 * greenDAO row.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {

    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startApp();
        app = RuntimeEnvironment.getApplication();
    }

    /** A login answer as the app reads it from the server. */
    private static RespLogin login(String sId, String token, String nickName) {
        return GsonUtils.getInstance().parse("{\"sId\":\"" + sId + "\",\"token\":\"" + token
                + "\",\"nickName\":\"" + nickName + "\"}", RespLogin.class);
    }

    /** What a new process sees: the in-memory copy gone, the database and preferences kept. */
    private static void restartProcessMemory() throws ReflectiveOperationException {
        Field instance = UserInfoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void aLoginIsKeptInOneRowAndInThePreferences() throws Exception {
        UserInfoManager.getInstance().setRespLogin(login("u-1", "t-1", "第一个"));
        UserInfoManager.getInstance().setRespLogin(login("u-1", "t-2", "改过名"));
        assertTrue(UserDataUtils.isLogin(app));
        assertEquals("t-2", UserDataUtils.getToken(app));
        assertEquals(1, BaseApplication.getInstance().getSession().getUserInfoDao().queryBuilder().list().size());

        restartProcessMemory();
        assertEquals("改过名", UserInfoManager.getInstance().getRespLogin().getNickName());
        assertEquals("u-1", UserInfoManager.getInstance().getRespLogin().getsId());
    }
}
