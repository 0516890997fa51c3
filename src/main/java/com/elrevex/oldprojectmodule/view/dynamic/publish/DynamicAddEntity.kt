/*
 * Holds the fields of a post to publish: text, a picture list or a video with its cover, a status,
 * and sync data.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publish

data class DynamicAddEntity(
    val text: String? = null,
    val picList: List<String>? = null,
    val videoUrl: String? = null,
    val videoCoverUrl: String? = null,
    val contentStatus: Int? = null,
    val weiboAccessToken: String? = null,
    val expiresIn: String? = "",
    val uid: String? = null,
    val syncWeibo: Boolean? = null,
    val retweetId: String? = null //分享ID 非必需
)
