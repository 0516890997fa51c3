/*
 * Receives a lyric file path and, on the main thread, shows the lyric line whose time range
 * contains the progress captured at construction.
 */
package com.elrevex.musicplayermodule.view

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.elrevex.musicplayermodule.widget.lyric.impl.LrcDataBuilder
import java.io.File

internal class UpdatePlayProgressLyricAction(
    private val progress: Long,
    private val activity: MusicPlayerActivity
) : Function1<String, Unit> {

    override fun invoke(t: String) {
        // The work is posted to the main looper because it writes to views, so invoke may be
        // called from any thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            if (!TextUtils.isEmpty(t)) {
                // The file is parsed again on each call; a null result skips the loop.
                val lrcRows = LrcDataBuilder().Build(File(t))
                lrcRows?.forEach { row ->
                    if (row.startTime <= progress && progress <= row.endTime) {
                        if (!TextUtils.isEmpty(row.content)) {
                            activity.mBinding.tvLyric.visibility = View.VISIBLE
                            activity.mBinding.tvLyric.text = row.content
                        }
                    }
                }
            }
        }
    }
}
