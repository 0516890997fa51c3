/*
 * Immutable data holder with three nullable string fields, each defaulting to null.
 */
package com.elrevex.accountinfomodule.entity

data class AccountInfoEntity(val operate_usable: String? = null,
                             val tuijianguan_usable: String? = null,
                             val blindRedPacketUsable: String? = null)//盲盒红包
