/*
 * Loads lyrics for a track as a router logic step and reports one of two results: a parsed line
 * list together with the file path, or a no-lyric message. run() does its work on the IO
 * dispatcher. When the network is up, downloadLrcFile fetches the file, or reuses a local path,
 * and its callback parses the file. When offline, a downloadUrl that does not start with "http" is
 * read directly, and an http one is resolved to a local copy through another router logic. All
 * branches read the fields filled by setParams, so setParams must run before run(). Parse failures
 * give an empty list rather than an error.
 */
package com.elrevex.player.logic

import com.valmelio.anynetworkmodule.NetUtils
import com.elrevex.musicplayermodule.widget.lyric.impl.LrcDataBuilder
import com.valmelio.commonlibrary.base.RouterFrameApplication
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Logic("发现页-下载分享的PASS歌曲歌词")
class GetMusicLrcContentLogic: BaseAsynLogic() {

    /**
     * Only the offline lookup branch uses albumId.
     */
    private var albumId: String = ""
    private var albumCompositionId: String = ""
    private var downloadUrl: String = ""

    /**
     * Missing keys or null values become empty strings, and any non-string value is stored through
     * toString().
     */
    override fun setParams(params: MutableMap<Any?, Any?>) {
        albumId = params["albumId"]?.toString() ?: ""
        albumCompositionId = params["albumCompositionId"]?.toString() ?: ""
        downloadUrl = params["downloadUrl"]?.toString() ?: ""
    }

    override fun shouldRun(): Boolean {
        return true
    }

    override fun run() {
        // The coroutine is launched on GlobalScope, so the work is not tied to any lifecycle and
        // run() returns before any result is marked.
        GlobalScope.launch(Dispatchers.IO) {
            if (NetUtils.isNetConnected(RouterFrameApplication.instance)) {
                // The callback receives a file path or null, and a null or empty path maps to code
                // 5.
                downloadLrcFile(downloadUrl, albumCompositionId) {
                    if (it.isNullOrEmpty()) {
                        markResult(5, BaseApplication.instance.getResourceString(R.string.music_player_no_lyric))
                    } else {
                        val lrcFile = File(it)
                        // Guards against a reported path that does not exist on disk.
                        if (!lrcFile.exists()) {
                            markResult(5, BaseApplication.instance.getResourceString(R.string.music_player_no_lyric))
                            return@downloadLrcFile
                        }
                        // Any exception from LrcDataBuilder is swallowed and gives an empty list
                        // with code 4, so callers still get the file path even when no lines were
                        // parsed.
                        val lrcDataList = try {
                            ArrayList(LrcDataBuilder().Build(lrcFile))
                        } catch (e: Exception) {
                            ArrayList()
                        }
                        markResult(4, Pair(lrcDataList, lrcFile.absolutePath))
                    }
                }
            }else {
                // When offline, a value not starting with "http", such as "/sdcard/x.lrc", is
                // treated as a local path, and "https" URLs also match the prefix.
                if (!downloadUrl.startsWith("http")) {
                    val file = File(downloadUrl)
                    if (file.exists()) {
                        val lrcDataList = try {
                            ArrayList(LrcDataBuilder().Build(file))
                        } catch (e: Exception) {
                            ArrayList()
                        }
                        markResult(4, Pair(lrcDataList, file.absolutePath))
                    }else {
                        markResult(
                            5,
                            BaseApplication.instance.getResourceString(R.string.music_player_no_lyric)
                        )
                    }
                }else {
                    // Keys are renamed for the offline route: albumCompositionId is passed as
                    // musicId and downloadUrl as lyricUrl.
                    val downLoadLocalParams = mapOf("albumId" to albumId, "musicId" to albumCompositionId, "lyricUrl" to downloadUrl)
                    LogicRouter.asynExecute("离线模式-根据歌词的下载地址获取本地文件地址", downLoadLocalParams) {
                        if (it.data == null) {
                            markResult(
                                5,
                                BaseApplication.instance.getResourceString(R.string.music_player_no_lyric)
                            )
                        } else {
                            // data is already known to be non-null here, so the empty-string
                            // fallback is not reached.
                            val localPath = it.data?.toString() ?: ""
                            val lrcFile = File(localPath)
                            if (!lrcFile.exists()) {
                                markResult(
                                    5,
                                    BaseApplication.instance.getResourceString(R.string.music_player_no_lyric)
                                )
                                return@asynExecute
                            }

                            val lrcDataList = try {
                                ArrayList(LrcDataBuilder().Build(lrcFile))
                            } catch (e: Exception) {
                                ArrayList()
                            }
                            markResult(4, Pair(lrcDataList, lrcFile.absolutePath))
                        }
                    }
                }
            }
        }
    }

    /**
     * 下载歌词文件
     */
    private fun downloadLrcFile(url: String, albumCompositionId: String, fileNameCallBack: (String?) -> Unit) {
        // An existing local path skips the download, while a local path that does not exist falls
        // through and is handed to the download logic as a URL.
        if (!url.startsWith("http") && File(url).exists()) {
            fileNameCallBack(url)
        }else {
            val externalFilesDir = BaseApplication.instance.getExternalFilesDir(null)?.absolutePath
            // For albumCompositionId "42" the target is <external files dir>/amber/audio/42.lrc,
            // so repeated downloads of the same composition write to the same file.
            val downLoadParams = mapOf("url" to url, "localPath" to "$externalFilesDir/amber/audio/$albumCompositionId.lrc")
            LogicRouter.asynExecute("下载-文件下载", downLoadParams) {
                if (it.isSuccess()) {
                    // The download result's data is passed on as the path through toString().
                    fileNameCallBack(it.data.toString())
                }else if (it.code == 5) {
                    fileNameCallBack(null)
                }
            }
        }
    }
}
