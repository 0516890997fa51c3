// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native store cannot load on the JVM host: the same calls, kept in
// the app's SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps MMKV's key-value calls in a SharedPreferences file named after the instance ID, committing
 * each write synchronously; initialize must run first, since every read or write goes through the
 * context it saves.
 */
class MMKV private constructor(private val name: String) {
    // MMKV's files belong to the process, so every instance reads the store of the context last initialized
    private val prefs: SharedPreferences
        get() = checkNotNull(context) { "MMKV.initialize first" }.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()
    fun encode(key: String, value: Float): Boolean = prefs.edit().putFloat(key, value).commit()
    fun encode(key: String, value: Double): Boolean = prefs.edit().putString(key, value.toString()).commit()
    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()
    fun encode(key: String, value: ByteArray?): Boolean =
        prefs.edit().putString(key, value?.let { android.util.Base64.encodeToString(it, android.util.Base64.NO_WRAP) }).commit()

    fun decodeString(key: String): String? = decodeString(key, null)
    fun decodeString(key: String, defaultValue: String?): String? = prefs.all[key]?.toString() ?: defaultValue
    fun decodeBool(key: String): Boolean = decodeBool(key, false)
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.all[key] as? Boolean ?: defaultValue
    fun decodeLong(key: String): Long = (prefs.all[key] as? Number)?.toLong() ?: 0L

    fun containsKey(key: String): Boolean = prefs.contains(key)
    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    fun clearAll() {
        prefs.edit().clear().commit()
    }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            // This stub only returns the root path and creates nothing there, unlike MMKV, whose
            // initialize also creates that directory.
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV("mmkv.default")
    }
}
