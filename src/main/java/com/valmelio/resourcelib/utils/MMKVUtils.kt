package com.valmelio.resourcelib.utils

import com.tencent.mmkv.MMKV

/**
 * Key-value storage of the app (MMKV's default instance). Absent keys decode to null.
 * MMKV.initialize must have run (BaseApplication.onCreate).
 */
class MMKVUtils private constructor() {
    companion object {
        @get:JvmName("mInstanceValue")
        val mInstance: MMKVUtils by lazy { MMKVUtils() }

        fun getMInstance(): MMKVUtils = mInstance
    }

    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    /**
     * Stores by the value's type; null removes the key.
     */
    fun encode(key: String, value: Any?) {
        when (value) {
            null -> mmkv.removeValueForKey(key)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value.toString())
        }
    }

    fun decodeString(key: String): String? = if (mmkv.containsKey(key)) mmkv.decodeString(key) else null

    fun decodeBoolean(key: String): Boolean? = if (mmkv.containsKey(key)) mmkv.decodeBool(key) else null

    fun decodeLong(key: String): Long? = if (mmkv.containsKey(key)) mmkv.decodeLong(key) else null

    fun containsKey(key: String): Boolean = mmkv.containsKey(key)

    fun removeKey(key: String) = mmkv.removeValueForKey(key)

    fun clearAll() = mmkv.clearAll()
}
