/*
 * Holds one page of ItemCreatorAction entries with paging counts.
 */
package com.elrevex.artistmodule.entity

import java.util.ArrayList

/**
 * Counts default to zero; data stays null until set.
 */
data class CreatorActionEntity(
    var totalCount: Int = 0,
    var totalPage: Int = 0,
    var pageSize: Int = 0,
    var data: ArrayList<ItemCreatorAction>? = null,
)
