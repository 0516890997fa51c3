/*
 * Holds storage seal status and time plus batch and seal counts, all as nullable strings
 * defaulting to null.
 */
package com.syrovio.amber.art_amber_app.entity

data class StoringDetailEntity(
        var whmSealStatus: String? = null,
        var whmSealTime: String? = null,
        var sealBatchCount: String? = null,
        var sealCount: String? = null
)
