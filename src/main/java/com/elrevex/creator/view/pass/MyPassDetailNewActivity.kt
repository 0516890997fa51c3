/*
 * Shows the detail page for one PASS: an album header with cover, description and a download
 * button, above a list of pass-card batches. setupViews reads the intent extras and wires the
 * adapter and click handlers, and initData attaches LiveData observers. onResume then asks the
 * view model for the card list and, for non-live passes, the album's compositions. The
 * compositions observer fills compositionList and calls setSpecialInfo, which compares them with
 * the offline music database to pick the button's state and click action. Confirming a download
 * records it on a worker thread and starts viewModel.downloadMusic; progress, success and EventBus
 * event 34 later drive the button's text and look.
 */
package com.elrevex.creator.view.pass

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.creator.dialog.DownLoadMusicSuccessDialog
import com.elrevex.creator.dialog.DownLoadMusicTipDialog
import com.elrevex.oldprojectmodule.entity.MusicInfoEntity
import com.elrevex.oldprojectmodule.entity.PassCardListEntity
import com.elrevex.oldprojectmodule.room.helper.DownloadMusicDataBase
import com.elrevex.resourcelib.R as ResourceR
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.oldprojectmodule.entity.Composition
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.oldprojectmodule.room.download.MusicOfflineDownLoadDataBase
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.lxj.xpopup.XPopup
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R
import com.elrevex.oldprojectmodule.view.passdetail.MyPassDetailBatchAdapter
import com.valmelio.creator.databinding.ActivityMyPassDetailNewBinding
import com.valmelio.creator.databinding.HeaderPassDetailBinding
import com.elrevex.oldprojectmodule.room.helper.DownloadDao
import com.elrevex.oldprojectmodule.room.helper.DownLoadMusicInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.elrevex.oldprojectmodule.view.passdetail.MyPassDetailViewModel
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * 我的PASS
 */
class MyPassDetailNewActivity : BaseActivity<ActivityMyPassDetailNewBinding>() {
    /**
     * When true, header and cover clicks open the live-pass web page, the download button stays
     * hidden, and onResume skips fetching compositions.
     */
    private var livePassFlag = false

    /**
     * Last album value delivered by allCompObs and handed to viewModel.downloadMusic; it is null
     * until that observer first fires.
     */
    private var musicInfo : MusicInfoEntity? = null
    private var downLoadDialog : DownLoadMusicSuccessDialog? = null
    /**
     * Goes into every web URL, both view-model requests and the download record; it is an empty
     * string when the extra is missing.
     */
    private var specialId = ""
    private var albumImg = ""
    private var albumDescription = ""
    private var albumId = ""
    private var specialName = ""
    private var artistName = ""

    /**
     * The adapter is built on this same list object, so observers clear and refill it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private var passCardList : MutableList<PassCardListEntity> = mutableListOf()
    private var compositionList : MutableList<Composition> = mutableListOf()
    /**
     * Added as the adapter's header row, so the list shows one row above the first entry of
     * passCardList.
     */
    private val headerBinding by lazy { HeaderPassDetailBinding.inflate(layoutInflater) }
    /**
     * Tracks whether the activity is in the foreground; the download-success dialog is shown only
     * while this is true.
     */
    private var resumed = true
    private val viewModel by lazy { ViewModelProvider(this).get(MyPassDetailViewModel::class.java)}
    private val batchAdapter by lazy { MyPassDetailBatchAdapter(passCardList) }

