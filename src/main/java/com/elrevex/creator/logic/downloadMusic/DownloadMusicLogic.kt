package com.elrevex.creator.logic.downloadMusic

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elrevex.creator.entity.MusicInfoEntity
import com.elrevex.resourcelib.entity.Composition
import com.elrevex.resourcelib.room.download.MusicOfflineDownLoadDataBase
import com.elrevex.resourcelib.room.download.SpecialOffline
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import fv.c1_2
import fv.h_2
import fv.s0_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date
import ma.i_2
import network.NetworkUtils
import na.d_2
import wv.b0_2
import wv.d0_2
import wv.f0_2
import helper.ImageUrlHelper

class DownloadMusicLogic : BaseAsynLogic() {
    var musicInfo: MusicInfoEntity? = null

    private var compositions: MutableList<Composition> = ArrayList()

    /**
     * Written by cancel on the caller's thread and read by the download thread, hence volatile.
     */
    @Volatile
    private var cancelled = false

    override fun run() {
        // A single thread downloads the tracks one after another in list order, so each index also
        // measures progress.
        Thread {
            compositions.forEachIndexed { index, composition ->
                if (cancelled) return@forEachIndexed
                // A null playUrl becomes an empty string, whose lastIndexOf("/") is -1. That makes
                // substring throw, so downloadFile's outer catch skips the track and reports no
                // progress for it.
                val url = composition.playUrl ?: ""
                downloadFile(url, index)
            }
        }.start()
    }

