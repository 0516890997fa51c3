/*
 * Immutable data class carrying one non-null recomUserId string.
 */
package com.elrevex.minemodule.entity

data class RecommendEntity(val recomUserId: String)
