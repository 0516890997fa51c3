/*
 * Pairs a Boolean flag with a Msg value in one data class.
 */
package com.elrevex.oldprojectmodule.entity

data class DoMaterialEntity(
    val flag: Boolean,
    val msg: Msg
)
