/*
 * Shows up to eight user avatars in a fixed row of image slots held by an inflated layout. The
 * constructor inflates the layout and binds it once, and updateUsersImg then uses that binding
 * every time it is called. Each call shows the first n slots for n users, hides the rest, and asks
 * Glide to load each user's avatarUrl into its slot, with a default head image if a load fails.
 * When there are more than eight users, the eighth slot shows a "more" icon in place of an avatar.
 */
package com.elrevex.chatmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatWidgetCoterieGroupUsersImgBinding
import com.elrevex.chatmodule.entity.ItemCoterieSpecialUserInfo

/**
 * The type Coterie group users img view.
 */
class CoterieGroupUsersImgView : ConstraintLayout {
    /**
     * Set only in the two-argument constructor, which every construction path goes through, so it
     * is always bound before updateUsersImg can run; it gives typed access to imgOne through
     * imgSeven and imgEnd.
     */
    private lateinit var mBinding: ChatWidgetCoterieGroupUsersImgBinding

    /**
     * Delegates to the attribute constructor so that the inflation and binding happen in one place
     * for both code and XML creation.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Passing this as the root attaches the layout's children directly to this
        // ConstraintLayout, and this has to happen before bind, because bind looks up the slot
        // views among this view's children.
        View.inflate(context, R.layout.chat_widget_coterie_group_users_img, this)
        // The binding wraps views that already exist and does not inflate again, so the children
        // added above are the ones that updateUsersImg changes.
        mBinding = ChatWidgetCoterieGroupUsersImgBinding.bind(this)
    }

    /**
     * Update users img.
     *
     * @param imgList the img list
     */
    fun updateUsersImg(imgList: ArrayList<ItemCoterieSpecialUserInfo>) {
        // Every branch sets the visibility of all eight slots, not just the ones it uses, so one
        // call fully replaces the layout left by the previous call; for example, going from five
        // users to two hides slots three to five again.
        when (imgList.size) {
            // An empty list hides every slot and starts no image loads; the view itself keeps its
            // own visibility, so any space it takes apart from the slots stays.
            0 -> {
                mBinding.imgOne.visibility = View.GONE
                mBinding.imgTwo.visibility = View.GONE
                mBinding.imgThree.visibility = View.GONE
                mBinding.imgFour.visibility = View.GONE
                mBinding.imgFive.visibility = View.GONE
                mBinding.imgSix.visibility = View.GONE
                mBinding.imgSeven.visibility = View.GONE
                mBinding.imgEnd.visibility = View.GONE
            }
            // One user: only the first slot is shown, and it gets the avatar at index 0.
            1 -> {
                mBinding.imgOne.visibility = View.VISIBLE
                mBinding.imgTwo.visibility = View.GONE
                mBinding.imgThree.visibility = View.GONE
                mBinding.imgFour.visibility = View.GONE
                mBinding.imgFive.visibility = View.GONE
                mBinding.imgSix.visibility = View.GONE
                mBinding.imgSeven.visibility = View.GONE
                mBinding.imgEnd.visibility = View.GONE

                // Glide.with(context) ties the request to the view's context lifecycle, and the
                // load is asynchronous, so the slot may show its old image until the new one
                // arrives; the error drawable is used if the load fails.
                Glide.with(context).load(imgList[0].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgOne)
            }
            // Sizes two to seven all follow one rule: slots one to n are visible and list index i
            // goes into slot i + 1, so a size of two loads indices 0 and 1 into imgOne and imgTwo.
            2 -> {
                mBinding.imgOne.visibility = View.VISIBLE
                mBinding.imgTwo.visibility = View.VISIBLE
                mBinding.imgThree.visibility = View.GONE
                mBinding.imgFour.visibility = View.GONE
                mBinding.imgFive.visibility = View.GONE
                mBinding.imgSix.visibility = View.GONE
                mBinding.imgSeven.visibility = View.GONE
                mBinding.imgEnd.visibility = View.GONE

                Glide.with(context).load(imgList[0].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgOne)
                Glide.with(context).load(imgList[1].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgTwo)
            }
            // Three users: slots one to three are visible and load indices 0, 1 and 2.
            3 -> {
                mBinding.imgOne.visibility = View.VISIBLE
                mBinding.imgTwo.visibility = View.VISIBLE
                mBinding.imgThree.visibility = View.VISIBLE
                mBinding.imgFour.visibility = View.GONE
                mBinding.imgFive.visibility = View.GONE
                mBinding.imgSix.visibility = View.GONE
                mBinding.imgSeven.visibility = View.GONE
                mBinding.imgEnd.visibility = View.GONE

                Glide.with(context).load(imgList[0].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgOne)
                Glide.with(context).load(imgList[1].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgTwo)
                Glide.with(context).load(imgList[2].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgThree)
            }
            // Four users: slots one to four are visible, and slots five, six, seven and the end
            // slot are hidden.
            4 -> {
                mBinding.imgOne.visibility = View.VISIBLE
                mBinding.imgTwo.visibility = View.VISIBLE
                mBinding.imgThree.visibility = View.VISIBLE
                mBinding.imgFour.visibility = View.VISIBLE
                mBinding.imgFive.visibility = View.GONE
                mBinding.imgSix.visibility = View.GONE
                mBinding.imgSeven.visibility = View.GONE
                mBinding.imgEnd.visibility = View.GONE

                Glide.with(context).load(imgList[0].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgOne)
                Glide.with(context).load(imgList[1].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgTwo)
                Glide.with(context).load(imgList[2].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgThree)
                Glide.with(context).load(imgList[3].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgFour)
            }
            // Five users: indices 0 to 4 fill imgOne to imgFive, and the last three slots stay
            // hidden.
            5 -> {
                mBinding.imgOne.visibility = View.VISIBLE
                mBinding.imgTwo.visibility = View.VISIBLE
                mBinding.imgThree.visibility = View.VISIBLE
                mBinding.imgFour.visibility = View.VISIBLE
                mBinding.imgFive.visibility = View.VISIBLE
                mBinding.imgSix.visibility = View.GONE
                mBinding.imgSeven.visibility = View.GONE
                mBinding.imgEnd.visibility = View.GONE

                Glide.with(context).load(imgList[0].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgOne)
                Glide.with(context).load(imgList[1].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgTwo)
                Glide.with(context).load(imgList[2].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgThree)
                Glide.with(context).load(imgList[3].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgFour)
                Glide.with(context).load(imgList[4].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgFive)
            }
            // Six users: only imgSeven and the end slot are hidden; indices 0 to 5 are loaded.
            6 -> {
                mBinding.imgOne.visibility = View.VISIBLE
                mBinding.imgTwo.visibility = View.VISIBLE
                mBinding.imgThree.visibility = View.VISIBLE
                mBinding.imgFour.visibility = View.VISIBLE
                mBinding.imgFive.visibility = View.VISIBLE
                mBinding.imgSix.visibility = View.VISIBLE
                mBinding.imgSeven.visibility = View.GONE
                mBinding.imgEnd.visibility = View.GONE

                Glide.with(context).load(imgList[0].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgOne)
                Glide.with(context).load(imgList[1].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgTwo)
                Glide.with(context).load(imgList[2].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgThree)
                Glide.with(context).load(imgList[3].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgFour)
                Glide.with(context).load(imgList[4].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgFive)
                Glide.with(context).load(imgList[5].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgSix)
            }
            // Seven users: every avatar slot is shown and only the end slot stays hidden, so the
            // "more" icon never shows for seven or fewer users.
            7 -> {
                mBinding.imgOne.visibility = View.VISIBLE
                mBinding.imgTwo.visibility = View.VISIBLE
                mBinding.imgThree.visibility = View.VISIBLE
                mBinding.imgFour.visibility = View.VISIBLE
                mBinding.imgFive.visibility = View.VISIBLE
                mBinding.imgSix.visibility = View.VISIBLE
                mBinding.imgSeven.visibility = View.VISIBLE
                mBinding.imgEnd.visibility = View.GONE

                Glide.with(context).load(imgList[0].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgOne)
                Glide.with(context).load(imgList[1].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgTwo)
                Glide.with(context).load(imgList[2].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgThree)
                Glide.with(context).load(imgList[3].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgFour)
                Glide.with(context).load(imgList[4].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgFive)
                Glide.with(context).load(imgList[5].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgSix)
                Glide.with(context).load(imgList[6].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgSeven)
            }
            else -> {
                // Reached for eight or more users, since the size can't be negative; all eight
                // slots become visible, and the first seven take indices 0 to 6, whatever the
                // total count.
                mBinding.imgOne.visibility = View.VISIBLE
                mBinding.imgTwo.visibility = View.VISIBLE
                mBinding.imgThree.visibility = View.VISIBLE
                mBinding.imgFour.visibility = View.VISIBLE
                mBinding.imgFive.visibility = View.VISIBLE
                mBinding.imgSix.visibility = View.VISIBLE
                mBinding.imgSeven.visibility = View.VISIBLE
                mBinding.imgEnd.visibility = View.VISIBLE
                // Slots take the same indices as in the seven-user case, so moving between seven
                // and eight users changes only the end slot.
                Glide.with(context).load(imgList[0].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgOne)
                Glide.with(context).load(imgList[1].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgTwo)
                Glide.with(context).load(imgList[2].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgThree)
                Glide.with(context).load(imgList[3].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgFour)
                Glide.with(context).load(imgList[4].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgFive)
                Glide.with(context).load(imgList[5].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgSix)
                Glide.with(context).load(imgList[6].avatarUrl)
                    .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                    .into(mBinding.imgSeven)
                // Exactly eight users: the last slot shows the eighth avatar, otherwise a "more" icon
                if (imgList.size == 8) {
                    // A failed load here falls back to the default head image, like the other slots.
                    Glide.with(context).load(imgList[7].avatarUrl)
                        .error(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_default_head_img))
                        .into(mBinding.imgEnd)
                } else {
                    // For nine or more users, for example twelve, indices 7 to 11 have no slot and
                    // are shown only through this icon. It goes through Glide rather than being
                    // set straight on the view because into() replaces any earlier Glide request
                    // on imgEnd, so an avatar load still pending from an earlier eight-user call
                    // can't finish later and cover the icon.
                    Glide.with(context).load(ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_coterie_more_user)).into(
                        mBinding.imgEnd
                    )
                }
            }
        }
    }
}
