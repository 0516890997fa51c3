/*
 * When the card number in clipboardContentForCardNo is among the child cards of group it.first,
 * this clears both clipboard fields, plays a reminder animation on that card's row and then starts
 * its sell flow. The group index picks the child list from it.second and the nested RecyclerView
 * from smallPassAdapter, so it.first must be a valid index into it.second.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassSubListAdapter
import kotlinx.coroutines.delay

//剪贴板中的卡号在列表中时，提醒用户并进入出售流程
suspend fun HomeTabPassFragment.animateSellCard(it: Pair<Int, ArrayList<ItemTabPassEntity>>) {
    //检查从剪贴板中所粘贴的卡号是否存在
    val checkResult: Int =
        it.second[it.first].childList.indexOfFirst { item -> item.cardNo == clipboardContentForCardNo }
    // indexOfFirst gives -1 when no child matches, so the function returns and both clipboard
    // fields stay set.
    if (checkResult < 0) {
        ///未找到对应的卡号
        return
    } else {
        //找到该卡号，进入出售流程
        clipboardContentForCardNo = ""
        // Both fields are cleared before the delays, so the match is used up even if the view
        // lookups below find nothing.
        clipboardContentForSpecialId = ""
        delay(300)
        (this@animateSellCard.smallPassAdapter?.getViewByPosition(
            it.first,
            R.id.children_list
        ) as? RecyclerView)
            ?.let { rVList: RecyclerView ->
                val subPassAdapter: HomeTabPassSubListAdapter? =
                    rVList.adapter as? HomeTabPassSubListAdapter
                //加一个提醒用户的动画
                subPassAdapter?.getViewByPosition(checkResult, R.id.remind_user_view)
                    ?.let { remindView: View ->
                        startItemAnimForRemindUser(remindView)
                    }
            }
        //出售
        delay(600)
        // The sell flow runs even when a view lookup or cast gives null, because that only skips
        // the animation.
        this@animateSellCard.onBtnSellClickListener(
            it.first,
            checkResult
        )
    }
}
