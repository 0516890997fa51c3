/*
 * Mutable pair of required strings with no defaults; data class equality compares both fields.
 */
package com.elrevex.oldprojectmodule.entity

data class OrderListEntity(
    var extId:String,
    var sortNo:String
)
