package com.elrevex.ambermodule.utils

import android.os.Handler
import android.os.Looper
import com.elrevex.ambermodule.R
import com.elrevex.ambermodule.databinding.AmberListBinding
import com.elrevex.ambermodule.view.AmberListFragment

/**
 * The filter bar of a market tab's list (AmberListFragment). Filter types: 0 picks, 1 latest,
 * 2/3 price up/down, 4/5 time up/down, 6 latest deals (a tab without the bar).
 */
private val COLLECTION_TYPES = arrayOf("jx", "latest", "price_asc", "price_desc", "time_asc", "time_desc", "deal")

/** The list the filter asks the backend for (tabFilter). */
fun getCollectionType(fragment: AmberListFragment, filterType: Int): String =
    COLLECTION_TYPES.getOrElse(filterType) { COLLECTION_TYPES[0] }

/** The tab's own clause (customClause); a tab without one is named by its title. */
fun getSortKey(fragment: AmberListFragment, pageTitle: String, filterType: Int, customClause: String): String =
    customClause.ifEmpty { pageTitle }

/** Marks the chosen filter in the bar; price and time show their direction. */
fun saveFilterType(binding: AmberListBinding, filterType: Int) {
    binding.filterJx.isSelected = filterType == 0
    binding.filterHot.isSelected = filterType == 1
    binding.filterPrice.isSelected = filterType == 2 || filterType == 3
    binding.filterTime.isSelected = filterType == 4 || filterType == 5
    binding.filterPrice.setText(
        when (filterType) { 2 -> R.string.amber2_filter_price_up; 3 -> R.string.amber2_filter_price_down; else -> R.string.amber2_filter_price }
    )
    binding.filterTime.setText(
        when (filterType) { 4 -> R.string.amber2_filter_time_up; 5 -> R.string.amber2_filter_time_down; else -> R.string.amber2_filter_time }
    )
}

/** An amber whose auction is no longer shown leaves the list (on the main thread). */
fun onAmberAuctionClick(fragment: AmberListFragment, amberId: String, pageTitle: String) {
    Handler(Looper.getMainLooper()).post {
        val index = fragment.amberList.indexOfFirst { it.id == amberId }
        if (index >= 0) {
            fragment.amberList.removeAt(index)
            fragment.adapter?.notifyDataSetChanged()
        }
    }
}
