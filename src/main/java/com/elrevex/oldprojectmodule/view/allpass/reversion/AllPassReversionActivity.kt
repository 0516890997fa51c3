/*
 * Shows a user's passes in a pull-to-refresh list where each row can be opened, managed through a
 * popup menu, or dragged to reorder. The ViewModel's list result is flattened into dataList in a
 * fixed order: an optional top pass, then on-sale, unsold and hidden passes. The adapter is then
 * told the section sizes and the drag range. Top, show/hide, delete and reorder each show the
 * loading view and call the ViewModel, and each result observer reloads the whole list, so the
 * screen is rebuilt from fresh data rather than patched locally.
 */
package com.elrevex.oldprojectmodule.view.allpass.reversion

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.PassActivityAllPassManagerListBinding
import com.elrevex.oldprojectmodule.databinding.PassHeadViewAllPassReversionBinding
import com.elrevex.oldprojectmodule.entity.OnSalePass
import com.elrevex.oldprojectmodule.entity.OrderListEntity
import com.elrevex.oldprojectmodule.view.allpass.ProjectViewModel
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.math.max
import kotlin.math.min

class AllPassReversionActivity : BaseActivity<PassActivityAllPassManagerListBinding>(),
    OnRefreshListener {

    /**
     * Flattened backing list for the adapter; indices here exclude any header view, so adapter
     * positions must have headerLayoutCount subtracted before indexing it.
     */
    private val dataList = ArrayList<OnSalePass>()
    private var passAdapter: AllPassListAdapter? = null
    private var headView: PassHeadViewAllPassReversionBinding? = null

    private var viewModel: ProjectViewModel? = null

    override fun viewBinding(): PassActivityAllPassManagerListBinding =
        PassActivityAllPassManagerListBinding.inflate(layoutInflater)


    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnBack.setOnClickListener {
            finish()
        }

        //初始化列表
        passAdapter =
            AllPassListAdapter(R.layout.pass_item_view_for_all_pass_list, dataList)
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.contentRecyclerView.adapter = passAdapter
        passAdapter?.registerOnItemMenuClickListener(::onItemMenuClickListener)
        passAdapter?.registerOnItemViewClickListener(::onItemPassClickListener)
        passAdapter?.registerOnDragListener(::onItemPassDragListener)
        // The adapter is the callback's touch listener, which is how a finished drag reaches
        // onItemPassDragListener.
        val itemPassTouchCallBack = ItemPassTouchCallBack()
        val itemTouchHelper = ItemTouchHelper(itemPassTouchCallBack)
        passAdapter?.let {
            itemPassTouchCallBack.setOnItemTouchListener(it)
        }
        itemTouchHelper.attachToRecyclerView(mBinding.contentRecyclerView)

        // Inflated once here but attached only by the list observer, and only when there is no top
        // pass and at least one on-sale pass.
        headView = PassHeadViewAllPassReversionBinding.inflate(layoutInflater)

        initRefreshLayout()
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ProjectViewModel::class.java)
        // Errors also stop the loading view and the refresh spinner, otherwise a failed request
        // would leave the list blocked.
        viewModel?.errorMsg()?.observe(this) {
            hideLoadingView()
            mBinding.mSmartRefreshLayout.finishRefresh()
            Toaster.show(it)
        }

        viewModel?.userSpecialListObs()?.observe(this) {
            hideLoadingView()
            mBinding.mSmartRefreshLayout.finishRefresh()
            // The list is rebuilt from scratch on every result; the topPass flag is set on the
            // entity so later code can tell the pinned pass apart.
            dataList.clear()
            it.topPass?.apply {
                topPass = true
                dataList.add(this)
            }

            // Example: no top pass and 3 on-sale passes adds the header, and the hasHeaderLayout
            // check keeps repeated results from adding it twice; a top pass or an empty on-sale
            // list removes it.
            if (it.topPass != null || (it.onSalePassList?.size ?: 0) == 0) {
                passAdapter?.removeAllHeaderView()
            } else {
                if (passAdapter != null && passAdapter!!.hasHeaderLayout()) {
                    //nothing
                } else {
                    if ((it.onSalePassList?.size ?: 0) > 0) {
                        headView?.root?.let { view ->
                            passAdapter?.addHeaderView(view)
                        }
                    }
                }
            }
            dataList.addAll(it.onSalePassList ?: emptyList())
            dataList.addAll(it.unsoldPassList ?: emptyList())
            dataList.addAll(it.hiddenPassList ?: emptyList())
            passAdapter?.notifyDataSetChanged()

            // Drag range is in dataList indices and spans only the on-sale section, e.g. a top
            // pass plus 3 on-sale passes gives 1..3; with neither it becomes 0..-1.
            val topCount1 = if (it.topPass != null) 1 else 0
            val salePassCount = it.onSalePassList?.size ?: 0
            passAdapter?.setListDragRange(topCount1, topCount1 + salePassCount - 1)

            val onSaleCount = it.onSalePassList?.size ?: 0
            val unsoldPassCount = it.unsoldPassList?.size ?: 0
            val hiddenPassCount = it.hiddenPassList?.size ?: 0
            passAdapter?.setOnSalePassCount(
                topCount1,
                onSaleCount,
                unsoldPassCount,
                hiddenPassCount
            )
        }

        // Every mutation result triggers a full reload instead of editing dataList in place.
        viewModel?.toggleSetTopObs()?.observe(this) {
            getAllPassList()
        }
        viewModel?.passHideObs()?.observe(this) {
            getAllPassList()
        }
        viewModel?.deletePassObs()?.observe(this) {
            getAllPassList()
        }
        viewModel?.setOrderObs()?.observe(this) {
            getAllPassList()
        }

        getAllPassList()
    }


    /**
     * Only pull-down refresh is enabled, and content is disabled while refreshing so taps and
     * drags cannot act on rows during a reload.
     */
    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true) //是否启用下拉刷新功能
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false) //是否启用上拉加载功能
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this) //刷新监听
        mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true) //是否在加载的时候禁止列表的操作
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false) //是否在刷新完成时滚动列表显示新的内容
        mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true)
    }


    private fun onItemMenuClickListener(adapterPosition: Int) {
        showOperatePassDialog(adapterPosition)
    }


    private fun onItemPassClickListener(adapterPosition: Int) {
        // Example: with one header, adapter position 2 maps to dataList index 1.
        val shouldBuyPosition = adapterPosition - (passAdapter?.headerLayoutCount ?: 0)
        val passData = dataList[shouldBuyPosition]
        // Co-created passes open a web page built from the format constant; the rest open the
        // native detail screen by specialId.
        if (passData.coCreateType == "1") {
            //跳转到h5页面
            val bundle = Bundle()
            bundle.putString(
                "webUrl", String.format(
                    Constants.H5_DYNAMIC_RECOMMEND_DETAIL,
                    1,
                    passData.specialId,
                    passData.userId
                )
            )
            openNewActivity("/OldProjectModule/WebActivity", bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("specialId", passData.specialId ?: "")
            bundle.putString("specialName", passData.name ?: "")
            openNewActivity("/OldProjectModule/PassDetailReversionActivity", bundle)
        }
    }


    /**
     * from and to are adapter positions. Each pass in the dragged span of dataList is paired, by
     * offset, with the sortNo at the same offset in the ViewModel's onSalePassList, and the pairs
     * are sent as the new order. Example: a top pass, no header, from 3 to 1 gives dataList[1..3]
     * paired with onSalePassList[0..2].
     */
    private fun onItemPassDragListener(from: Int, to: Int) {
        val headerLayoutCount = passAdapter?.headerLayoutCount ?: 0
        val userSpecialListSrc = viewModel?.userSpecialListObs() ?: return
        val userSpecialList = userSpecialListSrc.value ?: return
        val onSalePassList = userSpecialList.onSalePassList ?: return
        val topCount = if (userSpecialList.topPass != null) 1 else 0

        // Header rows are removed first, then topCount shifts dataList indices into onSalePassList
        // indices.
        val minPosition = min(from, to) - headerLayoutCount
        val maxPosition = max(from, to) - headerLayoutCount
        if (minPosition >= 0 && maxPosition >= 0) {
            val subPassList = dataList.subList(minPosition, maxPosition + 1)
            val subPassList2 =
                onSalePassList.subList(minPosition - topCount, maxPosition - topCount + 1)


            val selectedSortNo = ArrayList<String>()
            subPassList2.forEach {
                selectedSortNo.add(it.sortNo ?: "")
            }
            Log.e("xiang", "====拖动前：${Gson().toJson(selectedSortNo)}")

            val orderList = ArrayList<OrderListEntity>()
            subPassList.forEachIndexed { index, pass ->
                orderList.add(OrderListEntity(pass.extId ?: "", subPassList2[index].sortNo ?: ""))
            }
            Log.e("xiang", "====拖动后：${Gson().toJson(orderList)}")

            // No local reorder follows; setOrderObs reloads the list once the server accepts the
            // order.
            showLoadingView()
            viewModel?.setOrder(orderList)
        }

    }


    /**
     * The single reload path, used by the first load, pull-to-refresh and every mutation result;
     * the list or error observer hides the loading view.
     */
    private fun getAllPassList() {
        showLoadingView()
        viewModel?.userSpecialList()
    }


    /**
     * Menu buttons depend on the section of the tapped row. Example: 1 top, 2 on-sale and 2 unsold
     * passes give index 0 cancel-top and hide, indices 1–2 top and hide, indices 3–4 delete, index
     * 5 and later public.
     */
    private fun showOperatePassDialog(adapterPosition: Int) {
        val shouldBuyPosition = adapterPosition - (passAdapter?.headerLayoutCount ?: 0)
        val passData = dataList[shouldBuyPosition]
        // Section sizes come from the last list result, so the dialog is skipped until a result
        // has arrived.
        val userSpecialList = viewModel?.userSpecialListObs()?.value ?: return
        val topCount = if (userSpecialList.topPass != null) 1 else 0
        val onSaleCount = userSpecialList.onSalePassList?.size ?: 0
        val unsoldPassCount = userSpecialList.unsoldPassList?.size ?: 0

        val passOperateDialog = PassOperateDialog(this)
        XPopup.Builder(this).navigationBarColor(Color.WHITE)
            .asCustom(passOperateDialog).show()

        if (passData.topPass) {
            passOperateDialog.visibleBtnCancelTop()
            passOperateDialog.visibleBtnHide()
        } else if (shouldBuyPosition >= topCount && (shouldBuyPosition < topCount + onSaleCount)) {
            passOperateDialog.visibleBtnTop()
            passOperateDialog.visibleBtnHide()
        } else if (shouldBuyPosition < topCount + onSaleCount + unsoldPassCount && (topCount + onSaleCount <= shouldBuyPosition)) {
            passOperateDialog.visibleBtnDelete()
        } else {
            passOperateDialog.visibleBtnPublic()
        }
        // 0: cancel top, 1: top, 2: public, 3: hide, 4: delete
        passOperateDialog.registerOnItemMenuClickListener {
            when (it) {
                0 -> {
                    showLoadingView()
                    // Pin state is sent as the string "0" or "1" with the pass extId.
                    viewModel?.toggleSetTop("0", passData.extId ?: "")
                }
                1 -> {
                    showLoadingView()
                    viewModel?.toggleSetTop("1", passData.extId ?: "")
                }
                2 -> {
                    showLoadingView()
                    // true makes the pass public and false hides it; both use extId.
                    viewModel?.setPassShowHide(passData.extId ?: "", true)
                }
                3 -> {
                    showLoadingView()
                    viewModel?.setPassShowHide(passData.extId ?: "", false)
                }
                4 -> {
                    showLoadingView()
                    // Delete uses specialId and the raw adapter position, unlike the other
                    // actions, which use extId.
                    viewModel?.deletePass(passData.specialId ?: "", adapterPosition)
                }
            }
        }
    }

    /**
     * Pull-to-refresh reloads through the same path; the spinner is stopped in the list and error
     * observers.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        showLoadingView()
        getAllPassList()
    }

}
