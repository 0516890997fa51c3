/*
 * Backs a ViewPager2 whose page count follows the tags list, and whose page at each position is a
 * TabArtistItemFragment built from the tag at that index.
 */
package com.elrevex.artistmodule.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrevex.artistmodule.entity.ArtistTagListEntity
import com.elrevex.artistmodule.view.TabArtistItemFragment

/** One page of artists per tag of the artists tab. */
class TabArtistPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tags: List<ArtistTagListEntity>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = tags.size

    /**
     * tags is read live, so changing the list behind it without notifying the adapter leaves the
     * count and the pages out of step.
     */
    override fun createFragment(position: Int): Fragment = TabArtistItemFragment.newInstance(tags[position])
}
