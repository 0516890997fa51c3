/*
 * Binds one child row of a two-level list to an ItemBatchCardInfoEntity: cover image, rarity
 * label, card number, KEY text and the states of up to six clickable controls. A row's look
 * depends on whether its data matches that of the last entry in its first parent's itemSubList.
 * Every click handler finds this item's index in that same sub list through getChildNodeRealPos
 * before calling its listener. In the simple app version all five action buttons are hidden and
 * the flag-driven visibility and selection logic is skipped.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import android.text.TextUtils
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams256
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion

class ChildItemNode : DslAdapterItem() {

    /**
     * Read once when the item is constructed, so later changes to the app version flag do not
     * affect items that already exist.
     */
    private var simpleVersion = currentAppIsSimpleVersion()
    private var itemNoStr: String

    init {
        // Resolved once from the application context and placed before the card number in
        // tv_sub_item_no.
        itemNoStr = BaseApplication.getInstance().applicationContext.getResourceString(
            com.valmelio.resourcelib.R.string.home_tab_pass_fragment_only_one_number
        )
        itemLayoutId = R.layout.app_item_view_for_tab_pass_small_sub_list
    }

    //列表子Item点击事件
    var onChildItemClickListener: ((Int, Int, Int) -> Unit)? = null
    /**
     * Every listener gets (bind-time itemPosition, itemPosition minus sub-list index minus one,
     * sub-list index). A null listener makes that control's click do nothing.
     */
    var onBtnGiveAwayClickListener: ((Int, Int, Int) -> Unit)? = null
    var onBtnSellClickListener: ((Int, Int, Int) -> Unit)? = null
    var onBtnManagerClickListener: ((Int, Int, Int) -> Unit)? = null
    var onBtnReceiverCardClickListener: ((Int, Int, Int) -> Unit)? = null
    var onBtnShowLogisticsClickListener: ((Int, Int, Int) -> Unit)? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        // Only the first parent is looked at. With no parent the list is empty, so isLastItem is
        // false.
        val subItemList: MutableList<DslAdapterItem> = if (itemParentList.size > 0) {
            (itemParentList[0] as DslAdapterItem).itemSubList
        } else {
            mutableListOf()
        }
        val isLastItem = if (subItemList.isNotEmpty()) {
            // The match uses == on itemData, not on the item itself, so an earlier child whose
            // data equals the last child's data is also treated as last.
            subItemList.last().itemData == adapterItem.itemData
        } else {
            false
        }

        // The last child drops its divider and gets a ripple with rounded bottom corners.
        itemHolder.view(R.id.sub_item_line)?.visibility = if (isLastItem) {
            View.GONE
        } else {
            View.VISIBLE
        }
        itemHolder.view(R.id.item_click_layout)?.setBackgroundResource(
            if (isLastItem) {
                com.valmelio.resourcelib.R.drawable.bg_ripple_for_btm_radius10
            } else {
                com.valmelio.resourcelib.R.drawable.bg_ripple
            }
        )

        // itemPosition is captured when the row is bound, but the sub-list index is looked up
        // again at click time. The click is dropped if this item is not found. Example:
        // itemPosition 7 with index 2 gives (7, 4, 2). Here 4 is the parent's adapter position
        // when children follow their parent directly and in order.
        itemHolder.view(R.id.item_click_layout)?.setOnClickListener {
            val realParentItemPos = getChildNodeRealPos(adapterItem)
            if (realParentItemPos < 0) {
                return@setOnClickListener
            }
            onChildItemClickListener?.invoke(
                itemPosition,
                itemPosition - realParentItemPos - 1,
                realParentItemPos
            )
        }

        // Listeners are attached whatever the selected states set below, so a button drawn as
        // selected still invokes its callback.
        itemHolder.view(R.id.btn_give_away)?.setOnClickListener {
            val realParentItemPos = getChildNodeRealPos(adapterItem)
            if (realParentItemPos < 0) {
                return@setOnClickListener
            }
            onBtnGiveAwayClickListener?.invoke(
                itemPosition,
                itemPosition - realParentItemPos - 1,
                realParentItemPos
            )
        }

        itemHolder.view(R.id.btn_sell)?.setOnClickListener {
            val realParentItemPos = getChildNodeRealPos(adapterItem)
            if (realParentItemPos < 0) {
                return@setOnClickListener
            }
            onBtnSellClickListener?.invoke(
                itemPosition,
                itemPosition - realParentItemPos - 1,
                realParentItemPos
            )
        }

        itemHolder.view(R.id.btn_manager)?.setOnClickListener {
            val realParentItemPos = getChildNodeRealPos(adapterItem)
            if (realParentItemPos < 0) {
                return@setOnClickListener
            }
            onBtnManagerClickListener?.invoke(
                itemPosition,
                itemPosition - realParentItemPos - 1,
                realParentItemPos
            )
        }

        itemHolder.view(R.id.btn_receive_card)?.setOnClickListener {
            val realParentItemPos = getChildNodeRealPos(adapterItem)
            if (realParentItemPos < 0) {
                return@setOnClickListener
            }
            onBtnReceiverCardClickListener?.invoke(
                itemPosition,
                itemPosition - realParentItemPos - 1,
                realParentItemPos
            )
        }

        itemHolder.view(R.id.btn_show_logistics)?.setOnClickListener {
            val realParentItemPos = getChildNodeRealPos(adapterItem)
            if (realParentItemPos < 0) {
                return@setOnClickListener
            }
            onBtnShowLogisticsClickListener?.invoke(
                itemPosition,
                itemPosition - realParentItemPos - 1,
                realParentItemPos
            )
        }

        // If itemData is not an ItemBatchCardInfoEntity, every field reads as null: the rarity
        // label is hidden, the number falls back to "0" and the KEY to "-", and Coil gets null
        // data.
        val itemData = this.itemData as? ItemBatchCardInfoEntity
        itemHolder.tv(R.id.item_ssr_text)?.text = itemData?.rarityType ?: ""
        itemHolder.view(R.id.item_ssr_text)?.visibility = if (!TextUtils.isEmpty(itemData?.rarityType)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Flags are compared as exact strings, so null or any text other than "true" (or "1"
        // below) counts as false.
        itemHolder.view(R.id.img_exchange_batch_card)?.visibility = run {
            return@run if ("true" == itemData?.received) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        itemHolder.img(R.id.sub_item_cover_img)?.let {
            // The URL passes through addUrlZipParams256 before Coil loads it into the ImageView.
            val imageUrl = itemData?.frontCoverUrl?.addUrlZipParams256()
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context)
                    .data(imageUrl)
                    .target(it)
                    .build()
            )
        }

        // A null cardNo is parsed as "0". If ValueOf.toInt throws, the raw cardNo is shown, or "-"
        // when it is null.
        val noStr = try {
            ValueOf.toInt(itemData?.cardNo ?: "0").toString()
        } catch (error: Exception) {
            itemData?.cardNo ?: "-"
        }
        itemHolder.tv(R.id.tv_sub_item_no)?.text = "${itemNoStr} ${noStr}"

        itemHolder.tv(R.id.tv_sub_item_key)?.text =
            "KEY:${itemData?.cardCode ?: "-"}"

        // Returning here leaves the resale, deposit and give-away visibility and selection logic
        // below unapplied.
        if (simpleVersion) {
            itemHolder.view(R.id.btn_give_away)?.visibility = View.GONE
            itemHolder.view(R.id.btn_sell)?.visibility = View.GONE
            itemHolder.view(R.id.btn_manager)?.visibility = View.GONE
            itemHolder.view(R.id.btn_show_logistics)?.visibility = View.GONE
            itemHolder.view(R.id.btn_receive_card)?.visibility = View.GONE
            return
        }

        // With resale "1", the manager button replaces sell. It is selected when received is
        // "true", or when sealed without hash. Example: received "false", isWhmSealStatus "true",
        // isWhmHashStatus "false" gives selected.
        if ("1" == itemData?.resale) {
            itemHolder.view(R.id.btn_sell)?.visibility = View.GONE
            itemHolder.view(R.id.btn_manager)?.visibility = View.VISIBLE
            if ("true" == itemData.received) {
                itemHolder.view(R.id.btn_manager)?.isSelected = true
            } else {
                if ("true" == itemData.isWhmSealStatus) {
                    if ("true" == itemData.isWhmHashStatus) {
                        itemHolder.view(R.id.btn_manager)?.isSelected = false
                    } else {
                        itemHolder.view(R.id.btn_manager)?.isSelected = true
                    }
                } else {
                    itemHolder.view(R.id.btn_manager)?.isSelected = false
                }
            }
        } else {
            // The sell button follows the same rule as manager, plus dealCloseFlag "true" forces
            // it selected before seal and hash are checked.
            itemHolder.view(R.id.btn_sell)?.visibility = View.VISIBLE
            itemHolder.view(R.id.btn_manager)?.visibility = View.GONE
            if ("true" == itemData?.received) {
                itemHolder.view(R.id.btn_sell)?.isSelected = true
            } else {
                if ("true" == itemData?.dealCloseFlag) {
                    itemHolder.view(R.id.btn_sell)?.isSelected = true
                } else {
                    if ("true" == itemData?.isWhmSealStatus) {
                        if ("true" == itemData.isWhmHashStatus) {
                            itemHolder.view(R.id.btn_sell)?.isSelected = false
                        } else {
                            itemHolder.view(R.id.btn_sell)?.isSelected = true
                        }

                    } else {
                        itemHolder.view(R.id.btn_sell)?.isSelected = false
                    }
                }
            }
        }

        // With deposit "1", receive-card is shown unselected. Otherwise a null or empty
        // phoneNumber shows receive-card selected, and a present phoneNumber shows only the
        // logistics button.
        if ("1" == itemData?.deposit) {
            itemHolder.view(R.id.btn_show_logistics)?.visibility = View.GONE
            itemHolder.view(R.id.btn_receive_card)?.visibility = View.VISIBLE
            itemHolder.view(R.id.btn_receive_card)?.isSelected = false
        } else {
            if (TextUtils.isEmpty(itemData?.phoneNumber)) {
                itemHolder.view(R.id.btn_show_logistics)?.visibility = View.GONE
                itemHolder.view(R.id.btn_receive_card)?.visibility = View.VISIBLE
                itemHolder.view(R.id.btn_receive_card)?.isSelected = true
            } else {
                itemHolder.view(R.id.btn_show_logistics)?.visibility = View.VISIBLE
                itemHolder.view(R.id.btn_receive_card)?.visibility = View.GONE
            }
        }

        // Give-away is selected when received, cardCloseFlag or isWhmSealStatus is "true". Unlike
        // sell and manager, hash status is not consulted here.
        if ("true" == itemData?.received) {
            itemHolder.view(R.id.btn_give_away)?.isSelected = true
        } else {
            if ("true" == itemData?.cardCloseFlag) {
                itemHolder.view(R.id.btn_give_away)?.isSelected = true
            } else {
                if ("true" == itemData?.isWhmSealStatus) {
                    itemHolder.view(R.id.btn_give_away)?.isSelected = true
                } else {
                    itemHolder.view(R.id.btn_give_away)?.isSelected = false
                }
            }

        }

    }

    /**
     * Returns the zero-based index of adapterItem in the first parent's itemSubList, or -1 when
     * there is no parent or no match. Equality uses ==.
     */
    private fun getChildNodeRealPos(adapterItem: DslAdapterItem): Int {
        if (itemParentList.size < 1) {
            return -1
        }
        val parentItem = itemParentList[0] as DslAdapterItem

        var realPos = -1
        var index = 0
        parentItem.itemSubList.forEach { item ->
            index++
            if (adapterItem == item) {
                realPos = index - 1
                // return@forEach only ends this lambda call and the scan continues, so if the item
                // appears twice the last match wins.
                return@forEach
            }
        }
        if (realPos < 0) {
            return -1
        }
        if (realPos >= parentItem.itemSubList.size) {
            return -1
        }

        return realPos
    }


}
