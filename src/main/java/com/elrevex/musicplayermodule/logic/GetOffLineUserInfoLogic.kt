/*
 * Builds an OffLineUserInfoEntity for queryUserID from the offline download database on an IO
 * coroutine. It counts the user's stored albums, reads the user row, and reports the avatar, the
 * name and that count through markResult. setParams has to come first, and run returns before the
 * queries finish.
 */
package com.elrevex.musicplayermodule.logic

import com.elrevex.oldprojectmodule.entity.OffLineUserInfoEntity
import com.elrevex.oldprojectmodule.room.download.MusicOfflineDownLoadDataBase
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Logic("离线版本-获取当前用户信息(包含PASS下载数量)")
class GetOffLineUserInfoLogic : BaseAsynLogic() {

    private var queryUserID = ""

    override fun setParams(params: MutableMap<Any, Any>) {

        queryUserID = params["queryUserID"]?.toString() ?: ""

    }

    override fun run() {

        GlobalScope.launch(Dispatchers.IO) {

            // The count query runs before the null check, so it is made even when no user row
            // exists.
            val musicCount = MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.getInstance()).specialDao().getSpecialCountByUserID(queryUserID)

            val userInfo = MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.getInstance()).userDao().getUserInfo(queryUserID)

            // When there is no user row, code 5 is reported with a fixed message string instead of
            // an entity.
            if (userInfo == null){
                markResult(5, "数据异常")
                return@launch
            }

            // A null avatar or userName becomes "", while the album count is passed through
            // unchanged.
            val mUserInfoEntity = OffLineUserInfoEntity(userInfo.avatar ?: "", userInfo.userName ?: "", musicCount)

            markResult(4, mUserInfoEntity)

        }

    }
}
