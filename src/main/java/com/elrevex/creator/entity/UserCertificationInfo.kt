/*
 * Pairs a nullable account with an identity defaulting to Indentity().
 */
package com.elrevex.creator.entity

data class UserCertificationInfo(
    var account: Account? = null,
    var indentity: Indentity = Indentity()
)
