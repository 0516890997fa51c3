package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.MineEntrustRecordEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication

/**
 * The user's entrustments, by status and page (a page after the given creation time), and paying
 * for one. Failures show their message.
 */
class AuctionViewModel : ViewModel() {
    private val entrustRecords = MutableLiveData<List<MineEntrustRecordEntity>>()

    fun getEntrustRecords(): MutableLiveData<List<MineEntrustRecordEntity>> = entrustRecords

    fun requestEntrustRecords(userId: String, accessToken: String, status: String, timestamp: String) {
        LogicRouter.asynExecute("我的-我的委托记录信息", mapOf("access_userid" to userId, "access_token" to accessToken,
            "status" to status, "timestamp" to timestamp)) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<MineEntrustRecordEntity>>() {}.type
                entrustRecords.value = Gson().fromJson<List<MineEntrustRecordEntity>>(it.data?.toString() ?: "", type) ?: emptyList()
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
                entrustRecords.value = emptyList()
            }
        }
    }

    fun payEntrust(userId: String, accessToken: String, amberId: String) {
        LogicRouter.asynExecute("艺术家-琥珀委托信息", mapOf("access_userid" to userId, "access_token" to accessToken, "amber_id" to amberId)) {
            ToastUtils.showToast(BaseApplication.instance, if (it.isSuccess()) "支付成功" else it.data.toString())
        }
    }
}
