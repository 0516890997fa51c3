/*
 * When the sale timer view finishes, refreshes the activity's pass data and sends message 20 right
 * away, with no delay.
 */
package com.elrevex.creator.view.pass

import com.elrevex.creator.widget.AmberSaleTimerView
import com.elrevex.resourcelib.platform.sendMessage

/**
 * 倒计时结束回调
 * @param activity 宿主 Activity
 */
internal class TimerFinishListener(
    private val activity: PassDetailOldActivity
) : AmberSaleTimerView.OnTimerFinishListener {
    override fun onTimerFinish() {
        activity.refreshPassData()
        sendMessage(20)
    }
}
