/*
 * A video player view that implements the VideoPlayerControl callbacks and passes user actions to
 * the VideoPlayerManager singleton. It inflates a normal layout and a full-screen layout. The
 * full-screen layout is attached to the host Activity's content view and kept GONE until needed.
 * Entering or leaving full screen moves the video view between the two containers, and most
 * full-screen buttons forward to their normal-layout counterparts through performClick. Player
 * callbacks write progress, loading and completion state to whichever layout isFullScreen selects,
 * while both layouts share the canUpdateProgress flag and the 5-second coverTimer.
 */
package com.elrevex.resourcelib.video.ijk

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity

import com.elrevex.resourcelib.R
import com.lxj.xpopup.util.KeyboardUtils

import control.VideoPlayerControl

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import databinding.FullScreenPlayerBinding
import databinding.PlayerViewBinding
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * Full-screen attachment and orientation changes need a Context that is an AppCompatActivity or a
 * ContextThemeWrapper around one. With any other Context those steps are skipped, because
 * getActivity returns null.
 */
class IjkPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), VideoPlayerControl {
    private lateinit var binding: PlayerViewBinding
    /**
     * Assigned during init by initFullScreenView, so it is non-null for every later call in this
     * class.
     */
    private var fullScreenBinding : FullScreenPlayerBinding? = null

    // 控制覆盖层自动隐藏的计时器
    private var coverTimer: CountDownTimer? = null

    /**
     * Chooses which layout onProgressUpdate, onPlayComplete and onLoadingChanged write to. Only
     * enterFullScreen and exitFullScreen change it.
     */
    var isFullScreen = false // 是否全屏
    /**
     * Set by setVideoRotation. While it is true, entering or leaving full screen leaves the
     * Activity orientation unchanged.
     */
    var isPortraitVideo = false // 是否竖屏视频
    private var onPlayCompleteListener: (() -> Unit)? = null
    private var onBtnReplayClickListener: (() -> Unit)? = null

    // 控制进度条更新的标志，当用户手动拖动进度条时防止干扰
    private var canUpdateProgress = true
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Uses UTC so a millisecond count formats as elapsed time with no local offset, e.g. 83000 ms
     * gives "01:23". Only minutes and seconds are shown, so 3700000 ms gives "01:40".
     */
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.CHINESE).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun onPrepared() {}

    init {
        // 初始化界面组件和交互逻辑
        binding = PlayerViewBinding.bind(View.inflate(context, R.layout.widget_jik_player_layout, null))
        addView(binding.root)
        setupSurfaceListener() // 设置视频画面监听
        initFullScreenView() // 初始化全屏相关控件
        // Must run after initFullScreenView. Earlier, fullScreenBinding would still be null and
        // the full-screen seek bar would get no listener.
        setupSeekBars() // 设置播放进度条的交互逻辑
    }

    /**
     * 设置进度条拖动监听事件，同步更新播放位置
     */
/**
 * 设置两个进度条（SeekBar）的交互监听器。
 * 包括主进度条和全屏模式下的进度条。
 * 当用户拖动进度条时，更新播放位置，并在停止拖动后恢复覆盖层的显示。
 */
