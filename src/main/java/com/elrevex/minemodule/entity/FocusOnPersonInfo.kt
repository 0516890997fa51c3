/*
 * Mutable holder for one followed person's details; every field defaults to empty, zero or false.
 */
package com.elrevex.minemodule.entity

data class FocusOnPersonInfo(
    var id: String = "",
    var idnumber: String = "",
    var img: String = "",
    var name: String = "",
    var timestamp: Long = 0L,
    var title: String = "",
    var last: Boolean = false
)
