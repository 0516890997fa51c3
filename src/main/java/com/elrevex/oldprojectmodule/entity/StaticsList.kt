/*
 * One statistics row in which only percent is var, so it can be set after construction.
 */
package com.elrevex.oldprojectmodule.entity

data class StaticsList(
    val amberId: String?,
    val dealPrice: Int?,
    val dealPrice2: Int?,
    val id: String?,
    val payTime: String?,
    val status: Int?,
    var percent: Float?
)
