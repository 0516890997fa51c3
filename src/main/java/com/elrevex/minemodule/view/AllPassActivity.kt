/*
 * Shows the user's passes as a highlighted top pass in a header card, a drag-sortable on-sale
 * list, and two footer lists of unsold and hidden passes. `initData` wires the adapters and
 * registers observers on `AllPassViewModel`. `onResume`, a pull on the refresh layout and every
 * operation result call `reloadData`, and the list observer then clears and refills the shared
 * list fields in place and notifies each adapter. Each item's more-button opens a
 * `PassOperateDialog` whose listener sends recommend, hide, show, delete or cancel-recommend
 * requests to the view model, and each result observer reloads the whole page.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.OnSalePass
import com.elrevex.minemodule.entity.OrderListEntity
import com.elrevex.resourcelib.R as ResR
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.loadImage
import com.valmelio.commonlibrary.base.BaseApplication
import java.util.ArrayList
import bindings.ActivityAllPassBinding
import bindings.EmptyMineHomeBinding
import bindings.FooterProjectNoSaleBinding
import bindings.HeaderBinding
import dialogs.PassOperateDialog
import viewmodels.AllPassViewModel
import adapters.ProjectAdapter
import adapters.PassAdapter
import callbacks.DragItemCallback
import utils.RouterUtil
import utils.DensityUtil
import toast.ToastUtil
import popup.Popup
import androidx.core.content.ContextCompat
class AllPassActivity : BaseActivity<ActivityAllPassBinding>() {

    /**
     * Replaced on every load result and null when the result has none, which hides the header card
     * and counts toward the empty-page check; the header click and `onRecommendClick` read it at
     * click time, so they use the latest load.
     */
    private var topPass: OnSalePass? = null
    private var onSalePassList: MutableList<OnSalePass> = ArrayList()//在售点亮
    /**
     * Kept parallel to `onSalePassList`: rebuilt after each refill with one `sortNo` per pass in
     * the same order, using "" where a pass has none, and handed to `ProjectAdapter` together with
     * that list.
     */
    private var sortNoList: MutableList<String> = ArrayList()
    private var unsoldPassList: MutableList<OnSalePass> = ArrayList()//未售黯灭
    private var hiddenPassList: MutableList<OnSalePass> = ArrayList()//在售隐藏

    /**
     * Inflated once, so `getEmptyView` returns the same root each time and `CoverImageTarget`
     * resizes the image inside it.
     */
    private val emptyMineHomeBinding by lazy { EmptyMineHomeBinding.inflate(layoutInflater) }
    /**
     * Built on first use from `onSalePassList` and `sortNoList`; item clicks go to
     * `handleItemChildClick` and finished drags to the view model.
     */
    private val projectAdapter by lazy { ProjectAdapter(onSalePassList, sortNoList).apply {
        //添加Click点击事件
        addChildClickViewIds(R.id.container_more, R.id.container)
        setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            handleItemChildClick(adapter, view, position)
        }
        //拖动
        setOnSortChangeListener(object : ProjectAdapter.OnSortChangeListener {
            override fun onSortChange(data: List<OrderListEntity>) {
                // Sends the reordered entries to the view model; the sort result observer then
                // reloads the page, so the shown order comes back from the server's list.
                viewModel.sort(data)
            }
        })
    } }

    /**
     * The unsold list's more-button dialog gets `hasActiveCanInvite = false` and the pass's
     * `coCreateType`, and its listener is the only one built with `deletable = true`.
     */
    private val footerUnSaleAdapter by lazy { PassAdapter(unsoldPassList).apply {
        //添加Click点击事件
        addChildClickViewIds(R.id.container_more, R.id.container)
        setOnItemChildClickListener { adapter, view, position ->
            val pass = adapter.getItem(position) as OnSalePass
            when(view.id){
                R.id.container_more -> {
                    val dialog = PassOperateDialog.newInstance(
                        hasActiveCanInvite = false,
                        coCreateType = pass.coCreateType,
                        mark = pass.recommendFlag ?: false
                    )
                    dialog.setOnOperateListener(PassActionListener(dialog = dialog, activity = this@AllPassActivity, pass = pass, deletable = true))
                    // Any exception from showing the dialog is logged and swallowed, so the tap
                    // then has no visible effect.
                    try {
                        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                    }catch (e: Exception){
                        Log.e("", e.toString())
                    }
                }
                R.id.container -> {
                    // Passes with `coCreateType` "1" open a web page whose URL is formatted from
                    // `Constants.passWebUrl` with 1, the `specialId` and the `userId`; any other
                    // value, null included, opens the detail screen with `specialId` and
                    // `specialName`, using "" for nulls.
                    if(pass.coCreateType == "1"){
                        val bundle = Bundle()
                        bundle.putString("webUrl", String.format(Constants.passWebUrl,1,pass.specialId,pass.userId))
                        RouterUtil.navigate("/app/WebActivity",bundle)
                    }else{
                        val bundle = Bundle()
                        bundle.putString("specialId",pass.specialId ?: "")
                        bundle.putString("specialName",pass.name ?: "")
                        startActivity("/MineModule/PassDetailReversionActivity", bundle)
                    }
                }
            }
        }
    }
    }


    /**
     * Same click routing as the unsold list, but its dialog gets `hasHide = false` and its
     * listener ignores delete.
     */
    private val footerHiddenAdapter by lazy { PassAdapter(hiddenPassList).apply {
        //添加Click点击事件
        addChildClickViewIds(R.id.container_more, R.id.container)
        setOnItemChildClickListener { adapter, view, position ->
            val pass = adapter.getItem(position) as OnSalePass
            when(view.id){
                R.id.container_more -> {
                    val dialog = PassOperateDialog.newInstance(
                        hasHide = false,
                        mark = pass.recommendFlag ?: false
                    )
                    dialog.setOnOperateListener(PassActionListener(dialog = dialog, activity = this@AllPassActivity, pass = pass))
                    try {
                        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                    }catch (e: Exception){
                        Log.e("", e.toString())
                    }
                }
                R.id.container -> {
                    if(pass.coCreateType == "1"){
                        val bundle = Bundle()
                        bundle.putString("webUrl", String.format(Constants.passWebUrl,1,pass.specialId,pass.userId))
                        RouterUtil.navigate("/app/WebActivity",bundle)
                    }else{
                        val bundle = Bundle()
                        bundle.putString("specialId",pass.specialId ?: "")
                        bundle.putString("specialName",pass.name ?: "")
                        startActivity("/MineModule/PassDetailReversionActivity", bundle)
                    }
                }
            }
        }
    }
    }

    /**
     * Click handler for the on-sale list: the dialog receives only the recommend mark, and the
     * item click follows the same `coCreateType` routing as the footer lists.
     */
    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val pass = adapter.getItem(position) as OnSalePass
        when(view.id){
            R.id.container_more -> {
                val dialog = PassOperateDialog.newInstance(
                    mark = pass.recommendFlag ?: false
                )
                dialog.setOnOperateListener(PassActionListener(dialog = dialog, activity = this@AllPassActivity, pass = pass))
                try {
                    dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                }catch (e: Exception){
                    Log.e("", e.toString())
                }
            }
            R.id.container -> {
                if(pass.coCreateType == "1"){
                    val bundle = Bundle()
                    bundle.putString("webUrl", String.format(Constants.passWebUrl,1,pass.specialId,pass.userId))
                    RouterUtil.navigate("/app/WebActivity",bundle)
                }else{
                    val bundle = Bundle()
                    bundle.putString("specialId",pass.specialId ?: "")
                    bundle.putString("specialName",pass.name ?: "")
                    startActivity("/MineModule/PassDetailReversionActivity", bundle)
                }
            }
        }
    }

    // Only the unsold list offers deletion; the other lists ignore the delete action
    private inner class PassActionListener(private val dialog: PassOperateDialog, private val activity: AllPassActivity, private val pass: OnSalePass, private val deletable: Boolean = false) : PassOperateDialog.OnOperateListener {

        /**
         * Recommending from any list item sends "0" with the `extId`, while the header's top pass
         * sends "1"; a missing `extId` is sent as "".
         */
        override fun recommend() {
            dialog.dismiss()
            viewModel.recommend("0",pass.extId ?: "")
        }

        override fun delete() {
            //删除点击
            if (deletable) {
                dialog.dismiss()
                viewModel.delete(pass.specialId ?: "")
            }
        }

        /**
         * `setHidden` is called with false here and with true in `hide`; the hide result observer
         * then reloads every list.
         */
        override fun open() {
            //显示点击
            dialog.dismiss()
            viewModel.setHidden(pass.extId ?: "",false)
        }

        override fun hide() {
            //隐藏点击
            dialog.dismiss()
            viewModel.setHidden(pass.extId ?: "",true)
        }


        /**
         * Unlike the other actions this leaves the operate dialog open and defers to the confirm
         * prompt in the activity.
         */
        override fun cancelRecommend() {
            //取消推荐
            activity.cancelRecommend(pass.extId ?: "")
        }
    }

    /**
     * Glide callback that sizes the empty-page image to a 303dp width, keeping the bitmap's aspect
     * ratio.
     */
    private inner class CoverImageTarget(private val activity: AllPassActivity) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val imageW = DensityUtil.dp2px(303F, activity)
            // Height is width divided by the bitmap width times its height; for example, a 909px
            // width and a 600×400 bitmap give 909 / 600 × 400 = 606px.
            val imageH = imageW / resource.width * resource.height
            val layoutParams: ConstraintLayout.LayoutParams = emptyMineHomeBinding.ivEmpty.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = imageH.toInt()
            layoutParams.width = imageW.toInt()
            emptyMineHomeBinding.ivEmpty.layoutParams = layoutParams
            emptyMineHomeBinding.ivEmpty.setImageBitmap(resource)

        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /**
     * Resets the root's layout params to full width and wrap-content height and starts the image
     * load on each call; the image is sized and set only later, when Glide delivers it.
     */
    private fun getEmptyView(): View{
        val root = emptyMineHomeBinding.root
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        Glide.with(BaseApplication.context).asBitmap().load(ResR.mipmap.ic_mine_connect_empty)
            .into(CoverImageTarget(this))
        return root
    }

    private val footerProjectNoSaleBinding by lazy { FooterProjectNoSaleBinding.inflate(layoutInflater) }

    private val headerBinding by lazy { HeaderBinding.inflate(layoutInflater) }

    /**
     * Shows a prompt of at most 300dp width that is destroyed on dismiss; only its tertiary button
     * sends the cancel request, so closing it any other way changes nothing.
     */
    private fun cancelRecommend(id: String) {
        val dialog = CommonPromptDialog(this)
        val config = Popup.Builder(this).maxWidth(DensityUtil.dp2px(300F,BaseApplication.context.applicationContext).toInt()).destroyOnDismiss(true)
            .asCustom(dialog)
        config.show()

        dialog.setTitle("提示").setContentText("请确认是否取消推荐").setPrimaryVisible(false).setSecondaryText("取消").setTertiaryText("确认")
            .setContentColor(ContextCompat.getColor(this,ResR.color.color_FF9328))
            .setContentTextSize(17F)
            .setTertiaryListener {
                viewModel.cancelRecommend(id)
            }
    }


    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun inflateBinding(): ActivityAllPassBinding {
        return ActivityAllPassBinding.inflate(layoutInflater)
    }

    override fun getTitleLeftResId(): Int {
        return -1
    }



    /**
     * Obtained through `ViewModelProvider` with the activity as owner, so it is created on first
     * access and shared by all callbacks here.
     */
    private val viewModel: AllPassViewModel by lazy { ViewModelProvider(this).get(AllPassViewModel::class.java) }

    
    /**
     * Run by the base activity; adapters and views must be wired before the observers are
     * registered, because the first result writes into the header, footer and adapters.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {

        binding.ivBack.setOnClickListener { onBackClick() }

        // Keeps the header and footer on screen while the empty view is shown, so the footer's
        // unsold and hidden lists stay reachable.
        projectAdapter.setHeaderWithEmptyEnable(true)
        projectAdapter.setHeaderView(headerBinding.root)
        projectAdapter.setFooterView(footerProjectNoSaleBinding.root)
        projectAdapter.setFooterWithEmptyEnable(true)

        // The callback is bound to `projectAdapter`, and attaching the helper to the main list
        // enables dragging only for on-sale items; the footer lists are separate RecyclerViews
        // without it.
        val dragCallback = DragItemCallback()
        val itemTouchHelper = ItemTouchHelper(dragCallback)
        dragCallback.bindAdapter(projectAdapter)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = projectAdapter
            itemTouchHelper.attachToRecyclerView(this)
        }

        binding.refreshLayout.run {
            J(true)
            G(false)
            // A pull-to-refresh gesture runs the same reload as `onResume` and every operation
            // result.
            N {
                reloadData()
            }
        }

        headerBinding.ivMore.setOnClickListener {  onRecommendClick() }

        footerProjectNoSaleBinding.rvUnSale.run {
            layoutManager = LinearLayoutManager(context)
            adapter = footerUnSaleAdapter
        }

        footerProjectNoSaleBinding.rvHidden.run {
            layoutManager = LinearLayoutManager(context)
            adapter = footerHiddenAdapter
        }

        viewModel.getToastMessage().observe(this, Observer {
            ToastUtil.show(this, it)
        })

        // Each load result fully replaces all four data sets before the adapters are notified, so
        // no rows from an earlier load survive.
        viewModel.getUserSpecialListData().observe(this, Observer {

            topPass = it.topPass //置顶项目

            onSalePassList.clear()
            it.onSalePassList?.let { list-> onSalePassList.addAll(list) } //在售点亮项目

            sortNoList.clear()
            onSalePassList.forEach { pass->
                sortNoList.add(pass.sortNo ?: "")
            }

            unsoldPassList.clear()
            it.unsoldPassList?.let { list-> unsoldPassList.addAll(list) } //在售未售黯灭项目
            // The unsold section title and its two divider views are shown only when that list has
            // rows; the hidden section below follows the same rule.
            if (unsoldPassList.size == 0){
                footerProjectNoSaleBinding.tvNoSale.visibility = View.GONE
                footerProjectNoSaleBinding.view1.visibility = View.GONE
                footerProjectNoSaleBinding.view2.visibility = View.GONE
            }else{
                footerProjectNoSaleBinding.tvNoSale.visibility = View.VISIBLE
                footerProjectNoSaleBinding.view1.visibility = View.VISIBLE
                footerProjectNoSaleBinding.view2.visibility = View.VISIBLE
            }

            footerUnSaleAdapter.notifyDataSetChanged()

            hiddenPassList.clear()
            it.hiddenPassList?.let { list-> hiddenPassList.addAll(list) } //在售隐藏项目
            if (hiddenPassList.size == 0){
                footerProjectNoSaleBinding.tvHide.visibility = View.GONE
                footerProjectNoSaleBinding.view3.visibility = View.GONE
                footerProjectNoSaleBinding.view4.visibility = View.GONE
            }else{
                footerProjectNoSaleBinding.tvHide.visibility = View.VISIBLE
                footerProjectNoSaleBinding.view3.visibility = View.VISIBLE
                footerProjectNoSaleBinding.view4.visibility = View.VISIBLE
            }

            binding.refreshLayout.r()

            footerHiddenAdapter.notifyDataSetChanged()

            //判断空页面
            if (onSalePassList.size == 0 && hiddenPassList.size == 0 && unsoldPassList.size == 0 && topPass == null) {
                // Reached only when all three lists are empty and there is no top pass; a top pass
                // alone is enough to show the normal page with the tip text.
                projectAdapter.setEmptyView(getEmptyView())
                headerBinding.tvTip.visibility = View.GONE
            }else{
                projectAdapter.removeEmptyView()
                headerBinding.tvTip.visibility = View.VISIBLE
            }

            projectAdapter.notifyDataSetChanged()

            //置顶项目
            val topTagRadius = DensityUtil.dp2px(5F, this).toInt()

            headerBinding.constraintTop.visibility = if (it.topPass != null) View.VISIBLE else View.GONE
            // Reads the `topPass` field when tapped rather than this result, and routes like the
            // list items: `coCreateType` "1" opens the web page, anything else the detail screen.
            headerBinding.constraintTop.setOnClickListener {
                if(topPass?.coCreateType == "1"){
                    val bundle = Bundle()
                    bundle.putString("webUrl", String.format(Constants.passWebUrl,1,topPass?.specialId,topPass?.userId))
                    RouterUtil.navigate("/app/WebActivity",bundle)
                }else{
                    val bundle = Bundle()
                    bundle.putString("specialId",topPass?.specialId ?: "")
                    bundle.putString("specialName",topPass?.name ?: "")
                    startActivity("/MineModule/PassDetailReversionActivity", bundle)
                }
            }

            headerBinding.ivCover.loadImage(topPass?.img, radius = topTagRadius)
            headerBinding.tvName.text = topPass?.name
            headerBinding.tvProfile.text = topPass?.profileStr
            headerBinding.ivRecommend.visibility = if (topPass?.recommendFlag == true) View.VISIBLE else View.GONE

            // An unknown or null `salesMethod` or `status` leaves its label as "", so a pass with
            // both unknown shows a single space.
            var passTypeStr = ""
            when (topPass?.salesMethod) {
                "normal" -> {
                    passTypeStr = "PASS"
                }
                "limitQuantity" -> {
                    passTypeStr = "限量"
                }
                "increasePrice" -> {
                    passTypeStr = "裂变"
                }
                "limitTime" -> {
                    passTypeStr = "限时"
                }
            }

            var statusStr = ""
            when(topPass?.status) {
                "noBegin" -> {
                    statusStr = "待开始"
                }
                "none" -> {
                    statusStr = "暂未发售"
                }
                "useful" -> {
                    statusStr = "销售中"
                }
                "useless" -> {
                    statusStr = "已结束销售"
                }
            }

            // Precedence: an "offline" sales method shows a fixed label; package methods show a
            // label picked by `packageStatus` "2", "3" or "4" and blank for any other value; all
            // other methods combine both labels, e.g. "limitQuantity" with "useful" gives the type
            // label, a space and the status label, while status "none" or "useless" shows the
            // status label alone.
            if(topPass?.salesMethod == "offline"){
                headerBinding.tvStatus.text = "暂停销售"
            }else if(topPass?.salesMethod == "packageOnline" || topPass?.salesMethod == "packageOffline"){
                when(topPass?.packageStatus){
                    "2" -> {
                        headerBinding.tvStatus.text = "售卖中"
                    }
                    "3" -> {
                        headerBinding.tvStatus.text = "暂停销售"
                    }
                    "4" -> {
                        headerBinding.tvStatus.text = "已售罄"
                    }
                    else -> {
                        headerBinding.tvStatus.text = ""
                    }
                }
            }else{
                //销售状态
                headerBinding.tvStatus.text = if (topPass?.status == "none" || topPass?.status == "useless") statusStr else "${passTypeStr} ${statusStr}"
            }

        })

        // Every operation result, whatever its value, triggers a full reload instead of editing
        // the lists locally; delete also shows a toast first.
        viewModel.getRecommendResult().observe(this, Observer {
            reloadData()
        })

        viewModel.getHideResult().observe(this, Observer {
            reloadData()
        })

        viewModel.getSortResult().observe(this, Observer {
            reloadData()
        })

        viewModel.getDeleteResult().observe(this, Observer {
            ToastUtil.show(this, "删除成功")
            reloadData()
        })

        viewModel.getCancelRecommendResult().observe(this, Observer {
            reloadData()
        })
    }

    /**
     * Reloads on every return to the screen, so changes made on the detail or web screens appear
     * without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        reloadData()
    }

    private fun onBackClick() {
        finish()
    }

    private fun onRecommendClick() {
        // The top pass's dialog gets `hasOpen = false`, recommends with "1" and never deletes.
        val dialog = PassOperateDialog.newInstance(hasOpen = false, mark = topPass?.recommendFlag ?: false)
        dialog.setOnOperateListener(object : PassOperateDialog.OnOperateListener {
            override fun recommend() {
                dialog.dismiss()
                viewModel.recommend("1",topPass?.extId ?: "")
            }

            // Left empty, so a delete chosen for the top pass does nothing.
            override fun delete() {
            }

            override fun open() {
                dialog.dismiss()
                viewModel.setHidden(topPass?.extId ?: "",false)
            }

            override fun hide() {
                dialog.dismiss()
                viewModel.setHidden(topPass?.extId ?: "",true)
            }

            override fun cancelRecommend() {
                this@AllPassActivity.cancelRecommend(topPass?.extId ?: "")
            }
        })
        try {
            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
        }catch (e: Exception){
            Log.e("", e.toString())
        }
    }

    /**
     * Single entry point for fetching data; the result arrives through the list observer
     * registered in `initData`.
     */
    private fun reloadData(){
        viewModel.loadUserSpecialList()
    }
}
