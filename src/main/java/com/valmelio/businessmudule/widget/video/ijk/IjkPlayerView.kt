/*
 * Wraps an IJK-backed TextureView in an inline control layer and a full-screen control layer, and
 * acts as the IIjkPlayerController that IjkVideoManager reports to. Playback events from the
 * manager (duration, progress, loading, completion, pause, rotation) update whichever layer
 * isFullScreen selects. Taps on either layer are sent to the manager, and most full-screen buttons
 * forward to their inline twins through performClick. The full-screen layer is a second view tree
 * attached to the activity's content root; entering full screen moves the video view into it, and
 * leaving moves it back. A five-second CountDownTimer hides the controls, and DLNA casting swaps
 * in a remote panel driven by DLNAOperator callbacks while local playback is paused.
 */
package com.valmelio.businessmudule.widget.video.ijk

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.os.Bundle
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
import com.elrevex.dlnamodule.DLNAOperator
import com.elrevex.dlnamodule.service.DLNAPlayListener
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessWidgetIjkPlayFullScreenLayoutBinding
import com.valmelio.businessmudule.databinding.BusinessWidgetJikPlayerLayoutBinding
import com.valmelio.resourcelib.ext.openNewActivityForResult
import com.valmelio.resourcelib.utils.DisplayUtils
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.registry.Registry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue

/**
 * 基于IJK播放器的View自定义
 */
class IjkPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IIjkPlayerController {

    private var mainHandler = Handler(Looper.getMainLooper())
    /**
     * At most one auto-hide timer runs, because startTimer cancels the old one before replacing
     * it. Dragging, loading, completion and pause() cancel it so the controls stay as they are.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Chooses the layer that receives progress, loading and completion updates. Only the enter and
     * back handlers in initFullScreen change it.
     */
    private var isFullScreen = false
    /**
     * Set by setVideoRotation. When true, entering and leaving full screen keep the current screen
     * orientation instead of switching between landscape and portrait.
     */
    private var isPortraitVideo = false     //是否视竖屏视频

    /**
     * Formats a millisecond count as a UTC date, so the result is elapsed minutes and seconds:
     * 65,000 ms gives 01:05. Hours are not shown, so the format covers lengths under one hour.
     */
    private var timeSDF = SimpleDateFormat("mm:ss", Locale.CHINESE).apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Cleared while the user drags a seek bar and read back through needRefreshProgress(). This
     * lets the caller hold off progress pushes that would move the thumb during a drag.
     */
    private var needRefreshProgress = true

    private var onPlayCompleteListener: (() -> Unit)? = null
    private var onBtnReplayClickListener: (() -> Unit)? = null

    private var mBinding: BusinessWidgetJikPlayerLayoutBinding
    /**
     * Nullable, but initFullScreen fills it during init, before any listener on it is set.
     */
    private var fullScreenLayout: BusinessWidgetIjkPlayFullScreenLayoutBinding? = null


    /**
     * The order matters. initSeekBar and initDlnaFullScreen attach listeners through
     * fullScreenLayout, so they must run after initFullScreen has created it. If they ran first,
     * their safe calls would silently skip the full-screen widgets.
     */
    init {
        val contentView = inflate(context, R.layout.business_widget_jik_player_layout, null)
        mBinding = BusinessWidgetJikPlayerLayoutBinding.bind(contentView)
        addView(contentView)

        initTextureView()
        initFullScreen()
        initSeekBar()
        initDlna()
        initDlnaFullScreen()
    }


