package com.valmelio.commonlibrary.base

import android.app.Application

/**
 * Root Application of the router framework: it keeps the running Application so that framework
 * code (network checks, logics) can reach a Context without one being passed in.
 */
open class RouterFrameApplication : Application() {
    companion object {
        private var app: RouterFrameApplication? = null

        /**
         * Throws until onCreate has run.
         */
        @get:JvmName("instanceValue")
        val instance: RouterFrameApplication
            get() = app ?: throw IllegalStateException("Application is not created yet")

        fun getInstance(): RouterFrameApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        app = this
    }
}
