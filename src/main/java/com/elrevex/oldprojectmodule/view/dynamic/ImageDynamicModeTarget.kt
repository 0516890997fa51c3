/*
 * Sizes and shows the single image in the dynamic detail header once Glide delivers its bitmap.
 * The view keeps the bitmap's aspect ratio within the screen width, minus 16dp on each side, and a
 * lock icon appears for the owner of a non-public image. Images that are public, subscribed to or
 * owned by the viewer show sharp, while all others are reloaded by URL and blurred.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.graphics.Bitmap
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.databinding.ArtistHeadViewDynamicDetailBinding
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.ext.addUrlZipParams

/** imageDynamicMode で単一画像のサイズ計算と表示（非公開ならぼかし）を行う target. */
class ImageDynamicModeTarget(
    private val activity: DynamicDetailActivity,
    private val headView: ArtistHeadViewDynamicDetailBinding,
    private val imgIsPublic: Boolean,
    private val ownerUserID: String,
    private val imgUrl: String
) : CustomTarget<Bitmap>() {

    /**
     * W below means screenWidth minus two dp16, and every size is derived from the bitmap's pixel
     * dimensions.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // 计算图片显示的大小
        val bitmap: Bitmap = resource
                        // 取长边作为标准点
            val picWidth: Float
        val picHeight: Float
        // Landscape or square bitmaps fill width W, e.g. W=1000 with an 800x400 bitmap gives
        // 1000x500.
        if (bitmap.height <= bitmap.width) {
                picWidth = activity.screenWidth - activity.dp16 * 2
                picHeight = picWidth * bitmap.height / bitmap.width
            } else if (bitmap.width * 1.0F / bitmap.height < 0.6) {
                            // 长边太短了矫正
                picHeight = activity.screenWidth - activity.dp16 * 2
                // Portraits below 0.6 width/height cap the height at W, e.g. W=1000 with a
                // 300x1000 bitmap gives 300x1000.
                picWidth = picHeight * bitmap.width / bitmap.height
            } else {
                            // 宽边不够长，矫正
                picWidth = activity.screenWidth - activity.dp16 * 2
                // Other portraits fill W and come out taller than W, e.g. W=1000 with a 600x900
                // bitmap gives 1000x1500.
                picHeight = picWidth * bitmap.height / bitmap.width
            }
            // This cast throws ClassCastException unless imgOnly sits in a ConstraintLayout, and
            // the Float sizes are truncated to Int.
            val param: ConstraintLayout.LayoutParams = headView.imgOnly.layoutParams as ConstraintLayout.LayoutParams
            param.height = picHeight.toInt()
            param.width = picWidth.toInt()
            headView.imgOnly.layoutParams = param
            headView.imgOnlyLayout.visibility = View.VISIBLE
            // A null login info never matches the owner ID, so the lock stays hidden.
            headView.icImgOnlyLock.visibility =
                if (!imgIsPublic && ownerUserID == getUserLoginInfo()?.id) View.VISIBLE else View.GONE
            // Any null in the viewModel chain makes the subscription check false.
            if (imgIsPublic || (activity.viewModel?.subscribeInfoObs?.value?.first?.subStatus == "true") || ownerUserID == getUserLoginInfo()?.id) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Removes any blur left on the view by an earlier display.
                    headView.imgOnly.setRenderEffect(null)
                }
                headView.imgOnly.setImageBitmap(resource)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // On Android 12 and later, the URL is reloaded straight into the view and the
                    // view itself is blurred with radius 30.
                    Glide.with(activity.applicationContext).load(imgUrl.addUrlZipParams())
                        .into(headView.imgOnly)
                    val renderEffect = RenderEffect.createBlurEffect(30F, 30F, Shader.TileMode.CLAMP)
                    headView.imgOnly.setRenderEffect(renderEffect)
                } else {
                    // Below Android 12, the bitmap is reloaded and blurred in software by
                    // getBlurBitmap with 25 before it is set.
                    Glide.with(activity.applicationContext).asBitmap().load(imgUrl.addUrlZipParams())
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                headView.imgOnly.setImageBitmap(
                                    activity.getBlurBitmap(
                                        25,
                                        resource,
                                        activity.applicationContext
                                    )
                                )
                            }
                        })
                }
            }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
