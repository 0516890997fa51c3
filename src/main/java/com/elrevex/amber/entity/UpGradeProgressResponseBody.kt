/*
 * Wraps an OkHttp ResponseBody so that reading its body reports download progress on the main
 * thread. source() wraps the delegate's source in a counting ForwardingSource and caches it. Each
 * read adds its bytes to a running total, builds an UpGradeProgressEntity and posts it through
 * MyHandler. MyHandler unpacks the entity and calls downloadListener. isDownloadOk stops posting
 * once a message marked done has been sent. contentType and contentLength are passed straight
 * through to the wrapped body.
 */
package com.elrevex.amber.entity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

import okhttp3.MediaType
import okhttp3.ResponseBody

class UpGradeProgressResponseBody(
    var responseBody: ResponseBody,
    var downloadListener: (currentBytes: Double, contentLength: Double, done: Boolean) -> Unit
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null
    var myHandler: Handler? = null

    init {
        // myHandler is always null at this point, so every instance gets a MyHandler tied to the
        // main looper, and the listener runs there whichever thread reads the body.
        if (myHandler == null) {
            myHandler = MyHandler()
        }
    }

    @Volatile
    var isDownloadOk = false

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            // The wrapper is built once and cached, so later calls share one running total instead
            // of starting again from zero.
            bufferedSource = mySource(responseBody.source())!!.buffer()
        }
        return bufferedSource!!
    }

    // Wraps the source so every read posts its progress to the main thread until the download completes
    private fun mySource(source: Source): Source? {
        return object : ForwardingSource(source) {
            var totalBytesRead = 0L
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead: Long = super.read(sink, byteCount)
                // At end of stream read returns -1, which is counted as 0 so that totalBytesRead
                // stays the true byte total.
                val count: Long = bytesRead.let {
                    if (it != -1L) {
                        it
                    } else {
                        0L
                    }
                }
                totalBytesRead += count
                val message = Message.obtain()
                message.what = 10086666
                val length = contentLength()
                // For example, with a length of 500 and reads of 200 then 300, the second read
                // reaches the length and is marked done. When the length is unknown, the running
                // total is also reported as the total.
                val done = bytesRead == -1L || totalBytesRead == length
                message.obj = UpGradeProgressEntity(
                    totalBytesRead,
                    if (length < 0) totalBytesRead else length,
                    done
                )
                // The flag is set before sending, so the completing read still posts and later
                // reads don't. With unknown length (-1), the end of stream marks it done.
                if (!isDownloadOk) {
                    isDownloadOk = done
                    myHandler?.sendMessage(message)
                }
                return bytesRead
            }

        }
    }


    @SuppressLint("HandlerLeak")
    inner class MyHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10086666) {
                val progress = msg.obj as UpGradeProgressEntity
                // The Long values are widened to Double for the listener.
                downloadListener.invoke(
                    progress.currentBytes * 1.0,
                    progress.contentLength * 1.0,
                    progress.done
                )
            }
        }
    }
}
