package com.elrevex.artistmodule.entity

/**
 * Holds one record as read-only properties, with equals, hashCode, toString and copy generated
 * from all twenty-three constructor fields. No field has a default, so the last seven nullable
 * ones must still be passed. currency and order_type accept any non-null value.
 */
data class ArtistEagerList (
        val amber_id:String,
        val amber_title:String,
        val amounts:String,
        val avatarurl:String,
        val buy_order:String,
        val channel_no:String,
        val create_time:String,
        val currency: Any,
        val deduct_deposit:Int,
        val id:String,
        val nickname:String,
        val order_type:Any,
        val status:Int,
        val total_amount:Int,
        val update_time:String,
        val user_uuid:String,
        val show_times:String?,
        val operate_time:String?,
        val pay_close_time:String?,
        val close_timestamp:Long?,
        val pay_close_timestamp:Long?,
        val countdown:String?,
        val incomes:String?
)
