/*
 * Fetches the offered personal tags through LogicRouter, keeps its own copy of them and posts
 * them. Later it splits any chosen list into tags taken from that copy and tags the user typed.
 * saveTags relies on a finished loadTags: before that the copy is empty and every tag counts as
 * typed.
 */
package com.valmelio.creator.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONArray
import org.json.JSONObject

/**
 * The artist's personal tags: the offered list, and the chosen ones split into offered and typed.
 */
class PersonalTagsViewModel : ViewModel() {
    val toastMessage = MutableLiveData<String>()
    val tagsLiveData = MutableLiveData<List<String>>()
    val resultLiveData = MutableLiveData<Pair<ArrayList<String>, ArrayList<String>>>()

    private val offeredTags = ArrayList<String>()

    fun loadTags(userId: String, token: String) {
        LogicRouter.asynExecute(
            "创作者-艺术家资料-个性化标签列表",
            mapOf("access_userid" to userId, "access_token" to token)
        ) {
            if (it.isSuccess) {
                val tags = ArrayList<String>()
                try {
                    val array = JSONArray(it.data?.toString() ?: "")
                    for (i in 0 until array.length()) {
                        val item = array.get(i)
                        // An object item gives tagName, or name when tagName is absent, or an
                        // empty text when both are absent, and the next line drops an empty text.
                        // Any other item is used as its text.
                        val tag = if (item is JSONObject) item.optString("tagName", item.optString("name")) else item.toString()
                        if (tag.isNotEmpty()) tags.add(tag)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                offeredTags.clear()
                offeredTags.addAll(tags)
                tagsLiveData.postValue(tags)
            } else {
                toastMessage.postValue(it.data?.toString())
            }
        }
    }

    fun saveTags(tags: ArrayList<String>) {
        val chooseTags = ArrayList<String>()
        val inputTags = ArrayList<String>()
        tags.forEach { if (offeredTags.contains(it)) chooseTags.add(it) else inputTags.add(it) }
        // setValue needs the main thread, unlike the postValue calls above. Example: offered [a,
        // b] and tags [b, c] give ([b], [c]). A tag given twice lands in its list twice.
        resultLiveData.value = Pair(chooseTags, inputTags)
    }
}
