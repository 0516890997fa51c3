/*
 * Posts EventEntity messages on the default EventBus; the id-only helpers build an entity whose
 * type and value are null.
 */
package com.elrevex.resourcelib.platform

import org.greenrobot.eventbus.EventBus

fun EventEntity.sendMessage() {
    EventBus.getDefault().post(this)
}

fun EventEntity.sendStickyMessage() {
    EventBus.getDefault().postSticky(this)
}

fun sendMessage(id: Int, data: Any? = null) {
    EventEntity(id, data).sendMessage()
}

fun sendStickyMessage(id: Int, data: Any? = null) {
    EventEntity(id, data).sendStickyMessage()
}
