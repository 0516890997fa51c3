package com.elrevex.minemodule.entity

/**
 * Order and picture count are held as strings; parse before sorting or summing.
 */
data class BestAlbumEntity(
    // 用户id
    var amberId: String?,
    // 专辑集名称
    var name: String?,
    // 专辑集描述
    var profileStr: String?,
    // 合集封面url
    var coverUrl: String?,
    // 封面图类型
    var mediaType: Int?,
    // 合集顺序
    var bestAlbumOrder: String?,
    // 合集id
    var specialId: String?,
    // 合集包含图片/视频数量
    var picNum: String?
)
