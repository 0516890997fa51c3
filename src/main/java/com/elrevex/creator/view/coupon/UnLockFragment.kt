/*
 * Shows a pull-to-refresh list of unlockable amber cards under a price header, and lets the user
 * open a card's web page or unlock and share it. Loads start in refreshUserData, which runs on
 * resume, when the fragment is shown again and on pull-to-refresh; LiveData observers then fill
 * the shared amberList and redraw the adapter. A row click stores the row in selectedEntity, and
 * the share dialog's confirm and the later share() both read that field. share() runs when the
 * view model's refreshEvent fires, loads the card cover with Glide and hands text, link and image
 * to a lazily created WeChat platform.
 */
package com.elrevex.creator.view.coupon

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.creator.entity.UnLockAmberListEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R
import com.elrevex.creator.adapter.UnLockAdapter
import com.elrevex.creator.dialog.ShareDialog
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.elrevex.creator.viewmodel.coupon.UnLockViewModel
import com.bumptech.glide.request.transition.Transition as ImageTransition
import com.elrevex.resourcelib.utils.message.navigateTo
import org.greenrobot.eventbus.EventBus
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.FragmentUnLockBinding
import com.valmelio.creator.databinding.UnLockHeaderBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class UnLockFragment : BaseFragment<FragmentUnLockBinding>(), PlatformActionListener {

    /**
     * Dismisses the dialog, then asks the view model to unlock the fragment's selectedEntity for
     * the logged-in user. A missing entity or a logged-out user does not stop the call: the
     * missing ids are passed as empty strings.
     */
    class ShareDialogCallback(private val dialog: ShareDialog, private val fragment: UnLockFragment) :
        ShareDialog.Callback {
        override fun onConfirm() {
            dialog.dismiss()
            val user = UserUtils.getLoginInfo()
            fragment.apply {
                viewModel.unlock(
                    specialId = this.selectedEntity?.specialId ?: "",
                    cardId = this.selectedEntity?.cardId ?: "",
                    userId = user?.id ?: ""
                )
            }

        }

    }

    /**
     * Set on every child click before the branch, so the dialog callback and share() always act on
     * the row clicked last.
     */
    private var selectedEntity: UnLockAmberListEntity? = null

    private val viewModel: UnLockViewModel by lazy {
        ViewModelProvider(this).get(UnLockViewModel::class.java)
    }

    /**
     * The adapter holds this same list instance, so the observer refills it in place instead of
     * assigning a new list.
     */
    private val amberList: MutableList<UnLockAmberListEntity> = mutableListOf()
    private val unLockAdapter: UnLockAdapter by lazy { buildAdapter() }

    private fun buildAdapter(): UnLockAdapter {
        return UnLockAdapter(amberList).apply {
            addChildClickViewIds(R.id.rootView, R.id.tv_un_lock_share)
            setOnItemChildClickListener { adapter, view, position ->
                selectedEntity = (adapter.getItem(position) as UnLockAmberListEntity)
                if (view.id == R.id.rootView) {
                    val bundle = Bundle()
                    // The web URL is built by filling the amberWebUrl format string with amberId
                    // and then specialId, in that order.
                    bundle.putString(
                        "webUrl",
                        String.format(
                            Constants.amberWebUrl(),
                            selectedEntity?.amberId,
                            selectedEntity?.specialId
                        )
                    )
                    navigateTo("/app/WebActivity", bundle)
                } else if (view.id == R.id.tv_un_lock_share) {
                    val fragmentManager = parentFragmentManager
                    val dialog = ShareDialog.newInstance()
                    dialog.setCallback(ShareDialogCallback(dialog, this@UnLockFragment))
                    // Any exception from show, such as showing after the state is saved, is only
                    // logged, and the dialog then does not appear.
                    try {
                        dialog.show(fragmentManager, dialog.javaClass.simpleName)
                    } catch (ex: Exception) {
                        Log.e("", ex.toString())
                    }
                }
            }
        }
    }

    /**
     * Returns without loading anything when nobody is logged in; otherwise it requests both the
     * price and the card list for that user id.
     */
    private fun refreshUserData() {
        val user = UserUtils.getLoginInfo() ?: return
        viewModel.loadPrice(user.id)
        viewModel.loadAmberList(user.id)
    }

    private val headerLayoutBinding: UnLockHeaderBinding by lazy {
        UnLockHeaderBinding.inflate(
            layoutInflater
        )
    }

    @SuppressLint("InflateParams")
    private fun initEmptyView() {
        // Inflated with the application context and no parent, then installed as the adapter's
        // empty view.
        val view = LayoutInflater.from(BaseApplication.getInstance().applicationContext)
            .inflate(R.layout.creator_empty_un_lock, null)
        unLockAdapter.setEmptyView(view)
        val tvAddVideo = view.findViewById<TextView>(R.id.tv_add_video)
        tvAddVideo.setOnClickListener {
            onEmptyAddClick(it)
        }
    }

    /**
     * 添加 header
     */
    @SuppressLint("SetTextI18n")
    private fun initHeader() {
        unLockAdapter.run {
            setHeaderView(headerLayoutBinding.root)
            // Keeps the price header on screen while the empty view is shown.
            headerWithEmptyEnable = true
        }
        // Only the first element of the price pair is shown; for example, a first value of 9.9 is
        // shown as ￥9.9.
        viewModel.priceData.observe(this) {
            headerLayoutBinding.tvPrice.text =
                "￥${it.first}"
        }
        headerLayoutBinding.root.setOnClickListener {
            onSubscribeClick(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObserve() {
        viewModel.toastMessage.observe(this) {
            ToastUtils.showToast(BaseApplication.getInstance().applicationContext, it)
        }

        viewModel.amberListData.observe(this) {
            // Replaces the old rows with the new ones, redraws the whole list, then ends the
            // pull-to-refresh spinner that the refresh started.
            if (amberList.size > 0) {
                amberList.clear()
            }
            amberList.addAll(it)
            unLockAdapter.notifyDataSetChanged()
            mBinding.refreshLayout.finishRefresh()
        }

        // Each event starts a share for the current selectedEntity; the event's value is not used.
        viewModel.refreshEvent.observe(this) {
            share()
        }
    }


    /**
     * Created on the first share() and reused afterwards, with this fragment as its result
     * listener.
     */
    private var platform: IPlatform? = null


    override fun createBinding(): FragmentUnLockBinding {
        return FragmentUnLockBinding.inflate(layoutInflater)
    }

    private fun initRecyclerView() {
        mBinding.run {
            recyclerView.layoutManager = LinearLayoutManager(BaseApplication.getInstance().applicationContext)
            recyclerView.adapter = unLockAdapter
        }
    }

    private fun initRefresh() {
        // When no user is logged in, refreshUserData loads nothing and no list result ever
        // arrives, so the spinner is closed here instead.
        mBinding.refreshLayout.setEnableLoadMore(false); mBinding.refreshLayout.setOnRefreshListener { refreshUserData()
            if (UserUtils.getLoginInfo() == null) mBinding.refreshLayout.finishRefresh()
        }
    }

    private fun applyStatusBarPadding() {
        // Pads the content by the status-bar height so it starts below the status bar.
        val statusBarH = DisplayUtils.getStatusHeight(BaseApplication.getInstance().applicationContext)
        mBinding.contentLayout.setPadding(0, statusBarH, 0, 0)
    }


    private fun share() {
        if (platform == null) {
            platform =
                WeChat().initData(BaseApplication.getInstance().applicationContext).observe(this).setPlatFormActionListener(this)
        }
        // The cover is loaded at 192x192. Success and failure share the same text, link and title,
        // and differ only in the image.
        Glide.with(BaseApplication.getInstance().applicationContext).asBitmap().load(selectedEntity?.amberCoverUrl)
            .into(object : ImageTarget<Bitmap>(192, 192) {
                override fun onLoadCleared(placeholder: Drawable?) {}
                // When the cover fails to load, the share still goes out with a null image instead
                // of being dropped.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    platform?.apply {
                        share(
                            ShareParams(
                                "@${UserUtils.getLoginInfo()?.nickname} 分享了艺术家${selectedEntity?.artistName}的琥珀订阅卡券给你，快来解锁吧！",
                                "${Constants.getWebBaseUrl()}#/AmberTiktok?amberId=${selectedEntity?.amberId}",
                                "解锁${selectedEntity?.amberName}查看艺术家${selectedEntity?.artistName}的独家时刻",
                                null
                            )
                        )
                    }
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: ImageTransition<in Bitmap>?
                ) {
                    // Title, link and description are rebuilt from selectedEntity and the login
                    // info at the moment the image is ready.
                    platform?.apply {
                        share(
                            ShareParams(
                                "@${UserUtils.getLoginInfo()?.nickname} 分享了艺术家${selectedEntity?.artistName}的琥珀订阅卡券给你，快来解锁吧！",
                                "${Constants.getWebBaseUrl()}#/AmberTiktok?amberId=${selectedEntity?.amberId}",
                                "解锁${selectedEntity?.amberName}查看艺术家${selectedEntity?.artistName}的独家时刻",
                                resource
                            )
                        )
                    }
                }
            })
    }

    override fun initView() {
    }

    /**
     * The list is attached to the RecyclerView before the header and empty view are added, and the
     * observers and refresh listener are registered last.
     */
    override fun initData() {
        applyStatusBarPadding()
        initRecyclerView()
        initHeader()
        initEmptyView()
        initObserve()
        initRefresh()
    }

    /**
     * Fragments switched by show and hide do not get onResume, so the data is reloaded here each
     * time the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshUserData()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshUserData()
    }

    private fun onEmptyAddClick(view: View) {
        // Posts an event with the key tab_home_switch and the value 0; the clicked view is not
        // used.
        EventBus.getDefault().post(JSInterfaceEvent("tab_home_switch" ,"0"))
    }

    private fun onSubscribeClick(view: View) {
        navigateTo("/CreatorModule/SubscribeAccountActivity")
    }

    /**
     * Cancel, completion and error results of a share are all ignored.
     */
    override fun onCancel(platform: IPlatform) {

    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {

    }



}
