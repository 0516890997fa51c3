/*
 * Holds the singleton that exposes the Application, the configuration and a DefaultApps built from
 * the configuration level. init must run before requireInstance, and later init calls are ignored,
 * so the first arguments win. FoundationApi calls are delegated to a new FoundationModule.
 */
package com.bilibili.lib.foundation

import android.app.Application
import android.content.SharedPreferences
import com.bilibili.lib.foundation.log.forTag
import com.bilibili.lib.foundation.process.ProcessUtils

class Foundation private constructor(
    private val application: Application,
    private val preferences: SharedPreferences,
    private val config: Configuration
) : FoundationApi by FoundationModule() {

    private val appInfo: AppInfo = DefaultApps(config.level)

    fun getApplication() = application

    fun getAppInfo() = appInfo

    fun getConfig() = config

    companion object {
        private var instance: Foundation? = null

        internal fun setInstance(instance: Foundation) {
            Foundation.instance = instance
        }

        fun getInstanceOrNull() = instance

        @JvmStatic
        fun requireInstance() = requireNotNull(getInstanceOrNull()) { "Need Init Foundation" }

        @JvmStatic
        fun init(application: Application, preferences: SharedPreferences, config: Configuration) {
            if (getInstanceOrNull() == null) {
                setInstance(Foundation(application, preferences, config))
            }
        }
    }

    init {
        // Only the process whose name equals the package name, the main process, writes the
        // session id, so other processes leave the preference alone.
        if (ProcessUtils.getCachedProcessName(application) == application.packageName) {
            preferences.edit()
                .putString("foundation:session_id", DefaultApps.sessionId)
                .apply()
        }
    }

    /**
     * level becomes DefaultApps' iv. Errors that DefaultApps reports arrive in onException, which
     * logs them unless overridden.
     */
    open class Configuration(val level: Int) {
        open fun onException(e: Exception) {
            "Foundation.Configuration".forTag().error(e, "onException")
        }
    }
}
