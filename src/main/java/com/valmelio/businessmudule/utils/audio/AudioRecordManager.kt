/*
 * Records microphone audio to an AAC .m4a file and reports progress through a single listener. One
 * shared instance holds the recorder, target file, start time and cancel flag. startRecord sets
 * these, willCancelRecord and continueRecord switch the cancel flag and the tip view, and
 * stopRecord ends the recording and decides whether the file is delivered. The maximum length,
 * save folder and listener only take effect if they are set before startRecord.
 */
package com.valmelio.businessmudule.utils.audio

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.SystemClock
import java.io.File

/**
 * 录音：开始、结束（回调文件与秒数）、滑出取消、最长时长与保存目录
 */
class AudioRecordManager private constructor(private val context: Context) {

    companion object {
        private var instance: AudioRecordManager? = null

        @JvmStatic
        fun getInstance(context: Context): AudioRecordManager {
            // Stores the application context, so whichever caller creates the instance first, an
            // activity is never held.
            return instance ?: AudioRecordManager(context.applicationContext).also { instance = it }
        }
    }

    private var maxVoiceDuration = 60
    private var savePath: String? = null
    private var listener: IAudioRecordListener? = null
    private var recorder: MediaRecorder? = null
    private var audioFile: File? = null
    private var startTime = 0L
    private var willCancel = false

    fun setMaxVoiceDuration(seconds: Int) {
        maxVoiceDuration = seconds
    }

    fun setAudioSavePath(path: String?) {
        savePath = path
    }

    fun setAudioRecordListener(listener: IAudioRecordListener?) {
        this.listener = listener
    }

    fun startRecord() {
        // Calling startRecord again while a recording is running does nothing.
        if (recorder != null) return
        val dir = File(savePath ?: context.cacheDir.absolutePath)
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.m4a")
        audioFile = file
        willCancel = false
        startTime = SystemClock.elapsedRealtime()
        try {
            @Suppress("DEPRECATION")
            val mr = MediaRecorder()
            recorder = mr
            mr.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // MediaRecorder expects milliseconds, so the default 60 seconds becomes 60000.
                setMaxDuration(maxVoiceDuration * 1000)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            // If setup fails, the state is reset, the tip view is removed, and onStartRecord is
            // never called.
            recorder?.release()
            recorder = null
            audioFile = null
            listener?.destroyTipView()
            return
        }
        listener?.initTipView()
        listener?.setRecordingTipView()
        listener?.onStartRecord()
    }

    fun willCancelRecord() {
        willCancel = true
        listener?.setCancelTipView()
    }

    fun continueRecord() {
        willCancel = false
        listener?.setRecordingTipView()
    }

    /**
     * 结束录音：滑出取消或不足 1 秒的录音不回调文件
     */
    fun stopRecord() {
        val r = recorder ?: return
        // The recorder is cleared before stopping, so a second stopRecord call returns
        // immediately.
        recorder = null
        try {
            // stop can throw, for example when almost nothing was recorded; the exception is
            // ignored so release still runs.
            r.stop()
        } catch (e: Exception) {
        }
        r.release()
        val file = audioFile
        audioFile = null
        // The elapsed time is floored to whole seconds and capped at the maximum. For example, 2.7
        // s becomes 2 and goes to onFinish, while 0.8 s becomes 0 and is deleted as too short.
        val duration = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt().coerceAtMost(maxVoiceDuration)
        when {
            // A cancelled recording is deleted, and the only callback it produces is
            // destroyTipView.
            willCancel || file == null -> file?.delete()
            duration < 1 -> {
                file.delete()
                listener?.setAudioShortTipView()
            }
            else -> listener?.onFinish(Uri.fromFile(file), duration)
        }
        listener?.destroyTipView()
    }

    fun destroyRecord() {
        // Releases the recorder without stopping it and without any callback; the file on disk is
        // left in place.
        recorder?.release()
        recorder = null
        audioFile = null
    }
}
