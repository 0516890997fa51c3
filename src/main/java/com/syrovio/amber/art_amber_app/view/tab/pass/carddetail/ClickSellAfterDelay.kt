/*
 * Suspends for 200 ms and then fires the sell button's click handling on the activity's binding,
 * as though the user had tapped it.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import com.syrovio.amber.databinding.AppActivityCardDetailBinding
import kotlinx.coroutines.delay

@Suppress("NOTHING_TO_INLINE", "FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "EXTENSION_FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "FUNCTION_WITH_SUSPENSION_MODIFIER_USED_WITH_MULTIPLE_ARGUMENTS", "EXTENSION_HAS_SINGLE_ARGUMENT_USED_AS_FUNCTION_TYPE", "PACKAGE_RESOLVES_TO_CLASS")
private suspend inline fun CardDetailActivity.clickSellAfterDelay() {
            // This suspends rather than blocks, so the caller must be inside a coroutine.
            delay(200)
            (mBinding as AppActivityCardDetailBinding).btnSell.performClick()
          }
