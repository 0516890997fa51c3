/*
 * Bottom popup that lists the offline play queue. The caller may set the list, the index and the
 * callbacks before the popup is created. onCreate builds the binding and an adapter over the same
 * dataList, applies the index stored in pendingPlayIndex, and forwards adapter clicks to the
 * registered callbacks. Row clicks dismiss the popup before calling back, while play-button clicks
 * leave it open.
 */
package com.elrevex.musicplayermodule.view.offline

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.musicplayermodule.R
import com.elrevex.musicplayermodule.databinding.MusicDialogOfflineAlbumLayoutBinding
import com.elrevex.oldprojectmodule.entity.Composition
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * 音乐播放列表 弹窗
 */
@SuppressLint("ViewConstructor")
class OfflineMusicListDialog @JvmOverloads constructor(
  context: Context
) : BottomPopupView(context) {

  override fun getImplLayoutId(): Int = R.layout.music_dialog_offline_album_layout

  private val dataList = ArrayList<Composition>()

  private var mBinding: MusicDialogOfflineAlbumLayoutBinding? = null
  private var adapter: OfflineMusicListDialogAdapter? = null
  /**
   * Holds the requested play index until the adapter exists. onCreate applies it to the new
   * adapter.
   */
  private var pendingPlayIndex = 0
  private var itemClickListener: ((Int) -> Unit)? = null
  private var onBtnPlayClickListener: ((Int) -> Unit)? = null

  override fun onCreate() {
    super.onCreate()
    mBinding = MusicDialogOfflineAlbumLayoutBinding.bind(popupImplView)
    // context is cast to Activity to pad the bottom layout for the navigation bar. Any other
    // context throws here.
    mBinding?.btmLayout?.setViewPaddingNavigation(context as Activity)
    // The adapter shares dataList, so entries added later by setPlayList appear once the adapter
    // is refreshed.
    adapter = OfflineMusicListDialogAdapter(R.layout.music_dialog_item_view_offline_music, dataList)
    adapter?.setPlayIndex(pendingPlayIndex)
    mBinding?.mRecyclerView?.layoutManager = LinearLayoutManager(context)
    mBinding?.mRecyclerView?.adapter = adapter

    mBinding?.tvAlertCancel?.setOnClickListener {
      dismiss()
    }

    adapter?.registerOnBtnPlayClickListener {
      onBtnPlayClickListener?.invoke(it)
    }

    adapter?.registerOnItemClickListener {
      dismiss()
      itemClickListener?.invoke(it)
    }
  }

  fun setPlayList(playList: ArrayList<Composition>, pos: Int = 0) {
    // Items are appended to the list the adapter shares, without clearing it first. Calling this
    // twice duplicates entries. Before onCreate the adapter is null, so pos is kept until then.
    dataList.addAll(playList)
    pendingPlayIndex = pos
    adapter?.setPlayIndex(pos)
  }

  fun setCurrentPlayPosition(pos: Int) {
    pendingPlayIndex = pos
    adapter?.setPlayIndex(pos)
  }

  /**
   * The new playing state shows only after notifyDataSetChanged rebinds the rows.
   */
  fun musicIsPlaying(playing: Boolean) {
    adapter?.musicIsPlaying(playing)
    adapter?.notifyDataSetChanged()
  }

  /**
   * setPlayList and setCurrentPlayPosition do not notify the adapter, so call this afterwards
   * while the popup is shown.
   */
  fun refreshMusicList() {
    adapter?.notifyDataSetChanged()
  }

  fun registerOnItemClickListener(itemClickListener: (Int) -> Unit) {
    this.itemClickListener = itemClickListener
  }

  fun registerOnBtnPlayClickListener(onBtnPlayClickListener: (Int) -> Unit) {
    this.onBtnPlayClickListener = onBtnPlayClickListener
  }
}
