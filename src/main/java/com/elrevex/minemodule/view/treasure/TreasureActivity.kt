/*
 * Shows the signed-in user's treasure items as a paged list with pull-to-refresh and load-more,
 * and lets each item be opened, downloaded or shared to WeChat. onRefresh, onLoadMore, onResume
 * and the download event set the paging state (pageIndex, isRefresh) and then call requestData.
 * The observers registered in initData merge each result into dataList and call finishLoading to
 * settle the refresh layout. A download click asks for storage permissions before handleItemClick
 * changes the item's status and calls the view model, and sharing turns the item image into a
 * bitmap for a lazily created WeChat platform.
 */
package com.elrevex.minemodule.view.treasure

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemTreasureInfo
import com.elrevex.minemodule.entity.TreasureShareInfo
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonCenterDialog
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.getFilePath
import com.elrevex.resourcelib.utils.openAppSettings
import com.valmelio.resourcelib.base.BaseApplication
import com.lxj.xpopup.XPopup
import com.elrevex.minemodule.adapter.TreasureAdapter
import com.elrevex.minemodule.databinding.ActivityTreasureBinding
import org.greenrobot.eventbus.Subscribe
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elrevex.minemodule.viewmodel.TreasureViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.addUrlZipParams

class TreasureActivity : BaseActivity<ActivityTreasureBinding>(), OnLoadMoreListener,
    OnRefreshListener,
    PlatformActionListener {
    /**
     * Created in initData; until then every viewModel?. call does nothing.
     */
    private var viewModel: TreasureViewModel? = null
    private var adapter: TreasureAdapter? = null
    private var platform: IPlatform? = null
    /**
     * Set by handleItemClick on the status-2 path and read later by the downloadStarted observer,
     * so it links a click to the asynchronous result that follows.
     */
    private var currentDownloadIndex = 0

    /**
     * Same list instance the adapter holds, so it is changed in place and each change needs a
     * matching notify call.
     */
    private val dataList = arrayListOf<ItemTreasureInfo>()
    /**
     * One-based page number; isRefresh tells the observers whether a result replaces dataList or
     * is appended to it.
     */
    private var pageIndex = 1
    private var pageSize = 20
    private var totalPage = 1
    private var isRefresh = true
    override fun setupViews(): Boolean {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        initRefreshLayout()
        adapter = TreasureAdapter(R.layout.mine_item_view_treasure_layout, dataList)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.mRecyclerView.adapter = adapter
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        // Function references that receive the clicked adapter position for row click, download
        // button and share button.
        adapter?.setItemListeners(
            ::itemClickListener,
            ::itemDownLoadClickListener,
            ::itemShareClickListener
        )
        mBinding.btnDownload.setOnClickListener {
            openNewActivity("/MineModule/TreasureDownloadActivity")
        }
        return true
    }

    fun getLayoutId(): Int {
        return -1
    }

    override fun createBinding(): ActivityTreasureBinding {
        return ActivityTreasureBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Scoped to this activity through ViewModelProvider, so the instance outlives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(TreasureViewModel::class.java)
        viewModel?.run {
            // A toast message counts as a failed request. On load-more the page number is rolled
            // back, so the next load-more asks for the same page again: a failed page 3 puts
            // pageIndex back to 2.
            toastMessage?.observe(this@TreasureActivity) {
                if (!isRefresh) {
                    pageIndex--
                }
                ToastUtils.showToast(applicationContext, it)
                finishLoading()
            }
            treasureData?.observe(this@TreasureActivity) {
                if (isRefresh) {
                    dataList.clear()
                }
                dataList.addAll(it.data)
                totalPage = it.totalPage
                if (isRefresh) {
                    adapter?.notifyDataSetChanged()
                    // Scrolls to the top only when the refreshed list has rows.
                    if (adapter?.itemCount ?: 0 > 0) {
                        mBinding.mRecyclerView.smoothScrollToPosition(0)
                    }
                } else {
                    // The inserted range starts at the old size: 20 rows plus 20 new gives size 40
                    // and inserts positions 20 to 39.
                    adapter?.notifyItemRangeInserted(dataList.size - it.data.size, it.data.size)
                }
                finishLoading()
            }
            downloadStarted?.observe(
                this@TreasureActivity
            ) {
                // Without a login the observer returns early and the item keeps its status.
                val loginInfo = UserUtils.getLoginInfo() ?: return@observe
                // Marks the row remembered in currentDownloadIndex with status 3, redraws it, then
                // reports the download for that item.
                dataList[currentDownloadIndex].item_status = 3
                adapter?.notifyItemChanged(currentDownloadIndex, dataList[currentDownloadIndex])
                reportDownloaded(loginInfo.id, dataList[currentDownloadIndex])
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // Advanced before the request; the toastMessage observer undoes this if the request fails.
        pageIndex++
        requestData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        when (event.id) {
            // Event 12: a download was saved to the album
            12 -> {
                ToastUtils.showToast(applicationContext, "已成功下载至相册！")
                // Reloads from the first page so item statuses reflect the saved download.
                isRefresh = true
                pageIndex = 1
                requestData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen returns to the foreground. It reloads from the first page.
        isRefresh = true
        pageIndex = 1
        requestData()
    }

    /**
     * Share callbacks from the platform built in shareToWeChat.
     */
    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
        ToastUtils.showToast(applicationContext, "分享成功！")
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
        ToastUtils.showToast(applicationContext, "分享失败")
    }

    /**
     * A cancelled share shows no message.
     */
    override fun onCancel(platform: IPlatform) {

    }


    private fun itemClickListener(position: Int) {
        val bundle = Bundle()
        // The item id goes out as "id" and its special_id as "mId".
        bundle.putString("id", dataList[position].id)
        bundle.putString("mId", dataList[position].special_id)
        openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
    }

    private fun itemShareClickListener(position: Int) {
        // Loads the share image through the application context at 192x192. The share goes ahead
        // in both cases, with no bitmap when loading fails.
        Glide.with(application).asBitmap()
            .load(dataList[position].share.img?.addUrlZipParams())
            .into(
                object : CustomTarget<Bitmap>(192, 192) {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Reads dataList at callback time with the position captured at click
                        // time.
                        shareToWeChat(dataList[position].share, resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        shareToWeChat(dataList[position].share, null)
                    }
                }
            )
    }

    private fun shareToWeChat(shareInfo: TreasureShareInfo, bitmap: Bitmap?) {
        // Built once on the first share and reused afterwards, with this activity as its action
        // listener.
        if (platform == null) {
            platform =
                WeChat().initData(application).observe(this)
                    .setPlatFormActionListener(this)
        }
        // Null title and desc become empty strings. Every "/" is removed from the link before it
        // is appended to SHARE_BASE_URL, so "a/b" becomes "ab".
        platform?.share(
            ShareParams(
                title = shareInfo.title ?: "",
                url = Constants.SHARE_BASE_URL + shareInfo.link?.replace("/", ""),
                content = shareInfo.desc ?: "",
                bitmap = bitmap
            )
        )
    }

    private fun requestData() {
        // Without a login no request is made.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.requestTreasureList(
            loginInfo.id,
            loginInfo.tokens.access_token,
            pageIndex,
            pageSize
        )
    }

    /**
     * Status 0 moves to 1 and starts downloadItem with the item id and video_url. Status 4 opens a
     * viewer on the file path, and status 2 remembers the position and requests share info. Any
     * other status is ignored. The row shows status 1 even when the later login check returns
     * early.
     */
    private fun handleItemClick(position: Int) {
        if (dataList[position].item_status == 0) {
            dataList[position].item_status = 1
            adapter?.notifyItemChanged(position, dataList[position])
            val userInfo = UserUtils.getLoginInfo() ?: return
            viewModel?.downloadItem(
                userInfo.id,
                userInfo.tokens.access_token,
                dataList[position].id,
                dataList[position].video_url
            )
            return
        } else if (dataList[position].item_status == 4) {
            val intent = Intent(Intent.ACTION_VIEW)
            val fileUri = Uri.parse(getFilePath(BaseApplication.instance))
            // Any MIME type is given, so the system picks the app that handles the path.
            intent.setDataAndType(fileUri, "*/*")
            startActivity(intent)
            return
        } else if (dataList[position].item_status != 2) return
        currentDownloadIndex = position
        // Sends an empty id when nobody is logged in.
        viewModel?.getShareInfo(UserUtils.getLoginInfo()?.id ?: "")
    }

    private fun itemDownLoadClickListener(position: Int) {
        // The callback receives one result code for both storage permissions together.
        requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // 0: granted, 1: denied, 2: denied permanently
            when (it) {
                0 -> {
                    handleItemClick(position)
                }
                1 -> {

                    ToastUtils.showToast(applicationContext, "禁止存储权限后将不能进行下载操作！")
                }
                2 -> {
                    showSettingDialog()
                }
            }
        }
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more starts disabled; finishLoading turns it on once a response reports more pages.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setOnRefreshListener(this)
    }

    private fun finishLoading() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // With totalPage 3, page 3 shows no more data, while page 1 keeps load-more enabled.
        if (pageIndex >= totalPage) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
    }

    private fun showSettingDialog() {
        val dialog = CommonCenterDialog(this)
        // Cancel does nothing; confirm opens this app's system settings.
        dialog.setClickListeners({}, { openAppSettings(this) })
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialog)
            .show()
        // Texts are set after show on the same dialog instance.
        dialog.setTitle("尚未开启存储权限，请前往设置里点击「应用权限」开启权限吧~")
            .setCancelText("取消")
            .setSureText("同意")
    }
}
