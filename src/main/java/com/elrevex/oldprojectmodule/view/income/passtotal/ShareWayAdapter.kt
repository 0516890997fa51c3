/*
 * Shows the share ranking in one list with two row layouts. The adapter registers two providers
 * and picks one for each row by its position.
 */
package com.elrevex.oldprojectmodule.view.income.passtotal

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.elrevex.oldprojectmodule.entity.PassShareTopNEntity

class ShareWayAdapter(dataList : ArrayList<PassShareTopNEntity>) : BaseProviderMultiAdapter<PassShareTopNEntity>(dataList) {

    init {
        addItemProvider(ShareWayTopProvider())
        addItemProvider(ShareWayCommonProvider())
    }

    /**
     * Positions 0 to 2 map to type 0 and every later row to type 1, so the list order alone
     * decides which layout a rank gets.
     */
    override fun getItemType(data: List<PassShareTopNEntity>, position: Int): Int {
        return if (position < 3){
            0
        }else{
            1
        }
    }
}
