/*
 * Pairs immutable, nullable specialId, name and img with a mutable isSelect flag that starts
 * false.
 */
package com.elrevex.oldprojectmodule.entity

data class ItemUserSpecialList(val specialId: String?,
                               val name: String?,
                               val img: String?,
                               var isSelect: Boolean = false)
