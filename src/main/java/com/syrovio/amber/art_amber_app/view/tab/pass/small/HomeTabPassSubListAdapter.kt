/*
 * Binds each ItemBatchCardInfoEntity to one row: it loads the cover image, formats the number and
 * key labels, and decides which action buttons are visible. The item's resale, deposit and
 * phoneNumber fields choose the buttons, unless the app runs as the simple version, which hides
 * all five. Clicks on the row or a button pass the row's current layout position to a lambda
 * stored in a nullable field. Callers set these lambdas through the register methods; an event
 * with no lambda registered does nothing.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.small

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams256
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion

class HomeTabPassSubListAdapter(layoutResId: Int, data: MutableList<ItemBatchCardInfoEntity>?) :
    BaseQuickAdapter<ItemBatchCardInfoEntity, BaseViewHolder>(layoutResId, data) {

    private var onItemClickListener: ((position: Int) -> Unit)? = null
    private var onBtnGiveAwayClickListener: ((position: Int) -> Unit)? = null
    private var onBtnManagerClickListener: ((position: Int) -> Unit)? = null
    private var onBtnSellClickListener: ((position: Int) -> Unit)? = null
    private var onBtnReceiverCardClickListener: ((position: Int) -> Unit)? = null
    private var onBtnShowLogisticsClickListener: ((position: Int) -> Unit)? = null

    /**
     * Read once when the adapter is built, so a later change in the app's version does not affect
     * an existing adapter.
     */
    private var simpleVersion = currentAppIsSimpleVersion()
    private var itemNoStr: String = ""

    init {
        // Resolved once from the application context and used as the prefix of every number label,
        // so each bind avoids a resource lookup.
        itemNoStr = BaseApplication.getInstance().applicationContext.getResourceString(com.valmelio.resourcelib.R.string.home_tab_pass_fragment_only_one_number)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ItemBatchCardInfoEntity) {
        val coverImg = holder.getView<ImageView>(R.id.sub_item_cover_img)
        // A null frontCoverUrl gives the request null data instead of a transformed URL.
        Coil.imageLoader(coverImg.context).enqueue(
            ImageRequest.Builder(coverImg.context).data(item.frontCoverUrl?.addUrlZipParams256()).target(coverImg).build()
        )
        // Rows are recycled, so the divider must be shown again in the else branch; otherwise a
        // view that was once the last row would keep it hidden.
        if(holder.layoutPosition == data.size -1){
            holder.setGone(R.id.sub_item_line, true)
        }else{
            holder.setVisible(R.id.sub_item_line, true)
        }
        // A null cardNo is parsed as "0". If the conversion throws, the raw cardNo is shown, or
        // "-" when it is null.
        var cardNo = "-"
        try {
            val t = item.cardNo?:"0"
            cardNo = ValueOf.toInt(t).toString()
        }catch (e: Exception){
            cardNo = item.cardNo?:"-"
        }
        // The label is the cached prefix, a space, then the number.
        holder.setText(R.id.tv_sub_item_no, "$itemNoStr $cardNo")
        // Falls back to "KEY:-" when cardCode is null.
        holder.setText(R.id.tv_sub_item_key, "KEY:${item.cardCode?:"-"}")

        if(simpleVersion){
            holder.getView<View>(R.id.btn_give_away).visibility = View.GONE
            holder.getView<View>(R.id.btn_sell).visibility = View.GONE
            holder.getView<View>(R.id.btn_manager).visibility = View.GONE
            holder.getView<View>(R.id.btn_show_logistics).visibility = View.GONE
            holder.getView<View>(R.id.btn_receive_card).visibility = View.GONE
        }else{
            // Exactly one of sell and manager is shown: resale "1" shows manager, and any other
            // value, null included, shows sell.
            if("1" == item.resale){
                holder.getView<View>(R.id.btn_sell).visibility = View.GONE
                holder.getView<View>(R.id.btn_manager).visibility = View.VISIBLE
            }else{
                holder.getView<View>(R.id.btn_sell).visibility = View.VISIBLE
                holder.getView<View>(R.id.btn_manager).visibility = View.GONE
            }

            // Exactly one of logistics and receive-card is shown. Deposit "1" shows receive-card
            // unselected. Otherwise an empty or null phoneNumber shows receive-card selected, and
            // a non-empty one shows logistics.
            if("1" == item.deposit){
                holder.getView<View>(R.id.btn_show_logistics).visibility = View.GONE
                holder.getView<View>(R.id.btn_receive_card).visibility = View.VISIBLE
                holder.getView<View>(R.id.btn_receive_card).isSelected = false
            }else{
                if(TextUtils.isEmpty(item.phoneNumber)){
                    holder.getView<View>(R.id.btn_show_logistics).visibility = View.GONE
                    holder.getView<View>(R.id.btn_receive_card).visibility = View.VISIBLE
                    holder.getView<View>(R.id.btn_receive_card).isSelected = true
                }else{
                    holder.getView<View>(R.id.btn_show_logistics).visibility = View.VISIBLE
                    holder.getView<View>(R.id.btn_receive_card).visibility = View.GONE
                }
            }
        }

        /**
         * ============================点击事件============================
         */
        holder.itemView.setOnClickListener {
            // layoutPosition is read at click time, not at bind time, so the callback gets the
            // row's position after any moves. The listener field is also read at click time, so a
            // lambda registered after binding still fires.
            onItemClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.btn_give_away).setOnClickListener {
            onBtnGiveAwayClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.btn_manager).setOnClickListener {
            onBtnManagerClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.btn_sell).setOnClickListener {
            onBtnSellClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.btn_receive_card).setOnClickListener {
            onBtnReceiverCardClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.btn_show_logistics).setOnClickListener {
            onBtnShowLogisticsClickListener?.invoke(holder.layoutPosition)
        }
    }

    /**
     * Each register method replaces any earlier lambda, so each event has at most one receiver.
     */
    fun registerOnItemClickListener(onItemClickListener: (position: Int) -> Unit){
        this.onItemClickListener = onItemClickListener
    }

    fun registerOnBtnGiveAwayClickListener(onBtnGiveAwayClickListener: (position: Int) -> Unit){
        this.onBtnGiveAwayClickListener = onBtnGiveAwayClickListener
    }

    fun registerOnBtnSellClickListener(onBtnSellClickListener: (position: Int) -> Unit){
        this.onBtnSellClickListener = onBtnSellClickListener
    }

    fun registerOnBtnManagerClickListener(onBtnManagerClickListener: (position: Int) -> Unit){
        this.onBtnManagerClickListener = onBtnManagerClickListener
    }

    fun registerOnBtnReceiverCardClickListener(onBtnReceiverCardClickListener: (position: Int) -> Unit){
        this.onBtnReceiverCardClickListener = onBtnReceiverCardClickListener
    }

    fun registerOnBtnShowLogisticsClickListener(onBtnShowLogisticsClickListener: (position: Int) -> Unit){
        this.onBtnShowLogisticsClickListener = onBtnShowLogisticsClickListener
    }
}
