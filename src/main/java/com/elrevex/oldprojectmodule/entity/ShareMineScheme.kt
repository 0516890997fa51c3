/*
 * Immutable triple of query, path and env_version Strings, with value equality from data class.
 */
package com.elrevex.oldprojectmodule.entity

data class ShareMineScheme(
    val query: String,
    val path: String,
    val env_version: String
)
