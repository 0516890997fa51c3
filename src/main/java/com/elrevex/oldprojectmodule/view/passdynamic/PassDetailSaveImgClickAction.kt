/*
 * When invoked, calls the activity's onSaveImgToLocalClickListener to handle the save-image click.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

internal class PassDetailSaveImgClickAction(private val activity: PassDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.onSaveImgToLocalClickListener()
    }

}
