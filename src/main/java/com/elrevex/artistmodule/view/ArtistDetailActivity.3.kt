package com.elrevex.artistmodule.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import broadcast.LocalBroadcaster
import cn.jzvd.Jzvd
import com.elrevex.artistmodule.ann.AmberInType
import com.elrevex.artistmodule.dialog.purchase.ShowInputDialog
import com.elrevex.artistmodule.entity.ArtistDetailEntity
import com.elrevex.artistmodule.entity.Share
import com.elrevex.artistmodule.entity.Specialtp
import com.elrevex.artistmodule.view.ArtistDiscussFragment.ReplayInfo
import com.elrevex.artistmodule.viewmodel.ArtistDetailViewModel
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.AppointmentDialog
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import confirm.ConfirmDialog
import databinding.ArtistBinding
import drawable.DrawableUtils
import eventbus.EventSubscribe
import identity.IdentityViewModel
import indicator.MagicIndicatorHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import popup.PopupFactory
import tip.TipDialog

class ArtistDetailActivity : BaseActivity<ArtistBinding>(), PlatformActionListener {

    companion object {
        private const val P_ACTIVE_ID = "activeId"
        private const val P_AMBER_ID = "amberId"
        private const val MESSAGE_REFRESH_AMBER_STATUS = 1
        private const val MESSAGE_UPDATE_TITLE_BAR_BACKGROUND = 13
    }

    private var isLoading = false
    private var isRefreshing = false
    private var page = 1
    private var amberId = ""
    private var activeId = ""
    private var artistName = ""
    private var amberImage = ""
    private var amberInType = AmberInType.None
    private var copyrightName = ""
    private var amberName = ""
    private var tabTitles: List<String> = listOf("专辑", "详情", "评论")
    private val specialList: MutableList<Specialtp> = ArrayList()
    private var replyInfoLiveData = MutableLiveData<ReplayInfo>()
    private val identityViewModel by viewModels<IdentityViewModel>()
    private val viewModel by viewModels<ArtistDetailViewModel>()
    private var platform: IPlatform? = null
    private var artistDetail: ArtistDetailEntity? = null
    private var countDownTimer: CountDownTimer? = null

    override fun createViewBinding(): ArtistBinding = ArtistBinding.inflate(layoutInflater)

    override fun isImmersive() = true

    override fun statusBarColor() = Color.BLACK

