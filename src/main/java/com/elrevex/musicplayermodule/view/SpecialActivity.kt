/*
 * Shows one album's header and track list, and decides from album-level and per-track purchase,
 * trial and content flags whether a tap plays audio or opens a subscribe prompt. Album data comes
 * from SpecialViewModel on every onResume. Its observer copies the data into fields and musicData,
 * refreshes the header and marks the playing row. Playback goes through the shared
 * IjkAudioPlayServiceLink instance: this activity registers with it in initData, unregisters in
 * onDestroy, and gets its events through IIjkPlayerController. Sharing first requests a short
 * link, whose arrival opens the share sheet; the sheet's choices download an image through the
 * view model and finish in the matching observer.
 */
package com.elrevex.musicplayermodule.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.Toaster
import com.elrevex.musicplayermodule.R
import com.elrevex.musicplayermodule.adapter.MusicAdapter
import com.elrevex.musicplayermodule.databinding.MusicActivitySpecialBinding
import com.elrevex.musicplayermodule.databinding.MusicHeaderSpecialBinding
import com.elrevex.musicplayermodule.dialog.MusicChooseDialog
import com.elrevex.musicplayermodule.dialog.NoBuyPassTipDialog
import com.elrevex.musicplayermodule.dialog.TryListenThirtyTipDialog
import com.elrevex.musicplayermodule.ijk.IIjkPlayerController
import com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink
import com.elrevex.musicplayermodule.viewmodel.SpecialViewModel
import com.elrevex.oldprojectmodule.entity.AlbumInfoEntity
import com.elrevex.oldprojectmodule.entity.Composition
import com.elrevex.oldprojectmodule.entity.MusicPlayInfo
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.shareMinProgram
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.copyToClipBoard
import com.valmelio.resourcelib.utils.DisplayUtils

import java.io.File

/**
 * Serves as its own listener for share platform results and for player events; the platform
 * listener is attached in share, the player listener in initData.
 */
class SpecialActivity : BaseActivity<MusicActivitySpecialBinding>(), PlatformActionListener, IIjkPlayerController {

    /**
     * Track rows for the adapter, rebuilt on each album load and handed whole to the player when a
     * track of another loaded list is tapped.
     */
    private val musicData by lazy {
        mutableListOf<Composition>()
    }
    /**
     * Per-track flags appended in track order by the album observer when the lists exist; the
     * play-card checks below say how a null list is treated.
     */
    private var contentStatusList: MutableList<Int>? = null
    private var tailFlagList: MutableList<Boolean>? = null
    private var buyStatusList: MutableList<Boolean>? = null
    private var platform: IPlatform? = null
    /**
     * Id of the first track after each load, replaced by the id of any tapped track.
     */
    private var compositionId: String = ""
    /**
     * Read from the launching intent and sent with each album request.
     */
    private var shareUrlUserUuid = ""
    /**
     * Album-level purchase flag; when true the play card starts the album without looking at any
     * per-track flag.
     */
    private var buyStatus = false
    /**
     * Set true by the row menu's share choice and false by the top share button, just before each
     * short-link request.
     */
    var isWork = false
    /**
     * Album requested from the view model, taken from the intent (empty when missing); also used
     * in share links and to decide which rows show as playing.
     */
    private var albumId: String = ""
    /**
     * Copied from the loaded album and inserted into the subscribe page URLs; empty until the
     * first load arrives.
     */
    var specialId = ""
    /**
     * One-shot guards for the purchase and trial prompts: each starts true and is set false when
     * its prompt is shown, and nothing in this class sets either back to true.
     */
    private var isShowBuyDialog = true
    private var isShow30SDialog = true
    /**
     * Latest album from the view model; null until the first load, so the share and play handlers
     * read it with safe calls.
     */
    var albumInfoEntity: AlbumInfoEntity? = null

