/*
 * Runs the amber search page's four requests through LogicRouter. Each success is parsed with Gson
 * into its own LiveData, while every failure writes its reply text to the shared errorMessage. The
 * two search overloads use the same logic name: one sends optional price bounds into
 * searchResultsData, the other pages for the logged-in user into searchResult. loadRecommend fills
 * tabsData from the recommended list.
 */
package com.elrevex.ambermodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.ambermodule.entity.AmberNewEntity
import com.elrevex.ambermodule.entity.DataBean
import com.elrevex.ambermodule.entity.ItemAmberSearchInfoEntity
import com.elrevex.ambermodule.entity.ItemTabAmberInfo
import com.elrevex.ambermodule.entity.RecommendSignatureInfo
import com.elrevex.ambermodule.entity.TabAmberInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The recommended search words of the amber search page, one page at a time. A failed call posts
 * its message to errorMessage.
 */
class AmberSearchViewModel : ViewModel() {

    /**
     * Filled by requestRecommendTags with one string per returned item.
     */
    val recommendTagList = MutableLiveData<List<String>>()
    /**
     * Set by requestRecommendTags, and 0 when the reply has no page count.
     */
    val totalPages = MutableLiveData<Int>()
    /**
     * Shared by all four requests, so the value alone does not tell which call failed.
     */
    val errorMessage = MutableLiveData<String>()
    val searchResultsData = MutableLiveData<List<ItemAmberSearchInfoEntity>>()
    val tabsData = MutableLiveData<List<ItemTabAmberInfo>>()
    /**
     * getSearchResult exposes this only as a read-only LiveData. It is filled by the paged search.
     */
    private val searchResult = MutableLiveData<List<AmberNewEntity>>()

    fun getSearchResult(): LiveData<List<AmberNewEntity>> = searchResult

    fun requestRecommendTags(userId: String, token: String, pageNum: String, pageSize: String) {
        LogicRouter.asynExecute("首页TAB-琥珀-搜索推荐标签", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "pageNum" to pageNum,
            "pageSize" to pageSize
        )) {
            if (it.isSuccess()) {
                val info = Gson().fromJson(it.data?.toString() ?: "{}", RecommendSignatureInfo::class.java) ?: RecommendSignatureInfo()
                totalPages.value = info.totalPages ?: 0
                // An item with a null name becomes an empty string rather than being dropped. For
                // example, content [{name:"jade"},{name:null}] gives ["jade", ""].
                recommendTagList.value = info.content?.map { content -> content.name ?: "" } ?: emptyList()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /** The price bounds are sent only when given. */
    fun search(userId: String, token: String, keyword: String, minPrice: String?, maxPrice: String?) {
        // A mutable map, so the optional bounds can be added after the fixed keys.
        val params = mutableMapOf<Any, Any>(
            "access_userid" to userId,
            "access_token" to token,
            "keyword" to keyword
        )
        // A null bound leaves its key out entirely. For example, minPrice "10" with maxPrice null
        // sends four keys: user, token, keyword and minPrice.
        minPrice?.let { params["minPrice"] = it }
        maxPrice?.let { params["maxPrice"] = it }
        LogicRouter.asynExecute("首页TAB-琥珀-琥珀搜索", params) {
            if (it.isSuccess()) {
                val type = object : TypeToken<DataBean<ItemAmberSearchInfoEntity>>() {}.type
                val info = Gson().fromJson<DataBean<ItemAmberSearchInfoEntity>>(it.data?.toString() ?: "{}", type)
                // A reply without a data list, including the "{}" used for a null reply, gives an
                // empty list.
                searchResultsData.value = info?.data ?: emptyList()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /** The ambers found for a keyword by the logged-in user, a page at a time; none found is an empty list. */
    fun search(page: String, keyword: String) {
        // Without a logged-in user, no request is made and searchResult is unchanged.
        val user = UserUtils.getLoginInfo() ?: return
        // Sends pageNum and no price bounds, and takes the user and token from the login info
        // instead of from the caller.
        LogicRouter.asynExecute("首页TAB-琥珀-琥珀搜索", mapOf(
            "access_userid" to user.id, "access_token" to user.tokens.access_token, "keyword" to keyword, "pageNum" to page
        )) {
            if (it.isSuccess()) {
                val type = object : TypeToken<DataBean<AmberNewEntity>>() {}.type
                // runCatching turns a reply Gson cannot read into null, which then posts an empty
                // list, the same as no matches.
                val info = runCatching { Gson().fromJson<DataBean<AmberNewEntity>>(it.data?.toString() ?: "{}", type) }.getOrNull()
                searchResult.value = info?.data ?: emptyList()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    fun loadRecommend(userId: String, token: String) {
        // This call sends only the user and token, with no pageNum, unlike AmberNewViewModel's
        // call to the same logic.
        LogicRouter.asynExecute("琥珀-琥珀列表", mapOf(
            "access_userid" to userId,
            "access_token" to token
        )) {
            if (it.isSuccess()) {
                val info = Gson().fromJson(it.data?.toString() ?: "{}", TabAmberInfo::class.java) ?: TabAmberInfo()
                tabsData.value = info.content
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }
}
