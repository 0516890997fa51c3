package com.elrevex.resourcelib.entity

/**
 * Both parts are nullable, so callers must handle either being absent.
 */
data class AmberByUserId(
    val info: Info?,
    val topinfo: TopInfo?
)
