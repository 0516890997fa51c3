/*
 * Lists the logged-in user's offline albums from local database queries and keeps only those whose
 * downloaded music files all exist at their recorded sizes. Results reach the UI through LiveData
 * posted from Dispatchers.IO coroutines. Picking an album either resumes the player, when it
 * already holds that album, or turns the stored music rows into Media3 MediaItems, replaces the
 * AudioPlayManager queue on the main thread and opens the player screen. Each item's extras bundle
 * carries the album id that later resume checks read back. Playback history kept in MMKV can
 * rebuild an album's queue and seek to the last track and position.
 */
package com.elrevex.offline.viewmodel

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.elrevex.offline.entity.AlbumBatchCardTable
import com.elrevex.offline.entity.AlbumInfoTable
import com.elrevex.offline.entity.MusicInfoTable
import com.elrevex.offline.room.checkMusicFile
import com.elrevex.offline.room.queryAlbumListByUserId
import com.elrevex.offline.room.queryBatchCardListByAlbumId
import com.elrevex.offline.room.queryMusicList
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class OffLineMusicHomePageViewModel : ViewModel() {
    /**
     * Each pair holds an album and a copy of its batch cards; an empty list is posted when the
     * user has no albums or when none pass the file check.
     */
    val albumListObs = MutableLiveData<ArrayList<Pair<AlbumInfoTable, ArrayList<AlbumBatchCardTable>>>>()
    fun getOfflinePassList() = viewModelScope.launch(Dispatchers.IO) {
        // With no login info the id falls back to an empty string, which is still passed to the
        // queries.
        val userId = getUserLoginInfo()?.id ?: ""
        val list = queryAlbumListByUserId(userId)
        if (list.isEmpty()) {
            albumListObs.postValue(arrayListOf())
            return@launch
        }
        val checkList = arrayListOf<Pair<AlbumInfoTable, ArrayList<AlbumBatchCardTable>>>()
        for (albumInfo in list) {
            // The login info is read again for each album rather than reusing userId.
            val batchCardList = queryBatchCardListByAlbumId(albumInfo.albumId ?: "", getUserLoginInfo()?.id ?: "")
            val musicList = queryMusicList(albumInfo.albumId ?: "", getUserLoginInfo()?.id ?: "")
            if (musicList.isNotEmpty()) {
                // Only albums whose music files are all present and complete are listed
                var musicCount = 0
                musicList.forEach { musicInfo ->
                    val musicFile = File(musicInfo.localMusicFilePath ?: "")
                    // A partly written file fails the size test, e.g. a recorded size of 5,000,000
                    // bytes against a file of 3,200,000; a null path becomes File(""), which is
                    // checked like any other path.
                    if (musicFile.exists() && musicInfo.musicFileSize == musicFile.length()) {
                        musicCount++
                    }
                }
                // One bad file drops the whole album: 9 valid files out of 10 leaves it out.
                // Albums with no music rows are skipped too.
                if (musicCount == musicList.size) {
                    checkList.add(Pair(albumInfo, arrayListOf<AlbumBatchCardTable>().apply {
                        addAll(batchCardList)
                    }))
                }
            }
        }
        albumListObs.postValue(checkList)
    }

    val albumMusicInfo = MutableLiveData<Pair<AlbumInfoTable, ArrayList<MusicInfoTable>>>()
    /**
     * Posts the album with whatever checkMusicFile returns for its rows, or with an empty list
     * when the query finds none.
     */
    fun getAlbumMusicInfo(albumInfo: AlbumInfoTable) = viewModelScope.launch(Dispatchers.IO) {
        val musicList = queryMusicList(albumInfo.albumId ?: "", getUserLoginInfo()?.id ?: "")
        if (musicList.isNotEmpty()) {
            albumMusicInfo.postValue(
                Pair(
                    albumInfo, arrayListOf<MusicInfoTable>().apply {
                        addAll(checkMusicFile(musicList))
                    }
                )
            )
            return@launch
        }
        albumMusicInfo.postValue(Pair(albumInfo, arrayListOf()))
    }

    fun setMusicPlayInfo(info: AlbumInfoTable, compositionList: ArrayList<MusicInfoTable>) {
        // An empty list does nothing: no player change and no screen is opened.
        if (compositionList.isEmpty()) {
            return
        }
        val currentPlayMusic = AudioPlayManager.mInstance.currentPlayItemInfo()
        val mediaId = currentPlayMusic?.mediaId
        // This reads the album id the music's bundle stored: the album's id, or the music's own
        // when the album has none.
        val currentAlbumId = currentPlayMusic?.mediaMetadata?.extras?.getString("albumId")
        // The same album is already loaded in the player: resume it instead of reloading the list
        if (currentPlayMusic != null && (info.albumId
                ?: "*") == currentAlbumId
        ) {
            // If the matching album is already playing, only the player screen is opened.
            if (!AudioPlayManager.mInstance.isPlaying()) {
                AudioPlayManager.mInstance.play()
            }
            openNewActivity("/PlayerModule/AlbumMusicPlayerActivity")
        } else {
            // The MediaItems are built on the IO dispatcher and the player is only touched on
            // Main; looping, play and navigation wait for the addMusicList callback so they run
            // after the new queue is set.
            viewModelScope.launch(Dispatchers.IO) {
                val musicList = getMusicList(info, compositionList)
                withContext(Dispatchers.Main) {
                    AudioPlayManager.mInstance.clearMusicList()
                    AudioPlayManager.mInstance.addMusicList(musicList) {
                        AudioPlayManager.mInstance.looper(true)
                        AudioPlayManager.mInstance.play()
                        openNewActivity("/PlayerModule/AlbumMusicPlayerActivity")
                    }
                }
            }
        }
    }

    /**
     * Builds one MediaItem per row in list order; null names fall back to "-" and a null music id
     * gives an empty media id.
     */
    private fun getMusicList(
        albumInfo: AlbumInfoTable,
        musicInfoList: ArrayList<MusicInfoTable>
    ): ArrayList<MediaItem> {
        val musicList = arrayListOf<MediaItem>()
        musicInfoList.forEach { musicInfo ->
            val musicItem = MediaItem.Builder()
                .setMediaId(musicInfo.musicId ?: "")
                .setUri(Uri.parse(musicInfo.localMusicFilePath))
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setAlbumTitle(albumInfo.albumName ?: "-")
                        .setArtist(musicInfo.performer ?: "-")
                        .setTitle(musicInfo.musicName ?: "-")
                        .setArtworkUri(Uri.parse(albumInfo.localAlbumCoverFilePath))
                        .setExtras(setUpMusicPlayerItemMusicBundle(musicInfo, albumInfo)).build()
                )
                .build()
            musicList.add(musicItem)
        }
        return musicList
    }

    /**
     * The extras bundle is what currentPlayItemInfo exposes later, so its "albumId" key decides
     * whether setMusicPlayInfo resumes or reloads.
     */
    private fun setUpMusicPlayerItemMusicBundle(
        musicInfo: MusicInfoTable,
        albumInfo: AlbumInfoTable
    ): Bundle {
        val bundle = Bundle().apply {
            // Written again below, with the music's own album id only when the album has none
            putString("albumId", albumInfo.albumId)
            putString("id", musicInfo.musicId)
            putString("name", musicInfo.musicName)
            putString("sortNo", musicInfo.musicSortIndex)
            putString("albumId", albumInfo.albumId ?: musicInfo.albumId)
            // Always written as "true" for items built here.
            putString("buyStatus", "true")
            putString("contentStatus", musicInfo.contentStatus)
            putString("trailFlag", musicInfo.trailFlag)
            putString("playUrl", musicInfo.localMusicFilePath)
            putString("previewUrl", musicInfo.localMusicFilePath)
            try {
                // Brackets are stripped and the text is split on commas, so "[pop,rock]" gives
                // "pop" and "rock", while "[pop, rock]" keeps the leading space in " rock"; a null
                // value gives an empty list.
                val stylrList =
                    musicInfo.styleList?.replace("[", "")?.replace("]", "")?.split(",") ?: emptyList()
                putStringArrayList("styleList", ArrayList(stylrList))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            putString("performer", musicInfo.performer)
            putString("lyric", musicInfo.staticLyric)
            putString("lyricSrc", musicInfo.localLyricFilePath)
            putString("language", musicInfo.musicLanguage)
            putString("lyricist", musicInfo.lyricist)
            putString("compose", musicInfo.compose)
            putString("instrument", musicInfo.instrument)
            putString("introduction", musicInfo.introduction)
            putString("copyrightCert", musicInfo.localCopyrightCertImgFilePath)
        }
        return bundle
    }

    /**
     * Set to true once the history queue has been rebuilt and the seek requested.
     */
    val resetPlayHistoryObs = MutableLiveData<Boolean>()
    fun resetPlayerForHistory(albumInfo: AlbumInfoTable) {
        viewModelScope.launch(Dispatchers.IO) {
            val lastPlayAlbumId = MMKVUtils.mInstance.decodeString("music_player_history_album_id")
            val lastPlayMusicId = MMKVUtils.mInstance.decodeString("music_player_history_music_id")
            val playProgress = MMKVUtils.mInstance.decodeLong("music_player_history_music_play_progress")
            // The stored album id is only checked for being non-empty; the queue itself is built
            // from the album passed in.
            if (TextUtils.isEmpty(lastPlayAlbumId) || TextUtils.isEmpty(lastPlayMusicId)) {
                return@launch
            }
            val musicList = queryMusicList(albumInfo.albumId ?: "", getUserLoginInfo()?.id ?: "")
            if (musicList.isEmpty()) {
                return@launch
            }
            val playMusicList = getMusicList(albumInfo, ArrayList(musicList))
            // Runs in GlobalScope, so this step is not bound to viewModelScope.
            GlobalScope.launch {
                // Only items whose id equals the stored music id restore the player; if the album
                // no longer holds that track, nothing changes and resetPlayHistoryObs is not
                // posted.
                playMusicList.forEachIndexed { index, mediaItem ->
                    if (mediaItem.mediaId == lastPlayMusicId) {
                        setLastPlayStatus(index, playMusicList, playProgress ?: 0)
                    }
                }
            }
        }
    }

    /**
     * Replaces the queue on the main thread and seeks to the saved item and position without
     * calling play, e.g. index 2 with the stored progress lands on the third track at that point.
     */
    private suspend fun setLastPlayStatus(
        index: Int, playMusicList: ArrayList<MediaItem>, playProgress: Long
    ) {
        withContext(Dispatchers.Main) {
            AudioPlayManager.mInstance.clearMusicList()
            AudioPlayManager.mInstance.addMusicList(playMusicList) {
                AudioPlayManager.mInstance.looper(true)
                AudioPlayManager.mInstance.seekTo(index, playProgress)
                resetPlayHistoryObs.postValue(true)
            }
        }
    }
}
