/*
 * Carries display data for an activity item: cover, title, username, media type, picture list and
 * album details.
 */
package com.elrevex.minemodule.entity

/**
 * All properties are read-only, nullable and default to null, so any field left unset stays null
 * rather than empty.
 */
data class ActivityInfo(
    val cover: String? = null,
    val title: String? = null,
    val username: String? = null,
    val mediaType: String? = null,
    val picList: List<String>? = null,
    val albumCompId: String? = null,
    val albumCover: String? = null,
    val albumCompIntro: String? = null,
    val albumId: String? = null,
    val albumCompName: String? = null,
    val albumCompUserName: String? = null
)
