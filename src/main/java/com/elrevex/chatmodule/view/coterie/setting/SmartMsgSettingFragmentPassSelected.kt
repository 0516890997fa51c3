/*
 * Handles a pick in the pass-choosing dialog. It closes the dialog, records the chosen index, and
 * shows the pass name and cover image. It then shows the loading view and reloads the auto-reply
 * list for that pass's specialId.
 */
package com.elrevex.chatmodule.view.coterie.setting

import com.bumptech.glide.Glide
import com.valmelio.businessmudule.dialog.choosepass.ChoosePublishPassDialog
import com.valmelio.businessmudule.entity.PushedPassListEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.ext.addUrlZipParams

internal class SmartMsgSettingFragmentPassSelected(
    private val pop: ChoosePublishPassDialog,
    private val fragment: SmartMsgSettingFragment,
    private val options: ArrayList<PushedPassListEntity>
) : Function1<Int, Unit> {
    /**
     * position must be a valid index into options; the dialog is dismissed before the list is
     * read.
     */
    override fun invoke(position: Int) {
        pop.dismiss()
        fragment.selectedPassIndex = position
        fragment.mBinding.apply {
            specialChooseBtn.text =
                options[position].name
            Glide.with(fragment.requireContext())
                .load(options[position].img?.addUrlZipParams())
                .into(choosePassCover)
        }

        fragment.showLoadingView()
        // A null specialId is stored as an empty string.
        fragment.specialId = options[position].specialId ?: ""
        (getUserLoginInfo() ?: return).let {
            fragment.viewModel?.queryAutoReplyList(it.id, it.tokens.access_token, fragment.specialId, false)
        }
    }
}
