/*
 * Mutable page index and size, both zero by default.
 */
package com.elrevex.minemodule.entity

data class Pageable(
    var page: Int = 0,
    var size: Int = 0
)
