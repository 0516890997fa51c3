package com.elrevex.auctionmodule.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The auction page's tabs: the fragments by position, filled in once the auction is known. */
class AuctionPagerAdapter<T : Fragment>(fragmentManager: FragmentManager, private val fragments: SparseArray<T>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size()

    override fun getItem(position: Int): Fragment = fragments.get(position)
}
