/*
 * Immutable value holder where every field has a default, so a no-argument constructor also works.
 */
package com.elrevex.oldprojectmodule.entity

data class OffLineUserInfoEntity constructor(
    val userAvatar: String = "",
    val userName: String = "",
    val downloadSpecialCount: Int = 0
)
