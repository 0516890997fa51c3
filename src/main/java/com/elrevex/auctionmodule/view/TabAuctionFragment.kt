/*
 * Runs the auction tab page. It sizes the header around the status bar, observes auction info to
 * fill the header and four child pages, and drives the countdown label. refreshAuctionTime picks
 * the phase from the begin and end timestamps. startCountDown turns that phase into an
 * EndTimeCountDown, which calls back here to switch from the start phase to the end phase.
 * countDownTimer holds the running timer so onDestroy can cancel it.
 */
package com.elrevex.auctionmodule.view

import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import java.text.FieldPosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import com.elrevex.auctionmodule.adapter.AuctionPagerAdapter
import com.elrevex.auctionmodule.databinding.TabAuctionBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import com.elrevex.auctionmodule.viewmodel.AuctionViewModel

class TabAuctionFragment : BaseFragment<TabAuctionBinding>() {

    private var pagerAdapter: AuctionPagerAdapter<SubAuctionFragment>? = null
    private var viewModel: AuctionViewModel? = null
    internal var countDownTimer: CountDownTimer? = null
    private var fragments = SparseArray<SubAuctionFragment>()
    private var tabTitles = arrayOf("全部", "拍卖会专区", "发行方", "专辑")
    // 格式化的是时长而不是时刻，因此按 UTC 计算
    val dateFormat = object : SimpleDateFormat("HH:mm:ss") {
        override fun format(date: Date, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer {
            val seconds = date.time / 1000
            return toAppendTo.append(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
        }
    }.apply { timeZone = TimeZone.getTimeZone("UTC") }
    override fun createBinding(): TabAuctionBinding {

        return TabAuctionBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Each emission rewrites the header, starts a countdown and rebuilds the pages. While
        // viewModel is null, nothing is observed.
        viewModel?.getAuctionInfo()?.observe(this) { info ->
            mBinding.nameTv.text = info.name
            mBinding.profileTv.text = info.profile_str
            mBinding.watchCountTv.text = "${info.pv}次围观"
            mBinding.amberCountTv.text = "共${info.amber_count}件琥珀"
            mBinding.endTimeTv.text = "据结束 23H:08M:59S"

            //拍卖时间状态
            val statusNeedCountDown = refreshAuctionTime(info.begin_timestamp, info.end_timestamp)
            // The third argument is the full auction length, used once the start countdown ends.
            // An ended auction yields (false, 0), so a zero-length timer starts and its finish
            // hides the label.
            startCountDown(statusNeedCountDown.first, statusNeedCountDown.second, info.end_timestamp - info.begin_timestamp)

            // Keys follow the tabTitles order. Page 1 takes saleact_id and the others take the
            // auction id.
            fragments.put(0, SubAuctionFragment.newInstance(0, info.id))
            fragments.put(1, SubAuctionFragment.newInstance(1, info.saleact_id))
            fragments.put(2, SubAuctionFragment.newInstance(2, info.id))
            fragments.put(3, SubAuctionFragment.newInstance(3, info.id))

            // The adapter already holds this SparseArray, so it is attached only after the pages
            // are filled.
            mBinding.viewPager.adapter = pagerAdapter
            mBinding.tabLayout.setViewPager(mBinding.viewPager, tabTitles)
        }
        // Without login info, no request is sent.
        val info = UserUtils.getLoginInfo() ?: return
        viewModel?.requestAuctionInfo(info.id, info.tokens.access_token)


    }

    override fun initView() {
        val dimension = DisplayUtils.getStatusHeight(requireActivity())
        //初始化设置 --> 防止app bar layout盖住 status
        mBinding.appBarLayout.targetElevation = 0f
        var params = mBinding.statusBarView.layoutParams
        params.height = dimension
        mBinding.statusBarView.layoutParams = params
        params = mBinding.titleBarLayout.layoutParams
        // The title bar grows by the status bar height and the name text moves down by the same
        // amount, so the header content starts below the status bar.
        params.height += dimension * 1
        mBinding.titleBarLayout.layoutParams = params
        mBinding.nameTv.setPadding(0, mBinding.nameTv.paddingTop + dimension, 0, 0)
        // The bar counts as collapsed when the scrolled distance equals its height minus the
        // status bar. For example, with height 300 and status 60, an offset of -240 turns the
        // status bar white. An offset of 0 turns it transparent.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.getHeight() - dimension == Math.abs(verticalOffset)) {
                (activity as? BaseActivity<*>)?.setStatusBarColor(android.graphics.Color.WHITE)
            }
            if (verticalOffset == 0) {
                (activity as? BaseActivity<*>)?.setStatusBarColor(android.graphics.Color.TRANSPARENT)
            }
        })
        if (activity != null) {
            pagerAdapter = AuctionPagerAdapter(childFragmentManager, this.fragments)
        }
        viewModel = ViewModelProvider(this).get(AuctionViewModel::class.java)
    }

    /**
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return Pair -->first : counting down to start -->second: duration time
     */
    fun refreshAuctionTime(startTime:Long, endTime:Long):Pair<Boolean,Long>{
        // The current time is read once, so the label text and the returned remainder agree. For
        // example, a start 90 s ahead gives (true, 90000).
        val declareTime = Date().time
        var countDownInfo = Pair<Boolean,Long>(false,0L)
        if (startTime>declareTime){
            mBinding.statusTv.text = "待开拍"
            val sub = startTime - declareTime
            mBinding.endTimeTv.apply {
                text = "距开始 ${dateFormat.format(sub)}"
                visibility = View.VISIBLE
            }
            return Pair(true, sub)
        }
        if(startTime + 1 <= declareTime && declareTime < endTime){
            mBinding.statusTv.text = "热拍中"
            val sub = endTime - declareTime
            mBinding.endTimeTv.apply {
                text = "距结束 ${dateFormat.format(sub)}"
                visibility = View.VISIBLE
            }
            return Pair(false, sub)
        }else{
            mBinding.statusTv.text = "已结束"
            mBinding.endTimeTv.apply {
                visibility = View.GONE
            }
        }
        return countDownInfo
    }

    //开启计时器
    fun startCountDown(isStart:Boolean, duration:Long,auctionDuration:Long){
        val prefix = if (isStart) "距开始 " else "距结束 "
        // Only the reference is replaced. EndTimeCountDown clears countDownTimer and onDestroy
        // cancels it.
        countDownTimer = EndTimeCountDown(duration, this, prefix, isStart,auctionDuration)
        (countDownTimer as EndTimeCountDown).start()
    }

    override fun onDestroy() {
        // Cancelling stops later ticks and finishes from writing to mBinding after destruction.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = null
        super.onDestroy()
    }

}
