package com.elrevex.artistmodule.ext

import org.json.JSONObject

/** The creator link that the app was started with (saved by the application as a JSON object). */
object CreatorPassUtils {
    /**
     * The (sharer id, creator id) of the saved link; null when nothing is saved, it is no JSON
     * object or it names no creator. The sharer id is empty when the link has none.
     */
    fun getCreatorPair(saved: String?): Pair<String, String>? {
        if (saved.isNullOrEmpty()) return null
        return try {
            val json = JSONObject(saved)
            val creatorId = json.optString("creator_id")
            if (creatorId.isEmpty()) null else Pair(json.optString("share_url_user_uuid"), creatorId)
        } catch (e: Exception) {
            null
        }
    }
}
