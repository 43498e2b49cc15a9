/*
 * Static accessors for RxJava's shared IO scheduler and the Android main-thread scheduler, for use
 * with subscribeOn and observeOn.
 */
package com.norlarex.chongbao.tec.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider {

    public static Scheduler ioThread() {
        return Schedulers.io();
    }

    public static Scheduler uiThread() {
        return AndroidSchedulers.mainThread();
    }
}
