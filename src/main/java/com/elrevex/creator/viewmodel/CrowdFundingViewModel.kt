/*
 * Loads the group buys with one LogicRouter call that takes no parameters. On success the data is
 * parsed into a list and posted; a parse error or a null result posts an empty list. A failed call
 * posts nothing, so observers keep the previous list.
 */
package com.elrevex.creator.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.CrowdFundingEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The group buys (拼团) the user joined.
 */
class CrowdFundingViewModel : ViewModel() {
    val crowdFundingData = MutableLiveData<List<CrowdFundingEntity>>()

    fun refresh() {
        LogicRouter.asynExecute("PASS钱包-我参与的拼团") {
            if (it.isSuccess) {
                val list: List<CrowdFundingEntity>? = try {
                    // Empty data makes Gson return null, which becomes the empty list below.
                    Gson().fromJson(it.data?.toString() ?: "", object : TypeToken<List<CrowdFundingEntity>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                crowdFundingData.postValue(list ?: emptyList())
            }
        }
    }
}
