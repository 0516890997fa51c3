/*
 * Shows recommended PASS cards in a pull-to-refresh list and lets each card be opened, inspected
 * or shared through WeChat. initView sets up the adapter callbacks and the refresh layout.
 * initData creates the ViewModel, observes its list, error, QR code and share-info streams, and
 * sends the first request; the observers reach the adapter only through the field that initView
 * sets. Sharing runs as a chain: a share click asks for a QR code, that result opens a link
 * dialog, and the dialog either fetches a head image for a link share or builds a poster that is
 * captured as a bitmap.
 */
package com.elrevex.minemodule.view.recommend

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.entity.Share
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemRecommendPassEntity
import com.elrevex.minemodule.viewmodel.recommend.MyRecommendPassViewModel
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.adapter.MyRecommendPassAdapter
import com.elrevex.minemodule.databinding.MyRecommendPassBinding
import com.elrevex.minemodule.databinding.SharePassBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.lxj.xpopup.XPopup
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class MyRecommendPassFragment : BaseFragment<MyRecommendPassBinding>(), OnLoadMoreListener,
    OnRefreshListener, PlatformActionListener {
    private var viewModel: MyRecommendPassViewModel? = null
    private var adapter: MyRecommendPassAdapter? = null
    /**
     * Loaded items; every adapter callback position and the position in the QR result are used as
     * indexes into this list.
     */
    private var dataList: ArrayList<ItemRecommendPassEntity> = arrayListOf()

    private var platform: IPlatform? = null

    /**
     * Reset to 1 on refresh, raised by one on load-more, and lowered by one after a failed
     * load-more.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Compared with page in finishLoading; every list result sets it to 1, so load-more is
     * switched off after each result.
     */
    private var totalPages = 1
    /**
     * True when the next list result replaces dataList and false when it is appended; it starts
     * true, so the first load replaces.
     */
    private var refreshing: Boolean = true


    companion object {
        /**
         * The arguments bundle is empty and nothing here reads from it.
         */
        fun newInstance(): MyRecommendPassFragment {
            val args = Bundle()
            val fragment = MyRecommendPassFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        page = 1
        requestData()
    }

    /**
     * Marks the next result as an append; for example, page 1 becomes 2, and a failed load sets it
     * back to 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        page++
        requestData()
    }

    override fun initView() {
        //设置刷新控件
        setViewPaddingNavigation(mBinding.mSmartRefreshLayout, requireActivity())

        adapter = MyRecommendPassAdapter(R.layout.mine_item_my_recommend_pass, dataList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter

        // Each callback receives an adapter position, which the handler uses as an index into
        // dataList.
        adapter?.setOnItemShareClickListener { pos ->
            onItemShareClickListener(pos)
        }
        adapter?.setOnItemRecommendDataClickListener { pos ->
            onItemRecommendDataClickListener(pos)
        }
        adapter?.setOnItemPassImageClickListener { pos ->
            onItemPassImageClickListener(pos)
        }
        adapter?.setOnItemPersonInfoClickListener { pos ->
            onItemPersonInfoClickListener(pos)
        }
        setupRefresh()


    }

    private fun setupRefresh() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // Load-more starts disabled; finishLoading enables it only while page is below totalPages.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
        mBinding.mSmartRefreshLayout.setEnableOverScrollBounce(true)
        mBinding.mSmartRefreshLayout.setEnableAutoLoadMore(false)
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenLoaded(true)
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[MyRecommendPassViewModel::class.java]
        // Clears the list only on a refresh, then appends the new items and redraws the whole
        // list.
        viewModel?.passList?.observe(this) {
            if (refreshing) {
                dataList.clear()
            }
            val list = it
            dataList.addAll(list)
            totalPages = 1
            adapter?.notifyDataSetChanged()
            finishLoading()
            // The empty view is installed only once. If adapter is null the check still passes,
            // but the safe call skips setEmptyView.
            if (true != adapter?.hasEmptyView()) {
                val emptyLayout = View.inflate(requireContext(), R.layout.common_new_empty_layout, null)
                emptyLayout.findViewById<View>(R.id.emptyImg).alpha = 1.0f
                adapter?.setEmptyView(emptyLayout)
            }

        }
        viewModel?.errorMessage?.observe(this) {
            // Only a failed load-more rolls page back, and never below 1; for example, page 2
            // returns to 1.
            if (!refreshing) {
                if (page > 1) {
                    page--
                }
            }
            ToastUtils.showToast(requireContext(), it)
            finishLoading()
            if (true != adapter?.hasEmptyView()) {
                adapter?.setEmptyView(R.layout.common_new_empty_layout)
            }
        }
        // The type is the value passed to downloadShareHeadImg: 0 sends to a WeChat friend and anything else
        // to Moments. The share goes as a link, not an image.
        viewModel?.shareInfoLiveData?.observe(this) { (share, bitmap, type) ->
            dismissDialog()
            doShare(share, bitmap, type == 0, false)
        }
        // pair.second is the list position given to createQrCode; pair.first is the QR bitmap that
        // shareImgToWeChat reads later.
        viewModel?.qrCodeLiveData?.observe(this) { pair ->
            dismissDialog()
            showShareDialog(pair.second)
        }
        requestData()
    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    /**
     * Builds the link-share content: title from profileStr, icon from specialImg with zip params,
     * and link from the PASS URL format filled with the item's specialId and the logged-in user's
     * id. Null text becomes an empty string.
     */
    private fun buildShare(entity: ItemRecommendPassEntity): Share {
        val user = entity.userInfo
        val title = entity.profileStr ?: ""
        val icon = entity.specialImg?.addUrlZipParams().orEmpty()
        val link = String.format(
            Constants.getPassUrlFormat(),
            entity.specialId, UserUtils.getLoginInfo()?.id
        )
        val desc = "分享" + (user?.nickname ?: "") + "的数字音乐PASS卡"

        return Share(desc = desc, img = icon, link = link, title = title)
    }

    /**
     * Only starts the chain: the loading view stays until qrCodeLiveData fires, and its observer
     * then opens the dialog for the same pos.
     */
    private fun onItemShareClickListener(pos: Int) {
        showLoadingView()
        viewModel?.createQrCode(
            String.format(
                Constants.getPassUrlFormat(),
                dataList[pos].specialId,
                UserUtils.getLoginInfo()?.id
            ), pos
        )
    }

    /**
     * Shows a three-action dialog around a poster view built from the card's image, the logged-in
     * user's avatar and nickname, the titles and the QR bitmap most recently posted to
     * qrCodeLiveData.
     */
    private fun shareImgToWeChat(shareInfo: Share, entity: ItemRecommendPassEntity) {
        val pop = CommonShareDialog(this.requireActivity(), 3)
        pop.setDismissOnClick(true)

        pop.getItems().clear()
        pop.refreshItems()
        pop.setShareLayout(null)
        // The popup is shown before its items and the poster layout are added; -1 as the
        // navigation bar colour is opaque white as an ARGB int.
        XPopup.Builder(requireActivity()).navigationBarColor(-1).isLightNavigationBar(false).dismissOnTouchOutside(true).asCustom(pop).show()

        pop.addItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        pop.addItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        pop.addItem(Pair(R.mipmap.ic_share_download, "保存本地"))

        val sharePassBinding = SharePassBinding.inflate(layoutInflater)
        sharePassBinding.passCardContent.visibility = View.GONE
        sharePassBinding.imgMarketing.visibility = View.VISIBLE
        Glide.with(requireContext()).load(entity.composePic1)
            .into(sharePassBinding.imgMarketing)

        sharePassBinding.marketingImage.setImageResource(
            R.mipmap.ic_share_img_marketing
        )
        sharePassBinding.btnClickEdit.visibility = View.GONE
        sharePassBinding.passTitle.background = null

        Glide.with(requireContext()).load(
            UserUtils.getLoginInfo()?.avatarurl
        ).into(sharePassBinding.avatar)
        sharePassBinding.nickname.text = UserUtils.getLoginInfo()?.nickname

        sharePassBinding.passTitle.text = "分享" + (entity.userInfo?.nickname
            ?: "") + "的数字音乐PASS卡《${entity.specialName ?: ""}》"
        sharePassBinding.qrHint.text = "扫二维码\n打开${entity.specialName ?: ""}"
        val qrCode = sharePassBinding.qrCode

        // Holds the last QR result, which is the one produced by the share click that led to this
        // dialog.
        val qrCodeBitmap = viewModel?.qrCodeLiveData?.value?.first
        qrCode.setImageBitmap(qrCodeBitmap)
        pop.setShareLayout(sharePassBinding.root)
        // 布局完成后把头像上移并让标题至少占三行
        pop.getContentLayout()?.post {
            val layoutParams = sharePassBinding.avatar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin - DisplayUtils.convertDp2Pixel(12.0f, requireContext()).toInt(),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            sharePassBinding.passTitle.minLines = 3
        }


        pop.setItemClickListener { pos ->
            val name = pop.getItems()[pos].second
            // Matches on the label text, not the position, so these strings must equal the ones
            // passed to addItem.
            when (name) {
                "微信" -> {
                    pop.captureShareImage { bmp ->
                        doShare(shareInfo, bmp, true, true)
                    }
                    pop.dismiss()
                }

                "朋友圈" -> {
                    pop.captureShareImage { bmp ->
                        doShare(shareInfo, bmp, false, true)
                    }
                    pop.dismiss()
                }

                "保存本地" -> {
                    // Saving dismisses the dialog only after a non-null capture; a null bitmap
                    // leaves the dialog open and saves nothing.
                    pop.captureShareImage { bmp ->
                        if (bmp == null) return@captureShareImage
                        pop.dismiss()
                        viewModel?.saveBitmapToGallery(bmp)
                    }
                }
            }
        }
    }

    /**
     * weixin 为 true 分享给微信好友，否则分享到朋友圈
     * asImage 以图片分享
     */
    private fun doShare(share: Share, bitmap: Bitmap?, weixin: Boolean, asImage: Boolean) {
        // The WeChat platform is created once and reused for later shares, with this fragment as
        // its lifecycle owner and action listener.
        if (null == platform) {
            platform = WeChat().initData(requireActivity())
                .observe(this)
                .setPlatFormActionListener(this)
        }
        // Both branches send 0 for a WeChat friend and 1 for Moments, the same codes as the type
        // observed in initData; only the platform call differs.
        if (asImage) {
            platform?.shareImg(
                ShareParams(
                    share.title,
                    share.link,
                    share.desc,
                    bitmap,
                    if (!weixin) 1 else 0
                )

            )
        } else {

            platform?.share(
                ShareParams(
                    share.title,
                    share.link,
                    share.desc,
                    bitmap,
                    if (!weixin) 1 else 0
                )
            )
        }


    }

    /**
     * pos comes from qrCodeLiveData. The item is read once here, so every option in this dialog
     * acts on that card.
     */
    private fun showShareDialog(pos: Int) {
        val itemPassInfo = dataList[pos]

        val pop = CommonShareDialog(this.requireActivity(), 3)
        pop.setDismissOnClick(true)

        pop.getItems().clear()
        pop.refreshItems()
        XPopup.Builder(requireActivity()).navigationBarColor(-1).isLightNavigationBar(false).dismissOnTouchOutside(true).asCustom(pop).show()

        pop.addItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        pop.addItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        pop.addItem(Pair(R.mipmap.ic_share_download, "生成海报"))
        pop.setShareLayout(null)
        pop.setTitle("分享购买链接")
        // Matches on position and relies on the order of addItem: 0 is a WeChat friend, 1 is
        // Moments, 2 is the poster. Options 0 and 1 keep the loading view up until
        // shareInfoLiveData fires.
        pop.setItemClickListener { pos ->
            val share = buildShare(itemPassInfo)
            when (pos) {
                0 -> {
                    showLoadingView()
                    viewModel?.downloadShareHeadImg(requireContext(), share, 0)
                    pop.dismiss()
                }

                1 -> {
                    showLoadingView()
                    viewModel?.downloadShareHeadImg(requireContext(), share, 1)
                    pop.dismiss()
                }

                2 -> {
                    shareImgToWeChat(share, itemPassInfo)
                    pop.dismiss()
                }

            }
        }


    }

    /**
     * Opens the card's PASS page in the web activity, using the same URL that the share link uses.
     */
    private fun openWebPage(specialId: String) {
        val bundle = Bundle()
        val webUrl = String.format(
            Constants.getPassUrlFormat(),
            specialId,
            UserUtils.getLoginInfo()?.id
        )
        bundle.putString("webUrl", webUrl)
        openNewActivity(
            "/app/WebActivity", bundle
        )
    }

    private fun openArtistInfo(userId: String) {
        val bundle = Bundle()
        bundle.putString("queryUserID", userId)
        openNewActivity(
            "/ArtistModule/ArtistInfoPageActivity", bundle
        )
    }

    private fun onItemRecommendDataClickListener(pos: Int) {
        val bundle = Bundle()
        bundle.putString(
            "specialId",
            dataList[pos].specialId
        )
        // Navigates for a result through the hosting activity with request code 100.
        ARouter.getInstance().build(
            "/MineModule/RecommendDetailDataActivity"
        ).with(bundle).navigation(
            activity, 100
        )
    }


    /**
     * Ends both the refresh and load-more animations, then sets load-more from page and
     * totalPages. For example, page 1 with totalPages 1 disables load-more and marks no more data,
     * while page 1 with totalPages 3 would enable it and clear that mark.
     */
    private fun finishLoading() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        if (page >= totalPages) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
        }
        if (adapter?.emptyLayout != null) {
        }
    }

    /**
     * Entry point for outside callers: scrolls to the top, then does the same reset as onRefresh
     * without the pull gesture. A scroll failure is only logged, so the reload still runs.
     */
    fun reloadFromTop() {
        try {
            mBinding.recyclerView.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        refreshing = true
        page = 1
        requestData()
    }

    private fun onItemPassImageClickListener(pos: Int) {
        // A missing id becomes an empty string; navigation still happens.
        openWebPage(dataList[pos].specialId ?: "")
    }

    private fun onItemPersonInfoClickListener(pos: Int) {
        openArtistInfo(dataList[pos].userId ?: "")
    }

    override fun createBinding(): MyRecommendPassBinding {
        return MyRecommendPassBinding.inflate(layoutInflater)
    }

    /**
     * Results come back only through the passList or errorMessage observers set up in initData.
     */
    private fun requestData() {
        viewModel?.requestPassList()
    }

    /**
     * Stops any fling in the list and any nested scroll on the refresh layout.
     */
    fun stopScrolling() {
        mBinding.recyclerView.stopScroll()
        mBinding.mSmartRefreshLayout.stopNestedScroll()
    }
}
