/*
 * Paged AddAmberEntity results; the list and both totals may be null.
 */
package com.valmelio.creator.entity

data class AddAmberListEntity(
  val totalPage: Int?,
  val list: MutableList<AddAmberEntity>?,
  val totalCount: Int?,
)
