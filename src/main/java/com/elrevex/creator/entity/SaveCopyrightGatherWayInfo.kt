/*
 * Pairs a flag with GatherInfo; both defaults allow no-argument construction.
 */
package com.elrevex.creator.entity

data class SaveCopyrightGatherWayInfo(
    var flag : Boolean = false,
    var info : GatherInfo = GatherInfo()
)
