package com.elrevex.resourcelib.utils

import java.security.MessageDigest

/** Digests for the trade password. */
object EncryptUtils {
    /** The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits. */
    @JvmStatic
    fun GetMD5Code(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
