/*
 * A purchase request whose four nullable fields all default to empty strings.
 */
package com.elrevex.creator.entity

data class BuyViewingRequest(val user_uuid: String? = "", val special_id: String? = "", val share_user_uuid: String? = "", val amberId: String? = "")
