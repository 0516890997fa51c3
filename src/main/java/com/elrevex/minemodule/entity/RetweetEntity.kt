/*
 * Pairs optional activity and special info; defaults allow construction with no arguments.
 */
package com.elrevex.minemodule.entity

import com.elrevex.oldprojectmodule.entity.SpecialInfoEntity

data class RetweetEntity(
    val activityInfo: ActivityInfo? = null,
    val specialInfo: SpecialInfoEntity? = null
)
