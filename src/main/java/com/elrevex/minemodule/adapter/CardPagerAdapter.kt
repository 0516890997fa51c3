package com.elrevex.minemodule.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A ViewPager's pages, one fragment per key of the array (keys 0..n-1).
 */
class CardPagerAdapter<T : Fragment>(fm: FragmentManager, private val fragments: SparseArray<T>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size()

    override fun getItem(position: Int): Fragment = fragments.get(position)
}
