package com.elrevex.oldprojectmodule.entity

/**
 * 分享的外链
 */
data class LinkDataEntity constructor(val linkJump: Boolean, val linkPic: String, val linkName: String, val socialLink: String)
