/*
 * Holds one content record. Every field is nullable with a null default, so it can be created
 * empty and filled in later.
 */
package com.elrevex.ambermodule.entity

data class Content(
    var createTime: String? = null,
    var entity: String? = null,
    var id: String? = null,
    var isDeleted: Boolean? = null,
    var name: String? = null,
    var number: Int? = null,
    var priority: Any? = null,
    var status: Any? = null,
    var type: Any? = null,
    var updateTime: Any? = null
)
