/*
 * Wraps a single mutable boolean flag.
 */
package com.elrevex.artistmodule.entity

data class PreOrderEntity(
    var flag: Boolean
)
