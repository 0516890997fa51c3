/*
 * Pairs an InfoEntity with a Page of ListEntity items in one immutable value.
 */
package com.elrevex.minemodule.entity

data class ArtistLeadListEntity(val info:InfoEntity,val page:Page<ListEntity>)
