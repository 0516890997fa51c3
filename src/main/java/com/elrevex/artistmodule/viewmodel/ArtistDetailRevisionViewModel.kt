/*
 * Each load or follow call sends one named route through LogicRouter and writes the reply into its
 * own private MutableLiveData, which the page reads through the getters at the end. The loads
 * share parse, so any failed reply becomes a toast, and a failed or empty reply leaves the earlier
 * value in place. Follow and unfollow report only success, as true, and their failures also go to
 * the toast. loadArtistDetail reads the credentials from the stored login, while the other calls
 * take them as arguments.
 */
package com.elrevex.artistmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.artistmodule.entity.ArtistOwnEntity
import com.elrevex.artistmodule.entity.ArtistSpecialsEntity
import com.elrevex.artistmodule.entity.ItemArtistDynamicEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.LogicRouter

/**
 * An artist's page: the artist, the latest community articles, the albums with their ambers, and following or
 * unfollowing the artist. A failure is told as a message.
 */
class ArtistDetailRevisionViewModel : ViewModel() {
    private val artist = MutableLiveData<ArtistOwnEntity>()
    private val dynamicItems = MutableLiveData<List<ItemArtistDynamicEntity>>()
    private val specials = MutableLiveData<List<ArtistSpecialsEntity>>()
    /**
     * Only ever set to true. Each success sets it again, and the flag is never put back to false
     * here; unfollowed works the same way.
     */
    private val followed = MutableLiveData<Boolean>()
    private val unfollowed = MutableLiveData<Boolean>()
    private val toast = MutableLiveData<String>()

    /**
     * Decodes the reply's data, read as a string, into T with Gson, using a reified TypeToken so
     * that lists keep their element type. On failure it posts the data text (or an empty string
     * when data is null) to toast and returns null. An empty success also returns null, with no
     * toast.
     */
    private inline fun <reified T> parse(result: LogicResult): T? {
        if (!result.isSuccess()) {
            toast.value = result.data?.toString() ?: ""
            return null
        }
        val data = result.data?.toString()?.takeIf { it.isNotEmpty() } ?: return null
        return Gson().fromJson<T>(data, object : TypeToken<T>() {}.type)
    }

    fun loadArtistDetail(artistId: String) {
        // With no stored login, both the user id and the token go out as empty strings rather than
        // being left out.
        val login = UserUtils.getLoginInfo()
        LogicRouter.asynExecute("艺术家-主页信息", mapOf(
            "artist_id" to artistId, "access_userid" to (login?.id ?: ""), "access_token" to (login?.tokens?.access_token ?: "")
        )) { parse<ArtistOwnEntity>(it)?.let { artist.value = it } }
    }

    fun loadDynamicItems(artistId: String, userId: String, token: String) {
        LogicRouter.asynExecute("艺术家-首页社区信息", mapOf("artist_id" to artistId, "access_userid" to userId, "access_token" to token)) {
            // return@asynExecute leaves the callback before the assignment, so a null parse keeps
            // the previous list instead of clearing it; loadSpecials does the same.
            dynamicItems.value = parse<List<ItemArtistDynamicEntity>>(it) ?: return@asynExecute
        }
    }

    fun loadSpecials(artistId: String, userId: String, token: String, activeId: String) {
        LogicRouter.asynExecute("艺术家-专辑列表信息", mapOf(
            "artist_id" to artistId, "access_userid" to userId, "access_token" to token, "active_id" to activeId
        )) { specials.value = parse<List<ArtistSpecialsEntity>>(it) ?: return@asynExecute }
    }

    fun follow(userId: String, token: String, artistId: String) {
        LogicRouter.asynExecute("艺术家-添加关注信息", mapOf("access_userid" to userId, "access_token" to token, "targetId" to artistId)) {
            // A failure is reported only through toast, and followed is left untouched; unfollow
            // follows the same pattern.
            if (it.isSuccess()) followed.value = true else toast.value = it.data?.toString() ?: ""
        }
    }

    fun unfollow(userId: String, token: String, artistId: String) {
        LogicRouter.asynExecute("艺术家-取消关注信息", mapOf("access_userid" to userId, "access_token" to token, "targetId" to artistId)) {
            if (it.isSuccess()) unfollowed.value = true else toast.value = it.data?.toString() ?: ""
        }
    }

    fun artistInfo(): LiveData<ArtistOwnEntity> = artist
    fun dynamicItemsData(): LiveData<List<ItemArtistDynamicEntity>> = dynamicItems
    fun specialsData(): LiveData<List<ArtistSpecialsEntity>> = specials
    fun followedStatus(): LiveData<Boolean> = followed
    fun unfollowedStatus(): LiveData<Boolean> = unfollowed
    fun toastMessage(): LiveData<String> = toast
}
