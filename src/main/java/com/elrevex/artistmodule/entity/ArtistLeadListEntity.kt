/*
 * Pairs an info record with one page of list entries.
 */
package com.elrevex.artistmodule.entity

data class ArtistLeadListEntity(
    val info: InfoEntity,
    val page: Page<ListEntity>
)
