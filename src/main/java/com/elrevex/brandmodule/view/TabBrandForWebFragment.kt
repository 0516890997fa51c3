/*
 * Shows one web page per brand in a ViewPager2, alongside a brand bar that can be collapsed and
 * reopened. The brand list comes from `BrandViewModel`. Each emission rebuilds the page fragments
 * from each brand's first poster link and refreshes the bar. Bar clicks move the pager, and page
 * changes highlight the matching bar item, because both follow the order of the brand list. A
 * touch listener on the host activity disables swiping during vertical drags.
 */
package com.elrevex.brandmodule.view

import com.elrevex.ambermodule.adapter.CommonPagerAdapter
import com.valmelio.logicroutermodule.LogicRouter
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.elrevex.brandmodule.entity.BrandInfo
import com.elrevex.brandmodule.widget.ActivityGroupView
import com.elrevex.brandmodule.widget.ItemActivityView
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.brandmodule.databinding.FragmentTabBrandForWebBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.brandmodule.viewmodel.BrandViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

class TabBrandForWebFragment : BaseFragment<FragmentTabBrandForWebBinding>() {

    private var viewModel: BrandViewModel? = null
    /**
     * Created in `initView` over `fragments`. The brand observer refills that same list and then
     * calls `notifyDataSetChanged` on this adapter.
     */
    private var pagerAdapter: CommonPagerAdapter<Fragment>? = null
    /**
     * Start point of the current gesture. Both values are reset to 0 on up or cancel.
     */
    private var touchStartX = 0
    private var touchStartY = 0

    /**
     * Cleared and refilled in place on each brand emission, with one page per brand in list order.
     */
    private var fragments = ArrayList<Fragment>()
    private var brands = ArrayList<BrandInfo>()


    /**
     * Hides the close button and the brand bar and reveals the open button; `onOpenClick` undoes
     * exactly this.
     */
    fun onCloseClick(view: View?) {
        mBinding.btnClose.hide()
        mBinding.brandContainer.hide()
        mBinding.btnOpen.visibility = View.VISIBLE
    }

    fun onOpenClick(view: View?) {
        mBinding.btnOpen.visibility = View.GONE
        mBinding.btnClose.show()
        mBinding.brandContainer.show()
    }

    /**
     * The route must resolve to a Fragment, or the cast throws. The URL reaches the page under the
     * "webUrl" argument key.
     */
    private fun createWebFragment(url: String): Fragment {
        val fragment = ARouter.getInstance().build("/app/WebFragment").navigation() as Fragment
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        fragment.arguments = bundle
        Log.e("kelvo","======打印啊：$fragment")
        return fragment
    }

    // A mostly vertical drag disables paging until the gesture ends
    private fun dispatchTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x.toInt()
                touchStartY = event.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x.toInt()
                val moveY = event.y.toInt()
                val moveDeltaX = Math.abs(moveX - touchStartX)
                val moveDeltaY = Math.abs(moveY - touchStartY)
                // Example: a drag from (100,100) to (110,140) gives dx 10 < dy 40, so swiping is
                // disabled. It stays off for the rest of the gesture, even if later moves go
                // sideways, until up or cancel. Equal deltas leave swiping on.
                if (moveDeltaX < moveDeltaY) {
                    mBinding.viewPager.setUserInputEnabled(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStartX = 0
                touchStartY = 0
                mBinding.viewPager.setUserInputEnabled(true)
            }
        }
    }

    /**
     * A brand with no posters yields an empty string, so its page is created with an empty URL.
     */
    fun getFirstPosterLink(info: BrandInfo): String {
        // 处理图片link
        if (info.posters.isNotEmpty()) {
            return info.posters[0].link
        }
        return ""
    }


    /**
     * Registers both observers before loading, so the first result is delivered. With no login
     * info it returns early, and no brands and no pages are ever created.
     */
    override fun initData() {
        viewModel = ViewModelProvider(this).get(BrandViewModel::class.java)
        viewModel?.brandList?.observe(this) { brands ->
            fragments.clear()
            this.brands = brands
            mBinding.brandGroup.setBrandList(brands)
            for (i in brands) {
                fragments.add(createWebFragment(getFirstPosterLink(i)))
            }
            pagerAdapter?.notifyDataSetChanged()
            // Highlights the first bar item to match page 0. This assumes the container's first
            // child is an `ActivityGroupView` and casts it to that type.
            if (brands.size > 0 && mBinding.brandContainer.getChildAt(0) != null) {
                val child =
                    mBinding.brandContainer.getChildAt(0) as ActivityGroupView
                child.getChildAt(0)?.let { child.selectView(it as ItemActivityView) }
            }
        }
        viewModel?.toastMessage?.observe(this) { msg ->
            ToastUtils.showToast(requireContext(), msg)
        }
        // The user id and access token from the login info are passed to the load.
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.loadBrandList(userInfo.id, userInfo.tokens.access_token)
    }

    override fun initView() {
        mBinding.brandContainer.setPadding(DisplayUtils.getLeftPadding(requireContext()), 0, 0, 0)
        pagerAdapter = CommonPagerAdapter(this, fragments)
        mBinding.viewPager.adapter = pagerAdapter

        // Page index and bar item index match because pages are built one per brand in list order.
        // `getChildAt` returns null for an out-of-range index, so nothing is selected then.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val firstChild = mBinding.brandContainer.getChildAt(0) ?: return
                val child =
                    firstChild as ActivityGroupView
                child.getChildAt(position)?.let { child.selectView(it as ItemActivityView) }
            }
        })

        // The reverse direction: a bar click scrolls smoothly to the page with the same index.
        mBinding.brandGroup.setOnItemClickListener { index ->
            mBinding.viewPager.setCurrentItem(index, true)
        }
        mBinding.btnClose.setOnClickListener(this::onCloseClick)
        mBinding.btnOpen.setOnClickListener(this::onOpenClick)

        Glide.with(requireContext()).load(R.mipmap.brand_click_tag_ico).into(mBinding.btnOpen)

        (activity as BaseActivity<*>).addTouchListener(this::dispatchTouchEvent)

    }

    override fun createBinding(): FragmentTabBrandForWebBinding {
        return FragmentTabBrandForWebBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        (activity as BaseActivity<*>).removeTouchListener(this::dispatchTouchEvent)
        super.onDestroy()
    }

    /**
     * Each time the fragment is shown again through show/hide, it sends a page-visit statistics
     * event for "/app/WebFragment" through `LogicRouter.asynExecute`.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            LogicRouter.asynExecute(
                "数据统计-埋点-统计页面访问",
                mapOf("page" to "/app/WebFragment")
            )
        }
    }
}
