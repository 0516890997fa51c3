/*
 * Operations of a single video player: start with a URL binds it to a control that receives its
 * callbacks, while the rest drive the stream, report its state and pass full-screen requests
 * through.
 */
package com.valmelio.businessmudule.widget.video

interface IPerfectVideo {
    fun start(url: String, mPerfectVideoControl: IPerfectVideoControl)
    fun start()
    fun play(url: String)
    fun reset()
    fun pause()
    fun release()
    fun seekTo(msec: Int)
    fun getCurrentPosition():Int
    /**
     * size.first = width,size.second = height
     * */
    fun getVideoSize(): Pair<Int,Int>
    fun getVideoUrl():String
    fun currentController():IPerfectVideoControl?
    fun setVolume(b: Boolean)

    /**
     * 当前是否在播放视频
     * */
    fun isPlaying():Boolean
    fun isRelease():Boolean
    fun isPause():Boolean
    fun isFullScreen():Boolean
    fun exitFullScreen()
}
