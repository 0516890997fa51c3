/*
 * Glide listener for file loads: it passes the downloaded file's bytes to the callback, or null
 * when the load fails. Both methods return false, so Glide goes on with its normal target
 * handling.
 */
package com.elrevex.amber.logic

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import java.io.File
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageBytesListener(private val callback: (ByteArray?) -> Unit) : RequestListener<File> {

    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val bytes = resource.readBytes()
        callback(bytes)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean
    ): Boolean {
        callback(null)
        return false
    }
}
