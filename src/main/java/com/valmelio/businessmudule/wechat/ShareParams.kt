/*
 * Share parameters; content defaults to the url value, and title and url default to empty.
 */
package com.valmelio.businessmudule.wechat

import android.graphics.Bitmap

data class ShareParams(
    val title: String? = "",
    val url: String? = "",
    val content: String? = url,
    val bitmap: Bitmap? = null,
    val subType: Int = 0,
)
