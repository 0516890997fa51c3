/*
 * Deletes one locally stored push message, identified by the value under the msgID key. The
 * database work runs on the IO dispatcher, and code 4 with Unit is marked as soon as the delete
 * call returns.
 */
package com.elrevex.oldprojectmodule.logic

import com.elrevex.oldprojectmodule.room.JPushMessageDataBase
import com.valmelio.logicroutermodule.RecyclableAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Logic("消息通知-查询本地数据库-删除指定广播推送消息")
class DelJPushMessageLogic : RecyclableAsynLogic() {
    private var params: Map<Any, Any>? = null

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun run() {
        GlobalScope.launch(Dispatchers.IO) {
            val dao = JPushMessageDataBase.getDatabase(BaseApplication.instance).jPushDao()
            dao.deleteMessage((params?.get("msgID")?:"").toString())
            markResult(4,Unit)
        }
    }

    override fun clearBeforeReuse() {
        // Resetting here keeps a recycled instance from deleting with the previous message id.
        params = null
    }
}