private fun setupSeekBars() {
    // 1. 主进度条（非全屏）
    binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // Nothing happens while dragging; the player is only told the new position when the finger
        // lifts.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // 用户开始拖动进度条，禁止更新播放进度，停止覆盖层计时器
            canUpdateProgress = false
            // Stops the pending auto-hide so the cover stays visible during the drag.
            coverTimer?.cancel()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // 用户松开进度条，允许更新播放进度，并将播放器定位到新的位置
            canUpdateProgress = true
            // The bar's max is the duration in milliseconds (see onDurationUpdate), so progress is
            // a millisecond position. A null seekBar seeks to 0.
            VideoPlayerManager.getInstance().seekTo(seekBar?.progress ?: 0)
            showCoverTemporarily() // 显示覆盖层5秒
        }
    })

    // 2. 全屏模式下的进度条
    fullScreenBinding?.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // Same rules as the normal bar. Both bars share canUpdateProgress, so dragging either one
        // pauses progress updates.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // 用户开始拖动进度条，禁止更新播放进度，停止覆盖层计时器
            canUpdateProgress = false
            coverTimer?.cancel()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // 用户松开进度条，允许更新播放进度，并将播放器定位到新的位置
            canUpdateProgress = true
            VideoPlayerManager.getInstance().seekTo(seekBar?.progress ?: 0)
            showCoverTemporarily() // 显示覆盖层5秒
        }
    })
}

    /**
     * 设置 TextureView 的监听器，用于处理视频输出表面变化
     */
    private fun setupSurfaceListener() {
        // Playback is opened from this listener once the TextureView's surface exists.
        binding.textureView.surfaceTextureListener = TextureSurfaceListener()
    }

    /**
     * 从上下文对象中获取 Activity 实例（支持多层包装类型）
     */
/**
 * 从任意 Context 中获取宿主 Activity（如果存在）。
 * 对 ContextThemeWrapper 做递归解包。
 *
 * @param context 当前视图的上下文对象，可能是 Activity 或其封装类
 * @return 返回解析出的宿主 Activity；如果当前环境并不属于 Activity，则返回 null
 */
private fun getActivity(context: Context?): AppCompatActivity? {
    if (context == null) return null
    // The AppCompatActivity check must come first: an AppCompatActivity is itself a
    // ContextThemeWrapper, so unwrapping first would skip past the Activity.
    if (context is AppCompatActivity) {
        return context
    } else if (context is ContextThemeWrapper) {
        return getActivity(context.baseContext)
    }
    // A plain Activity that is not an AppCompatActivity also ends here and yields null.
    return null
}

    /**
     * 初始化并插入全屏播放所需的控件和动画容器
     */
/**
 * 初始化全屏播放相关的视图组件，并设置点击事件监听器。
 * 此方法主要用于创建和配置全屏播放模式下的 UI 元素，以及它们之间的交互逻辑。
 */
