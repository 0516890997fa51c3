/*
 * Carries mutable sharing data: texts, image URLs, bitmaps, a thumbnail byte array and
 * mini-program identifiers. Every field has a default, so callers can fill in only what they need.
 * equals and hashCode are written by hand so the byte array is compared and hashed by its content.
 * Both methods use the same set of fields, so equal instances always hash alike.
 */
package com.elrevex.resourcelib.entity

import android.graphics.Bitmap

/**
 * @param path 分享内容链接地址
 * @param title 标题
 * @param description 正文描述
 * @param albumImgUrl 相册图片地址
 * @param headImgUrl 头像图片路径地址
 * @param albumName 地址
 * @param personName 人物名称
 * @param minProgramThumbnailImg 小程序缩略图
 * @param shareFriendCircleImg 分享到朋友圈缩略图
 * @param qrCodeUrl 二维码路径地址
 * @param qrCodeBitmap 二维码图片
 * @param minProgramFullPath 小程序的完整路径
 * @param primitiveId 小程序原始id (miniProgramType "self_primitive_id")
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
    var miniProgramType:  String? = null,
    var primitiveId: String = "",
) {
    // 比较时按内容比较字节数组，specialId 和 miniProgramType 不参与比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This also rejects null, because other?.javaClass is then null; the class is final, so
        // only another ShareImgInfo gets past this check.
        if (javaClass != other?.javaClass) return false

        // Smart-casts other so its fields can be read below.
        other as ShareImgInfo

        if (path != other.path) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (albumImgUrl != other.albumImgUrl) return false
        if (headImgUrl != other.headImgUrl) return false
        if (albumName != other.albumName) return false
        if (personName != other.personName) return false
        // Bitmap does not override equals, so two bitmaps match only when they are the same
        // object, even if their pixels are identical.
        if (minProgramThumbnailImg != other.minProgramThumbnailImg) return false
        // Arrays use reference equality by default, so a generated data-class equals would treat
        // two copies of the same bytes as different; here a null array matches only another null
        // array.
        if (minProgramThumbnailImgArray != null) {
            if (other.minProgramThumbnailImgArray == null) return false
            // For example, byteArrayOf(1, 2) and a separate byteArrayOf(1, 2) pass this check.
            if (!minProgramThumbnailImgArray.contentEquals(other.minProgramThumbnailImgArray)) return false
        } else if (other.minProgramThumbnailImgArray != null) return false
        if (shareFriendCircleImg != other.shareFriendCircleImg) return false
        if (qrCodeUrl != other.qrCodeUrl) return false
        if (qrCodeBitmap != other.qrCodeBitmap) return false
        if (url != other.url) return false
        if (minProgramFullPath != other.minProgramFullPath) return false
        if (primitiveId != other.primitiveId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each compared field into the result with the usual multiplier 31; the fields are
        // the same as in equals, so objects that are equal always produce the same hash.
        var result = path.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + albumImgUrl.hashCode()
        result = 31 * result + headImgUrl.hashCode()
        result = 31 * result + albumName.hashCode()
        result = 31 * result + personName.hashCode()
        // A null nullable field contributes 0.
        result = 31 * result + (minProgramThumbnailImg?.hashCode() ?: 0)
        // contentHashCode pairs with contentEquals above; using the array's identity hash instead
        // would let two equal objects hash differently.
        result = 31 * result + (minProgramThumbnailImgArray?.contentHashCode() ?: 0)
        result = 31 * result + (shareFriendCircleImg?.hashCode() ?: 0)
        result = 31 * result + qrCodeUrl.hashCode()
        result = 31 * result + (qrCodeBitmap?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + (minProgramFullPath?.hashCode() ?: 0)
        result = 31 * result + primitiveId.hashCode()
        return result
    }
}
