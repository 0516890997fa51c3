/*
 * Holds one composition record as a parcelable data class, with album details, lyric fields, media
 * URLs and a nested list of Composition entries. Every property is nullable and defaults to null,
 * so an instance can be built from any subset of named arguments.
 */
package com.elrevex.musicplayermodule.entity

import android.os.Parcelable

import com.elrevex.resourcelib.entity.Composition

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores every constructor property, so Composition and UserInfo must be
 * types Parcelize can handle. lyric is the only var, so it alone can change after construction.
 */
@Parcelize
data class CompositionInfoEntity(
    val albumId: String? = null,
    val albumName: String? = null,
    val buyStatus: Boolean? = null,
    val compose: String? = null,
    val compositionCount: Int? = null,
    val compositionList: List<Composition>? = null,
    val contentStatus: Int? = null,
    val cover: String? = null,
    val durationStr: String? = null,
    val id: String? = null,
    val instrument: String? = null,
    val introduction: String? = null,
    val isrc: String? = null,
    val language: String? = null,
    var lyric: String? = null,
    val lyricSrc: String? = null,
    val lyricist: String? = null,
    val mediaType: Int? = null,
    val musicDuration: Int? = null,
    val name: String? = null,
    val performer: String? = null,
    val playUrl: String? = null,
    val previewUrl: String? = null,
    val sortNo: Int? = null,
    val styleList: List<String>? = null,
    val trailFlag: Boolean? = null,
    val userId: String? = null,
    val specialId: String? = null,
    val userInfo: UserInfo? = null,
    val isrcCert: String? = null,
    val copyrightCert: String? = null
) : Parcelable
