package com.elrevex.resourcelib.utils

import android.content.Context

/** The app's cache folder (its absolute path), where shared and zipped images are written. */
fun getAppCacheDir(context: Context): String = context.cacheDir.absolutePath

/** The album folder (DCIM/amber) where downloaded treasure videos are saved, created on first use. */
fun getFilePath(context: Context): String =
    java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "amber")
        .apply { mkdirs() }.absolutePath
