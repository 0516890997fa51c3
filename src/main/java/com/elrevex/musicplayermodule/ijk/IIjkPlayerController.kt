package com.elrevex.musicplayermodule.ijk

/**
 * Callbacks from the player to its UI; durations and progress are Long values.
 */
interface IIjkPlayerController {

    // 播放准备完成
    fun onPrepared()

    // 更新播放进度条
    fun updatePlayProgress(progress: Long)

    // loading状态更新
    fun loadingStatusUpdate(isLoading: Boolean)

    // 播放暂停
    fun onAudioPause()

    // 播放结束
    fun playComplete()

    // 播放失败
    fun playError()

    // 获取播放总时间成功
    fun getAudioTimeSuccess(duration: Long)

    // 音频播放源变化
    fun onMusicSourceChange(pos: Int)

    // 通知栏点击播放
    fun onNotificationPlay()

    // 通知栏点击暂停
    fun onNotificationPause()

}
