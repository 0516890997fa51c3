/*
 * Loads one page of the user's followed list and removes a follow through asynchronous LogicRouter
 * calls, then posts each outcome to a LiveData that the UI reads through the three getter methods.
 * postValue is used so the router callback may run off the main thread.
 */
package com.elrevex.chatmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.chatmodule.entity.MyFocusOnEntity
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

class SubFocusOnListViewModel: ViewModel() {
    private var focusOnListObs = MutableLiveData<MyFocusOnEntity>()
    private var focusOnListErrObs = MutableLiveData<String>()
    private var unFocusOnObs = MutableLiveData<Triple<Boolean, String, Int>>()

    /**
     * Sends page number, page size and sort type as a JSON string, with type fixed at 0. On
     * success the response data is parsed into MyFocusOnEntity and posted to focusOnListObs. A
     * parse exception or a failed call posts a message to focusOnListErrObs instead.
     */
    fun queryFocusOnList(pageNum: Int, pageSize: Int, sortType: Int) {
        val params = JSONObject().apply {
            put("pageNum", pageNum)
            put("pageSize", pageSize)
            put("type", 0)
            put("sortType", sortType)
        }
        LogicRouter.asynExecute("动态-我的关注", params.toString()) {
            if (it.isSuccess()) {
                try {
                    val type = object : TypeToken<MyFocusOnEntity>() {}.type
                    // Null data becomes an empty string, for which Gson returns null rather than
                    // throwing, so a null entity can be posted.
                    val entity = Gson().fromJson<MyFocusOnEntity>(it.data?.toString()?:"", type)
                    focusOnListObs.postValue(entity)
                } catch (ex: Exception) {
                    focusOnListErrObs.postValue("数据异常！")
                }
            } else {
                focusOnListErrObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * The Triple holds the success flag, an error text (empty on success) and the position passed
     * in, so the observer can update that row. A failure without data falls back to a default
     * message.
     */
    fun unFocusOnUser(userID: String, pos: Int) {
        LogicRouter.asynExecute("艺术家 - 移除关注个人主页", mapOf("userId" to userID)) {
            if (it.isSuccess()) {
                unFocusOnObs.postValue(Triple(true, "", pos))
            } else {
                unFocusOnObs.postValue(Triple(false, it.data?.toString()?:"取消关注失败！", pos))
            }
        }
    }

    fun focusOnListObs(): MutableLiveData<MyFocusOnEntity> = focusOnListObs

    fun focusOnListErrObs(): MutableLiveData<String> = focusOnListErrObs

    fun unFocusOnObs(): MutableLiveData<Triple<Boolean, String, Int>> = unFocusOnObs
}
