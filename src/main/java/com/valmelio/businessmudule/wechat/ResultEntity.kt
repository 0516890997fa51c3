/*
 * Bundles an activity result with its Activity so WBChat can forward it.
 */
package com.valmelio.businessmudule.wechat

import android.app.Activity
import android.content.Intent

data class ResultEntity(val requestCode: Int, val resultCode: Int, val data: Intent?, val context: Activity)
