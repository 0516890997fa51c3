/*
 * A bottom music menu that shows AudioPlayManager's playlist as swipeable banner pages, mirrors
 * the player's play, loading and progress state on its controls, and slides in and out on request.
 * On attach it copies the playlist into musicList, hands it to the banner, registers the player
 * callback and the page listener, and jumps to the playing track. Player events then update the
 * play button and progress bar, while a swipe asks the manager to play that page. The isDragBanner
 * flag lets the media-item change caused by a swipe skip one banner jump. On detach the player
 * callback is unregistered.
 */
package com.valmelio.resourcelib.widget.music

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import com.lxj.xpopup.XPopup
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.databinding.PlayerWidgetBtmMusicPlayMenuLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.exo.IMediaPlayCallBack
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager
import com.valmelio.resourcelib.widget.music.musiclist.MusicListDialog
import com.youth.banner.listener.OnPageChangeListener

class MusicPlayMenuView : ConstraintLayout {
    private var mBinding: PlayerWidgetBtmMusicPlayMenuLayoutBinding?=null
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.player_widget_btm_music_play_menu_layout,this,true)
        mBinding = PlayerWidgetBtmMusicPlayMenuLayoutBinding.bind(this)
        // The adapter is built on the same musicList instance that onAttachedToWindow later
        // refills.
        musicAdapter = MusicFloatMenuAdapter(musicList)
        // Auto-loop is off, so the banner moves only on a swipe or on setCurrentItem.
        mBinding?.menuMusicContentRecyclerView?.isAutoLoop(false)
        mBinding?.menuMusicContentRecyclerView?.setAdapter(musicAdapter)
        mBinding?.menuIcPlay?.setOnClickListener {
            if(AudioPlayManager.mInstance.isPlaying()){
                AudioPlayManager.mInstance.pause()
            }else{
                AudioPlayManager.mInstance.play()
            }
        }
        mBinding?.menuBtnMusicList?.setOnClickListener {
            // The dialog is built on the top activity, and a click does nothing when there is
            // none.
            var context = BaseApplication.instance.topActivity()?:return@setOnClickListener
            XPopup.Builder(context)
                .navigationBarColor(Color.WHITE)
                .isLightNavigationBar(false)
                .asCustom(MusicListDialog(context))
                .show()
        }
        mIMediaPlayCallBack = object : IMediaPlayCallBack{
            override fun onMediaItemChange(mediaItem: MediaItem?, reason: Int) {
                // When onPageSelected has just started this track, the banner already shows it, so
                // this one change is consumed and the flag is reset.
                if(isDragBanner){
                    isDragBanner = false
                    return
                }
                Log.e("menu_exo_player","=====歌曲播放位置变更到："+ AudioPlayManager.mInstance.currentPlayIndex())
                try {
                    // The banner item is the play index plus one, so track 0 is item 1; an
                    // exception from setCurrentItem is caught and printed instead of crashing the
                    // callback.
                    mBinding?.menuMusicContentRecyclerView?.setCurrentItem( AudioPlayManager.mInstance.currentPlayIndex()+1,false)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
            override fun onVidePlayStatusChange(status: Int) {
                // Only status 1 shows the play button as selected
                when(status){
                    0
                    -> mBinding?.menuIcPlay?.isSelected = false
                    1
                    -> mBinding?.menuIcPlay?.isSelected = true

                    3
                    ->  mBinding?.menuIcPlay?.isSelected = false

                    4
                    ->  mBinding?.menuIcPlay?.isSelected = false
                    5
                    ->  mBinding?.menuIcPlay?.isSelected = false
                    else ->  mBinding?.menuIcPlay?.isSelected = false
                }
            }
            override fun onVolumeChanged(value: Float) {

            }

            override fun onVideoPlayComplete() {
                mBinding?.menuIcPlay?.isSelected = false
            }
            override fun onLoadingStatusChange(loading: Boolean) {
                // The play button is hidden while the player reports loading and shown again when
                // loading ends.
                mBinding?.menuIcPlay?.visibility = if(loading) View.GONE else View.VISIBLE
            }

            override fun onVideoPlayProgressChange(current: Long, total: Long) {
                // Progress is passed as a fraction, e.g. current 30000 and total 120000 give 0.25.
                mBinding?.menuProgressView?.updateProgress(1f*current/total)
            }

        }

        onBannerPageChangeListener = object : OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                Log.e("menu_exo_player","=====banner滑动到："+position)
                // A page equal to the current play index starts nothing, so landing on the track
                // already playing does not restart it.
                if(position != AudioPlayManager.mInstance.currentPlayIndex()){
                    isDragBanner = true
                    AudioPlayManager.mInstance.play(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.e("menu_exo_player","=======onAttachedToWindow")
        // The button state is read directly because no callbacks arrive while the view is
        // detached.
        mBinding?.menuIcPlay?.isSelected = AudioPlayManager.mInstance.isPlaying()
        val playList = AudioPlayManager.mInstance.playList()
        // An empty playlist leaves musicList and the banner's data as they were.
        if(playList.size > 0){
            musicList.clear()
            musicList.addAll(playList)
            mBinding?.menuMusicContentRecyclerView?.setDatas(musicList)
        }
        mBinding?.menuMusicContentRecyclerView?.addOnPageChangeListener(onBannerPageChangeListener)
        // The callback is registered only after the banner has its data, so early media-item
        // changes have pages to move to.
        AudioPlayManager.mInstance.registerMusicPlayCallback(mIMediaPlayCallBack)
        try {
            // This uses the same plus-one mapping as onMediaItemChange.
            mBinding?.menuMusicContentRecyclerView?.setCurrentItem( AudioPlayManager.mInstance.currentPlayIndex()+1,false)
        }catch (e:Exception){
            e.printStackTrace()
        }
        Log.e("menu_exo_player","===="+mIMediaPlayCallBack)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.e("menu_exo_player","=======onDetachedFromWindow")
        // Unregistering stops the manager from calling into this view after it leaves the window.
        AudioPlayManager.mInstance.unRegisterMusicPlayCallback(mIMediaPlayCallBack)
    }

    /**
     * Set just before a swipe starts playback and cleared by the next onMediaItemChange.
     */
    private var isDragBanner = false
    private lateinit var musicAdapter: MusicFloatMenuAdapter
    private val musicList :ArrayList<MediaItem> = ArrayList()
    private lateinit var mIMediaPlayCallBack: IMediaPlayCallBack
    private lateinit var onBannerPageChangeListener: OnPageChangeListener
    /**
     * 45 dp converted to pixels once and used as the hidden offset of the animated layout.
     */
    private val dp45 = DisplayUtils.convertDp2Pixel(45f, BaseApplication.instance)
    /**
     * This slides animMusicMenuLayout from 45 dp below up to its resting place over 400 ms.
     */
    fun addAnim(){
        val animatorY =
            ObjectAnimator.ofFloat(mBinding?.animMusicMenuLayout, "translationY", dp45, 0f)
        animatorY.interpolator = AccelerateDecelerateInterpolator()
        animatorY.duration = 400L
        animatorY.start()
    }
    /**
     * This is the reverse of addAnim: the layout moves from its resting place down by 45 dp over
     * 400 ms.
     */
    fun removeAnim(){
        val animatorY =
            ObjectAnimator.ofFloat(mBinding?.animMusicMenuLayout, "translationY",  0f,dp45)
        animatorY.interpolator = AccelerateDecelerateInterpolator()
        animatorY.duration = 400L
        animatorY.start()
    }
}
