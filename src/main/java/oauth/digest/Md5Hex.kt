package oauth.digest

import java.security.MessageDigest

/**
 * MD5 digests as lower-case hex text (32 characters).
 */
object Md5Hex {
    @JvmStatic
    fun hash(data: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
