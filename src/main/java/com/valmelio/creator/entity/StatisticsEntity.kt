/*
 * Holds one statistics point: an optional money amount, an optional time string and a non-null
 * percent.
 */
package com.valmelio.creator.entity

data class StatisticsEntity(var money:Int?,var time:String?,var percent:Float)
