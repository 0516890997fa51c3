package com.elrevex.player.entity

/**
 * Every field has a default, so Kotlin adds a no-arg constructor. equals compares all fields,
 * including id. musicSortIndex is text defaulting to "0", so text ordering puts "10" before "9".
 */
data class MusicInfoTable(
    var id: Int = 0,
    //歌曲ID
    var musicId: String?=null,
    //歌曲名
    var musicName: String?=null,
    //专辑ID
    var albumId: String?=null,
    //曲目状态
    var contentStatus: String?=null,
    // 是否为试听
    var trailFlag: String?=null,
    // 下载地址
    var downloadUrl: String?=null,
    // 本地存取地址
    var localMusicFilePath: String?=null,
    // 风格列表
    var styleList: String?=null,
    // 演唱者
    var performer: String?=null,
    // 静态歌词
    var staticLyric: String?=null,
    // 歌词下载地址
    var lyricDownloadUrl: String?=null,
    // 本地存取地址
    var localLyricFilePath: String?=null,
    // 语种
    var musicLanguage: String?=null,
    // 作词人
    var lyricist: String?=null,
    // 作曲
    var compose: String?=null,
    // 乐器编配
    var instrument: String?=null,
    // 介绍
    var introduction: String?=null,
    // 版权证书下载地址
    var copyrightCertDownLoadUrl: String?=null,
    // 图片本地存放地址
    var localCopyrightCertImgFilePath: String?=null,
    // 排序
    var musicSortIndex: String = "0" ,
    //用户ID
    var userId: String?=null
)
