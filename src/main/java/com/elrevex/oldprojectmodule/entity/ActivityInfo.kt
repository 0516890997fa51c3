/*
 * Holds optional activity and album display fields; every property is nullable and defaults to
 * null, so callers may pass any subset by name.
 */
package com.elrevex.oldprojectmodule.entity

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
