/*
 * Mutable data holder with three nullable strings and two Long values that default to zero.
 */
package com.elrevex.oldprojectmodule.entity

data class NotificationMusicInfo(
    var img: String? = null,
    var musicName: String? = null,
    var creatorName: String? = null,
    var duration: Long = 0L,
    var currentPlayPosition: Long = 0,
)
