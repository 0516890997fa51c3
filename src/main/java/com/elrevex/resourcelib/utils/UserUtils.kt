package com.elrevex.resourcelib.utils

import com.elrevex.resourcelib.entity.LoginInfo
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.utils.MMKVUtils

/**
 * The signed-in user as these pages read it. It is the program's own saved log-in (the entry the
 * program's log-in writes), read into this module's LoginInfo; saving writes the same entry.
 */
object UserUtils {
    private const val KEY_LOGIN_INFO = "user_login_info_data"
    private const val KEY_SEARCH_HISTORY = "search_history_data"
    private const val KEY_MATERIAL_RESULT = "material_result_data"
    private const val KEY_LATEST_PRICE = "artist_latest_price_data"
    private const val KEY_AMBER_BY_USER = "amber_by_user_data"

    fun getLoginInfo(): LoginInfo? {
        val data = MMKVUtils.mInstance.decodeString(KEY_LOGIN_INFO) ?: return null
        return GsonUtils.mInstance.toObject(data, LoginInfo::class.java)
    }

    fun saveLoginInfo(info: LoginInfo) {
        val saved = GsonUtils.mInstance.toObject(
            GsonUtils.mInstance.toJsonString(info),
            com.valmelio.businessmudule.entity.LoginInfo::class.java
        )
        com.valmelio.businessmudule.user.saveLoginInfo(saved, true)
    }

    /** Searched words, newest first, each once. */
    fun getSearchHistory(): ArrayList<String>? {
        val data = MMKVUtils.mInstance.decodeString(KEY_SEARCH_HISTORY) ?: return null
        return GsonUtils.mInstance.toArrayList(data, String::class.java)
    }

    fun saveSearchHistory(text: String) {
        if (text.isEmpty()) return
        val list = getSearchHistory() ?: ArrayList()
        list.remove(text)
        list.add(0, text)
        MMKVUtils.mInstance.encode(KEY_SEARCH_HISTORY, GsonUtils.mInstance.toJsonString(list))
    }

    /** Keeps the last material (实物) answer's text. */
    fun recordMaterialResult(text: String?) = MMKVUtils.mInstance.encode(KEY_MATERIAL_RESULT, text)

    /** Keeps the last latest-price answer's text. */
    fun recordLatestPrice(text: String) = MMKVUtils.mInstance.encode(KEY_LATEST_PRICE, text)

    /** Keeps the last amber-by-user answer's text. */
    fun recordAmberByUser(text: String) = MMKVUtils.mInstance.encode(KEY_AMBER_BY_USER, text)
}
