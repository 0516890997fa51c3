/*
 * Does the same as the single-group version, but the card number is searched in the flat list
 * it.second. Here it.first only locates the group row whose nested list holds the card, and the
 * match index is used as the child position for both the reminder row and onBtnSellClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassSubListAdapter
import kotlinx.coroutines.delay

//剪贴板中的卡号在列表中时，提醒用户并进入出售流程
suspend fun HomeTabPassFragment.animateSellCardInList(it: Pair<Int, ArrayList<ItemBatchCardInfoEntity>>) {
    //检查从剪贴板中所粘贴的卡号是否存在
    val checkResult: Int =
        it.second.indexOfFirst { item -> item.cardNo == clipboardContentForCardNo }
    // A result of -1 means no card matched, so the clipboard fields keep their values.
    if (checkResult < 0) {
        ///未找到对应的卡号
        return
    } else {
        //找到该卡号，进入出售流程
        clipboardContentForCardNo = ""
        clipboardContentForSpecialId = ""
        // The 300 ms wait comes before the reminder animation, and a further 600 ms comes before
        // selling.
        delay(300)
        (this@animateSellCardInList.smallPassAdapter?.getViewByPosition(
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
        // The list index found above is passed on as the child position.
        this@animateSellCardInList.onBtnSellClickListener(
            it.first,
            checkResult
        )
    }
}
