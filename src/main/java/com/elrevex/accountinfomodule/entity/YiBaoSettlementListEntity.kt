/*
 * Pairs a nullable page count with a nullable list of settlement items.
 */
package com.elrevex.accountinfomodule.entity

data class YiBaoSettlementListEntity(var totalPage: Int? = null, var data: ArrayList<ItemYiBaoSettlementInfo>? = null)
