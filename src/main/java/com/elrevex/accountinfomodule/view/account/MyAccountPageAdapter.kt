/*
 * Serves a fixed list of already-built fragments to a ViewPager, one page per list entry, in list
 * order.
 */
package com.elrevex.accountinfomodule.view.account

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MyAccountPageAdapter<T : Fragment> constructor(
    fm: FragmentManager,
    private val fragmentList: ArrayList<T>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment {
        // Returns the stored instance rather than building a new fragment.
        return fragmentList[position]
    }
}
