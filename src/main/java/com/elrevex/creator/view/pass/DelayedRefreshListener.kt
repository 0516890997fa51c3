/*
 * When the sale timer view finishes, waits 1000 ms on the main looper, then refreshes the
 * activity's pass data and sends message 20.
 */
package com.elrevex.creator.view.pass

import android.os.Handler
import android.os.Looper
import com.elrevex.creator.widget.AmberSaleTimerView
import com.elrevex.resourcelib.platform.sendMessage

/**
 * 延迟刷新回调
 */
internal class DelayedRefreshListener(
    private val activity: PassDetailOldActivity
) : AmberSaleTimerView.OnTimerFinishListener {
    override fun onTimerFinish() {
        Handler(Looper.getMainLooper()).postDelayed({
            activity.refreshPassData()
            sendMessage(20)
        }, 1000)
    }
}
