package com.elrevex.artistmodule.entity

/**
 * Item(Creator个人页面精华内容)
 */
data class CreatorBestContentEntity(
    var amberId: String? = null,
    var bestAlbumOrder: Int? = null,
    var coverUrl: String? = null,
    var mediaType: Int? = null,
    var name: String? = null,
    var picNum: Int? = null,
    var profileStr: String? = null,
    var specialId: String? = null,
)
