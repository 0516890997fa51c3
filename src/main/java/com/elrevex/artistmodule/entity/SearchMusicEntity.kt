/*
 * Holds optional search values that default to null when omitted.
 */
package com.elrevex.artistmodule.entity

data class SearchMusicEntity(
        val albumCompId: String? = null,
        val name: String? = null
)
