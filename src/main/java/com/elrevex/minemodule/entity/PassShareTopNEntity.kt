/*
 * Holds a user's name, image and share figures, all as nullable strings.
 */
package com.elrevex.minemodule.entity

data class PassShareTopNEntity(
    val userId: String? = null,
    val userName: String? = null,
    val userImg: String? = null,
    val shareIncome: String? = null,
    val count: String? = null
)
