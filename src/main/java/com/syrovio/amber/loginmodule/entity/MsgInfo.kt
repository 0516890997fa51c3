/*
 * Message record whose eight fields are all mutable, nullable and null by default, so readers must
 * null-check each one.
 */
package com.syrovio.amber.loginmodule.entity

data class MsgInfo(
    var action: Int? = null,
    var chatType: Int? = null,
    var content: String? = null,
    var faceUrl: String? = null,
    var nickname: String? = null,
    var sendTime: Long? = null,
    var sender: String? = null,
    var version: Int? = null
)
