/*
 * Holds a boot screen URL plus size; each field defaults to null.
 */
package com.elrevex.minemodule.entity

data class BootScreenInfo(
        var boot_screen_url: String?=null,
        var width: Int?=null,
        var height: Int?=null)
