/*
 * Holds one linked user entry. All six nullable properties default to null.
 */
package com.elrevex.chatmodule.entity

data class LinkUserEntity(
    var img: String? = null,
    var unReadMsgCount: Int? = null,
    var name: String? = null,
    var lastMsgContent: String? = null,
    var url: String? = null,
    var createTimestamp: Long? = null
)
