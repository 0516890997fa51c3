/*
 * Test screen that drives the shared audio player held in AudioPlayManager's companion instance
 * and mirrors its state in the UI. initData registers one callback object, then either seeds a
 * two-track playlist when the player's list is empty or pushes the current track and progress into
 * the UI by hand. The callback updates the loading spinner, the play button's selected state, the
 * seek bar and the title and cover. The buttons call previous, next, and play or pause, and list
 * looping is switched on. onDestroy unregisters the callback.
 */
package com.elrevex.player.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import coil.load
import com.elrevex.player.databinding.PlayerActivityTestMusicGuideBinding
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.utils.exo.IMediaPlayCallBack
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager.Companion.mInstance

class TestMusicPlayActivity : BaseActivity<PlayerActivityTestMusicGuideBinding>() {

    override fun viewBinding(): PlayerActivityTestMusicGuideBinding {
        return PlayerActivityTestMusicGuideBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        // Selected means not playing here, the same state that status 0 and play completion set.
        mBinding.btnPlay.isSelected = !mInstance.isPlaying()
        return false
    }

    /**
     * One instance is kept so the same reference can be registered and later unregistered.
     */
    private val mIMediaPlayCallBack = object : IMediaPlayCallBack {
        override fun onLoadingStatusChange(loading: Boolean) {
            // The spinner and the play button swap places, so only one of them shows at a time.
            mBinding.loadingView.visibility = if(loading) View.VISIBLE else View.GONE
            mBinding.btnPlay.visibility = if(loading) View.GONE else View.VISIBLE
        }

        override fun onVidePlayStatusChange(status: Int) {
            // Status values other than 0 and 1 leave the button unchanged.
            when(status) {
                0 -> {
                    mBinding.btnPlay.isSelected = true
                }
                1 -> {
                    mBinding.btnPlay.isSelected = false
                }
            }
        }

        override fun onVideoPlayComplete() {
            mBinding.btnPlay.isSelected = true
        }

        override fun onVideoPlayProgressChange(current: Long, total: Long) {
            // Both values are narrowed to Int. Max is only reset when the total changes, e.g. a
            // total of 215000 sets max once and later ticks just move progress.
            if (mBinding.seekBar.max != total.toInt()) {
                mBinding.seekBar.max = total.toInt()
            }
            mBinding.seekBar.progress = current.toInt()
        }

        override fun onMediaItemChange(mediaItem: MediaItem?, reason: Int) {
            // 歌曲封面
            mBinding.musicCover.apply {
                // With no item or no artwork an empty string is loaded. The title line below uses
                // "-" for a missing title or artist, giving e.g. "-\n-".
                load(mediaItem?.mediaMetadata?.artworkUri?.toString() ?: "")
            }
            // 歌曲名字
            mBinding.tvTitle.text = "${mediaItem?.mediaMetadata?.title ?: "-"}\n${mediaItem?.mediaMetadata?.artist ?: "-"}"
        }

        // Volume changes are ignored on this screen.
        override fun onVolumeChanged(value: Float) {
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registering first lets events raised while the list is being added reach this screen.
        mInstance.registerMusicPlayCallback(mIMediaPlayCallBack)
        // 默认播放音频测试数据
        if(mInstance.playList().isEmpty()) {
            // Both entries share one audio URL and title and differ only in media id and artist.
            val data: ArrayList<MediaItem> = arrayListOf();
            data.add(
                MediaItem.Builder()
                    .setMediaId("first_music")
                    .setUri(Uri.parse("https://media.example/audio/202309/01/20230901173612280.mp3"))
                    .setMediaMetadata(MediaMetadata.Builder()
                        .setArtist("王菲")
                        .setTitle("第一首歌曲啊")
                        .setArtworkUri(Uri.parse("https://img1.baidu.com/it/u=1045659411,1710051103&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=501"))
                        .build())
                    .build()
            )
            data.add(
            MediaItem.Builder()
                    .setMediaId("second_music")
                    .setUri(Uri.parse("https://media.example/audio/202309/01/20230901173612280.mp3"))
                    .setMediaMetadata(MediaMetadata.Builder()
                        .setArtist("黎明")
                        .setTitle("第一首歌曲啊")
                        .setArtworkUri(Uri.parse("https://img1.baidu.com/it/u=1045659411,1710051103&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=501"))
                        .build())
                    .build())
            // 添加到列表中
            mInstance.addMusicList(data) {

            }
        } else {
            // When playback already exists, no change event may arrive for the current item, so
            // the callback is called directly to fill the UI.
            mIMediaPlayCallBack.onMediaItemChange(mInstance.currentPlayItemInfo(), Player.MEDIA_ITEM_TRANSITION_REASON_AUTO)
            // The pair holds the current position first and the total second.
            mIMediaPlayCallBack.onVideoPlayProgressChange(mInstance.currentPlayProgress().first, mInstance.currentPlayProgress().second)
        }
        // 上一首
        mBinding.btnPrevious.setOnClickListener {
            mInstance.playPrevious()
        }

        // 下一首
        mBinding.btnNext.setOnClickListener {
            mInstance.playNext()
        }

        // 播放/暂停
        mBinding.btnPlay.setOnClickListener {
            // Toggles based on the player's live state, not on the button's selected flag.
            if (mInstance.isPlaying())
                mInstance.pause()
            else
                mInstance.play()
        }

        // 默认开启列表循环
        mInstance.looper(true)
    }

    override fun onDestroy() {
        // The player outlives this activity, so the callback is removed before teardown to stop
        // updates reaching its views.
        mInstance.unRegisterMusicPlayCallback(mIMediaPlayCallBack)
        super.onDestroy()
    }
}
