/*
 * Exposes a lazily built shared instance holding an optional string listener that only this class
 * can assign.
 */
package com.elrevex.resourcelib.sms

/**
 *消息提醒帮助类
 */
class NotificationHelper {
    companion object{
        val mInstance by lazy(LazyThreadSafetyMode.NONE) {
            NotificationHelper()
        }
    }

    var listener:((String) -> Unit)? = null
        private set
}
