/*
 * Keeps id, name, profile image and type as non-null strings, so every instance needs all four.
 */
package com.elrevex.homemodule.entity

data class SpecialTp(
        val id: String,
        val name: String,
        val profile_img: String,
        val type: String
)
