/*
 * Shows the cover, title, performer and lyrics of whatever track the shared
 * IjkAudioPlayServiceLink player is on, and offers play/pause and sharing. The activity registers
 * itself as the player's listener in initData, and each track change goes through showAlbumInfo.
 * That method picks either a time-synced lyric list, parsed into lrc from a local or downloaded
 * file, or plain lyric text. A main-thread handler runs runnable about once a second to highlight
 * the lyric row that matches the playback position. Sharing first fetches a short link, then opens
 * a dialog whose choice goes through view-model LiveData to WeChat, a mini program, Weibo or the
 * clipboard.
 */
package com.elrevex.musicplayermodule.view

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
import android.view.View
import android.widget.FrameLayout
import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.musicplayermodule.adapter.MusicAricAdapter
import com.elrevex.musicplayermodule.databinding.MusicActivityAricBinding
import com.elrevex.musicplayermodule.dialog.TryListenThirtyTipDialog
import com.elrevex.musicplayermodule.ijk.IIjkPlayerController
import com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink
import com.elrevex.musicplayermodule.viewmodel.MusicPlayerViewModel
import com.elrevex.musicplayermodule.widget.CenterLayoutManager
import com.elrevex.musicplayermodule.widget.lyric.impl.LrcDataBuilder
import com.elrevex.musicplayermodule.widget.lyric.impl.LrcRow
import com.elrevex.oldprojectmodule.entity.Composition
import com.elrevex.oldprojectmodule.entity.CompositionInfoEntity
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.businessmudule.utils.shareMinProgram
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.copyToClipBoard

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Implements the player callback interface so the audio service can push progress, state and track
 * changes here, and the WeChat platform listener so it can be passed to
 * WeChat.setPlatFormActionListener.
 */
