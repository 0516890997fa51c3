package com.elrevex.minemodule.entity

/** Today's sign-in result: the integral total after it, the days in a row and what it earned. */
data class SignTodayInfo(
    var integral: Int = 0,
    var count: Int = 0,
    var signin_integral: Int = 0
)
