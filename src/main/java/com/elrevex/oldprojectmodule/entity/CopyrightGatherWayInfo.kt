/*
 * Mutable pair of a flag and a GatherInfo list, defaulting to false and empty, so it needs no
 * constructor arguments.
 */
package com.elrevex.oldprojectmodule.entity

import java.util.ArrayList

data class CopyrightGatherWayInfo(var flag: Boolean = false, var list: ArrayList<GatherInfo> = ArrayList()
)
