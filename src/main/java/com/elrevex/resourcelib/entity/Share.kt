/*
 * Holds a description, id, image, link, title and optional identifiers; only link and title can be
 * reassigned.
 */
package com.elrevex.resourcelib.entity

data class Share(
    val desc: String = "",
    val id: String = "",
    val img: String = "",
    var link: String = "",
    var title: String = "",
    val scene: String? = "",
    val shareid: String? = "",
    val objid: String?="",
)
