/*
 * Shows the user's physical prizes in a paged list, lets them claim one by choosing or adding a
 * shipping address, and provides a draggable floating button that launches a mini program when
 * tapped. The refresh layout callbacks, item clicks and dialog buttons set paging or selection
 * state and then call view-model methods. The LiveData observers registered in initData apply the
 * results to prizeList, the adapter, the dialogs and the refresh layout. Because those observers
 * read page and isRefresh, both must be set before loadData is called. The claim flow fills
 * prizeId and addressId, calls exchange, and on success reloads the list from page 1.
 */
package com.elrevex.minemodule.view.prize

import com.lxj.xpopup.XPopup
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemPrizeInfoEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.address.AddAddressDialog
import com.elrevex.resourcelib.dialog.address.ShippingAddressDialog
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.lxj.xpopupext.popup.CityPickerPopup
import com.elrevex.minemodule.adapter.PrizeItemAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import com.elrevex.minemodule.databinding.PrizeFragmentBinding
import kotlin.math.abs
import com.elrevex.minemodule.viewmodel.MyExchangeViewModel
import com.lxj.xpopupext.listener.CityPickerListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.dynamicanimation.animation.DynamicAnimation
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * The fragment is its own refresh and load-more listener; setupRefreshLayout registers it for
 * both.
 */
class RealPrizeFragment : BaseFragment<PrizeFragmentBinding>(), OnLoadMoreListener, OnRefreshListener {
    private var adapter: PrizeItemAdapter? = null
    private var viewModel: MyExchangeViewModel? = null
    private var shippingDialog: ShippingAddressDialog? = null
    private var addAddressDialog: AddAddressDialog? = null
    /**
     * These hold the gap between the finger's raw position and the view's top-left corner,
     * captured at ACTION_DOWN, so the view keeps that gap and does not jump under the finger.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    /**
     * Zero means not yet measured; the value is computed on the first touch because the views have
     * no height before layout.
     */
    private var maxDragY = 0f
    /**
     * This spring pulls dragView's horizontal translation back to 0 whenever the finger is
     * released.
     */
    private var dragHelper: SpringAnimation? = null
    /**
     * The adapter holds this same list instance, so observers change it in place and then notify
     * the adapter.
     */
    private var prizeList: ArrayList<ItemPrizeInfoEntity> = ArrayList()

    /* 分页参数 */
    private var page = 1
    /**
     * pageSize is not sent to the view model here.
     */
    private var pageSize = 20
    /**
     * The prizeListData observer resets this to 1, so page >= totalPages holds after every result
     * and load-more is switched off.
     */
    private var totalPages = 1
    /**
     * True means the next result replaces the list; false means it is appended and, on error, the
     * page increment is undone.
     */
    private var isRefresh = true

    /*开启弹簧效果需要设置*/
    private val springConfig = SpringForce(0F).apply {
        setDampingRatio(0.5F)
        setStiffness(200F)
    }