    override fun createBinding() = ActivityMyPassDetailNewBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun setupViews(): Boolean {
        setViewPaddingNavigation(mBinding.recycler, this)
        EventBus.getDefault().register(this@MyPassDetailNewActivity)
        specialId = intent.getStringExtra("specialId") ?: ""
        albumImg = intent.getStringExtra("albumImg") ?: ""
        albumId = intent.getStringExtra("albumId") ?: ""
        specialName = intent.getStringExtra("specialName") ?: ""
        artistName = intent.getStringExtra("artistName") ?: ""
        albumDescription = intent.getStringExtra("albumDescription") ?: ""
        livePassFlag = intent.getBooleanExtra("livePassFlag", false)
        batchAdapter.addHeaderView(headerBinding.root)
        batchAdapter.addChildClickViewIds(R.id.iv_cover, R.id.iv_cover_bg, R.id.tv_empty)
        batchAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        batchAdapter.onCardClickListener = object : MyPassDetailBatchAdapter.OnCardClickListener {
            override fun onCardClickListener(card: String, position: Int) {
                val bundle = Bundle()
                // The card callback's position is treated as counting the header row, so position
                // 1 reads passCardList[0]; the URL is filled with specialId, the card value and
                // that entry's batchNumberStrs.
                val lotteryUrl = String.format(Constants.getCardLotteryUrl(), specialId, card, passCardList[position - 1].batchNumberStrs)
                bundle.putString("webUrl", lotteryUrl)
                openNewActivity("/app/WebActivity", bundle)
            }

        }
        // The header was added and the listeners set before the adapter is attached, so the first
        // layout already includes them.
        mBinding.recycler.setAdapter(batchAdapter)

        mBinding.ivBack.setOnClickListener { finish() }

        val cornerSize = 4f
        // Converts 4dp to pixels for the cover's corner radius; at a density of 3 this gives 12px.
        val dp2px = DisplayUtils.convertDp2Pixel(cornerSize,this).toInt() // 转换为像素
        headerBinding.ivCover.loadImage(
            albumImg.addUrlZipParams(),
            radius = dp2px)

        headerBinding.tvAlbumDescription.text = albumDescription

        // The album name is shown wrapped in 《》, for example 《Name》.
        mBinding.tvSpecialName.text = "《${specialName}》"
        headerBinding.tvLivePass.visibility = if (livePassFlag) View.VISIBLE else View.GONE
        // 点击专辑详情
        headerBinding.llHeader.setOnClickListener {
            // Same branching as the cover clicks in onItemChildClick: live passes open the
            // live-pass page, other passes open the album page by albumId.
            if (livePassFlag){
                val bundle = Bundle()
                val url = String.format(Constants.getLivePassUrl(), specialId)
                bundle.putString("webUrl", url)
                openNewActivity("/app/WebActivity", bundle)
            }else{
                val bundle = Bundle()
                bundle.putString("shareUrlUserUuid", "")
                bundle.putString("albumId", albumId)
                openNewActivity("/MusicPlayerModule/SpecialActivity", bundle)
            }
        }
        return true
    }

