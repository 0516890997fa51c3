/*
 * Configuration hooks with defaults: features off, reporting on, no cache file, and no-op logging
 * and tracking.
 */
package com.bilibili.app.comm.bh.utils

import shared.base.common.util.config.BaseConfig
import java.io.File

interface ConfigDelegate : BaseConfig {

    fun isEnabled(): Boolean {
        return false
    }

    fun isReportEnabled(): Boolean {
        return true
    }

    fun getDomainRegex(): String {
        // Matches, at the string start or after "://", optional subdomain labels of word
        // characters, dashes or underscores, then one of the listed domains, then the end, a slash
        // or a question mark.
        return "(^|://)(((\\w|-|_)+\\.)*(videosite\\.example|cartoons\\.example|" +
                "toons\\.example|shortlink\\.example|shortlink-two\\.example|shortlink-three.example|shortlink-four\\.example|shortlink-five\\.example|" +
                "static-files\\.example|playroom\\.example|chat\\.example|joyhub\\.example" +
                "|audiohub\\.example|showtime\\.example" +
                "){1})($|[/\\?]\\w*)"
    }

    fun getCacheFile(poolName: String, modName: String, fileName: String): File? {
        return null
    }

    fun logMessage(msg: String) {
    }

    fun reportTrackT(eventId: String, extra: Map<String, String>, sampler: () -> Boolean = { true }) {


    }
}
