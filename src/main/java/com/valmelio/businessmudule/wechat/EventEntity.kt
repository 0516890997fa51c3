/*
 * Event posted on EventBus; WBChat handles id 25 carrying a ResultEntity.
 */
package com.valmelio.businessmudule.wechat

data class EventEntity(val id: Int? = -1, val data: Any? = null, var type: String? = null, var value: String? = null)
