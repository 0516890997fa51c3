/*
 * Each method makes one LogicRouter call by route name with a parameter map. In the callback, the
 * JSON text of the result is decoded with Gson into an entity and set on a LiveData the page
 * observes. Nothing is kept between calls, so the page passes specialId to the detail read and to
 * every page of the list. Setting a LiveData value needs the main thread, so these callbacks must
 * arrive there.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.ItemRecommendPassEntity
import com.elrevex.minemodule.entity.PassRecommendDataEntity
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * One recommended channel's figures and the purchases made through the recommendation, page by
 * page; giving the recommendation up. A failed page posts errorMessage, other failures toastMessage.
 */
class RecommendDetailDataViewModel : ViewModel() {
    val toastMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val specialDetail = MutableLiveData<ItemRecommendPassEntity>()
    val recommendList = MutableLiveData<PassRecommendDataEntity>()
    val cancelSuccess = MutableLiveData<Boolean>()

    fun loadDetail(specialId: String) {
        LogicRouter.asynExecute("推荐PASS-推荐数据-根据用户和频道、查询该频道推荐相关数据", mapOf("specialId" to specialId)) {
            if (it.isSuccess()) {
                // Gson returns null for an empty string, so a success without data posts nothing
                // to specialDetail.
                Gson().fromJson(it.data?.toString() ?: "", ItemRecommendPassEntity::class.java)?.let { specialDetail.value = it }
            } else {
                toastMessage.value = it.data.toString()
            }
        }
    }

    fun loadList(pageNum: Int, pageSize: Int, specialId: String) {
        LogicRouter.asynExecute("推荐PASS-PASS-推荐购买记录", mapOf("pageNum" to pageNum, "pageSize" to pageSize, "specialId" to specialId)) {
            // A success is decoded only here. A failure skips decoding and yields null directly.
            val page = if (it.isSuccess()) Gson().fromJson(it.data?.toString() ?: "", PassRecommendDataEntity::class.java) else null
            // A failure and a success whose data is empty both go to errorMessage, the latter with
            // an empty string, so the list gets a signal to end its loading either way.
            if (page != null) recommendList.value = page else errorMessage.value = it.data?.toString() ?: ""
        }
    }

    fun cancelRecommend(extId: String) {
        LogicRouter.asynExecute("我的-pass发行-取消成为推荐官", mapOf("extId" to extId)) {
            // Only true is ever posted; a failure leaves cancelSuccess untouched and goes to
            // toastMessage instead.
            if (it.isSuccess()) cancelSuccess.value = true else toastMessage.value = it.data.toString()
        }
    }
}