    /**
     * Called for the cover, cover background and empty-text views registered in setupViews. Here
     * the position is used directly as the index into passCardList.
     */
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            R.id.iv_cover, R.id.iv_cover_bg, R.id.tv_empty -> {
                if (livePassFlag){
                    val bundle = Bundle()
                    val url = String.format(Constants.getLivePassUrl(), specialId)
                    bundle.putString("webUrl", url)
                    openNewActivity("/app/WebActivity", bundle)
                }else{
                    val bundle = Bundle()
                    // Besides the position's batchNumberStrs, the lottery URL takes the logged-in
                    // user's id, which is read at click time.
                    val lotteryUrl = String.format(Constants.getUserLotteryUrl(), specialId, UserUtils.getLoginInfo()?.id, passCardList[position].batchNumberStrs)
                    bundle.putString("webUrl", lotteryUrl)
                    openNewActivity("/app/WebActivity", bundle)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Each delivery replaces the whole card list, then the adapter is told to redraw
        // everything.
        viewModel.passListCardDetailObs().observe(this) {
            if (passCardList.size > 0){
                passCardList.clear()
            }
            passCardList.addAll(it)

            // The pass label is hidden when the list is empty.
            headerBinding.tvPass.visibility = if (passCardList.size == 0) View.GONE else View.VISIBLE
            batchAdapter.notifyDataSetChanged()
            // The button shows unless this is a live pass or there is exactly one card with
            // crowdfundingStatus 1. With two cards it shows whatever their status.
            headerBinding.tvDownload.visibility = if (!(passCardList.size == 1 && passCardList[0].crowdfundingStatus == 1) && !livePassFlag) View.VISIBLE else View.GONE

        }

        // Runs again whenever onResume refetches, so the button state is recomputed against the
        // database on every return to the page.
        viewModel.allCompObs().observe(this) {
            musicInfo = it
            if (compositionList.size > 0){
                compositionList.clear()
            }
            // A null composition list from the server is treated as empty, which makes
            // setSpecialInfo show the download state.
            compositionList.addAll(it.compositionList ?: mutableListOf())
            setSpecialInfo()
        }

        // If the activity is paused, nothing happens here. The button stays in its downloading
        // look until setSpecialInfo runs again after a later resume.
        viewModel.isShowSuccessDialogObs().observe(this) {
            if (resumed){
                downLoadDialog = DownLoadMusicSuccessDialog(this, artistName)
                val downLoadSuccessDialog = downLoadDialog
                XPopup.Builder(this)
                    .popupWidth(DisplayUtils.convertDp2Pixel(320f,this).toInt()) // 设置固定宽度
                    .asCustom(downLoadSuccessDialog)
                    .show()
                //解封按钮,修改下载状态
                headerBinding.tvDownload.isClickable = true
                // Switches the button to its local-play look and re-enables clicks, matching the
                // fully downloaded branch of setSpecialInfo.
                headerBinding.tvDownload.background = ContextCompat.getDrawable(this@MyPassDetailNewActivity, ResourceR.drawable.bg_radius5_eeb455)
                headerBinding.tvDownload.text = "本地播放"
                headerBinding.ivDownloadFinish.visibility = View.VISIBLE
                headerBinding.ivDownloadFinishCard.visibility = View.VISIBLE
                headerBinding.tvDownloadFinish.visibility = View.VISIBLE

                val drawable = ResourcesCompat.getDrawable(
                    BaseApplication.instance.resources,
                    ResourceR.mipmap.ic_pass_detail_player,null
                )
                if (drawable != null) {
                    // 设置 Drawable 的边界
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    // 设置 TextView 的 compound drawable
                    headerBinding.tvDownload.setCompoundDrawables(drawable, null, null, null)
                }
            }
        }

        // The value is scaled by 100 and truncated, so 0.456 shows as 下载中 45%.
        viewModel.progressObs().observe(this) {
            //更新进度至界面
            headerBinding.tvDownload.text = "下载中 ${(it * 100).toInt()}%"
        }

    }

    /**
     * Delivered on the main thread, yet the UI change is posted to a main-looper Handler, so it
     * runs on a later turn of the loop rather than inside EventBus dispatch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        val handler = Handler(Looper.getMainLooper())
        when (event.id) {
            // Event id 34 returns the button to its clickable 专辑下载 state with the finish markers
            // hidden, the same look as the not-downloaded branch of setSpecialInfo.
            34 -> {
                handler.post {
                    // 重置下载按钮状态
                    headerBinding.tvDownload.background = ContextCompat.getDrawable(this@MyPassDetailNewActivity, ResourceR.drawable.bg_radius5_eeb455)  // 确保背景设回可用状态
                    headerBinding.tvDownload.isClickable = true
                    headerBinding.tvDownload.text = "专辑下载"
                    headerBinding.ivDownloadFinish.visibility = View.VISIBLE
                    headerBinding.ivDownloadFinish.visibility = View.GONE
                    headerBinding.ivDownloadFinishCard.visibility = View.GONE
                    headerBinding.tvDownloadFinish.visibility = View.GONE
                    val drawable = ResourcesCompat.getDrawable(
                        BaseApplication.instance.resources,
                        ResourceR.mipmap.ic_my_pass_download_img,null
                    )
                    if (drawable != null) {
                        // 设置 Drawable 的边界
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        // 设置 TextView 的 compound drawable
                        headerBinding.tvDownload.setCompoundDrawables(drawable, null, null, null)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops a later success delivery from popping the dialog over another screen.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // Set before the requests, so a success that arrives right away during this resume can
        // still show its dialog.
        resumed = true

        // Live passes never load compositions, so setSpecialInfo is not reached through allCompObs
        // for them.
        if(!livePassFlag){
            viewModel.getAllCompUrl(specialId)
        }
        // Refreshes the card list on every resume, not only on first creation.
        viewModel.getPassListCardDetail(specialId, 0)
    }

    /**
     * 查询专辑内歌曲下载状态 albumId
     */
    private fun setSpecialInfo(){
        // Reads the compositions for albumId that are already in the offline download database.
        val images: List<Composition> = MusicOfflineDownLoadDataBase.getDatabase(this).musicDao().getMusicByAlbum(albumId)
        // Both id caches are rebuilt from scratch on each call, and a null id is stored as an
        // empty string.
        localMusicIds.clear()
        remoteMusicIds.clear()
        for (image in images) {
            localMusicIds.add(image.id ?: "")
        }
        for (image in compositionList) {
            remoteMusicIds.add(image.id ?: "")
        }

        //判断下载状态本地还是远程
        if (compositionList.size == 0 || compositionList.size != images.size) {
            headerBinding.tvDownload.background = ContextCompat.getDrawable(this@MyPassDetailNewActivity, ResourceR.drawable.bg_radius5_eeb455)  // 确保背景设回可用状态
            headerBinding.tvDownload.isClickable = true
            headerBinding.tvDownload.text = "专辑下载"
            headerBinding.ivDownloadFinish.visibility = View.VISIBLE
            headerBinding.ivDownloadFinish.visibility = View.GONE
            headerBinding.ivDownloadFinishCard.visibility = View.GONE
            headerBinding.tvDownloadFinish.visibility = View.GONE
            val drawable = ResourcesCompat.getDrawable(
                BaseApplication.instance.resources,
                ResourceR.mipmap.ic_my_pass_download_img,null
            )
            if (drawable != null) {
                // 设置 Drawable 的边界
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                // 设置 TextView 的 compound drawable
                headerBinding.tvDownload.setCompoundDrawables(drawable, null, null, null)
            }

        } else {
            headerBinding.tvDownload.background = ContextCompat.getDrawable(this@MyPassDetailNewActivity, ResourceR.drawable.bg_radius5_eeb455)
            headerBinding.tvDownload.isClickable = true
            headerBinding.tvDownload.text = "本地播放"
            headerBinding.ivDownloadFinish.visibility = View.VISIBLE
            headerBinding.ivDownloadFinishCard.visibility = View.VISIBLE
            headerBinding.tvDownloadFinish.visibility = View.VISIBLE
            val drawable = ResourcesCompat.getDrawable(
                BaseApplication.instance.resources,
                ResourceR.mipmap.ic_pass_detail_player,null
            )
            if (drawable != null) {
                // 设置 Drawable 的边界
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                // 设置 TextView 的 compound drawable
                headerBinding.tvDownload.setCompoundDrawables(drawable, null, null, null)
            }
        }
        // 下载专辑
        headerBinding.tvDownload.setOnClickListener {
            // The listener is replaced on each setSpecialInfo call. It shows a toast and does
            // nothing else when the album has no compositions.
            if (compositionList.size == 0){
                ToastUtils.showToast(this, "该PASS未发布歌曲")
                return@setOnClickListener
            }
            val downLoadDialog = DownLoadMusicTipDialog(this, artistName)
            // Queries the database again at click time, so downloads finished since the last
            // setSpecialInfo run are counted.
            val images: List<Composition> = MusicOfflineDownLoadDataBase.getDatabase(this).musicDao().getMusicByAlbum(albumId)
            if (compositionList.size != images.size){
                // Only on confirm: the dialog closes, the download record is written, the button
                // is switched to a disabled downloading look, and the music download starts.
                downLoadDialog.setOnSureListener {
                    downLoadDialog.dismiss()
                    downloadInBackground()
                    val drawable = ResourcesCompat.getDrawable(
                        BaseApplication.instance.resources,
                        ResourceR.mipmap.ic_my_pass_download_img,null
                    )
                    if (drawable != null) {
                        // 设置 Drawable 的边界
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        // 设置 TextView 的 compound drawable
                        headerBinding.tvDownload.setCompoundDrawables(drawable, null, null, null)
                    }
                    // Stays unclickable until the success observer or event 34 enables it again.
                    headerBinding.tvDownload.isClickable = false
                    headerBinding.tvDownload.background = ContextCompat.getDrawable(this, ResourceR.drawable.bg_radius5_e7e7e7)
                    headerBinding.ivDownloadFinish.visibility = View.GONE
                    headerBinding.ivDownloadFinishCard.visibility = View.GONE
                    headerBinding.tvDownloadFinish.visibility = View.GONE
                    // Starting text, which progressObs overwrites as updates arrive.
                    headerBinding.tvDownload.text = "下载中 0%"
                    //下载专辑下所有音乐
                    viewModel.downloadMusic(musicInfo)
                }
                XPopup.Builder(this)
                    .popupWidth(DisplayUtils.convertDp2Pixel(320f,this).toInt()) // 设置固定宽度
                    .asCustom(downLoadDialog)
                    .show()
            }else{
                // Every song is already local, so the button opens the album page instead of
                // downloading.
                val bundle = Bundle()
                bundle.putString("shareUrlUserUuid", "")
                bundle.putString("albumId", albumId)
                openNewActivity("/MusicPlayerModule/SpecialActivity", bundle)
            }
        }
    }

    //缓存本地已下载和远程的歌曲id
    private var localMusicIds = mutableListOf<String>()
    /**
     * Filled only by setSpecialInfo from compositionList.
     */
    private var remoteMusicIds = mutableListOf<String>()

    /**
     * 后台插入下载记录
     */
    private fun downloadInBackground() {
        // Runs the database insert on a new thread so the click handler does not block. It is not
        // joined, and its outcome is not reported to the UI.
        Thread {
            // 插入下载记录
            val dao: DownloadDao = DownloadMusicDataBase.getDatabase(BaseApplication.instance).downloadDao()
            // One record is written for each confirmed download, keyed by the current user id and
            // specialId, with download_status starting at 0.
            val record = DownLoadMusicInfo()
            record.uid = UserUtils.getLoginInfo()?.id
            record.download_status = 0
            record.specialID = specialId
            dao.insertDownloadInfo(record)
        }.start()
    }

}
