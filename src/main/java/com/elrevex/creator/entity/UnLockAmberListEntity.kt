/*
 * Holds one unlocked amber entry with its media URLs, artist details, duration and card prices.
 */
package com.elrevex.creator.entity

/**
 * Every property is nullable with no default, so callers must pass all fifteen values, even as
 * null.
 */
data class UnLockAmberListEntity(
    val amberCoverUrl: String?,
    val amberId: String?,
    val amberName: String?,
    val amberStr: String?,
    val amberVideoUrl: String?,
    val artistCopyrightImgUrl: String?,
    val artistId: String?,
    val artistName: String?,
    val artistProfileStr: String?,
    val caradNum: Int?,
    val cardBuyPrice: String?,
    val cardCurrentPrice:String?,
    val duration: String?,
    val cardId:String?,
    val specialId:String?
)
