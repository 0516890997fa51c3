// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served here), not the real library: asks for
// runtime permissions through the Android permission API (the XXPermissions stand-in's headless fragment) and emits
// one Permission for the whole set.
package com.tbruyelle.rxpermissions3;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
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

    /**
     * One result for the whole set, named by the names joined with ", ": granted when all are; when one is refused,
     * whether the system would still ask again for any of the refused.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        final String name = String.join(", ", permissions);
        return Observable.create(emitter -> {
            FragmentActivity host = activity != null ? activity : fragment.requireActivity();
            XXPermissions.with(host).permission(permissions).request(new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted, boolean allGranted) {
                    if (!allGranted) return;
                    emitter.onNext(new Permission(name, true, false));
                    emitter.onComplete();
                }

                @Override
                public void onDenied(@NonNull List<String> denied, boolean doNotAskAgain) {
                    emitter.onNext(new Permission(name, false, !doNotAskAgain));
                    emitter.onComplete();
                }
            });
        });
    }
}
