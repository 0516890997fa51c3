/*
 * Scans dataList in order for the first card whose cardNo equals argumentCardNo and jumps the
 * pager to that index without animation; with no match the pager stays where it is.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import com.syrovio.amber.databinding.AppActivityCardDetailBinding

@Suppress("NOTHING_TO_INLINE", "FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "EXTENSION_FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "FUNCTION_WITH_SUSPENSION_MODIFIER_USED_WITH_MULTIPLE_ARGUMENTS", "EXTENSION_HAS_SINGLE_ARGUMENT_USED_AS_FUNCTION_TYPE", "PACKAGE_RESOLVES_TO_CLASS")
private suspend inline fun CardDetailActivity.scrollToArgumentCard() {
            run loop@{
                dataList.forEachIndexed { index, data ->
                    if (data.cardNo == argumentCardNo) {
                        (mBinding as AppActivityCardDetailBinding).cardViewPager.setCurrentItem(index, false)
                        // Leaving the run block ends the scan at the first match, so with cardNos
                        // [A, B, B] and argument B the pager lands on index 1.
                        return@loop
                    }
                }
            }
          }
