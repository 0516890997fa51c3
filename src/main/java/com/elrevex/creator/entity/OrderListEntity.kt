/*
 * Mutable pairing of a specialId with its sortNum, both kept as strings.
 */
package com.elrevex.creator.entity

data class OrderListEntity(
    var specialId: String,
    var sortNum: String
)
