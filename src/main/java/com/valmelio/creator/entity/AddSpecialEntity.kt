/*
 * Immutable record for one special, with every field nullable: its amber count, a mutable
 * foreignkeys list, several status integers, and times as both strings and Long timestamps.
 */
package com.valmelio.creator.entity

data class AddSpecialEntity(
  val amberCount: Int?,
  val artistId: String?,
  val createTime: String?,
  val createTimestamp: Long?,
  val foreignkeys: MutableList<String>?,
  val id: String?,
  val materialType: String?,
  val name: String?,
  val playlimitStatus: Int?,
  val profileImg: String?,
  val profileStr: String?,
  val specialstatus: Int?,
  val status: Int?,
  val tp_type: String?,
  val updateTime: String?,
  val updateTimestamp: Long?
)
