/*
 * Binds one ranked share entry to its row and styles the row by list position. convert reads
 * layoutPosition, shows it plus one as the rank, and passes it to three helpers. Each helper maps
 * position 0 and position 1 to their own drawables and every later position to a shared third
 * style. The avatar is loaded from userImg with Glide, and a null count or income is shown as "0".
 */
package com.elrevex.oldprojectmodule.view.income.passtotal

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.PassShareTopNEntity

class ShareWayTopProvider: BaseItemProvider<PassShareTopNEntity>() {

    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.mine_item_view_share_way



    override fun convert(helper: BaseViewHolder, item: PassShareTopNEntity) {
        val sortImgTV = helper.getView<TextView>(R.id.item_sort_img)
        sortImgTV.background = getItemIco(helper.layoutPosition)
        // For example, position 0 shows "1", and position 4 shows "5" with the third-style icon.
        sortImgTV.text = (helper.layoutPosition + 1).toString()

        val bgHeadImg = helper.getView<ImageView>(R.id.item_background_head_img)
        bgHeadImg.background = getItemBG(helper.layoutPosition)
        // If userImg is null or fails to load, this image view is left to Glide's default failure
        // handling.
        Glide.with(context).load(item.userImg).into(helper.getView<ImageView>(R.id.item_head_img))
        helper.setText(R.id.item_person_name, item.userName)
        helper.setText(R.id.item_recommend_count, "有效推荐(人):${item.count ?: "0"}")
        helper.setText(R.id.item_income, item.shareIncome ?: "0")

        // The whole row background also follows the rank, using the same index mapping as the icon
        // and the avatar frame.
        helper.getView<View>(R.id.item_root_layout).background = getItemLayoutBG(helper.layoutPosition)
    }

    // Rank styling: positions 0 and 1 get their own look, all later ones share the third-place style
    private fun getItemIco(index: Int): Drawable? {
        return when(index) {
            0 -> ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_share_way_one)
            1 -> ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_share_way_two)
            else -> ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_share_way_three)
        }
    }

    private fun getItemBG(index: Int): Drawable? {
        return when(index) {
            0 -> ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.drawable.mine_bg_pass_top_one)
            1 -> ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.drawable.mine_bg_pass_top_two)
            else -> ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.drawable.mine_bg_pass_top_three)
        }
    }

    private fun getItemLayoutBG(index: Int): Drawable? {
        return when(index) {
            0 -> ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.drawable.mine_layout_bg_pass_top_one)
            1 -> ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.drawable.mine_layout_bg_pass_top_two)
            else -> ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.drawable.mine_layout_bg_pass_top_three)
        }
    }

}
