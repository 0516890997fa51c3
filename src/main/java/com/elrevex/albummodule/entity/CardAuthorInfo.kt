/*
 * Card author profile shown as a row in CardUserListDialog.
 */
package com.elrevex.albummodule.entity

data class CardAuthorInfo(
    var avatarurl: String = "",
    var id: String = "",
    var idnumber: String = "",
    var nickname: String = ""
)
