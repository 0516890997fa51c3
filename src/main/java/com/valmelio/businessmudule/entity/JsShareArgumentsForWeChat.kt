/*
 * Mutable holder of WeChat share arguments; since every field has a default, Kotlin also generates
 * a no-argument constructor.
 */
package com.valmelio.businessmudule.entity

/**
 * As a data class, equals and copy() cover all eight fields.
 */
data class JsShareArgumentsForWeChat(
    /**
     * 微信分享页分享标题（可编辑）
     */
    var title: String = "",
    /**
     * 微信分享页分享描述（可编辑）
     */
    var des: String = "",
    /**
     * 微信分享页分享图片链接
     */
    var img: String = "",
    /**
     * 微信分享页源地址
     */
    var link: String = "",
    /**
     * 是否允许用户编辑分享标题。默认 false-不允许编辑
     */
    var editShareTitle: Boolean = false,
    /**
     * 是否通过小程序方式来分享
     */
    var shareMiniProgram: Boolean = false,
    /**
     * 小程序的路径参数
     */
    var miniProgramPath: String = "",
    var miniProgramType: String = ""
)
