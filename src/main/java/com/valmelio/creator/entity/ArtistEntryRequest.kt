package com.valmelio.creator.entity

/**
 * The artist entry form as 「创作者-艺术家资料-艺术家资料更新」 sends it; tags are comma lists.
 */
data class ArtistEntryRequest(
    var artistId: String = "",
    var name: String = "",
    var headImg: String = "",
    var desc: String = "",
    var posterImg: String = "",
    var homeVideo: String = "",
    var signImg: String = "",
    var chooseTags: String = "",
    var inputTags: String = "",
    var province: String = "",
    var city: String = "",
    var region: String = ""
)
