/*
 * Holds two nullable flags, syncWeibo and tokenOutOfDate, each null unless supplied.
 */
package com.elrevex.oldprojectmodule.entity

data class DynamicWbEntity(
    val syncWeibo:Boolean?= null,
    val tokenOutOfDate:Boolean?= null
)
