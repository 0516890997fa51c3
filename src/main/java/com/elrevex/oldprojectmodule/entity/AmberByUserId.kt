/*
 * Groups four nullable fields with no defaults, so callers pass each one.
 */
package com.elrevex.oldprojectmodule.entity

data class AmberByUserId(
    val info: Info?,
    val topinfo: TopInfo?,
    val is_remind: String?,
    val countdown: String?
)
