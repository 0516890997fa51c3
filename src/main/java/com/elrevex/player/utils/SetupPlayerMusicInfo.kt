/*
 * Packs one track and its album into an Android Bundle under fixed string keys, one key per track
 * field plus the album id and cover. Null fields are stored as null entries. The caller gets back
 * a new Bundle each time.
 */
package com.elrevex.player.utils

import android.os.Bundle
import com.elrevex.player.entity.AlbumInfoEntity
import com.elrevex.player.entity.ItemMusicInfoDetail

/**
 * 描述 : 构建单一音乐信息
 */
fun setUpMusicPlayerItemMusicBundle(info: ItemMusicInfoDetail, albumInfo: AlbumInfoEntity): Bundle {
    return Bundle().apply {
        putString("albumId", albumInfo.id)
        putString("id", info.id)
        putString("name", info.name)
        putString("sortNo", info.sortNo)
        // A Bundle keeps only the last value per key, so this entry decides albumId: the album's
        // id, or the track's own albumId when the album id is null.
        putString("albumId", albumInfo.id ?: info.albumId)
        putString("buyStatus", info.buyStatus)
        putString("contentStatus", info.contentStatus)
        putString("trailFlag", info.trailFlag)
        putString("playUrl", info.playUrl)
        putString("previewUrl", info.previewUrl)
        // Stored as a string list, so readers must use getStringArrayList for this key.
        putStringArrayList("styleList", info.styleList)
        putString("performer", info.performer)
        putString("lyric", info.lyric)
        putString("lyricSrc", info.lyricSrc)
        putString("language", info.language)
        putString("lyricist", info.lyricist)
        putString("compose", info.compose)
        putString("instrument", info.instrument)
        putString("introduction", info.introduction)
        putString("copyrightCert", info.copyrightCert)
        // 专辑cover也要一起记录
        putString("album_cover", albumInfo.cover)
    }
}
