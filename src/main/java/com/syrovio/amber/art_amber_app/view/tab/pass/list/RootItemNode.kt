/*
 * Binds one expandable group-head row of the pass list, showing the pass name, artist, cover
 * image, optional prize and exchange buttons, and a horizontal rarity filter menu. Each bind reads
 * the ItemTabPassEntity from itemData, builds the filter list, and sets visibility from the
 * itemGroupExtend flag. Clicks are reported to the callback fields together with this item's index
 * in the adapter's data list. Tapping the root layout flips itemGroupExtend before the expand
 * callback is called, so the callback receives the new state.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import com.syrovio.amber.art_amber_app.entity.OwnerPassType
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion

class RootItemNode : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.app_item_view_for_home_tab_pass_expand
        itemIsGroupHead = true
    }

    /**
     * Read once when the node is created; while true, the prize and exchange buttons stay hidden
     * whatever the entity flags say.
     */
    private var simpleVersion = currentAppIsSimpleVersion()

    var onRootItemFilterMenuClickListener: ((Int, Int) -> Unit)? = null
    var onExpandRootItemClickListener: ((Int, Boolean) -> Unit)? = null
    var onItemImgAndNameClickListener: ((Int) -> Unit)? = null
    var onItemBtnPrizeClickListener: ((Int) -> Unit)? = null
    var onItemBtnCardCompoundClickListener: ((Int) -> Unit)? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        val itemEntity = itemData as? ItemTabPassEntity
        // Name and artist fall back to "-" when the entity or the field is null.
        itemHolder.tv(R.id.small_tv_pass_name)?.text = itemEntity?.specialName ?: "-"
        itemHolder.tv(R.id.small_tv_pass_owner)?.text = itemEntity?.artistName ?: "-"

        itemHolder.img(R.id.small_item_pass_card)?.let { ivCard ->
            val pic = itemEntity?.albumImg?.addUrlZipParams()
            Coil.imageLoader(ivCard.context).enqueue(
                ImageRequest.Builder(ivCard.context)
                    .data(pic)
                    .target(ivCard).build()
            )
        }

        // The flags are strings, so only the exact text "true" shows the button.
        itemHolder.view(R.id.item_btn_prize)?.visibility =
            if ("true" == itemEntity?.awareFlag && !simpleVersion) {
                View.VISIBLE
            } else {
                View.GONE
            }

        itemHolder.view(R.id.item_btn_compound)?.visibility =
            if ("true" == itemEntity?.newBlindExchangeFlag && !simpleVersion) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The selected state of the arrow view follows the expansion flag.
        itemHolder.view(R.id.btm_arr_view)?.isSelected = itemGroupExtend

        // When the entity has a list, filters is that same list object, so the insertion below
        // changes the entity's own data.
        val filters = itemEntity?.rarityTypeInfoList ?: arrayListOf()
        // Prepend an "all" entry holding the total card count
        if (filters.size > 1 && filters[0].rarityType != "全部") {
            var count = 0
            filters.forEach {
                count += it.cardCount ?: 0
            }
            filters.add(0, OwnerPassType("全部", cardCount = count))
        }
        // A single rarity type gets no total and stays at size 1, so the menu is shown only when
        // the row is expanded and a total was added.
        itemHolder.view(R.id.item_filter_layout)?.visibility =
            if (itemGroupExtend && filters.size > 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // A new adapter is built on every bind; its callback passes on the value it receives,
        // paired with this row's position.
        val filterAdapter = FilterMenuAdapter(
            R.layout.app_item_view_for_pass_list_filter_menu,
            filters
        ) {
            // The position is -1 if the item is missing from the list, and 0 only when there is no
            // adapter or data list.
            val position = itemDslAdapter?.getDataList(false)?.indexOf(adapterItem) ?: 0
            onRootItemFilterMenuClickListener?.invoke(position, it)
        }.apply {
            setSelectedFilter(itemEntity?.selectedFilterMenu ?: "")
        }

        (itemHolder.view(R.id.item_filter_list) as? RecyclerView)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = filterAdapter
        }

        // An expanded row gets a flat colour under the arrow, and a collapsed row gets the
        // rounded-bottom background.
        if (itemGroupExtend) {
            itemHolder.view(R.id.btm_arr_view)?.setBackgroundColor(
                ContextCompat.getColor(
                    BaseApplication.instance.applicationContext,
                    com.valmelio.resourcelib.R.color.color_E8E8E8
                )
            )
        } else {
            itemHolder.view(R.id.btm_arr_view)
                ?.setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_btm_radius10_e8e8e8)
        }
        itemHolder.click(R.id.item_root_node_layout) {
            if (!itemGroupExtend) {
                // Because the total was prepended, this index counts it as the first entry; with
                // no match or no list it is -1, and no scroll happens.
                val foundIndex = itemEntity?.rarityTypeInfoList?.indexOf(
                    OwnerPassType(
                        itemEntity.selectedFilterMenu
                            ?: ""
                    )
                ) ?: -1
                if (foundIndex >= 6) {
                    (itemHolder.view(R.id.item_filter_list) as? RecyclerView)?.apply {
                        // The scroll is posted with a delay, so it does not run inside the click
                        // that expands the row.
                        postDelayed({
                            smoothScrollToPosition(foundIndex)
                        }, 500)
                    }
                }
            }
            // The flag is flipped here, but the row changes only when something rebinds it, which
            // is left to the callback.
            itemGroupExtend = !itemGroupExtend
            val position = itemDslAdapter?.getDataList(false)?.indexOf(adapterItem) ?: 0
            onExpandRootItemClickListener?.invoke(position, itemGroupExtend)
        }
        itemHolder.click(R.id.item_btn_prize) {
            val position = itemDslAdapter?.getDataList(false)?.indexOf(adapterItem) ?: 0
            onItemBtnPrizeClickListener?.invoke(position)
        }
        itemHolder.click(intArrayOf(R.id.small_item_pass_card, R.id.small_tv_pass_name)) {
            val position = itemDslAdapter?.getDataList(false)?.indexOf(adapterItem) ?: 0
            onItemImgAndNameClickListener?.invoke(position)
        }

        //盲盒兑换入口
        itemHolder.click(R.id.item_btn_compound) {
            val position = itemDslAdapter?.getDataList(false)?.indexOf(adapterItem) ?: 0
            onItemBtnCardCompoundClickListener?.invoke(position)
        }
    }
}
