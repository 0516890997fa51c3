/*
 * Publishes a music track chosen before this screen opens. The audio path from the intent is
 * loaded into a MediaPlayer for preview, and UploadViewModel starts uploading the same file right
 * away. The user can also pick a cover image, which is uploaded through the view model. The view
 * model's LiveData streams drive the state: the music upload state switches the publish button
 * between a percent label and an enabled button and stores the returned URL, which onPublishClick
 * sends with the title and description. onPlayClick toggles playback and schedules a Timer task
 * that copies the player position onto the seek bar, and onDestroy cancels that timer before
 * releasing the player.
 */
package com.elrevex.creator.view.upload

import android.Manifest
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.databinding.ActivityUploadMusicBinding
import com.lxj.xpopup.XPopup
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.creator.viewmodel.upload.UploadViewModel
import java.util.Formatter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class UploadMusicActivity : BaseActivity<ActivityUploadMusicBinding>() {

    /**
     * Obtained through ViewModelProvider for this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[UploadViewModel::class.java]
    }
    /**
     * Created on first access, which is prepareMedia during initData, and released in onDestroy.
     */
    private val mediaPlayer by lazy { MediaPlayer() }
    /**
     * Its background thread runs the seek-bar refresh task scheduled by onPlayClick.
     */
    private val timer by lazy { Timer() }
    /**
     * Overwritten from the second field of every cover upload state.
     */
    private var coverUrl = ""
    /**
     * Stays empty until the music upload state reports completion; onPublishClick sends whatever
     * it holds at click time.
     */
    private var musicUrl = ""

    override fun initData() {
        configureStyle()
        mBinding.ivBack.setOnClickListener {
            onBackClick(
                it
            )
        }
        // Missing extras become empty strings rather than null.
        val musicPath = intent.getStringExtra("path").orEmpty()
        val specialId = intent.getStringExtra("specialId").orEmpty()
        // Prepares the player before the seek bar and play button can read its duration and
        // position.
        prepareMedia(musicPath)
        mBinding.sBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs for both user drags and timer updates, so the elapsed-time label follows
                // either source.
                mBinding.tvCurrentTime.setText(formatDuration(progress.toLong()))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeking only when the drag ends avoids one seek per progress step; the label is
                // then re-read from the player's position.
                mediaPlayer.seekTo(seekBar.progress)
                val current: Long = mediaPlayer.getCurrentPosition().toLong()
                mBinding.tvCurrentTime.setText(formatDuration(current))
            }
        })
        mBinding.ivCover.setOnClickListener {
            onCoverClick(
                it
            )
        }
        mBinding.layoutPlay.setOnClickListener {
            onPlayClick(
                it
            )
        }
        mBinding.btnPublish.setOnClickListener {
            onPublishClick(specialId, it)
        }
        // The upload starts as soon as the screen opens, alongside the local preview.
        viewModel.uploadMusic(musicPath)
        viewModel.toastMessage().observe(this) {
            ToastUtils.showToast(this@UploadMusicActivity, it)
        }
        viewModel.musicUploadState().observe(this) {
            // The third field acts as the done flag. While it is false, the button is disabled and
            // shows the first field times 100, truncated, so 0.437 shows 43%.
            mBinding.btnPublish.setEnabled(it.third)
            mBinding.btnPublish.setText(if (it.third) "发布" else "上传中 ${(it.first * 100).toInt()}%")
            if (it.third) {
                musicUrl = it.second
            }
        }
        viewModel.coverUploadState().observe(this) {
            coverUrl = it.second
        }
    }

    /**
     * Requests camera, storage and audio permissions together. It opens the picker only on result
     * code 0; codes 1 and 2 just show a toast and never call the callback.
     */
    private fun checkPermissionThen(
        isCamera: Boolean,
        type: Int,
        callBack: (ArrayList<LocalMedia>) -> Unit
    ) {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
        )
        // 0: granted, 1: denied, 2: denied for good
        requestPermissions(permissions) {
            when (it) {
                0 -> {
                    openPicker(isCamera, type, callBack)
                }

                1 -> {
                    ToastUtils.showToast(
                        BaseApplication.getInstance().applicationContext,
                        "未允许该功能所需权限！"
                    )
                }

                2 -> {
                    ToastUtils.showToast(
                        BaseApplication.getInstance().applicationContext,
                        "请前往设置同意相关应用权限！"
                    )
                }
            }
        }
    }

    /**
     * Type 0 maps to image, 1 to video and 3 to audio; any other value, including 2, selects all
     * media.
     */
    private fun mimeTypeOf(type: Int) = when (type) {
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        3 -> SelectMimeType.ofAudio()
        else -> SelectMimeType.ofAll()

    }

    /**
     * Both paths return early on a null or empty result and ignore cancellation, so the callback
     * only receives lists with at least one item.
     */
    private fun openPicker(
        isCamera: Boolean,
        type: Int,
        callBack: (ArrayList<LocalMedia>) -> Unit
    ) {
        val instance = PictureSelector.create(this)
        if (isCamera) {
            instance
                .openCamera(mimeTypeOf(type))
                .also {
                    // Sets portrait orientation on the shared selector config before the camera
                    // result is requested.
                    SelectorProviders.getInstance().selectorConfig.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result == null || result.size == 0) {
                            return
                        }
                        callBack(result)
                    }

                    override fun onCancel() {}
                })
        } else {
            // The gallery path uses Glide for thumbnails, single selection, the shared
            // selectorStyle and an edit interceptor that writes to the app sandbox path.
            instance
                .openGallery(mimeTypeOf(type))
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setMaxSelectNum(30)
                .setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        BaseApplication.getInstance().applicationContext.getSandboxPath(),
                        BaseApplication.getInstance().applicationContext
                            .buildOptions()
                    )
                )
                // Swallows the record-audio request so no recorder is opened
                .setRecordAudioInterceptListener { _, _ -> }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result == null || result.size == 0) {
                            return
                        }
                        callBack(result)
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * Values at or below zero, or of 24 hours or more, become 00:00. For example, 3,725,000 ms is
     * 3725 s, which is 1 h 2 min 5 s and prints 1:02:05, while 65,000 ms prints 01:05.
     */
    private fun formatDuration(duration: Long): String {
        if (duration <= 0 || duration >= 24 * 60 * 60 * 1000) return "00:00"

        val totalSeconds = duration / 1000
        val seconds = (totalSeconds % 60).toInt()
        val minutes = ((totalSeconds / 60) % 60).toInt()
        val hours = (totalSeconds / 3600).toInt()

        // A new Formatter is built per call because a Formatter keeps appending to its
        // StringBuilder.
        val formatter = Formatter(StringBuilder(), Locale.getDefault())
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /**
     * Read by openPicker's gallery path; configureStyle, the first step of initData, sets its
     * window animations.
     */
    val selectorStyle = PictureSelectorStyle()
    private fun configureStyle() {
        // animation
        val animationStyle = PictureWindowAnimationStyle()
        animationStyle.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
        animationStyle.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
        selectorStyle.setWindowAnimationStyle(animationStyle)
    }

    /**
     * reset returns the player to idle so that setDataSource is allowed. prepare is synchronous
     * and blocks until the file is ready. Any exception leaves the total-time label unset and
     * shows a toast instead.
     */
    private fun prepareMedia(musicPath: String) {
        try {
            with(mediaPlayer) {
                reset()
                setDataSource(musicPath)
                prepare()
            }
            mBinding.tvSumTime.setText(formatDuration(mediaPlayer.getDuration().toLong()))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast(this@UploadMusicActivity, "音频文件无法播放")
        }
    }

    /**
     * Only type 1 offers a choice between camera and gallery; every other type goes straight to
     * the gallery, so covers (type 0) always come from the gallery.
     */
    private fun showPickDialog(
        title: String,
        type: Int,
        callBack: (ArrayList<LocalMedia>) -> Unit
    ) {
        if (type == 1) {
            val dialog = CommonBtmListDialog(
                this,
                title,
                listOf("相机", "相册")
            )
            // The first listener opens the camera and the second the gallery, both behind the
            // permission check.
            dialog.registerListener({ checkPermissionThen(true, type, callBack) },
                { checkPermissionThen(false, type, callBack) })
            XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(dialog)
                .show()
        } else {
            checkPermissionThen(false, type, callBack)
        }
    }

    override fun createBinding(): ActivityUploadMusicBinding {
        return ActivityUploadMusicBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColor(): Int {
        return -1
    }

    fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * The refresh task swallows IllegalStateException and the timer is cancelled here, which stops
     * further reads of the player. stop runs only while playing, and release follows in every
     * case.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()
    }


    fun onBackClick(view: View?) {
        finish()
    }

    fun onCoverClick(view: View?) {
        showPickDialog("上传封面", 0) {
            // Only the first picked item is used; a null item or a null realPath skips the upload.
            it[0]?.realPath?.let { path ->
                viewModel.uploadCover(path)
            }
        }
    }

    /**
     * Toggles between start and pause and swaps the icon. The seek bar's max is set to the
     * duration in milliseconds, matching the positions the timer task writes every 300 ms. An
     * IllegalStateException from the player is swallowed, so the click then does nothing.
     */
    fun onPlayClick(view: View?) {
        try {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start()
                mBinding.ivPlay.setImageResource(R.mipmap.ic_music_pause)
            } else {
                mediaPlayer.pause()
                mBinding.ivPlay.setImageResource(R.mipmap.ic_creator_player)
            }
            mBinding.sBar.setMax(mediaPlayer.getDuration())
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        mBinding.sBar.setProgress(mediaPlayer.getCurrentPosition())
                    } catch (e: IllegalStateException) {
                    }
                }
            }, 0, 300)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Sends the current title, description and musicUrl with an empty list; the button stays
     * disabled while the music upload state reports an unfinished upload.
     */
    fun onPublishClick(specialId: String, view: View?) {
        val desc = mBinding.etDescription.text.toString()
        val title = mBinding.etTitle.text.toString()
        viewModel.publishMusic(specialId, title, desc, musicUrl, ArrayList())
    }
}
