/*
 * Response wrapper: code and message may be null, but the data payload must be non-null.
 */
package com.valmelio.creator.entity

data class AddAmberOutEntity(val code: Int?, val message: String?, val data: AddAmberListEntity)
