/*
 * Groups an account, identity and current review step, each of which may be null.
 */
package com.elrevex.oldprojectmodule.entity

data class ArtistIdentityAccountEntity(
    val account: Account?,
    val indentity: Indentity?,
    val process_steps: Int?//成为收款人流程 当前审核步骤
)
