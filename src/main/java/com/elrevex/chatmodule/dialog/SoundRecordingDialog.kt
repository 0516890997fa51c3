/*
 * Bottom popup that records a voice clip while the button is held, plays it back, and hands the
 * file path and duration to a registered callback. Press and release of the record button drive
 * AudioRecordManager, whose listener reports start and finish. A ticker thread and the finish
 * callback push elapsed seconds into a one-slot blocking queue, and a consumer thread takes each
 * value and posts it to the label on the main thread. isStopRecord ends the ticker and
 * currentIsDestroy ends the consumer, which onDismiss interrupts and onShow restarts. Once a clip
 * exists, a press toggles playback instead of recording.
 */
package com.elrevex.chatmodule.dialog

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatDialogSoundRecordingBinding
import com.elrevex.chatmodule.widget.ripple.RippleDiffuse
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.utils.audio.AudioPlayManager
import com.valmelio.businessmudule.utils.audio.AudioRecordManager
import com.valmelio.businessmudule.utils.audio.IAudioPlayListener
import com.valmelio.businessmudule.utils.audio.IAudioRecordListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseApplication
import java.io.File
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue

class SoundRecordingDialog(context: Context) : BottomPopupView(context), RippleDiffuse.RippleDiffuseListener {

    private var mBinding: ChatDialogSoundRecordingBinding? = null
    /**
     * Receives the recorded file's path and the duration reported by the recorder's finish
     * callback.
     */
    private var onRecordFinishListener: (( String, Int) -> Unit)? = null


    // 录制的文件
    private var recordAudioFilePath : Pair<Uri?, Int>? = null

    // 录制的文件夹
    private var mAudioDir : File? = null
    /**
     * Moves duration text from the consumer thread onto the UI thread, where the views are
     * updated.
     */
    private var mainHandler: Handler = Handler(Looper.getMainLooper())


    // 阻塞队列
    private var timeBlockingQueue : LinkedBlockingQueue<String>? = null

    // 时间统计
    private var touchRecordingTime : Long = 0L;
    /**
     * Starts true, so no ticker runs until the recorder reports onStartRecord; it is set true
     * again by onFinish or when the ticker passes 60 seconds.
     */
    @Volatile
    private var isStopRecord = true // 是否停止录制
    /**
     * Makes onFinish's stop write and the ticker's check-then-put one atomic step, so no tick is
     * queued once the finish has claimed the stop.
     */
    private val recordLock = Any()
    /**
     * Set by playAudio and cleared by its stop and complete callbacks; while true, a release is
     * ignored and a press stops playback.
     */
    private var isPlayAudioNow = false // 是否正在播放录音
    /**
     * Ends the consumer loop in updateRecordTime; set by onDismiss, cleared by onCreate and
     * onShow.
     */
    @Volatile
    private var currentIsDestroy = false // 是否销毁当前的线程
    /**
     * Only the consumer thread is kept, so onDismiss can interrupt its blocking take; the ticker
     * thread is not stored.
     */
    private var timeUpdateThread: Thread? = null

    override fun getImplLayoutId(): Int {
        return R.layout.chat_dialog_sound_recording
    }

    override fun onCreate() {
        super.onCreate()
        currentIsDestroy = false
        // Capacity 1: each put waits until the consumer has taken the previous value, so at most
        // one duration is pending.
        timeBlockingQueue = LinkedBlockingQueue(1)
        mBinding = ChatDialogSoundRecordingBinding.bind(popupImplView)
        mBinding?.btnClose?.setOnClickListener {
            dismiss()
        }
        mBinding?.btnRecord?.setRecordingListener(this);

        mBinding?.btnRestart?.setOnClickListener {
            onRestartClickListener(it)
        }

        mBinding?.btnFinish?.setOnClickListener {
            onBtnFinishClickListener(it) }
        // Two apostrophes mark seconds, e.g. five seconds shows as 5''.
        mBinding?.tvRecordingDuration?.text = "0''"

        // Sets up the recorder and also starts the first consumer thread.
        initAudioRecord()
    }

