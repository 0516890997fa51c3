/*
 * Carries one required InfoBean in info, with no default value.
 */
package com.elrevex.oldprojectmodule.entity

data class AgreeBuyEntity(
    val info: InfoBean
)
