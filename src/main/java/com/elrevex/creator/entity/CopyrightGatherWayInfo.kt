/*
 * Pairs a flag, false by default, with an initially empty GatherInfo list.
 */
package com.elrevex.creator.entity

data class CopyrightGatherWayInfo(var flag:Boolean = false,var list:ArrayList<GatherInfo> = ArrayList())
