/*
 * Stores share text per key as one JSON list of key/content pairs under a single MMKV entry, which
 * the save and read functions both use. Each parses that entry with Gson and treats a missing,
 * empty or unparseable value as an empty list. Saving writes the whole list back after each
 * change.
 */
package com.valmelio.businessmudule.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.resourcelib.utils.MMKVUtils

fun saveNewShareInfoContent(key: String, content: String) {
    val oldShareContent = MMKVUtils.getMInstance().decodeString("save_edit_share_content") ?: ""

    val type = object : TypeToken<ArrayList<Pair<String, String>>>() {

    }.type
    var shareContentArgList: ArrayList<Pair<String, String>>? = try {
        Gson().fromJson(oldShareContent, type)
    } catch (e: Exception) {
        ArrayList()
    }
    if (null == shareContentArgList) shareContentArgList = ArrayList()
    if (shareContentArgList.size == 0) {
        shareContentArgList.add(Pair(key, content))
    } else {
        var replaced = false
        // Every pair whose key matches is overwritten, so duplicate keys already stored all take
        // the new content; the pair is appended only when none matched.
        shareContentArgList.forEachIndexed { index, pair ->
            if (pair.first == key) {
                shareContentArgList[index] = Pair(key, content)
                replaced = true
            }
        }
        if (!replaced) shareContentArgList.add(Pair(key, content))
    }
    MMKVUtils.getMInstance().encode("save_edit_share_content", Gson().toJson(shareContentArgList))
}

fun getShareInfoContentByKey(key: String): String? {
    val oldShareContent = MMKVUtils.getMInstance().decodeString("save_edit_share_content") ?: ""

    val type = object : TypeToken<ArrayList<Pair<String, String>>>() {

    }.type
    var shareContent: ArrayList<Pair<String, String>>? = try {
        Gson().fromJson(oldShareContent, type)
    } catch (e: Exception) {
        ArrayList()
    }
    if (null == shareContent||shareContent.size==0)return null
    shareContent.forEach {
        // Returns the content of the first matching pair; null means there is no stored list or no
        // matching key.
        if(it.first==key) return it.second
    }
    return null
}
