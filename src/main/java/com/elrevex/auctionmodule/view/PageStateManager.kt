package com.elrevex.auctionmodule.view

import android.content.Context
import android.os.SystemClock

/** When the auction tab was last shown (the clock's elapsed time), one for the app. */
class PageStateManager private constructor() {
    var startedAt = 0L
        private set

    fun onPageStart() {
        startedAt = SystemClock.elapsedRealtime()
    }

    companion object {
        private val instance = PageStateManager()

        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): PageStateManager = instance
    }
}
