/*
 * Holds cover details for one batch; every field may be null.
 */
package com.elrevex.minemodule.entity

data class BatchCoverEntity(
    val batchCover: String?,        // 封面URL
    val currentBatchFlag: Boolean?, // 是否当前批次
    val specialName: String?,
    val userNickname: String?,     // 用户昵称
    val batchNoStr: String?
)
