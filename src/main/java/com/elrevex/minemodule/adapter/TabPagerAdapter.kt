/*
 * Supplies ViewPager2 with one page per title; the pages are built on demand by createFragment.
 */
package com.elrevex.minemodule.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrevex.minemodule.view.MineEntrustFragment

/** The entrustment tabs: one MineEntrustFragment per title, told its tab position. */
class TabPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val titles: List<String>) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = titles.size

    /**
     * Only the index reaches the fragment, not the title text; FragmentStateAdapter keeps and
     * restores the created fragments itself.
     */
    override fun createFragment(position: Int): Fragment = MineEntrustFragment.newInstance(position)
}
