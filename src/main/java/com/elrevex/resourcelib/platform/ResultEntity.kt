/*
 * Bundles an Activity result with its Activity so it can be forwarded over EventBus.
 */
package com.elrevex.resourcelib.platform

import android.app.Activity
import android.content.Intent

data class ResultEntity(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
    val context: Activity
)
