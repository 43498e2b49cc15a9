package com.norlarex.chongbao.tec.base;

import android.os.Bundle;

/**
 * Base fragment for pager tabs: fetchData() runs once, when the fragment's view exists and the
 * fragment is first visible to the user (its user-visible hint, which a pager sets), and again
 * only after its view has been destroyed and created anew.
 */
public abstract class BaseLazyFragment<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {

    private boolean isViewReady;
    private boolean isDataFetched;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryFetchData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewReady = true;
        tryFetchData();
    }

    @Override
    public void onDestroyView() {
        isViewReady = false;
        isDataFetched = false;
        super.onDestroyView();
    }

    private void tryFetchData() {
        if (isViewReady && getUserVisibleHint() && !isDataFetched) {
            isDataFetched = true;
            fetchData();
        }
    }

    /**
     * Loads what the tab shows; see the class comment for when it runs.
     */
    protected abstract void fetchData();
}
