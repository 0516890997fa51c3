package com.elrevex.resourcelib.utils

/**
 * Text that passed the machine text check (「机器审核-文字审核」), kept under the user id joined to the
 * special id, so that the same text need not be checked again.
 */
object SensitiveWordCache {
    fun put(key: String, text: String) {
        SPUtils.mInstance.put("sensitive_checked_$key", text)
    }
}
