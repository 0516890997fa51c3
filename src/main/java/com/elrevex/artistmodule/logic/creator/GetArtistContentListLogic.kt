/*
 * Fetches one creator's published content for a user ID, either as the album list or as the
 * dynamic list. setParams fills queryUserId and passListMode, and run then calls one of the two
 * loaders. Each loader sends a named request through LogicRouter and passes the LogicResult to a
 * companion parser, which turns it into entities with Gson. The result is reported through
 * markResult with code 4.
 */
package com.elrevex.artistmodule.logic.creator

import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.artistmodule.entity.CreatorActionEntity
import com.elrevex.artistmodule.entity.ItemCreatorPassEntity

/**
 * 取得用户发布内容列表Logic
 */
class GetArtistContentListLogic : BaseAsynLogic() {

    @JvmField
    var queryUserId = ""

    @JvmField
    var passListMode = false

    override fun run() {
        // Both branches report with code 4. A failed album request arrives as an empty list, and a
        // failed dynamic request arrives as null.
        if (passListMode) {
            loadAlbumList(queryUserId) {
                markResult(4, it)
            }
        } else {
            loadDynamicList(queryUserId) {
                markResult(4, it)
            }
        }
    }

    override fun setParams(params: Map<Any, Any>) {
        queryUserId = params["queryUserID"]?.toString().orEmpty()
        // The as? cast accepts only an actual Boolean, so a String "true" yields null and the mode
        // stays false.
        passListMode = params["queryPassList"] as? Boolean ?: false
    }

    fun loadDynamicList(userId: String, callBack: (CreatorActionEntity?) -> Unit) {
        // Paging is fixed to the first page of 20 items.
        LogicRouter.asynExecute(
            "创作者主页-根据用户ID获取他的动态列表", mapOf<String, String?>(
                "visitUserId" to userId, "pageNum" to "1", "pageSize" to "20"
            )
        ) {
            parseCreatorAction(callBack, it)
        }
    }

    fun loadAlbumList(userId: String, callBack: (ArrayList<ItemCreatorPassEntity>) -> Unit) {
        LogicRouter.asynExecute(
            "创作者主页-根据用户ID获取他的专辑列表",
            mapOf("userId" to userId)
        ) {
            parseItemPassList(callBack, it)
        }
    }

    companion object {

        private fun parseItemPassList(
            callBack: (ArrayList<ItemCreatorPassEntity>) -> Unit,
            response: LogicResult,
        ) {
            // A non-success response and a parse exception both yield an empty list instead of an
            // error.
            if (!response.isSuccess()) return callBack(arrayListOf())
            try {
                val type = object : TypeToken<ArrayList<ItemCreatorPassEntity>>() {}.type
                val entity = Gson().fromJson<ArrayList<ItemCreatorPassEntity>>(
                    response.data.toString(),
                    type
                )
                callBack(entity)
            } catch (e: Exception) {
                callBack(arrayListOf())
            }
        }

        private fun parseCreatorAction(
            callBack: (CreatorActionEntity?) -> Unit,
            response: LogicResult,
        ) {
            // The callback gets null both when the request fails and when the JSON cannot be
            // parsed, so callers cannot tell these cases apart.
            if (!response.isSuccess()) return callBack(null)
            try {
                val type = object : TypeToken<CreatorActionEntity>() {}.type
                val entity = Gson().fromJson<CreatorActionEntity>(response.data.toString(), type)
                callBack(entity)
            } catch (e: Exception) {
                callBack(null)
            }
        }
    }

}
