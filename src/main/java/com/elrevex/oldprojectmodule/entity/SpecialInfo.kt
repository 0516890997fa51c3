/*
 * Read-only holder for a special's id, name and profile fields, all of them nullable.
 */
package com.elrevex.oldprojectmodule.entity

data class SpecialInfo(val specialId: String?,
                       val specialName: String?,
                       val profileImg: String?,
                       val profileStr: String?)
