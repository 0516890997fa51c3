/*
 * Supplies ViewPager2 with a new fragment for each trade tab; the number of pages follows the
 * titles list and the fragment for each index is fixed in createFragment.
 */
package com.elrevex.minemodule.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrevex.minemodule.view.MineAuctioningFragment
import com.elrevex.minemodule.view.MineBuyRecordFragment
import com.elrevex.minemodule.view.MinePurchaseingFragment
import com.elrevex.minemodule.view.MineReadyPayFragment

/** The "my trades" tabs in title order: bidding, auctioning, to pay, records. */
class MineBuyPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val titles: List<String>) :
    FragmentStateAdapter(fm, lifecycle) {

    /**
     * The page count comes only from titles, so the titles must be in the same order as the
     * indices below.
     */
    override fun getItemCount(): Int = titles.size

    /**
     * Every index from 3 upward gets a records fragment, so a titles list longer than four repeats
     * it.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> MinePurchaseingFragment.newInstance()
        1 -> MineAuctioningFragment.create()
        2 -> MineReadyPayFragment.create()
        else -> MineBuyRecordFragment.create()
    }
}
