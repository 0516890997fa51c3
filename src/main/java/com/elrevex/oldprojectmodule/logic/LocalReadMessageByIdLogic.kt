/*
 * Marks one locally stored push message as read. run launches an IO coroutine that opens the
 * database from the application instance and updates the message whose id comes from params. It
 * then marks result 4 with an empty string.
 */
package com.elrevex.oldprojectmodule.logic

import com.elrevex.oldprojectmodule.room.JPushMessageDataBase
import com.valmelio.logicroutermodule.RecyclableAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Logic("消息通知-查询本地数据库-根据消息ID更改是否已读状态")
class LocalReadMessageByIdLogic : RecyclableAsynLogic() {
    private var params: Map<Any, Any>? = null

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun run() {
        GlobalScope.launch(Dispatchers.IO) {
            // A missing id becomes "", and that empty id is still passed to the update.
            val msgId = params?.get("id")?.toString() ?: ""
            val jPushDao = JPushMessageDataBase.getDatabase(
                BaseApplication.getInstance()
            )
                .jPushDao()
            // 2 marks the message as read
            jPushDao.changeMessageReadStatus(msgId, 2)
            markResult(4, "")
        }
    }

    override fun clearBeforeReuse() {
        // Clears params so that a reused instance does not keep the previous message id.
        params = null
    }
}
