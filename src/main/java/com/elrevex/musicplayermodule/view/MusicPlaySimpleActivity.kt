/*
 * A standalone player screen that loads three fixed compositions into the shared
 * IjkAudioPlayServiceLink and drives it with start, pause, previous, next and seek controls. It
 * registers itself as the player's IIjkPlayerController in initData and unregisters in onDestroy.
 * Through that link it receives progress, duration, loading, state and track-change callbacks,
 * which update the seek bar, the time labels, the status and the title. It also writes the text
 * field's content to an NFC tag: the button turns on foreground dispatch, the tag arrives through
 * onNewIntent, and onPause turns dispatch off again.
 */
package com.elrevex.musicplayermodule.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.SeekBar
import com.elrevex.musicplayermodule.databinding.MusicActivitySimpleBinding
import com.elrevex.musicplayermodule.ijk.IIjkPlayerController
import com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink
import com.elrevex.oldprojectmodule.entity.Composition
import com.elrevex.oldprojectmodule.entity.MusicPlayInfo
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.utils.nfc.NfcUtils
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

class MusicPlaySimpleActivity : BaseActivity<MusicActivitySimpleBinding>(), IIjkPlayerController {
    override fun statusBarColor(): Int {
        return -1
    }

    /**
     * Stays null until initData runs, so the write button and onPause do nothing with NFC before
     * then.
     */
    var nfcUtils: NfcUtils? = null
    /**
     * True while the user drags the seek bar; updatePlayProgress returns early so the thumb is not
     * pulled back mid-drag.
     */
    private var isTouching = false
    override fun viewBinding(): MusicActivitySimpleBinding {
        return MusicActivitySimpleBinding.inflate(layoutInflater)
    }

    /**
     * Formats millisecond positions as minutes and seconds, with UTC keeping the local offset out;
     * 75000 ms shows as 01:15.
     */
    private val timeSdf = SimpleDateFormat("mm:ss", Locale.CHINESE).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.root.setViewPaddingStatus(this)
        mBinding.titleBackBtn.setOnClickListener {
            finish()
        }
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 拖动期间不刷新进度
                isTouching = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTouching = false
                // Seeks once, on release, using the bar's progress, which shares millisecond units
                // with the duration set as max; a null bar seeks to 0.
                IjkAudioPlayServiceLink.mInstance.seekTo((seekBar?.progress ?: 0).toLong())
            }
        })
        mBinding.btnStart.setOnClickListener {
            IjkAudioPlayServiceLink.mInstance.start()
        }
        mBinding.btnPause.setOnClickListener {
            IjkAudioPlayServiceLink.mInstance.pause()
        }
        mBinding.btnPrevious.setOnClickListener {
            IjkAudioPlayServiceLink.mInstance.playPrevious()
        }
        mBinding.btnNext.setOnClickListener {
            IjkAudioPlayServiceLink.mInstance.playNext()
        }
        // nfc写入
        mBinding.btnWriteNfc.setOnClickListener {
            // Foreground dispatch starts only when the permission callback reports 0; any other
            // result leaves tag writing off.
            requestPermissions(
                arrayOf(
                    Manifest.permission.NFC
                )
            ) { result ->
                if (result == 0) {
                    nfcUtils?.enableForegroundDispatch()
                }
            }
        }
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registration comes before updateAudioPath, so callbacks raised by the new list already
        // find this controller.
        IjkAudioPlayServiceLink.mInstance.registerAudioPlayListener(this)
        musicList.add(
            Composition(
                name = "张三的歌",
                compose = "老王",
                playUrl = "http://music.163.com/song/media/outer/url?id=447925558.mp3",
                cover = "https://img2.baidu.com/it/u=1437382689,3213571137&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500"
            )
        )
        musicList.add(
            Composition(
                name = "花儿为什么这么红",
                compose = "老张",
                playUrl = "https://media.example/audio/202305/19/20230519162950556.wav",
                cover = "https://img1.baidu.com/it/u=1386733571,1401918422&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500"
            )
        )
        musicList.add(
            Composition(
                name = "爱你爱的死心塌地",
                compose = "小明",
                playUrl = "https://media.example/audio/62ce453d759065610361af5e/956db997.wav",
                cover = "https://img1.baidu.com/it/u=3743028170,1183705852&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=400"
            )
        )
        val audioPlayInfo = MusicPlayInfo(compositionList = musicList)
        // No start position is passed here, unlike the call in InitDataSpecialWorkListener.
        IjkAudioPlayServiceLink.mInstance.updateAudioPath(audioPlayInfo)
        nfcUtils = NfcUtils(this);
    }

    override fun loadingStatusUpdate(isLoading: Boolean) {
        if (isLoading) {
            showLoadingView()
        } else {
            hideLoadingView()
        }
    }

    /**
     * Updates both the bar and the current-time label from the same millisecond value, unless a
     * drag is in progress.
     */
    override fun updatePlayProgress(progress: Long) {
        if (isTouching) {
            return
        }
        mBinding.seekBar.progress = progress.toInt()
        mBinding.currentTime.text = timeSdf.format(progress)
    }

    override fun getAudioTimeSuccess(duration: Long) {
        mBinding.totalTime.text = timeSdf.format(duration)
        // The bar's max is the duration in milliseconds, so progress values and seekTo arguments
        // line up with it.
        mBinding.seekBar.max = ValueOf.toInt(duration)
    }

    override fun playError() {
        ToastUtils.showToast(applicationContext, "播放失败！")
    }

    override fun onAudioPause() {

    }

    override fun onPrepared() {

    }

    override fun playComplete() {
    }

    /**
     * onMusicSourceChange indexes this list directly, so the player's positions must follow the
     * order the three songs were added in.
     */
    private val musicList = ArrayList<Composition>()
    override fun onNotificationPlay() {
        mBinding.playStatus.text = "播放中"
    }

    override fun onNotificationPause() {
        mBinding.playStatus.text = "已暂停"
    }

    override fun onMusicSourceChange(pos: Int) {
        mBinding.musicName.text = musicList[pos].name
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Dispatch is switched off on pause, so after returning the write button must be pressed
        // again before a tag can be written.
        nfcUtils?.disableForegroundDispatch()
    }

    override fun onDestroy() {
        super.onDestroy()
        IjkAudioPlayServiceLink.mInstance.unRegisterPlayListener(this)
    }

    /**
     * While dispatch is on, any new intent is treated as a tag to write. Empty text stops before
     * the tag is touched. IOException and any other exception are both reported with their
     * message.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val content = mBinding.nfcContentInput.text.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(applicationContext, "写入信息不能为空!")
            return
        }
        try {
            nfcUtils?.writeNFCToTag(content, intent)
            ToastUtils.showToast(applicationContext, "写入成功！")
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtils.showToast(applicationContext, "写入失败：${e.message}")
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast(applicationContext, "写入失败：${e.message}")
        }
    }

}
