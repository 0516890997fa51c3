/*
 * Handles a track pick from the special-work dialog. It rebuilds the play info from the activity's
 * composition list and points the shared player at the chosen position. It then reads the player's
 * current state back to refresh the album view.
 */
package com.elrevex.musicplayermodule.view

import com.elrevex.musicplayermodule.dialog.MusicSpecialWorkDialog
import com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink
import com.elrevex.oldprojectmodule.entity.MusicPlayInfo

internal class InitDataSpecialWorkListener(
    private val dialog: MusicSpecialWorkDialog,
    private val activity: MusicPlayerActivity
) : MusicSpecialWorkDialog.OnSureListener {

    override fun sure(position: Int) {
        dialog.dismiss()
        val musicPlayInfo = MusicPlayInfo(
            compositionList = activity.compositionInfoList
        )
        IjkAudioPlayServiceLink.mInstance.updateAudioPath(musicPlayInfo, position)
        // The composition is read back from the player rather than taken from the list here, so
        // the album view shows whatever the player settled on.
        val playInfoPos = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
        val audioPlayInfo = playInfoPos.second
        // first holds the current position and second the play info; a null play info or list
        // gives a null composition to showAlbumInfo.
        val composition = audioPlayInfo?.compositionList?.get(playInfoPos.first.toInt())
        activity.showAlbumInfo(composition, true)
    }
}
