package com.norlarex.chongbao.tec.networks.interceptors;

import com.norlarex.chongbao.tec.base.BaseApplication;
import com.norlarex.chongbao.tec.data.UserDataUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The Net stack's only interceptor. Its bodies go bare, without the HttpReq envelope that carries
 * the login on the other stack, so it sends the stored login token as the "token" header of each
 * request (none while logged out). The body itself goes unchanged.
 */
public class EncryptBodyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserDataUtils.getToken(BaseApplication.getInstance().getContext());
        if (token == null || token.isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("token", token).build());
    }
}
