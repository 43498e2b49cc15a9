package com.norlarex.chongbao.tec.base;

import android.support.v7.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity that owns the RxJava subscriptions handed to it: those added with addRxStop are
 * disposed in onStop, those added with addRxDestroy in onDestroy.
 */
public abstract class BaseRxActivity extends AppCompatActivity implements IBaseRxView {

    private final CompositeDisposable destroyDisposables = new CompositeDisposable();
    private final CompositeDisposable stopDisposables = new CompositeDisposable();

    @Override
    public boolean addRxDestroy(Disposable disposable) {
        return destroyDisposables.add(disposable);
    }

    @Override
    public boolean addRxStop(Disposable disposable) {
        return stopDisposables.add(disposable);
    }

    /**
     * Disposes the subscription and forgets it.
     */
    @Override
    public void remove(Disposable disposable) {
        destroyDisposables.remove(disposable);
        stopDisposables.remove(disposable);
    }

    @Override
    protected void onStop() {
        // clear() keeps the container usable for subscriptions added after a restart.
        stopDisposables.clear();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        stopDisposables.dispose();
        destroyDisposables.dispose();
        super.onDestroy();
    }
}
