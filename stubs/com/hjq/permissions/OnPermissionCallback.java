// Stand-in for XXPermissions (com.hjq.permissions), not the real library: result of XXPermissions.request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all of the permissions are granted ({@code allGranted}: every one). */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** Some permissions were refused; {@code doNotAskAgain}: the system will not ask again. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
