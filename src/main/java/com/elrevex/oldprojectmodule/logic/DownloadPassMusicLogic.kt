/*
 * Runs the whole download on a GlobalScope IO coroutine, so run() returns at once and every result
 * arrives later through markResult. Tracks without a playUrl are dropped first. One OkHttpClient
 * serves the whole loop, files are fetched one after another, and the first failure ends the
 * coroutine.
 */
package com.elrevex.oldprojectmodule.logic

import android.text.TextUtils
import com.google.gson.Gson
import com.elrevex.oldprojectmodule.entity.Composition
import com.elrevex.oldprojectmodule.entity.MusicInfoEntity
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Description: PASS钱包-下载音乐：把一个PASS专辑的歌曲文件下载到本地（外部文件目录 passMusic/专辑ID/歌曲ID.后缀）。
 * 每下完一首报告一次进度（0..100 的 Float），全部完成后返回已下载的歌曲列表（JSON），任何一首失败则报错。
 */
@Logic("PASS钱包-下载音乐")
class DownloadPassMusicLogic : BaseAsynLogic() {

    private var musicInfo: MusicInfoEntity? = null

    override fun setParams(params: Map<Any, Any>) {
        // A missing key, or a value of another type, leaves musicInfo null, which run() reports as
        // nothing to download.
        musicInfo = params["musicInfo"] as? MusicInfoEntity
    }

    override fun run() {
        GlobalScope.launch(Dispatchers.IO) {
            val info = musicInfo
            val list = info?.compositionList?.filter { !TextUtils.isEmpty(it.playUrl) } ?: emptyList()
            if (info == null || list.isEmpty()) {
                markResult(5, "没有可下载的歌曲")
                return@launch
            }
            val dir = File(BaseApplication.getInstance().applicationContext.getExternalFilesDir(null), "passMusic/${info.albumId ?: ""}")
            dir.mkdirs()
            val client = OkHttpClient()
            val done = ArrayList<Composition>()
            for (composition in list) {
                val url = composition.playUrl ?: ""
                // For a playUrl ending in a/b/song.flac?x=1, this strips the query and fragment,
                // keeps song.flac and yields flac. A last segment with no dot gives mp3.
                val suffix = url.substringBefore('?').substringBefore('#').substringAfterLast('/').substringAfterLast('.', "mp3")
                // A null id gives null.mp3, and tracks sharing an id write to the same file.
                val file = File(dir, "${composition.id}.$suffix")
                try {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body
                        if (!response.isSuccessful || body == null) {
                            markResult(5, "下载失败：${composition.name ?: url}")
                            return@launch
                        }
                        file.outputStream().use { out -> body.byteStream().copyTo(out) }
                    }
                } catch (e: Exception) {
                    markResult(5, "下载失败：${composition.name ?: url}")
                    return@launch
                }
                // The Composition inside musicInfo is itself changed to point at the local file,
                // and earlier tracks keep that change even if a later one fails.
                composition.playUrl = file.absolutePath
                done.add(composition)
                // With three tracks, the values are about 33.3, 66.7 and 100.0.
                markResult(6, done.size * 100F / list.size)
            }
            markResult(4, Gson().toJson(done))
        }
    }
}
