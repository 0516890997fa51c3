package com.elrevex.ambermodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.ambermodule.entity.RecommendSignatureInfo
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The recommended search words of the amber search page, one page at a time. A failed call posts
 * its message to errorMessage.
 */
class AmberSearchViewModel : ViewModel() {

    val recommendTagList = MutableLiveData<List<String>>()
    val totalPages = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    fun requestRecommendTags(userId: String, token: String, pageNum: String, pageSize: String) {
        LogicRouter.asynExecute("首页TAB-琥珀-搜索推荐标签", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "pageNum" to pageNum,
            "pageSize" to pageSize
        )) {
            if (it.isSuccess()) {
                val info = Gson().fromJson(it.data?.toString() ?: "{}", RecommendSignatureInfo::class.java) ?: RecommendSignatureInfo()
                totalPages.value = info.totalPages ?: 0
                recommendTagList.value = info.content?.map { content -> content.name ?: "" } ?: emptyList()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }
}
