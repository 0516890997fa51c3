/*
 * Groups an Info, a TopInfo and two strings, each of which may be null.
 */
package com.elrevex.artistmodule.entity

data class AmberByUserId(
        val info: Info?,
        val topinfo: TopInfo?,
        val is_remind: String?,
        val countdown: String?
)
