/*
 * Wraps an optional list of ItemCoterieSpecial groups.
 */
package com.elrevex.chatmodule.entity

import java.util.ArrayList

/**
 * The list defaults to null, not empty, so check both.
 */
data class CoterieGroupEntity(
    var specialGroupList: ArrayList<ItemCoterieSpecial>? = null
)
