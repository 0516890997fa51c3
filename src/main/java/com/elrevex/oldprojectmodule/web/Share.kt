package com.elrevex.oldprojectmodule.web

/**
 * desc 文字
 * img 图片地址
 * link 链接
 * title 标题
 */
data class Share(
    var desc: String = "",
    var img: String = "",
    var link: String = "",
    var title: String = ""
)
