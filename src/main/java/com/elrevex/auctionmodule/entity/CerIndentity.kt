/*
 * Holds four mutable string fields about one user, each defaulting to empty.
 */
package com.elrevex.auctionmodule.entity

data class CerIndentity(
    var cert_code: String = "",
    var cert_type: String = "",
    var real_name: String = "",
    var user_uuid: String = ""
)
