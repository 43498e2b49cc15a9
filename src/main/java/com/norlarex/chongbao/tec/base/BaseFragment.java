package com.norlarex.chongbao.tec.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordavo.baseui.utils.TextUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment, the counterpart of BaseActivity. Its view inflates getLayoutId(), binds the
 * views, registers on EventBus when asked, attaches the optional presenter and then calls init;
 * all of these are undone when the view is destroyed. Subscriptions handed in through addRxStop
 * end in onStop, those through addRxDestroy with the view.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment implements BaseView {

    protected final String TAG = getClass().getSimpleName();

    protected Context context;

    protected T mPresenter;

    protected Unbinder unbinder;

    private LoadingDialogManager dialogManager;

    private final CompositeDisposable destroyDisposables = new CompositeDisposable();
    private final CompositeDisposable stopDisposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The fragment is the view; the presenter keeps only weak references.
            mPresenter.attachModelView((V) this, context);
        }
        dialogManager = new LoadingDialogManager(getActivity());
        unbinder = ButterKnife.bind(this, rootView);
        init(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onStop() {
        stopDisposables.clear();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() keeps the containers usable when the view is created again.
        stopDisposables.clear();
        destroyDisposables.clear();
        dismissLoading();
        if (mPresenter != null) {
            mPresenter.onDettach();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void showLoading(int resourceId) {
        dialogManager.showLoadingDialog(resourceId);
    }

    @Override
    public void dismissLoading() {
        if (dialogManager != null) {
            dialogManager.dismissLoadingDialog();
        }
    }

    @Override
    public void showError(String msg) {
        // Empty messages are dropped without a toast.
        if (!TextUtil.isEmpty(msg) && context != null) {
            ToastUtil.showToast(context, msg);
        }
    }

    @Override
    public boolean addRxDestroy(Disposable disposable) {
        return destroyDisposables.add(disposable);
    }

    @Override
    public boolean addRxStop(Disposable disposable) {
        return stopDisposables.add(disposable);
    }

    @Override
    public void remove(Disposable disposable) {
        destroyDisposables.remove(disposable);
        stopDisposables.remove(disposable);
    }

    /**
     * By default there is no presenter.
     */
    protected T createPresenter() {
        return null;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected abstract int getLayoutId();

    /**
     * Called once the view is inflated and bound and the presenter attached.
     */
    protected abstract void init(View rootView, Bundle savedInstanceState);
}
