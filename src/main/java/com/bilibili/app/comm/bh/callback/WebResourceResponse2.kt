/*
 * Holds a web response's MIME type, encoding and body stream, plus a status, reason phrase and
 * headers that stay 0, null and null unless set. The three-argument constructor fills only the
 * first three fields, and setStatus or the six-argument constructor adds the status. Headers can
 * come only from the six-argument form, because their setter is private.
 */
package com.bilibili.app.comm.bh.callback

import java.io.InputStream

/**
 * wrap for WebResourceResponse
 */
open class WebResourceResponse2 {

    val mimeType: String?
    val encoding: String?
    val data: InputStream?

    var statusCode: Int = 0
        private set

    var reasonPhrase: String? = null
        private set

    var headers: Map<String, String>? = null
        private set

    constructor(mimeType: String?, encoding: String?, input: InputStream?) {
        this.mimeType = mimeType
        this.encoding = encoding
        data = input
    }

    open fun setStatus(statusCode: Int, reasonPhrase: String) {
        this.statusCode = statusCode
        this.reasonPhrase = reasonPhrase
    }

    @Suppress("unused")
    constructor(
        mimeType: String?,
        encoding: String?,
        statusCode: Int,
        reasonPhrase: String,
        headers: Map<String, String>?,
        data: InputStream?
    ) : this(mimeType, encoding, data) {
        setStatus(statusCode, reasonPhrase)
        this.headers = headers
    }
}
