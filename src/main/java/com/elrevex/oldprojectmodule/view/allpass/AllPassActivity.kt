/*
 * Shows a user's passes in four groups: a single top pass in the list header, the on-sale list,
 * and unsold and hidden lists placed in the main list's footer. All groups come from one
 * viewModel.userSpecialList() call, made in onResume and on pull to refresh. The
 * userSpecialListObs observer refills the backing lists in place, toggles section visibility,
 * fills the header card and notifies the adapters. Every row's more button opens a
 * ChannelMoreDialog whose callbacks call view-model actions, and each action's observer reloads
 * every group. The main adapter's change callback sends a new order to setOrder, which also ends
 * in a reload.
 */
package com.elrevex.oldprojectmodule.view.allpass

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineActivityAllPassBinding
import com.elrevex.oldprojectmodule.databinding.MineEmptyProjectBinding
import com.elrevex.oldprojectmodule.databinding.MineFooterProjectNoSaleBinding
import com.elrevex.oldprojectmodule.databinding.MineHeaderProjectBinding
import com.elrevex.oldprojectmodule.entity.OnSalePass
import com.elrevex.oldprojectmodule.entity.OrderListEntity
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.ItemTouchCallBack
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * Every group holds OnSalePass values. The lists below are vals that are cleared and refilled on
 * each load, never reassigned, so the list objects given to the adapters at construction stay the
 * same.
 */
class AllPassActivity : BaseActivity<MineActivityAllPassBinding>() {

    /**
     * Top pass from the latest load, or null when the response has none. The header's click and
     * more-menu handlers read it when tapped, not when they are set up, so they act on the newest
     * value.
     */
    internal var projectTopData : OnSalePass? = null
    private val projectData: MutableList<OnSalePass> = mutableListOf()
    /**
     * Holds one sortNo for each entry of projectData, in the same order, with "" where sortNo is
     * null. It is rebuilt together with projectData on each load and handed to ProjectAdapter
     * alongside it.
     */
    private val sortNumList: MutableList<String> = mutableListOf()
    /**
     * Backs the unsold list in the footer. When it is empty after a load, that section's title and
     * its two divider views are hidden.
     */
    private val projectUnSaleData: MutableList<OnSalePass> =
        mutableListOf()
    /**
     * Backs the hidden list in the footer. Its title and dividers follow the same empty rule as
     * the unsold group.
     */
    private val projectHiddenData: MutableList<OnSalePass> =
        mutableListOf()

