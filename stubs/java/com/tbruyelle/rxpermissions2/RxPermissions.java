package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Stand-in for the RxPermissions library (support-library API), which no registry here serves.
 * {@link #request} emits one Boolean, true when every permission is granted, then completes. When
 * all are granted already it emits at once; otherwise, on subscribe, a headless Fragment added to
 * the given activity (or, for a Fragment, to its child fragments) asks the system and emits the
 * answer from onRequestPermissionsResult. Subscribe on the main thread.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsRequester";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            Context context = activity != null ? activity : fragment.requireContext();
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(context, permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager manager = activity != null
                    ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
            RequesterFragment requester = (RequesterFragment) manager.findFragmentByTag(TAG);
            if (requester == null) {
                requester = new RequesterFragment();
                manager.beginTransaction().add(requester, TAG).commitNowAllowingStateLoss();
            }
            requester.request(permissions, emitter);
        });
    }

    /**
     * The headless Fragment that asks for the permissions. One request at a time: a new request
     * replaces the answer's receiver.
     */
    public static class RequesterFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private ObservableEmitter<Boolean> emitter;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            this.emitter = emitter;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || emitter == null) {
                return;
            }
            // An empty result means the request was cancelled, which counts as a denial.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            ObservableEmitter<Boolean> receiver = emitter;
            emitter = null;
            receiver.onNext(granted);
            receiver.onComplete();
        }
    }
}
