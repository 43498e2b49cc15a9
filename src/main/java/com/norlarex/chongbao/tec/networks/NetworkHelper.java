/*
 * Builds and caches Retrofit API proxies through one process-wide instance. That instance holds a
 * default Builder, which can be set only once, and an LRU cache of up to six proxies keyed by
 * interface name and Builder. getApi and getDefaultApi both go through getApiInner, which builds a
 * Retrofit only on a cache miss. Each Retrofit gets its own OkHttpClient with the Builder's
 * timeouts, a small disk cache, optional body logging and the Builder's interceptors, plus RxJava2
 * call adapters and Gson conversion.
 */
package com.norlarex.chongbao.tec.networks;

import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkHelper {
    //缓存接口api
    private LruCache<Integer, Object> mApiLru = new LruCache<>(6);
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile NetworkHelper instance;

    public static NetworkHelper getInstance() {
        if (instance == null) {
            synchronized (NetworkHelper.class) {
                if (instance == null) {
                    instance = new NetworkHelper();
                }
            }
        }
        return instance;
    }

    private Builder mDefaultBuilder;

    /**
     * Returns a shallow copy, so a caller can change settings without touching the default; the
     * copy shares the interceptor list and, as a new object, gets its own cache entry in
     * getApiInner.
     */
    public Builder getDefaultBuilder() {
        return mDefaultBuilder == null ? null : mDefaultBuilder.clone();
    }

    /**
     * A second call throws, so the default settings stay fixed once set.
     */
    public synchronized void setDefaultBuilder(Builder defaultBuilder) {
        if (mDefaultBuilder != null) {
            throw new IllegalStateException("默认设置已初始化，无需再初始化");
        }
        this.mDefaultBuilder = defaultBuilder;
    }


    public <T> T getApi(Class<T> clazz, Builder builder) {
        return getApiInner(clazz, builder);
    }

    public <T> T getDefaultApi(Class<T> clazz) {
        if (mDefaultBuilder == null){
            throw new NullPointerException("请初始化参数设置");
        }
        return getApiInner(clazz, mDefaultBuilder);
    }

    public synchronized <T> T getApiInner(Class<T> clazz, Builder builder) {
        // Builder does not override hashCode, so the key mixes the interface name with the
        // Builder's identity: the same interface fetched through two Builder objects, even with
        // equal settings, yields two proxies. Only six entries fit, and evicted ones are rebuilt
        // on next use.
        int hashCode = 31 * clazz.getName().hashCode() + builder.hashCode();
        Object o = mApiLru.get(hashCode);
        // If a key collision returns a proxy of another interface, isInstance rejects it and a new
        // proxy replaces the entry.
        if (o == null || !clazz.isInstance(o)) {
            Retrofit retrofit = createRetrofit(builder);
            o = retrofit.create(clazz);
            mApiLru.put(hashCode, o);
        }
        return (T) o;
    }

    private Retrofit createRetrofit(Builder builder) {
        OkHttpClient.Builder clientBuilder = createClientBuilder(builder);

        // isDebug picks debugUrl over baseUrl, and Retrofit rejects a base URL whose path does not
        // end with a slash.
        String url = builder.isDebug ? builder.debugUrl : builder.baseUrl;

        return new Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private OkHttpClient.Builder createClientBuilder(Builder builder) {
        // Every client built here points at the same cache directory under the JVM temp dir.
        File cacheFile = new File(
                System.getProperty("java.io.tmpdir"),
                "hntc" + File.separator + "caches");

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(builder.connectTimeOutInMill, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(builder.readTimeOutInMill, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(builder.writeTimeOutInMill, TimeUnit.MILLISECONDS);
        // 1024 * 100L = 102400 bytes of response cache.
        clientBuilder.cache(new Cache(cacheFile, 1024 * 100L));

        // In debug mode full bodies are logged at error level from a network interceptor, which
        // sees requests after the application interceptors added below.
        if (builder.isDebug) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.e("HttpLoggingInterceptor", "--->>> " + message);
                }
            });
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            clientBuilder.addNetworkInterceptor(interceptor);
        }

        // Builder interceptors run as application interceptors in list order, and a null list adds
        // none.
        if (builder.interceptorList != null) {
            for (Interceptor interceptor : builder.interceptorList) {
                clientBuilder.addInterceptor(interceptor);
            }
        }
        return clientBuilder;
    }

    /**
     * Unset timeouts default to 15 * 1000 = 15000 ms.
     */
    public static final class Builder implements Cloneable {

        public static Builder builder() {
            return new Builder();
        }

        private String baseUrl;
        private String debugUrl;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder debugUrl(String debugUrl) {
            this.debugUrl = debugUrl;
            return this;
        }


        private boolean isDebug;

        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        private List<Interceptor> interceptorList;

        public Builder interceptorList(List<Interceptor> interceptorList) {
            this.interceptorList = interceptorList;
            return this;
        }

        private static final long DEFAULT_TIME_OUT = 15 * 1000;
        private long connectTimeOutInMill = DEFAULT_TIME_OUT;
        private long readTimeOutInMill = DEFAULT_TIME_OUT;
        private long writeTimeOutInMill = DEFAULT_TIME_OUT;

        public Builder connectTimeOutInMill(long connectTimeOutInMill){
            this.connectTimeOutInMill = connectTimeOutInMill;
            return this;
        }

        public Builder readTimeOutInMill(long readTimeOutInMill){
            this.readTimeOutInMill = readTimeOutInMill;
            return this;
        }

        public Builder writeTimeOutInMill(long writeTimeOutInMill){
            this.writeTimeOutInMill = writeTimeOutInMill;
            return this;
        }

        public Builder callTimeOutInMill(long callTimeOutInMill){
            return this;
        }


        @Override
        public Builder clone(){
            try {
                return (Builder) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
