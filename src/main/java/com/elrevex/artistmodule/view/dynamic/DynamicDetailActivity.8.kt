package com.elrevex.artistmodule.view.dynamic

import android.os.Bundle
import android.os.Handler
import android.view.View
import am.a_2
import com.elrevex.artistmodule.dialog.dynamic.ReportDynamicDialog
import com.elrevex.artistmodule.entity.ItemDynamicCommentInfo
import com.elrevex.artistmodule.viewmodel.DynamicDetailViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import databinding.DynamicDetailActivityBinding
import databinding.DynamicDetailBinding
import pm.e_2
import pm.g_2
import router.ArouterNavigator

class DynamicDetailActivity : BaseActivity<DynamicDetailActivityBinding>(), g_2, e_2, PlatformActionListener {

    private var isFromMineModule: Boolean = false
    private var isRefreshing = false
    private var hasDataChanged = false
    private var dynamicId: String? = null
    private var viewModel: DynamicDetailViewModel? = null
    private var binding: DynamicDetailBinding? = null
    private var commentAdapter: DynamicCommentAdapter? = null
    private var mainHandler: Handler? = null
    private var pageSize: Int = 0
    private var commentCount: Int = 0
    private var commentPage = 1
    private var currentIndex: Int = 0
    private var commentList: ArrayList<ItemDynamicCommentInfo>? = null
    private var replyText: String = ""
    private var isFirstLoad = true
    private var alpha: Float = 0f


    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    override fun onCancel(platform: IPlatform) {
    }

    override fun useTitleBar(): Boolean = false
    override fun statusBarFlags(): Pair<Boolean, Boolean> = Pair(true, true)

    override fun createViewBinding(): DynamicDetailActivityBinding {
        return DynamicDetailActivityBinding.inflate(layoutInflater)
    }

    fun onRetweetClick(view:View){
        val creatorAction = viewModel?.creatorAction?.value ?: return
        // Source type "5" opens the retweeted dynamic in another detail screen and does nothing
        // when that dynamic is absent.
        if ("5" == creatorAction.sourceType) {
            creatorAction.retweetUaActivity ?: return
            val bundle = Bundle()
            bundle.putString("dynamicID", creatorAction.retweetUaActivity?.id)
            ArouterNavigator.navigate("/ArtistModule/DynamicDetailActivity", bundle)
        } else {
            // A source type of "4" with media type "2" goes to the music player from position 0.
            // The return keeps the web-page branches below from also running.
            if ("4" == creatorAction.sourceType && "2" == creatorAction.retweetInfo?.activityInfo?.mediaType) {
                val bundle = Bundle()
                bundle.putString("compositionId", creatorAction.retweetInfo?.activityInfo?.albumCompId)
                bundle.putInt("position", 0)
                bundle.putString("amberId", creatorAction.retweetInfo?.activityInfo?.amberId)
                ArouterNavigator.navigate("/MusicPlayerModule/MusicPlayerActivity", bundle)
                return
            }

            // Media types "0" and "1" both open the same web page built from amberId. Any other
            // media type does nothing.
            if ("0" == creatorAction.retweetInfo?.activityInfo?.mediaType) {
                val bundle = Bundle()
                val format = String.format(
                    Constants.amberWebUrlFormat(),
                    creatorAction.retweetInfo?.activityInfo?.amberId
                )
                bundle.putString("webUrl", format)
                navigateTo("/app/WebActivity", bundle)
            } else if ("1" == creatorAction.retweetInfo?.activityInfo?.mediaType) {
                val bundle = Bundle()
                val format = String.format(
                    Constants.amberWebUrlFormat(),
                    creatorAction.retweetInfo?.activityInfo?.amberId
                )
                bundle.putString("webUrl", format)
                navigateTo("/app/WebActivity", bundle)
            }
        }
    }

    fun onHeadBtnReportClickListener(view: View) {
        // The creator info is read when the dialog opens, so a report uses that id. It uses an
        // empty id if none was loaded.
        val dynamicInfo = viewModel?.creatorAction?.value
        val dialog = ReportDynamicDialog(this)
        a_2.a_3(this).s(-1).n(false).h(true).a(dialog).show()
        dialog.setOnReportListener {
            viewModel?.reportDynamic(dynamicInfo?.id ?: "", it)
        }
    }

    fun onDeleteClick(view:View) {
        showDeleteConfirmDialog()
    }

    fun onSendClick(view:View) {
        submitComment()
    }

    private fun requestDynamicDetail() {
        // A missing id is passed on as an empty string.
        viewModel?.loadDynamicDetail(dynamicId ?: "")
    }

    private fun updateCommentBoxVisibility() {
        val creatorAction = viewModel?.creatorAction?.value ?: return
        // This is the creator's user id, so a logged-in creator passes the check below.
        val currentUserId = viewModel?.creatorAction?.value?.userId ?: ""
        // Any one condition is enough: status "0", a subscription status of "true", or the login
        // id matching the creator.
        val canViewContent = "0" == creatorAction.contentStatus ||
                "true" == viewModel?.subscribeState?.value?.first?.subStatus ||
                currentUserId == UserUtils.getLoginInfo()?.id

        // The mask is hidden once the content may be viewed
        binding?.lockMask?.visibility = if (canViewContent) View.GONE else View.VISIBLE
    }
}
