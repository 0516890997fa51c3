/*
 * Wraps a download ResponseBody so that every read reports progress on the main thread. source()
 * wraps the inner source once in a counting ForwardingSource and caches the buffered result. Each
 * read posts a message to MyHandler, which unpacks it and calls downloadListener with the bytes
 * read, the total length and a done flag. The volatile isDownloadOk flag stops any further
 * messages once one marked done has been sent.
 */
package com.valmelio.businessmudule.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.valmelio.businessmudule.entity.UpGradeProgressEntity
import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class UpGradeProgressResponseBody(var responseBody: ResponseBody,
                                  var downloadListener: (Double, Double, Boolean) -> Unit) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    internal var myHandler: Handler? = null
    @Volatile
    internal var isDownloadOk: Boolean = false

    /**
     * myHandler starts out null, so each instance gets its own handler bound to the main looper.
     */
    init {
        if (myHandler == null) {
            myHandler = MyHandler()
        }
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            val source = mySource(responseBody.source())
            bufferedSource = source.buffer()
        }
        return bufferedSource!!
    }

    private fun mySource(source: Source): Source {
        return object : ForwardingSource(source) {

            var totalBytesRead: Long = 0

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)

                // At end of stream read returns -1, which must not be added to the running total.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0

                //通过消息把下载进度通知到主线程
                val msg = Message.obtain()

                msg.what = 10086666
                val length = contentLength()
                // Progress is done when the stream ends or the count reaches the declared length;
                // when the length is unknown (negative), the bytes read so far are reported as the
                // length, e.g. (5000, 5000).
                val done = bytesRead == -1L || totalBytesRead == length
                msg.obj = UpGradeProgressEntity(totalBytesRead, if (length < 0) totalBytesRead else length, done)

                // The done message itself is still sent because the flag is set before sending;
                // reads after that send nothing.
                if (!isDownloadOk) {
                    isDownloadOk = done
                    myHandler?.sendMessage(msg)
                }
                return bytesRead
            }
        }
    }

    inner class MyHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10086666) {
                val entity = msg.obj as UpGradeProgressEntity
                downloadListener.invoke(entity.currentBytes*1.0, entity.contentLength*1.0, entity.done)
            }
        }
    }
}
