/*
 * Binds each item-type-1 row of the share ranking: a rank number over one shared badge background,
 * the user's avatar loaded by Glide, the name, the valid referral count and the share income.
 */
package com.elrevex.oldprojectmodule.view.income.passtotal

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.PassShareTopNEntity

/**
 * 其他四个及以后名次
 */
class ShareWayCommonProvider : BaseItemProvider<PassShareTopNEntity>() {


    /**
     * Must equal the value ShareWayAdapter.getItemType returns for positions 3 and up, so a change
     * here has to be mirrored there.
     */
    override val itemViewType = 1
    override val layoutId = R.layout.mine_item_view_share_way_common


    override fun convert(helper: BaseViewHolder, item: PassShareTopNEntity) {
        val indexV = helper.getView<TextView>(R.id.item_sort_img)
        indexV.background = ContextCompat.getDrawable(indexV.context, com.valmelio.resourcelib.R.mipmap.ic_share_way_other)
        // The rank is the layout position plus one, so the row at position 3 reads "4".
        indexV.text = "${helper.layoutPosition + 1}"
        Glide.with(context).load(item.userImg).into(helper.getView<ImageView>(R.id.item_head_img))
        helper.setText(R.id.item_person_name,item.userName)
        // A null count shows as "0", giving "有效推荐(人):0"; a null income below likewise shows "0".
        helper.setText(R.id.item_recommend_count,"有效推荐(人):${item.count ?: "0"}")
        helper.setText(R.id.item_income,item.shareIncome ?: "0")

    }

    /**
     * Index 0 and 1 get their own icons, and any other index gets the third icon.
     */
    private fun getItemIco(index : Int): Drawable?{
        return when(index){
            0 -> ContextCompat.getDrawable(context,com.valmelio.resourcelib.R.mipmap.ic_share_way_one)
            1 -> ContextCompat.getDrawable(context,com.valmelio.resourcelib.R.mipmap.ic_share_way_two)
            else -> ContextCompat.getDrawable(context,com.valmelio.resourcelib.R.mipmap.ic_share_way_three)
        }
    }
    /**
     * Backgrounds follow the same mapping: 0 and 1 get their own drawable, and every other index
     * gets the third one.
     */
    private fun getItemBG(index : Int): Drawable?{
        return when(index){
            0 -> ContextCompat.getDrawable(context,com.valmelio.resourcelib.R.drawable.mine_bg_pass_top_one)
            1 -> ContextCompat.getDrawable(context,com.valmelio.resourcelib.R.drawable.mine_bg_pass_top_two)
            else -> ContextCompat.getDrawable(context,com.valmelio.resourcelib.R.drawable.mine_bg_pass_top_three)
        }
    }

}
