/*
 * Mutable ad record whose three text fields default to empty.
 */
package com.elrevex.amber.entity

data class LastAdvInfo(
        var link: String = "",
        var type: String = "",
        var url: String = ""
)
