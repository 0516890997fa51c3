package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.RecommendPassEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The passes the user recommends and the passes recommended to recommend; a failed call posts its
 * message to errorMessage.
 */
class RecommendPassViewModel : ViewModel() {

    val recommendPass = MutableLiveData<RecommendPassEntity>()
    val errorMessage = MutableLiveData<String>()

    fun loadRecommendPass() {
        LogicRouter.asynExecute("我的-获取用户推荐专辑的列表", mapOf(
            "access_userid" to UserUtils.getLoginInfo()?.id,
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token
        )) {
            if (it.isSuccess()) {
                Gson().fromJson<RecommendPassEntity>(it.data?.toString() ?: "{}", RecommendPassEntity::class.java)?.let { recommendPass.value = it }
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }
}
