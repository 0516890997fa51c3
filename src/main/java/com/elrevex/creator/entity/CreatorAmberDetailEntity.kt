/*
 * Holds one creator item's details as a plain mutable record of text, media and cover URLs, tags,
 * images and status strings, with no behaviour of its own.
 */
package com.elrevex.creator.entity

import com.elrevex.oldprojectmodule.entity.Img

import java.util.ArrayList

/**
 * Every parameter has a default (null, or 0L for createTimestamp), so an instance can be built
 * with no arguments and filled later through the var setters.
 */
data class CreatorAmberDetailEntity(
    var amberId:String? = null,
    var name:String? = null,
    var profileStr:String? = null,
    var coverUrl:String? = null,
    var video480P:String? = null,
    var videoUrl:String? = null,
    var specialId:String? = null,
    var specialName:String? = null,
    var createTime:String? = null,
    var createTimestamp:Long = 0L,
    var contentStatus:String? = null,
    var tagList:ArrayList<String>? = null,
    var mediaType:String? = null,
    var imgList:ArrayList<Img>? = null,
    var audioShowUrl:String? = null,
    var audioProtectUrl:String? = null,
    var textShow:String? = null,
    var textProtect:String? = null,
    var openPreview:String? = null,
    var deployTime:String? = null,
    var limitPass:String? = null
)
