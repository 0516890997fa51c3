/*
 * Holds a page number and page size, both mutable and defaulting to zero.
 */
package com.elrevex.ambermodule.entity

data class Pageable(var page: Int = 0,
                    var size: Int = 0)
