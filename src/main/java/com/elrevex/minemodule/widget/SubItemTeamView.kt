/*
 * Fills an inflated row layout from a MyTeamInfo each time setData runs, and keeps no other state.
 */
package com.elrevex.minemodule.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.elrevex.minemodule.databinding.MineWidgetSubItemTeamLayoutBinding
import com.elrevex.minemodule.entity.MyTeamInfo

/** A member brought by a team member: avatar, nickname and the integral they gave. */
class SubItemTeamView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * The layout is inflated straight into this LinearLayout, with the layout's root attached as
     * its child.
     */
    private val binding = MineWidgetSubItemTeamLayoutBinding.inflate(android.view.LayoutInflater.from(context), this, true)

    fun setData(item: MyTeamInfo) {
        Glide.with(context).load(item.avatarurl).into(binding.ivAvatar)
        binding.tvNickname.text = item.nickname
        // A null integral_toparent is shown as 0.
        binding.tvIntegral.text = (item.integral_toparent ?: 0).toString()
    }
}
