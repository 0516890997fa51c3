/*
 * Holds an optional activity info and special info pair, both defaulting to null.
 */
package com.elrevex.oldprojectmodule.entity

data class RetweetEntity(val activityInfo: ActivityInfo? = null,
                         val specialInfo: SpecialInfoEntity? = null)
