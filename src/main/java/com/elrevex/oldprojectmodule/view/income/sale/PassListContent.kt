/*
 * A composable list that shows each card record in list order through the activity's PassItem,
 * inside a lazily composed column with 16 dp side padding. An empty list shows nothing.
 */
package com.elrevex.oldprojectmodule.view.income.sale

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.elrevex.oldprojectmodule.entity.CardRecordEntity

/**
 * 列表内容
 */
private class PassListContent(
    private val list: List<CardRecordEntity>,
    private val activity: PassTotalSaleActivity,
) {
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        ) {
            items(list.size) {
                val vipRecordEntity = list[it]
                activity.PassItem(vipRecordEntity)
                // The divider is transparent, so only its 9 dp thickness shows, as a gap after
                // every item, including the last.
                Divider(
                    thickness = 9.dp,
                    color = Color.Transparent
                )
            }
        }
    }
}
