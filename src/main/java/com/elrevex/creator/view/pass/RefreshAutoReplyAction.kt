/*
 * Refreshes the activity's pass data, then posts a JSInterfaceEvent tagged refresh_im_auto_reply
 * on the default EventBus for its subscribers.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.entity.JSInterfaceEvent
import org.greenrobot.eventbus.EventBus

/**
 * 刷新数据并通知刷新自动回复
 * @param activity 宿主 Activity
 */
internal class RefreshAutoReplyAction(
    private val activity: PassDetailOldActivity
) : () -> Unit {
    override fun invoke() {
        activity.refreshPassData()
        EventBus.getDefault().post(JSInterfaceEvent("refresh_im_auto_reply"))
    }
}
