/*
 * Two LogicRouter calls, each with the user id and token, decode their JSON with Gson and set
 * private LiveData read through same-named getters. Failures bypass LiveData and show a toast
 * through the application context.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.MyTeamInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication

/** The user's team: its summary and its members (each with the members they brought). */
class TeamInfoViewModel : ViewModel() {
    private val teamInfoData = MutableLiveData<MyTeamInfo>()
    private val membersData = MutableLiveData<List<MyTeamInfo>>()

    fun teamInfoData(): MutableLiveData<MyTeamInfo> = teamInfoData
    fun membersData(): MutableLiveData<List<MyTeamInfo>> = membersData

    fun fetchTeamInfo(userId: String, accessToken: String) {
        LogicRouter.asynExecute("我的-获取团队信息", mapOf("access_userid" to userId, "access_token" to accessToken)) {
            if (it.isSuccess()) {
                // Empty data makes Gson return null, so teamInfoData keeps its old value.
                Gson().fromJson(it.data?.toString() ?: "", MyTeamInfo::class.java)?.let { teamInfoData.value = it }
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    fun fetchTeamMembers(userId: String, accessToken: String, memberOf: String) {
        // memberOf is sent as user_uuid, separate from the caller's own access_userid.
        LogicRouter.asynExecute("我的-获取团队列表", mapOf("access_userid" to userId, "access_token" to accessToken, "user_uuid" to memberOf)) {
            if (it.isSuccess()) {
                // A TypeToken keeps the List's element type at runtime, so Gson builds MyTeamInfo
                // items instead of generic maps.
                val type = object : TypeToken<List<MyTeamInfo>>() {}.type
                // Empty data posts an empty list rather than nothing, so observers still get a
                // value.
                membersData.value = Gson().fromJson<List<MyTeamInfo>>(it.data?.toString() ?: "", type) ?: emptyList()
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }
}
