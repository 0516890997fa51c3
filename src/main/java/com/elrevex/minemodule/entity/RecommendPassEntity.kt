/*
 * Read-only holder of two nullable lists, RecommendSpecial and SubSpecial, both null unless
 * supplied.
 */
package com.elrevex.minemodule.entity

data class RecommendPassEntity (val recommendSpecialList: List<RecommendSpecial>? = null, val subSpecialList: List<SubSpecial>? = null)
