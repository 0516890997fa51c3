package com.elrevex.minemodule.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemRecommendAllPassEntity
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The passes on sale that a user may recommend, page by page in the chosen order, and becoming the
 * recommender of one of them (with a message). Failures post their message.
 */
class RecommendAllPassViewModel(application: Application) : AndroidViewModel(application) {
    val toastMessage = MutableLiveData<String>()
    val passList = MutableLiveData<ItemRecommendAllPassEntity>()
    /** Whether recommending succeeded, with the message to show. */
    val recommendResult = MutableLiveData<Pair<Boolean, String>>()

    fun requestList(pageNum: Int, pageSize: Int, sortType: String) {
        LogicRouter.asynExecute("推荐PASS-市场-市场所有在售的频道", mapOf("pageNum" to pageNum, "pageSize" to pageSize, "sortType" to sortType)) {
            if (it.isSuccess()) {
                passList.value = Gson().fromJson(it.data?.toString() ?: "{}", ItemRecommendAllPassEntity::class.java)
                    ?: ItemRecommendAllPassEntity()
            } else {
                toastMessage.value = it.data.toString()
            }
        }
    }

    fun recommendPass(specialName: String, specialId: String, content: String, position: Int) {
        LogicRouter.asynExecute("推荐PASS-成为推荐官-填写推荐寄语并立即推荐", mapOf("specialId" to specialId, "content" to content)) {
            recommendResult.value = if (it.isSuccess()) {
                Pair(true, getApplication<Application>().getString(R.string.mine_recommend_pass_success, specialName))
            } else {
                Pair(false, it.data.toString())
            }
        }
    }
}
