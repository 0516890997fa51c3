package com.elrevex.oldprojectmodule.entity

/**
 * des:扫描二维码跳转实体
 * @property command String
 * @property content Content
 * @property room String
 * @property specialId String
 * @property action String?
 * @property albumId String?
 */
data class ScanEntity(
    val command:String,
    val content:Content,
    val room:String,
    val specialId:String,
    val action:String?="",
    val albumId:String? ="")
