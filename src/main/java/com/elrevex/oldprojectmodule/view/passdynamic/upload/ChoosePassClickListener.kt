/*
 * Routes an index picked in the pass-choosing dialog back into the upload activity's view model.
 */
package com.elrevex.oldprojectmodule.view.passdynamic.upload

import com.valmelio.businessmudule.dialog.choosepass.ChoosePublishPassDialog

import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Closes the dialog and republishes the current pass list with the chosen index.
internal class ChoosePassClickListener(private val pop: ChoosePublishPassDialog,
                                       private val activity: UploadPassDynamicActivity) :
    Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(index: Int) {
        pop.dismiss()
        // Skipped when the view model or its current value is null; the second element is reused,
        // so only the index changes.
        activity.viewModel?.passListObs?.value?.let {
            activity.viewModel?.passListObs?.postValue(Pair(index, it.second))
        }
    }
}
