/*
 * Glide listener for a downloaded share image file. On failure it reports an error message. On
 * success it hands the file's absolute path to JsInterface.zipFile, which forwards the compressed
 * result or error to the given listeners.
 */
package com.elrevex.oldprojectmodule.web

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.io.File

class ShareImageRequestListener(
    private val errorListener: (String) -> Unit,
    private val jsInterface: JsInterface,
    private val okListener: (String) -> Unit
) :
    RequestListener<File> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean
    ): Boolean {
        errorListener.invoke("图片下载失败！")
        // Returning false lets Glide continue its normal handling of the failure, so the target is
        // notified too.
        return false
    }

    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (resource == null) {
            errorListener.invoke("图片下载失败！")
            return false
        }
        val absolutePath = resource.absolutePath
        jsInterface.zipFile(absolutePath, { okListener.invoke(it) }, { errorListener.invoke(it) })
        return false
    }
}
