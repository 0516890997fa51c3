/*
 * Mutable record of one user's id, nickname and avatar with nullable flags; isSelect defaults to
 * false.
 */
package com.elrevex.oldprojectmodule.entity

data class RefereeListEntity(
        var userId: String?,
        var nickname: String?,
        var avatarurl: String?,
        var isRecomUser: Boolean?,
        var isSelect: Boolean? = false
)
