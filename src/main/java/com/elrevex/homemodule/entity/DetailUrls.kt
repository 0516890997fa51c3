/*
 * Holds one short drama entry: its image and its jump link.
 */
package com.elrevex.homemodule.entity

data class DetailUrls(
    var img: String?, //短剧图片
    var url: String? //短剧跳转连接
)
