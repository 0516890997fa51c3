/*
 * Shows one album's track list, loaded by the id passed in the launching intent, and hands its
 * tracks to the shared AudioPlayManager for playback. initData sets up the view model observers
 * and registers a playback callback before it requests the album. When the album arrives, the list
 * and header are refilled and the callback is called directly so the playing track gets
 * highlighted. Tapping a row or play-all either steers the queue already loaded for this album or
 * builds MediaItems from the album on a background coroutine and replaces the player's queue on
 * the main thread.
 */
package com.elrevex.player.view.music.album

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.hjq.toast.Toaster
import com.elrevex.player.R
import com.elrevex.player.databinding.PlayerActivityAlbumMusicListBinding
import com.elrevex.player.databinding.PlayerHeadViewForAlbumMusicListBinding
import com.elrevex.player.entity.AlbumInfoEntity
import com.elrevex.player.entity.ItemMusicInfoDetail
import com.elrevex.player.utils.setUpMusicPlayerItemMusicBundle
import com.elrevex.player.viewmodel.AlbumMusicListViewModel
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.addUrlZipParams256
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.loadBlurImage
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.exo.IMediaPlayCallBack
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumMusicListActivity : BaseActivity<PlayerActivityAlbumMusicListBinding>() {

    private var headBinding: PlayerHeadViewForAlbumMusicListBinding? = null

    internal var viewModel: AlbumMusicListViewModel? = null

    internal var musicAdapter: AlbumMusicListAdapter? = null

    /**
     * The adapter is built on this same list instance, so it is only ever cleared and refilled in
     * place, never reassigned; otherwise the adapter would keep showing the old list.
     */
    private val musicDataList = ArrayList<ItemMusicInfoDetail>()

    /**
     * album id
     */
    private var albumId: String? = null

    /**
     * Only onMediaItemChange does any work; the other playback events are ignored on this screen.
     */
    private val mIMediaPlayCallBack = object : IMediaPlayCallBack {

        override fun onVidePlayStatusChange(status: Int) {

        }

        override fun onLoadingStatusChange(isLoading: Boolean) {
        }

        override fun onVideoPlayProgressChange(current: Long, total: Long) {}

        override fun onVideoPlayComplete() {
        }

        // Ignores both arguments and reads the player's current item instead, which is why the
        // album observer can call it with null. It returns quietly when there is no current item,
        // no albumId extra, no loaded album, an empty track list, or a track from another album.
        override fun onMediaItemChange(mediaItem: MediaItem?, reason: Int) {
            lifecycleScope.launch {
                val currentItem = AudioPlayManager.mInstance.currentPlayItemInfo()
                    ?: return@launch
                val albumId = currentItem.mediaMetadata.extras?.getString(
                    "albumId"
                ) ?: return@launch
                val albumInfo = viewModel?.albumInfoObs?.value ?: return@launch
                val compositionList = albumInfo?.compositionList
                val listSize = compositionList?.size ?: 0
                if (listSize < 1) return@launch

                //只处理当前相册的歌曲
                if (albumId != albumInfo?.id) return@launch

                // The index is a position in compositionList, which is the same content as
                // musicDataList; setPlayPosition is called once for every entry whose id matches
                // the playing mediaId.
                albumInfo?.compositionList?.forEachIndexed { index, itemMusicInfoDetail ->
                    if (currentItem.mediaId == itemMusicInfoDetail.id) {
                        musicAdapter?.setPlayPosition(index)
                    }
                }
            }
        }

        override fun onVolumeChanged(volume: Float) {
        }
    }

    override fun viewBinding() = PlayerActivityAlbumMusicListBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.constraintTitle.setViewPaddingStatus(this)
        mBinding.btnBack.setOnClickListener { finish() }

        headBinding = PlayerHeadViewForAlbumMusicListBinding.inflate(layoutInflater)

        musicAdapter =
            AlbumMusicListAdapter(
                R.layout.player_item_view_for_album_music_list,
                musicDataList
            )
        // The header view takes adapter positions ahead of the tracks, so the click handlers
        // subtract headerLayoutCount to get a list index.
        headBinding?.root?.let {
            musicAdapter?.addHeaderView(it)
        }
        musicAdapter?.headerWithEmptyEnable = true

        mBinding.contentRecyclerView.layoutManager =
            LinearLayoutManager(applicationContext)
        mBinding.contentRecyclerView.adapter = musicAdapter

        headBinding?.btnPlayAll?.setOnClickListener { onBtnPlayAllClickListener(it) }

        // The clicked position includes the header. With one header, tapping the first track
        // passes 1, which maps to index 0.
        musicAdapter?.registerOnItemClickListener(::onItemMusicClickListener)

        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so albumId is non-null from here on.
        albumId =
            intent?.extras?.getString("albumId", "") ?: ""

        viewModel = ViewModelProvider(this).get(AlbumMusicListViewModel::class.java)

        // Both observers hide the loading view that queryAlbumInfo shows, so a failure does not
        // leave the spinner up.
        viewModel?.errObs?.observe(this) { hideLoadingView();Toaster.show(it) }

        viewModel?.albumInfoObs?.observe(this) {
            hideLoadingView()
            musicDataList.clear()
            musicDataList.addAll(it.compositionList ?: java.util.ArrayList())
            musicAdapter?.notifyDataSetChanged()

            setHeadAlbumInfo(it)

            // Runs the highlight logic now that the album is known; otherwise the playing track
            // would only be marked on the next item change.
            mIMediaPlayCallBack.onMediaItemChange(null, 1)
        }

        // Registered before the query, and removed again in onDestroy.
        AudioPlayManager.mInstance.registerMusicPlayCallback(mIMediaPlayCallBack)

        queryAlbumInfo()

        val currentItem = AudioPlayManager.mInstance.currentPlayItemInfo()
        val playedAlbumId = currentItem?.mediaMetadata?.extras?.getString(
            "albumId"
        )
        // If the player is already on this album, its stored cover is shown at once, before the
        // network result arrives; setHeadAlbumInfo overwrites it later.
        if (playedAlbumId == albumId) {
            val albumCoverUrl =
                currentItem?.mediaMetadata?.extras?.getString(
                    "album_cover",
                    ""
                )
            val albumCover = albumCoverUrl?.addUrlZipParams256() ?: ""
            mBinding.albumBgCoverImg.loadBlurImage(albumCover)
            headBinding?.icAlbumImgView?.load(albumCover)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        AudioPlayManager.mInstance.unRegisterMusicPlayCallback(mIMediaPlayCallBack)
    }

    private fun queryAlbumInfo() {
        showLoadingView()
        viewModel?.getAlbumInfoDetail(albumId ?: "")
    }

    /**
     * Fills the header with the album's cover, name, description and track count.
     */
    private fun setHeadAlbumInfo(albumInfo: AlbumInfoEntity) {
        // The blurred background uses the 256 variant of the cover URL and the header image uses
        // addUrlZipParams; a null cover passes an empty string to the blur loader.
        mBinding.albumBgCoverImg.loadBlurImage(albumInfo.cover?.addUrlZipParams256() ?: "")

        headBinding?.icAlbumImgView?.load(albumInfo.cover?.addUrlZipParams())

        headBinding?.tvAlbumName?.text = albumInfo.name

        headBinding?.tvAlbumDes?.text = albumInfo.description

        headBinding?.tvAlbumDes?.visibility = if (!TextUtils.isEmpty(albumInfo.description)) View.VISIBLE else View.GONE

        val toatalTitle =
            getResourceString(
                applicationContext,
                com.valmelio.resourcelib.R.string.music_album_tracks
            )
        // Shows the localized label followed by the count, falling back to "0" when
        // compositionCount is null.
        headBinding?.tvMusicTotalCount?.text =
            "${toatalTitle} ${albumInfo.compositionCount ?: "0"}"
    }

    /**
     * Reads the album from the view model's current LiveData value, so it returns an empty list
     * until the album has loaded. It is called from the IO dispatcher.
     */
    private fun getMusicList(): ArrayList<MediaItem> {
        val albumInfo = viewModel?.albumInfoObs?.value
        val compositionList = albumInfo?.compositionList
        if (albumInfo == null || compositionList == null || compositionList.isEmpty()) {
            return arrayListOf()
        }
        val list = arrayListOf<MediaItem>()
        compositionList.forEach { detail ->
            var albumCover = albumInfo.cover?.addUrlZipParams() ?: ""
            // A track's own image, when present, replaces the album cover as its artwork.
            if (!TextUtils.isEmpty(detail.songImg)) {
                albumCover = detail.songImg?.addUrlZipParams() ?: ""
            }
            val musicInfo = MediaItem.Builder()
                .setMediaId(detail.id ?: "")
                .setUri(Uri.parse(detail.playUrl))
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setAlbumTitle(albumInfo.name ?: "-")
                        .setArtist(detail.performer ?: "-")
                        .setTitle(detail.name ?: "-")
                        .setArtworkUri(Uri.parse(albumCover))
                        .setExtras(setUpMusicPlayerItemMusicBundle(detail, albumInfo))
                        .build()
                )
                .build()
            list.add(musicInfo)
        }

        return list
    }

    /**
     * If the tapped track belongs to the album that is already playing, the code assumes the
     * player's queue has the same order as musicDataList. It jumps to that index, or resumes when
     * the same track is paused. Otherwise it rebuilds the queue from this album. A null album id
     * on the track becomes "*" so it cannot match a missing playedId.
     */
    private fun onItemMusicClickListener(pos: Int) {
        val headerLayoutCount = musicAdapter?.headerLayoutCount ?: 0
        val currentItem = AudioPlayManager.mInstance.currentPlayItemInfo()
        val currentId = currentItem?.mediaId
        val playedId = currentItem?.mediaMetadata?.extras?.getString(
            "albumId"
        )

        // Example: one header and pos 3 give musicDataList index 2.
        val musicData = musicDataList.get(pos - headerLayoutCount)
        val tagIdeId = musicData.id ?: "*"
        val targetId = musicData.albumId
        // Same album already queued: switch within it; otherwise load this album's list first
        if (currentItem != null && (targetId ?: "*") == playedId) {
            if (tagIdeId != currentId) {
                AudioPlayManager.mInstance.play(pos - headerLayoutCount)
            } else {
                if (!AudioPlayManager.mInstance.isPlaying()) {
                    AudioPlayManager.mInstance.play()
                }
            }
        } else {
            // The MediaItems are built off the main thread, and the player is changed only on
            // Main. Playback starts in addMusicList's completion block, after the new items are in
            // place, with looping turned on first.
            lifecycleScope.launch(Dispatchers.IO) {
                val list = getMusicList()
                withContext(Dispatchers.Main) {
                    AudioPlayManager.mInstance.clearMusicList()
                    AudioPlayManager.mInstance.addMusicList(list) {
                        AudioPlayManager.mInstance.looper(true)
                        AudioPlayManager.mInstance.play(pos - headerLayoutCount)
                    }
                }
            }
        }
    }

    /**
     * When the player has a queue and its current item is from this album, play-all restarts at
     * index 0. Otherwise it replaces the queue with this album and calls play() without an index.
     */
    private fun onBtnPlayAllClickListener(view: View) {
        val list = AudioPlayManager.mInstance.playList()
        val currentItem = AudioPlayManager.mInstance.currentPlayItemInfo()
        val playedId = currentItem?.mediaMetadata?.extras?.getString(
            "albumId"
        )
        if (list.size > 0 && playedId == albumId) {
            AudioPlayManager.mInstance.play(0)
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                val list = getMusicList()
                withContext(Dispatchers.Main) {
                    AudioPlayManager.mInstance.clearMusicList()
                    AudioPlayManager.mInstance.addMusicList(list) {
                        AudioPlayManager.mInstance.looper(true)
                        AudioPlayManager.mInstance.play()
                    }
                }
            }
        }
    }
}
