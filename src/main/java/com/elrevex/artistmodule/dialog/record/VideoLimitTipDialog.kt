package com.elrevex.artistmodule.dialog.record

import com.elrevex.artistmodule.R

/** Told when a picked video is too short, too long or too large to publish. */
class VideoLimitTipDialog : RecordTipDialog(R.string.artist_home_video_limit, R.string.artist_record_know) {
    companion object {
        fun getInstance() = VideoLimitTipDialog()
    }
}
