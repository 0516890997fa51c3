/*
 * Posts EventEntity objects to the default EventBus, either as-is or built from an id and optional
 * data.
 */
package com.valmelio.businessmudule.utils

import com.valmelio.businessmudule.wechat.EventEntity
import org.greenrobot.eventbus.EventBus

fun EventEntity.sendMessage() {
    EventBus.getDefault().post(this)
}

fun sendMessage(eventId: Int, data: Any? = null) {
    EventEntity(id = eventId, data = data).sendMessage()
}

/**
 * Sticky posts are also kept for subscribers that register later.
 */
fun EventEntity.sendStickyMessage() {
    EventBus.getDefault().postSticky(this)
}

fun sendStickyMessage(eventId: Int, data: Any? = null) {
    EventEntity(id = eventId, data = data).sendStickyMessage()
}
