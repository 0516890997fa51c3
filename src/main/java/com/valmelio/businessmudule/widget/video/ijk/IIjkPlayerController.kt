/*
 * Defines the callbacks a video view implements so the player manager can reach it. The manager
 * reads the view's context and drawing surface, and pushes playback, loading, progress, size,
 * duration, rotation, pause and completion events to it.
 */
package com.valmelio.businessmudule.widget.video.ijk

import android.content.Context
import android.view.Surface

interface IIjkPlayerController {

    /**
     * When this returns null, the manager skips its audio focus request.
     */
    fun context():Context?
    /**
     * 播放状态变更
     */
    fun playStatusChange(playing:Boolean)

    /**
     * 获取绘制时候的holder
     */
    fun getHolder():Surface?

    /**
     * 预加载完成
     */
    fun onPrepared()

    /**
     * 加载状态变更
     */
    fun loadingStatusUpdate(isLoading:Boolean)

    /**
     * 播放结束
     */
    fun onCompletion()

    /**
     * 更新播放时的进度
     * @param progress:当前播放的时间
     */
    fun updatePlayProgress(progress:Long)

    /**
     * 是否要刷新播放时的进度
     */
    fun needRefreshProgress():Boolean

    /**
     * 获取视频的宽度，高度
     */
    fun updateVideoSize(width:Int,height:Int)

    /**
     * 获取视频时长信息
     */
    fun onGetVideoTime(time:Long)

    /**
     * 暂停时候调用
     */
    fun onPause()

    /**
     * 视频旋转角度
     */
    fun setVideoRotation(rotation:Int)

}
