/*
 * Names cache files for the proxy, keeping a short readable tail of the URL when it can and an MD5
 * hash otherwise.
 */
package com.elrevex.musicplayermodule.ijk.cache

import android.text.TextUtils
import com.danikula.videocache.ProxyCacheUtils
import com.danikula.videocache.file.FileNameGenerator

class MyFileNameGenerator : FileNameGenerator {
    private val MAX_EXTENSION_LENGTH = 4
    override fun generate(url: String): String {
        val extension: String = getExtension(url)
        val i = url.lastIndexOf('.')
        return if (url.length > 18 && i > 18 && !url.substring(i - 18).contains('/')) url.substring(i - 18) else
            ProxyCacheUtils.computeMD5(url) + (if (TextUtils.isEmpty(extension)) "" else ".$extension");
    }

    private fun getExtension(url: String): String {
        //从后面倒寻 .   位置 和 / 的位置  所以 最后 取 . 的位置
        val dotPos = url.lastIndexOf('.')
        val slashPos = url.lastIndexOf('/')
        // Only a dot after the last slash counts. The check dotPos + 6 > length allows an
        // extension of at most 4 characters: ".mp3" and ".flac" pass, while ".webm5" gives an
        // empty extension.
        return if (dotPos != -1 && dotPos > slashPos && dotPos + 2 + MAX_EXTENSION_LENGTH > url.length) {
            url.substring(dotPos + 1, url.length)
        } else "";
    }
}
