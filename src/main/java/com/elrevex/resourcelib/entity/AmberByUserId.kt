/*
 * Pairs a nullable Info with a nullable TopInfo in one immutable value.
 */
package com.elrevex.resourcelib.entity

import com.elrevex.oldprojectmodule.entity.Info

data class AmberByUserId(
    val info: Info?,
    val topinfo: TopInfo?
)
