/*
 * Fetches recommended ambers page by page for the logged-in user through LogicRouter. Each
 * successful reply is parsed from its content array into amberList.
 */
package com.elrevex.ambermodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.ambermodule.entity.AmberNewEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The recommended ambers (「琥珀-琥珀列表」), a page at a time: the content of the page answered.
 * A failed answer posts nothing.
 */
class AmberNewViewModel : ViewModel() {
    val amberList = MutableLiveData<List<AmberNewEntity>>()

    fun loadAmberList(page: String) {
        // With no login info, the call is skipped and amberList keeps its last value.
        val user = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute("琥珀-琥珀列表", mapOf(
            "access_userid" to user.id, "access_token" to user.tokens.access_token, "pageNum" to page
        )) {
            if (it.isSuccess()) {
                // The TypeToken keeps the element type that erasure would lose, so Gson builds
                // AmberNewEntity items rather than maps.
                val type = object : TypeToken<List<AmberNewEntity>>() {}.type
                runCatching {
                    // The reply must be a JSON object holding content. runCatching swallows any
                    // parse failure, and a missing content parses to null, so in either case
                    // nothing is posted. postValue can be called from any thread.
                    Gson().fromJson<List<AmberNewEntity>>(JsonParser.parseString(it.data?.toString() ?: "").asJsonObject.get("content"), type)
                }.getOrNull()?.let { list -> amberList.postValue(list) }
            }
        }
    }
}
