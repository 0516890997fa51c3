/*
 * Three nullable strings without defaults, so every constructor call must pass all three.
 */
package com.elrevex.oldprojectmodule.entity

data class WBInfo(
	val weiboId: String?,
	val jumpLink: String?,
	val textLink: String?
)
