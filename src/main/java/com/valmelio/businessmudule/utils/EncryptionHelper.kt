/*
 * Encrypts strings with DES in CBC mode with PKCS5 padding into Base64 text, and reverses the
 * process. It uses a fixed IV constant and, in the public overloads, a fixed key. Both directions
 * build the key through getRawKey. Encryption returns null on any failure, while decryption lets
 * its exceptions propagate.
 */
package com.valmelio.businessmudule.utils

import android.util.Base64
import android.util.Log
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object EncryptionHelper {
    private const val TRANSFORMATION = "DES/CBC/PKCS5Padding"
    private const val IVPARAMETERSPEC = ""

    /**
     * DESKeySpec reads the first 8 UTF-8 bytes of the key and throws InvalidKeyException if there
     * are fewer.
     */
    private fun getRawKey(key: String): Key {
        val keyBytes = key.toByteArray(Charset.forName("UTF-8"))
        val desKeySpec = DESKeySpec(keyBytes)
        val factory = SecretKeyFactory.getInstance("DES")
        return factory.generateSecret(desKeySpec)
    }

    private fun desEncrypt(key: String, data: ByteArray): String? {
        try { //加密要求为DES
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val iv = IvParameterSpec(IVPARAMETERSPEC.toByteArray())
            cipher.init(Cipher.ENCRYPT_MODE, getRawKey(key), iv)
            val result = cipher.doFinal(data)
            // Base64.DEFAULT ends the output with a newline and breaks long output into lines;
            // only the final newline is stripped below.
            var decQRCode = Base64.encodeToString(result, Base64.DEFAULT)
            decQRCode = decQRCode.replace("\\", "")
            if (decQRCode.endsWith("\n")) {
                decQRCode = decQRCode.substring(0, decQRCode.length - 1)
            }
            return decQRCode
        } catch (e: Exception) {
        }
        // Reached only when a step above threw, such as with a key shorter than 8 bytes.
        return null
    }

    @Throws(
        InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun desDecrypt(key: String, data: ByteArray?): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        val iv = IvParameterSpec(IVPARAMETERSPEC.toByteArray(charset("UTF-8")))
        cipher.init(Cipher.DECRYPT_MODE, getRawKey(key), iv)
        // The input bytes are Base64 text, so they are decoded before decryption, and the
        // plaintext is read as UTF-8.
        val result = cipher.doFinal(Base64.decode(data, Base64.DEFAULT))
        return String(result, Charsets.UTF_8)
    }

    /**
     * Encodes the input with the platform default charset, while decryption reads UTF-8; on
     * Android the default is UTF-8.
     */
    fun desEncrypt(data: String): String? {
        return desEncrypt("PLACEHOLDER_DES_KEY", data.toByteArray())
    }

    @Throws(
        InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun desDecrypt(data: String): String {
        Log.e("tracer", data + "")
        return desDecrypt("PLACEHOLDER_DES_KEY", data.toByteArray(charset("UTF-8")))
    }
}