    /**
     * Inflated once, on first use. It becomes the main adapter's empty view only when every group
     * is empty and there is no top pass.
     */
    internal val emptyMineHomeBinding by lazy {
        MineEmptyProjectBinding.inflate(layoutInflater)
    }
    /**
     * Built lazily by createAdapter, so its first use in initData also wires its row clicks and
     * its change listener.
     */
    private val projectAdapter: ProjectAdapter by lazy {
        createAdapter()
    }
    private val footerUnSaleAdapter: FooterProjectAdapter by lazy {
        // Unsold rows: the more menu is created with isSell false and the row's coCreateType. A
        // null recommendFlag counts as false.
        FooterProjectAdapter(projectUnSaleData).apply {
            addChildClickViewIds(R.id.container_more, R.id.container)
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as OnSalePass
                when (view.id) {
                    R.id.container_more -> {
                        val channelMoreDialog = ChannelMoreDialog.createInstance(
                            isSell = false,
                            coCreateType = data.coCreateType,
                            recommend = data.recommendFlag ?: false
                        )
                        channelMoreDialog.onSureListener = object :
                            ChannelMoreDialog.OnSureListener {
                            override fun top() {
                                channelMoreDialog.dismiss()
                                // List rows pass type "0" and the header menu passes "1" to this
                                // same call. A null extId is sent as an empty string.
                                viewModel.toggleSetTop(
                                    type = "0",
                                    extId = data.extId ?: ""
                                )
                            }

                            override fun hide() {
                                channelMoreDialog.dismiss()
                                // true here and false in open() go to the same setPassShowHide
                                // call. The result arrives through passHideObs, which reloads all
                                // groups.
                                viewModel.setPassShowHide(data.extId ?: "", true)
                            }

                            override fun edit() {
                                channelMoreDialog.dismiss()
                            }

                            override fun open() {
                                channelMoreDialog.dismiss()
                                viewModel.setPassShowHide(data.extId ?: "", false)
                            }

                            override fun delete() {
                                channelMoreDialog.dismiss()
                                // Deletion sends specialId rather than extId, together with the
                                // row position. deletePassObs then shows a toast and reloads.
                                viewModel.deletePass(data.specialId ?: "", position)
                            }

                            override fun cancelRecommend() {
                                // Goes through the confirmation prompt instead of calling the view
                                // model directly. The view-model call happens only if the user
                                // confirms.
                                cancelRecommend(data.extId ?: "")
                            }

                        }
                        // Any exception from show is only logged, so a failed show leaves the tap
                        // without effect.
                        try {
                            channelMoreDialog.show(
                                this@AllPassActivity.supportFragmentManager,
                                channelMoreDialog.javaClass.simpleName
                            )
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
                    R.id.container -> {
                        // A coCreateType of "1" opens WebActivity with a URL built from the detail
                        // template. Every other value, including null, opens the native detail
                        // screen.
                        if (data.coCreateType == "1") {
                            //合著
                            val bundle = Bundle()
                            // The template receives the literal 1, then specialId, then userId, in
                            // that order.
                            val url: String = String.format(
                                Constants.H5_DYNAMIC_RECOMMEND_DETAIL,
                                1,
                                data.specialId,
                                data.userId
                            )
                            bundle.putString("webUrl", url)
                            openNewActivity("/OldProjectModule/WebActivity", bundle)
                        } else {
                            val bundle = Bundle()
                            // A null specialId or name is sent as an empty string, so the detail
                            // screen receives both keys.
                            bundle.putString("specialId", data.specialId ?: "")
                            bundle.putString("specialName", data.name ?: "")
                            openNewActivity("/OldProjectModule/PassDetailReversionActivity", bundle)
                        }
                    }
                }


            }
        }
    }

    private val footerHiddenAdapter: FooterProjectAdapter by lazy {
        // Hidden rows use the same click handling as the unsold list. Here the menu is created
        // with isOpen false instead of isSell and coCreateType.
        FooterProjectAdapter(projectHiddenData).apply {
            addChildClickViewIds(R.id.container_more, R.id.container)
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as OnSalePass
                when (view.id) {
                    R.id.container_more -> {
                        val channelMoreDialog = ChannelMoreDialog.createInstance(
                            isOpen = false,
                            recommend = data.recommendFlag ?: false
                        )
                        channelMoreDialog.onSureListener = object :
                            ChannelMoreDialog.OnSureListener {
                            override fun top() {
                                channelMoreDialog.dismiss()
                                viewModel.toggleSetTop(
                                    type = "0",
                                    extId = data.extId ?: ""
                                )
                            }

                            override fun hide() {
                                channelMoreDialog.dismiss()
                                // Hiding and showing from this list go through the same
                                // passHideObs reload as in the other groups.
                                viewModel.setPassShowHide(data.extId ?: "", true)
                            }

                            override fun edit() {
                                channelMoreDialog.dismiss()
                            }

                            override fun open() {
                                channelMoreDialog.dismiss()
                                viewModel.setPassShowHide(data.extId ?: "", false)
                            }

                            override fun delete() {
                            }

                            override fun cancelRecommend() {
                                cancelRecommend(data.extId ?: "")
                            }

                        }
                        // Exceptions from show are logged as in the unsold list.
                        try {
                            channelMoreDialog.show(
                                this@AllPassActivity.supportFragmentManager,
                                channelMoreDialog.javaClass.simpleName
                            )
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
                    R.id.container -> {
                        // Row taps branch on coCreateType exactly as in the unsold list.
                        if (data.coCreateType == "1") {
                            //合著
                            val bundle = Bundle()
                            val url: String = String.format(
                                Constants.H5_DYNAMIC_RECOMMEND_DETAIL,
                                1,
                                data.specialId,
                                data.userId
                            )
                            bundle.putString("webUrl", url)
                            openNewActivity("/OldProjectModule/WebActivity", bundle)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("specialId", data.specialId ?: "")
                            bundle.putString("specialName", data.name ?: "")
                            openNewActivity("/OldProjectModule/PassDetailReversionActivity", bundle)
                        }
                    }
                }
            }
        }
    }
    /**
     * Header view holding the top pass card and a tip line. It is inflated once and attached to
     * the main adapter in initData.
     */
    private val headerBinding: MineHeaderProjectBinding by lazy {
        MineHeaderProjectBinding.inflate(layoutInflater)
    }
    /**
     * Footer view containing both the unsold and hidden recyclers, so those groups appear below
     * the on-sale rows inside the main list.
     */
    private val footerProjectNoSaleBinding: MineFooterProjectNoSaleBinding by lazy {
        MineFooterProjectNoSaleBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity through ViewModelProvider, so every observer and action on this
     * screen shares one instance.
     */
    internal val viewModel : ProjectViewModel by lazy {
        ViewModelProvider(this).get(ProjectViewModel::class.java)
    }
    /**
     * Builds the on-sale adapter. Its row click handling matches the footers, and it adds a change
     * listener that reports reordering.
     */
    private fun createAdapter(): ProjectAdapter {
        // Receives projectData and sortNumList, which the list observer refills in place before
        // each notify.
        val adapter = ProjectAdapter(projectData, sortNumList).apply {
            addChildClickViewIds(R.id.container_more, R.id.container)
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as OnSalePass
                when (view.id) {
                    R.id.container_more -> {
                        // Only the recommend flag is passed, so the menu's other arguments keep
                        // their defaults.
                        val channelMoreDialog = ChannelMoreDialog.createInstance(
                            recommend = data.recommendFlag ?: false
                        )
                        channelMoreDialog.onSureListener = object :
                            ChannelMoreDialog.OnSureListener {
                            override fun top() {
                                channelMoreDialog.dismiss()
                                // Pins through the same toggleSetTop call as the footers, with
                                // type "0".
                                viewModel.toggleSetTop(
                                    type = "0",
                                    extId = data.extId ?: ""
                                )
                            }

                            override fun hide() {
                                channelMoreDialog.dismiss()
                                viewModel.setPassShowHide(data.extId ?: "", true)
                            }

                            override fun edit() {
                                channelMoreDialog.dismiss()
                            }

                            override fun open() {
                                channelMoreDialog.dismiss()
                                viewModel.setPassShowHide(data.extId ?: "", false)
                            }

                            override fun delete() {
                            }

                            override fun cancelRecommend() {
                                cancelRecommend(data.extId ?: "")
                            }

                        }
                        try {
                            channelMoreDialog.show(
                                this@AllPassActivity.supportFragmentManager,
                                channelMoreDialog.javaClass.simpleName
                            )
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
                    R.id.container -> {
                        if (data.coCreateType == "1") {
                            //合著
                            val bundle = Bundle()
                            val url: String = String.format(
                                Constants.H5_DYNAMIC_RECOMMEND_DETAIL,
                                1,
                                data.specialId,
                                data.userId
                            )
                            bundle.putString("webUrl", url)
                            openNewActivity("/OldProjectModule/WebActivity", bundle)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("specialId", data.specialId ?: "")
                            bundle.putString("specialName", data.name ?: "")
                            openNewActivity("/OldProjectModule/PassDetailReversionActivity", bundle)
                        }
                    }
                }
            }
            // The adapter calls this with the new order as OrderListEntity items. setOrder's
            // result arrives via setOrderObs, which reloads, so the list is rebuilt from the
            // reloaded data.
            changeListener = object : ProjectAdapter.ChangeListener {
                override fun change(data: List<OrderListEntity>) {
                    viewModel.setOrder(data)
                }

            }
        }
        return adapter
    }

    override fun viewBinding(): MineActivityAllPassBinding {
        return MineActivityAllPassBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The title back button closes the screen.
        mBinding.titleBackBtn.setOnClickListener() {
            finish()
        }
        // Header and footer stay visible while the adapter shows its empty view. This keeps the
        // footer groups and the top card on screen even when the on-sale list is empty.
        projectAdapter
            .run {
                headerWithEmptyEnable = true
                setHeaderView(headerBinding.root)
                setFooterView(footerProjectNoSaleBinding.root)
                footerWithEmptyEnable = true
            }
        // The touch listener is set on the callback before the helper is attached, so gestures on
        // the main recycler reach projectAdapter from the first touch.
        val itemTouchCallBack = ItemTouchCallBack()
        val itemTouchHelper = ItemTouchHelper(itemTouchCallBack)
        itemTouchCallBack.setOnItemTouchListener(projectAdapter)
        mBinding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = projectAdapter
        }
        itemTouchHelper.attachToRecyclerView(mBinding.recycler)
        mBinding.smartRefreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            // Load-more is off because each reload returns every group in one response.
            // finishRefresh is called from the list observer and the error observer.
            setOnRefreshListener {
                // Pull to refresh uses the same full reload as onResume.
                requestData()
            }
        }
        headerBinding.containerMore.setOnClickListener {
            // The header menu for the top pass is created with isTop false. If no top pass was
            // loaded, its actions send an empty extId.
            val channelMoreDialog = ChannelMoreDialog.createInstance(
                isTop = false,
                recommend = projectTopData?.recommendFlag ?: false
            )
            channelMoreDialog.onSureListener = object : ChannelMoreDialog.OnSureListener {
                override fun top() {
                    channelMoreDialog.dismiss()
                    // The header passes type "1" here, where list rows pass "0".
                    viewModel.toggleSetTop("1", projectTopData?.extId ?: "")
                }

                override fun hide() {
                    channelMoreDialog.dismiss()
                    viewModel.setPassShowHide(projectTopData?.extId ?: "", true)
                }

                override fun edit() {
                    channelMoreDialog.dismiss()
                }

                override fun cancelRecommend() {
                    // Like the row menus, this goes through the confirmation prompt, using the top
                    // pass's extId.
                    cancelRecommend(projectTopData?.extId ?: "")

                }

                override fun open() {
                    channelMoreDialog.dismiss()
                    viewModel.setPassShowHide(projectTopData?.extId ?: "", false)
                }

                override fun delete() {
                }

            }
            try {
                channelMoreDialog.show(
                    this@AllPassActivity.supportFragmentManager,
                    channelMoreDialog.javaClass.simpleName
                )
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }
        // Each footer recycler gets its own vertical LinearLayoutManager. Their lazy adapters are
        // created here, on first access.
        footerProjectNoSaleBinding.recyclerUnSale.run {
            layoutManager = LinearLayoutManager(context)
            adapter = footerUnSaleAdapter
        }
        footerProjectNoSaleBinding.recyclerHide.run {
            layoutManager = LinearLayoutManager(context)
            adapter = footerHiddenAdapter
        }
        // Errors from any view-model call show a toast and end a running refresh, so the refresh
        // indicator does not stay up.
        viewModel.errorMsg().observe(this, {
            ToastUtils.showToast(this, it)
            mBinding.smartRefreshLayout.finishRefresh()
        })
        // Each emission carries all groups at once. Every list is refilled from it, and a null
        // group is treated as empty.
        viewModel.userSpecialListObs().observe(this, { data ->
            projectTopData = data.topPass
            if (projectData.size > 0) {
                projectData.clear()
            }
            projectData.addAll(data.onSalePassList ?: ArrayList())
            if (sortNumList.size > 0) {
                sortNumList.clear()
            }
            // Runs after projectData is filled, so index i of sortNumList is the sortNo of
            // projectData[i].
            projectData.forEach {
                sortNumList.add(it.sortNo ?: "")
            }
            if (projectUnSaleData.size > 0) {
                projectUnSaleData.clear()
            }
            projectUnSaleData.addAll(data.unsoldPassList ?: ArrayList())
            // An empty unsold group hides its title and both dividers. The hidden group below
            // follows the same rule with its own three views.
            if (projectUnSaleData.size == 0) {
                footerProjectNoSaleBinding.tvNoSale.visibility = View.GONE
                footerProjectNoSaleBinding.view1.visibility = View.GONE
                footerProjectNoSaleBinding.view2.visibility = View.GONE
            } else {
                footerProjectNoSaleBinding.tvNoSale.visibility = View.VISIBLE
                footerProjectNoSaleBinding.view1.visibility = View.VISIBLE
                footerProjectNoSaleBinding.view2.visibility = View.VISIBLE
            }
            // The unsold footer is notified right after its list is refilled. The hidden footer is
            // notified after the refresh ends.
            footerUnSaleAdapter.notifyDataSetChanged()
            if (projectHiddenData.size > 0) {
                projectHiddenData.clear()
            }
            projectHiddenData.addAll(data.hiddenPassList ?: ArrayList())
            if (projectHiddenData.size == 0) {
                footerProjectNoSaleBinding.tvHide.visibility = View.GONE
                footerProjectNoSaleBinding.view3.visibility = View.GONE
                footerProjectNoSaleBinding.view4.visibility = View.GONE
            } else {
                footerProjectNoSaleBinding.tvHide.visibility = View.VISIBLE
                footerProjectNoSaleBinding.view3.visibility = View.VISIBLE
                footerProjectNoSaleBinding.view4.visibility = View.VISIBLE
            }
            mBinding.smartRefreshLayout.finishRefresh()
            footerHiddenAdapter.notifyDataSetChanged()
            // The empty view is used only when the on-sale, hidden and unsold lists are all empty
            // and there is no top pass. Otherwise it is removed and the header tip is shown.
            if (projectData.size == 0 && projectHiddenData.size == 0 && projectUnSaleData.size == 0 && projectTopData == null) {
                emptyMineHomeBinding.root.setLayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // The empty image is loaded with the application context, and ivEmpty is sized
                // only once the bitmap arrives.
                Glide.with(BaseApplication.instance)
                    .asBitmap()
                    .load(com.valmelio.resourcelib.R.mipmap.ic_mine_connect_empty).into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The target width is 303dp converted to pixels. The height is that
                            // width divided by the bitmap's width and multiplied by its height,
                            // and both are then set on ivEmpty's ConstraintLayout params.
                            var width =
                                    DisplayUtils.convertDp2Pixel(303f, this@AllPassActivity);
                            var height = width / resource.getWidth() * resource.getHeight();
                            val lp =
                                emptyMineHomeBinding.ivEmpty.getLayoutParams() as ConstraintLayout.LayoutParams;
                            lp.height = height.toInt()
                            lp.width = width.toInt()
                            emptyMineHomeBinding.ivEmpty.setLayoutParams(lp);
                            emptyMineHomeBinding.ivEmpty.setImageBitmap(resource);
                            //resource为Bitmap类型数据
                        }
                    })
                projectAdapter.setEmptyView(emptyMineHomeBinding.root)
                headerBinding.tvTip.visibility = View.GONE
            } else {
                projectAdapter.removeEmptyView()
                headerBinding.tvTip.visibility = View.VISIBLE
            }
            // The main adapter is notified after the empty-view decision, so the header, rows and
            // footer redraw together.
            projectAdapter.notifyDataSetChanged()
            // 5dp in pixels, used as the corner radius of the top cover image.
            val margin = DisplayUtils.convertDp2Pixel(5f, this@AllPassActivity).toInt()
            // Visibility follows data.topPass of this emission, so the card disappears once a
            // reload returns no top pass.
            headerBinding.constraintTop.visibility =
                if (data.topPass != null) View.VISIBLE else View.GONE
            // Replaced on every emission. It reads projectTopData when tapped and branches on
            // coCreateType the same way the row handlers do.
            headerBinding.constraintTop.setOnClickListener {
                if (projectTopData?.coCreateType == "1") {
                    //合著
                    val bundle = Bundle()
                    val url: String = String.format(
                        Constants.H5_DYNAMIC_RECOMMEND_DETAIL,
                        1,
                        projectTopData?.specialId,
                        projectTopData?.userId
                    )
                    bundle.putString("webUrl", url)
                    openNewActivity("/OldProjectModule/WebActivity", bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("specialId", this@AllPassActivity?.projectTopData?.specialId ?: "")
                    bundle.putString("specialName", this@AllPassActivity?.projectTopData?.name ?: "")
                    openNewActivity("/OldProjectModule/PassDetailReversionActivity", bundle)
                }

            }
            headerBinding.ivCover.loadImage(projectTopData?.img, 0, cornerRadius = margin)
            headerBinding.tvName.text = projectTopData?.name
            headerBinding.tvIntro.text = projectTopData?.profileStr
            headerBinding.ivRecommend.visibility =
                if (projectTopData?.recommendFlag == true) View.VISIBLE else View.GONE
            // "offline" gets a fixed label. The package methods map packageStatus "2", "3" and "4"
            // to labels and anything else to blank. Every other method joins a method label and a
            // status label.
            when (projectTopData?.salesMethod) {
                "offline" -> headerBinding.tvStatus.text = "暂未开售"
                "packageOffline", "packageOnline" -> {
                    headerBinding.tvStatus.text = when (projectTopData?.packageStatus) {
                        "2" -> "售卖中"
                        "3" -> "暂未开售"
                        "4" -> "已售罄"
                        else -> ""
                    }
                }
                else -> {
                    val salesMethodStr = when (projectTopData?.salesMethod) {
                        "normal" -> "PASS"
                        "increasePrice" -> "裂变"
                        "limitQuantity" -> "限量"
                        "limitTime" -> "限时"
                        else -> ""
                    }
                    val statusStr = when (projectTopData?.status) {
                        "none" -> "暂未发售"
                        "noBegin" -> "待开始"
                        "useful" -> "销售中"
                        "useless" -> "已结束销售"
                        else -> ""
                    }
                    // A status of "none" or "useless" shows only the status label. For example,
                    // "limitTime" with "useful" gives the method label, a space and the status
                    // label, while "limitTime" with "useless" gives the status label alone. With
                    // no top pass both labels are empty and the text is a single space, but the
                    // card is hidden then.
                    val isEnd = projectTopData?.status == "none" || projectTopData?.status == "useless"
                    headerBinding.tvStatus.text = if (isEnd) statusStr else "$salesMethodStr $statusStr"
                }
            }
        })
        // This observer and the ones below ignore their payload and reload every group, so the
        // screen is rebuilt from fresh data after each action.
        viewModel.toggleSetTopObs().observe(this, {
            requestData()
        })
        viewModel.setOrderObs().observe(this, {
            requestData()

        })
        viewModel.passHideObs().observe(this, {
            requestData()
        })
        viewModel.deletePassObs().observe(this, {
            ToastUtils.showToast(this@AllPassActivity, "删除成功")
            requestData()
        })
        viewModel.cancelRecommendObs().observe(this, {
            requestData()
        })
    }

    /**
     * Runs at first start as well as on each return, so the initial load also happens here, after
     * initData has registered the observers.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    /**
     * Single entry point for reloading. Results arrive through userSpecialListObs, and failures
     * through errorMsg.
     */
    private fun requestData() {
        viewModel.userSpecialList()
    }

    /**
     * Asks for confirmation before cancelling the recommendation. Every caller in this class
     * passes the pass's extId.
     */
    internal fun cancelRecommend(specialId: String) {
        val promptDialog = CommonPromptDialog(this)
        // Shown through XPopup in view mode with a maximum width of 300dp, converted using the
        // application context.
        XPopup.Builder(this)
            .maxWidth(
                DisplayUtils.convertDp2Pixel(
                    300f,
                    BaseApplication.instance.applicationContext
                )
                    .toInt()
            )
            .isViewMode(true)
            .asCustom(promptDialog)
            .show()
        // Title, content, buttons and content colour are set on the same dialog instance after it
        // is handed to XPopup.
        promptDialog
            .title("提示")
            .content("请确认是否取消推荐")
            .isOnlyOneBtn(false)
            .menuLeftBtn("取消")
            .menuRightBtn("确认")
            .contentTextColor(ContextCompat.getColor(this, com.valmelio.resourcelib.R.color.color_FF9328))
            .contentTextSize(17f)
            .registerOnMenuSureClickListener() {
                // Runs only on the sure click. cancelRecommendObs then reloads all groups.
                viewModel.cancelRecommendTop(specialId)
            }
    }
}
