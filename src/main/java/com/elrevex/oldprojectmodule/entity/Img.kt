/*
 * Describes an image by id and url; only contentStatus can be reassigned.
 */
package com.elrevex.oldprojectmodule.entity

data class Img(
    var contentStatus: Int?,
    val id: String?,
    val url: String?
)
