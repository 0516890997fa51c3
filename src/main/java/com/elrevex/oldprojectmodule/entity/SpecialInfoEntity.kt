/*
 * Every field defaults to null, so this record can be built with no arguments.
 */
package com.elrevex.oldprojectmodule.entity

data class SpecialInfoEntity(
	val specialId: String? = null,
	val specialName: String? = null,
	val cover: String? = null,
	val nickname: String? = null
)
