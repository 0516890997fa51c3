/*
 * Sends an in-memory byte array as a request body and, when a listener is given, reports upload
 * progress. writeTo wraps the sink in a CountSink, whose write calls the listener with the bytes
 * written so far, the total size, and whether the two are equal. Without a listener the bytes go
 * straight to the given sink. create is a static factory for Java callers.
 */
package com.valmelio.businessmudule.utils

import java.io.ByteArrayInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import okio.source

class VideoUploadRequestBody(val contentType: MediaType?, val data: ByteArray,
                             val listener: ((Long, Long, Boolean) -> Unit)?) : RequestBody() {

    override fun contentType(): MediaType? {
        return contentType
    }

    override fun contentLength(): Long {
        return data.size.toLong()
    }

    override fun writeTo(sink: BufferedSink) {
        var bufferedSink = sink
        if (listener != null) {
            bufferedSink = CountSink(bufferedSink).buffer()
        }
        val source = ByteArrayInputStream(data).source()
        bufferedSink.writeAll(source)
        bufferedSink.flush()
    }


    private inner class CountSink(delegate: Sink) : ForwardingSink(delegate) {
        var bytesWritten: Long = 0
        var contentLength: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            if (contentLength == 0L) {

                contentLength = contentLength()
            }
            bytesWritten += byteCount
            // For 1000 bytes written in chunks of 400, 400 and 200, the listener gets (400, 1000,
            // false), (800, 1000, false), then (1000, 1000, true).
            listener?.invoke(bytesWritten, contentLength, bytesWritten == contentLength)
        }
    }

    companion object {
        @JvmStatic fun create(contentType: MediaType?, data: ByteArray,
                              listener: ((Long, Long, Boolean) -> Unit)?): RequestBody {
            return VideoUploadRequestBody(contentType, data, listener)
        }
    }

}
