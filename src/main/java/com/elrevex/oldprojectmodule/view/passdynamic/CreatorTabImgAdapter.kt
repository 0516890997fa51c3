/*
 * Supplies ViewPager2 with one CreatorImgFragment per image URL, so the page count is the list
 * size. Each page gets the same list, amberId and audit flag, plus its own position.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CreatorTabImgAdapter(context: FragmentActivity, private var data: ArrayList<String>, var amberId: String?,
                                    private var audit: Boolean = false) :
    FragmentStateAdapter(context) {

    override fun getItemCount(): Int {
        return this.data.size
    }

    override fun createFragment(position: Int): Fragment {
        return CreatorImgFragment.newInstance(data, position, amberId,audit)
    }
}
