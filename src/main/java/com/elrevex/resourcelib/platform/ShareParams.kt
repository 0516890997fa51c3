/*
 * Share request; content defaults to url, so ShareParams(url = "a") has content "a".
 */
package com.elrevex.resourcelib.platform

import android.graphics.Bitmap

data class ShareParams(
    val title: String = "",
    val url: String = "",
    val content: String = url,
    val bitmap: Bitmap? = null,
    val subType: Int = 0
)
