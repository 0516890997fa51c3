/*
 * Turns a video URL into a cache file name. It uses a short tail of the URL when that tail stays
 * within the last path segment, and otherwise the URL's MD5 plus any short extension.
 */
package com.elrevex.resourcelib.video.ijk.cache

import android.text.TextUtils
import com.danikula.videocache.ProxyCacheUtils
import com.danikula.videocache.file.FileNameGenerator

/**
 * 自定义缓存文件名生成方式
 */
class MyFileNameGenerator : FileNameGenerator {

    /**
     * Extensions longer than this are dropped, so the MD5 name carries no suffix.
     */
    private val MAX_EXTENSION_LENGTH = 4

    override fun generate(url: String): String {
        val extension = getExtension(url)

        var index = url.lastIndexOf('.')

        // Keeps the 18 characters before the last dot plus everything after it, when that part
        // holds no slash: ".../abcdefghijklmnopqr.mp4" gives "abcdefghijklmnopqr.mp4".
        if (url.length > 18 && index > 18) {
            val fileName = url.substring(index - 18)
            if (!fileName.contains('/')) return fileName
        }

        // The MD5 branch covers short URLs, URLs with no dot, and tails that reach back past a
        // slash.
        val md5 = ProxyCacheUtils.computeMD5(url)
        return if (TextUtils.isEmpty(extension)) md5 else "$md5.$extension"
    }

    private fun getExtension(url: String): String {
        var index = url.lastIndexOf('.')
        val slashIndex = url.lastIndexOf('/')
        // The text after the last dot is kept only if that dot follows the last slash and at most
        // four characters come after it. For example, "x/v.mp4" gives "mp4", while "x/v.mpeg4"
        // gives an empty string.
        return if (index != -1 && index > slashIndex && index + 2 + MAX_EXTENSION_LENGTH > url.length) {
            url.substring(index + 1, url.length)
        } else ""
    }
}
