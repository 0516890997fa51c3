/*
 * Holds one song's details as a plain mutable record with no logic; every property, including the
 * local file path and the status flags, is nullable and defaults to null, so an instance can be
 * built empty and filled in later.
 */
package com.elrevex.player.entity

/**
 * As a data class it gets equals, hashCode, toString and copy over all constructor properties, so
 * two instances are equal only when every field matches. Flags such as buyStatus and isLocalMusic
 * are Strings, so their values must be compared as text.
 */
data class ItemMusicInfoDetail(
        var id:String?=null,
        //歌曲名
        var name:String?=null,
        //歌曲序号
        var sortNo:String?=null,
        //所属专辑id
        var albumId:String?=null,
        //购买、融合状态
        var buyStatus:String?=null,
        //专辑内容是否可获得
        var contentStatus:String?=null,
        var trailFlag:String?=null,
        //播放地址
        var playUrl:String?=null,
        //内容试听播放地址
        var previewUrl:String?=null,
        //所属列表
        var styleList:java.util.ArrayList<String>?=null,
        //演唱者
        var performer:String?=null,
        //所属歌词
        var lyric:String?=null,
        //歌词来源
        var lyricSrc:String?=null,
        //所属海报信息
        var songImg:String?=null,
        //专辑语言
        var language:String?=null,
        //词
        var lyricist:String?=null,
        //曲
        var compose:String?=null,
        //所属乐器信息
        var instrument:String?=null,
        //所属专辑介绍
        var introduction:String?=null,
        //版权证书
        var copyrightCert:String?=null,
        //是否本地歌曲
        var isLocalMusic:String?=null,
        //本地歌曲文件
        var localMusicFilePath:String?=null
)
