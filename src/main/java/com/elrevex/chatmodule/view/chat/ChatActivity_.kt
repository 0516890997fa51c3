/*
 * Wires the chat screen to the shared audio managers through two extensions.
 * registerAudioRecordListener installs a listener on the AudioRecordManager instance. That
 * listener owns a full-screen popup and switches its icon and text as recording moves through the
 * recording, countdown, too-short and cancel states. It also scales the volume icon by decibel
 * level and posts each finished file's path and duration on EventBus as "audio_record_ok".
 * startPlaySound plays a local file through AudioPlayManager and keeps an AnimationDrawable in
 * step with playback.
 */
package com.elrevex.chatmodule.view.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatActivityChatBinding
import com.valmelio.businessmudule.utils.CommonEvent
import com.valmelio.businessmudule.utils.audio.AudioPlayManager
import com.valmelio.businessmudule.utils.audio.AudioRecordManager
import com.valmelio.businessmudule.utils.audio.IAudioPlayListener
import com.valmelio.businessmudule.utils.audio.IAudioRecordListener
import com.valmelio.resourcelib.base.BaseApplication
import java.io.File
import kotlin.Pair
import org.greenrobot.eventbus.EventBus

/**注册开始录制接口*/
@SuppressLint("SetTextI18n")
fun ChatActivityChatBinding.registerAudioRecordListener() {
    // The popup and its three views are fields of this anonymous listener, so they persist between
    // callbacks until destroyTipView clears them.
    AudioRecordManager.getInstance(BaseApplication.getInstance()).setAudioRecordListener(object : IAudioRecordListener {
        /**录音视图*/
        private var mRecordWindow: PopupWindow? = null

        /** 下面是popwindow中的控件 */
        private var mStateIV: ImageView? = null
        private var mStateTV: TextView? = null
        private var mTimerTV: TextView? = null
        override fun onStartRecord() {}

        // 记录初始状态
        override fun initTipView() {
            // Each initTipView call builds a new popup that covers the whole screen and is
            // anchored at the centre of rootLayout.
            val view = View.inflate(BaseApplication.getInstance(), R.layout.chat_pop_audio_record, null)
            mStateIV = view.findViewById(R.id.rc_audio_state_image) as ImageView
            mStateTV = view.findViewById(R.id.rc_audio_state_text) as TextView
            mTimerTV = view.findViewById(R.id.rc_audio_timer) as TextView
            mRecordWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mRecordWindow?.showAtLocation(rootLayout, Gravity.CENTER, 0, 0)
            mRecordWindow?.isFocusable = true
            mRecordWindow?.isOutsideTouchable = false// 设置popwindow以外区域不可点击
            // With touchable set to false, touch events go to the window behind the popup rather
            // than to the popup itself.
            mRecordWindow?.isTouchable = false
        }

        override fun setTimeoutTipView(counter: Int) {
            // Every tip method checks mRecordWindow first, so a call made before initTipView or
            // after destroyTipView changes nothing.
            if (mRecordWindow != null) {
                mStateIV?.visibility = View.GONE
                mStateTV?.visibility = View.VISIBLE
                mStateTV?.setText(com.valmelio.resourcelib.R.string.chat_voice_rec)
                // Shows counter as plain text, so 8 displays as "8", and hides the icon so that
                // only the text and the number are visible.
                mTimerTV?.text = String.format("%s", counter)
                mTimerTV?.visibility = View.VISIBLE
            }
        }

        /**
         * 录制的时候
         */
        override fun setRecordingTipView() {
            if (mRecordWindow != null) {
                mStateIV?.visibility = View.VISIBLE
                mStateIV?.setImageResource(R.mipmap.chat_ic_volume_1)
                mStateTV?.visibility = View.VISIBLE
                mStateTV?.setText(com.valmelio.resourcelib.R.string.chat_voice_rec)
                mTimerTV?.visibility = View.GONE
            }
        }

        // Only the icon and the text change here; visibility stays as the previous state left it.
        override fun setAudioShortTipView() {
            if (mRecordWindow != null) {
                mStateIV?.setImageResource(R.mipmap.chat_ic_volume_wraning)
                mStateTV?.setText(com.valmelio.resourcelib.R.string.chat_voice_short)
            }
        }

        override fun setCancelTipView() {
            if (mRecordWindow != null) {
                mTimerTV?.visibility = View.GONE
                mStateIV?.visibility = View.VISIBLE
                mStateIV?.setImageResource(R.mipmap.chat_ic_volume_cancel)
                mStateTV?.visibility = View.VISIBLE
                mStateTV?.setText(com.valmelio.resourcelib.R.string.chat_voice_cancel)
            }
        }

        override fun destroyTipView() {
            if (mRecordWindow != null) {
                mRecordWindow?.dismiss()
                // The views are nulled together with the window, so the next initTipView starts
                // from fresh references.
                mRecordWindow = null
                mStateIV = null
                mStateTV = null
                mTimerTV = null
            }
        }

        override fun onFinish(audioPath: Uri, duration: Int) {
            // Posts only when the Uri has a path and a file exists there; otherwise the recording
            // result is dropped without any event.
            if (audioPath.path?.let { File(it).exists() } == true) {
                Log.e("xiang_record", "录制成功！"+audioPath.path)
                // Subscribers receive a kotlin Pair holding the file path and the duration passed
                // to onFinish.
                EventBus.getDefault().post(CommonEvent("audio_record_ok", Pair(audioPath.path?:"", duration)))
            }
        }

        override fun onAudioDBChanged(db: Int) {
            // Each 5 dB step picks the next of eight icons. A db of 0 to 4 gives volume_1, a db of
            // 12 gives 12/5 = 2 and so volume_3, and 35 or more gives volume_8. Integer division
            // truncates toward zero, so -4 still maps to 0, while -5 gives -1 and falls into else.
            when (db / 5) {
                0 -> mStateIV?.setImageResource(R.mipmap.chat_ic_volume_1)
                1 -> mStateIV?.setImageResource(R.mipmap.chat_ic_volume_2)
                2 -> mStateIV?.setImageResource(R.mipmap.chat_ic_volume_3)
                3 -> mStateIV?.setImageResource(R.mipmap.chat_ic_volume_4)
                4 -> mStateIV?.setImageResource(R.mipmap.chat_ic_volume_5)
                5 -> mStateIV?.setImageResource(R.mipmap.chat_ic_volume_6)
                6 -> mStateIV?.setImageResource(R.mipmap.chat_ic_volume_7)
                else -> mStateIV?.setImageResource(R.mipmap.chat_ic_volume_8)
            }
        }
    })
}
//开始尝试播放录音
fun ChatActivity.startPlaySound(path: String, mAnimationDrawable: AnimationDrawable) {
    val uri: Uri
    try {
        // If building the Uri throws, the function returns without playing anything or starting
        // the animation.
        uri = Uri.fromFile(File(path))
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
    AudioPlayManager.getInstance().startPlay(
        BaseApplication.getInstance(),
        uri,
        object : IAudioPlayListener {
            // The animation runs while the audio plays and is reset to frame 0 on stop or
            // completion, so the icon always rests on its first frame.
            override fun onStart(audioUri: Uri) {
                mAnimationDrawable.start()
            }

            override fun onStop(audioUri: Uri) {
                mAnimationDrawable.stop()
                mAnimationDrawable.selectDrawable(0)
            }

            override fun onComplete(audioUri: Uri) {
                mAnimationDrawable.stop()
                mAnimationDrawable.selectDrawable(0)
            }
        })
}
