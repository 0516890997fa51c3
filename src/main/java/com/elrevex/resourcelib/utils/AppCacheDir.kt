package com.elrevex.resourcelib.utils

import android.content.Context

/** The app's cache folder (its absolute path), where shared and zipped images are written. */
fun getAppCacheDir(context: Context): String = context.cacheDir.absolutePath
