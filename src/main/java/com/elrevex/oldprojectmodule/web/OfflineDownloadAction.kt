/*
 * Records the current time under a mobile-data download key, then asks JsInterface to download and
 * update the given album offline.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.resourcelib.utils.MMKVUtils

class OfflineDownloadAction(
    private val jsInterface: JsInterface,
    private val albumId: String,
    private val albumName: String
) : () -> Unit {
    override fun invoke() {
        MMKVUtils.mInstance.encode("use_mobile_data_to_download", System.currentTimeMillis())
        jsInterface.offlineDownloadAndUpdate(albumId, albumName)
    }
}
