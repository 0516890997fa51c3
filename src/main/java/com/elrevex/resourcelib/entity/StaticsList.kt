/*
 * Holds ids, two deal prices, pay time, status and a reassignable percent, all nullable.
 */
package com.elrevex.resourcelib.entity

data class StaticsList(
    val amberId: String?,
    val dealPrice: Int?,
    val dealPrice2: Int?,
    val id: String?,
    val payTime: String?,
    val status: Int?,
    var percent: Float?
)
