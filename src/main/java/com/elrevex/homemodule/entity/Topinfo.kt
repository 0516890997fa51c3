/*
 * Pairs a nullable Data value with a nullable type string, both reassignable after construction.
 */
package com.elrevex.homemodule.entity

data class Topinfo(
    var data: Data?,
    var type: String?
)