    private fun initTextureView() {
        mBinding.autoTextureView.surfaceTextureListener =
            object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    Log.e("autoTextureView", "===onSurfaceTextureAvailable")
                    // Tells the manager that a surface now exists. getHolder wraps surfaceTexture,
                    // which TextureView only provides once it is available.
                    IjkVideoManager.mInstance.updateHolder()
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    Log.e(
                        "autoTextureView", "===onSurfaceTextureSizeChanged,$width,$height"
                    )
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    Log.e("autoTextureView", "===onSurfaceTextureDestroyed")
                    // Returning false tells TextureView not to release the SurfaceTexture itself
                    // when the view is destroyed.
                    return false
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    Log.e("autoTextureView", "===onSurfaceTextureUpdated")
                }

            }
    }

    private fun initSeekBar() {
        // Inline and full-screen seek bars share one rule: pause progress pushes and the hide
        // timer during a drag, then seek on release. The seek uses the released progress, in the
        // same units as the max set by onGetVideoTime.
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                needRefreshProgress = false
                countDownTimer?.cancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                needRefreshProgress = true
                // A null seekBar seeks to 0. startTimer then shows the controls again for another
                // five seconds.
                IjkVideoManager.mInstance.seekTo((seekBar?.progress ?: 0).toLong())
                startTimer()
            }
        })

        fullScreenLayout?.seekBar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                needRefreshProgress = false
                countDownTimer?.cancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                needRefreshProgress = true
                IjkVideoManager.mInstance.seekTo((seekBar?.progress ?: 0).toLong())
                startTimer()
            }
        })
    }

    private fun initFullScreen() {
        fullScreenLayout = BusinessWidgetIjkPlayFullScreenLayoutBinding.bind(
            View.inflate(
                context,
                R.layout.business_widget_ijk_play_full_screen_layout,
                null
            )
        )

        // The full-screen tree is added to the activity's content root so that it can cover the
        // whole window. If no AppCompatActivity is found, it is never attached.
        getAppCompActivity(context)?.findViewById<ViewGroup>(android.R.id.content)
            ?.addView(fullScreenLayout?.root)

        fullScreenLayout?.root?.visibility = View.GONE

        mBinding.btnFullScreen.setOnClickListener {
            getAppCompActivity(context)?.let {
                KeyboardUtils.hideSoftInput(it.window)
            }

            // Assumes the first child of the inline videoLayout is an IjkTextureView; the cast
            // throws if it is another type. The child is removed before it is re-added, because a
            // view can have only one parent.
            val ijkTextureView = mBinding.videoLayout.getChildAt(0) as IjkTextureView
            mBinding.videoLayout.removeAllViews()
            fullScreenLayout?.videoLayout?.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            fullScreenLayout?.videoLayout?.addView(ijkTextureView)
            fullScreenLayout?.root?.visibility = View.VISIBLE

            // Only non-portrait videos force landscape. A portrait video keeps its orientation and
            // just fills the overlay.
            if (!isPortraitVideo) {
                getAppCompActivity(context)?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            isFullScreen = true
        }

        fullScreenLayout?.btnBack?.setOnClickListener {
            // Reverses the enter step: the video view goes back into the inline container, and the
            // overlay is hidden.
            val ijkTextureView =
                fullScreenLayout?.videoLayout?.getChildAt(0)
            fullScreenLayout?.videoLayout?.removeAllViews()
            mBinding.videoLayout.addView(ijkTextureView)
            fullScreenLayout?.root?.visibility = View.GONE

            if (!isPortraitVideo)
                getAppCompActivity(context)?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            isFullScreen = false
            // Runs after isFullScreen is cleared, so the current position goes to the inline seek
            // bar and label. Those stopped receiving updates while full screen was active.
            updatePlayProgress(IjkVideoManager.mInstance.getCurrentPosition())
        }

        fullScreenLayout?.btnFullScreen?.setOnClickListener {
            fullScreenLayout?.btnBack?.performClick()
        }
        // The selected state marks this button as the exit control. Its click forwards to btnBack.
        fullScreenLayout?.btnFullScreen?.isSelected = true
        mBinding.tvStartTime.text = "00:00"
        fullScreenLayout?.tvStartTime?.text = "00:00"


        // A visible replay button blocks tap toggling. If the controls are visible, a tap hides
        // them at once; otherwise startTimer shows them and schedules the auto-hide.
        mBinding.videoLayout.setOnClickListener {
            if (mBinding.btnReplay.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            if (mBinding.coverGroup.visibility == View.VISIBLE) {
                countDownTimer?.cancel()
                mBinding.coverGroup.visibility = View.GONE
                fullScreenLayout?.coverGroup?.visibility = View.GONE
            } else
                startTimer()
        }
        fullScreenLayout?.videoLayout?.setOnClickListener {
            mBinding.videoLayout.performClick()
        }

        mBinding.btnPlay.setOnClickListener {
            // The selected state is set from the state before toggling: if the player was playing,
            // the button becomes selected (paused) and then pause runs. This matches
            // playStatusChange and onPause, where selected means not playing.
            mBinding.btnPlay.isSelected = IjkVideoManager.mInstance.isPlaying()
            fullScreenLayout?.btnPlay?.isSelected = mBinding.btnPlay.isSelected
            if (IjkVideoManager.mInstance.isPlaying())
                IjkVideoManager.mInstance.pause()
            else
                IjkVideoManager.mInstance.start()
            startTimer()
        }
        fullScreenLayout?.btnPlay?.setOnClickListener {
            mBinding.btnPlay.performClick()
        }
        mBinding.btnReplay.setOnClickListener {
            // Restarts playback through the manager, then hides both replay buttons and notifies
            // the replay listener.
            IjkVideoManager.mInstance.start()
            mBinding.btnReplay.visibility = View.GONE
            fullScreenLayout?.btnReplay?.visibility = View.GONE
            startTimer()
            onBtnReplayClickListener?.invoke()
        }
        fullScreenLayout?.btnReplay?.setOnClickListener {
            mBinding.btnReplay.performClick()
        }
        startTimer()
    }

    /**
     * Creates a new Surface around the current SurfaceTexture on every call, without caching it.
     */
    override fun getHolder(): Surface {
        val surface = Surface(mBinding.autoTextureView.surfaceTexture)
        Log.e("xiang", "===${surface.isValid}")
        //Surface -> holder
        return surface
    }

    override fun updateVideoSize(width: Int, height: Int) {
        mBinding.autoTextureView.updateTextureViewSizeCenter(width, height)
    }

    override fun loadingStatusUpdate(isLoading: Boolean) {
        Log.e("xiang", "=======视频是否正在loading？$isLoading")

        // Both loading views change visibility, but only the active layer's animation is started
        // or paused. Loading hides the controls and stops the timer; when loading ends, the
        // controls come back through startTimer.
        fullScreenLayout?.loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
        mBinding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE

        if (isFullScreen) {
            if (isLoading) {
                fullScreenLayout?.loadingView?.playAnimation()
                fullScreenLayout?.coverGroup?.visibility = View.GONE
                countDownTimer?.cancel()
            } else {
                fullScreenLayout?.loadingView?.pauseAnimation()
                startTimer()
            }
        } else {

            if (isLoading) {
                mBinding.loadingView.playAnimation()
                mBinding.coverGroup.visibility = View.GONE
                countDownTimer?.cancel()
            } else {
                mBinding.loadingView.pauseAnimation()
                startTimer()
            }
        }
    }

    override fun updatePlayProgress(progress: Long) {
        if (isFullScreen) {
            fullScreenLayout?.seekBar?.progress = progress.toInt()
            // Adding 500 ms rounds to the nearest second rather than down: 64,600 ms becomes
            // 65,100 and shows 01:05.
            fullScreenLayout?.tvStartTime?.text = timeSDF.format(Date(progress + 500L))
        } else {
            mBinding.seekBar.progress = progress.toInt()
            mBinding.tvStartTime.text = timeSDF.format(Date(progress + 500L))
        }
    }

    override fun onCompletion() {
        // Shows replay on the active layer only, stops the auto-hide timer, then calls the
        // completion listener.
        if (isFullScreen) {
            fullScreenLayout?.coverGroup?.visibility = View.GONE
            fullScreenLayout?.btnReplay?.visibility = View.VISIBLE
        } else {
            mBinding.coverGroup.visibility = View.GONE
            mBinding.btnReplay.visibility = View.VISIBLE
        }
        countDownTimer?.cancel()
        onPlayCompleteListener?.invoke()
    }


    override fun onPrepared() {

    }

    override fun onGetVideoTime(time: Long) {
        // Sets the same length as max on all four seek bars, local and DLNA, inline and full
        // screen. The DLNA end labels are later copied from tvEndTime in onProgressChange.
        fullScreenLayout?.seekBar?.max = time.toInt()
        fullScreenLayout?.tvEndTime?.text = timeSDF.format(Date(time))

        mBinding.seekBar.max = time.toInt()
        mBinding.dlnaSeekBar.max = time.toInt()
        fullScreenLayout?.dlnaSeekBar?.max = time.toInt()
        mBinding.tvEndTime.text = timeSDF.format(Date(time))
    }

    override fun needRefreshProgress(): Boolean {
        return needRefreshProgress
    }

    override fun context(): Context {
        return context
    }

    override fun onPause() {
        // Marks both play buttons as paused and shows the controls.
        mBinding.btnPlay.isSelected = true
        fullScreenLayout?.btnPlay?.isSelected = true
        startTimer()
    }

    override fun playStatusChange(playing: Boolean) {
        if (playing) {
            mBinding.btnReplay.visibility = View.GONE
            fullScreenLayout?.btnPlay?.isSelected = false
            mBinding.btnPlay.isSelected = false
        } else {
            fullScreenLayout?.btnPlay?.isSelected = true
            mBinding.btnPlay.isSelected = true
        }
    }

    /**
     * Reads the source size from the manager and uses this view's current width and height. It
     * expects the view to be laid out already, because both sizes feed every ratio below. At 0 or
     * 180 degrees, the scale is left at its previous value.
     */
    override fun setVideoRotation(rotation: Int) {
        val videoSize = IjkVideoManager.mInstance.getVideoWidthOrHeight()
        val videoWidth = videoSize.first
        val videoHeight = videoSize.second

        // For a rotation of 90 or 270 degrees, the source is shown sideways. The scale makes the
        // rotated frame fit the view, and the portrait test swaps width and height.
        isPortraitVideo = if (rotation.absoluteValue == 90 || rotation.absoluteValue == 270) {
           if(videoWidth < videoHeight){
               // videoWidth*width/videoHeight is the source width after its height is fitted to
               // the view width. With a view of 1080x608 and a video of 720x1280: 720*1080/1280 =
               // 607.5, which is below 608, so both scales become 1080/608 ≈ 1.78.
               if(videoWidth / (videoHeight * 1.0f / width) < height){
                   mBinding.autoTextureView.scaleX= (width * 1.0f / height)
                   mBinding.autoTextureView.scaleY= (width * 1.0f / height)
               }else{
                   // With a view of 1080x600 and the same 720x1280 video, 607.5 is not below 600.
                   // The scale is then 1.8 - (1 - 600/607.5) ≈ 1.8 - 0.0123 ≈ 1.788.
                   mBinding.autoTextureView.scaleX= (width * 1.0f / height - (1 - height / (videoWidth / (videoHeight * 1.0f / width))))
                   mBinding.autoTextureView.scaleY= (width * 1.0f / height - (1 - height / (videoWidth / (videoHeight * 1.0f / width))))
               }
           }else{
               // This branch handles a wide source turned sideways. A view of 1080x608 has aspect
               // 1.776, and a 1920x1080 video has 1.778, which is greater, so the scale is
               // 1080/608.
               if(videoWidth * 1.0f / videoHeight > width * 1.0f / height){
                   mBinding.autoTextureView.scaleX= (width * 1.0f / height)
                   mBinding.autoTextureView.scaleY= (width * 1.0f / height)
               }else{
                   // This reduces to videoHeight/videoWidth. A 1280x720 video in a 1080x540 view
                   // gives 540/960 = 0.5625.
                   mBinding.autoTextureView.scaleX= height * 1.0f / (height * 1.0f / videoHeight * videoWidth)
                   mBinding.autoTextureView.scaleY= height * 1.0f / (height * 1.0f / videoHeight * videoWidth)
               }
           }
            // After rotation, the displayed width is the source height. A 1920x1080 video at 90
            // degrees gives 1080/1920 = 0.5625, which is below 0.7, so it counts as portrait.
            videoHeight * 1.0f / videoWidth < 0.7f
        } else {
            // Without rotation, 720x1280 gives 0.5625 and counts as portrait, while 1280x720 gives
            // 1.78 and does not. Near-square sources, such as 1000x1200 at 0.83, count as
            // landscape.
            videoWidth * 1.0f / videoHeight < 0.7f
        }

        mBinding.autoTextureView.rotation = rotation.toFloat()
        mBinding.autoTextureView.requestLayout()

        // The cast requires an activity to be found. The navigation bar height pads the bottom of
        // the full-screen controls for portrait videos and the right side for landscape ones.
        val padding: Int =
            DisplayUtils.getNavigationBarHeight(getAppCompActivity(context) as Activity)
        if (isPortraitVideo) {
            fullScreenLayout?.controllerViewLayout?.setPadding(0, 0, 0, padding)
        } else {
            fullScreenLayout?.controllerViewLayout?.setPadding(0, 0, padding, 0)
        }
    }

    /**
     * 解析当前view的ownActivity
     */
    private fun getAppCompActivity(context: Context?): AppCompatActivity? {
        // Unwraps only layers of android.view.ContextThemeWrapper until it finds an
        // AppCompatActivity. Any other context type, including other wrappers, gives null.
        if (context == null) return null
        if (context is AppCompatActivity) {
            return context
        } else if (context is ContextThemeWrapper) {
            return getAppCompActivity(context.baseContext)
        }
        return null
    }

    private fun startTimer() {
        // Cancels the old timer first, so an earlier timer cannot hide controls that were just
        // shown again. Both layers are shown together.
        countDownTimer?.cancel()
        mBinding.coverGroup.visibility = View.VISIBLE
        fullScreenLayout?.coverGroup?.visibility = View.VISIBLE

        // Only onFinish acts: after five seconds it hides both control layers. The one-second
        // ticks do nothing.
        countDownTimer = object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                mBinding.coverGroup.visibility = View.GONE
                fullScreenLayout?.coverGroup?.visibility = View.GONE
            }
        }.start()
    }

    /**
     * Returns false when it handled back by leaving full screen, and true when the caller should
     * handle back itself.
     */
    fun back(): Boolean {
        if (isFullScreen) {
            fullScreenLayout?.btnBack?.performClick()
            return false
        }
        return true
    }

    fun pause() {
        mBinding.btnPlay.isSelected = true
        fullScreenLayout?.btnPlay?.isSelected = true
        // Unlike the play button, this sets the paused look directly, whatever the current state,
        // then stops the auto-hide so the controls stay visible.
        IjkVideoManager.mInstance.pause()
        countDownTimer?.cancel()
    }

    fun registerOnPlayCompleteListener(onPlayCompleteListener: () -> Unit) {
        this.onPlayCompleteListener = onPlayCompleteListener
    }

    fun registerOnBtnReplayClickListener(onBtnReplayClickListener: () -> Unit) {
        this.onBtnReplayClickListener = onBtnReplayClickListener
    }

    private fun initDlna() {
        mBinding.dlnaBtnFullScreen.setOnClickListener {
            mBinding.btnFullScreen.performClick()
        }

        // The host Activity is resolved through wrapped contexts; without one nothing opens. The
        // result arrives with request code 101 in that activity, not in this view.
        mBinding.btnDlna.setOnClickListener {
            val bundle = Bundle()
            // The search screen receives the URL the manager is playing now and a fixed title
            // string.
            bundle.putString("mediaUrl", IjkVideoManager.mInstance.currentPlayUrl())
            bundle.putString("dynamicTitle", "动态")
            (getAppCompActivity(context) ?: context as? Activity)?.openNewActivityForResult("/DLNAModule/SearchDeviceActivity", bundle, 101)
        }
        mBinding.btnChangeDevice.setOnClickListener {
            mBinding.btnDlna.performClick()
        }

        // Leaving the cast also resumes local playback, because playByDlna paused it.
        mBinding.btnExitDlna.setOnClickListener {
            exitDlna()
            IjkVideoManager.mInstance.start()
        }

        mBinding.dlnaSeekBar.setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // A seek is sent on release only if a device is connected; otherwise the drag has
                // no effect.
                DLNAOperator.mInstance.currentConnectDevice()?.let {
                    DLNAOperator.mInstance.seekTo(it,(seekBar?.progress ?: 0).toLong())
                }
            }
        })

        mBinding.dlnaBtnPlay.setOnClickListener {
            val connectDevice = DLNAOperator.mInstance.currentConnectDevice() ?: return@setOnClickListener
            // Uses the same selection rule as the full-screen twin. The state comes from
            // playStatusChange, not from this click.
            if (!mBinding.dlnaBtnPlay.isSelected)
                DLNAOperator.mInstance.pause(connectDevice)
            else
                DLNAOperator.mInstance.play(connectDevice)
        }

        mBinding.dlnaBtnReplay.setOnClickListener {
            val connectDevice = DLNAOperator.mInstance.currentConnectDevice() ?: return@setOnClickListener
            // Replay seeks the device to 0 and then sends play.
            DLNAOperator.mInstance.seekTo(connectDevice, 0)
            DLNAOperator.mInstance.play(connectDevice)
        }

    }

    private fun initDlnaFullScreen() {
        fullScreenLayout?.dlnaBtnFullScreen?.isSelected = true
        fullScreenLayout?.dlnaBtnFullScreen?.setOnClickListener {
            fullScreenLayout?.btnFullScreen?.performClick()
        }

        // Each full-screen DLNA button first leaves full screen, because btnFullScreen forwards to
        // btnBack. The inline action then runs from the inline state.
        fullScreenLayout?.btnDlna?.setOnClickListener {
            fullScreenLayout?.btnFullScreen?.performClick()
            mBinding.btnDlna.performClick()
        }

        fullScreenLayout?.btnChangeDevice?.setOnClickListener {
            fullScreenLayout?.btnFullScreen?.performClick()
            mBinding.btnChangeDevice.performClick()
        }

        fullScreenLayout?.btnExitDlna?.setOnClickListener {
            exitDlna()
            IjkVideoManager.mInstance.start()
        }

        fullScreenLayout?.dlnaSeekBar?.setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                DLNAOperator.mInstance.currentConnectDevice()?.let {
                    DLNAOperator.mInstance.seekTo(it,(seekBar?.progress ?: 0).toLong())
                }
            }
        })

        fullScreenLayout?.dlnaBtnPlay?.setOnClickListener {
            val connectDevice = DLNAOperator.mInstance.currentConnectDevice() ?: return@setOnClickListener
            // A selected button means the device is paused, so a tap on an unselected one pauses it.
            if (fullScreenLayout?.dlnaBtnPlay?.isSelected != true)
                DLNAOperator.mInstance.pause(connectDevice)
            else
                DLNAOperator.mInstance.play(connectDevice)
        }

        fullScreenLayout?.dlnaBtnReplay?.setOnClickListener {
            val connectDevice = DLNAOperator.mInstance.currentConnectDevice() ?: return@setOnClickListener
            DLNAOperator.mInstance.seekTo(connectDevice, 0)
            DLNAOperator.mInstance.play(connectDevice)
        }
    }

    /**
     * Registers dlnaPlayListener, which drives the panels below. exitDlna unregisters it, so this
     * must be called again before the next cast.
     */
    fun openDLNAListener() {
        DLNAOperator.mInstance.registerOnDlnaListener(dlnaPlayListener)
    }

    fun exitDlna() {
        // Disconnects and stops listening, then restores the cast button on both layers.
        DLNAOperator.mInstance.disconnectDevice()
        DLNAOperator.mInstance.unRegisterOnDlnaListener(dlnaPlayListener)
        mBinding.dlnaLayout.visibility = View.GONE
        mBinding.btnDlna.visibility = View.VISIBLE
        fullScreenLayout?.dlnaLayout?.visibility = View.GONE
        fullScreenLayout?.btnDlna?.visibility = View.VISIBLE
    }

    /**
     * The panel only becomes visible in playByDlna, after the media has been set, so a connected
     * device whose media is not yet set still reports false.
     */
    fun isDlnaConnect(): Boolean = mBinding.dlnaLayout.visibility == View.VISIBLE

    /**
     * This property is initialised after the init block runs, which is safe only because init code
     * refers to it just from click lambdas that run later.
     */
    private val dlnaPlayListener = object : DLNAPlayListener {
        override fun onDeviceConnectSuccess() {
            // Shows the device's friendly name, or "--" if it has none, on both layers.
            mBinding.tvDlnaDeviceName.text = DLNAOperator.mInstance.currentConnectDevice()?.details?.friendlyName ?: "--"
            fullScreenLayout?.tvDlnaDeviceName?.text = mBinding.tvDlnaDeviceName.text
            Log.e("xiang_dlna", "设备连接成功")
        }

        override fun onDeviceConnectFailure() {
            Log.e("xiang_dlna", "设备连接失败")
        }

        override fun onMediaSetSuccess(
            action: ActionInvocation<out Service<*, *>>?,
            stateMsg: String
        ) {
            Log.e("xiang_dlna", "媒体设置成功")
            // A successful media set opens the DLNA panel and pauses local playback.
            playByDlna()
        }

        override fun onMediaSetFailure(
            action: ActionInvocation<out Service<*, *>>?,
            operation: UpnpResponse?,
            defaultMsg: String?
        ) {
            Log.e("xiang_dlna", "媒体设置失败")
        }

        override fun onMediaPlaySuccess(action: ActionInvocation<out Service<*, *>>?) {
            Log.e("xiang_dlna", "播放成功")
        }

        override fun onMediaPlayFailure(
            action: ActionInvocation<out Service<*, *>>?,
            operation: UpnpResponse?,
            defaultMsg: String?
        ) {
            Log.e("xiang_dlna", "播放失败")
        }

        override fun playStatusChange(playStatus: Int) {
            Log.e("xiang_dlna", "播放状态回调：$playStatus")
            // Codes from DLNAService: 0 playing, 1 paused, 2 stopped. Selected means paused, as on the
            // local play button.
            when (playStatus) {
                //停止播放
                0 -> {
                    // Code 0 clears the selection, so the next tap on dlnaBtnPlay sends pause.
                    // Code 1 sets the selection, so the next tap sends play.
                    mBinding.dlnaBtnPlay.visibility = View.VISIBLE
                    mBinding.dlnaBtnReplay.visibility = View.GONE
                    mBinding.dlnaBtnPlay.isSelected = false
                    fullScreenLayout?.dlnaBtnPlay?.visibility = View.VISIBLE
                    fullScreenLayout?.dlnaBtnReplay?.visibility = View.GONE
                    fullScreenLayout?.dlnaBtnPlay?.isSelected = false
                }
                //开始播放
                1 -> {
                    mBinding.dlnaBtnPlay.visibility = View.VISIBLE
                    mBinding.dlnaBtnReplay.visibility = View.GONE
                    mBinding.dlnaBtnPlay.isSelected = true
                    fullScreenLayout?.dlnaBtnPlay?.visibility = View.VISIBLE
                    fullScreenLayout?.dlnaBtnReplay?.visibility = View.GONE
                    fullScreenLayout?.dlnaBtnPlay?.isSelected = true
                }
                //播放完成
                2 -> {
                    mBinding.dlnaBtnPlay.visibility = View.GONE
                    mBinding.dlnaBtnReplay.visibility = View.VISIBLE
                    fullScreenLayout?.dlnaBtnPlay?.visibility = View.GONE
                    fullScreenLayout?.dlnaBtnReplay?.visibility = View.VISIBLE

                    // Code 2 also leaves the cast and resumes local playback. exitDlna hides the
                    // DLNA layout right after the buttons are switched.
                    exitDlna()
                    IjkVideoManager.mInstance.start()
                }
                else -> {

                }
            }
        }

        override fun onProgressChange(trackPositionSec: Long) {
            // The position goes straight to the DLNA seek bar, whose max comes from
            // onGetVideoTime. The end label mirrors the local tvEndTime, and the full-screen panel
            // copies the inline values.
            mBinding.dlnaTvStartTime.text = timeSDF.format(Date(trackPositionSec + 500L))
            mBinding.dlnaTvEndTime.text = mBinding.tvEndTime.text
            mBinding.dlnaSeekBar.progress = trackPositionSec.toInt()

            fullScreenLayout?.dlnaTvStartTime?.text = mBinding.dlnaTvStartTime.text
            fullScreenLayout?.dlnaTvEndTime?.text = mBinding.dlnaTvEndTime.text
            fullScreenLayout?.dlnaSeekBar?.progress = mBinding.dlnaSeekBar.progress

            Log.e("xiang_dlna", "播放进度回调：$trackPositionSec")
        }

        override fun onRemoteDeviceAdded(registry: Registry?, remoteDevice: RemoteDevice?) {

        }

        override fun onRemoteDeviceRemoved(registry: Registry?, remoteDevice: RemoteDevice?) {

        }
    }

    /**
     * Called only from onMediaSetSuccess. It swaps both layers to the DLNA panel and pauses the
     * local player so that only the device plays.
     */
    private fun playByDlna() {
        mBinding.dlnaLayout.visibility = View.VISIBLE
        mBinding.btnDlna.visibility = View.GONE

        fullScreenLayout?.dlnaLayout?.visibility = View.VISIBLE
        fullScreenLayout?.btnDlna?.visibility = View.GONE

        IjkVideoManager.mInstance.pause()
    }

}
