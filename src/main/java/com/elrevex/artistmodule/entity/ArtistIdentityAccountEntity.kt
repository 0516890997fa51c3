/*
 * Groups an optional account, an optional identity and a nullable step count.
 */
package com.elrevex.artistmodule.entity

data class ArtistIdentityAccountEntity(
        val account: Account?,
        val indentity: Indentity?,
        val process_steps: Int?
)
