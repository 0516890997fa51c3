/*
 * Runs a full-screen audio player that shows and controls the shared playback service
 * `IjkAudioPlayServiceLink.mInstance`. Intent extras decide the source of the track list: the
 * offline download database, or a view-model request whose answer reaches the composition
 * observer. The list is handed to the service only when the service is not already on the same
 * track. The service reports back through the `IIjkPlayerController` callbacks (progress,
 * duration, source change, completion, error), and these drive the seek bar, the times, the lyric
 * line and the purchase or trial dialogs. Sharing runs as a chain: a short-link request, then the
 * share dialog, then view-model image downloads that feed the chat, moments or Weibo routes.
 */
package com.elrevex.musicplayermodule.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.musicplayermodule.databinding.MusicActivityPlayerBinding
import com.elrevex.musicplayermodule.dialog.MusicInfoDetailDialog
import com.elrevex.musicplayermodule.dialog.MusicSpecialWorkDialog
import com.elrevex.musicplayermodule.dialog.NoBuyPassTipDialog
import com.elrevex.musicplayermodule.dialog.TryListenThirtyTipDialog
import com.elrevex.musicplayermodule.ijk.IIjkPlayerController
import com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink
import com.elrevex.musicplayermodule.viewmodel.MusicPlayerViewModel
import com.elrevex.musicplayermodule.widget.lyric.impl.LrcDataBuilder
import com.elrevex.oldprojectmodule.entity.Composition
import com.elrevex.oldprojectmodule.entity.CompositionInfoEntity
import com.elrevex.oldprojectmodule.entity.MusicPlayInfo
import com.elrevex.oldprojectmodule.entity.Share
import com.elrevex.oldprojectmodule.room.download.MusicOfflineDownLoadDataBase
import com.luck.picture.lib.utils.ValueOf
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
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.copyToClipBoard
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Implements `IIjkPlayerController` so the playback service can push events here. Implements
 * `PlatformActionListener` so the platform created in `share()` can report share results.
 */
