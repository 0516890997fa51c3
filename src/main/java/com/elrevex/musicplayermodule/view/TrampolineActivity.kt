/*
 * Opens the music player screen for the track the play service currently holds, then closes
 * itself. It packs that track's id and index and a current-position flag into a bundle. It skips
 * opening when the list is marked as a discover page.
 */
package com.elrevex.musicplayermodule.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink
import com.valmelio.resourcelib.ext.openNewActivity

/**
 * 蹦床页面，打开当前播放音乐的详情页面后自行关闭
 */
class TrampolineActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val bundle = Bundle()

    val reqId = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().second?.compositionList?.get(IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().first)?.id//乐曲ID
    bundle.putString("compositionId", reqId)
    bundle.putInt("position", IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().first)//当前下标
    bundle.putBoolean("isCurrentPosition", true)

    if (IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().second?.isDiscoverPage != true) {

      openNewActivity(
        "/MusicPlayerModule/MusicPlayerActivity",
        bundle
      )
    }
    // finish runs on both branches, so this screen never stays open.
    finish()
  }
}
