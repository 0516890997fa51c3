package com.elrevex.ambermodule.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2, one fragment each, in the order of [fragments].
 */
class CommonPagerAdapter<T : Fragment>(host: Fragment, private val fragments: List<T>) : FragmentStateAdapter(host) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
