/*
 * Holds a shared download-in-progress flag and the id and name of the album being downloaded,
 * reached through the lazily created mInstance.
 */
package com.elrevex.offline.room

import java.util.concurrent.atomic.AtomicBoolean

class DownloadingStatus {
    // 添加线程安全性
    @Volatile var downloading = AtomicBoolean(false)
    @Volatile var downloadAlbumId: String = ""
    @Volatile var downloadAlbumName: String = ""

    companion object {
        val mInstance: DownloadingStatus by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadingStatus()
        }
    }
}
