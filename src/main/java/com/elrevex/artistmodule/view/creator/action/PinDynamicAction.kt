/*
 * No-argument callback that asks the fragment's view model to pin or unpin the item at the stored
 * position.
 */
package com.elrevex.artistmodule.view.creator.action

import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModel
import kotlin.jvm.internal.Lambda

internal class PinDynamicAction(
    private val top: Boolean,
    private val fragment: ArtistDynamicFragment,
    private val pos: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Pinning reads the id from creatorActions and unpinning from actionList, so pos must
        // index the list that top selects; a null id is passed as an empty string.
        if (top) {
            val model: ArtistInfoPageViewModel = fragment.viewModel
            model.pinDynamic(
                fragment.creatorActions[pos].id ?: "",
                true
            )
        } else {
            val model: ArtistInfoPageViewModel = fragment.viewModel
            model.pinDynamic(
                fragment.actionList[pos].id ?: "",
                false
            )
        }
    }
}
