/*
 * Counts images and music still to download and already downloaded; each count is mutable and
 * starts at zero.
 */
package com.valmelio.businessmudule.entity

data class OfflineCallBackInfo(
    /**
     * 待下载图片总数
     */
    var toDoDownloadImgCount:Int = 0,
    /**
     * 待下载音乐总数
     */
    var toDoDownloadMusicCount:Int = 0,
    /**
     * 已下载图片总数
     */
    var hasDownloadImgCount:Int = 0,
    /**
     * 已下载音乐总数
     */
    var hasDownloadMusicCount:Int = 0
)
