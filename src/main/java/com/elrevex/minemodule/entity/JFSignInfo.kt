package com.elrevex.minemodule.entity

/** The sign-in state: days signed in a row, and whether today is signed. */
data class JFSignInfo(
    var count: Int = 0,
    var today_checkin: Boolean = false
)
