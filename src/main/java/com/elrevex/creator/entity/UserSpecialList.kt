/*
 * Holds nullable id, name and image plus a mutable isSelect flag.
 */
package com.elrevex.creator.entity

data class UserSpecialList(val specialId: String?, val name: String?, val img: String?, var isSelect: Boolean = false)
