/*
 * When the sale timer finishes, this refreshes the activity's bottom list at once and then sends
 * message 20, with no delay.
 */
package com.elrevex.creator.view.pass

import com.elrevex.creator.widget.AmberSaleTimerView
import com.elrevex.resourcelib.platform.sendMessage

class TimeoutCallback(private val activity: PassDetailActivity) : AmberSaleTimerView.OnTimerFinishListener {
    override fun onTimerFinish() {
        PassDetailActivity.refreshBottomList(activity)
        sendMessage(20)
    }
}
