/*
 * Holds one record of purchase, share and customer fields; every field is nullable and defaults to
 * null.
 */
package com.elrevex.minemodule.entity

data class ItemPassRecommendData(
    var buyCount: String? = null,
    var buyPrice: String? = null,
    var create_time: Long? = null,
    var customer_name: String? = null,
    var idnumber: String? = null,
    var share_percent: String? = null,
    var user_uuid: String? = null
)
