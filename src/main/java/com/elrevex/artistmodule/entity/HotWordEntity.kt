/*
 * Immutable record whose six fields are all nullable and default to null, so any may be absent.
 */
package com.elrevex.artistmodule.entity

data class HotWordEntity(
    val createBy: String? = null,
    val createTime: String? = null,
    val id: String? = null,
    val text: String? = null,
    val updateBy: String? = null,
    val updateTime: String? = null
)
