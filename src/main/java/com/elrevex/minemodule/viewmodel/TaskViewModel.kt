/*
 * Every load goes through call, which sends the user id and token to a LogicRouter route. On
 * success it hands the raw data text to a decoder lambda; for all five routes, a failure posts the
 * data text to toastMsg. The lambdas decode with JSONObject or Gson and set private LiveData read
 * through the get... functions, so the callbacks must arrive on the main thread.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.JFSignInfo
import com.elrevex.minemodule.entity.JFTaskInfo
import com.elrevex.minemodule.entity.SignTodayInfo
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * The task centre: the integral total, the sign-in week, today's task counts, signing in and the
 * promotion poster to share. Failures post their message to the toast.
 */
class TaskViewModel : ViewModel() {
    private val integralData = MutableLiveData<Int>()
    private val signInfoData = MutableLiveData<JFSignInfo>()
    private val taskInfoData = MutableLiveData<JFTaskInfo>()
    private val signTodayData = MutableLiveData<SignTodayInfo>()
    private val shareImgData = MutableLiveData<String>()
    private val toastMsg = MutableLiveData<String>()

    fun getIntegralData(): MutableLiveData<Int> = integralData
    fun getSignInfoData(): MutableLiveData<JFSignInfo> = signInfoData
    fun getTaskInfoData(): MutableLiveData<JFTaskInfo> = taskInfoData
    fun getSignTodayData(): MutableLiveData<SignTodayInfo> = signTodayData
    fun getShareImgData(): MutableLiveData<String> = shareImgData
    fun getToastMsg(): MutableLiveData<String> = toastMsg

    /**
     * onData gets "" when data is null, so every decoder has to cope with empty text.
     */
    private fun call(name: String, userId: String, token: String, onData: (String) -> Unit) {
        LogicRouter.asynExecute(name, mapOf("access_userid" to userId, "access_token" to token)) {
            if (it.isSuccess()) onData(it.data?.toString() ?: "") else toastMsg.value = it.data.toString()
        }
    }

    /**
     * Bad or empty JSON falls back to an empty JSONObject, and a missing integral key falls back
     * to 0, so a success always posts a number; "" posts 0, and {"integral":35} posts 35.
     */
    fun loadIntegral(userId: String, token: String) =
        call("积分-获取积分余额", userId, token) { data -> integralData.value = runCatching { JSONObject(data) }.getOrDefault(JSONObject()).optInt("integral", 0) }

    /**
     * Here and in the two methods below, empty text makes Gson return null, so nothing is posted.
     */
    fun loadSignInfo(userId: String, token: String) =
        call("积分-签到-获取签到信息", userId, token) { data -> Gson().fromJson(data, JFSignInfo::class.java)?.let { signInfoData.value = it } }

    fun loadTaskInfo(userId: String, token: String) =
        call("积分-任务-积分任务统计", userId, token) { data -> Gson().fromJson(data, JFTaskInfo::class.java)?.let { taskInfoData.value = it } }

    /**
     * Signing in takes the same path as the reads; its result goes to signTodayData, apart from
     * the week in signInfoData.
     */
    fun signToday(userId: String, token: String) =
        call("积分-签到-每日签到", userId, token) { data -> Gson().fromJson(data, SignTodayInfo::class.java)?.let { signTodayData.value = it } }

    /**
     * The raw data text is posted as is, without decoding; an empty success posts nothing.
     */
    fun requestShareImg(userId: String, token: String) =
        call("分享-生成推广海报", userId, token) { if (it.isNotEmpty()) shareImgData.value = it }
}
