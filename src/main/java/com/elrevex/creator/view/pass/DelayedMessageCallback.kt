/*
 * When the sale timer finishes, this waits one second on the main looper, then refreshes the
 * activity's bottom list and sends message 20.
 */
package com.elrevex.creator.view.pass

import android.os.Handler
import android.os.Looper
import com.elrevex.creator.widget.AmberSaleTimerView
import com.elrevex.resourcelib.platform.sendMessage

class DelayedMessageCallback(private val activity: PassDetailActivity) : AmberSaleTimerView.OnTimerFinishListener {
    override fun onTimerFinish() {
        // A new main-looper Handler is made for each finish, and the posted block holds the
        // activity until it runs.
        Handler(Looper.getMainLooper()).postDelayed({
            DelayedMessageCallback.sendMessageAfterDelay(activity)
        }, 1000L)
    }

    companion object {
        private fun sendMessageAfterDelay(activity: PassDetailActivity) {
            PassDetailActivity.refreshBottomList(activity)
            sendMessage(20)
        }
    }
}
