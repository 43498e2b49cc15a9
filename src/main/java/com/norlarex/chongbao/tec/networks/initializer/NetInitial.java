/*
 * AndroidX Startup initializer that prepares the network layer at app start. It registers
 * NetworkHelper's default settings and the shared toast, and depends on no other initializer.
 */
package com.norlarex.chongbao.tec.networks.initializer;

import android.content.Context;

import androidx.startup.Initializer;

import com.norlarex.chongbao.tec.networks.NetworkHelper;
import com.norlarex.chongbao.tec.networks.interceptors.EncryptBodyInterceptor;
import com.norlarex.chongbao.tec.networks.utils.NetConstants;
import com.norlarex.chongbao.tec.networks.utils.NetToastUtils;

import java.util.Collections;
import java.util.List;

public class NetInitial implements Initializer<NetworkHelper> {

    @Override
    public NetworkHelper create(Context context) {
        NetworkHelper instance = NetworkHelper.getInstance();
        // setDefaultBuilder throws on a second call, so this must run only once. The
        // chongbao.baseUrl system property can override the base URL, and with isDebug false the
        // debug URL is not chosen.
        instance.setDefaultBuilder(NetworkHelper.Builder.builder()
                .baseUrl(System.getProperty("chongbao.baseUrl", NetConstants.BASE_URL))
                .debugUrl(NetConstants.DEBUG_BASE_URL)
                .isDebug(false)
                .interceptorList(
                        Collections.singletonList(new EncryptBodyInterceptor())
                )
        );

        NetToastUtils.init(context);

        return instance;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