    override fun onDestroy() {
        // Stops and releases the recorder; dropping the queue turns later ?.put calls into no-ops.
        AudioRecordManager.getInstance(context)?.stopRecord()
        AudioRecordManager.getInstance(context)?.destroyRecord();
        timeBlockingQueue = null
        super.onDestroy()
    }

    /**
     * 录音完成监听
     */
    public fun registerOnRecordFinishListener(onRecordFinishListener: ( String, Int) -> Unit) {
        this.onRecordFinishListener = onRecordFinishListener
    }

    private fun initAudioRecord() {
        try {
            // 最长录音时长（秒）
            AudioRecordManager.getInstance(context).setMaxVoiceDuration(60)
            mAudioDir = File(BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath + "/amber/audio/")
            if (!mAudioDir!!.exists()) {
                mAudioDir?.mkdirs()
            }

            AudioRecordManager.getInstance(context).setAudioSavePath(mAudioDir?.absolutePath)

           //设置录音的监听
           AudioRecordManager.getInstance(BaseApplication.getInstance()).setAudioRecordListener(object : IAudioRecordListener {
                override fun initTipView() {
                }

                override fun setTimeoutTipView(counter: Int) {
                }

                override fun setRecordingTipView() {
                }

                override fun setAudioShortTipView() {
                }

                override fun setCancelTipView() {
                }

                override fun destroyTipView() {
                }

                override fun onStartRecord() {
                    Log.e("xiang_record", "开始录制！")
                    // Clearing the flag before starting the ticker lets its while loop run.
                    isStopRecord = false
                    openTimeUpdate()

                }

                // Switches to the finished layout and keeps the Uri and duration for playback and
                // for the finish button. It then stops the ticker under the lock and queues the
                // recorder's own duration, so the label ends on that value rather than on the last
                // tick.
                override fun onFinish(audioPath: Uri?, duration: Int) {
                    mBinding?.btnRecord?.cancelWaveAnimation()
                    Log.e("xiang_record", "录制成功！${audioPath?.path}")
                    mBinding?.recordFinishLayout?.visibility = View.VISIBLE
                    mBinding?.tvRecordStatus?.visibility = View.INVISIBLE
                    recordAudioFilePath = Pair(audioPath, duration)
                    isPlayAudioNow = false

                    synchronized(recordLock) { isStopRecord = true } // 停止录制
                    // Blocks while the slot still holds an unread tick, until the consumer takes
                    // it.
                    timeBlockingQueue?.put(duration.toString());


                }

                override fun onAudioDBChanged(db: Int) {

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast(context, "语音插件初始化失败！")
        }
       // Runs even when setup failed, so the consumer thread always starts here.
       updateRecordTime()
    }

    /**
     * Returns to the press-to-record state: stops playback, resets the label and layouts, and
     * clears the clip so the next press records again.
     */
    private fun onRestartClickListener(view: View) {
        AudioPlayManager.getInstance().stopPlay()
        mBinding?.tvRecordingDuration?.text = "0''"
        mBinding?.recordFinishLayout?.visibility = View.GONE
        mBinding?.tvRecordStatus?.visibility = View.VISIBLE
        mBinding?.btnRecord?.setBtnImgRes(com.valmelio.resourcelib.R.mipmap.ic_audio_recording)
        mBinding?.btnRecord?.setBtnImgRes(com.valmelio.resourcelib.R.mipmap.ic_audio_recording)
        mBinding?.btnRecord?.initData()
        recordAudioFilePath = null
    }

    private fun onBtnFinishClickListener(view: View) {
        // With no clip, an empty path and 0 seconds are passed.
        onRecordFinishListener?.invoke(recordAudioFilePath?.first?.path ?: "", recordAudioFilePath?.second ?: 0)
        AudioRecordManager.getInstance(context).stopRecord()
        dismiss()
    }

    override fun onStartRecording() {
        // While the finished layout is shown and a clip exists, a press starts or stops playback
        // instead of recording.
        if(mBinding?.recordFinishLayout?.visibility == View.VISIBLE && recordAudioFilePath != null) {
            if(isPlayAudioNow) {
                AudioPlayManager.getInstance().stopPlay()
            } else {
                playAudio()
            }
            return
        }
        // The press time is the start point the ticker measures from; e.g. 3,200 ms later it
        // queues 3.
        touchRecordingTime = Date().time
        AudioRecordManager.getInstance(context).startRecord()
        mBinding?.tvRecordStatus?.text = "松开 完成"
    }

    override fun onFinishRecording() {
        // Releases during playback, or on a finished clip, belong to the playback toggle, so the
        // recorder is left alone.
        if(isPlayAudioNow) {
            return
        }
        if(mBinding?.recordFinishLayout?.visibility == View.VISIBLE && recordAudioFilePath != null) {
            return
        }

        // On a release while recording, the recorder is stopped and released and the button
        // switches to the play icon.
        AudioRecordManager.getInstance(context).stopRecord()
        AudioRecordManager.getInstance(context).destroyRecord();
        mBinding?.tvRecordStatus?.text = "按住 录制"
        mBinding?.btnRecord?.setBtnImgRes(com.valmelio.resourcelib.R.mipmap.ic_audio_play)
        mBinding?.btnRecord?.setBtnImgRes(com.valmelio.resourcelib.R.mipmap.ic_audio_play)
        mBinding?.btnRecord?.initData()
    }

    private fun playAudio() {
        // The flag is set before playback starts, so a release during playback is ignored; the
        // wave animation runs until onStop or onComplete.
        isPlayAudioNow = true;
        AudioPlayManager.getInstance().startPlay(BaseApplication.getInstance(), recordAudioFilePath?.first, object : IAudioPlayListener {
            override fun onStart(uri: Uri?) {
                mBinding?.btnRecord?.showWaveAnimation(true)
            }

            override fun onStop(uri: Uri?) {
                mBinding?.btnRecord?.cancelWaveAnimation()
                isPlayAudioNow = false;
            }

            override fun onComplete(uri: Uri?) {
                mBinding?.btnRecord?.cancelWaveAnimation()
                isPlayAudioNow = false;
            }
        })
    }

    override fun onDismiss() {
        // Stops playback and ends the consumer, interrupting it so a blocked take breaks. The
        // queue is emptied so a stale tick is not shown on the next show.
        AudioPlayManager.getInstance().stopPlay()
        currentIsDestroy = true
        timeUpdateThread?.interrupt()
        timeBlockingQueue?.clear()
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
        // Only a dialog that was dismissed earlier restarts its consumer; the first show uses the
        // one started from onCreate.
        if (currentIsDestroy) {
            currentIsDestroy = false
            updateRecordTime()
        }
    }

    /**
     * Ticker: each second it computes whole seconds since the press. For example, 61,500 ms gives
     * 61, which is over 60, so the loop stops instead of queuing it.
     */
    private fun openTimeUpdate() {
        Thread(Runnable {
            while (!isStopRecord) {
                Thread.sleep(1000)
                val currentTime = Date().time
                val duration = (currentTime - touchRecordingTime) / 1000
                synchronized(recordLock) {
                    if (!isStopRecord) {
                        if (duration <= 60) {
                            timeBlockingQueue?.put(duration.toString());
                        } else {
                            isStopRecord = true
                        }
                    }
                }
            }
        }).start()
    }

    private fun updateRecordTime() {
        // Consumer: blocks on take, then posts the value to the label; an interrupt while waiting
        // ends the loop.
        timeUpdateThread = Thread {
            while (!currentIsDestroy) {
                val duration = try {
                    timeBlockingQueue?.take()
                } catch (e: InterruptedException) {
                    break
                }
                mainHandler.post {
                    mBinding?.tvRecordingDuration?.text = "$duration''"
                }
            }
        }
        timeUpdateThread?.start()
    }
}