private fun initFullScreenView() {
    // 创建全屏播放布局的 ViewBinding 实例
    fullScreenBinding = FullScreenPlayerBinding.bind(View.inflate(context, R.layout.widget_ijk_play_full_screen_layout, null))

    // The host Activity is resolved through getActivity; if none is found, the padding is skipped.
    fullScreenBinding?.layoutContent?.let { layout -> getActivity(context)?.let { setViewPaddingNavigation(layout, it) } }

    // 获取当前 Activity 并将全屏播放的视频容器添加到主内容视图中
    getActivity(context)?.let {
        // The overlay goes into android.R.id.content so it can cover the whole Activity, not just
        // this view's bounds. Each IjkPlayerView instance adds its own overlay at construction
        // time.
        val window = it.findViewById<ViewGroup>(android.R.id.content)
        window?.addView(fullScreenBinding?.root)
    }

    // 确保全屏播放根视图初始不可见
    fullScreenBinding?.root?.visibility = View.GONE

    // 设置“进入全屏”按钮的点击监听器
    binding.btnFullScreen.setOnClickListener(::enterFullScreen)

    // 设置“退出全屏”按钮的点击监听器
    fullScreenBinding?.btnExitFullScreen?.setOnClickListener(::exitFullScreen)

    // 设置全屏模式下的“退出全屏”按钮点击监听器
    fullScreenBinding?.btnBack?.setOnClickListener(::triggerExitFullScreen)

    // 初始化全屏弹窗中的“退出全屏”按钮为选中状态
    fullScreenBinding?.btnBack?.isSelected = true

    // 初始化播放器主界面的实时时间显示
    binding.tvCurrentTime.text = "00:00"

    // 初始化全屏播放界面的实时时间显示
    fullScreenBinding?.tvCurrentTime?.text = "00:00"

    // 设置点击视频区域触发封面显示/隐藏逻辑
    binding.videoContainer.setOnClickListener(::toggleCover)

    // 设置全屏播放区域的点击事件，触发封面显示/隐藏
    fullScreenBinding?.videoContainer?.setOnClickListener(::triggerSurfaceClick)

    // 设置主播放器区域的播放/暂停按钮点击监听器
    binding.btnPlay.setOnClickListener { v -> togglePlayPause(v) }

    // 设置全屏播放区域中的播放/暂停按钮点击监听器
    fullScreenBinding?.btnPlay?.setOnClickListener(::triggerPlayClick)

    // 设置“重播”按钮的点击监听器（主界面）
    binding.btnReplay.setOnClickListener(::replay)

    // 设置全屏播放界面“重播”按钮的点击监听器
    fullScreenBinding?.btnReplay?.setOnClickListener(::triggerReplayClick)

    // 显示覆盖层，5 秒后自动隐藏
    showCoverTemporarily()
}

    /**
     * 触发全屏下的播放/暂停按钮点击事件
     */
    private fun triggerPlayClick(v: View) {
        // Forwards to the normal-layout button so togglePlayPause keeps both play buttons in sync.
        binding.btnPlay.performClick()
    }

    /**
     * 触发全屏下的视频点击事件
     */
    private fun triggerSurfaceClick(v: View) {
        // toggleCover reads the normal layout's replay button and cover group, and treats them as
        // the state of both layouts.
        binding.videoContainer.performClick()
    }

    /**
     * 触发全屏下的重播按钮点击事件
     */
    private fun triggerReplayClick(v: View) {
        binding.btnReplay.performClick()
    }

    /**
     * 触发退出全屏按钮点击事件
     */
    private fun triggerExitFullScreen(v: View) {
        // The back button ends up in exitFullScreen through btnExitFullScreen.
        fullScreenBinding?.btnExitFullScreen?.performClick()
    }

    /**
     * 进入全屏模式
     */
    private fun enterFullScreen(v: View) {
        // 隐藏软键盘
        getActivity(context)?.window?.let { KeyboardUtils.d(it) }
        // 将视频输出控件从普通播放器移到全屏容器中
        val textureView = binding.videoContainer.getChildAt(0) as IjkTextureView
        // The view must be detached from its current parent before it can be added to another;
        // ViewGroup.addView rejects a child that already has a parent. The cast expects an
        // IjkTextureView as the first child.
        binding.videoContainer.removeAllViews()

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Replaces the container's layout params so it fills its parent in full screen.
        fullScreenBinding?.videoContainer?.layoutParams = layoutParams
        fullScreenBinding?.videoContainer?.addView(textureView)

        // 显示全屏界面并修改横屏标记
        fullScreenBinding?.root?.visibility = View.VISIBLE

        if (!isPortraitVideo) {
            // Only non-portrait videos force landscape; portrait videos keep the current
            // orientation.
            getActivity(context)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Set last, so from here on progress updates go to the full-screen widgets.
        isFullScreen = true
    }

    /**
     * 退出全屏模式，恢复普通播放状态
     */
    private fun exitFullScreen(v: View) {
        val textureView = fullScreenBinding?.videoContainer?.getChildAt(0)
        fullScreenBinding?.videoContainer?.removeAllViews()
        // Returns the same view instance to the normal container.
        binding.videoContainer.addView(textureView)

        fullScreenBinding?.root?.visibility = View.GONE

        if (!isPortraitVideo) {
            // Restores portrait only for videos that caused the landscape switch.
            getActivity(context)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // 同步当前播放进度
        isFullScreen = false
        // While in full screen only the full-screen bar was updated, so the normal bar is
        // refreshed here. isFullScreen must already be false for this to reach the normal layout.
        onProgressUpdate(VideoPlayerManager.getInstance().getCurrentPosition())
    }

    /**
     * 切换封面显示或隐藏状态（重播按钮显示时不生效）
     */
    private fun toggleCover(v: View) {
        // After completion, taps on the video do nothing until replay hides the button.
        if (binding.btnReplay.visibility == View.VISIBLE) return
        // Both cover groups are always shown and hidden together, so the normal one stands for
        // both.
        if (binding.coverGroup.visibility == View.VISIBLE) {
            coverTimer?.cancel()
            binding.coverGroup.visibility = View.GONE
            fullScreenBinding?.coverGroup?.visibility = View.GONE
        } else {
            showCoverTemporarily()
        }
    }

    /**
     * 切换播放/暂停状态
     */
    private fun togglePlayPause(v: View) {
        // The selected flag is set from the state before the toggle, so selected means paused
        // afterwards. For example, while playing it becomes true and then pause() runs.
        // pausePlayback uses the same convention.
        binding.btnPlay.isSelected = VideoPlayerManager.getInstance().isPlaying()
        fullScreenBinding?.btnPlay?.isSelected = binding.btnPlay.isSelected

        if (VideoPlayerManager.getInstance().isPlaying()) {
            VideoPlayerManager.getInstance().pause()
        } else {
            VideoPlayerManager.getInstance().start()
        }
        showCoverTemporarily()
    }

    /**
     * 重新播放当前视频
     */
    private fun replay(v: View) {
        // Hides the replay buttons on both layouts and restarts the cover timer. The external
        // listener is notified only after the UI update.
        VideoPlayerManager.getInstance().start()
        binding.btnReplay.visibility = View.GONE
        fullScreenBinding?.btnReplay?.visibility = View.GONE
        showCoverTemporarily()
        onBtnReplayClickListener?.invoke()
    }

    /**
     * 暂停播放并将播放按钮置为暂停状态
     */
    fun pausePlayback() {
        // Public entry point with the same paused-equals-selected convention. Cancelling the timer
        // leaves the cover in whatever visibility it currently has.
        binding.btnPlay.isSelected = true
        fullScreenBinding?.btnPlay?.isSelected = true
        VideoPlayerManager.getInstance().pause()
        coverTimer?.cancel()
    }

    /**
     * 显示封面一段时间后自动隐藏
     */
    private fun showCoverTemporarily() {
        // Cancelling first keeps a single timer alive, so every call restarts the full 5 seconds.
        coverTimer?.cancel()
        binding.coverGroup.visibility = View.VISIBLE
        fullScreenBinding?.coverGroup?.visibility = View.VISIBLE
        // Ticks every second with no work per tick; only onFinish matters, and it hides both cover
        // groups.
        coverTimer = object : CountDownTimer(5000, 1000) { // 5 seconds timer
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                binding.coverGroup.visibility = View.GONE
                fullScreenBinding?.coverGroup?.visibility = View.GONE
            }
        }.start()
    }

    /**
     * Only the active layout shows its replay button. The listener runs after the UI update and
     * the timer cancel.
     */
    override fun onPlayComplete() {

        // 播放完成，隐藏覆盖层并显示重播按钮
        if (isFullScreen) {
            fullScreenBinding?.coverGroup?.visibility = View.GONE
            fullScreenBinding?.btnReplay?.visibility = View.VISIBLE
        } else {
            binding.coverGroup.visibility = View.GONE
            binding.btnReplay.visibility = View.VISIBLE
        }
        coverTimer?.cancel()
        onPlayCompleteListener?.invoke()
    }

    /**
     * The loading views on both layouts get their visibility set first. After that, s() or r() is
     * called only on the active layout's loading view.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        Log.e("playerlog","=======视频是否正在loading？$isLoading")
        // 控制加载指示器的显示
        fullScreenBinding?.loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE

        if (isFullScreen) {
            // 全屏模式下的处理
            if (isLoading) {
                // 显示加载指示器，同时隐藏封面
                fullScreenBinding?.loadingView?.s()
                fullScreenBinding?.coverGroup?.visibility = View.GONE
                coverTimer?.cancel()
            } else {
                // 隐藏加载指示器，并短暂显示封面
                fullScreenBinding?.loadingView?.r()
                // Shows the cover on both layouts, not just the full-screen one.
                showCoverTemporarily()
            }
        } else {
            // 非全屏模式下的处理
            if (isLoading) {
                // 显示加载指示器，同时隐藏封面
                binding.loadingView.s()
                binding.coverGroup.visibility = View.GONE
                coverTimer?.cancel()
            } else {
                // 隐藏加载指示器，并短暂显示封面
                binding.loadingView.r()
                showCoverTemporarily()
            }
        }
    }

    /**
     * Only the active layout is written. The seek bar gets raw milliseconds truncated to Int.
     */
    override fun onProgressUpdate(progress: Long) {
        if (isFullScreen) {
            fullScreenBinding?.seekBar?.progress = progress.toInt()
            // Adding 500 ms rounds to the nearest second for display: 1600 ms becomes 2100 and
            // shows "00:02", while 1400 ms becomes 1900 and shows "00:01".
            fullScreenBinding?.tvCurrentTime?.text = timeFormat.format(Date(progress + 500))
        } else {
            binding.seekBar.progress = progress.toInt()
            binding.tvCurrentTime.text = timeFormat.format(Date(progress + 500))
        }
    }

    /**
     * Written to both layouts so the inactive one is ready when the view switches. Seek bar max is
     * the duration in milliseconds.
     */
    override fun onDurationUpdate(totalDuration: Long) {
        fullScreenBinding?.seekBar?.max = totalDuration.toInt()
        fullScreenBinding?.tvDuration?.text = timeFormat.format(Date(totalDuration))
        binding.seekBar.max = totalDuration.toInt()
        binding.tvDuration.text = timeFormat.format(Date(totalDuration))
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        binding.textureView.setVideoSize(width, height)
    }

    override fun getPlayerContext(): Context {
        return context
    }

    /**
     * Each call creates a new Surface over the TextureView's current SurfaceTexture.
     */
    override fun getHolder(): Surface? {
        val surface = Surface(binding.textureView.surfaceTexture)
        Log.e("playerlog","==="+surface.isValid())
        return surface
    }

    override fun onPlayingChanged(hide: Boolean) {
        // A false argument changes nothing.
        if (hide) binding.btnReplay.visibility = View.GONE
    }

    /**
     * 正在播放时将播放按钮置为暂停状态并显示封面
     */
    override fun onPause() {
        // Only acts while the manager still reports playing. It then gives the buttons the
        // selected look and shows the cover.
        if (!VideoPlayerManager.getInstance().isPlaying()) return
        binding.btnPlay.isSelected = VideoPlayerManager.getInstance().isPlaying()
        fullScreenBinding?.btnPlay?.isSelected = binding.btnPlay.isSelected
        showCoverTemporarily()
    }

    /**
     * 获取当前是否允许更新进度条（避免用户拖动时干扰）
     */
    override fun isProgressUpdatable(): Boolean {
        // Stays false from onStartTrackingTouch until onStopTrackingTouch on either seek bar.
        return canUpdateProgress
    }

    /**
     * 设置播放结束后的回调函数
     */
    fun setOnPlayCompleteListener(callback: () -> Unit) {
        onPlayCompleteListener = callback
    }

    /**
     * 设置点击重播按钮后的回调函数
     */
    fun setOnBtnReplayClickListener(callback: () -> Unit) {
        onBtnReplayClickListener = callback
    }

    /**
     * 设置视频旋转角度并根据比例调整显示方式
     */
    override fun setVideoRotation(rotation: Int) {
        // These are this view's measured size, which is zero before layout.
        val screenWidth = width
        val screenHeight = height
        val (videoWidth, videoHeight) = VideoPlayerManager.getInstance().getVideoSize()

        // 旋转 90/270 度时按宽高比缩放
        if (Math.abs(rotation) == 90 || Math.abs(rotation) == 270) {
            if (videoWidth < videoHeight) {
                // Checks whether the video, fitted to the view width, is shorter than the view
                // height. Example: a 1080x600 view with 720x1280 video gives
                // 720/(1280/1080)=607.5, which is not below 600, so the else branch runs.
                if ((videoWidth * 1.0f / (videoHeight * 1.0f / (screenWidth)) < screenHeight)) {
                    val scale = (screenWidth * 1.0f / screenHeight)
                    binding.textureView.scaleX = scale
                    binding.textureView.scaleY = scale
                } else {
                    val scaledHeight = videoWidth * 1.0f / (videoHeight * 1.0f / (screenWidth))
                    val scale =
                        screenWidth * 1.0f / screenHeight - (1 - screenHeight / scaledHeight)
                    binding.textureView.scaleX = scale
                    binding.textureView.scaleY = scale
                }
            } else {
                // For a 2400x1000 video in a 1080x600 view, 2.4 > 1.8, so the scale is 1.8. A
                // 1920x1080 video gives 1.778, which is not greater, so it goes to the else
                // branch.
                if (videoWidth * 1.0f / videoHeight > screenWidth * 1.0f / screenHeight) {
                    val scale = screenWidth * 1.0f / screenHeight
                    binding.textureView.scaleX = scale
                    binding.textureView.scaleY = scale
                } else {
                    val width = (videoWidth * (screenHeight * 1.0f / videoHeight))
                    val height = screenHeight
                    // In the 1920x1080 example, width = 1920*600/1080, about 1066.7, so the scale
                    // is 600/1066.7, about 0.5625.
                    val scale = (height * 1.0f / width)
                    binding.textureView.scaleX = scale
                    binding.textureView.scaleY = scale
                }
            }

            // With a 90 or 270 rotation the ratio is inverted. A 1920x1080 video rotated 90 gives
            // 1080/1920=0.5625 < 0.7, so it counts as portrait. Rotations such as -90 also match
            // through Math.abs.
            isPortraitVideo = (videoHeight * 1.0f / videoWidth < 0.7f)
        } else {
            // Used for 0, 180 and any other angle. A 720x1280 video gives 0.5625, portrait; a
            // square video gives 1.0, not portrait.
            isPortraitVideo = (videoWidth * 1.0f / videoHeight < 0.7f)
        }

        binding.textureView.setRotation(rotation.toFloat())
        binding.textureView.requestLayout()
    }

    /**
     * 处理返回键逻辑
     *
     * 如果当前处于全屏模式，则触发“退出全屏”操作，
     * 否则返回 true 表示事件由外部处理（如 Activity 关闭）
     */
    fun handleBackPressed(): Boolean {
        // Returns false when the press was used to leave full screen, and true when the caller
        // should go on with its own back handling.
        return if (isFullScreen) {
            // 退出全屏
            fullScreenBinding?.btnExitFullScreen?.performClick()
            false
        } else {
            true // 允许默认行为（如返回到上一页）
        }
    }

    /**
     * 内部类：TextureView 的监听器，处理视频输出准备逻辑
     */
    inner class TextureSurfaceListener : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            // 当视频画面可显示时开始播放
            Log.e("autoTextureView","===onSurfaceTextureAvailable")
            // Called each time the TextureView reports an available surface.
            VideoPlayerManager.getInstance().openVideo()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            Log.e("autoTextureView","===onSurfaceTextureSizeChanged,${width},${height}")
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            Log.e("autoTextureView","===onSurfaceTextureDestroyed")
            // Returning false tells TextureView not to release the SurfaceTexture; the platform
            // then leaves releasing it to the app.
            return false
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            Log.e("autoTextureView","===onSurfaceTextureUpdated")
        }
    }
}
