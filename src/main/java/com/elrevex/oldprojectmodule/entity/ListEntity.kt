/*
 * Immutable record with non-null amounts, avatarurl and nickname strings and an Int sort; info,
 * total_amount and vo are typed Any, so callers must cast them.
 */
package com.elrevex.oldprojectmodule.entity

data class ListEntity constructor(val amounts: String,
                                  val avatarurl: String,
                                  val info: Any,
                                  val nickname: String,
                                  val sort: Int,
                                  val total_amount: Any,
                                  val vo: Any)
