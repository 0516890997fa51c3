/*
 * When the sale timer finishes, this waits one second on the main looper, then refreshes the
 * activity's bottom list and resets the header's timer view.
 */
package com.elrevex.creator.view.pass

import android.os.Handler
import android.os.Looper
import com.elrevex.creator.widget.AmberSaleTimerView

class DelayedTimeoutCallback(private val activity: PassDetailActivity) : AmberSaleTimerView.OnTimerFinishListener {
    override fun onTimerFinish() {
        Handler(Looper.getMainLooper()).postDelayed({
            DelayedTimeoutCallback.finishAfterDelay(activity)
        }, 1000L)
    }

    companion object {
        private fun finishAfterDelay(activity: PassDetailActivity) {
            PassDetailActivity.refreshBottomList(activity)
            // The reset runs after the list refresh, on the header timer view that just finished.
            PassDetailActivity.getHeaderInfoBinding(activity).timerView.reset()
        }
    }
}
