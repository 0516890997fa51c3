/*
 * Holds three independent requests. Each posts a parsed entity, or a flag, on success and puts the
 * reply's data text on the shared toast on failure. The work and sale reads send no user token.
 * The setting call sends the caller's id and token together with the quantity and price.
 */
package com.elrevex.creator.viewmodel.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.MyWorkListEntity
import com.elrevex.creator.entity.UserEarnInfoViewEntity
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * Viewing rights of a sealed work: the work (「封藏-管理视频-获取视频基础信息」), its sale once set
 * (「观影权-管理详情 」), and setting how many viewing coupons it sells at what price (「封藏-管理-设置观影权」).
 */
class FilmCouponViewModel : ViewModel() {
    private val toast = MutableLiveData<String>()
    /**
     * Only ever set to true, after the viewing rights were saved.
     */
    private val submitted = MutableLiveData<Boolean>()
    private val work = MutableLiveData<MyWorkListEntity>()
    private val earn = MutableLiveData<UserEarnInfoViewEntity>()

    fun getToastMessage(): LiveData<String> = toast
    fun getSubmitResult(): LiveData<Boolean> = submitted
    fun getWorkInfo(): LiveData<MyWorkListEntity> = work
    fun getEarnInfo(): LiveData<UserEarnInfoViewEntity> = earn

    fun loadWorkInfo(id: String) {
        // Sends only the work id, with no user credentials.
        LogicRouter.asynExecute("封藏-管理视频-获取视频基础信息", mapOf("id" to id)) {
            if (it.isSuccess()) {
                // Posts only when Gson returns an object; otherwise work keeps its previous value.
                Gson().fromJson(it.data?.toString() ?: "", MyWorkListEntity::class.java)?.let { w -> work.postValue(w) }
            } else {
                toast.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun loadEarnInfo(specialId: String, userId: String) {
        // The route name is passed exactly as written, trailing space included.
        LogicRouter.asynExecute("观影权-管理详情 ", mapOf("specialId" to specialId, "userId" to userId)) {
            if (it.isSuccess()) {
                // Posts only when Gson returns an object; otherwise earn keeps its previous value.
                Gson().fromJson(it.data?.toString() ?: "", UserEarnInfoViewEntity::class.java)?.let { e -> earn.postValue(e) }
            } else {
                toast.postValue(it.data?.toString() ?: "")
            }
        }
    }

    /**
     * Quantity and price are sent as the strings given; nothing here checks or converts them.
     */
    fun submitCoupon(userId: String, token: String, sourceId: String, quantity: String, price: String) {
        LogicRouter.asynExecute("封藏-管理-设置观影权", mapOf("access_userid" to userId, "access_token" to token,
            "sourceId" to sourceId, "quantity" to quantity, "price" to price)) {
            // A success posts only true; nothing is reloaded afterwards, so loadEarnInfo must be
            // called again to see the new sale.
            if (it.isSuccess()) submitted.postValue(true) else toast.postValue(it.data?.toString() ?: "")
        }
    }
}
