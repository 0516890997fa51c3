/*
 * Mutable data holder with four string fields, each defaulting to an empty string.
 */
package com.elrevex.ambermodule.entity

data class Specialtp(
    var name: String = "",
    var profile_img: String = "",
    var id: String = "",
    var type: String = ""
)
