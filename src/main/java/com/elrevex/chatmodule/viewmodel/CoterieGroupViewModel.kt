/*
 * Fetches the special group list through LogicRouter, using the logged-in user's token and id, and
 * publishes the outcome. A successful reply is parsed into CoterieGroupEntity and its
 * specialGroupList goes to groupListObs. A router failure posts a fixed message to getGroupErrObs.
 */
package com.elrevex.chatmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.chatmodule.entity.CoterieGroupEntity
import com.elrevex.chatmodule.entity.ItemCoterieSpecial
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter

class CoterieGroupViewModel : ViewModel() {
    val groupListObs: MutableLiveData<ArrayList<ItemCoterieSpecial>> = MutableLiveData()
    val getGroupErrObs: MutableLiveData<String> = MutableLiveData()

    /**
     * 获取fengqun群组
     */
    fun getGroupList() {
        LogicRouter.asynExecute(
            "im-工作台群发-获取所有群发的群",
            mapOf("access_token" to getUserLoginInfo()?.tokens?.access_token,"access_userid" to getUserLoginInfo()?.id)
        ) {
            if (it.isSuccess()) {
                try {
                    val type = object : TypeToken<CoterieGroupEntity>() {}.type
                    val model = Gson().fromJson<CoterieGroupEntity>(it.data?.toString() ?: "", type)
                    groupListObs.postValue(model.specialGroupList)
                } catch (e: Exception) {
                    // Any parse failure is reported as an empty list rather than as an error, so
                    // observers cannot tell a bad reply from a reply with no groups.
                    groupListObs.postValue(ArrayList())
                }
            } else {
                getGroupErrObs.postValue("获取群组列表失败！")
            }
        }

    }
}
