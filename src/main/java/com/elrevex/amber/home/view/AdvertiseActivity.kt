/*
 * Runs a five-page welcome pager before login. Each page is a Triple of three mipmap resources
 * handed to WelcomePagerAdapter. A page-change callback keeps the dot indicator in step with the
 * pager and shows the get-started button only on the last page. That button opens the login route
 * and closes this screen.
 */
package com.elrevex.amber.home.view

import androidx.viewpager2.widget.ViewPager2
import com.syrovio.amber.art_amber_app.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.amber.databinding.ActivityAdvertiseBinding
import com.elrevex.resourcelib.utils.message.navigateTo

class AdvertiseActivity: BaseActivity<ActivityAdvertiseBinding>() {

    override fun setupViews(): Boolean {
        return false
    }

    override fun initData() {
        val pages = arrayListOf(
            Triple(R.mipmap.img_welcome_bg_one, R.mipmap.text_welcome_bg_one,
                R.mipmap.text_welcome_bg_one_btm),
            Triple(R.mipmap.img_welcome_bg_two, R.mipmap.text_welcome_bg_two,
                R.mipmap.text_welcome_bg_two_btm),
            Triple(R.mipmap.img_welcome_bg_three, R.mipmap.text_welcome_bg_three,
                R.mipmap.text_welcome_bg_three_btm),
            Triple(R.mipmap.img_welcome_bg_four, R.mipmap.text_welcome_bg_four,
                R.mipmap.text_welcome_bg_four_btm),
            Triple(R.mipmap.img_welcome_bg_five, R.mipmap.text_welcome_bg_five,
                R.mipmap.text_welcome_bg_five_btm)
        )
        mBinding.mItemIndicatorView.setPointSize(pages.size)
        // With five pages this is 10, so every page is kept built when it is off screen.
        mBinding.vpPagerContainer.offscreenPageLimit = pages.size * 2

        mBinding.vpPagerContainer.adapter = WelcomePagerAdapter(applicationContext, pages)

        // The indicator is put on the first dot by hand, because it only moves in the page-change
        // callback.
        if (pages.isNotEmpty()) {
            mBinding.mItemIndicatorView.selectItem(0)
        }
        mBinding.vpPagerContainer.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.mItemIndicatorView.selectItem(position)
                // pages.size - 1 is index 4, so the button is shown on the fifth page and hidden
                // again when the user swipes back.
                if (position == pages.size - 1) {
                    mBinding.getStartedBtn.show()
                } else {
                    mBinding.getStartedBtn.hide()
                }
            }
        })

        mBinding.getStartedBtn.setOnClickListener {
            navigateTo("/LoginModule/LoginActivity")
            // Finishing here means Back from login does not return to the welcome pages.
            finish()
        }
    }

    override fun createBinding(): ActivityAdvertiseBinding {
        return ActivityAdvertiseBinding.inflate(layoutInflater)
    }
}
