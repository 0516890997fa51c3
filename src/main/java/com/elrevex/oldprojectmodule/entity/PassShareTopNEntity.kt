/*
 * Carries one user's name, image, share income and count, all as nullable strings defaulting to
 * null.
 */
package com.elrevex.oldprojectmodule.entity

data class PassShareTopNEntity(
    val userId: String? = null,
    val userName: String? = null,
    val userImg: String? = null,
    val shareIncome: String? = null,
    val count: String? = null
)
