/*
 * Holds the data for one user chat entry. Every property has a default, so an instance can be
 * created with no arguments.
 */
package com.elrevex.chatmodule.entity

/**
 * Nine properties default to null, but webType is non-nullable and defaults to false.
 */
data class ItemUserChatEntity(
    var userId: String? = null,
    var userName: String? = null,
    var userImg: String? = null,
    var unReadMsgCount: Int? = null,
    var lastMsgContent: String? = null,
    var createTimestamp: Long? = null,
    var userType: Int? = null,
    var musicianStatus: Int? = null,
    var webType: Boolean = false,
    var clickUrl: String? = null
)
