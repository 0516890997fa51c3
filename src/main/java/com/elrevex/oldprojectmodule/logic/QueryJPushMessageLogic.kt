/*
 * Reads every stored push message from the local database through its DAO and reports the list
 * through markResult, running the query off the caller's thread.
 */
package com.elrevex.oldprojectmodule.logic

import com.elrevex.oldprojectmodule.room.JPushMessageDataBase
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Logic("消息通知-查询本地数据库-查询广播推送消息")
class QueryJPushMessageLogic : BaseAsynLogic() {

    override fun run() {
        // run returns at once; the list is marked later from an IO thread, and GlobalScope ties
        // this work to no caller lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            //查询本地数据库中的推送消息
            val jPushMessages = JPushMessageDataBase
                .getDatabase(BaseApplication.instance)
                .jPushDao()
                .getAll()

            //返回数据
            markResult(4, jPushMessages)
        }

    }

}
