/*
 * Maps a list index to whatever contentType returns for the item at that index. An index outside
 * the list throws from the list lookup.
 */
package com.elrevex.minemodule.view.pass

import com.elrevex.minemodule.entity.CardRecordEntity

internal class PassListIndexedItemKey(
    private val contentType: (Any?) -> Any?,
    private val items: List<CardRecordEntity>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
