/*
 * Holds an id with place_bid and price integers, defaulting to empty and zero.
 */
package com.elrevex.ambermodule.entity

data class Recognizance(var id: String = "",
                        var place_bid: Int = 0,
                        var price: Int = 0)
