/*
 * Album shown for exchange, with its cards; every field has a default.
 */
package com.elrevex.albummodule.entity

data class AlbumForExchange(
    var cards: ArrayList<Card> = ArrayList(),
    var desc: String = "",
    var id: String = "",
    var img: String = "",
    var name: String = ""
)
