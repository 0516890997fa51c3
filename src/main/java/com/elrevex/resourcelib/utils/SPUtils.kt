/*
 * Wraps the default MMKV instance as a key-value store, reached through the mInstance singleton
 * that is created on first access. Every call goes through the nullable mmkv, so if defaultMMKV
 * returned null, writes do nothing and reads return null.
 */
package com.elrevex.resourcelib.utils

import com.tencent.mmkv.MMKV

class SPUtils {
    private var mmkv: MMKV? = MMKV.defaultMMKV()

    companion object {
        val mInstance: SPUtils by lazy(LazyThreadSafetyMode.NONE) { SPUtils() }
    }

    /**
     * 保存数据
     */
    fun put(key: String, value: Any?) {
        // Only the listed types are stored; null or any other type is silently ignored.
        when (value) {
            is String -> {
                mmkv?.encode(key, value)
            }
            is Int -> {
                mmkv?.encode(key, value)
            }
            is Boolean -> {
                mmkv?.encode(key, value)
            }
            is Float -> {
                mmkv?.encode(key, value)
            }
            is Long -> {
                mmkv?.encode(key, value)
            }
            is Double -> {
                mmkv?.encode(key, value)
            }
            is ByteArray -> {
                mmkv?.encode(key, value)
            }
        }
    }

    /**
     * 获取保存的String数据
     */
    fun getString(key: String): String? {
        // 使用第二个参数，这个默认值。
        return mmkv?.decodeString(key, "")
    }

    /**
     * 获取保存的Boolean数据
     */
    fun getBoolean(key: String): Boolean? {
        // 使用第二个参数，这个默认值。
        return mmkv?.decodeBool(key, false)
    }

    /**
     * 删除某个key
     */
    fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }

    /**
     * 清除保存的所有数据
     */
    fun clear() {
        // Removes every key in the default instance, not only the ones written through put.
        mmkv?.clearAll()
    }

}
