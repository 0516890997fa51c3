/*
 * Builds cache file names for the video cache library. When the URL's last dot is more than 18
 * characters in, the name is the tail starting 18 characters before that dot, provided the tail
 * has no '/', ':', '?', '#' or '\'. Otherwise the name is the URL's MD5, plus a short extension
 * when one is found.
 */
package com.valmelio.businessmudule.widget.video.ijk

import android.text.TextUtils
import com.danikula.videocache.ProxyCacheUtils
import com.danikula.videocache.file.FileNameGenerator

class MyFileNameGenerator : FileNameGenerator {

    private val MAX_EXTENSION_LENGTH = 4

    override fun generate(url: String): String {
        val extension = getExtension(url)
        val lastIndexPoint = url.lastIndexOf('.')
        //以.号作为分割符的链接，取最后一个.号之前的18个字符及后缀作为文件名
        val str: String
        if (url.length > 18 && lastIndexPoint > 18) {
            str = url.substring(lastIndexPoint - 18)
            if (str.none { it == '/' || it == ':' || it == '?' || it == '#' || it == '\\' }) return str
        }
        val name = ProxyCacheUtils.computeMD5(url)
        return if (TextUtils.isEmpty(extension)) name else "$name.$extension"
    }

    private fun getExtension(url: String): String {
        var extension = ""
        val dotIndex = url.lastIndexOf('.')
        val slashIndex = url.lastIndexOf('/')
        // An extension is taken only if the dot follows the last slash and at most 4 characters
        // follow it. Example: in "a/b.mp4", 3+2+4=9 > 7, giving "mp4".
        if ((dotIndex != -1) && (dotIndex > slashIndex) && (dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length)) {
            extension = url.substring(dotIndex + 1, url.length)
        }
        return extension
    }
}
