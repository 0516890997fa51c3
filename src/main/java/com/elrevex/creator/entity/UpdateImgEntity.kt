package com.elrevex.creator.entity

import com.elrevex.oldprojectmodule.entity.Img

/**
 *@des   上传图片
 */
data class UpdateImgEntity(
    val amberId: String = "",
    val deployTime: String = "",
    val imgList: List<Img> = ArrayList(),
    val name: String = "",
    val openPreview: Int = 0,
    val profileStr: String = "",
    val tagList: List<String> = ArrayList(),
    val limitPass:String="1"
)
