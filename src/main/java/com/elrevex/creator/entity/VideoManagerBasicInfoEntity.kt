/*
 * Mutable holder of a video's id, owner, text, media URLs and several status strings; every field
 * is nullable and defaults to null, so it can be built empty.
 */
package com.elrevex.creator.entity

data class VideoManagerBasicInfoEntity(
        var id: String? = null,
        var ownerId: String? = null,
        var title: String? = null,
        var description: String? = null,
        var coverUrl: String? = null,
        var videoUrl: String? = null,
        var videoPreviewUrl: String? = null,
        var shelfStatus: String? = null,
        var ccStatus: String? = null,
        var previewStatus: String? = null,
        var videoStatus: String? = null,
        var cardStatus: String? = null)
