/*
 * Describes one coin bill entry: the user, the sending user, an operator, and a special with its
 * creator, plus claim state, view count and creation time.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * No field has a default, so every value, null included, must be passed explicitly.
 */
data class CoinBillEntity(
  val  avatarurl: String?,
  val  browsers_count: Int?,
  val  claimed: Boolean?,
  val  create_time:String?,
  val from_avatarurl: String?,
 val  from_nickname: String?,
  val from_user_uuid: String?,
  val id: String?,
  val  nickname: String?,
 val  operate: String?,
   val operate_phonenumber: String?,
  val provice_id: String?,
   val source: String?,
  val special_creator: String?,
  val special_creator_avatarurl: String?,
  val special_creator_nickname: String?,
   val special_id: String?,
   val special_name: String?,
   val user_phonenumber: String?,
   val user_uuid: String?
)
