/*
 * Describes a batch cover and whether it is the current batch.
 */
package com.elrevex.oldprojectmodule.entity

data class BatchCoverEntity(
    val batchCover: String?,
    val currentBatchFlag: Boolean?,
    val specialName: String?,
    val userNickname: String?,
    val batchNoStr: String?
)
