/*
 * Holds one day's sign-in state: its day index, whether it was signed, and whether it is today.
 */
package com.elrevex.minemodule.entity

data class ItemSignList(
        /**
         * 天数
         */
        var dayIndex: Int = 0,
        /**
         * 是否签到过
         */
        var isSigned: Boolean = false,

        /**
         * 是否为今天
         */
        var isToday: Boolean = false
)
