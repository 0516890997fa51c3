package com.valmelio.businessmudule.entity

import android.graphics.Bitmap

/**
 * What a share sends (WeChat mini program, poster, friend circle).
 * @param path 分享内容链接地址 (mini program page)
 * @param minProgramThumbnailImg 小程序缩略图, [minProgramThumbnailImgArray] its compressed bytes
 * @param miniProgramType which mini program opens: "self_primitive_id" uses [primitiveId]
 * @param primitiveId 小程序原始id
 */
data class ShareImgInfo(
    var path: String = "",
    var title: String = "",
    var description: String = "",
    var albumImgUrl: String = "",
    var headImgUrl: String = "",
    var albumName: String = "",
    var personName: String = "",
    var minProgramThumbnailImg: Bitmap? = null,
    var minProgramThumbnailImgArray: ByteArray? = null,
    var shareFriendCircleImg: Bitmap? = null,
    var qrCodeUrl: String = "",
    var qrCodeBitmap: Bitmap? = null,
    var url: String = "",
    var minProgramFullPath: String? = "",
    var specialId: String? = null,
    var miniProgramType: String? = null,
    var primitiveId: String = "",
)
