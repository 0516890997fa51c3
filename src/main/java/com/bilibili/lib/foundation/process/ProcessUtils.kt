/*
 * Resolves the running process's name through a chain of fallbacks: Application.getProcessName on
 * API 28 and up, then a reflective call on the ActivityThread object, then /proc/<pid>/cmdline,
 * then ActivityManager's list of running processes. Each later source is tried only when the
 * earlier result is null or empty. getCachedProcessName keeps the first non-null result in a
 * shared field so later calls skip the chain. The ActivityThread itself is located by three
 * reflective routes, tried in order, each turning any failure into null.
 */
package com.bilibili.lib.foundation.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileReader

object ProcessUtils {
    /**
     * Set only by getCachedProcessName and only to a non-null result, so a failed lookup is
     * retried on the next call.
     */
    private var cachedProcessName: String? = null

    /**
     * Re-evaluated on every access; any reflective failure gives null so resolveActivityThread
     * moves on to the next route.
     */
    private val activityThreadField: Any?
        get() = try {
            Class.forName("android.app.ActivityThread").getDeclaredField("sCurrentActivityThread").apply { isAccessible = true }.get(null)
        } catch (e: Exception) {
            null
        }

    private val activityThreadMethod: Any?
        get() = try {
            Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null)
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    val currentProcessName: String?
        get() = readProcessName(Process.myPid())

    @JvmStatic
    fun readProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        return try {
            // The trim predicate strips every character up to and including space at both ends,
            // which covers NUL bytes as well as whitespace; a line that is blank after trimming
            // gives null.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            val cmdline = reader.readLine()
            if (!TextUtils.isEmpty(cmdline) && !TextUtils.isEmpty(cmdline.trim { it <= ' ' })) {
                cmdline.trim { it <= ' ' }
            } else {
                null
            }
        } catch (ignore: Exception) {
            null
        } finally {
            try {
                // The reader is still null when opening the file threw, hence the null check.
                reader?.close()
            } catch (ignore: Exception) {
            }
        }
    }

    @JvmStatic
    private fun resolveActivityThread(context: Context): Any? {
        var activityThread: Any? = activityThreadField
        if (activityThread != null) {
            return activityThread
        }
        activityThread = activityThreadMethod
        return if (activityThread != null) {
            activityThread
        } else getActivityThreadFromApplication(context)
    }

    /**
     * The field read needs context to be an Application instance; otherwise it throws and the
     * catch returns null.
     */
    private fun getActivityThreadFromApplication(context: Context): Any? {
        return try {
            val mLoadedApk = Application::class.java.getDeclaredField("mLoadedApk").apply { isAccessible = true }[context]
            mLoadedApk.javaClass.getDeclaredField("mActivityThread").apply { isAccessible = true }.get(mLoadedApk)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the current process name, cached after the first successful lookup.
     *
     * @return the current process name
     */
    @JvmStatic
    fun getCachedProcessName(context: Context): String? {
        cachedProcessName?.let { return it }
        val processName = getProcessName(context)
        if (processName != null) {
            cachedProcessName = processName
        }
        return processName
    }

    @JvmStatic
    private fun resolveProcessName(context: Context): String? {
        var processName: String? = null
        // On versions before P this step is skipped and the chain starts with null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) processName = Application.getProcessName()
        // An emptiness check rather than a null check, because getProcessNameByReflection returns
        // "" when it fails.
        if (TextUtils.isEmpty(processName)) {
            processName = getProcessNameByReflection(context)
        }
        if (TextUtils.isEmpty(processName)) {
            processName = currentProcessName
        }
        if (TextUtils.isEmpty(processName)) {
            processName = getProcessNameFromActivityManager(context)
        }
        return processName
    }

    @JvmStatic
    fun getProcessNameByReflection(context: Context): String {
        val activityThread = resolveActivityThread(context)
        if (activityThread != null) {
            try {
                val method = activityThread.javaClass.getMethod("currentProcessName").apply { isAccessible = true }
                // A null or non-String result makes the cast throw, which is caught so the method
                // falls back to "".
                return method.invoke(activityThread) as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    @JvmStatic
    fun getProcessName(context: Context): String? {
        return resolveProcessName(context)
    }

    @JvmStatic
    fun getProcessNameFromActivityManager(ctx: Context): String? {
        try {
            // The safe cast gives null instead of throwing when the service is missing or of
            // another type.
            val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (activityManager != null) {
                val processes = activityManager.runningAppProcesses
                if (processes != null) {
                    val myPid = Process.myPid()
                    for (process in processes) {
                        // The first entry with this process's pid and a non-empty name wins; any
                        // exception in the scan yields null.
                        if (process.pid == myPid) {
                            if (!TextUtils.isEmpty(process.processName)) {
                                return process.processName
                            }
                        }
                    }
                }
            }
        } catch (ignore: Exception) {
        }
        return null
    }
}
