/*
 * Pairs a user's account with their certification details.
 */
package com.elrevex.minemodule.entity

/**
 * Only account may be null; indentity defaults to a fresh Indentity.
 */
data class UserCertificationInfo(var account: Account? = null,//账号信息
    var indentity: Indentity = Indentity()//认证信息
)