    private fun setupPager() {
        viewBinding.magicIndicator.navigator = this.createNavigator().apply {
            setAdjustMode(true)
        }
        val indicatorHelper = MagicIndicatorHelper(viewBinding.magicIndicator).apply {
            setInterpolator(LinearInterpolator())
            setSmoothScrollTime(200)
        }
        viewBinding.viewPager.apply {
            // With three tabs, this keeps every page alive while swiping.
            offscreenPageLimit = 3
            adapter = this@ArtistDetailActivity.createPagerAdapter()
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Tabs 0 and 1 hide both comment bars. On tab 2 the action bar appears when
                    // either action view is visible, otherwise the plain comment bar.
                    if (position == 0 || position == 1) {
                        viewBinding.commentActionLayout.visibility = View.GONE
                        viewBinding.commentLayout.visibility = View.GONE
                    } else {
                        if (viewBinding.primaryActionView.visibility == View.VISIBLE || viewBinding.secondaryActionView.visibility == View.VISIBLE) {
                            viewBinding.commentActionLayout.visibility = View.VISIBLE
                        } else {
                            viewBinding.commentLayout.visibility = View.VISIBLE
                        }
                    }
                    indicatorHelper.handlePageSelected(position, false)
                    // The last selected tab is remembered so that lines 112–113 select it again
                    // when the pager is rebuilt.
                    page = position
                }
            })
        }
        viewBinding.magicIndicator.c(page)
        viewBinding.viewPager.currentItem = page
    }

    private fun openWebUrl(url: String) {
        val bundle = Bundle().apply {
            putString("webUrl", url)
        }
        openPage("/app/WebActivity", bundle)
    }

    private fun openUserPage() {
        // Without a login the id is formatted in as an empty string.
        openWebUrl(String.format(Constants.realNameAuthUrl(), UserUtils.getLoginInfo()?.id ?: ""))
    }

    override fun onBackPressed() {
        // When the player consumes back, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked first, since the activity is not always registered by the time it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cancelled so no tick or finish callback runs after the activity is gone.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    // 4 切换藏品，6 弹出评论输入框，9～11 刷新藏品状态
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        when (event.id) {
            4 -> {
                val loginInfo = UserUtils.getLoginInfo() ?: return
                val amberId2 = event.data as String
                // A switch to the collection already shown is ignored, so no second load is
                // requested. Without a login the event is dropped. event.data must be a String
                // here.
                if (amberId != amberId2) {
                    amberId = amberId2
                    viewModel.getAmberInfo(amberId, loginInfo.id, loginInfo.tokens.access_token)
                }
            }

            6 -> {
                // Kept until the dialog's cancel or confirm resets it to null.
                replyInfoLiveData.value = event.data as ReplayInfo
                showInputDialog(replyInfoLiveData.value)
            }

            9, 10, 11 -> refreshAmberStatus()
        }
    }

    override fun onPause() {
        super.onPause()
        Jzvd.F()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A bundle without the key leaves amberId as an empty string, not null.
        amberId = savedInstanceState.getString(P_AMBER_ID) ?: ""
    }

    override fun onResume() {
        super.onResume()
        // isLoading and isRefreshing are one-shot flags: each dialog shows on the next resume
        // only, then the flag is cleared. show can throw, for example once state is saved, so the
        // error is only logged.
        if (isLoading) {
            TipDialog.newInstance().apply {
                setListener { dismiss() }
            }.also {
                try {
                    it.show(supportFragmentManager, it.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
            isLoading = false
        }
        if (isRefreshing) {
            ConfirmDialog.newInstance(copyrightName, amberName).apply {
                setCallback(object : ConfirmDialog.Callback {
                    override fun onConfirm() {
                        openWebUrl(String.format(Constants.amberWebUrl(), amberId))
                        dismiss()
                    }
                })
            }.also {
                try {
                    it.show(supportFragmentManager, it.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
            isRefreshing = false
        }
        // FIXED entries refresh their status on every resume; other types do not.
        if (amberInType == AmberInType.FIXED) {
            refreshAmberStatus()
        }
    }

    /**
     * The id is written before super so it lands in the saved bundle; onRestoreInstanceState reads
     * it back under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(P_AMBER_ID, amberId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Sends the message and also refreshes at once, without waiting for it.
     */
    private fun sendRefreshMessage() {
        sendMessage(MESSAGE_REFRESH_AMBER_STATUS)
        refreshAmberStatus()
    }

    private fun shareAmber(share: Share, bitmap: Bitmap) {
        // Read from the intent, not from the field of the same name; missing extras become empty
        // strings.
        val activeId = intent.getStringExtra(P_ACTIVE_ID) ?: ""
        val cardId = intent.getStringExtra("cardId") ?: ""

        // Created once on first share and reused afterwards.
        if (platform == null) {
            platform = WeChat().initData(application).observe(this).setPlatFormActionListener(this)
        }

        val platform = platform ?: return

        // The extra parameters start with "&", so share.link must already carry a query. For
        // example, link "d?id=5", activeId "a1" and no cardId give "d?id=5&active_id=a1&cardId="
        // after the base URL.
        val shareData = ShareParams(share.title, Constants.shareBaseUrl() + share.link + "&active_id=$activeId" + "&cardId=$cardId", share.desc, bitmap)

        platform.share(shareData)
    }

    private fun showInputDialog(replyInfo: ReplayInfo?) {
        ShowInputDialog.newInstance(replyInfo, amberId).apply {
            setListener(object : ShowInputDialog.Callback {
                override fun onCancel() {
                    replyInfoLiveData.value = null
                    dismiss()
                }

                override fun onConfirm() {
                    refreshAmberStatus()
                    replyInfoLiveData.value = null
                    // The same intent goes out both through LocalBroadcaster and as an app-wide
                    // broadcast.
                    Intent("android.intent.action.CART_BROADCAST").apply {
                        putExtra("data", "refresh")
                        LocalBroadcaster.getInstance(this@ArtistDetailActivity).sendBroadcast(this)
                        this@ArtistDetailActivity.sendBroadcast(this)
                    }
                    dismiss()
                }
            })
        }.also {
            try {
                it.show(supportFragmentManager, it.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }
    }

    private fun showCerDialog() {
        val appointmentDialog = AppointmentDialog(this)
        appointmentDialog.setOnConfirmListener {
            openUserPage()
        }
        val appointmentPopup = PopupFactory.Builder(this).destroyOnDismiss(true).asCustom(appointmentDialog)
        appointmentPopup.show()
        appointmentDialog
            .setTitleText("提示")
            .setSubTitleText("预约成功")
            .setContentText("提前完成实名认证，竞买快人一步！")
            .setCancelText("取消")
            .setConfirmText("去实名认证")
    }

    private fun updateTitleBackground() {
        // The title bar gets the drawable background only while an action view is shown; otherwise
        // it stays transparent.
        if (viewBinding.primaryActionView.visibility == View.VISIBLE || viewBinding.secondaryActionView.visibility == View.VISIBLE) {
            sendMessage(MESSAGE_UPDATE_TITLE_BAR_BACKGROUND)
            viewBinding.titleBar.background = DrawableUtils.getDrawable(this, R.drawable.bg_ractangle_00ffffff_ffffffff)
        } else {
            viewBinding.titleBar.background = DrawableUtils.getDrawable(this, R.color.transparent)
        }
    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {

    }


    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(jsInterfaceEvent: JSInterfaceEvent?) {
        val activity = this
        // Although the subscription is delivered on the main thread, the handler itself runs on a
        // pool thread. The event may be null and is passed on as is.
        ThreadPollUtils.getInstance().execute { handleAuctionPriceUpdate(jsInterfaceEvent, activity) }
    }

}
