/*
 * Wraps an optional composition list, which is null by default rather than empty.
 */
package com.elrevex.musicplayermodule.entity

import com.elrevex.resourcelib.entity.Composition

data class MusicPlayInfo (
    val compositionList:  List<Composition>?  =  null
)
