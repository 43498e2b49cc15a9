package com.norlarex.chongbao.tec.http;

import com.norlarex.chongbao.tec.networks.utils.NetConstants;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances of the HttpReq/HttpJSONResult stack, one per {@link Retrofits}.
 * The base URL is the system property "chongbao.baseUrl" (ending in "/"), or
 * NetConstants.BASE_URL when it is not set. Headers given to addHeaders go on every request.
 */
public class HttpManager implements IHttpManager {

    /**
     * The servers the app talks to; every service lives on the base one.
     */
    public enum Retrofits {
        base
    }

    public static final String BASE_URL_PROPERTY = "chongbao.baseUrl";

    private static final long TIME_OUT_MILLS = 15 * 1000;

    private static final HttpManager INSTANCE = new HttpManager();

    private final Map<String, String> mHeaders = new ConcurrentHashMap<>();
    private final Map<Retrofits, Retrofit> mRetrofits = new EnumMap<>(Retrofits.class);

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /**
     * The base URL is read when a Retrofit is first built for that server.
     */
    public static Retrofit getRetrofit(Retrofits which) {
        synchronized (INSTANCE) {
            Retrofit retrofit = INSTANCE.mRetrofits.get(which);
            if (retrofit == null) {
                retrofit = INSTANCE.createRetrofit(System.getProperty(BASE_URL_PROPERTY, NetConstants.BASE_URL));
                INSTANCE.mRetrofits.put(which, retrofit);
            }
            return retrofit;
        }
    }

    @Override
    public void addHeaders(Map<String, String> headers) {
        mHeaders.putAll(headers);
    }

    private Retrofit createRetrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_MILLS, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT_MILLS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT_MILLS, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : mHeaders.entrySet()) {
                        builder.header(header.getKey(), header.getValue());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