    override fun setParams(params: MutableMap<Any, Any>) {
        try {
            // A missing or wrongly typed "musicInfo" entry throws here and is caught, leaving
            // compositions unchanged.
            musicInfo = params["musicInfo"] as MusicInfoEntity
            // addAll appends, so calling setParams twice queues both lists.
            compositions.addAll(musicInfo?.compositionList ?: ArrayList())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun cancel() {
        cancelled = true
    }


    private fun downloadFile(url: String, index: Int) {
        var inputStream: InputStream? = null
        var response: f0_2? = null
        val output: FileOutputStream

        try {
            // The substring keeps the leading slash. For ".../songs/track.mp3", nameStr is
            // "/track.mp3", split gives "/track", and fileName becomes targetPath + "/track" with
            // no extension.
            val nameStr = url.substring(url.lastIndexOf("/"))
            val list = nameStr.split(".")
            val subName = list[0]
            val targetPath = BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath
                    .toString() + "/amber/download/" + UserUtils.getLoginInfo()?.id
            val fileName = targetPath + subName
            val filePath = File(targetPath)
            if (!filePath.exists()) {
                filePath.mkdirs()
            }

            val client = b0_2()
            val request = d0_2.a_2()
                    .k(url)
                    .b()

            response = client.a(request).execute()
            // The file is opened only after the request returns, so an exception from execute
            // reaches the outer catch without creating a file.
            output = FileOutputStream(fileName)
            try {
                inputStream = response?.f()?.byteStream()
                inputStream?.let {
                    val buffer = ByteArray(1024 * 1024)
                    var bytesRead: Int
                    while (it.read(buffer).also { len -> bytesRead = len } != -1) {
                        output.write(buffer, 0, bytesRead)
                    }
                    // The JSON result carries this local path in place of the remote URL.
                    compositions[index].playUrl = fileName
                    // last track finished: cache album, covers, lyrics and certificates offline
                    if ((index + 1F) / compositions.size == 1F) {
                        val coverUrl = ImageUrlHelper.getFullUrl(musicInfo?.cover)
                        // The cover and the avatar load one after the other, so the album row
                        // receives both paths; either path is null if its load failed.
                        loadCover(coverUrl ?: "") { coverPath ->
                            val path = musicInfo?.userInfo?.avatarurl ?: ""
                            loadCover(path) { avatarPath ->
                                val specialOffline = SpecialOffline(musicInfo?.albumId
                                        ?: "",
                                        musicInfo?.albumName ?: "",
                                        coverPath,
                                        0,
                                        UserUtils.getLoginInfo()?.id,
                                        musicInfo?.userInfo?.nickname,
                                        avatarPath)
                                // The album row is saved only if a network is available when this
                                // callback runs.
                                if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                                    saveSpecial(specialOffline)
                                }
                            }
                        }
                        // For each track, the cover, then the lyrics, then the certificate are
                        // fetched in nested callbacks, and saveMusic runs only at the end of that
                        // chain.
                        compositions.forEach { composition: Composition ->
                            val url = ImageUrlHelper.getFullUrl(composition.cover) ?: ""
                            loadCover(url) { cover ->
                                composition.cover = cover
                                if (!TextUtils.isEmpty(composition.lyricSrc)) {
                                    // If the lyric request fails, this callback never runs, so
                                    // that track is not saved.
                                    launchLrcDownload(composition.lyricSrc ?: "") { lyricSrc ->
                                        composition.lyricSrc = lyricSrc
                                        if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                                            if (!TextUtils.isEmpty(composition.copyrightCert)) {
                                                loadCover(ImageUrlHelper.getFullUrl(composition.copyrightCert)
                                                        ?: "") { certCopyright ->
                                                    composition.copyrightCert = certCopyright
                                                    saveMusic(composition)
                                                }
                                            } else {
                                                saveMusic(composition)
                                            }
                                        }
                                    }
                                } else {
                                    // Tracks without lyrics go straight to saving, still subject
                                    // to the network check.
                                    if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                                        saveMusic(composition)
                                    }
                                }
                            }
                        }
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            // Result code 4 carries all compositions serialized as JSON and is
                            // posted to the main thread.
                            markResult(4, Gson().toJson(compositions))
                        }
                    } else {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            // Result code 6 carries the completed fraction, for example 1/3 after
                            // the first of three tracks.
                            markResult(6, (index + 1F) / compositions.size)
                        }
                    }
                }
            } catch (e: IOException) {
                // A read or write failure leaves a partial file and sends no result for this
                // track.
                e.printStackTrace()
            } finally {
                try {
                    // Runs whether or not the copy succeeded, so the file and the response are
                    // released in both cases.
                    output.flush()
                    output.close()
                    inputStream?.close()
                    response?.f()?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadCover(coverUrl: String, callback: (String?) -> Unit) {
        // The load is started from the main looper, and BitmapCallbackTarget then receives either
        // the bitmap or the failure.
        Handler(Looper.getMainLooper()).post {
            Glide
                    .u(BaseApplication.getInstance())
                    .b()
                    .M0(coverUrl)
                    .A0(BitmapCallbackTarget(callback, this))
        }
    }

    private fun saveMusic(composition: Composition) {
        val dataBase = MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.getInstance())
        val dao = dataBase.musicDao()
        // Deleting by id before inserting replaces any earlier row for the same track when an
        // album is downloaded again.
        dao.deleteMusic(composition.id ?: "")
        dao.insertMusicInfo(composition)
    }

    private fun saveSpecial(specialOffline: SpecialOffline) {
        val dataBase = MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.getInstance())
        val dao = dataBase.specialDao()
        // Same replace-by-key step for albums, keyed by albumId.
        dao.deleteSpecial(specialOffline.albumId ?: "")
        dao.insertSpecialInfo(specialOffline)
    }

    /**
     * Returns what h_2.d returns. The block downloads the lyric file into the same per-user folder
     * and passes the local path to callback.
     */
    private fun launchLrcDownload(lrcUrl: String, callback: (String) -> Unit) = h_2.d(c1_2.a, s0_2.b()) {
        val nameStr = lrcUrl.substring(lrcUrl.lastIndexOf("/"))
        val targetPath = BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath
                .toString() + "/amber/download/" + UserUtils.getLoginInfo()?.id
        val fileName = targetPath + nameStr
        val filePath = File(targetPath)
        if (!filePath.exists()) {
            filePath.mkdirs()
        }

        // The output file is created before the request is made, so a failed request leaves an
        // empty file and callback is never invoked.
        val output = FileOutputStream(fileName)
        val client = b0_2()
        val request = d0_2.a_2()
                .k(lrcUrl)
                .b()

        val response: f0_2? = try {
            client.a(request).execute()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        var inputStream: InputStream? = null
        try {
            inputStream = response?.f()?.byteStream()
            inputStream?.let {
                val buffer = ByteArray(1024 * 1024)
                var bytesRead: Int
                while (it.read(buffer).also { len -> bytesRead = len } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                // Runs only after the whole stream has been copied; a null body skips it.
                callback(fileName)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                output.flush()
                output.close()
                inputStream?.close()
                response?.f()?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Converts an image-load result into a callback value: a loaded bitmap becomes the path of a
     * saved PNG, and a failed load becomes null.
     */
    private class BitmapCallbackTarget(
            private val callback: (String?) -> Unit,
            private val logic: DownloadMusicLogic
    ) : i_2<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: d_2<in Bitmap>?) {
            val result = logic.saveBitmapToFile(resource)
            // If saving the bitmap fails, the callback receives an empty path rather than null.
            callback(result?.absolutePath ?: "")
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            callback(null)
        }
    }

    /**
     * Encodes the bitmap as PNG in memory, then writes the bytes into the per-user folder. Any
     * exception makes it return null.
     */
    fun saveBitmapToFile(bitmap: Bitmap): File? {
        try {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            val targetPath = BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath
                    .toString() + "/amber/download/" + UserUtils.getLoginInfo()?.id
            val filePath = File(targetPath)
            if (!filePath.exists()) {
                filePath.mkdirs()
            }

            // Each file is named from the current time in milliseconds, for example
            // amber_<millis>.png in the user's folder.
            val fileName = targetPath + "/amber_" + Date().time + ".png"
            FileOutputStream(fileName).use { fos ->
                fos.write(outputStream.toByteArray())
                fos.flush()
            }
            outputStream.close()
            return File(fileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
