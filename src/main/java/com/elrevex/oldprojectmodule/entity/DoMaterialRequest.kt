/*
 * Groups seven values, including the Int total_amount, in one data class; all are var and
 * reassignable.
 */
package com.elrevex.oldprojectmodule.entity

data class DoMaterialRequest(
        var amber_id:String,
        var amber_title:String,
        var user_uuid:String,
        var total_amount:Int,
        var channel_no:String,
        var order_type:String,
        var sellerId:String
        )
