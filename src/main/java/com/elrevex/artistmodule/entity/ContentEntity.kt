/*
 * Groups one page of home items with first/last-page flags, totals and paging details.
 */
package com.elrevex.artistmodule.entity

data class ContentEntity (

    var content: MutableList<ArtistHomeEntity>,
    var isFirstPage: Boolean,
    var isLastPage: Boolean,
    var totalPages: Int,
    var totalRecords: Int,
    var pageable: PageAble

)
