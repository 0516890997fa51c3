/*
 * Plain number-card record of four string fields, each defaulting to empty.
 */
package com.elrevex.albummodule.entity

data class ItemNumCardInfo(
    var desc: String = "",
    var id: String = "",
    var img: String = "",
    var name: String = ""
)
