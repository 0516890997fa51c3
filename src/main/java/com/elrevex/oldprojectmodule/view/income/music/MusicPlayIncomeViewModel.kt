/*
 * Loads the single-track play income summary and its paged detail list through named LogicRouter
 * operations, and hands results to observers through two LiveData pairs, one for data and one for
 * error text. Each request sends the logged-in user's access token and id. The callback posts
 * either the parsed value or a message, using postValue so it can publish from any thread. The two
 * requests share no state and can be called in any order.
 */
package com.elrevex.oldprojectmodule.view.income.music

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.elrevex.oldprojectmodule.entity.SingleMusicIncomeEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

class MusicPlayIncomeViewModel : ViewModel() {

    /**
     * Holds the usable balance, the accumulated total and the music count, in that order, as read
     * from the account response.
     */
    private var incomeAccountObs = MutableLiveData<Triple<String, String, Int>>()
    private var incomeAccountErrObs = MutableLiveData<String>()

    private var incomeListObs = MutableLiveData<SingleMusicIncomeEntity>()
    private var incomeListErrObs = MutableLiveData<String>()

    fun getUserAccount() {
        val accessToken = getUserLoginInfo()?.tokens?.access_token
        val userId = getUserLoginInfo()?.id

        LogicRouter.asynExecute(
            "我的 - 订阅+作品数+pass卡+金币",
            mapOf(
                Pair("access_token", accessToken),
                Pair("access_userid", userId),
            ),
        ) { logicTransferData ->
            if (logicTransferData.isSuccess()) {
                try {
                    val jsonObject = JSONObject(logicTransferData.data.toString())
                    // Missing keys fall back to the defaults, so a response without these fields
                    // still posts ("0", "0", 0) rather than failing.
                    val incomeAccount = jsonObject.optString("singlePlayUsable", "0")
                    val totalAccount = jsonObject.optString("singlePlayAccumulate", "0")
                    val musicCounts = jsonObject.optInt("boxMusicCount", 0)
                    incomeAccountObs.postValue(
                        Triple(
                            incomeAccount,
                            totalAccount,
                            musicCounts
                        )
                    )
                } catch (e: Exception) {
                    // Only a JSON parse failure lands here, and it posts a fixed message instead
                    // of the raw data.
                    incomeAccountErrObs.postValue("获取账户数据失败！")
                }
            } else {
                // On a failed call, the router's data, turned to text, becomes the error shown.
                incomeAccountErrObs.postValue(logicTransferData.data.toString())
            }

        }
    }

    /**
     * pageNum and pageSize are sent as strings. Each call posts one page and replaces the previous
     * value, so appending pages is left to the observer.
     */
    fun getIncomeList(pageNum: Int, pageSize: Int) {

        val accessToken = getUserLoginInfo()?.tokens?.access_token
        val userId = getUserLoginInfo()?.id

        //收益账户-单曲播放收益-明细列表
        LogicRouter.asynExecute(
            "收益账户-单曲播放收益-明细列表",
            mapOf(
                Pair("access_token", accessToken),
                Pair("access_userid", userId),
                Pair("pageNum", pageNum.toString()),
                Pair("pageSize", pageSize.toString())
            ),
        ) { logicTransferData ->
            if (logicTransferData.isSuccess()) {
                try {
                    val type =
                        object : com.google.gson.reflect.TypeToken<SingleMusicIncomeEntity>() {}.type
                    val data =
                        Gson().fromJson<SingleMusicIncomeEntity>(logicTransferData.data?.toString() ?: "", type)
                    incomeListObs.postValue(data)
                } catch (e: Exception) {
                    incomeListErrObs.postValue("获取账户数据失败！")
                }
            } else {
                incomeListErrObs.postValue(logicTransferData.data.toString())
            }
        }
    }

    /**
     * These getters return the mutable LiveData itself, so callers can also post to it.
     */
    fun incomeAccountObs(): MutableLiveData<Triple<String, String, Int>> = incomeAccountObs

    fun incomeAccountErrObs(): MutableLiveData<String> = incomeAccountErrObs

    fun incomeListObs(): MutableLiveData<SingleMusicIncomeEntity> = incomeListObs
    fun incomeListErrObs(): MutableLiveData<String> = incomeListErrObs
}
