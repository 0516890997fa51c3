/*
 * Lists the users counted under one specialId, with a popup filter that switches the ordering
 * between buy time and count. initData reads the id, observes the PassUserCountViewModel list and
 * error LiveData, and loads once. Each reply hides the loading view and updates refreshLayout
 * state before the list or a toast is shown. Tapping the filter label opens
 * PassUserCountFilterDialog; the chosen option sets isBuyTimeFilter, shows loading and reloads,
 * while the arrow icon turns on open and turns back on dismiss. Tapping a user's head opens a
 * one-to-one chat with that user.
 */
package com.elrevex.minemodule.view.pass.users

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.entity.PassUserCountEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.lxj.xpopup.enums.PopupPosition
import databinding.ActivityPassUserCountBinding
import nm.f_2
import pm.e_2
import pm.g_2
import toast.ToastUtils
import useradapter.PassUserCountAdapter
import viewmodel.PassUserCountViewModel
import com.valmelio.resourcelib.ext.setViewPaddingStatus

class PassUserCountActivity : BaseActivity<ActivityPassUserCountBinding>(), g_2,
    e_2 {

    private var maxPage = 0
    private var adapter: PassUserCountAdapter? = null
    private var viewModel: PassUserCountViewModel? = null

    private var isRefresh = true
    private var page = 1
    private var pageSize = 20

    private var entities = ArrayList<PassUserCountEntity>()
    private var arrowAnimator = AnimatorSet()
    private var specialId = ""
    /**
     * Starts true, so the first load asks for the buy-time ordering.
     */
    private var isBuyTimeFilter = true

    override fun createBinding(): ActivityPassUserCountBinding {
        return ActivityPassUserCountBinding.inflate(layoutInflater)
    }

    override fun initView(): Boolean {
        setViewPaddingStatus(mBinding.rootView, this)
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // entities is passed here and later cleared and refilled in place, never reassigned.
        adapter = PassUserCountAdapter(com.elrevex.minemodule.R.layout.mine_item_view_user_count, entities)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.recyclerView.adapter = adapter
        mBinding.tvFilter.setOnClickListener {
            onBtnFilterClickListener(it)
        }
        adapter?.setOnItemHeadClickListener {
            onItemHeadClickListener(it)
        }

        initRefreshLayout()
        return true
    }

    override fun initData() {
        intent?.extras?.apply {
            specialId = getString("specialId","")
        }
        viewModel = ViewModelProvider(this).get(PassUserCountViewModel::class.java)
        viewModel?.let { it ->
            it.errorLiveData()?.observe(this, Observer<String> { msg ->
                hideLoading()
                finishRefreshAndLoad()
                ToastUtils.show(applicationContext,msg)
            })
            it.listLiveData()?.observe(this, Observer<ArrayList<PassUserCountEntity>> {
                hideLoading()
                finishRefreshAndLoad()
                entities.clear()
                entities.addAll(it)
                adapter?.notifyDataSetChanged()
                // The count is entities.size after the refill, so it matches the rows just shown.
                mBinding.tvListCount.text = "列表共计(${entities.size})"
                if (adapter?.hasEmptyView() == false) {
                    adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_new_empty_layout)
                }
            })
        }
        loadData()
    }

    override fun E(refreshLayout: f_2) {
        isRefresh = false
        page++
        loadData()
    }

    override fun k(refreshLayout: f_2) {
        isRefresh = true
        page = 1
        loadData()
    }

    // "1" filters by buy time, "2" by count
    private fun loadData() {
        viewModel?.loadList(specialId,if(isBuyTimeFilter) "1" else "2")
    }

    private fun finishRefreshAndLoad() {
        mBinding.refreshLayout.r()
        mBinding.refreshLayout.m()
        // Compares page with maxPage to pick between the two sets of state calls on refreshLayout.
        if (page >= maxPage) {
            mBinding.refreshLayout.G(false)
            mBinding.refreshLayout.q()
        } else {
            mBinding.refreshLayout.G(true)
            mBinding.refreshLayout.L(false)
        }
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.J(true)
        mBinding.refreshLayout.G(false)
        mBinding.refreshLayout.N(this)
        mBinding.refreshLayout.M(this)
    }

    private fun onBtnFilterClickListener(view: View) {
        val dialog = PassUserCountFilterDialog(this)
        am.a_2.a_3(this)
            .e(view)
            .p(true)
            .u(PopupPosition.Bottom)
            .a(dialog)
            .show()
        // The dialog keeps these callbacks in fields that are read only when an option is tapped
        // or the popup is dismissed, so setting them after show() still takes effect.
        dialog.setBuyTimeListener {
            onFilterBuyTimeClickListener()
        }
        dialog.setCountListener {
            onFilterCountClickListener()
        }
        dialog.setDismissListener {
            onFilterDialogDismissListener()
        }
        // Turns the arrow to -180 degrees while the popup is open; onFilterDialogDismissListener
        // turns it back.
        rotateArrow(true)
    }
    private fun onFilterDialogDismissListener(){
        rotateArrow(false)
    }
    private fun onFilterBuyTimeClickListener() {
        mBinding.tvFilter.text = resources?.getString(com.elrevex.resourcelib.R.string.pass_filter_buy_time)
        // The label text and the flag change together, so the label names the ordering that
        // loadData will send.
        isBuyTimeFilter = true
        showLoading()
        loadData()
    }

    private fun onFilterCountClickListener() {
        mBinding.tvFilter.text = resources?.getString(com.elrevex.resourcelib.R.string.pass_filter_has_count)
        isBuyTimeFilter = false
        showLoading()
        loadData()
    }

    private fun onItemHeadClickListener(position: Int){
        //开启聊天
        val bundle = Bundle()
        // 设置单聊会话类型
        bundle.putInt("chatType", 1)
        // position indexes entities directly, so it must come from the same list the adapter
        // shows.
        bundle.putString("chatId",entities[position].userId) // 设置为对方的 ID
        bundle.putString("chatName", entities[position].nickname) // 设置会话展示名称
        bundle.putString("faceUrl", entities[position].avatarurl)
        navigate("/TUIChat/TUIC2CChatActivity", bundle)
    }

    private fun rotateArrow(isDown:Boolean) {
        val animator =
            ObjectAnimator.ofFloat(mBinding.ivArrow, "rotation", if (isDown) 0f else -180f, if (isDown) -180f else 0f)
        // Cancelling the running set first means a quick open and dismiss never run two rotations
        // on ivArrow at once; for example, closing goes from -180 to 0 over 200 ms.
        arrowAnimator.cancel()
        arrowAnimator = AnimatorSet()
        arrowAnimator.playTogether(animator)
        arrowAnimator.duration = 200
        arrowAnimator.start()
    }
}
