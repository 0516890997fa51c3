/*
 * Works out facts about the running app: channel, package id, process name, version name and code,
 * and manifest metadata values. Each value is computed lazily on first read from the Application
 * held by FoundationHolder. Most lookup failures go to the holder configuration's onException and
 * are replaced by a default instead of being thrown. All metadata-backed properties read through
 * one cached metaData bundle, and versionCode feeds internalVersionCode. The companion's session
 * id is created once, when the companion is first used.
 */
package com.bilibili.lib.foundation

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.bilibili.lib.foundation.process.ApkChannelReader
import com.bilibili.lib.foundation.process.ProcessUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okio.ByteString
import java.io.IOException
import java.util.Random

/**
 * iv is a version supplied by the caller; it replaces versionCode only when it is nonzero and
 * larger.
 */
internal class DefaultApps(iv: Int) : AppInfo {
    /**
     * The direct channel reader is tried first, then the signing block. An IOException in either
     * step is reported and the next fallback runs, so the result is never null or empty.
     */
    val channel by lazy {
        FoundationHolder.getApplication().applicationInfo.sourceDir.let { apkPath ->
            val config = FoundationHolder.getConfig()
            var channel: String? = null
            try {
                channel = ApkChannelReader.readApkChannel(apkPath)
            } catch (e: IOException) {
                config.onException(e)
            }
            // Fall back to the JSON stored in the APK signing block
            if (channel.isNullOrEmpty()) {
                try {
                    // Signing-block pairs are looked up by APK_CHANNEL_BLOCK_ID; a missing entry
                    // leaves channel null.
                    val apkV1 = ApkChannelReader.readSigningBlockPairs(apkPath)
                    // The entry is parsed as a JSON object and its "channel" key is cast to
                    // String?. A non-string value throws ClassCastException, which the
                    // RuntimeException branch catches.
                    channel = apkV1.get(APK_CHANNEL_BLOCK_ID)?.let { bf ->
                        Gson().fromJson<Map<*, *>>(
                                bf.readUtf8(),
                                object : TypeToken<Map<*, *>>() {}.type
                            )["channel"] as String?
                    }
                } catch (e: IOException) {
                    config.onException(e)
                } catch (e: RuntimeException) {
                    config.onException(e)
                }
            }
            if (channel.isNullOrEmpty()) channel = "master"
            channel!!
        }
    }

    private val appIdLazy = lazy { FoundationHolder.getApplication().packageName ?: UNKNOWN }
    override val appId by appIdLazy

    private val processNameLazy = lazy {
        ProcessUtils.getProcessName(FoundationHolder.getApplication()) ?: UNKNOWN
    }
    override val processName by processNameLazy

    private val versionNameLazy = lazy {
        // Unlike versionCodeLazy, this catches no exception, so a failed package lookup propagates
        // to whoever reads versionName.
        FoundationHolder.getApplication().packageManager.getPackageInfo(appId, 0).versionName
            ?: UNKNOWN
    }
    val versionName by versionNameLazy

    private val versionCodeLazy = lazy {
        var version = 0
        try {
            FoundationHolder.getApplication()
                .packageManager
                .getPackageInfo(appId, 0)
                .run {
                    version = when {
                        // From Android P on, longVersionCode is used; toInt keeps only its low 32
                        // bits.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> longVersionCode.toInt()
                        else -> versionCode
                    }
                }
        } catch (e: PackageManager.NameNotFoundException) {
            FoundationHolder.getConfig().onException(e)
        }
        version
    }
    val versionCode by versionCodeLazy

    private val metaDataLazy = lazy {
        var bundle: Bundle? = null
        try {
            bundle = FoundationHolder.getApplication()
                .packageManager
                .getApplicationInfo(appId, PackageManager.GET_META_DATA)
                ?.metaData
        } catch (e: PackageManager.NameNotFoundException) {
            FoundationHolder.getConfig().onException(e)
        }
        // The empty bundle fallback means metadata reads below never handle a null bundle.
        bundle ?: Bundle.EMPTY!!
    }
    val metaData: Bundle by metaDataLazy

    val fawkesAppKey by lazy {
        metaData.get("FAWKES_APP_KEY")?.toString() ?: UNKNOWN
    }

    val fawkesBuildSN by lazy {
        // A missing BUILD_SN and a value of "0" both give "0".
        metaData.get("BUILD_SN")?.toString()?.let { if (it == "0") null else it } ?: "0"
    }

    val internalVersionCode by lazy {
        // With versionCode 600, an iv of 0 or 500 gives 600, while 700 gives 700.
        if (iv != 0 && iv > versionCode) iv else versionCode
    }

    val mobiApp by lazy { metaData.get("MOBI_APP")?.toString() ?: UNKNOWN }

    val neuronAppId by lazy { metaData.get("NEURON_APPID")?.toString() ?: UNKNOWN }

    companion object {
        const val APK_CHANNEL_BLOCK_ID = 1903654775
        const val UNKNOWN = "UNKNOWN"

        /**
         * Four random bytes, hex-encoded, give an 8-character lowercase string that stays the same
         * for as long as the class stays loaded.
         */
        val sessionId: String = Random().run {
            val bytes = ByteArray(4)
            nextBytes(bytes)
            ByteString.of(bytes, 0, bytes.size).hex()
        }
    }
}
