/*
 * Wraps another RequestBody, passing through its type and length, and reports upload progress.
 * writeTo puts a counting ForwardingSink between the wrapped body and the sink, so each write
 * calls progressListener with the bytes so far, the total length, and whether they match.
 */
package com.elrevex.resourcelib.entity

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Buffer
import okio.ForwardingSink
import okio.buffer
import okio.Sink

/**
 * Wraps a request body and reports the bytes written while it is sent.
 */
class ProgressRequestBody(var requestBody: RequestBody,
                          var progressListener: (currentLength: Long, totalLength: Long, isDone: Boolean) -> Unit) :
    RequestBody() {
    private var bufferedSink: BufferedSink? = null

    override fun writeTo(sink: BufferedSink) {
        bufferedSink = sink(sink).buffer()
        requestBody.writeTo(bufferedSink!!)
        // Flushing pushes the buffered tail through the counting sink, so the last bytes are sent
        // and reported.
        bufferedSink?.flush()
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    private fun sink(delegate: Sink): Sink {
        return object : ForwardingSink(delegate) {
            var bytesWritten: Long = 0
            var contentLength: Long = 0

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                // The length is read on the first write; if it is -1 (unknown), isDone stays
                // false.
                if (contentLength == 0L) {
                    contentLength = contentLength()
                }
                bytesWritten += byteCount
                progressListener(bytesWritten, contentLength, bytesWritten == contentLength)
            }
        }
    }
}