class MusicAricActivity : BaseActivity<MusicActivityAricBinding>(),
    IIjkPlayerController, PlatformActionListener {

    /**
     * Progress arrives in milliseconds, so the UTC zone keeps the local offset out of the result:
     * 125000 ms formats as "02:05". Hours are not shown, so 3725000 ms also gives "02:05".
     */
    private val timeSdf = SimpleDateFormat("mm:ss", Locale.CHINESE).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private var albumId = ""
    /**
     * When true, cover and lyric fields are used as they are, and lyricSrc is read as a local file
     * path instead of being downloaded.
     */
    private var isOffline = false
    /**
     * Supplies the album id, owner user id, cover, nickname and duration text for share content,
     * and the owner id for the lyric access check.
     */
    private var compositionInfoEntity: CompositionInfoEntity? = null
    private var platform: IPlatform? = null

    /**
     * Index of the lyric row highlighted last; the item click handler passes it to setNewData as
     * the previous row.
     */
    var currentPosition = 0
    /**
     * Read by runnable to decide whether to schedule itself again; the item click handler resets
     * it to false before restarting the loop.
     */
    var isDrag = false

    override fun viewBinding(): MusicActivityAricBinding =
        MusicActivityAricBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        return true
    }

    /**
     * Registration has to come before showAlbumInfo reads the current play info, so that callbacks
     * such as onMusicSourceChange reach this screen.
     */
    override fun initData(savedInstanceState: Bundle?) {
        IjkAudioPlayServiceLink.mInstance.registerAudioPlayListener(this)
        mBinding.constraint.setViewPaddingStatus(this)
        mBinding.recycler.setViewPaddingNavigation(this)

        mBinding.ivBack.setOnClickListener { finish() }

        // A missing "albumId" extra leaves albumId as the empty string; a missing "isOffline"
        // extra gives false.
        intent.getStringExtra("albumId")?.let { albumId = it }
        isOffline = intent.getBooleanExtra("isOffline", false)
        compositionInfoEntity = intent
            .getParcelableExtra<CompositionInfoEntity>("compositionInfoEntity")

        showAlbumInfo()

        // The icon follows the state the button produces: pausing shows ic_music_aric_player and
        // starting shows ic_player_aric_player, the same pair used by the notification callbacks.
        mBinding.ivPlayer.setOnClickListener {
            if (IjkAudioPlayServiceLink.mInstance.isPlaying()) {
                IjkAudioPlayServiceLink.mInstance.pause()

                mBinding.ivPlayer.setImageResource(R.mipmap.ic_music_aric_player)
            } else {
                IjkAudioPlayServiceLink.mInstance.start()

                mBinding.ivPlayer
                    .setImageResource(R.mipmap.ic_player_aric_player)

            }
        }
        // This is the first step of sharing; the dialog opens only when shortLinkObs emits, so the
        // short link can be used in the share content.
        mBinding.ivShare.setOnClickListener {
            requestShortShareLink()
        }
        // The Triple holds share info, thumbnail bitmap and channel. Channel 0 goes to a mini
        // program share.
        viewModel.shareHeadImg().observe(this) {
            hideLoadingView()
            if (it.third == 0) {
                shareMinProgram(getShareMinProgramArguments(it.first, it.second)
                )
            } else {
                // This branch runs only when third is not 0, so the friend argument is always
                // false here, and share() builds ShareParams with scene 1.
                share(it.first, it.second, it.third == 0, false)
            }
        }
        // The pair in first and the two further values are passed in order to openWeiboSendPage;
        // the view model fills them after downloadWeiboShareImg is called for dialog item 2.
        viewModel.weiboShareInfoObs().observe(this) {
            hideLoadingView()
            openWeiboSendPage(it.first.first,
                it.first.second,
                it.second,
                it.third
            )
        }
        // The emitted value is not used here; getShortShareLinkStr reads it again from the same
        // LiveData when a share item is picked.
        viewModel.shortLinkObs().observe(this) {
            hideLoadingView()
            onBtnCreatorPageShareClickListener()
        }
        // Starts the once-a-second lyric highlight loop; onDestroy removes it.
        handler.post(runnable)

        // Each change of scroll state cancels the pending tick and schedules it 1500 ms later, so
        // the auto-scroll to the current row does not fight a manual scroll.
        mBinding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 1500)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

            }
        })
    }

    /**
     * Shows the raw playback position, formatted by timeSdf, next to the synced lyric list.
     */
    override fun updatePlayProgress(progress: Long) {
        mBinding.tvTime.text = timeSdf.format(progress)
    }

    override fun loadingStatusUpdate(isLoading: Boolean) {

    }

    /**
     * Playback starts as soon as the service reports the source is prepared, and the button shows
     * the playing icon.
     */
    override fun onPrepared() {
        mBinding.ivPlayer.setImageResource(R.mipmap.ic_player_aric_player)
        IjkAudioPlayServiceLink.mInstance.start()
    }

    /**
     * getCurrentPlayInfo returns the current index in first and an entity with compositionList in
     * second.
     */
    override fun playComplete() {
        val pair = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
        val composition = pair.second?.compositionList?.get(pair.first)
        // The trial dialog appears only when buyStatus is exactly false; true or null skips it and
        // leaves the button icon unchanged.
        if (composition?.buyStatus == false) {
            // Confirming opens the web activity with Constants.h5_SUBSCRIBE_CHANNEL_URL formatted
            // with the composition's album id; cancelling only dismisses the dialog.
            val tryListenThirtyTipDialog = TryListenThirtyTipDialog.createInstance()
            tryListenThirtyTipDialog.onSureListener = object :
                TryListenThirtyTipDialog.OnSureListener {
                override fun sure() {
                    val bundle = Bundle()
                    bundle.putString(
                        "webUrl",
                        String.format(Constants.h5_SUBSCRIBE_CHANNEL_URL, composition.albumId)
                    )
                    openNewActivity(
                        "/OldProjectModule/WebActivity",
                        bundle
                    )
                }

                override fun cancel() {
                    tryListenThirtyTipDialog.dismiss()
                }
            }
            // Any exception from showing the dialog is logged rather than ending the activity.
            try {
                tryListenThirtyTipDialog.show(
                    supportFragmentManager,
                    tryListenThirtyTipDialog.javaClass.simpleName
                )
            } catch (e: Exception) {
                Log.e("", e.toString())
            }

            // The play icon is reset because playback has stopped at the end of the track.
            mBinding.ivPlayer.setImageResource(R.mipmap.ic_music_aric_player)
        }
    }

    override fun playError() {
        ToastUtils.showToast(applicationContext, "播放失败！")
    }

    override fun onAudioPause() {

    }

    override fun onNotificationPlay() {
        mBinding.ivPlayer.setImageResource(R.mipmap.ic_player_aric_player)
    }

    override fun onNotificationPause() {
        mBinding.ivPlayer.setImageResource(R.mipmap.ic_music_aric_player)
    }

    /**
     * The position is reset to 0 before showAlbumInfo redraws the screen for the new track.
     */
    override fun onMusicSourceChange(pos: Int) {
        IjkAudioPlayServiceLink.mInstance.seekTo(0L)

        showAlbumInfo()
    }

    /**
     * Every field is read at index pair.first of compositionList, so the current play info must
     * hold a list that contains that index. The lyric area has three states: the synced recycler
     * with tvTime, tvAric in the scroll view with lyric text, or tvAric with a "no lyric" string.
     */
    private fun showAlbumInfo() {
        val pair = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
        // A null entity becomes an empty list.
        val compositionList = pair.second?.compositionList ?: mutableListOf<Composition>()
        val offline = isOffline

        Log.d("=========", "$compositionList,$offline")
        // Offline tracks hide sharing, and they use cover and lyricSrc without the zip URL
        // parameters or a download.
        if (isOffline) {
            mBinding.ivShare.visibility = View.GONE
            mBinding.tvTitle.text = compositionList[pair.first].name

            mBinding.ivCover.loadImage(compositionList[pair.first].cover)
            mBinding.tvWord.text = compositionList[pair.first].name

            mBinding.tvAuthor.text = compositionList[pair.first].performer

            // A null cover becomes an empty string, which is passed on to Glide.
            displayPlayerBgImg(compositionList[pair.first].cover ?: "")

            // Here lyricSrc is a local file path, parsed on the main thread. Any parse error is
            // swallowed, and the list keeps its old rows.
            if (!TextUtils.isEmpty(compositionList[pair.first].lyricSrc)) {
                mBinding.tvTime.visibility = View.VISIBLE
                mBinding.nestScrollView.visibility = View.GONE
                mBinding.tvAric.visibility = View.GONE
                mBinding.recycler.visibility = View.VISIBLE
                mBinding.recycler.layoutManager = CenterLayoutManager(this)
                mBinding.recycler.adapter = musicAricAdapter
                try {
                    LrcDataBuilder().Build(
                        File(
                            compositionList[pair.first].lyricSrc ?: ""
                        )
                    ).apply {
                        // lrc is the same list the adapter was built with, so it is refilled in
                        // place rather than replaced.
                        lrc.clear()
                        lrc.addAll(this)
                        musicAricAdapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {

                }
            } else {
                mBinding.recycler.visibility = View.GONE
                mBinding.tvTime.visibility = View.GONE
                mBinding.nestScrollView.visibility = View.VISIBLE
                mBinding.tvAric.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(compositionList[pair.first].lyric)) {
                    mBinding.tvAric.text = compositionList[pair.first].lyric
                } else {
                    // Reaching this cast requires tvAric's parent to be a FrameLayout. The
                    // no-lyric text gets a 100 pixel top margin and an 18sp size, and nothing
                    // resets them for a later track that has lyrics.
                    val params = mBinding.tvAric.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = 100
                    mBinding.tvAric.layoutParams = params
                    mBinding.tvAric.text = getResourceString(applicationContext, R.string.music_player_no_lyric)
                    mBinding.tvAric.textSize = 18f
                }
            }
        } else {
            // Online tracks load the cover with addUrlZipParams for both the small cover and the
            // blurred background.
            mBinding.nestScrollView.visibility = View.GONE
            mBinding.tvTitle.text = compositionList[pair.first].name

            mBinding.ivCover
                .loadImage(compositionList[pair.first].cover.addUrlZipParams())
            mBinding.tvWord.text = compositionList[pair.first].name

            mBinding.tvAuthor.text = compositionList[pair.first].performer

            displayPlayerBgImg(compositionList[pair.first].cover.addUrlZipParams())

            // Lyrics are shown only to the owner, to buyers, or for free content
            if (userLoginInfo?.id != compositionInfoEntity?.userId
                && compositionList[pair.first].buyStatus != true && compositionList[pair.first].contentStatus != 0
            ) {
                mBinding.recycler.visibility = View.GONE
                mBinding.tvTime.visibility = View.GONE
                mBinding.nestScrollView.visibility = View.VISIBLE
                mBinding.tvAric.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(compositionList[pair.first].lyric)) {
                    mBinding.tvAric.text = compositionList[pair.first].lyric
                } else {
                    val params = mBinding.tvAric.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = 100
                    mBinding.tvAric.layoutParams = params
                    mBinding.tvAric.text = getResourceString(applicationContext, R.string.music_player_no_lyric)
                    mBinding.tvAric.textSize = 18f
                }
            } else {
                // Only the owner, buyers or free content reach here, and a lyricSrc URL selects
                // the synced list.
                if (!TextUtils.isEmpty(compositionList[pair.first].lyricSrc)) {
                    mBinding.recycler.visibility = View.VISIBLE
                    mBinding.recycler.layoutManager = CenterLayoutManager(this)
                    mBinding.recycler.adapter = musicAricAdapter
                    if (compositionList[pair.first].lyricSrc != null) {
                        // The download runs on its own thread and calls back on that thread with
                        // the saved file path; parsing also happens there.
                        downLoadLrc(compositionList[pair.first].lyricSrc ?: "") {
                            LrcDataBuilder().Build(File(it)).apply {
                                if (this != null) {
                                    // The list and notifyDataSetChanged are updated on the main
                                    // thread, so they are posted there.
                                    val mainHandler = Handler(Looper.getMainLooper())
                                    mainHandler.post {
                                        lrc.clear()
                                        lrc.addAll(this)
                                        musicAricAdapter.notifyDataSetChanged()
                                    }
                                }

                            }
                        }
                    }

                    mBinding.tvTime.visibility = View.VISIBLE
                } else {
                    mBinding.recycler.visibility = View.GONE
                    mBinding.tvTime.visibility = View.GONE
                    mBinding.nestScrollView.visibility = View.VISIBLE
                    mBinding.tvAric.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(compositionList[pair.first].lyric)) {
                        mBinding.tvAric.text = compositionList[pair.first].lyric
                    } else {
                        val params = mBinding.tvAric.layoutParams as FrameLayout.LayoutParams
                        params.topMargin = 100
                        mBinding.tvAric.layoutParams = params
                        mBinding.tvAric.text = getResourceString(applicationContext, R.string.music_player_no_lyric)
                        mBinding.tvAric.textSize = 18f
                    }
                }
            }
        }

        // The icon is set from the player's state after each redraw, because this method runs both
        // at startup and on track changes.
        if (IjkAudioPlayServiceLink.mInstance.isPlaying()) {
            mBinding.ivPlayer.setImageResource(R.mipmap.ic_player_aric_player)
        } else {
            mBinding.ivPlayer.setImageResource(R.mipmap.ic_music_aric_player)
        }
    }

    override fun getAudioTimeSuccess(duration: Long) {

    }


    /**
     * Unregistering stops callbacks from touching this activity's views after it is destroyed.
     * Removing the runnable stops the handler from running it again.
     */
    override fun onDestroy() {
        super.onDestroy()
        IjkAudioPlayServiceLink.mInstance.unRegisterPlayListener(this)
        handler.removeCallbacks(runnable)
    }


    /**
     * Runs once the short link request has returned. The dialog list is cleared and refilled, so
     * item indexes 0 to 3 follow the order of the addShareItem calls.
     */
    private fun onBtnCreatorPageShareClickListener() {
        val shareDialog = CommonShareDialog(this)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        shareDialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        shareDialog.addShareItem(Pair(R.mipmap.ic_share_item_copy_link, "复制链接"))

        // Each item builds a fresh Share, so the link is the short link when one has arrived, or
        // the long player URL otherwise.
        shareDialog.registerItemClickListener {
            val share = getShareInfo()
            when (it) {
                // The first item asks the view model for the thumbnail with channel 0, and the
                // shareHeadImg observer sends it as a mini program share.
                0 -> {
                    showLoadingView()
                    viewModel.downloadShareHeadImg(this, share, 0)
                    shareDialog.dismiss()
                }
                // The second item replaces the link with the long player URL plus addUrlTimeParams
                // and uses channel 1. The observer then calls share() with friend false.
                1 -> {
                    showLoadingView()
                    val res: String = String.format(
                        Constants.h5_PLAYER_LIST,
                        compositionInfoEntity?.albumId,
                        compositionInfoEntity?.userId,
                        ""
                    )
                    share.link = res.addUrlTimeParams()
                    viewModel.downloadShareHeadImg(
                        this,
                        share,
                        1
                    )
                    shareDialog.dismiss()
                }
                // The Weibo text combines the owner's nickname, the current track name and the
                // link; the result comes back through weiboShareInfoObs. This branch does not call
                // dismiss.
                2 -> {
                    showLoadingView()
                    val link = getShortShareLinkStr()
                    val pair = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
                    val title =
                        "如果你喜欢" + (compositionInfoEntity?.userInfo?.nickname
                            ?: "") + "的话，一定要来听听《${pair.second?.compositionList?.get(pair.first)?.name ?: ""}》这首歌曲，点击${link}"
                    viewModel.downloadWeiboShareImg(
                        compositionInfoEntity?.cover?.addUrlZipParams() ?: "",
                        title,
                        "",
                        ""
                    )
                }
                // Copies the Share link, which is either the short link or the long fallback URL.
                3 -> {
                    copyToClipBoard(applicationContext, share.link)
                    ToastUtils.showToast(applicationContext, "已复制到剪切板")
                }
            }
        }
    }

    /**
     * The title is the current track name in book-title marks plus the owner's nickname, the
     * description is durationStr, and the cover carries the zip URL parameters.
     */
    private fun getShareInfo(): Share {
        val pair = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
        val title =
            "《${pair.second?.compositionList?.get(pair.first)?.name ?: ""}》-${(compositionInfoEntity?.userInfo?.nickname ?: "")}"
        val desc = (compositionInfoEntity?.durationStr ?: "")
        val link = getShortShareLinkStr()
        val cover = compositionInfoEntity?.cover?.addUrlZipParams() ?: ""
        return Share(desc, cover, link, title)
    }

    /**
     * friend picks the ShareParams scene: 0 when true, 1 when false. imgBit chooses shareImg over
     * share, and every call in this class passes false.
     */
    private fun share(entity: Share, resource: Bitmap?, friend: Boolean, imgBit: Boolean) {
        // The WeChat platform is built once, on the first share, and reused for later shares.
        if (platform == null) {
            platform = WeChat()
                .initData(this)
                .observe(this)
                .setPlatFormActionListener(this)
        }
        if (imgBit) {
            platform
                ?.shareImg(
                    ShareParams(
                        entity.title,
                        entity.link,
                        entity.desc,
                        resource,
                        if (!friend) 1 else 0
                    )
                )
        } else {
            platform
                ?.share(
                    ShareParams(
                        entity.title,
                        entity.link,
                        entity.desc,
                        resource,
                        if (!friend) 1 else 0
                    )
                )
        }
    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {

    }

    /**
     * Android 12 and above blur the view itself with a RenderEffect of radius 50. Older versions
     * load a Bitmap through Glide and blur the pixels with RenderScript.
     */
    private fun displayPlayerBgImg(playerBgImgUrl: String){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Glide.with(this)
                .load(playerBgImgUrl)
                .into(mBinding.playerBgImg)
            val blurEffect:RenderEffect = RenderEffect.createBlurEffect(50f, 50f, Shader.TileMode.CLAMP)
            mBinding.playerBgImg.setRenderEffect(blurEffect)
        }else{
            // A CustomTarget is used so the bitmap can be blurred before it is set on the view;
            // onLoadCleared does nothing.
            Glide.with(this)
                .asBitmap()
                .load(playerBgImgUrl)
                .into(object : CustomTarget<Bitmap>(){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The radius 25 is the top of the range that ScriptIntrinsicBlur accepts.
                        mBinding.playerBgImg.setImageBitmap(getBlurBitmap(25, resource, applicationContext))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    /**
     * The blur writes its output back into the given bitmap and returns that same object, not a
     * copy. All four RenderScript objects are destroyed before returning.
     */
    private fun getBlurBitmap(radius: Int, bitmap: Bitmap, context: Context):Bitmap {
        /* * Renderscript 集成框架，它可为 Android 平台提供可从系统的各个层面解决开发难题的 API。*/
        val rs = RenderScript.create(context);
        val input = Allocation.createFromBitmap(rs, bitmap);
        /*  * Allocation 存在用于向 RenderScript 内核传入数据和从中获取数据。 */
        val output = Allocation.createTyped(rs, input.type);
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        /* * ScriptIntrinsicBlur，实现图像模糊处理。*/
        script.setRadius(radius.toFloat());
        //模糊处理半径，范围从 0 到25。
        script.setInput(input);
        script.forEach(output);
        // This copy overwrites the pixels of the bitmap that was passed in.
        output.copyTo(bitmap);
        input.destroy()
        output.destroy()
        script.destroy()
        rs.destroy()
        return bitmap;
    }

    /**
     * Falls back to the long player URL, formatted with the album id, owner id and an empty third
     * argument, while shortLinkObs is empty or null.
     */
    private fun getShortShareLinkStr(): String {
        var link = viewModel.shortLinkObs().value ?: ""
        if (TextUtils.isEmpty(link)) {
            link = String.format(
                Constants.h5_PLAYER_LIST,
                compositionInfoEntity?.albumId,
                compositionInfoEntity?.userId,
                ""
            )
        }
        return link
    }

    /**
     * The mini program path carries the album id and the logged-in user's id. The same
     * track-and-nickname string is used for both title fields, and the downloaded bitmap becomes
     * the thumbnail.
     */
    private fun getShareMinProgramArguments(info: Share, img: Bitmap?): ShareImgInfo {
        val path = String.format(
            "/page/creationAlbum/creationAlbum/albumList?albumId=%s&share_url_user_uuid=%s",
            compositionInfoEntity?.albumId,
            userLoginInfo?.id
        )
        val pair = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
        val title =
            "《${pair.second?.compositionList?.get(pair.first)?.name ?: ""}》-${(compositionInfoEntity?.userInfo?.nickname ?: "")}"
        return ShareImgInfo(
            path,
            title,
            title,
            minProgramThumbnailImg = img
        )
    }

    /**
     * Shows the loading view, which the shortLinkObs observer hides. The long player URL is sent
     * so the view model can return its short form.
     */
    private fun requestShortShareLink() {
        showLoadingView()
        viewModel.getShortShareLink(
            String.format(
                Constants.h5_PLAYER_LIST,
                compositionInfoEntity?.albumId,
                compositionInfoEntity?.userId,
                ""
            )
        )
    }

    /**
     * Bound to the main looper, so runnable and the scroll delays touch views on the UI thread.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Shared by reference with musicAricAdapter, so changes to it followed by notifyDataSetChanged
     * refresh the list.
     */
    internal val lrc: MutableList<LrcRow> = mutableListOf()

    private val viewModel by lazy {
        ViewModelProvider(this)[MusicPlayerViewModel::class.java]
    }

    /**
     * For each row whose start and end times, inclusive, contain the position, the loop scrolls to
     * that row and highlights it. If rows overlap, the last match wins.
     */
    internal val runnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                // While paused, no row is highlighted, but the loop keeps scheduling itself.
                if (IjkAudioPlayServiceLink.mInstance.isPlaying()) {
                    val position = IjkAudioPlayServiceLink.mInstance.getCurrentPlayPosition()
                    lrc.forEachIndexed { index, lrcRow ->
                        if (position >= lrcRow.startTime && position <= lrcRow.endTime) {
                            mBinding.recycler.smoothScrollToPosition(index)
                            currentPosition = index
                            // The previous row passed here is index minus 1, not currentPosition.
                            // For the first row the adapter receives -1.
                            musicAricAdapter.setNewData(
                                index,
                                index - 1
                            )
                        }
                    }
                }
                // While isDrag is false, each run schedules the next one 1000 ms later.
                if (!isDrag) {
                    isDrag = false
                    handler.postDelayed(this, 1000)
                }
            }
        }
    }

    /**
     * Tapping a row seeks to that row's start time and highlights it against the old
     * currentPosition. It then restarts the loop at once, so the highlight follows from the new
     * position.
     */
    internal val musicAricAdapter: MusicAricAdapter by lazy {
        MusicAricAdapter(lrc).apply {
            setOnItemClickListener { adapter, view, position ->
                IjkAudioPlayServiceLink.mInstance.seekTo(lrc[position].startTime)
                setNewData(position, currentPosition)
                mBinding.recycler.smoothScrollToPosition(position)
                handler.removeCallbacks(runnable)
                isDrag = false
                handler.post(runnable)
                currentPosition = position
            }
        }
    }

    /**
     * The file is written under the app's external files dir in amber/download/ plus the user id,
     * keeping the URL's last path segment as its name. Any failure is printed, and the callback is
     * then not called.
     */
    private fun downLoadLrc(
        lrc: String, callback: (path: String) -> Unit
    ) {

        Thread {
            try {
                // The name keeps its leading slash, so path + name forms a valid file path. A URL
                // with no slash gives index -1, and substring throws into the outer catch.
                val name = lrc.substring(lrc.lastIndexOf("/"))
                var inputStream: InputStream? = null
                // A null external files dir makes this string start with "null".
                val path =  BaseApplication.instance.getExternalFilesDir(null)?.absolutePath + "/amber/download/" + userLoginInfo?.id
                val outPath = path + name
                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The output file is opened before the request, so the request failure branch
                // closes it before rethrowing to the outer catch.
                val fileOutputStream = FileOutputStream(outPath)
                val request = Request.Builder().url(lrc).build()
                val executed = try {
                    OkHttpClient().newCall(request).execute()
                } catch (e: Exception) {
                    fileOutputStream.close()
                    throw e
                }
                executed.also { response ->
                    try {
                        inputStream = response.body?.byteStream()
                        inputStream?.let {
                            // Copies in 1 MB chunks until read returns -1.
                            val buff = ByteArray(1024 * 1024)
                            while (true) {
                                val len = it.read(buff)
                                if (len != -1) {
                                    fileOutputStream.write(buff, 0, len)
                                } else {
                                    break
                                }
                            }
                            // The callback runs on this worker thread once the body is fully
                            // written. A null body skips the callback, and the finally block still
                            // closes the streams.
                            callback.invoke(outPath)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        // Cleanup runs after both success and IOException; errors while closing
                        // are printed and do not stop the thread.
                        try {
                            fileOutputStream.flush()
                            fileOutputStream.close()
                            inputStream?.close()
                            response.body?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

}
