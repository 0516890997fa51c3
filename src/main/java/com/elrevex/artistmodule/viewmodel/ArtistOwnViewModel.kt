/*
 * Runs four loads, each sending one route through LogicRouter. On a successful, non-empty reply,
 * each load writes the decoded value into its own private MutableLiveData, exposed read-only at
 * the end. Any failure or empty reply is dropped silently, so an observer sees only successes and
 * otherwise keeps the previous value. loadSpecials gives the album list, while loadSpecialDetails
 * takes album ids, as one string, and returns each album's entries.
 */
package com.elrevex.artistmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.artistmodule.entity.ArtistOwnEntity
import com.elrevex.artistmodule.entity.ArtistSpecialListEntity
import com.elrevex.artistmodule.entity.ArtistSpecialsEntity
import com.elrevex.artistmodule.entity.CommunityEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.LogicRouter

/** An artist's own page: the artist, the albums, each album's ambers and the artist's community articles. */
class ArtistOwnViewModel : ViewModel() {
    private val artist = MutableLiveData<ArtistOwnEntity>()
    private val specials = MutableLiveData<List<ArtistSpecialsEntity>>()
    /**
     * A list of lists: the outer level goes by album, and each inner list holds one album's
     * entries.
     */
    private val specialDetails = MutableLiveData<List<List<ArtistSpecialListEntity>>>()
    private val community = MutableLiveData<CommunityEntity>()

    /**
     * Decodes like the other view models' parse but reports no failure: a failed or empty reply
     * gives null. TypeToken needs the reified T so that a List<List<...>> keeps its element types
     * for Gson.
     */
    private inline fun <reified T> parse(result: LogicResult): T? =
        result.takeIf { it.isSuccess() }?.data?.toString()?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson<T>(it, object : TypeToken<T>() {}.type) }

    fun loadArtist(artistId: String, userId: String, token: String) {
        LogicRouter.asynExecute("艺术家-主页信息", mapOf("artist_id" to artistId, "access_userid" to userId, "access_token" to token)) {
            parse<ArtistOwnEntity>(it)?.let { value -> artist.value = value }
        }
    }

    fun loadSpecials(artistId: String, userId: String, token: String) {
        LogicRouter.asynExecute("艺术家-专辑列表信息", mapOf("artist_id" to artistId, "access_userid" to userId, "access_token" to token)) {
            parse<List<ArtistSpecialsEntity>>(it)?.let { value -> specials.value = value }
        }
    }

    /**
     * specialIds is sent exactly as given, as one string, so the caller builds it.
     */
    fun loadSpecialDetails(specialIds: String, userId: String, token: String) {
        LogicRouter.asynExecute("获取艺术家专辑列表-包括每个item下的专辑琥珀列表",
            mapOf("special_ids" to specialIds, "access_userid" to userId, "access_token" to token)) {
            parse<List<List<ArtistSpecialListEntity>>>(it)?.let { value -> specialDetails.value = value }
        }
    }

    /**
     * Unlike the other loads, this one sends no user id or token, only the artist and the page
     * number.
     */
    fun loadCommunity(artistId: String, page: Int) {
        LogicRouter.asynExecute("艺术家- 社区列表", mapOf("artist_id" to artistId, "page" to page)) {
            parse<CommunityEntity>(it)?.let { value -> community.value = value }
        }
    }

    fun artistLiveData(): LiveData<ArtistOwnEntity> = artist
    fun specialsLiveData(): LiveData<List<ArtistSpecialsEntity>> = specials
    fun specialDetailsLiveData(): LiveData<List<List<ArtistSpecialListEntity>>> = specialDetails
    fun communityLiveData(): LiveData<CommunityEntity> = community
}
