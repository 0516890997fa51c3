/*
 * Shows one pass for an album: a header with cover, description, three filter tabs and an album
 * download button, above a list of pass batches. onResume asks the view model for the current
 * tab's batch list and, for non-live passes, the album's compositions. Observers set up in
 * initData copy the results into batchData and songs. setSpecialInfo then compares the song count
 * with the rows the offline music database holds for albumId, and picks either a download button
 * or a local play button. Download progress, completion and an EventBus event with id 34 keep
 * updating that same button, while type carries the selected tab into both the list request and
 * the choice of card link.
 */
package com.elrevex.oldprojectmodule.view.passdetail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.oldprojectmodule.databinding.CreatorHeaderMyPassDetailBinding
import com.elrevex.oldprojectmodule.databinding.CreatorMyPassDetailBinding
import com.elrevex.oldprojectmodule.entity.Composition
import com.elrevex.oldprojectmodule.entity.MusicInfoEntity
import com.elrevex.oldprojectmodule.entity.PassCardListEntity
import com.elrevex.oldprojectmodule.room.download.MusicOfflineDownLoadDataBase
import com.elrevex.oldprojectmodule.room.helper.DownLoadMusicInfo
import com.elrevex.oldprojectmodule.room.helper.DownloadMusicDataBase
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.wechat.EventEntity
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPassDetailActivity : BaseActivity<CreatorMyPassDetailBinding>() {

    /**
     * Created anew each time the view model reports a finished download, and only while
     * isShowDialog is true.
     */
    private lateinit var downloadSuccess: DownLoadMusicSuccessDialog

    private var livePassFlag = false //是否是直播PASS
    private var musicInfo: MusicInfoEntity? = null
    /**
     * Selected tab index, seeded from the "page" extra: 0 all, 1 digital voucher, 2 physical card.
     * Tab clicks overwrite it, onResume reloads the list with it, and the value 1 switches card
     * clicks to the digital certificate page.
     */
    private var type = 0
    private var specialId = ""
    private var albumImg = ""
    private var albumDescription = ""
    private var albumId = ""
    private var specialName = ""
    private var artistName = ""
    /**
     * Backing list handed to batchAdapter at construction, so the observer refills it in place
     * rather than assigning a new list.
     */
    private val batchData = mutableListOf<PassCardListEntity>()
    /**
     * Compositions from the latest allComp result; setSpecialInfo and the download click compare
     * its size with the stored offline rows.
     */
    private val songs = mutableListOf<Composition>()
    /**
     * Inflated once and added as the adapter's header view, so the observers and click handlers
     * all update this one header instance.
     */
    private val headerBinding by lazy {
        CreatorHeaderMyPassDetailBinding.inflate(layoutInflater)
    }
    /**
     * Set false in onPause and true again in onResume, so the success dialog is shown only while
     * this activity is in the foreground.
     */
    private var isShowDialog = true

    private val viewModel by lazy { ViewModelProvider(this).get(MyPassDetailViewModel::class.java) }
    private val batchAdapter by lazy { MyPassDetailBatchAdapter(batchData) }
    /**
     * The index of each label is what gets sent as the list filter and stored in type, so the
     * order of these three entries matters.
     */
    private val tabs = mutableListOf("全部", "数字凭证", "实体卡")

    override fun viewBinding(): CreatorMyPassDetailBinding {
        return CreatorMyPassDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.root.setViewPaddingStatus(this)
        mBinding.recycler.setViewPaddingNavigation(this)
        EventBus.getDefault().register(this)
        // Missing extras fall back to empty strings, false and tab 0, so every later format call
        // and database query still gets a non-null value.
        specialId = intent.getStringExtra("specialId") ?: ""
        albumImg = intent.getStringExtra("albumImg") ?: ""
        albumId = intent.getStringExtra("albumId") ?: ""
        specialName = intent.getStringExtra("specialName") ?: ""
        artistName = intent.getStringExtra("artistName") ?: ""
        albumDescription = intent.getStringExtra("albumDescription") ?: ""
        livePassFlag = intent.getBooleanExtra("livePassFlag", false) //是否是直播PASS
        type = intent.getIntExtra("page", 0)
        // The header occupies adapter position 0, which is why the card listener below subtracts
        // one before indexing batchData.
        batchAdapter.addHeaderView(headerBinding.root)
        //注册需要点击的 id 都放到这里
        batchAdapter.addChildClickViewIds(
            com.elrevex.oldprojectmodule.R.id.iv_cover,
            com.elrevex.oldprojectmodule.R.id.iv_cover_bg,
            com.elrevex.oldprojectmodule.R.id.tv_empty
        )
        // Child clicks on the cover, its background and the empty view all lead to the same
        // handler and the same page.
        batchAdapter.setOnItemChildClickListener(::onItemChildClickListener)
        batchAdapter.onCardClickListener = object: MyPassDetailBatchAdapter.OnCardClickListener {
            override fun onCardClickListener(card: String, position: Int) {
                //跳转到卡片详情
                val webUrl = if (type == 1) {
                    String.format(
                        Constants.H5_PASS_DIGIT_CERTIFY_PAGE,
                        specialId,
                        card,
                        batchData[position - 1].batchNumberStrs
                    )
                } else {
                    String.format(
                        Constants.H5_PASS_CARD_PAGE,
                        specialId,
                        card,
                        batchData[position - 1].batchNumberStrs
                    )
                }
                val bundle = Bundle().apply {
                    putString("webUrl", webUrl)
                }
                openNewActivity("/OldProjectModule/WebActivity", bundle)
            }
        }
        mBinding.recycler.adapter = batchAdapter
        //返回
        mBinding.titleBackBtn.setOnClickListener {
            finish()
        }
        // A 4 dp corner radius converted to pixels for the cover image.
        val radius = DisplayUtils.convertDp2Pixel(4f, this).toInt()
        headerBinding.ivCover.loadImage(albumImg.addUrlZipParams(), placeholder = 0, cornerRadius = radius)
        headerBinding.tvProfile.text = albumDescription
        mBinding.tvTitle.text = specialName
        headerBinding.tvLivePass.visibility = if (livePassFlag) View.VISIBLE else View.GONE
        //查看所有专辑
        headerBinding.constraintPass.setOnClickListener {
            // A live pass opens the web page built from H5_ACTION_DYNAMIC_PAGE; any other pass
            // opens the album's music list with an empty shareUrlUserUuid.
            var bundle: Bundle? = null
            if (livePassFlag) {
                bundle = Bundle().apply {
                    val webUrl = String.format(
                        Constants.H5_ACTION_DYNAMIC_PAGE,
                        specialId
                    )
                    putString("webUrl", webUrl)
                }
                openNewActivity("/OldProjectModule/WebActivity", bundle)
            } else {
                bundle = Bundle()
                bundle.putString("shareUrlUserUuid", "")
                bundle.putString("albumId", albumId)
                openNewActivity("/PlayerModule/AlbumMusicListActivity", bundle)
            }
        }
        initMagicIndicator()
        return true
    }



    private fun initMagicIndicator() {
        // adjustMode makes the three titles share the available width instead of scrolling.
        headerBinding.magicIndicator.navigator = createCommonNavigator().apply { adjustMode =  true }
        // No ViewPager drives this indicator, so the selection and a zero scroll offset are pushed
        // by hand to place the line under the tab taken from the "page" extra.
        headerBinding.magicIndicator.onPageSelected(type)
        headerBinding.magicIndicator.onPageScrolled(type, 0f, 0)
    }

    private fun createCommonNavigator(): CommonNavigator {
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): ColorTransitionPagerTitleView {
                val view = ColorTransitionPagerTitleView(context)
                view.textSize = 16f
                // Selected and normal colors are equal, so only the indicator line marks the
                // chosen tab.
                view.selectedColor = ContextCompat.getColor(context, R.color.color_333333)
                view.normalColor = ContextCompat.getColor(context, R.color.color_333333)
                view.text = tabs[index]
                // A click moves the indicator, reloads the batch list filtered by this index, and
                // records the index in type so that onResume and card clicks use the same tab.
                view.setOnClickListener {
                    headerBinding.magicIndicator.onPageSelected(index)
                    headerBinding.magicIndicator.onPageScrolled(index, 0f, 0)
                    viewModel.getPassListCardDetail(specialId, index)
                    type = index
                }
                return view
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // The line is 3 dp high and 20 dp wide, with MODE_EXACTLY keeping that fixed
                // width, lifted 5 dp from the bottom, with a roundRadius of 4.
                val indicator = LinePagerIndicator(context)
                indicator.setLineHeight(
                    com.valmelio.resourcelib.utils.DisplayUtils.convertDp2Pixel(
                        3.0f,
                        context
                    )
                )
                indicator.setLineWidth(
                    com.valmelio.resourcelib.utils.DisplayUtils.convertDp2Pixel(
                        20.0f,
                        context
                    )
                )
                indicator.setYOffset(
                    com.valmelio.resourcelib.utils.DisplayUtils.convertDp2Pixel(
                        5.0f,
                        context
                    )
                )
                indicator.setColors(ContextCompat.getColor(context, R.color.color_FF9328))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = 4.0f
                return indicator
            }
        }
        return navigator
    }

    /**
     * For a live pass, the same dynamic page as the header opens. Otherwise the channel page is
     * built from specialId, the logged-in user's id (null when there is no login info) and the
     * batch numbers at position.
     */
    private fun onItemChildClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            com.elrevex.oldprojectmodule.R.id.iv_cover,
            com.elrevex.oldprojectmodule.R.id.iv_cover_bg,
            com.elrevex.oldprojectmodule.R.id.tv_empty -> {
                var bundle: Bundle?
                if (livePassFlag) {
                    bundle = Bundle().apply {
                        val webUrl = String.format(
                            Constants.H5_ACTION_DYNAMIC_PAGE,
                            specialId
                        )
                        putString("webUrl", webUrl)
                    }
                    openNewActivity("/OldProjectModule/WebActivity", bundle)
                } else {
                    bundle = Bundle().apply {
                        val webUrl = String.format(
                            Constants.H5_PASS_LOOK_CHANNEL_NEW_URL,
                            specialId,
                            getUserLoginInfo()?.id,
                            batchData[position].batchNumberStrs
                        )
                        putString("webUrl", webUrl)
                    }
                    openNewActivity("/OldProjectModule/WebActivity", bundle)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        //设置不显示下载完成弹窗
        isShowDialog = false
    }

    /**
     * Runs on first show and on every return, so the batch list and the download state are
     * refreshed after coming back from a web page or the player. Live passes skip the composition
     * request, so this path never reaches setSpecialInfo for them.
     */
    override fun onResume() {
        super.onResume()
        isShowDialog = true
        if (!livePassFlag) {
            viewModel.getAllCompUrl(specialId)
        }
        viewModel.getPassListCardDetail(specialId, type)
    }

    override fun initData(savedInstanceState: Bundle?) {
        //凭证列表数据
        viewModel.passListCardDetailObs().observe(this) {
            // The contents are replaced rather than the list itself, because batchAdapter holds
            // this same list.
            if (batchData.size > 0) {
                batchData.clear()
            }
            batchData.addAll(it)
            batchAdapter.notifyDataSetChanged()
            //下载按钮是否显示
            headerBinding.tvDownload.visibility = if (((batchData.size == 1) && (batchData[0].crowdfundingStatus == 1)) || livePassFlag) View.GONE else View.VISIBLE
        }
        //下载歌曲
        viewModel.allCompObs().observe(this) {
            musicInfo = it
            if (songs.size > 0) {
                songs.clear()
            }
            // A null compositionList is treated as empty, which later makes the download click
            // show the no-songs toast.
            songs.addAll(it.compositionList ?: mutableListOf())
            setSpecialInfo()
        }
        //下载完成
        viewModel.isShowSuccessDialogObs().observe(this) {
            // While paused, the button is also left in its downloading state. The next onResume
            // requests the compositions again, and setSpecialInfo then recomputes the button from
            // the database.
            if (isShowDialog) {
                downloadSuccess = DownLoadMusicSuccessDialog(this, artistName)
                XPopup.Builder(this)
                    .maxWidth(DisplayUtils.convertDp2Pixel(320f, this).toInt())
                    .asCustom(downloadSuccess)
                    .show()
                // Gives the same completed look as setSpecialInfo: active background, "本地播放", the
                // three finish markers and the player icon on the left.
                headerBinding.tvDownload.isClickable = true
                headerBinding.tvDownload.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_radius5_eeb455)
                headerBinding.tvDownload.text = "本地播放"
                headerBinding.ivDownloadFinish.visibility = View.VISIBLE
                headerBinding.ivDownloadFinishCard.visibility = View.VISIBLE
                headerBinding.tvDownloadFinish.visibility = View.VISIBLE
                val drawable =
                    ResourcesCompat.getDrawable(
                        BaseApplication.instance.resources,
                        R.mipmap.ic_pass_detail_player,
                        null
                    )
                drawable?.let {
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    headerBinding.tvDownload.setCompoundDrawables(it, null, null, null)
                }
            }
        }
        //下载进度
        viewModel.progressObs().observe(this) {
            // Progress arrives as a fraction and is truncated, so 0.375 shows 37% and 0.999 shows
            // 99%.
            headerBinding.tvDownload.text = "下载中 ${(it * 100).toInt()}%"
        }
    }

    //下载相关
    private fun setSpecialInfo() {
        // Queries the offline database synchronously for the rows stored under albumId; only their
        // count and ids are used.
        val downCompositions = MusicOfflineDownLoadDataBase.getDatabase(this).musicDao().getMusicByAlbum(
            albumId
        )
        // Both id lists are rebuilt from scratch on each call, and a null id is stored as an empty
        // string.
        downCompositionIds.clear()
        songCompositionIds.clear()
        for (item in downCompositions) {
            downCompositionIds.add(item.id ?: "")
        }
        for (item in songs) {
            songCompositionIds.add(item.id ?: "")
        }
        // The album counts as fully downloaded only when at least one song exists and the counts
        // match. For example, 8 songs with 8 stored rows takes this branch, while 8 songs with 5
        // rows, or 0 songs with 0 rows, falls to the download branch. Only counts are compared,
        // not ids.
        if ((songs.size != 0) && songs.size == downCompositions.size) {
            headerBinding.tvDownload.isClickable = true
            headerBinding.tvDownload.background = ContextCompat.getDrawable(this, R.drawable.bg_radius5_eeb455)
            headerBinding.tvDownload.text = "本地播放"
            headerBinding.ivDownloadFinish.visibility = View.VISIBLE
            headerBinding.ivDownloadFinishCard.visibility = View.VISIBLE
            headerBinding.tvDownloadFinish.visibility = View.VISIBLE
            val drawable =
                ResourcesCompat.getDrawable(
                    BaseApplication.instance.resources,
                    R.mipmap.ic_pass_detail_player,
                    null
                )
            drawable?.let {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                headerBinding.tvDownload.setCompoundDrawables(it, null, null, null)
            }
        } else {
            // A downloadFlag of true gives the active background, a download icon and 15 dp of
            // left padding. False or null gives a grey background, no compound drawable and
            // centered text with no padding.
            if (musicInfo?.downloadFlag == true) {
                headerBinding.tvDownload.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_radius5_eeb455)
                val drawable =
                    ResourcesCompat.getDrawable(
                        BaseApplication.instance.resources,
                        R.mipmap.ic_my_pass_download_img,
                        null
                    )
                drawable?.let {
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    headerBinding.tvDownload.setCompoundDrawables(it, null, null, null)
                }
                val padding = DisplayUtils.convertDp2Pixel(15f, this).toInt()
                headerBinding.tvDownload.setPadding(padding, 0, 0, 0)
            } else {
                headerBinding.tvDownload.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_radius5_999999)
                val drawable =
                    ResourcesCompat.getDrawable(
                        BaseApplication.instance.resources,
                        R.mipmap.ic_my_pass_download_img,
                        null
                    )
                drawable?.let {
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    headerBinding.tvDownload.setCompoundDrawables(null, null, null, null)
                }
                headerBinding.tvDownload.gravity = Gravity.CENTER
                headerBinding.tvDownload.setPadding(0, 0, 0, 0)
            }
            headerBinding.tvDownload.isClickable = true
            headerBinding.tvDownload.text = "专辑下载"
            headerBinding.ivDownloadFinish.visibility = View.GONE
            headerBinding.ivDownloadFinishCard.visibility = View.GONE
            headerBinding.tvDownloadFinish.visibility = View.GONE
        }
        // The listener is reattached on every call, replacing the previous one, so it always reads
        // the latest songs and musicInfo.
        headerBinding.tvDownload.setOnClickListener {
            if (songs.size == 0) {
                ToastUtils.showToast(this, "该PASS未发布歌曲")
                return@setOnClickListener
            }
            // Only an explicit false blocks here; a null musicInfo or a null flag goes on to the
            // dialog.
            if (musicInfo?.downloadFlag == false) {
                ToastUtils.showToast(this, "专辑处于拼团中，暂不提供下载服务")
                return@setOnClickListener
            }
            val tipDialog = DownLoadMusicTipDialog(this, artistName)
            // The database is read again at click time, so rows stored after setSpecialInfo ran
            // are counted.
            val offlineComp =
                MusicOfflineDownLoadDataBase.getDatabase(this).musicDao()
                    .getMusicByAlbum(albumId)
            if (songs.size != offlineComp.size) { //下载歌曲的流程
                // On confirm, a download record is written, the button is disabled and greyed with
                // 0% shown, and then the view model starts the download. progressObs and
                // isShowSuccessDialogObs drive the button from there.
                tipDialog.registerListener {
                    tipDialog.dismiss()
                    insertDownloadInfo()
                    val drawable =
                        ResourcesCompat.getDrawable(
                            BaseApplication.instance.resources,
                            R.mipmap.ic_my_pass_download_img,
                            null
                        )
                    drawable?.let {
                        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                        headerBinding.tvDownload.setCompoundDrawables(it, null, null, null)
                    }
                    headerBinding.tvDownload.isClickable = false
                    headerBinding.tvDownload.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_radius5_e7e7e7)
                    headerBinding.ivDownloadFinish.visibility = View.GONE
                    headerBinding.ivDownloadFinishCard.visibility = View.GONE
                    headerBinding.tvDownloadFinish.visibility = View.GONE
                    headerBinding.tvDownload.text = "下载中 0%"
                    viewModel.downloadMusic(musicInfo)
                }

                XPopup.Builder(this)
                    .maxWidth(DisplayUtils.convertDp2Pixel(320f, this).toInt())
                    .asCustom(tipDialog)
                    .show()
            } else { //播放专辑流程
                // The counts match, so the click plays the album through its music list instead of
                // downloading.
                val bundle = Bundle().apply {
                    putString("shareUrlUserUuid", "")
                    putString("albumId", albumId)
                }
                openNewActivity("/PlayerModule/AlbumMusicListActivity", bundle)
            }
        }
    }

    /**
     * Filled by setSpecialInfo, one from the stored offline rows and the other from the current
     * songs.
     */
    var downCompositionIds = mutableListOf<String>()
    var songCompositionIds = mutableListOf<String>()

    /**
     * The insert runs on a new thread so the database write stays off the main thread, and the
     * caller does not wait for it. The row carries the user id (possibly null), specialId and
     * download_status 0.
     */
    fun insertDownloadInfo() {
        Thread {
            val database = DownloadMusicDataBase.getDatabase(BaseApplication.instance)
            val downDao = database.downloadDao()
            val info = DownLoadMusicInfo()
            info.uid = getUserLoginInfo()?.id
            info.download_status = 0
            info.specialID = specialId
            downDao.insertDownloadInfo(info)
        }.start()
    }

    //监听通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        // Event 34 returns the button to its clickable "专辑下载" state with the download icon and
        // hides all finish markers. ivDownloadFinish ends up GONE because that assignment follows
        // the VISIBLE one.
        when (event.id) {
            34 -> {
                //开始切换主线程更新ui
                Handler(Looper.getMainLooper()).post {
                    // The subscriber already runs on the main thread, yet posting to the main
                    // Handler defers this update to a later message of the main loop.
                    headerBinding.tvDownload.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_radius5_eeb455)
                    headerBinding.tvDownload.isClickable = true
                    headerBinding.tvDownload.text = "专辑下载"
                    headerBinding.ivDownloadFinish.visibility = View.VISIBLE
                    headerBinding.ivDownloadFinish.visibility = View.GONE
                    headerBinding.ivDownloadFinishCard.visibility = View.GONE
                    headerBinding.tvDownloadFinish.visibility = View.GONE
                    val drawable =
                        ResourcesCompat.getDrawable(
                            BaseApplication.instance.resources,
                            R.mipmap.ic_my_pass_download_img,
                            null
                        )
                    drawable?.let {
                        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                        headerBinding.tvDownload.setCompoundDrawables(it, null, null, null)
                    }
                }
            }
        }
    }
}
