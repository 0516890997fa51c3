// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served here), not the real library: asks for
// runtime permissions through the Android permission API (the XXPermissions stand-in's headless fragment) and emits
// one Permission per name.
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

    /** One result per permission; a refused one tells whether the system would still ask again. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity host = activity != null ? activity : fragment.requireActivity();
            XXPermissions.with(host).permission(permissions).request(new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted, boolean allGranted) {
                    for (String p : granted) emitter.onNext(new Permission(p, true, false));
                    if (allGranted) emitter.onComplete();
                }

                @Override
                public void onDenied(@NonNull List<String> denied, boolean doNotAskAgain) {
                    for (String p : denied) emitter.onNext(new Permission(p, false, !doNotAskAgain));
                    emitter.onComplete();
                }
            });
        });
    }
}
