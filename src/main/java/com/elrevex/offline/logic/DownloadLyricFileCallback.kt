/*
 * Adapts a one-argument lyric download result to the (File?, String) callback. A null file is
 * passed on with a localized lyric download error, and a real file is passed on with an empty
 * error string.
 */
package com.elrevex.offline.logic

import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import java.io.File

/**
 * 下载歌词文件回调监听器
 *
 */
class DownloadLyricFileCallback(private val callBack: (File?, String) -> Unit) : (File?) -> Unit {
    override fun invoke(file: File?) {
        // 设置下载完成标识及错误信息（有错误信息不为空的字符串，没错误清空错误内容）
        if (file == null) {
            callBack(
                null,
                getResourceString(
                    BaseApplication.getInstance().applicationContext,
                    R.string.offline_music_download_lyric_err
                )
            )
            // Without this return, a failed download would also trigger the success call below.
            return
        }
        callBack(file, "")
    }

}
