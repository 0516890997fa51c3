/*
 * Shows a recommender's pass income screen, with two pass-list fragments in a tabbed pager and
 * text views for usable, accumulated and frozen income and a count. setupViews builds the pager
 * and the click handlers. initData binds the view model's LiveData to the summary views. onResume
 * asks the view model to reload both figures, so they update each time the screen comes back. The
 * withdraw button reads the latest calculated value, and a result carrying needRefreshData reloads
 * both lists.
 */
package com.elrevex.minemodule.view.recommend

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.utils.ValueOf
import com.elrevex.minemodule.databinding.ActivityRecommendMarketPassBinding
import com.valmelio.resourcelib.adapter.CommonPageAdapter
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.minemodule.viewmodel.RecommendPassViewModel

@SuppressLint("SetTextI18n")
class RecommendMarketPassActivity : BaseActivity<ActivityRecommendMarketPassBinding>() {

    /**
     * Tab titles follow the order of fragments, so tab index i labels fragments[i].
     */
    private var titles = arrayListOf("\u6211\u63a8\u8350\u7684PASS", "\u9500\u552e\u4e2d\u7684PASS")
    /**
     * Index 0 must stay MyRecommendPassFragment and index 1 RecommendAllPassFragment, because the
     * touch interceptor and onActivityResult cast by position.
     */
    private var fragments: ArrayList<BaseFragment<*>> = arrayListOf()
    private var pagerAdapter : CommonPageAdapter<BaseFragment<*>>? = null
    private var viewModel : RecommendPassViewModel? = null


    override fun setupViews(): Boolean {
        mBinding.appBarLayout.targetElevation = 0f
        // A touch on the container stops the scrolling of both pass lists
        mBinding.interceptLayout.setOnInterceptTouchListener {
            (fragments[0] as MyRecommendPassFragment).stopScrolling()
            (fragments[1] as RecommendAllPassFragment).stopScrolling()
        }
        mBinding.ivBack.setOnClickListener { onBackClick() }
        mBinding.ivBack.setOnClickListener { onCloseClick() }

        fragments.add(MyRecommendPassFragment.newInstance())
        fragments.add(RecommendAllPassFragment.newInstance())

        pagerAdapter = CommonPageAdapter(this, fragments)
        mBinding.viewPager.adapter = pagerAdapter
        // With two fragments, this keeps the page that is not shown alive instead of rebuilding it
        // on each swipe.
        mBinding.viewPager.offscreenPageLimit = fragments.size

        mBinding.tabLayout.setViewPager(mBinding.viewPager, titles.toTypedArray())
        // Opens the withdrawal page only when there is usable recommend income
        mBinding.btnPay.setOnClickListener {
            // If no calculation has arrived yet, value is null and the click does nothing.
            viewModel?.recommendCalc()?.value?.let {
                try {
                    // A value that cannot be parsed is only logged, and the code still opens the
                    // withdrawal page. A parsed value such as "0.00" becomes 0.0, which shows the
                    // toast and stops.
                    val value = ValueOf.toDouble(it.recommendUsableIncome)
                    if (value <= 0) {
                        ToastUtils.showToast(applicationContext, "\u6682\u65e0\u63d0\u73b0\u91d1\u989d\uff01")
                        return@setOnClickListener
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
                val bundle = Bundle()
                // The raw string is forwarded, not the parsed double.
                bundle.putString("notExchangeRmb",it.recommendUsableIncome)
                bundle.putString("type","tuijian")
                openNewActivity("/MineModule/WithDrawActivity", bundle)
            }
        }
        mBinding.tvWithdrawDetail.setOnClickListener { openWithdrawDetail(it) }


        return true
    }

    fun openWithdrawDetail(view: View) {
        val bundle = Bundle()
        bundle.putBoolean("isRecommendAccount", true)
        openNewActivity("/CreatorModule/CreatorAccountWithdrawDetailActivity", bundle)
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(RecommendPassViewModel::class.java)
        viewModel?.toastMessage()?.observe(this) { ToastUtils.showToast(applicationContext, it) }
        viewModel?.recommendCalc()?.observe(this) {
            // Null fields are shown as "0", with the currency sign prefix for the two income
            // amounts.
            mBinding.tvUsableIncome.text = "\uffe5${it.recommendUsableIncome ?: "0"}"
            mBinding.tvAccumulateIncome.text = "\uffe5${it.recommendAccumulateIncome ?: "0"}"
            mBinding.tvTimesCount.text = it.recommendTimesCount ?: "0"
        }
        viewModel?.accountAmount()?.observe(this) {
            mBinding.tvFrozenIncome.text = "\uffe5${it.frozen_tuijianguan_usable ?: "0"}"
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onCloseClick() {
        finish()
    }

    override fun createBinding(): ActivityRecommendMarketPassBinding =
            ActivityRecommendMarketPassBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data, or with needRefreshData false or absent, leaves both lists as
        // they are.
        if (null == data) return
        val needRefreshData = data.getBooleanExtra("needRefreshData", false)
        if (!needRefreshData) return
        (fragments[0] as MyRecommendPassFragment).reloadFromTop()
        (fragments[1] as RecommendAllPassFragment).reloadFromTop()

    }

    override fun onResume() {
        super.onResume()
        // Runs after returning from the withdrawal page too, so the figures reflect any
        // withdrawal. If no login info exists, an empty id is passed.
        viewModel?.refreshCalc()
        viewModel?.loadAccountAmount(UserUtils.getLoginInfo()?.id ?: "")
    }
}
