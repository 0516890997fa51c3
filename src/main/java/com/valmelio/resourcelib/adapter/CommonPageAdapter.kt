package com.valmelio.resourcelib.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a ViewPager2: one given fragment per page, in order.
 */
class CommonPageAdapter<T : Fragment>(activity: FragmentActivity, private val fragments: List<T>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