    /* 格式化时间 */
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.SIMPLIFIED_CHINESE)

    //选中的地址信息
    private var addressId = ""
    /**
     * prizeId is set on item click, while addressId comes from the address list, an address
     * selection or a newly added address; exchange sends both.
     */
    private var prizeId = ""

    companion object {
        fun newInstance(): RealPrizeFragment {
            val args = Bundle()
            val fragment = RealPrizeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(): PrizeFragmentBinding = PrizeFragmentBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel = ViewModelProvider(this)[MyExchangeViewModel::class.java]
        // Rolling the page back keeps the paging consistent: if load-more for page 3 fails, page
        // returns to 2, so the next load-more asks for 3 again.
        viewModel?.errorData?.observe(this) { error ->
            hideLoading()
            if (!isRefresh) {
                page--
            }
            ToastUtils.showToast(requireContext(), error)
            updateRefreshState()
        }
        viewModel?.miniProgramData?.observe(this) {
            hideLoading()
            // Returns when the fragment is detached and passes the pair's second value, or an
            // empty string if it is null.
            MiniProgramLauncher.launch(activity ?: return@observe, it.second ?: "")
        }
        viewModel?.prizeListData?.observe(this) { resultList ->
            if (isRefresh) {
                prizeList.clear()
            }
            prizeList.addAll(resultList)
            totalPages = 1
            if (isRefresh) {
                adapter?.notifyDataSetChanged()
            } else {
                if (resultList.size > 0) {
                    // The index passed is where the appended block starts: 20 existing items plus
                    // 20 new ones gives size 40 and index 20.
                    adapter?.notifyItemInserted(prizeList.size - resultList.size)
                }
            }
            updateRefreshState()
        }
        viewModel?.addressListData?.observe(this) {
            hideLoading()
            // The pair holds the address list and a selected index, and that entry is preselected;
            // with an empty list, addressId keeps its previous value.
            if (it.first.size > 0) {
                addressId = it.first[it.second].id
            }
            showShippingAddressDialog(it.first)
        }
        viewModel?.addAddressResult?.observe(this) { itemAddressInfo ->
            addressId = itemAddressInfo.id
            addAddressDialog?.dismiss()
            exchange()
        }
        viewModel?.exchangeResult?.observe(this) {
            ToastUtils.showToast(requireContext(), "恭喜您！领奖成功！")
            // 兑换成功后刷新列表
            isRefresh = true
            page = 1
            loadData()
        }
        loadData()
    }

    override fun initView() {
        setupRefreshLayout()
        adapter = PrizeItemAdapter(R.layout.mine_item_real_prize_layout, prizeList).apply {
            // The callback receives the adapter position, which indexes prizeList.
            setOnItemServiceClickListener { pos ->
                itemServiceClickListener(pos)
            }
        }
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.contentRecyclerView.adapter = adapter
        adapter?.setEmptyView(View.inflate(requireContext(), com.elrevex.resourcelib.R.layout.common_empty_layout, null))
        setViewPaddingNavigation(mBinding.contentRecyclerView, requireActivity())
        // The spring animates only TRANSLATION_X; the vertical position set while dragging stays
        // where it is.
        dragHelper = SpringAnimation(mBinding.dragView, DynamicAnimation.TRANSLATION_X, 0F).setSpring(springConfig)
        setupDragListener()
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // The page is incremented before loading; the error observer decrements it if the load
        // fails.
        page++
        loadData()
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        page = 1
        loadData()
    }

    private fun addAddressClickListener() {
        shippingDialog?.dismiss()
        showAddAddressDialog()
    }

    private fun chooseProvinceClickListener() {
        // The keyboard is hidden first, and the picker opens 200 ms later so the two do not
        // overlap on screen.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(
            addAddressDialog?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        Handler(Looper.getMainLooper()).postDelayed({
            showCityPicker()
        }, 200)
    }

    private fun exchangeClickListener() {
        // The address is saved first, and the claim itself continues in the addAddressResult
        // observer once the save succeeds.
        if (addAddressDialog == null || !addAddressDialog!!.isFormFilled()) {
            ToastUtils.showToast(activity, "请完善收货地址信息~")
            return
        }
        // When nobody is logged in, the method returns without any message.
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.addAddress(
            userInfo.id,
            userInfo.tokens.access_token,
            addAddressDialog?.getReceiverName() ?: "",
            addAddressDialog?.getPhone() ?: "",
            addAddressDialog?.getCityInfo() ?: "",
            addAddressDialog?.getDetailAddress() ?: ""
        )
    }

    private fun exchange() {
        // addressId may still be empty when no address was ever selected or added.
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.exchangePrize(
            userInfo.id, userInfo.tokens.access_token, prizeId, addressId
        )
    }

    /**
     * 更新刷新状态
     */
    private fun updateRefreshState() {
        // Both indicators are finished because the caller does not track which one is running.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        if (page >= totalPages) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
    }

    /* 选择收货地址弹窗的操作 */
    private fun exchangeOperateListener() {
        shippingDialog?.dismiss()
        exchange()
    }

    /**
     * If the host is not a BaseActivity nothing is shown; exceptions are only printed.
     */
    fun showLoading() {
        try {
            (activity as? BaseActivity<*>)?.showLoadingView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideLoading() {
        try {
            (activity as? BaseActivity<*>)?.dismissLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化RefreshLayout
     */
    private fun setupRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more starts disabled, and updateRefreshState enables or disables it after each
        // response.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableScrollContentWhenRefreshed(false)
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDragListener() {
        // 记录初始坐标
        var eventX = 0f
        // The lambda captures these to keep the ACTION_DOWN position, which is used to tell a tap
        // from a drag.
        var eventY = 0f
        mBinding.dragView.setOnTouchListener { v, event ->
            if (maxDragY == 0f) {
                // This is the lowest top edge the view may reach, for example 1800 − 60 − 150 =
                // 1590 px.
                maxDragY = mBinding.refreshLayout.height.toFloat() - DisplayUtils.getStatusHeight(requireActivity()) - mBinding.dragView.height * 1f
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchOffsetX = event.rawX - mBinding.dragView.x
                    touchOffsetY = event.rawY - mBinding.dragView.y
                    eventX = event.rawX
                    eventY = event.rawY
                    Log.e("dragdev", "=====eventX:$eventX,eventY:$eventY")
                    // Any spring still running jumps to its end, so the drag starts from a settled
                    // position.
                    dragHelper?.skipToEnd()
                }

                MotionEvent.ACTION_MOVE -> {
                    val newX = event.rawX - touchOffsetX
                    val newY = event.rawY - touchOffsetY
                    mBinding.dragView.x = newX
                    mBinding.dragView.y = newY
                    //到达顶部禁止在往上滑
                    if (mBinding.dragView.y < 0f) {
                        // At the top edge the method returns early, so the bottom clamp is
                        // skipped.
                        mBinding.dragView.y = 0f
                        return@setOnTouchListener true
                    }
                    if (mBinding.dragView.y > maxDragY) {
                        mBinding.dragView.y = maxDragY
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // On release the view springs back horizontally, and a movement under 15 px on
                    // both axes counts as a tap.
                    dragHelper?.start()
                    if (abs(event.rawX - eventX) < 15 && abs(event.rawY - eventY) < 15) {
                        showLoading()
                        viewModel?.requestMiniProgram()
                    }
                }
            }
            // Every touch event is consumed, so the view does not receive normal click handling.
            true
        }
    }

    /**
     * 地址显示列表点击事件
     * @param pos Int
     */
    private fun itemAddressClickListener(pos: Int) {
        // This reads the latest address list, the same list the shipping dialog shows, so pos
        // indexes it directly.
        val result = viewModel?.addressListData ?: return
        val data = result.value ?: return
        addressId = data.first[pos].id
    }

    /**
     * 列表兑换ActionItem点击
     * @param position Int
     */
    private fun itemServiceClickListener(position: Int) {
        prizeId = prizeList[position].id
        // When the user is not logged in, empty id and token strings are sent.
        showLoading()
        // 查询可兑换信息
        viewModel?.queryExchangeInfo(
            UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
        )
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Without login info nothing is requested, and the refresh indicators are not finished
        // here.
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.loadPrizeList(userInfo.id, userInfo.tokens.access_token)
    }

    /**
     * 显示添加收货地址弹窗
     */
    private fun showAddAddressDialog() {
        val activity = activity ?: return
        // The dialog and its listeners are created once and reused on later showings.
        if (addAddressDialog == null) {
            addAddressDialog = AddAddressDialog(activity)
            addAddressDialog?.setClickListeners(
                ::chooseProvinceClickListener,
                ::exchangeClickListener
            )
        }
        XPopup.Builder(activity).enableDrag(true).navigationBarColor(-1).borderRadius(
            30f
        ).asCustom(addAddressDialog).show()
    }

    /**
     * 显示城市选择器
     */
    private fun showCityPicker() {
        val activity = activity ?: return
        CityPickerPopup(activity).apply {
            setCityPickerListener(object : CityPickerListener {
                override fun onCityConfirm(province: String, city: String, area: String, view: View?) {
                    // The three parts are joined with single spaces before being stored in the
                    // dialog.
                    addAddressDialog?.setCityInfo("$province $city $area")
                }

                override fun onCityChange(province: String, city: String, area: String) {}

                override fun onCancel() {}
            })
        }.also { popup ->
            XPopup.Builder(activity).enableDrag(true).navigationBarColor(-1).borderRadius(30f)
                .asCustom(popup).show()
        }
    }

    //展示选择收货地址弹窗
    private fun showShippingAddressDialog(list: java.util.ArrayList<ItemAddressInfo>) {
        val activity = activity ?: return
        // The dialog is created once; isDestroyOnDismiss(false) keeps it reusable, and the new
        // list is set after each show.
        if (shippingDialog == null) {
            shippingDialog = ShippingAddressDialog(activity)
            shippingDialog?.setClickListeners(
                ::addAddressClickListener,
                ::itemAddressClickListener,
                ::exchangeOperateListener
            )
        }
        XPopup.Builder(activity).enableDrag(true).navigationBarColor(-1)
            .borderRadius(30f).isDestroyOnDismiss(false)
            .asCustom(shippingDialog).show()
        shippingDialog?.setData(list)
    }

    override fun onPause() {
        // Any running spring is snapped to its end so the view is not left mid-animation while
        // paused.
        dragHelper?.skipToEnd()
        super.onPause()
    }
}
