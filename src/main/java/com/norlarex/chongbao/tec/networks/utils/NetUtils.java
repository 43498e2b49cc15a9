/*
 * Network helpers for the request layer: a debug flag that is always false, a mapping from stream
 * errors to Chinese user messages used by BaseObserver, and the thread setup applied to request
 * streams.
 */
package com.norlarex.chongbao.tec.networks.utils;

import android.accounts.NetworkErrorException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class NetUtils {
    /**
     * 调试模式
     */
    public static boolean isApkInDebug() {
        return false;
    }


    /**
     * 转化错误
     */
    public static String translateNetworkError(Throwable e) {
        String response;
        // The first matching branch wins, so ConnectException, itself a SocketException, keeps its
        // own message.
        if (e instanceof ConnectException) {
            response = "请检测网络是否成功连接!";
        } else if (e instanceof UnknownHostException) {
            response = "请检测网络是否开启!";
        } else if (e instanceof RuntimeException) {
            // Every unchecked exception lands here, including Gson's JsonSyntaxException.
            response = "解析数据失败";
        } else if (e instanceof InterruptedIOException || e instanceof TimeoutException) {
            // SocketTimeoutException is an InterruptedIOException, so socket timeouts take this
            // branch.
            response = "网络连接超时，请检查网络连接";
        } else if (e instanceof NetworkErrorException || e instanceof SocketException) {
            response = "网络连接异常，请检查网络连接";
        } else {
            response = "网络连接异常: " + e.getMessage();
        }
        return response;
    }



    /**
     * Observable 的流线配置
     *    网络请求唯一固定模式
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                // Applied with compose: subscription and disposal run on the IO scheduler, and
                // results reach observers such as NetObserver on the Android main thread.
                return observable.subscribeOn(Schedulers.io()) //定义Observable被订阅到IO流
                        .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅
                        .observeOn(AndroidSchedulers.mainThread()); //在Android主线程中执行
            }
        };
    }
}
