/*
 * Holds a single user id, recomUserId, as an immutable value.
 */
package com.elrevex.oldprojectmodule.entity

data class RecommendEntity(
        val recomUserId: String
)
