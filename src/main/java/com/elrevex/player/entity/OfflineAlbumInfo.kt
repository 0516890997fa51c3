/*
 * Pairs a nullable album record with a mutable, initially empty list of music records.
 */
package com.elrevex.player.entity

import java.util.ArrayList

data class OfflineAlbumInfo(
    var albumInfo : AlbumInfoTable ?= null,
    var musicList : ArrayList<MusicInfoTable>  = ArrayList()
)
