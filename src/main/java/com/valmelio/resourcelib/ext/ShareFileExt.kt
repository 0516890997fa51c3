package com.valmelio.resourcelib.ext

import android.content.Context
import java.io.File

/**
 * Folder for the images made while sharing (thumbnails, posters), created on first use: the app's
 * external files dir (its cache dir when there is no external storage) plus share/temp.
 */
fun Context.getShareTempFilePath(): String {
    val dir = File(getExternalFilesDir(null) ?: cacheDir, "share/temp")
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir.absolutePath
}

@JvmName("shareTempFilePathOf")
fun getShareTempFilePath(context: Context): String = context.getShareTempFilePath()
