/*
 * Describes what to play; every field has a default, so MusicPlayInfo() is valid.
 */
package com.elrevex.oldprojectmodule.entity

data class MusicPlayInfo(
    val compositionList: List<Composition>? = null,
    val isDiscoverPage: Boolean = false,//是否发现页
    val specialID: String = ""
)
