/*
 * Start screen activity that titles its view and paints the status bar red. When the title is
 * tapped, it asks for camera and storage-write permissions, and the request callback receives an
 * integer result. A result of 0 shows a toast, starts one fixed recording through the shared
 * AudioPlayerHelper instance and attaches a listener that only logs progress, completion and
 * errors. Results 1 and 2 each show a toast, and any other value is ignored because the when has
 * no else branch.
 */
package com.elrevex.amber

import android.Manifest
import android.graphics.Color
import android.media.MediaPlayer
import audio.AudioPlayListener
import com.elrevex.resourcelib.audio.AudioPlayerHelper
import com.elrevex.resourcelib.base.BaseActivity
import com.tencent.mm.opensdk.utils.Log
import databinding.ActivityMainBinding
import com.valmelio.commonlibrary.utils.ToastUtils
class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun beforeCreate(): Boolean {
        // getBinding() is nullable, so the title is set through safe calls and is skipped when no
        // binding exists.
        val binding = getBinding()
        binding?.tvTitle?.text = "琥珀"
        return true
    }

    override fun initData() {
        getBinding()?.tvTitle?.setOnClickListener {
            request(permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                when(it){
                    // all permissions granted
                    0 -> {
                        ToastUtils.showToast(applicationContext, "所有权限通过")
                        AudioPlayerHelper.getInstance().play("/storage/emulated/0/Recordings/REC20230220154940.mp3")
                        AudioPlayerHelper.getInstance().setListener(object : AudioPlayListener {
                            // Only logs progress and max joined by a colon.
                            override fun onSeekChange(progress: Int, max: Int) {
                                Log.e("xiang", "===音频播放，onSeekChange()," + progress + ":" + max)
                            }
                            override fun onCompletion(mp: MediaPlayer?) {
                                Log.e("xiang", "===音频播放，onCompletion()")
                            }
                            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                                Log.e("xiang", "===音频播放，onError()")
                                return false
                            }
                        })
                    }
                    // only some permissions granted
                    1 -> {
                        ToastUtils.showToast(applicationContext, "部分权限未申请到")
                    }
                    // user denied permanently
                    2 -> {
                        ToastUtils.showToast(applicationContext, "用户禁止申请权限了")
                    }
                }
            }
        }
    }

    /**
     * Replaces the base activity's status bar colour with the platform's opaque red constant.
     */
    override fun getStatusBarColor(): Int {
        return Color.RED
    }
}
