/*
 * Carries an error code, message and open link returned together.
 */
package com.elrevex.oldprojectmodule.entity

data class MineSchemeEntity(
    val errcode: Int,
    val openlink: String,
    val errmsg: String
)
