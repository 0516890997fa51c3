/*
 * Downloads a track's lyrics through a LogicRouter task. It publishes either the parsed rows with
 * an accompanying string on lyricInfoObs, or a no-lyrics message on lyricErrObs.
 */
package com.elrevex.player.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.musicplayermodule.widget.lyric.impl.LrcRow
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString

class MusicPlayerViewModel :ViewModel() {


    /**
     * A pair of the parsed LrcRow list and a string, both supplied by the router task.
     */
    val lyricInfoObs = MutableLiveData<Pair<ArrayList<LrcRow>, String>>()
    val lyricErrObs = MutableLiveData<String>()

    /**
     * 下载歌词
     * @param albumId String
     * @param musicId String
     * @param url String 歌词地址
     */
    fun downloadLyric(albumId: String, musicId: String, url: String) {
        val params = mapOf(
            "albumId" to albumId,
            "albumCompositionId" to musicId,
            "downloadUrl" to url
        )
        LogicRouter.asynExecute("发现页-下载分享的PASS歌曲歌词", params) {
            // The same message covers task failure, data of the wrong type, and an empty lyric
            // list.
            val errMsg = BaseApplication.getInstance().applicationContext
                .getResourceString(R.string.music_player_no_lyric)
            if (it.isSuccess()) {
                var parseData: Pair<ArrayList<LrcRow>, String>? = null
                try {
                    // Data that is not a Pair throws here and is swallowed. Null data also throws,
                    // because the cast target is non-null, and both cases leave parseData null.
                    parseData = it.data as Pair<ArrayList<LrcRow>, String>
                } catch (e: Exception) {

                }
                // A pair with zero rows is treated the same as no lyrics.
                if (parseData == null || parseData.first.size < 1) {
                    lyricErrObs.postValue(errMsg)
                } else {
                    lyricInfoObs.postValue(parseData)
                }
            } else {
                lyricErrObs.postValue(errMsg)
            }
        }
    }
}
