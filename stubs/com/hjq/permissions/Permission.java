// Stand-in for XXPermissions (com.hjq.permissions), not the real library: permission names.
package com.hjq.permissions;

public final class Permission {
    public static final String READ_EXTERNAL_STORAGE = android.Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Permission() {
    }
}
