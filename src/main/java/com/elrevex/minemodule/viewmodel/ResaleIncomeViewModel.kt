/*
 * Account info and the income list come through two LogicRouter calls, decoded with Gson and set
 * on private LiveData behind getters. Failures are shown as a toast through the application
 * context, so they appear without any observer. The income list reuses RecommendIncomeEntity, the
 * same type as the recommendation income list.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.RecommendIncomeEntity
import com.elrevex.minemodule.entity.ResaleAccountInfoEntity
import com.google.gson.Gson
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication

/**
 * The wallet's resale income: the operating account's balance and the income list, page by page.
 * A failed page shows its message and posts loadError.
 */
class ResaleIncomeViewModel : ViewModel() {
    private val accountInfo = MutableLiveData<ResaleAccountInfoEntity>()
    private val loadError = MutableLiveData<String>()
    private val incomeData = MutableLiveData<RecommendIncomeEntity>()

    fun accountInfo(): MutableLiveData<ResaleAccountInfoEntity> = accountInfo
    fun loadError(): MutableLiveData<String> = loadError
    fun incomeData(): MutableLiveData<RecommendIncomeEntity> = incomeData

    fun loadAccountInfo(userId: String) {
        LogicRouter.asynExecute("账户-推广账户-获取账户余额", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                // Empty data makes Gson return null, so accountInfo is left as it was.
                Gson().fromJson(it.data?.toString() ?: "", ResaleAccountInfoEntity::class.java)?.let { accountInfo.value = it }
            } else {
                // Only a toast; no LiveData is set on this failure.
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    fun loadIncomeList(page: Int, pageSize: Int) {
        LogicRouter.asynExecute("账户-我的钱包-转售收益列表", mapOf("pageNum" to page, "pageSize" to pageSize)) {
            val data = if (it.isSuccess()) Gson().fromJson(it.data?.toString() ?: "", RecommendIncomeEntity::class.java) else null
            if (data != null) {
                incomeData.value = data
            } else {
                if (!it.isSuccess()) ToastUtils.showToast(BaseApplication.instance, it.data.toString())
                // loadError is posted on a failure (after its toast) and on a success with empty
                // data (as an empty string, with no toast), so the page can end its loading in
                // both cases.
                loadError.value = it.data?.toString() ?: ""
            }
        }
    }
}
