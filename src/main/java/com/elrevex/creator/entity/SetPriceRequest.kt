/*
 * Groups mutable type, id and price fields for a price request.
 */
package com.elrevex.creator.entity

data class SetPriceRequest(
    var type:Int,
    var id:String,
    var price:Int
);
