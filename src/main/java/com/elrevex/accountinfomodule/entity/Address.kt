/*
 * Mutable data holder for one address record, where all twelve fields are nullable strings
 * defaulting to null, so ids, sort index and timestamps are kept as text.
 */
package com.elrevex.accountinfomodule.entity

data class Address(var address: String? = null,
                   var create_time: String? = null,
                   var create_timestamp: String? = null,
                   var id: String? = null,
                   var name: String? = null,
                   var phone: String? = null,
                   var province: String? = null,
                   var sortindex: String? = null,
                   var status: String? = null,
                   var update_time: String? = null,
                   var update_timestamp: String? = null,
                   var userid: String? = null)
