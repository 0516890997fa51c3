/*
 * Every request identifies the user only by the uuid, with the special and card ids added for a
 * transfer. Every callback assigns LiveData.value, which LiveData accepts only on the main thread.
 * The balance and list parses are wrapped in runCatching, so a reply that cannot be read is
 * handled as empty instead of throwing.
 */
package com.elrevex.creator.viewmodel.coupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.SubscribeEntity
import com.elrevex.creator.entity.UnLockAmberListEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The unlock page: the user's subscription account (「订阅账户-查询订阅账户余额」: usable and accumulated), the
 * ambers the user's coupons unlock (「解锁-琥珀列表」) and handing a coupon's viewing right on
 * (「解锁-用户转让观影权」), after which [refreshEvent] asks the page to share it.
 */
class UnLockViewModel : ViewModel() {
    /**
     * The usable balance first, then the accumulated one, both as text.
     */
    val priceData = MutableLiveData<Pair<String, String>>()
    val amberListData = MutableLiveData<List<UnLockAmberListEntity>>()
    val toastMessage = MutableLiveData<String>()
    /**
     * Carries no data; each Unit signals a finished transfer.
     */
    val refreshEvent = MutableLiveData<Unit>()

    fun loadPrice(userId: String) {
        LogicRouter.asynExecute("订阅账户-查询订阅账户余额", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                // Example: a reply with viewing_usable null and viewing_usable_accumulate "12"
                // posts ("0", "12"). An unparsable reply posts nothing.
                runCatching { Gson().fromJson(it.data?.toString() ?: "", SubscribeEntity::class.java) }.getOrNull()
                    ?.let { e -> priceData.value = Pair(e.viewing_usable ?: "0", e.viewing_usable_accumulate ?: "0") }
            } else {
                toastMessage.value = it.data?.toString() ?: ""
            }
        }
    }

    fun loadAmberList(userId: String) {
        LogicRouter.asynExecute("解锁-琥珀列表", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<UnLockAmberListEntity>>() {}.type
                // Both a null parse and a parse error become an empty list, so a success always
                // replaces the list.
                amberListData.value = runCatching { Gson().fromJson<List<UnLockAmberListEntity>>(it.data?.toString() ?: "", type) }.getOrNull() ?: emptyList()
            } else {
                toastMessage.value = it.data?.toString() ?: ""
                // The list is cleared on failure too, so observers see an empty list after the
                // toast instead of the earlier one.
                amberListData.value = emptyList()
            }
        }
    }

    fun unlock(specialId: String, cardId: String, userId: String) {
        LogicRouter.asynExecute("解锁-用户转让观影权", mapOf("specialId" to specialId, "cardId" to cardId, "user_uuid" to userId)) {
            // Nothing here reloads the balance or the amber list; loadPrice and loadAmberList have
            // to be called again.
            if (it.isSuccess()) refreshEvent.value = Unit else toastMessage.value = it.data?.toString() ?: ""
        }
    }
}
