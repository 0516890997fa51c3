/*
 * Wraps a mutable list of ItemTabPassEntity with an optional page count.
 */
package com.elrevex.offline.entity

import java.util.ArrayList

data class TabPassListEntity(var totalPage: Int? = null, var data: ArrayList<ItemTabPassEntity> = arrayListOf())
