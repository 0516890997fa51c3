/*
 * Immutable value for one amber item in which every field is nullable; each time appears twice, as
 * a string and as a Long timestamp, and type has no declared type (Any).
 */
package com.valmelio.creator.entity

data class AddAmberEntity(
  val coverUrl: String?,
  val createTime: String?,
  val createTimestamp: Long?,
  val id: String?,
  val materialType: String?,
  val name: String?,
  val profileStr: String?,
  val reviseMessage: String?,
  val specialId: String?,
  val status: Int?,
  val type: Any?,
  val updateTime: String?,
  val updateTimestamp: Long?,
  val videoUrl: String?,
  val videoDurationDesc: String?,
  val videoDuration: Long?,
)
