package com.norlarex.chongbao.tec.utils;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtils {
    /**
     * The {@code fragment} is added to the container view with id {@code frameId}. The operation is
     * performed by the {@code fragmentManager}.
     *
     * @param fragmentManager
     * @param fragment
     * @param frameId
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager,
                                             Fragment fragment, int frameId) {
        EmptyUtils.checkNotNull(fragmentManager);
        EmptyUtils.checkNotNull(fragment);
        // add does not replace, so two calls with the same frameId stack two fragments in one
        // container.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    /**
     * 从一个Fragment跳转到Activity
     *
     * @param from 起始Fragment
     * @param to   目标Activity
     */
    public static void turnToActivity(Fragment from, Class<?> to) {
        EmptyUtils.checkNotNull(from);
        // from must be attached to an activity; a detached fragment has no context and cannot
        // start activities.
        from.startActivity(new Intent(from.getContext(), to));
    }
}
