/*
 * Mutable header holder; every field is nullable and defaults to null, so it builds with no
 * arguments.
 */
package com.elrevex.artistmodule.entity

import java.util.ArrayList

data class ItemTabDynamicHeadEntity(
    var userId: String? = null,            //用户Id
    var nickname: String? = null,           //用户昵称
    var avatar: String? = null,             //用户头像
    var bgWallImgUrl: ArrayList<String>? = null         //背景墙图片
)
