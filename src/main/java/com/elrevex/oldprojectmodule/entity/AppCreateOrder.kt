/*
 * Carries seven nullable strings with no defaults, so each must be passed, even as null.
 */
package com.elrevex.oldprojectmodule.entity

data class AppCreateOrder(
    val access_userid: String?,
    val access_token: String?,
    val id: String?,
    val source: String?,
    val mobile: String?,
    val targetSys: String?,
    val orderNumber: String?
)
