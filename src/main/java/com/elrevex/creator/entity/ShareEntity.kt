package com.elrevex.creator.entity

/**
 * A web page shared to WeChat: its title, link, description and picture address.
 */
data class ShareEntity(
    var title: String,
    var link: String,
    var desc: String,
    var imgUrl: String
)
