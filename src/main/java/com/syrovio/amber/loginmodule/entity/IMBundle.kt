/*
 * Holds one optional MsgInfo, null by default, so an empty bundle is valid.
 */
package com.syrovio.amber.loginmodule.entity

data class IMBundle(
    var entity: MsgInfo? = null
)
