/*
 * Shows one team member as a card with avatar, nickname, point and member counts, plus a
 * collapsible list of sub-member rows. bindData resets all per-item state on each call: it
 * collapses the list, stops the arrow animation and restores the "see more" label, so the same
 * view can be rebound. It then rebuilds the first three rows. Tapping the arrow, or the word
 * beside it, rotates the arrow and shows or hides the list. Tapping the more label appends or
 * removes rows past the third, and canExpand picks the direction by counting the rows currently
 * shown.
 */
package com.elrevex.minemodule.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.MyTeamInfo

import com.elrevex.minemodule.databinding.MineWidgetItemTeamLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class ItemTeamView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var binding: MineWidgetItemTeamLayoutBinding? = null

    /**
     * Replaced on every arrow tap, after cancelling the old set, so a quick second tap stops the
     * running rotation before the new one begins.
     */
    private var expandAnimatorSet = AnimatorSet()

    /**
     * Sub-members from the last bindData call. They feed both the initial three rows and the rows
     * added on expand.
     */
    private var children = arrayListOf<MyTeamInfo>()

    val dp15 = DisplayUtils.convertDp2Pixel(15f, context).toInt()

    init {
        // The layout is inflated with no parent and added by hand, so its layout params are set
        // below rather than taken from the XML parent.
        binding = MineWidgetItemTeamLayoutBinding.bind(inflate(context, R.layout.mine_widget_item_team_layout, null))

        if (binding?.getRoot() != null) {
            addView(binding?.getRoot())
        }

        // Fixes the card at 343dp wide, with height following its content.
        val params = LayoutParams(DisplayUtils.convertDp2Pixel(343f, context).toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT)

        binding?.root?.layoutParams = params
        binding?.root?.setPadding(0, DisplayUtils.convertDp2Pixel(10f, context).toInt(), 0, 0)
        // The word beside the arrow unfolds as the arrow does (the arrow turns, so it cannot span the word).
        binding?.root?.findViewById<View>(R.id.iv_arrow_word)?.setOnClickListener { binding?.ivArrow?.performClick() }
    }

    private fun toggleChildren() {
        if (canExpand()) {
            // Only lists with more than three entries have extra rows to add. Rows 3 to size-1 are
            // appended after the three already shown.
            if (children.size > 3) {
                for (i in 3 until children.size) {
                    binding?.llChildren?.addView(
                        createChildView(children[i]),
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    )
                }
                binding?.tvMore?.text = "收起全部"
                val drawable = ContextCompat.getDrawable(context, com.elrevex.resourcelib.R.mipmap.ic_artist_contract)
                drawable?.setBounds(0, 0, dp15, dp15)
                binding?.tvMore?.setCompoundDrawables(null, null, drawable, null)
            }
        } else {
            // Reached only when at least four rows are shown and there are at least four children.
            // Example: with 5 children this removes the 2 rows at indices 3 and 4.
            binding?.llChildren?.removeViews(3, children.size - 3)
            binding?.tvMore?.text = "查看更多"
            val drawable = ContextCompat.getDrawable(context, com.elrevex.resourcelib.R.mipmap.ic_artist_detail)
            drawable?.setBounds(0, 0, dp15, dp15)
            binding?.tvMore?.setCompoundDrawables(null, null, drawable, null)
        }
    }

    private fun createChildView(item: MyTeamInfo): View {
        val view = SubItemTeamView(context)
        view.setData(item)
        return view
    }

    private fun canExpand(): Boolean {
        val childCount = binding?.llChildren?.childCount ?: 0
        // Example: 5 children with 3 rows shown returns true, so the next tap expands. With 5 rows
        // shown it returns false, so the next tap collapses. With 3 children it returns true, but
        // toggleChildren adds nothing.
        return childCount < 4 || children.size < 4
    }

    private fun setExpanded(expand: Boolean) {
        // The divider uses INVISIBLE so it keeps its space, while the list and the label use GONE
        // and collapse.
        binding?.divider?.visibility = if (expand) View.VISIBLE else View.INVISIBLE
        binding?.llChildren?.visibility = if (expand) View.VISIBLE else View.GONE
        binding?.tvMore?.visibility = if (expand) View.VISIBLE else View.GONE
    }

    private fun animateArrow() {
        val animator = ValueAnimator()
        // Must run before setExpanded flips the list's visibility. A visible list rotates the
        // arrow 90°→0° (closing), and a hidden one rotates it 0°→90°.
        if (binding?.llChildren?.visibility == View.VISIBLE) {
            animator.setFloatValues(90f, 0f)
        } else {
            animator.setFloatValues(0f, 90f)
        }
        animator.addUpdateListener {
            binding?.ivArrow?.rotation = it.animatedValue as Float
        }
        animator.duration = 200
        animator.interpolator = LinearInterpolator()

        expandAnimatorSet.cancel()
        expandAnimatorSet = AnimatorSet()
        expandAnimatorSet.playTogether(animator)
        expandAnimatorSet.start()
    }

    private fun refreshChildViews() {
        if (children.size < 1) return
        // Old rows are cleared first so a rebound view does not stack rows from a previous item.
        binding?.llChildren?.removeAllViews()
        // Only the first three children are shown initially
        children.forEachIndexed { index, childData ->
            if (index <= 2) {
                binding?.llChildren?.addView(
                    createChildView(childData),
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
            }
        }
    }

    fun bindData(position: Int, itemInfo: MyTeamInfo) {
        children.clear()
        // A null children list leaves the list empty.
        itemInfo.children?.let { children.addAll(it) }
        binding?.ivAvatar?.let {
            Glide.with(context).load(itemInfo.avatarurl)
                .into(it)
        }
        binding?.tvNickname?.text = itemInfo.nickname
        binding?.tvIntegralToParent?.text = (itemInfo.integral_toparent ?: 0).toString()
        binding?.tvMemberCount?.text = "${itemInfo.member_count ?: 0}人"
        binding?.tvIntegralFromMember?.text = (itemInfo.integral_frommember ?: 0).toString()

        // With no sub-members the arrow is hidden, so the list cannot be opened.
        binding?.ivArrow?.visibility =
            if ((itemInfo.children?.size ?: 0) > 0) View.VISIBLE else View.GONE
        binding?.ivArrow?.setOnClickListener {
            // Read before animateArrow and setExpanded so that both act on the pre-tap state.
            val expand = binding?.llChildren?.visibility != View.VISIBLE
            animateArrow()
            setExpanded(expand)
        }
        binding?.tvMore?.setOnClickListener {
            toggleChildren()
        }

        // Resets to collapsed, with the arrow at 0° and the "see more" label, so a recycled view
        // does not keep the previous item's expanded state.
        setExpanded(false)
        expandAnimatorSet.cancel()
        binding?.ivArrow?.rotation = 0f
        binding?.tvMore?.setText(R.string.mine3_t_see_more)
        val drawable = ContextCompat.getDrawable(context, com.elrevex.resourcelib.R.mipmap.ic_artist_detail)
        drawable?.setBounds(0, 0, dp15, dp15)
        binding?.tvMore?.setCompoundDrawables(null, null, drawable, null)
        refreshChildViews()
    }
}
