/*
 * Reacts to rotation angles reported for a card view and swaps the picture mid-turn: at exactly 90
 * degrees it loads the back cover of dataList[position] into the card's image, at exactly 270
 * degrees the front cover, and at any other angle it does nothing. The comparison is exact float
 * equality, so a value of 89.9 changes nothing. position must be a valid index into dataList, or
 * the lookup throws.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import android.text.TextUtils
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.widget.RotationCardView
import com.valmelio.resourcelib.ext.addUrlZipParams

@Suppress("NOTHING_TO_INLINE", "FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "EXTENSION_FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "FUNCTION_WITH_SUSPENSION_MODIFIER_USED_WITH_MULTIPLE_ARGUMENTS", "EXTENSION_HAS_SINGLE_ARGUMENT_USED_AS_FUNCTION_TYPE", "PACKAGE_RESOLVES_TO_CLASS")
internal class SwapCardCoverOnRotate(private val activity: CardDetailActivity, private val position: Int, private val rotationCard: RotationCardView) : Function1<Float, Unit> {
    override operator fun invoke(value: Float): Unit {
 if (value == 90f) {
                                // With a null or empty back cover URL the load is skipped and the
                                // image shown before the turn stays in place.
                                if (!TextUtils.isEmpty(activity.dataList[position].backCoverUrl)) {
                                    // If the card has no view with this id the lookup yields null
                                    // and no request is made.
                                    rotationCard.findViewById<ImageView>(R.id.item_card_img)
                                        ?.let {
                                            val request =
                                                ImageRequest.Builder(it.context)
                                                    .data(activity.dataList[position].backCoverUrl?.addUrlZipParams())
                                                    .target(it)
                                                    .build()
                                            // enqueue starts the load asynchronously, so the new
                                            // image appears only after it has been fetched.
                                            Coil.imageLoader(it.context).enqueue(request)
                                        }
                                }
                            } else if (value == 270f) {
                                // Unlike the back cover, the front cover URL is not checked for
                                // emptiness before the request is built.
                                rotationCard.findViewById<ImageView>(R.id.item_card_img)
                                    ?.let {
                                        val request =
                                            ImageRequest.Builder(it.context)
                                                .data(activity.dataList[position].frontCoverUrl?.addUrlZipParams())
                                                .target(it)
                                                .build()
                                        Coil.imageLoader(it.context).enqueue(request)
                                    }

                            }
    }
}
