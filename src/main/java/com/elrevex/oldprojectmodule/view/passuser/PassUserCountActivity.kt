/*
 * Loads a list of PassUserCountEntity rows for the specialId passed in the intent and shows them
 * in a pull-to-refresh list. Every request goes through requestData to the view model, whether it
 * comes from initData, a refresh, a load-more or a filter choice. Results come back through two
 * LiveData observers: one replaces dataList and updates the count label, and the other shows an
 * error toast. A popup anchored under the filter button switches isFilterBuyTime, and an arrow
 * icon rotates while the popup is open. Tapping a row's avatar opens a one-to-one chat screen for
 * that user.
 */
package com.elrevex.oldprojectmodule.view.passuser

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineActivityPassUserCountBinding
import com.elrevex.oldprojectmodule.entity.PassUserCountEntity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class PassUserCountActivity : BaseActivity<MineActivityPassUserCountBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in initData, and every use goes through a safe call, so a request made before then
     * is silently skipped.
     */
    private var viewModel: PassUserCountViewModel? = null

    private var isRefresh: Boolean = true
    /**
     * Reset to 1 on refresh and increased by one on load-more; finishRefreshAndLoadMore compares
     * it with totalPageCount to decide whether load-more stays enabled.
     */
    private var pageIndex = 1
    private var pageSize = 20
    private var totalPageCount = 0

    private var adapter: PassUserCountAdapter? = null
    /**
     * Passed to the adapter as its data list, so it is changed in place and followed by
     * notifyDataSetChanged instead of being reassigned.
     */
    private var dataList: ArrayList<PassUserCountEntity> = arrayListOf()
    /**
     * Replaced on each arrow animation and kept as a field so the running set can be cancelled
     * first.
     */
    var mAnimatorSet: AnimatorSet = AnimatorSet()

    /**
     * Empty when the "specialId" extra is missing.
     */
    private var specialId: String = ""
    /**
     * Starts true, which matches the buy-time filter.
     */
    private var isFilterBuyTime: Boolean = true


    override fun viewBinding(): MineActivityPassUserCountBinding {
        return MineActivityPassUserCountBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        setViewPaddingNavigation(mBinding.rootView, this)
        mBinding.titleBackBtn.setOnClickListener { onBackPressed() }

        adapter = PassUserCountAdapter(R.layout.mine_item_view_user_count, dataList)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(this@PassUserCountActivity.applicationContext)
        mBinding.mRecyclerView.adapter = adapter

        mBinding.btnFilter.setOnClickListener(::onBtnFilterClickListener)

        adapter?.registerItemHeadClickListener(::onItemHeadClickListener)

        initRefreshLayout()
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        specialId = intent?.extras?.getString("specialId", "") ?: ""

        viewModel = ViewModelProvider(this)[PassUserCountViewModel::class.java]
        // Errors end the loading state the same way a success does, so the spinners do not stay up
        // after a failed request.
        viewModel?.errorMsg()?.observe(this) {
            hideLoadingView()
            finishRefreshAndLoadMore()
            ToastUtils.showToast(applicationContext, it)
        }
        viewModel?.passUserListObs()?.observe(this) { list ->
            hideLoadingView()
            finishRefreshAndLoadMore()
            // Each response replaces the whole list, so a load-more response is not appended to
            // earlier rows.
            dataList.clear()
            dataList.addAll(list)
            adapter?.notifyDataSetChanged()
            mBinding.tvTotalCount.text = "列表共计(${dataList.size})"

            // The empty view is attached after the first response and only once, so it is not
            // shown while the first load is still running.
            if (adapter?.hasEmptyView() != true) {
                adapter?.setEmptyView(com.valmelio.resourcelib.R.layout.common_new_empty_layout)
            }
        }

        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageIndex += 1
        requestData()
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // Load-more starts off; finishRefreshAndLoadMore turns it on only when pageIndex is below
        // totalPageCount.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
    }

    /**
     * Runs after every response or error. With pageIndex 1 and totalPageCount 3, load-more is
     * enabled and the no-more-data flag is cleared. With pageIndex 3 and totalPageCount 3, or
     * totalPageCount 0, load-more is disabled and the footer is marked as having no more data.
     */
    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()

        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
        }
    }

    private fun requestData() {
        // The mode code is "1" for the buy-time filter and "2" for the other one.
        viewModel?.getPassUserList(specialId, if (isFilterBuyTime) "1" else "2")
    }

    private fun onBtnFilterClickListener(v: View) {
        // A new popup is built on each click. Its listeners can be registered after show() because
        // they are only read when a button is pressed or the popup dismisses.
        val dialog = PassUserCountFilterDialog(this)
        XPopup.Builder(this)
            .atView(v)
            .isViewMode(true)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(dialog)
            .show()
        dialog.registerOnFilterTimeClickListener(::onFilterBuyTimeClickListener)
        dialog.registerOnFilterCountClickListener(::onFilterCountClickListener)
        dialog.registerOnDismissListener(::onFilterDialogDismissListener)
        // Rotates the arrow open; onFilterDialogDismissListener rotates it back.
        openOrCloseArrAnim(true)
    }

    /**
     * By the time this runs, the dialog has already dismissed, so the arrow is closing while the
     * new request starts.
     */
    private fun onFilterBuyTimeClickListener() {
        mBinding.btnFilter.text = resources?.getString(com.valmelio.resourcelib.R.string.pass_filter_buy_time)
        isFilterBuyTime = true
        showLoadingView()
        requestData()
    }

    private fun onFilterCountClickListener() {
        mBinding.btnFilter.text = resources?.getString(com.valmelio.resourcelib.R.string.pass_filter_has_count)
        isFilterBuyTime = false
        showLoadingView()
        requestData()
    }

    private fun onFilterDialogDismissListener() {
        openOrCloseArrAnim(false)
    }

    /**
     * Opening rotates the arrow from 0 to -180 degrees and closing rotates it from -180 back to 0,
     * each over 200 ms. The previous set is cancelled first so that a quick open and close never
     * leaves two animators on the same view.
     */
    private fun openOrCloseArrAnim(isOpen: Boolean) {
        val arrowAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            mBinding.icFilterArr, "rotation", if (isOpen) 0F else -180F, if (isOpen) -180F else 0F
        )
        mAnimatorSet.cancel()
        mAnimatorSet = AnimatorSet()
        mAnimatorSet.run {
            playTogether(arrowAnimator)
            setDuration(200)
            start()
        }
    }

    /**
     * pos is the adapter's layoutPosition and indexes dataList directly; the bundle carries that
     * user's id, nickname and avatar URL to the chat route.
     */
    private fun onItemHeadClickListener(pos: Int) {
        val bundle = Bundle().apply {
            putInt("chatType", 1)
            putString("chatId", dataList[pos].userId)
            putString("chatName", dataList[pos].nickname)
            putString("faceUrl", dataList[pos].avatarurl)
        }
        openNewActivity("/TUIChat/TUIC2CChatActivity", bundle)
    }
}
