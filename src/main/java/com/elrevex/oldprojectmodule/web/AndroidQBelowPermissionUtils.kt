package com.elrevex.oldprojectmodule.web

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object AndroidQBelowPermissionUtils {
    /**
     * From Android 10 an app saves to the album without a storage permission; below it needs read
     * and write access to external storage.
     */
    fun isPermissionAllowed(context: Context, isCheckExternalStorage: Boolean = false): Boolean {
        if (!isCheckExternalStorage || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }
}
