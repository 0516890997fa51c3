/*
 * On reject, dismisses the reason dialog and asks the fragment's view model to reject the entity's
 * application with the typed reason.
 */
package com.elrevex.creator.view.creator

import com.elrevex.creator.entity.QualificationEntity
import com.elrevex.creator.dialog.ReasonDialog

class ReasonCallback(
    private val dialog: ReasonDialog,
    private val fragment: CreatorNewFragment,
    private val entity: QualificationEntity,
) : ReasonDialog.OnRejectListener {

    override fun onReject(reason: String) {
        dialog.dismiss()
        val viewModel = viewModelOf(fragment)
        // A missing apply or id still sends the rejection, with an empty id.
        val id = entity.apply?.id ?: ""
        viewModel.rejectApply(id, reason)
    }
}
