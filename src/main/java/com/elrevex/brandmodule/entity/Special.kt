/*
 * One special entry of a brand, with every field defaulting to an empty string.
 */
package com.elrevex.brandmodule.entity

data class Special(
    var id: String = "",
    var name: String = "",
    var poster_img: String = ""
)
