/*
 * Carries a track's image, name, creator and two Long timings; its text fields may be null.
 */
package com.elrevex.musicplayermodule.entity

data class NotificationMusicInfo(
    var img  :  String?  =  null,
    var musicName  :  String?  =  null,
    var creatorName  :  String?  =  null,
    var duration  :   Long  =  0L,
    var currentPlayPosition  :  Long  =  0L
)
