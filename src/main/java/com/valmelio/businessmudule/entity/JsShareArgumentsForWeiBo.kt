/*
 * Mutable holder of Weibo share arguments; only the image list is nullable, defaulting to null.
 */
package com.valmelio.businessmudule.entity

import java.util.ArrayList

data class JsShareArgumentsForWeiBo(
    /**
     * 分享文字内容
     */
    var text: String = "",
    /**
     * 分享页源地址
     */
    var link: String = "",
    /**
     * 分享图片链接
     */
    var img: ArrayList<String>? = null
)
