/*
 * Holds Compose-observable state for a Pass sales statistics screen and loads its card records
 * through LogicRouter. getCardRecordBySpecialId sends the logged-in user's id and access token
 * with the special id, sell type and sort. On success it parses the returned data as a JSON list
 * of CardRecordEntity and replaces cardList with it. On failure it posts the data's text to
 * errorMsg.
 */
package com.elrevex.oldprojectmodule.view.income.sale

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CardRecordEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter

class PassTotalSaleViewModel : ViewModel(){

    var isRefreshing by mutableStateOf(false)
        private set
    var isShowDown by mutableStateOf(false)

    var spinnerTxt by mutableStateOf("购买时间")

    var cardList = mutableStateListOf<CardRecordEntity>()

    private var errorMsg = MutableLiveData<String>()

    /**
     * sellType and sort are sent as given, and both default to "0"; missing login info sends null
     * for the user id and token.
     */
    fun getCardRecordBySpecialId(specialId: String, sellType: String = "0", sort: String = "0") {
        LogicRouter.asynExecute(
            "我的 -Pass 销售统计", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "specialId" to specialId,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "sellType" to sellType,
                "sort" to sort
            )
        ) {
            if (it.isSuccess()) {
                val type =
                    object :
                        TypeToken<List<CardRecordEntity?>?>() {}.type
                val gson = Gson()
                // When data is null, the empty string makes Gson return null, which falls back to
                // an empty list, so a success with no data still clears cardList.
                val list: List<CardRecordEntity> = gson.fromJson(
                    it.data?.toString() ?: "",
                    type
                ) ?: emptyList()

                // Clearing before adding replaces the old records rather than appending, so
                // repeated loads never duplicate entries.
                if (cardList.size > 0) {
                    cardList.clear()
                }
                cardList.addAll(list)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }
}
