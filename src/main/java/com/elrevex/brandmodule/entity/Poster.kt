/*
 * One poster of a brand, with empty-string defaults; the fragment uses the first poster's `link`
 * as a page URL.
 */
package com.elrevex.brandmodule.entity

data class Poster(
    var img: String = "",
    var link: String = "",
    var showcurr: String = ""
)
