/*
 * Reads a whole input stream as UTF-8 text so it can run as a background task. It owns the stream:
 * the finally block closes it on every path and ignores close errors, and a read IOException turns
 * into a null result.
 */
package com.bilibili.app.comm.bh.monitor

import android.util.Log
import shared.base.common.util.io.StreamUtils
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Callable

internal class ReadScriptCallable(private val stream: InputStream) : Callable<String> {

    override fun call(): String? {
        var script: String?
        try {
            script = StreamUtils.readString(stream, "UTF-8")
        } catch (e: IOException) {
            script = null
            Log.e("BiliWebMonitor", "convert input stream to string failed, " + e.localizedMessage)
        } finally {
            try {
                stream.close()
            } catch (ignored: IOException) {
            }

        }

        return script
    }
}
