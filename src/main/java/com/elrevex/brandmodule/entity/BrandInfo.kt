/*
 * Holds one brand's data, with empty defaults so any field can be omitted; `posters` supplies each
 * brand's page link.
 */
package com.elrevex.brandmodule.entity

data class BrandInfo(
    var id: String = "",
    var name: String = "",
    var poster_img: String = "",
    var poster_link: String = "",
    var posters: List<Poster> = emptyList(),
    var profile_img: String = "",
    var specials: ArrayList<Special> = arrayListOf()
)
