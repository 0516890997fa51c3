/*
 * One card with its count; every field has a default value.
 */
package com.elrevex.albummodule.entity

data class Card(
    var count: Int = 0,
    var id: String = "",
    var img: String = "",
    var name: String = ""
)
