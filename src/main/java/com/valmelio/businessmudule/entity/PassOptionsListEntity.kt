/*
 * Pairs an optional special id with its name, both defaulting to null.
 */
package com.valmelio.businessmudule.entity

data class PassOptionsListEntity(
    var specialId:String? = null,
    var specialName: String? = null
)