    /**
     * Main-thread handler that drives the periodic cover rotation.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Built on first access from initData; handles row taps (access check, then playback) and taps
     * on each row's more button.
     */
    private val musicAdapter: MusicAdapter by lazy {
        val musicAdapter = MusicAdapter(musicData)
        musicAdapter.addChildClickViewIds(R.id.constraint_more)
        musicAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as Composition
            compositionId = data.id ?: ""

            // Album of the track list currently loaded in the player, "-" when there is none
            val albumId = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().second.let {
                // Only the first track's albumId identifies the player's list; an empty or missing
                // list gives "-", so the comparison below takes the reload branch unless a track's
                // albumId is also "-". Inside this listener the local name hides the field
                // albumId.
                if (it != null && (it.compositionList?.size ?: 0) != 0) {
                    it.compositionList?.get(0)?.albumId
                } else {
                    "-"
                }
            }

            // Blocks the tap only when the user is not the album owner and the track has
            // contentStatus 1, buyStatus false and trailFlag false; a null buyStatus or trailFlag
            // counts as allowed. Example: contentStatus 1, buyStatus false, trailFlag true plays;
            // the same track with trailFlag false shows the subscribe prompt.
            if (!((getUserLoginInfo()?.id == albumInfoEntity?.userId) || (data.contentStatus != 1 || data.buyStatus != false || data.trailFlag != false))) {

                supportFragmentManager.let {
                    // Confirm opens the subscribe page for specialId in the web activity; cancel
                    // only dismisses.
                    val dialog = NoBuyPassTipDialog.createInstance().apply {
                        onSureListener = object : NoBuyPassTipDialog.OnSureListener {
                            override fun sure() {
                                dismiss()
                                val bundle = Bundle()
                                bundle.putString(
                                    "webUrl",
                                    String.format(Constants.H5_SUBSCRIBE_CHANNEL_URL, specialId)
                                )
                                openNewActivity("/OldProjectModule/WebActivity", bundle)
                            }

                            override fun cancel() {
                                dismiss()
                            }

                        }
                    }

                    // Any exception thrown by show is logged and swallowed, so the tap then has no
                    // visible effect.
                    try {
                        dialog.show(it, dialog.javaClass.simpleName)
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
                // Returning here leaves the player untouched while the prompt is up.
                return@setOnItemClickListener
            }

            // Same album already loaded: only move to this position, and skip even that when this
            // exact position is playing, so the track does not restart. Otherwise the whole
            // visible list replaces the player's list, starting at the tapped position.
            if (data.albumId == albumId) {
                val currentPlayPosition = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().first

                if (!(IjkAudioPlayServiceLink.mInstance.isPlaying() && currentPlayPosition == position)) {
                    IjkAudioPlayServiceLink.mInstance.updatePlayPosition(position)
                }
            } else {
                val musicPlayInfo = MusicPlayInfo(musicData)
                IjkAudioPlayServiceLink.mInstance.updateAudioPath(musicPlayInfo, position)
            }

        }

        // The more button opens a menu: share requests a short link with isWork true, and the
        // other two choices open the creator's page or the pass page in the web activity.
        musicAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.constraint_more) {
                supportFragmentManager.let {
                    val dialog = MusicChooseDialog.createInstance().apply {
                        onSureListener = object : MusicChooseDialog.OnSureListener {
                            override fun share() {
                                isWork = true
                                requestShortShareLink()
                            }

                            override fun creator() {
                                val bundle = Bundle()
                                bundle.putString(
                                    "webUrl",
                                    String.format(
                                        Constants.H5_PERSONAL_HOME_PAGE,
                                        albumInfoEntity?.userId
                                    )
                                )
                                openNewActivity("/OldProjectModule/WebActivity", bundle)
                            }

                            // The pass URL takes specialId, the album owner's id and the logged-in
                            // user's id, in that order.
                            override fun pass() {
                                val bundle = Bundle()
                                bundle.putString(
                                    "webUrl",
                                    String.format(
                                        Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
                                        specialId,
                                        albumInfoEntity?.userId,
                                        getUserLoginInfo()?.id
                                    )
                                )
                                openNewActivity("/OldProjectModule/WebActivity", bundle)
                            }
                        }
                    }

                    try {
                        dialog.show(it, dialog.javaClass.simpleName)
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            }
        }

        musicAdapter
    }

    private val viewModel: SpecialViewModel by lazy {
        ViewModelProvider(this).get(SpecialViewModel::class.java)
    }

    override fun viewBinding(): MusicActivitySpecialBinding {
        return MusicActivitySpecialBinding.inflate(layoutInflater)
    }

    /**
     * Header inflated once; its click handlers are set in initData before it is added to the
     * adapter.
     */
    private val headerLayoutBinding: MusicHeaderSpecialBinding by lazy {
        MusicHeaderSpecialBinding.inflate(layoutInflater)
    }

    /**
     * Wires padding, click handlers, the list and all view model observers; the album itself is
     * requested from onResume.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Pads the title bar for the status bar, and the list for both the status and navigation
        // bars.
        mBinding.constraintTitle.setViewPaddingStatus(this)
        mBinding.recycler.setViewPaddingStatus(this)
        mBinding.recycler.setViewPaddingNavigation(this)

        // Starts the cover rotation loop; the runnable reposts itself and is removed in onDestroy.
        handler.post(runnable)

        // Registers for player callbacks; onDestroy unregisters, so the player stops calling this
        // activity once it is destroyed.
        IjkAudioPlayServiceLink.mInstance.registerAudioPlayListener(this)

        shareUrlUserUuid = intent.getStringExtra("shareUrlUserUuid") ?: ""
        albumId = intent.getStringExtra("albumId") ?: ""

        mBinding.titleBackBtn.setOnClickListener {
            finish()
        }

        // The top share button uses the same short-link request as the row menu, but with isWork
        // false.
        mBinding.ivShare.setOnClickListener {
            isWork = false
            requestShortShareLink()
        }

        headerLayoutBinding.constraintProject.setOnClickListener {

        }

        headerLayoutBinding.ivAvatar.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "webUrl",
                java.lang.String.format(
                    Constants.H5_PASS_LOOK_CHANNEL_PASS_URL,
                    albumInfoEntity?.userId
                )
            )
            openNewActivity("/OldProjectModule/WebActivity", bundle)
        }

        headerLayoutBinding.ivCover.setOnClickListener {

        }


        mBinding.tvBuy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "webUrl",
                java.lang.String.format(Constants.H5_SUBSCRIBE_CHANNEL_URL, specialId)
            )
            openNewActivity("/OldProjectModule/WebActivity", bundle)
        }

        headerLayoutBinding.constraintBuy.setOnClickListener {
            finish()
        }

        // The owner, or a buyer of the whole album, always has the album's full track list loaded
        // and auto-played. For anyone else, a one-track album plays if that track is free
        // (contentStatus 0) or has a trial, and otherwise shows the subscribe prompt. Longer
        // albums are decided by the flag lists and then by the first track.
        headerLayoutBinding.cardPlayer.setOnClickListener {
            albumInfoEntity.let {
                val size = it?.compositionList?.size
                val userId = it?.userId

                if (userId != (getUserLoginInfo()?.id) && !buyStatus) {
                    // Album with a single track
                    if (size != null && size == 1) {
                        val entity = it?.compositionList?.get(0)

                        if (entity?.contentStatus == 0) {
                            val musicPlayInfo = MusicPlayInfo(it?.compositionList)
                            IjkAudioPlayServiceLink.mInstance.updateAudioPath(musicPlayInfo)
                            IjkAudioPlayServiceLink.mInstance.autoPlay(true)
                        } else if (entity?.trailFlag == true) {
                            val musicPlayInfo = MusicPlayInfo(it?.compositionList)
                            IjkAudioPlayServiceLink.mInstance.updateAudioPath(musicPlayInfo)
                            IjkAudioPlayServiceLink.mInstance.autoPlay(true)
                        } else {
                            // Marks the purchase prompt as shown, so playComplete does not show it
                            // again.
                            isShowBuyDialog = false
                            supportFragmentManager.let { fragmentManager ->
                                val dialog = NoBuyPassTipDialog.createInstance().apply {
                                    onSureListener = object : NoBuyPassTipDialog.OnSureListener {
                                        override fun sure() {
                                            dismiss()
                                            val bundle = Bundle()
                                            bundle.putString(
                                                "webUrl",
                                                String.format(
                                                    Constants.H5_SUBSCRIBE_CHANNEL_URL,
                                                    specialId
                                                )
                                            )
                                            openNewActivity("/OldProjectModule/WebActivity", bundle)
                                        }

                                        override fun cancel() {
                                            dismiss()
                                        }
                                    }
                                }

                                try {
                                    dialog.show(fragmentManager, dialog.javaClass.simpleName)
                                } catch (e: Exception) {
                                    Log.e("", e.toString())
                                }
                            }
                        }
                        return@setOnClickListener
                    }

                    // `contains(1) != false` is true when some track has contentStatus 1 or when
                    // the list is null; a non-null list without any 1 plays the album directly in
                    // the last else branch.
                    if (contentStatusList?.contains(1) != false) {
                        // Likewise true when some track lacks a trial or the list is null; a
                        // non-null list of trial-only tracks plays directly.
                        if (tailFlagList?.contains(false) != false) {
                            // True only for a non-null list with no trial track at all, which goes
                            // straight to the prompt; a null list, or a mix of trial and non-trial
                            // tracks, falls to the first-track check.
                            if (tailFlagList?.contains(true) == false) {
                                isShowBuyDialog = false
                                supportFragmentManager.let { fragmentManager ->
                                    val dialog = NoBuyPassTipDialog.createInstance().apply {
                                        onSureListener = object :
                                            NoBuyPassTipDialog.OnSureListener {
                                            override fun sure() {
                                                dismiss()
                                                val bundle = Bundle()
                                                bundle.putString(
                                                    "webUrl",
                                                    String.format(
                                                        Constants.H5_SUBSCRIBE_CHANNEL_URL,
                                                        specialId
                                                    )
                                                )
                                                openNewActivity(
                                                    "/OldProjectModule/WebActivity",
                                                    bundle
                                                )
                                            }

                                            override fun cancel() {
                                                dismiss()
                                            }
                                        }
                                    }

                                    try {
                                        dialog.show(fragmentManager, dialog.javaClass.simpleName)
                                    } catch (e: Exception) {
                                        Log.e("", e.toString())
                                    }
                                }
                            } else {
                                // Decide by the first track of the album
                                val compositionList = it?.compositionList
                                // An album without tracks leaves the tap with no effect.
                                if (compositionList.isNullOrEmpty()) {
                                    return@setOnClickListener
                                }

                                val entity = compositionList[0]
                                // A trial first track is checked before a free one; either loads
                                // and auto-plays the whole list, and any other first track leads
                                // to the prompt.
                                if (entity.trailFlag == true) {
                                    val musicPlayInfo = MusicPlayInfo(it?.compositionList)
                                    IjkAudioPlayServiceLink.mInstance.updateAudioPath(musicPlayInfo)
                                    IjkAudioPlayServiceLink.mInstance.autoPlay(true)
                                    return@setOnClickListener
                                }

                                if (entity.contentStatus == 0) {
                                    val musicPlayInfo = MusicPlayInfo(it?.compositionList)
                                    IjkAudioPlayServiceLink.mInstance.updateAudioPath(musicPlayInfo)
                                    IjkAudioPlayServiceLink.mInstance.autoPlay(true)
                                    return@setOnClickListener
                                }

                                isShowBuyDialog = false
                                supportFragmentManager.let { fragmentManager ->
                                    val dialog = NoBuyPassTipDialog.createInstance().apply {
                                        onSureListener = object :
                                            NoBuyPassTipDialog.OnSureListener {
                                            override fun sure() {
                                                dismiss()
                                                val bundle = Bundle()
                                                bundle.putString(
                                                    "webUrl",
                                                    String.format(
                                                        Constants.H5_SUBSCRIBE_CHANNEL_URL,
                                                        specialId
                                                    )
                                                )
                                                openNewActivity(
                                                    "/OldProjectModule/WebActivity",
                                                    bundle
                                                )
                                            }

                                            override fun cancel() {
                                                dismiss()
                                            }
                                        }
                                    }

                                    try {
                                        dialog.show(fragmentManager, dialog.javaClass.simpleName)
                                    } catch (e: Exception) {
                                        Log.e("", e.toString())
                                    }
                                }
                            }
                        } else {
                            val musicPlayInfo = MusicPlayInfo(it?.compositionList)
                            IjkAudioPlayServiceLink.mInstance.updateAudioPath(musicPlayInfo)
                            IjkAudioPlayServiceLink.mInstance.autoPlay(true)
                        }
                    } else {
                        val musicPlayInfo = MusicPlayInfo(it?.compositionList)
                        IjkAudioPlayServiceLink.mInstance.updateAudioPath(musicPlayInfo)
                        IjkAudioPlayServiceLink.mInstance.autoPlay(true)
                    }
                } else {
                    val musicPlayInfo = MusicPlayInfo(it?.compositionList)
                    IjkAudioPlayServiceLink.mInstance.updateAudioPath(musicPlayInfo)
                    IjkAudioPlayServiceLink.mInstance.autoPlay(true)
                }
            }
        }

        // The header becomes a row above the tracks, and the list uses a vertical linear layout.
        musicAdapter.addHeaderView(headerLayoutBinding.root)
        val linearLayoutManager = LinearLayoutManager(mBinding.recycler.context)
        mBinding.recycler.layoutManager = linearLayoutManager
        mBinding.recycler.adapter = musicAdapter

        // Runs on every album load, including each return to this screen through onResume.
        viewModel.albumInfoEntityObs().observe(this, Observer { albumInfoEntity: AlbumInfoEntity ->
            this.albumInfoEntity = albumInfoEntity
            // Appends each track's flags, reading null as false or 0; nothing is appended when a
            // list is null.
            albumInfoEntity.compositionList?.let {
                it.forEach { composition ->
                    tailFlagList?.add(composition.trailFlag ?: false)
                    contentStatusList?.add(composition.contentStatus ?: 0)
                    buyStatusList?.add(composition.buyStatus ?: false)
                }
            }
            // The first track's id becomes the current compositionId on every load.
            if (!albumInfoEntity.compositionList.isNullOrEmpty()) {
                albumInfoEntity.compositionList!![0].apply {
                    compositionId = id ?: ""
                }
            }
            specialId = albumInfoEntity.specialId ?: ""
            buyStatus = albumInfoEntity.buyStatus ?: false
            headerLayoutBinding.apply {
                tvProject.text = albumInfoEntity.description
                tvProjectTxt.text = albumInfoEntity.specialName
            }
            showSpecialDetail(albumInfoEntity)

            // Clearing first keeps repeated loads from duplicating rows. If compositionList is
            // null, the elvis falls back to the now-empty musicData, so the list stays empty.
            if (musicData.size > 0) {
                musicData.clear()
            }
            musicData.addAll(albumInfoEntity.compositionList ?: musicData)

            // While audio plays, a row is marked only if its index is the player's position and
            // the player's track at that index belongs to this screen's albumId; the && skips the
            // list lookup for every other index. Example: the player at position 2 of this album
            // marks only row 2. When nothing plays, every row is cleared.
            if (IjkAudioPlayServiceLink.mInstance.isPlaying()) {
                musicData.forEachIndexed { index, composition ->
                    composition.isPlaying =
                        (index == IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().first
                                && IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().second
                            ?.compositionList?.get(index)?.albumId == albumId)
                }
            } else {
                musicData.forEachIndexed { index, composition ->
                    composition.isPlaying = false
                }
            }

            // Whole-list refresh, since the playing mark of any row may have changed.
            musicAdapter.notifyDataSetChanged()
        })

        viewModel.errorMsg().observe(this, Observer {
            ToastUtils.showToast(this, it)
        })

        // The third value is the mode passed to downloadShareHeadImg. Mode 0 builds mini-program
        // arguments and calls shareMinProgram. Any other mode goes to share, and because this
        // branch runs only when third is not 0, isFriendShare is false and the scene passed on is
        // 1.
        viewModel.shareHeadImg().observe(this, Observer {
            hideLoadingView()
            if (it.third == 0) {
                shareMinProgram(getShareMinProgramArguments(it.first, it.second))
            } else {
                share(it.first, it.second, it.third == 0, false)
            }
        })

        // The pair's parts and the second value become the post parameters; a null third value
        // makes the observer return without opening the page.
        viewModel.weiboShareInfoObs().observe(this, Observer {
            hideLoadingView()
            openWeiboSendPage(it.first.first, it.first.second, it.second, it.third ?: return@Observer)
        })

        // Arrival of the short link is what opens the share sheet; getShortShareLinkStr later
        // reads the same LiveData value.
        viewModel.shortLinkObs().observe(this, Observer {
            hideLoadingView()
            onBtnCreatorPageShareClickListener()
        })
    }

    /**
     * Fills the header from the album: the cover with 8 dp corners, a blurred background from the
     * same cover, the profile text, a track-count label and the owner's avatar with 13 dp corners.
     */
    @SuppressLint("SetTextI18n")
    private fun showSpecialDetail(albumInfoEntity: AlbumInfoEntity) {
        // Dp converted to pixels for this screen's density, then truncated to Int.
        val cornerRadius = DisplayUtils.convertDp2Pixel(8.0f, this).toInt()

        headerLayoutBinding.ivCover.loadImage(
            albumInfoEntity.cover.addUrlZipParams(),
            placeholder = 0,
            cornerRadius = cornerRadius
        )
        displayPlayerBgImg(albumInfoEntity.cover.addUrlZipParams())
        headerLayoutBinding.tvProfile.setContent(albumInfoEntity.description)

        // Label text is the localized string, a space, then compositionCount, e.g. "<label> 12".
        headerLayoutBinding.tvWork.text =
            applicationContext.getResourceString(com.valmelio.resourcelib.R.string.music_album_tracks) + " " + albumInfoEntity.compositionCount

        val cornerRadiusAvatar = DisplayUtils.convertDp2Pixel(13.0f, this).toInt()

        headerLayoutBinding.ivAvatar.loadImage(
            albumInfoEntity.userInfo?.avatarurl.addUrlZipParams(),
            placeholder = 0,
            cornerRadius = cornerRadiusAvatar
        )
    }

    /**
     * Requests the album again each time the screen returns to the front, for example after the
     * web pages opened from here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getAlbumInfo(albumId, shareUrlUserUuid)
    }

    /**
     * Builds the share sheet with four entries whose order matches the indices handled below.
     * Indices 0 and 1 download the cover through downloadShareHeadImg with mode 0 or 1, 2 goes
     * through downloadWeiboShareImg, and 3 copies the link.
     */
    private fun onBtnCreatorPageShareClickListener() {
        val dialog = CommonShareDialog(this)
        dialog.isAutoDismiss(true)
        // Empties the list returned by shareList and refreshes, so only the entries added below
        // appear.
        dialog.shareList().clear()
        dialog.refreshList()
        dialog.setShareLayout(null)

        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(dialog)
            .show()

        // Each entry is a pair of icon resource and label, and the order of these calls fixes the
        // item index each one reports.
        dialog.addShareItem(Pair(com.valmelio.resourcelib.R.mipmap.wechat_login_ico, "\u5fae\u4fe1"))
        dialog.addShareItem(Pair(com.valmelio.resourcelib.R.mipmap.ico_wechat_friends, "\u670b\u53cb\u5708"))
        dialog.addShareItem(Pair(com.valmelio.resourcelib.R.mipmap.ico_share_to_weibo, "\u5fae\u535a"))
        dialog.addShareItem(Pair(com.valmelio.resourcelib.R.mipmap.ic_share_item_copy_link, "\u590d\u5236\u94fe\u63a5"))

        dialog.registerItemClickListener { item: Int ->
            val mInfo = getShareInfo()

            when (item) {
                0 -> {
                    showLoadingView()
                    mInfo.let {
                        // Mode 0; the shareHeadImg observer then takes the mini-program path.
                        viewModel.downloadShareHeadImg(this, mInfo, 0)
                    }
                    dialog.dismiss()
                }
                1 -> {
                    showLoadingView()
                    // Mode 1 replaces the short link with the full player-list URL plus time
                    // parameters before the download.
                    val wxConfigStr = String.format(
                        Constants.H5_PLAYER_LIST,
                        albumId,
                        albumInfoEntity?.userId ?: null,
                        ""
                    )
                    mInfo.link = wxConfigStr.addUrlTimeParams()
                    viewModel.downloadShareHeadImg(this, mInfo, 1)
                    dialog.dismiss()
                }
                2 -> {
                    showLoadingView()
                    // Falls back to the long URL when no short link has arrived.
                    val shortShareLinkStr = getShortShareLinkStr()
                    // Passes the cover, a text built from the owner's nickname, the short link and
                    // a fixed handle, followed by two empty arguments.
                    viewModel.downloadWeiboShareImg(
                        albumInfoEntity?.cover ?: "", "\u5206\u4eab\u300a" +
                                albumInfoEntity?.userInfo?.nickname +
                                "\u300b\u7684\u4e13\u8f91\u6b4c\u5355 " + shortShareLinkStr + " @DemoMusic", "", ""

                    )
                }
                3 -> {
                    // Copies the short or fallback link from getShareInfo; unlike the other
                    // choices this one shows no loading view.
                    applicationContext.copyToClipBoard(mInfo.link)
                    Toaster.show(applicationContext.getResourceString(com.valmelio.resourcelib.R.string.music_player_copy_to_clipboard))
                }
            }
        }
    }

    /**
     * Shares through WeChat.
     *
     * @param isFriendShare true for a friend share
     */
    private fun share(
        info: Share, resource: Bitmap, isFriendShare: Boolean,
        onlyShareImg: Boolean
    ) {
        // The WeChat platform object is created on the first share and reused afterwards, with
        // this activity as its result listener.
        if (platform == null) {
            platform = WeChat().initData(this)
                .observe(this)
                .setPlatFormActionListener(this)
        }
        // Image-only shares go to shareImg and all others to share; both pass scene 0 for a friend
        // share and 1 otherwise. Every call in this class passes onlyShareImg as false.
        if (onlyShareImg) {
            platform?.shareImg(
                ShareParams(
                    info.title,
                    info.link,
                    info.desc,
                    resource,
                    if (isFriendShare) 0 else 1
                )
            )
        } else {
            platform?.share(
                ShareParams(
                    info.title, info.link, info.desc, resource,
                    if (isFriendShare) 0 else 1
                )
            )
        }
    }

    /**
     * Builds the share content for this album.
     */
    private fun getShareInfo(): Share {
        // The nickname is empty when missing, and the title embeds it in a fixed template.
        val nickName = albumInfoEntity?.userInfo?.nickname ?: ""
        val title = "\u5206\u4eab\u300a$nickName\u300b\u7684\u4e13\u8f91\u97f3\u4e50\uff0c\u9650\u65f6\u8bd5\u542c"
        val desc = albumInfoEntity?.description ?: ""
        val link = getShortShareLinkStr()
        val img = albumInfoEntity?.cover.addUrlZipParams()

        // Share receives description, image, link and title, in that order.
        return Share(desc, img, link, title)
    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {

    }

    override fun onCancel(platform: IPlatform) {
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        return true
    }

    /**
     * Mirrors the player's loading state in the activity's loading view.
     */
    override fun loadingStatusUpdate(isLoading: Boolean) {
        if (isLoading) {
            showLoadingView()
        } else {
            hideLoadingView()
        }
    }

    /**
     * Starts playback as soon as the player reports that it is prepared.
     */
    override fun onPrepared() {
        IjkAudioPlayServiceLink.mInstance.start()
    }

    override fun onAudioPause() {
    }

    override fun onNotificationPause() {
    }

    /**
     * After a track ends, shows at most one prompt: the trial prompt when the finished track is
     * paid (contentStatus 1) with trailFlag true, or else the purchase prompt when it is paid and
     * buyStatus is false. Both blocks need both guards true, so once either prompt has shown,
     * neither shows again.
     */
    override fun playComplete() {
        val currentPlayInfo = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
        val compositionList = currentPlayInfo.second?.compositionList
        // The player's position indexes the player's own track list, not musicData.
        val entity =
            compositionList?.get(currentPlayInfo.first)

        if (entity?.contentStatus == 1 && entity.trailFlag == true
            && isShow30SDialog && isShowBuyDialog
        ) {
            // Turning this guard off here also makes the second block's check fail in the same
            // call.
            isShow30SDialog = false
            supportFragmentManager.let { fragmentManager ->
                val dialog = TryListenThirtyTipDialog.createInstance().apply {
                    onSureListener = object : TryListenThirtyTipDialog.OnSureListener {
                        override fun sure() {
                            dismiss()
                            val bundle = Bundle()
                            bundle.putString(
                                "webUrl",
                                String.format(
                                    Constants.H5_SUBSCRIBE_CHANNEL_URL,
                                    albumInfoEntity?.specialId
                                )
                            )
                            openNewActivity("/OldProjectModule/WebActivity", bundle)
                        }

                        override fun cancel() {
                            dismiss()
                        }
                    }
                }

                try {
                    dialog.show(fragmentManager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
        }

        if (entity?.contentStatus == 1 && entity.buyStatus == false
            && isShowBuyDialog && isShow30SDialog
        ) {
            isShowBuyDialog = false
            supportFragmentManager.let { fragmentManager ->
                val dialog = NoBuyPassTipDialog.createInstance().apply {
                    onSureListener = object : NoBuyPassTipDialog.OnSureListener {
                        override fun sure() {
                            dismiss()
                            val bundle = Bundle()
                            bundle.putString(
                                "webUrl",
                                String.format(Constants.H5_SUBSCRIBE_CHANNEL_URL, specialId)
                            )
                            openNewActivity("/OldProjectModule/WebActivity", bundle)
                        }

                        override fun cancel() {
                            dismiss()
                        }
                    }
                }

                try {
                    dialog.show(fragmentManager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
        }
    }

    override fun updatePlayProgress(progress: Long) {

    }

    override fun onNotificationPlay() {
    }

    /**
     * Marks the row at pos only when its track belongs to this screen's albumId, so switching to a
     * track of another album clears every row.
     */
    override fun onMusicSourceChange(pos: Int) {
        musicData.forEachIndexed { index, composition ->
            composition.isPlaying = (index == pos) && (composition.albumId == this.albumId)
        }
        musicAdapter.notifyDataSetChanged()
    }

    override fun getAudioTimeSuccess(duration: Long) {

    }

    override fun playError() {

    }

    /**
     * Rotates the cover and reposts itself every 3000 ms; the self-reference resolves because the
     * lazy property is already initialized when the runnable runs.
     */
    private val runnable: Runnable by lazy {
        Runnable {
            rotation()
            handler.postDelayed(runnable, 3000)
        }
    }

    /**
     * Unregistering and removing the callback keep both the player events and the rotation loop
     * from reaching this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        IjkAudioPlayServiceLink.mInstance.unRegisterPlayListener(this)
        handler.removeCallbacks(runnable)
    }

    /**
     * On API 31 (Android 12) and later the blur is a RenderEffect of radius 50 applied to the view
     * at draw time. Older versions load a bitmap and blur its pixels with RenderScript before
     * showing it.
     */
    private fun displayPlayerBgImg(url: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Glide.with(this)
                .load(url)
                .into(mBinding.playerBgImg)
            val blurEffect =
                RenderEffect.createBlurEffect(50F, 50F, Shader.TileMode.CLAMP)
            mBinding.playerBgImg.setRenderEffect(blurEffect)
        } else {
            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Radius 25 is the largest value ScriptIntrinsicBlur accepts.
                        mBinding.playerBgImg.setImageBitmap(
                            getBlurBitmap(
                                25,
                                resource,
                                applicationContext
                            )
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    /**
     * Blurs in place: the result is copied back into the given bitmap, and that same object is
     * returned. The output allocation reuses the input's type, and U8_4 matches pixels with four
     * 8-bit channels.
     */
    private fun getBlurBitmap(radius: Int, bitmap: Bitmap, context: Context): Bitmap {
        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs, bitmap)
        val output = Allocation.createTyped(rs, input.type)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(radius.toFloat())
        script.setInput(input)
        script.forEach(output)
        output.copyTo(bitmap)
        return bitmap
    }

    private fun isFileExist(song: String): String {
        if (TextUtils.isEmpty(song)) {
            return ""
        }
        val fileName = song.substring(song.lastIndexOf("/"))
        val name = fileName.split(".")[0]
        val path1 = BaseApplication.instance.getExternalFilesDir(null)?.absolutePath
        val path2 =
            "$path1/amber/download/${getUserLoginInfo()?.id}$name"
        val fileExits = File(path2)
        if (fileExits.exists()) {
            return path2
        }
        return song
    }

    /**
     * Returns the last short link from the view model; when none is stored, it builds the
     * player-list URL from albumId, the owner's id and an empty third argument.
     */
    private fun getShortShareLinkStr(): String {
        val str = viewModel.shortLinkObs().value ?: ""
        var shortShareLinkStr = str
        if (TextUtils.isEmpty(str)) {
            shortShareLinkStr = String.format(
                Constants.H5_PLAYER_LIST,
                albumId,
                albumInfoEntity?.userId,
                ""
            )
        }
        return shortShareLinkStr
    }

    /**
     * The page path carries albumId and the logged-in user's id as share_url_user_uuid. The title
     * joins specialName and the owner's nickname in a fixed bracketed form and fills both the
     * second and third slots, and the downloaded bitmap becomes the thumbnail.
     */
    private fun getShareMinProgramArguments(
        info: Share,
        img: Bitmap
    ): ShareImgInfo {
        val path = String.format(
            "/page/creationAlbum/creationAlbum/albumList?albumId=%s&share_url_user_uuid=%s",
            albumId, getUserLoginInfo()?.id
        )
        val specialName = albumInfoEntity?.specialName ?: ""
        val nickname = albumInfoEntity?.userInfo?.nickname ?: ""
        val title =
            "\u300a" + specialName + "\u300b-" + nickname
        val info = ShareImgInfo(
            path, title, title,
            minProgramThumbnailImg = img
        )
        return info
    }

    /**
     * Shows the loading view and asks for a short form of the player-list URL; the shortLinkObs
     * observer then hides the loading view and opens the share sheet.
     */
    fun requestShortShareLink(){
        showLoadingView()
        viewModel.getShortShareLink(
            String.format(
                Constants.H5_PLAYER_LIST,
                albumId,
                albumInfoEntity?.userId,
                ""
            )
        )
    }

    /**
     * Sways the cover through -10, 0, 10, 0, -10 and 0 degrees with a 500 ms duration; the
     * runnable calls this every 3000 ms and a new animator is built each time.
     */
    private fun rotation(){
        val iv: ObjectAnimator = ObjectAnimator.ofFloat(
            headerLayoutBinding.ivCover, "rotation", -10f,
            0f, 10f, 0f, -10f, 0f
        )
        val animatorSet = AnimatorSet()
        animatorSet.play(iv)
        animatorSet.duration = 500
        animatorSet.reverse()
        animatorSet.start()
    }
}
