/*
 * Answers a WebView permission request from a result code: 0 grants the stored resources, and any
 * other value denies at once. The grant is posted to the activity's main looper and runs one
 * second later.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Handler
import android.util.Log
import android.webkit.PermissionRequest

class PermissionRequestLambda(
    private val activity: WebActivity,
    private val request: PermissionRequest,
    private val requestedResources: Array<String>,
) : (Int) -> Unit {
    override fun invoke(permissionAny: Int) {
        try {
            if (permissionAny == 0) { //同意权限
                Log.e("web_activity", "=====H5页面请求权限成功")
                val mainHandler: Handler = Handler(activity.mainLooper)
                val myRunnable = Runnable {
                    request.grant(
                        requestedResources
                    )
                }
                // The try block does not cover the delayed grant, because the grant runs later
                // from the handler.
                mainHandler.postDelayed(myRunnable, 1000)
            } else { //拒绝权限
                Log.e("web_activity", "=====H5页面请求权限失败")
                request.deny()
            }
        } catch (e: Exception) {
            Log.e("web_activity", "=====H5页面请求权限报错" + e.message)
            e.printStackTrace()
        }
    }
}
