/*
 * Requests one page of sales records through LogicRouter.asynExecute, sending the logged-in user's
 * id and token with the paging arguments. The outcome goes out on one of two LiveData: the parsed
 * page on success, or a message string on failure. postValue is used, so the callback may run off
 * the main thread. The activity observes both streams and calls getBuyHistoryList for every
 * refresh and load-more.
 */
package com.elrevex.oldprojectmodule.view.buyhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.TotalIncomeBuyHistoryEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import java.lang.reflect.Type

class BuyHistoryViewModel : ViewModel() {

    private val buyHistoryListObs = MutableLiveData<TotalIncomeBuyHistoryEntity>()
    private val buyHistoryErrorObs = MutableLiveData<String>()

    fun getBuyHistoryList(
        pageNum: Int,
        pageSize: Int,
        specialId: String,
        type: String
    ) {
        // The id and token are null when getUserLoginInfo returns null. The page numbers are sent
        // as strings.
        LogicRouter.asynExecute(
            "项目详情-PASS总收益-购买记录",
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "pageNum" to "$pageNum",
                "pageSize" to "$pageSize",
                "specialId" to specialId,
                "type" to type
            )
        ) {
            if (it.isSuccess()) {
                try {
                    // The response's data is turned into its string form and parsed by Gson into
                    // the page entity.
                    val type: Type = object : TypeToken<TotalIncomeBuyHistoryEntity>() {}.type
                    val entity: TotalIncomeBuyHistoryEntity? =
                        Gson().fromJson("${it.data}", type)
                    buyHistoryListObs.postValue(entity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A parse failure becomes a fixed message, so the activity treats it like any
                    // other error and rolls back a load-more.
                    buyHistoryErrorObs.postValue("数据异常")
                }
            } else {
                // On a failed call, the string form of the router's data is shown to the user as
                // the toast text.
                buyHistoryErrorObs.postValue("${it.data}")
            }
        }
    }

    fun buyHistoryListObs(): MutableLiveData<TotalIncomeBuyHistoryEntity> {
        return buyHistoryListObs
    }

    fun buyHistoryErrorObs(): MutableLiveData<String> {
        return buyHistoryErrorObs
    }

}
