/*
 * Mutable share payload; its four text fields default to empty strings.
 */
package com.elrevex.amber.entity

data class Share(
        var desc: String = "",
        var img: String = "",
        var link: String = "",
        var title: String = ""
)
