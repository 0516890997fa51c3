/*
 * Pass entry record with all fields nullable; only subPassSortnum and the two trailing flags can
 * be reassigned.
 */
package com.elrevex.creator.entity

 /**
  * Both flags default to false when the constructor omits them.
  */
 data class PassListEntity(
    val artistId: String?,
    val artistName: String?,
    val passCount: Int?,
    val profileStr: String?,
    val specialId: String?,
    val specialImg: String?,
    val specialName: String?,
    var subPassSortnum: String?,
    val userAvatar: String?,
    val cardNo: String?,
    val albumImg: String?,
    val albumDescription: String?,
    val albumId: String?,
    var isDownloadFinish:Boolean? = false,
    var livePassFlag:Boolean? = false,

)