class MusicPlayerActivity : BaseActivity<MusicActivityPlayerBinding>(), IIjkPlayerController,
    PlatformActionListener {

    /**
     * The track currently on screen. Its `albumId` feeds the share links and the album page, and
     * its `lyricSrc`, `buyStatus` and `contentStatus` drive the lyric and purchase checks.
     */
    private var compositionEntity: Composition? = null
    /**
     * Album-level response, assigned by the composition observer. Its `userId` is compared with
     * the logged-in user id throughout the class to tell the owner from other listeners.
     */
    var compositionInfoEntity: CompositionInfoEntity? = null
    /**
     * Set when the trial dialog is shown in `playComplete`. `onResume` clears it and reloads the
     * data once.
     */
    var goToH5 = false
    /**
     * In offline mode, true means the service keeps its current source when its track at
     * `position` already belongs to the same album.
     */
    private var isCurrentPosition = false
    /**
     * When true, the share dialog leaves out its first (main-site) item.
     */
    private var isHidePerson = false
    /**
     * True from the start to the end of a seek-bar drag. While it is true, `updatePlayProgress`
     * returns at once so service ticks do not move the thumb under the finger.
     */
    private var isTouching = false
    /**
     * Created on the first share and reused afterwards.
     */
    private var platform: IPlatform? = null

    /**
     * 点击来源：1 作品信息弹窗，2 歌词页面
     */
    private var clickModel : Int = 1
    /**
     * Works together with `isShow30SDialog`. Both flags must still be true for either
     * `playComplete` or `playError` to show its dialog. Each of those paths clears one flag, so
     * after the first such dialog neither path shows another.
     */
    private var isShowBuyDialog = true
    /**
     * Cleared by `playComplete` when the trial dialog is shown.
     */
    private var isShow30SDialog = true
    /**
     * Formats millisecond values as minutes:seconds. UTC keeps the device offset out, so 125000 ms
     * shows "02:05". Minutes wrap after an hour: 3700000 ms shows "01:40".
     */
    private val timeSdf = SimpleDateFormat("mm:ss", Locale.CHINESE).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    //界面传入的歌曲信息
    private var compositionId: String = ""
    /**
     * Forwarded with every view-model composition request.
     */
    private var shareUrlUserUuid: String = ""
    /**
     * Sent as `retweetId` when the main-site share item is chosen.
     */
    private var amberId: String = ""
    /**
     * Offline album key, read from the intent again before each database query.
     */
    private var albumId: String = ""
    /**
     * Index of the current track in the list, -1 when the intent gives none. The composition
     * observer overwrites it with the index whose id matches the response.
     */
    private var position: Int = -1
    /**
     * The list shown in the track-list dialog and given to the service. It is cleared and refilled
     * as a whole, never merged.
     */
    var compositionInfoList: ArrayList<Composition> = ArrayList()
    /**
     * Created on first use and scoped to this activity, so all observers below share one instance.
     */
    private val viewModel: MusicPlayerViewModel by lazy {
        ViewModelProvider(this).get(MusicPlayerViewModel::class.java)
    }

    override fun viewBinding(): MusicActivityPlayerBinding {
        return MusicActivityPlayerBinding.inflate(layoutInflater)
    }

    /**
     * Reads the intent extras, wires the player controls, syncs the play icon with the service and
     * starts loading the track data. It also hooks the short-link result to the share dialog.
     */
    override fun initView(savedInstanceState: Bundle?): Boolean {
        // Registered before any `start` or `updateAudioPath` call here, so service callbacks reach
        // this screen. Unregistered in `onDestroy`.
        IjkAudioPlayServiceLink.mInstance.registerAudioPlayListener(this@MusicPlayerActivity)
        //播放编号
        compositionId = intent.getStringExtra("compositionId")
            ?: ""
        //id
        shareUrlUserUuid = intent.getStringExtra("shareUrlUserUuid") ?: ""
        amberId = intent.getStringExtra("amberId") ?: ""
        //播放position
        position = intent.getIntExtra("position", -1)
        isCurrentPosition =
            intent.getBooleanExtra("isCurrentPosition", false)
        isHidePerson = intent.getBooleanExtra("isHidePerson", false)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // A share tap first asks for a short link. The `shortLinkObs` observer below then opens
        // the share dialog.
        mBinding.ivShare.setOnClickListener {
            showLoadingView()
            requestShortShareLink()
        }
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(p0: SeekBar?) {
                isTouching = true
            }

            // Seek bar max is set from `duration()`, so progress uses the same unit as the
            // service. The lyric line is cleared until the next progress tick finds the line for
            // the new position.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTouching = false
                IjkAudioPlayServiceLink.mInstance.seekTo((seekBar?.progress ?: 0).toLong())
                mBinding.tvLyric.visibility = View.INVISIBLE
                mBinding.tvLyric.text = ""
            }

            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
            }
        })
        // Restates the service's current state so the icon matches it when the screen opens.
        if (IjkAudioPlayServiceLink.mInstance.isPlaying()) {
            IjkAudioPlayServiceLink.mInstance.start()
            mBinding.ivPlayer.setImageResource(R.mipmap.ic_music_player_ing)
        } else {
            IjkAudioPlayServiceLink.mInstance.pause()
            mBinding.ivPlayer.setImageResource(R.mipmap.ic_music_player_pause)
        }
        // Opens the album page for the current track's album, passing an empty `shareUrlUserUuid`.
        mBinding.cardSpecialImg.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("shareUrlUserUuid", "")
            bundle.putString("albumId", compositionEntity?.albumId)
            openNewActivity("/MusicPlayerModule/SpecialActivity", bundle)
        }
        mBinding.ivPlayer.setOnClickListener {
            // Paywall check, applied only to a non-owner with `contentStatus` 1 and a single-track
            // album. If that track is neither a trial nor bought, the buy dialog replaces the play
            // toggle.
            if (getUserLoginInfo()?.id != compositionInfoEntity?.userId && compositionEntity?.contentStatus == 1 && compositionInfoEntity?.compositionCount == 1) {
                if (compositionInfoEntity?.compositionList?.get(0)?.trailFlag == false && !compositionInfoEntity?.compositionList.isNullOrEmpty() && compositionInfoEntity?.compositionList?.get(
                        0
                    )?.buyStatus == false
                ) {
                    mBinding.ivPlayer.setImageResource(R.mipmap.ic_music_player_pause)
                    val manager = supportFragmentManager
                    val dialog = NoBuyPassTipDialog.createInstance()
                    dialog.onSureListener = InitViewNoBuyPassListener(dialog, this)
                    // Any exception from `show` is logged and swallowed, so the tap then has no
                    // visible effect.
                    try {
                        dialog.show(manager, dialog.javaClass.simpleName)
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                    return@setOnClickListener
                }
            }
            // Plain toggle, with the icon updated to the new state.
            if (IjkAudioPlayServiceLink.mInstance.isPlaying()) {
                IjkAudioPlayServiceLink.mInstance.pause()
                mBinding.ivPlayer.setImageResource(R.mipmap.ic_music_player_pause)
            } else {
                IjkAudioPlayServiceLink.mInstance.start()
                mBinding.ivPlayer.setImageResource(R.mipmap.ic_music_player_ing)
            }
        }
        mBinding.ivPrevious.setOnClickListener {
            IjkAudioPlayServiceLink.mInstance.playPrevious()
        }
        mBinding.ivNext.setOnClickListener {
            IjkAudioPlayServiceLink.mInstance.playNext()
        }
        // Offline data is read here at once. Online data arrives later through
        // `compositionInfoEntityObs`.
        getMusicData()
        // Any emission, even an empty link, hides loading and opens the share dialog.
        // `getShortShareLinkStr` later reads the same value and falls back when it is empty.
        viewModel.shortLinkObs().observe(this@MusicPlayerActivity, Observer<String> {
            hideLoadingView()
            onBtnCreatorPageShareClickListener()
        })
        return true
    }

    /**
     * Offline mode queries the download database synchronously on the calling thread, then posts
     * the UI and service work. Online mode only starts the view-model request. Also called again
     * from `onResume` after the trial dialog.
     */
    private fun getMusicData() {
        if (intent.getBooleanExtra("isOffline", false)) {
            albumId =
                (intent.getStringExtra("albumId")) ?: ""
            val listData =
                MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.instance).musicDao()
                    .getMusicByAlbum(albumId)
            // An empty album result changes nothing: the UI and the service keep their previous
            // state.
            if (listData.size > 0) {
                if (compositionInfoList.size > 0) {
                    compositionInfoList.clear()
                }
                compositionInfoList.addAll(listData)
                // Runs on a later turn of the main looper.
                Handler(Looper.getMainLooper()).post(Runnable {
                    mBinding.ivCover.loadImage(listData[position].cover)
                    displayPlayerBgImg(listData[position].cover ?: "")
                    showAlbumInfo(listData[position], true)
                    mBinding.tvTitle.text = listData[position].albumName
                    compositionEntity = listData[position]
                    // `specialId` becomes "" whenever `compositionInfoEntity` has not been set.
                    val playInfo = MusicPlayInfo(listData,false,compositionInfoEntity?.specialId?:"")
                    // Example: the service plays index 2 of album A and the screen opens with
                    // position 2 of album A. The album ids match, so the source stays and only
                    // `autoPlay` follows. A different album at that index reloads the path.
                    if (isCurrentPosition) {
                        if (IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().second?.compositionList?.get(
                                position
                            )?.albumId != compositionInfoList[position].albumId
                        ) {
                            IjkAudioPlayServiceLink.mInstance.updateAudioPath(
                                playInfo,
                                position
                            )
                        }
                    } else {
                        IjkAudioPlayServiceLink.mInstance.updateAudioPath(playInfo, position)
                    }
                    IjkAudioPlayServiceLink.mInstance.autoPlay(true)
                    // `getAudioTimeSuccess` sets the max and the total time again when the service
                    // reports the duration.
                    mBinding.seekBar.max =
                        IjkAudioPlayServiceLink.mInstance.duration().toInt()
                    mBinding.seekBar.progress = 0
                    mBinding.tvTotalTime.text =
                        timeSdf.format(IjkAudioPlayServiceLink.mInstance.duration())
                })
            }
        } else {
            // The result is handled by the `compositionInfoEntityObs` observer in `initData`.
            viewModel.getCompositionInfo(compositionId,shareUrlUserUuid)
        }

    }

    /**
     * Wires the list, info, lyric and title buttons, and registers every view-model observer
     * except the short-link one.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setViewPaddingStatus(mBinding.constraint, this)
        mBinding.ivMusicList.setOnClickListener {
            // Uses the service's index, not `this.position`, because next and previous move
            // playback without updating that field.
            val position = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().first
            val dialog = MusicSpecialWorkDialog.createInstance(compositionInfoList,position)
            dialog.onSureListener = InitDataSpecialWorkListener(dialog, this)
            try {
                dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }
        // `clickModel` 1 makes the detail observer show the info dialog.
        mBinding.ivInfo.setOnClickListener {
            clickModel = 1
            val pair = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
            // Offline mode reads the detail from the database list at the service's index. Online
            // mode requests it, and the detail observer shows it.
            if (intent.getBooleanExtra("isOffline", false)) {
                albumId =
                    (intent.getStringExtra("albumId")) ?: ""
                val listData =
                    MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.instance).musicDao()
                        .getMusicByAlbum(albumId)
                val custom = MusicInfoDetailDialog(this@MusicPlayerActivity)

                XPopup.Builder(this@MusicPlayerActivity)
                    .navigationBarColor(Color.WHITE)
                    .dismissOnTouchOutside(true)
                    .asCustom(custom)
                    .show()
                custom.setData(listData[pair.first])
            } else {
                viewModel.getCompositionInfoDetail(
                    pair.second?.compositionList?.get(pair.first)?.id ?: "",shareUrlUserUuid
                )
            }
        }
        mBinding.ivWord.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.ivWord.paint.isAntiAlias = true
        // `clickModel` 2 would route a detail response to the lyric page. This handler opens that
        // page directly in both branches and records the service's current track id in
        // `compositionId`.
        mBinding.ivWord.setOnClickListener {
            clickModel = 2
            val pair = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
            compositionId = pair.second?.compositionList?.get(pair.first)?.id ?: ""
            val mBundle = Bundle()
            // Offline mode also passes the album key and the offline flag, so the lyric page can
            // use local data.
            if (intent.getBooleanExtra("isOffline", false)) {
                val isOffline =
                    intent.getBooleanExtra("isOffline", false)
                albumId =
                    (intent.getStringExtra("albumId")) ?: ""
                mBundle.putString("albumId", albumId)
                mBundle.putBoolean("isOffline", isOffline)
                mBundle.putParcelable("compositionInfoEntity",compositionInfoEntity)
                openNewActivity("/MusicPlayerModule/MusicAricActivity", mBundle)
            } else {
                mBundle.putParcelable("compositionInfoEntity",compositionInfoEntity)
                openNewActivity("/MusicPlayerModule/MusicAricActivity", mBundle)
            }
        }

        // Copies text built from the program-detail template with `specialId` and `userId`.
        mBinding.tvTitle.setOnClickListener {
            copyToClipBoard(this.applicationContext, String.format(
                Constants.h5_CLIP_BOARD_PROGRAM_DETAIL,
                "1",
                compositionInfoEntity?.specialId,
                compositionInfoEntity?.userId
            ))
        }
        // Finds the index whose id equals the response id. A later duplicate wins; with no match,
        // `position` keeps its previous value.
        viewModel.compositionInfoEntityObs().observe(this@MusicPlayerActivity, Observer<CompositionInfoEntity> {
            it.compositionList?.let{ compositionList ->
                for ((index, composition) in compositionList.withIndex()){
                    if(composition.id == it.id){
                        position = index
                    }
                }
            }
            // A non-empty list becomes the shown list and track. An empty list shows single-track
            // info from the top-level fields and opens the buy dialog.
            if (!it.compositionList.isNullOrEmpty()) {
                compositionEntity = it.compositionList?.get(position)
                this.compositionInfoEntity = it
                mBinding.tvTitle.text = it.albumName
                if (compositionInfoList.size > 0) {
                    compositionInfoList.clear()
                }
                compositionInfoList.addAll(it.compositionList ?: arrayListOf())
                Glide.with(applicationContext).load(it.compositionList?.get(position)?.cover?.addUrlZipParams()).into(mBinding.ivCover)
                // `addUrlZipParams` is applied to the possibly null cover here, since
                // `displayPlayerBgImg` needs a non-null string.
                displayPlayerBgImg(it.compositionList?.get(position)?.cover.addUrlZipParams())
                showAlbumInfo(it.compositionList?.get(position), false)
            } else {
                showAlbumInfo(
                    Composition(
                        cover = it.cover,
                        name = it.name,
                        performer = it.performer,
                        playUrl = it.playUrl
                    ),
                    false
                )
                Glide.with(applicationContext).load(it.cover?.addUrlZipParams()).into(mBinding.ivCover)
                displayPlayerBgImg(it.cover.addUrlZipParams())
                val manager = supportFragmentManager
                val dialog = NoBuyPassTipDialog.createInstance()
                dialog.onSureListener = InitDataNoBuyPassListener(dialog, this)
                try {
                    dialog.show(manager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
            // Reloads the service only when it is not already on this track. The same index with
            // the same album id just resumes a paused player.
            val playInfo = MusicPlayInfo(compositionInfoList)
            val currentInfo = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
            val isTheSamePosition = currentInfo.first == position
            // Falls back to "-" when the service has no list or a shorter one, which forces
            // `updateAudioPath`. Example: the service sits at index 3 of album B and the response
            // points at index 3 of album A; the ids differ, so the path is reloaded.
            val albumId: String = try {
                currentInfo.second?.compositionList?.get(position)?.albumId ?: "-"
            } catch (e: Exception) {
                "-"
            }
            if (isTheSamePosition && albumId == compositionInfoList[position].albumId) {
                if (!IjkAudioPlayServiceLink.mInstance.isPlaying()) {
                    IjkAudioPlayServiceLink.mInstance.start()
                }
            } else {
                IjkAudioPlayServiceLink.mInstance.updateAudioPath(playInfo, position)
            }
            // Resets the seek bar to 0 with the duration known so far. `getAudioTimeSuccess`
            // corrects it later.
            IjkAudioPlayServiceLink.mInstance.autoPlay(true)
            mBinding.seekBar.max = IjkAudioPlayServiceLink.mInstance.duration().toInt()
            mBinding.seekBar.progress = 0
            mBinding.tvTotalTime.text = timeSdf.format(IjkAudioPlayServiceLink.mInstance.duration())
        })
        // `clickModel` decides whether a detail response opens the info dialog or the lyric page.
        viewModel.compositionDetailEntityObs().observe(this@MusicPlayerActivity, Observer<CompositionInfoEntity> {
            if (clickModel == 1){
                val custom = MusicInfoDetailDialog(this@MusicPlayerActivity)
                XPopup.Builder(this@MusicPlayerActivity)
                    .navigationBarColor(Color.WHITE)
                    .dismissOnTouchOutside(true)
                    .asCustom(custom)
                    .show()
                custom.setData(it)
            }else if (clickModel == 2){
                val mBundle = Bundle()
                mBundle.putParcelable("compositionInfoEntity",it)
                openNewActivity("/MusicPlayerModule/MusicAricActivity", mBundle)
            }
        })
        // A third value of 0 comes from the chat item and goes to the mini-program share. Any
        // other value goes to `share()`, where `it.third == 0` is false, so the scene code is 1.
        viewModel.shareHeadImg().observe(this@MusicPlayerActivity, Observer<Triple<Share, Bitmap, Int>> {
            hideLoadingView()
            if (it.third == 0) {
                shareMinProgram(getShareMinProgramArguments(it.first, it.second))
            } else {
                share(it.first, it.second, it.third == 0, false)
            }
        })
        // Opens the Weibo send page with the title and text pair, the string and the image bytes
        // prepared by the view model.
        viewModel.weiboShareInfoObs().observe(this@MusicPlayerActivity, Observer<Triple<android.util.Pair<String, String>, String, ByteArray>> {
            hideLoadingView()
            openWeiboSendPage(it.first.first,
                it.first.second,
                it.second,
                it.third
            )
        })

        // Error code "5" shows a toast saying the work does not exist, then closes the screen.
        viewModel.musicErrorCode().observe(this@MusicPlayerActivity, Observer<String> {
            if (it == "5"){
                ToastUtils.showToast(this, "作品不存在")
                finish()
            }
        })
    }

    /**
     * 显示专辑信息
     */
    fun showAlbumInfo(composition: Composition? = null, isLoad: Boolean = false) {
        // Fills the name and performer.
        mBinding.tvWord.text = composition?.name
        mBinding.tvAuthor.text = composition?.performer
        // The 30-second trial label appears only for a non-owner when the track has no `playUrl`.
        mBinding.tv30Second.visibility =
            if (getUserLoginInfo()?.id != compositionInfoEntity?.userId && (TextUtils.isEmpty(
                    composition?.playUrl
                ))
            ) View.VISIBLE else View.GONE
        // The label opens the subscribe page for the album's `specialId` in the web activity.
        mBinding.tv30Second.setOnClickListener {
            val mBundle = Bundle()
            mBundle.putString(
                "webUrl", String.format(
                    Constants.h5_SUBSCRIBE_CHANNEL_URL, compositionInfoEntity?.specialId
                )
            )
            openNewActivity("/OldProjectModule/WebActivity", mBundle)
        }
    }

    /**
     * Mirrors the service's loading state onto this screen's loading view.
     */
    override fun loadingStatusUpdate(isLoading: Boolean) {
        if (isLoading) {
            showLoadingView()
        } else {
            hideLoadingView()
        }
    }

    /**
     * Called with the play position. Lyrics are matched by scanning rows whose start and end
     * contain the position, and a later match overwrites an earlier one. Example: at 65000, a row
     * spanning 60000 to 70000 is shown. A row with empty content leaves the previous line on
     * screen.
     */
    override fun updatePlayProgress(progress: Long) {
        if (isTouching)
            return
        mBinding.seekBar.progress = progress.toInt()
        mBinding.tvCurrentTime.text = timeSdf.format(progress)
        // Offline tracks parse the local lyric file on every tick.
        if (intent.getBooleanExtra("isOffline", false)) {
            if (!TextUtils.isEmpty(compositionEntity?.lyricSrc)) {
                val lrcBuilder = LrcDataBuilder()
                var lrcRowList = lrcBuilder.Build(File(compositionEntity?.lyricSrc ?: ""))
                if (lrcRowList != null) {
                    for (item in lrcRowList) {
                        if (item.startTime <= progress && progress <= item.endTime){
                            if (!TextUtils.isEmpty(item.content)){
                                mBinding.tvLyric.text = item.content
                                mBinding.tvLyric.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            } else {
                mBinding.tvLyric.text = ""
            }
        } else {
            // Online lyrics load only for the owner, a bought track, or `contentStatus` 0.
            // Everyone else sees an empty lyric line.
            if ((getUserLoginInfo()?.id == compositionInfoEntity?.userId || compositionEntity?.buyStatus == true) || compositionEntity?.contentStatus == 0) {
                if (compositionEntity?.lyricSrc != null && !TextUtils.isEmpty(compositionEntity?.lyricSrc)) {
                    var path = compositionEntity?.lyricSrc ?: ""
                    // Each tick fetches the lyric file on its own thread and then parses it there,
                    // so the text is set through `runOnUiThread`.
                    downLoadLrc(path) {
                        val lrcBuilder = LrcDataBuilder()
                        var lrcRowList = lrcBuilder.Build(File(it))
                        if (lrcRowList != null){
                            for (item in lrcRowList) {
                                if (item.startTime <= progress && progress <= item.endTime){
                                    if (!TextUtils.isEmpty(item.content)){
                                        runOnUiThread {
                                            mBinding.tvLyric.text = item.content
                                            mBinding.tvLyric.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mBinding.tvLyric.text = ""
                }
            } else {
                mBinding.tvLyric.text = ""
            }
        }
    }


    /**
     * Starts playback as soon as the service reports a prepared source.
     */
    override fun onPrepared() {
        IjkAudioPlayServiceLink.mInstance.start()
    }

    /**
     * Sets the total time and makes the seek-bar max equal the duration, matching the progress
     * unit.
     */
    override fun getAudioTimeSuccess(duration: Long) {
        mBinding.tvTotalTime.text = timeSdf.format(duration)
        mBinding.seekBar.max = ValueOf.toInt(duration.toInt().toString())
    }

    /**
     * For a non-owner track without `playUrl` (trial playback), the first completion shows the
     * trial dialog. It also sets `goToH5` so `onResume` reloads data when the user returns.
     */
    override fun playComplete() {
        val pair = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
        val composition = pair.second?.compositionList?.get(pair.first)
        if (getUserLoginInfo()?.id != compositionInfoEntity?.userId && TextUtils.isEmpty(composition?.playUrl)
            && isShow30SDialog && isShowBuyDialog
        ) {
            isShow30SDialog = false
            goToH5 = true
            val manager = supportFragmentManager
            val dialog = TryListenThirtyTipDialog.createInstance()
            dialog.onSureListener = PlayCompleteTryListenListener(dialog, this)
            try {
                dialog.show(manager, dialog.javaClass.simpleName)
            } catch (e: java.lang.Exception) {
                Log.e("", e.toString())
            }
        }
    }

    /**
     * A non-trial, unbought track shows the buy dialog once and skips to the next track. Other
     * errors skip ahead only when the list has more than one track, so a single track stays
     * stopped.
     */
    override fun playError() {
        val pair = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
        if (pair.second?.compositionList?.get(pair.first)?.trailFlag == false && pair.second?.compositionList?.get(
                pair.first
            )?.buyStatus == false && isShow30SDialog && isShowBuyDialog
        ) {
            isShowBuyDialog = false
            mBinding.ivPlayer.setImageResource(R.mipmap.ic_music_player_pause)
            val manager = supportFragmentManager
            val dialog = NoBuyPassTipDialog.createInstance()
            dialog.onSureListener = PlayErrorNoBuyPassListener(dialog, this)
            try {
                dialog.show(manager, dialog.javaClass.simpleName)
            } catch (e: java.lang.Exception) {
                Log.e("", e.toString())
            }
            IjkAudioPlayServiceLink.mInstance.playNext()
            return
        }
        if (pair.second?.compositionList?.size ?: 0 > 1) {
           IjkAudioPlayServiceLink.mInstance.playNext()
        }
    }

    /**
     * Keeps the icon in step with play and pause taps from the notification.
     */
    override fun onNotificationPlay() {
        mBinding.ivPlayer.setImageResource(R.mipmap.ic_music_player_ing)
    }

    override fun onNotificationPause() {
        mBinding.ivPlayer.setImageResource(R.mipmap.ic_music_player_pause)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        viewModel.musicErrorCode().value == "5"
    }
    /**
     * Clears the lyric 100 ms later. A real index then updates the shown track and
     * `compositionId`, so later share and lyric actions use the new track. -1 or an empty list
     * only clears.
     */
    override fun onMusicSourceChange(pos: Int) {
        Log.d("=========","进来了")
        //清空歌词
        Handler(Looper.getMainLooper()).postDelayed(Runnable { mBinding.tvLyric.visibility = View.INVISIBLE
            mBinding.tvLyric.text = "" },100)
        if (pos != -1 && compositionInfoList.isNotEmpty()){
            showAlbumInfo(compositionInfoList[pos], true)
            compositionEntity = compositionInfoList[pos]
            compositionId = compositionInfoList[pos].id?:""
        }
    }

    override fun onAudioPause() {}

    /**
     * Pairs with the registration in `initView`.
     */
    override fun onDestroy() {
        super.onDestroy()
        IjkAudioPlayServiceLink.mInstance.unRegisterPlayListener(this)
    }

    /**
     * 点击分享
     */
    private fun onBtnCreatorPageShareClickListener() {
        val dialog = CommonShareDialog(this@MusicPlayerActivity).apply {
            isAutoDismiss(true)
            shareList().clear()
            refreshList()
            setShareLayout(null)
        }
        XPopup.Builder(this@MusicPlayerActivity)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(dialog)
            .show()
        if (!isHidePerson) dialog.addShareItem(Pair(-1, "我的主站"))
        dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        dialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        dialog.addShareItem(Pair(R.mipmap.ic_share_item_copy_link, "复制链接"))
        dialog.registerItemClickListener {
            // Share info is rebuilt at each tap from the service's current track.
            val share = getShareInfo()
            when (dialog.shareList()[it].second) {
                "我的主站" -> {
                    val mBundle = Bundle()
                    mBundle.putBoolean("isTransmit", true)
                    mBundle.putString("retweetId", amberId)
                    openNewActivity("/OldProjectModule/PublishDynamicActivity", mBundle)
                }
                "微信" -> {
                    showLoadingView()
                    // When `searchFlag` is set, a discover-page path and an invitation title
                    // replace the link and title, and the view model is told about the share.
                    if (compositionInfoEntity?.searchFlag == true){
                        share.link = "page/discover/discover?albumCompId=$compositionId&shareUserId=${getUserLoginInfo()?.id}"
                        share.title = "${compositionInfoEntity?.userInfo?.nickname}请你听好音乐"
                        viewModel.getShareAdd(compositionId)
                    }
                    // 0 routes the `shareHeadImg` result to the mini-program share.
                    viewModel.downloadShareHeadImg(this@MusicPlayerActivity, share, 0)
                    dialog.dismiss()
                }
                "朋友圈" -> {
                    showLoadingView()
                    // The moments link is the player-list template with the album and owner ids
                    // plus a time parameter. 1 routes the result to `share()`.
                    share.link = String.format(
                        Constants.h5_PLAYER_LIST,
                        compositionEntity?.albumId,
                        compositionInfoEntity?.userId,
                        ""
                    ).addUrlTimeParams()
                    viewModel.downloadShareHeadImg(this@MusicPlayerActivity, share, 1)
                    dialog.dismiss()
                }
                "微博" -> {
                    showLoadingView()
                    // The Weibo text names the author and song and ends with the short link or its
                    // fallback.
                    val linkStr = getShortShareLinkStr()
                    val songName =
                        IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().second?.compositionList?.get(
                            IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().first
                        )?.name ?: ""
                    val authorName =
                        viewModel.compositionInfoEntityObs().value?.userInfo?.nickname
                            ?: ""
                    val infoStr =
                        "如果你喜欢${authorName}的话，一定要来听听《$songName》这首歌曲，点击$linkStr"
                    viewModel.downloadWeiboShareImg(
                        compositionInfoEntity?.cover?.addUrlZipParams() ?: "",
                        infoStr,
                        "",
                        ""
                    )
                }
                "复制链接" -> {
                    // Copies the short link or its fallback from `getShareInfo`.
                    copyToClipBoard(this.applicationContext, share.link)
                    ToastUtils.showToast(this.applicationContext, "已复制到剪切板")
                }
            }
        }
    }


    /**
     * Builds the WeChat platform on first use and reuses it afterwards. Scene code 0 is used when
     * `isFriendShare` is true, otherwise 1. `onlyShareImg` switches to an image-only share.
     */
    private fun share(entity: Share, resource: Bitmap, isFriendShare: Boolean, onlyShareImg: Boolean) {
        platform =
            if (platform == null) WeChat().initData(this)
                .observe(this).setPlatFormActionListener(this@MusicPlayerActivity) else platform
        if (onlyShareImg) {
            platform?.shareImg(
                ShareParams(
                    entity.title,
                    entity.link,
                    entity.desc,
                    resource,
                    if (isFriendShare) 0 else 1
                )
            )
            return
        }
        platform?.share(
            ShareParams(
                entity.title,
                entity.link,
                entity.desc,
                resource,
                if (isFriendShare) 0 else 1
            )
        )
    }

    /**
     * Uses "《song》-author" for both the title and the description strings, takes the link from
     * `getShortShareLinkStr`, and takes the album cover with the zip parameter.
     */
    private fun getShareInfo(): Share {
        val pair = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
        val songName = pair.second?.compositionList?.get(pair.first)?.name?: ""
        val authorName =
            viewModel.compositionInfoEntityObs().value?.userInfo?.nickname?: ""
        val infoStr = "《$songName》-$authorName"
        val linkStr = getShortShareLinkStr()
        val coverStr = compositionInfoEntity?.cover?.addUrlZipParams() ?: ""
        return Share(infoStr, coverStr, linkStr, infoStr)
    }

    /**
     * 设置毛玻璃
     */
    private fun displayPlayerBgImg(url: String) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            Glide.with(this).load(url).into(mBinding.playerBgImg)
            // 背景图片应用半径为30的高斯模糊
            val blurEffect = RenderEffect.createBlurEffect(30f, 30f, Shader.TileMode.CLAMP)
            mBinding.playerBgImg.setRenderEffect(blurEffect)
        } else {
            Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    mBinding.playerBgImg.setImageBitmap(
                        getBlurBitmap(
                            25,
                            resource,
                            applicationContext
                        )
                    )
                }
            })
        }
    }

    /**
     * Blurs in place: the output is copied back into `source`, so the returned bitmap is the same
     * object Glide delivered. The RenderScript objects are destroyed after the copy.
     */
    private fun getBlurBitmap(radius: Int, source: Bitmap, context: Context): Bitmap {
        val rs = RenderScript.create(context)
        val bitmapAlloc = Allocation.createFromBitmap(rs, source)
        val blurBitmapAlloc = Allocation.createTyped(rs, bitmapAlloc.type)
        val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        theIntrinsic.setRadius(radius.toFloat())
        theIntrinsic.setInput(bitmapAlloc)
        theIntrinsic.forEach(blurBitmapAlloc)
        blurBitmapAlloc.copyTo(source)
        theIntrinsic.destroy()
        blurBitmapAlloc.destroy()
        bitmapAlloc.destroy()
        rs.destroy()
        return source
    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {

    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    /**
     * Consumes `goToH5` once, so returning from the trial flow reloads the track data.
     */
    override fun onResume() {
        super.onResume()
       if (goToH5){
           goToH5 = false
           getMusicData()
       }
    }

    private fun isFileExist(song: String): String {
        if (TextUtils.isEmpty(song))
            return ""
        val fileName = song.substring(song.lastIndexOf("/"))
        var path = fileName.split(".")[0]
        val d = File("${BaseApplication.instance.getExternalFilesDir(null)?.absolutePath}/amber/download/${getUserLoginInfo()?.id}$path")
        return if (d.exists()) {
            "${BaseApplication.instance.getExternalFilesDir(null)?.absolutePath}/amber/download/${getUserLoginInfo()?.id}$path"
        } else {
            song
        }
    }

    private fun getMusicInfo(callback: (listData: List<Composition>?) -> Unit) {
        Thread {
            val musicDao =
                MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.instance).musicDao()
            albumId= if (!TextUtils.isEmpty(
                    intent.getStringExtra(
                        "albumId"
                    )
                )
            ) intent.getStringExtra("albumId") ?: "" else ""
            callback.invoke(if (albumId.isNullOrEmpty()) null else musicDao.getMusicByAlbum(albumId))
        }.start()
    }

    /**
     * 获取h5 播放器url
     */
    private fun getShortShareLinkStr(): String {
        var shortLinkP = viewModel.shortLinkObs().value ?: ""
        if (TextUtils.isEmpty(shortLinkP)) {
            shortLinkP = String.format(
                Constants.h5_PLAYER_LIST,
                compositionEntity?.albumId,
                compositionInfoEntity?.userId,
                ""
            )
        }
        return shortLinkP
    }


    /**
     * The mini-program path carries the current album id and the current user's id. The title and
     * description come from the service's current track and the author. The thumbnail is the
     * downloaded image.
     */
    private fun getShareMinProgramArguments(
        info: Share, img: Bitmap?
    ): ShareImgInfo {
        val path = String.format(
            "/page/creationAlbum/creationAlbum/albumList?albumId=%s&share_url_user_uuid=%s",
            compositionEntity?.albumId,
            getUserLoginInfo()?.id
        )
        val pair = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
        val songName = pair.second?.compositionList?.get(pair.first)?.name ?: ""
        val authorName = viewModel.compositionInfoEntityObs().value?.userInfo?.nickname ?: ""
        val infoStr = "《$songName》-$authorName"
        return ShareImgInfo(
            path = path,
            title = infoStr,
            description = infoStr,
            minProgramThumbnailImg = img
        )
    }

    /**
     * The short link's result reaches the `shortLinkObs` observer in `initView`, which opens the
     * share dialog.
     */
    private fun requestShortShareLink() {
        showLoadingView()
        Log.d("===============", "${compositionEntity?.albumId}")
        viewModel.getShortShareLink(
            String.format(
                Constants.h5_PLAYER_LIST,
                compositionEntity?.albumId,
                compositionInfoEntity?.userId,
                ""
            )
        )
    }

    /**
     * 下载歌词文件
     */
    private fun downLoadLrc(lrc: String, callback: (song: String) -> Unit) {
        Thread {
            val fileName = lrc.substring(lrc.lastIndexOf("/"))
            val path = "${BaseApplication.instance.getExternalFilesDir(null)?.absolutePath}/amber/download/${getUserLoginInfo()?.id}$fileName"
            val d = File("${BaseApplication.instance.getExternalFilesDir(null)?.absolutePath}/amber/download/${getUserLoginInfo()?.id}")
            if (!d.exists())
                d.mkdirs()
            val fos = FileOutputStream(path)

            var response: Response? = null
            var ins: InputStream? = null
            try {
                val request: Request = Request.Builder()
                    .url(lrc)
                    .build()
                val call: Call = OkHttpClient().newCall(request)
                response = call.execute()
                ins = response.body?.byteStream()
                ins.let {
                    if (it != null) {
                        // Copies in 1 MiB chunks until `read` returns -1.
                        val buf = ByteArray(1024 * 1024)
                        var length = 0
                        while (it.read(buf).also { length = it } != -1) {
                            fos.write(buf, 0, length)
                        }
                        callback.invoke(path)
                    }
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            } finally {
                try {
                    fos.flush()
                    fos.close()
                    ins?.close()
                    response?.body?.close()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Ignores an empty id, the id already shown, or an album that has not loaded yet. Otherwise it
     * finds the last index with that id and moves the service there. An id not in the list changes
     * nothing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val compositionId: String = intent?.extras?.getString("compositionId", "") ?: ""
        if (TextUtils.isEmpty(compositionId) || this.compositionId == compositionId) return
        val compositionInfo = viewModel.compositionInfoEntityObs().value ?: return
        var position = -1
        compositionInfo.compositionList?.let {
            for ((index, composition) in it.withIndex()) {
                if (composition.id == compositionId) position = index
            }
        }
        if (position < 0) return
        IjkAudioPlayServiceLink.mInstance.updatePlayPosition(position)
    }
}
