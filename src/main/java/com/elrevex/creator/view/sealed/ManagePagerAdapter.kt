package com.elrevex.creator.view.sealed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrevex.creator.view.coupon.FilmCouponFragment
import com.elrevex.creator.view.upload.BasicInformationFragment

/**
 * The tabs of a sealed work's management page: its basic information, then its viewing coupons
 * (PASS subscription), both for the work [sourceId].
 */
class ManagePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val titles: List<String>,
    private val sourceId: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment =
        if (position == 0) BasicInformationFragment.newInstance(sourceId) else FilmCouponFragment.newInstance(sourceId)
}
