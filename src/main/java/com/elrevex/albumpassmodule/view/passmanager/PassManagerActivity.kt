/*
 * Shows a management screen for the item named by the specialId extra. initData requests its SKU
 * info through the view model, and the observer fills the banner and the summary counters when the
 * info arrives. The banner's page listener and the observer both read saleSelectList, so the total
 * and sellable counts follow the selected page, starting at the first entry. Menu buttons open
 * other screens by path string, passing specialId plus fields read from the latest cached info.
 * Both scan actions go through scanForLoginWeb, which asks for camera permission first.
 */
package com.elrevex.albumpassmodule.view.passmanager

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.elrevex.albumpassmodule.databinding.PassActivityPassManagerBinding
import com.elrevex.albumpassmodule.entity.ItemSkuImgInfo
import com.elrevex.albumpassmodule.entity.PassSkuInfoEntity
import com.elrevex.albumpassmodule.viewmodel.passmanager.PassManagerViewModel
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import com.youth.banner.listener.OnPageChangeListener

/**
 * 通证管理
 */
class PassManagerActivity : BaseActivity<PassActivityPassManagerBinding>() {

    /**
     * Created in initData and null until then, so every use goes through safe calls and falls back
     * to defaults when it, or its cached value, is missing.
     */
    private var viewModel: PassManagerViewModel? = null
    /**
     * Backing list for the banner adapter; setBannerData clears and refills it on each info
     * update, so it mirrors saleSelectList of the latest info.
     */
    private val skuImgList = arrayListOf<ItemSkuImgInfo>()
    private var skuImgBannerAdapter: TopBannerAdapter? = null
    /**
     * Read from the launching intent in initData and empty when absent; it is sent with the info
     * request and passed to each screen opened from here.
     */
    private var specialId = ""

    override fun viewBinding(): PassActivityPassManagerBinding =
        PassActivityPassManagerBinding.inflate(layoutInflater)

    /**
     * Only wires the click listeners and the banner page listener; data arrives later through
     * initData.
     */
    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnBack.setOnClickListener { finish() }
        mBinding.btnScan.setOnClickListener(::onBtnScanClickListener)
        mBinding.btnBannerLeftOperate.setOnClickListener(::onPreviousBannerClickListener)
        mBinding.btnBannerRightOperate.setOnClickListener(::onNextBannerClickListener)
        mBinding.menuMsgManager.setOnClickListener(::onMenuMsgManagerClickListener)
        mBinding.menuUpdateDynamic.setOnClickListener(::onMenuUpdateDynamicClickListener)
        mBinding.menuUpdateMusic.setOnClickListener(::onMenuUpdateMusicClickListener)
        mBinding.menuPreviewSalePage.setOnClickListener(::onPreviewSalePageClickListener)
        mBinding.tvScanLoginUrl.text = Constants.SERVER_ART_HOST_URL

