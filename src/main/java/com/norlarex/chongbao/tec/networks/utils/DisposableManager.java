/*
 * Process-wide registry that groups RxJava subscriptions by owner object so they can be disposed
 * together. One lock guards every access, and owners are held weakly, so an owner that becomes
 * unreachable loses its entry.
 */
package com.norlarex.chongbao.tec.networks.utils;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class DisposableManager {

    private static final WeakHashMap<Object, Set<Disposable>> MAP = new WeakHashMap<>(10);
    private static final Object LOCK = new Object();

    public static void addDisposable(Object key, Disposable disposable) {
        synchronized (LOCK) {
            Set<Disposable> disposables = MAP.get(key);
            if (disposables == null) {
                disposables = new HashSet<>();
                MAP.put(key, disposables);
            }
            disposables.add(disposable);
        }
    }

    public static void removeDisposable(Object key, Disposable disposable) {
        synchronized (LOCK) {
            Set<Disposable> disposables = MAP.get(key);
            // An unknown owner or a null disposable is ignored; otherwise the disposable is
            // disposed before it leaves the set.
            if (disposables == null || disposable == null) {
                return;
            }

            disposable.dispose();
            disposables.remove(disposable);
        }
    }

    public static void cancelDisposable(Object key) {
        synchronized (LOCK) {
            Set<Disposable> disposables = MAP.get(key);
            if (disposables == null) {
                return;
            }

            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
            // The emptied set stays in the map, so later additions for the same owner reuse it.
            disposables.clear();
        }
    }
}
