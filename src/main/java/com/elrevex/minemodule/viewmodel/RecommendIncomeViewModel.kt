/*
 * Two LogicRouter calls feed four private LiveData fields, each exposed by a same-named getter
 * function. loadCalc sends an empty parameter map, while loadIncome sends the page number and
 * size. Each callback decodes the JSON text with Gson and sets the result with setValue, which
 * needs the main thread.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.RecommendIncomeEntity
import com.elrevex.minemodule.entity.RecommendPassCalcEntity
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The wallet's recommendation income: the recommender's figures and the income list, page by page.
 * A failed page posts its message and stops the refresh.
 */
class RecommendIncomeViewModel : ViewModel() {
    private val toastLiveData = MutableLiveData<String>()
    private val calcLiveData = MutableLiveData<RecommendPassCalcEntity>()
    private val stopRefreshLiveData = MutableLiveData<Boolean>()
    private val incomeLiveData = MutableLiveData<RecommendIncomeEntity>()

    fun toastLiveData(): MutableLiveData<String> = toastLiveData
    fun calcLiveData(): MutableLiveData<RecommendPassCalcEntity> = calcLiveData
    fun stopRefreshLiveData(): MutableLiveData<Boolean> = stopRefreshLiveData
    fun incomeLiveData(): MutableLiveData<RecommendIncomeEntity> = incomeLiveData

    fun loadCalc() {
        LogicRouter.asynExecute("推荐PASS-推荐数据-根据用户和频道、查询该频道推荐相关数据", HashMap<String, Any>()) {
            if (it.isSuccess()) {
                // Gson returns null for empty text, so a success without data posts nothing and
                // raises no toast.
                Gson().fromJson(it.data?.toString() ?: "", RecommendPassCalcEntity::class.java)?.let { calcLiveData.value = it }
            } else {
                toastLiveData.value = it.data.toString()
            }
        }
    }

    fun loadIncome(page: Int, pageSize: Int) {
        LogicRouter.asynExecute("账户-我的钱包-推荐收益列表", mapOf("pageNum" to page, "pageSize" to pageSize)) {
            // Decoding happens only on success; a failure yields null without touching Gson.
            val data = if (it.isSuccess()) Gson().fromJson(it.data?.toString() ?: "", RecommendIncomeEntity::class.java) else null
            if (data != null) {
                incomeLiveData.value = data
            } else {
                // A success with empty data raises no toast, since there is no message to show.
                if (!it.isSuccess()) toastLiveData.value = it.data.toString()
                // stopRefreshLiveData gets true in both the failure and the empty case; a decoded
                // page posts no stop signal, only the data.
                stopRefreshLiveData.value = true
            }
        }
    }
}
