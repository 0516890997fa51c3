/*
 * Pairs a nullable account with a non-null indentity, defaulting to Indentity().
 */
package com.elrevex.oldprojectmodule.entity

data class UserCertificationInfo(var account: Account? = null,
                                 var indentity: Indentity = Indentity())
