/*
 * Creates one fragment per title for a ViewPager2, choosing the fragment by position. The page
 * count comes from the titles list, so titles must be given in tab order.
 */
package com.elrevex.artistmodule.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrevex.artistmodule.entity.ArtistDetailEntity
import com.elrevex.artistmodule.view.ArtistDetailSpecialsFragment
import com.elrevex.artistmodule.view.ArtistDiscussFragment
import com.elrevex.artistmodule.view.ArtistWantFragment

/** The amber detail page's tabs, in the order of their titles: its album, its trading details, its comments. */
class ArtistPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val titles: List<String>,
    private val activeId: String?,
    private val detail: ArtistDetailEntity?
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = titles.size

    /**
     * Every position from 2 up, including any extra titles, gets the comments fragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        // Position 0 gets the active id and the whole detail; either may be null.
        0 -> ArtistDetailSpecialsFragment.newInstance(activeId, detail)
        // With no detail or no amber, the trading tab gets an empty id.
        1 -> ArtistWantFragment.newInstance(detail?.amber?.id ?: "")
        else -> ArtistDiscussFragment.newInstance(detail)
    }
}
