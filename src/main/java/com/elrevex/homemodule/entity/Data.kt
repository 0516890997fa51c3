package com.elrevex.homemodule.entity

/**
 * Every field is nullable and mutable, so any may be absent in the data.
 */
data class Data(
    var name: String?, //剧名下面表述
    var profile_img: String?, //主图
    var profile_str: String?, //主标题
    var begin_timestamp: Long?, //开始时间戳
    var end_timestamp: Long?, //结束时间戳
    var amber_count: Int?, //琥珀币门槛
    var detail_urls: List<DetailUrls>?, //短剧列表信息
    var id: String?,
    var begin_time: String?, //开始时间 字符串
    var end_time: String?, //结束时间 字符串
    var slides: List<Slides>?, //m 站幻灯片信息
    var type: String?, //banner类型
    var autoplay: String?//是否允许预览
)