        mBinding.menuSkuImgBanner.addOnPageChangeListener(onBannerChangeListener)
        return false
    }

    private val onBannerChangeListener = object : OnPageChangeListener{

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        // Refreshes the two counters for the page now shown. For example, with three sale entries
        // and position 2, it shows the third entry's totalCount and remaindCount, using "0" for
        // null values. If the info is not loaded yet, or position is past the end of the list, the
        // old text stays.
        override fun onPageSelected(position: Int) {
            val salesList = viewModel?.passSkuInfoObs()?.value?.saleSelectList
            if (salesList != null && salesList.size > position){
                mBinding.tvTotalCount.text = salesList[position].totalCount ?: "0"
                mBinding.tvCanSellCount.text = salesList[position].remaindCount ?: "0"
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing intent or extra gives an empty specialId, which is still sent to
        // getPassSkuInfo.
        specialId = intent?.extras?.getString("specialId", "") ?: ""

        viewModel = ViewModelProvider(this)[PassManagerViewModel::class.java]
        // An error hides the loading view and toasts the message; the banner and counters keep
        // their previous content.
        viewModel?.passSkuErrObs()?.observe(this){ errMsg->
            hideLoadingView()
            Toaster.show(errMsg)
        }

        // Each new info value rebuilds the banner and rewrites every summary field, with "-" or
        // zero strings standing in for null fields.
        viewModel?.passSkuInfoObs()?.observe(this) { info ->
            hideLoadingView()
            //设置banner数据
            setBannerData(info)

            //其他数据加载
            mBinding.tvSpecialName.text = info.specialName ?: "-"

            mBinding.tvAlbumTotalIncome.text = info.totalIncome ?:"0.00"
            //专辑累计购卡数
            mBinding.tvAlbumTotalSaleCount.text = info.selledCount ?:"0"
            //累计持证数
            mBinding.tvTotalUserCount.text = info.hasCardUserCount ?:"0"

            //总数和当前可售数量显示
            val newList : ArrayList<ItemSkuImgInfo> = info.saleSelectList ?: arrayListOf()
            // The counters are seeded from entry 0 here because the page listener only runs when a
            // page is selected; an empty list leaves them as they were.
            if (newList.size > 0){
                mBinding.tvTotalCount.text = newList[0].totalCount ?: "0"
                mBinding.tvCanSellCount.text = newList[0].remaindCount ?: "0"
            }
        }

        // Starts the fetch; its result comes back only through the two observers above.
        viewModel?.getPassSkuInfo(specialId)
    }

    /**
     * 开始扫描
     */
    private fun onBtnScanClickListener(view: View) {
        scanForLoginWeb(false)
    }

    /**
     * 上一个Banner点击事件
     */
    private fun onPreviousBannerClickListener(view: View) {
        mBinding.menuSkuImgBanner.currentItem = mBinding.menuSkuImgBanner.currentItem - 1
    }

    /**
     * 下一个Banner点击事件
     */
    private fun onNextBannerClickListener(view: View) {
        mBinding.menuSkuImgBanner.currentItem = mBinding.menuSkuImgBanner.currentItem + 1
    }

    /**
     * 消息管理
     */
    private fun onMenuMsgManagerClickListener(view: View) {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        // Name and hidden flag come from the latest cached info. Before it loads, the name is
        // empty and isHidePass is false.
        bundle.putString("specialName", viewModel?.passSkuInfoObs()?.value?.specialName ?: "")
        bundle.putBoolean("fromPassDetail", true)
        // hidden is a string, so only the exact text "true" counts as hidden.
        val isHide = "true" == viewModel?.passSkuInfoObs()?.value?.hidden
        bundle.putBoolean("isHidePass", isHide)
        "/ChatModule/AutoReplyMoreSettingActivity".openNewActivity(bundle)
    }

    /**
     * 更新动态点击事件
     */
    private fun onMenuUpdateDynamicClickListener(view: View) {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        bundle.putInt("pageIndex", 0)
        bundle.putString("specialName", viewModel?.passSkuInfoObs()?.value?.specialName ?: "")
        "/OldProjectModule/PassDetailActivity".openNewActivity(bundle)
    }

    /**
     * 更新音乐点击事件
     */
    private fun onMenuUpdateMusicClickListener(view: View) {

        val ctx : Context = this
        //显示提示弹框
        val updateMusicDialog = UpdateMusicDialog(ctx)
        // Confirming in the dialog closes it and runs the scan flow with updateMusic true, which
        // adds albumId and the edit flag to the scan screen's bundle.
        updateMusicDialog.registerListener {
            updateMusicDialog.dismiss()
            scanForLoginWeb(true)
        }
        XPopup.Builder(ctx).asCustom(
            updateMusicDialog
        ).show()
    }

    /**
     * 预览营销页面
     */
    private fun onPreviewSalePageClickListener(view: View) {
        // 获取营销通证页开启状态 salePageFlag
        val salePageFlag = viewModel?.passSkuInfoObs()?.value?.salePageFlag
        // salePageFlag is a string. Anything but exactly "true", including null before the info
        // loads, stops here with a toast saying the marketing page is still being generated.
        if ("true" != salePageFlag){
            ToastUtils.showToast(this@PassManagerActivity.applicationContext, "您的营销页面正在生成中，请稍后尝试进入。")
            return
        }
        // specialId fills the format placeholder of the marketing page URL template.
        val url = String.format(Constants.H5_PASS_MARKETING_PAGE, specialId)
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        "/OldProjectModule/WebActivity".openNewActivity(bundle)
    }

    /**
     * 设置Banner的数据内容
     */
    private fun setBannerData(info: PassSkuInfoEntity) {

        // Refilling the same list, rather than replacing it, keeps skuImgList and the adapter
        // built on it in step. A null saleSelectList leaves the banner with no pages.
        skuImgList.clear()
        skuImgList.addAll(info.saleSelectList ?: arrayListOf())

        skuImgBannerAdapter = TopBannerAdapter(skuImgList)

        // Auto-loop is off, so pages change only when the user swipes or presses the arrow
        // buttons.
        mBinding.menuSkuImgBanner.isAutoLoop(false)
        mBinding.menuSkuImgBanner.adapter = skuImgBannerAdapter
    }

    //开始扫描
    fun scanForLoginWeb(updateMusic : Boolean){
        requestPermissions(arrayOf(Manifest.permission.CAMERA)
        ) { code ->
            when(code){
                0//允许了
                ->{
                    val bundle = Bundle()
                    bundle.putString("specialId", specialId)
                    //如果是更新音乐则带上专辑ID并进入编辑
                    if (updateMusic){
                        val albumId = viewModel?.passSkuInfoObs()?.value?.albumId
                        bundle.putString("albumId", albumId)
                        bundle.putBoolean("isGoToEdit", true)
                    }
                    "/OldProjectModule/ScanActivity".openNewActivity(bundle)
                }
                1//拒绝了
                ->{
                    ToastUtils.showToast(
                        BaseApplication.getInstance().applicationContext,
                        "未允许该功能所需权限！"
                    )
                }
                2//永久拒绝（引导去设置页）
                ->{
                    ToastUtils.showToast(
                        BaseApplication.getInstance().applicationContext,
                        "请前往设置同意相关应用权限！"
                    )
                }
            }
        }
    }
}
