/*
 * Immutable record of a jump flag plus three link-related strings.
 */
package com.elrevex.minemodule.entity

data class LinkDataEntity(
    val linkJump: Boolean,
    val linkPic: String,
    val linkName: String,
    val socialLink: String
 )
