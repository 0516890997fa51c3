/*
 * Mutable flag plus GatherInfo, defaulting to false and a new GatherInfo().
 */
package com.elrevex.oldprojectmodule.entity

data class SaveCopyrightGatherWayInfo(

    var flag: Boolean = false,

    var info: GatherInfo = GatherInfo()
)
