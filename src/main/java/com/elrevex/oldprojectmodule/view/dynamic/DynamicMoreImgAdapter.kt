/*
 * Binds image URLs into a list and decides for each item whether to show a lock badge, a plain
 * image or a blurred one. The choice combines contentStatus, the per-position statusList read by
 * checkImgIsPublic, isSubscribe, and whether ownerID matches the logged-in user's id. Blurring
 * uses RenderEffect on API 31 and up. Older versions blur a copy of the loaded bitmap with
 * RenderScript in getBlurBitmap. The constructor properties are vars, so binds that run after a
 * change read the new values.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.ext.addUrlZipParams

class DynamicMoreImgAdapter(
    layoutResId: Int,
    data: MutableList<String>,
    var contentStatus: String?,
    var statusList: ArrayList<Int>?,
    var isSubscribe: Boolean,
    var ownerID: String
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // Uses layoutPosition as the index into statusList.
        val isPublic = checkImgIsPublic(helper.layoutPosition)
        // The lock shows only to the owner, only for non-public images, and only when
        // contentStatus is not "0".
        helper.getView<View>(R.id.item_lock).visibility = if ("0" != contentStatus) {
            // If nobody is logged in, the id is null and never equals the non-null ownerID.
            if (ownerID == getUserLoginInfo()?.id) {
                if (isPublic) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Item views are recycled, so a blur left over from an earlier locked item is cleared
            // before every bind.
            helper.getView<ImageView>(R.id.item_img).setRenderEffect(null)
        }
        if ("0" != contentStatus) {
            // Blurring applies only to viewers who are neither subscribed nor the owner.
            if (!isSubscribe && ownerID != getUserLoginInfo()?.id) {
                if (isPublic) {
                    Glide.with(context).load(item)
                        .into(helper.getView(R.id.item_img))
                    return
                }
                // RenderEffect is used from API 31 up, with a blur radius of 30 on both axes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Glide.with(context).load(item.addUrlZipParams())
                        .into(helper.getView<ImageView>(R.id.item_img))
                    val effect = RenderEffect.createBlurEffect(
                        30f,
                        30f,
                        Shader.TileMode.CLAMP
                    )
                    helper.getView<ImageView>(R.id.item_img).setRenderEffect(effect)
                } else {
                    // A blurred copy of the bitmap is set when Glide delivers it. onResourceCleared
                    // leaves the view untouched.
                    Glide.with(context).asBitmap().load(item.addUrlZipParams())
                        .into(object : CustomViewTarget<ImageView, Bitmap>(helper.getView<ImageView>(R.id.item_img)) {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The copy is a mutable ARGB_8888 bitmap because getBlurBitmap
                                // writes its result back into it. The bitmap Glide delivered is
                                // left unmodified.
                                helper.getView<ImageView>(R.id.item_img)
                                    .setImageBitmap(getBlurBitmap(25, resource.copy(Bitmap.Config.ARGB_8888, true), context))
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                            }

                            override fun onResourceCleared(placeholder: Drawable?) {
                            }

                        })
                }
                return
            } else {
                Glide.with(context).load(item).into(helper.getView(R.id.item_img))
            }
        } else {
            // A contentStatus of "0" always shows the plain image, whatever the subscription or
            // owner state.
            Glide.with(context).load(item).into(helper.getView(R.id.item_img))
        }
    }

    /**
     * 模糊处理，毛玻璃效果
     * @param radius  模糊的圆形半径
     * @param bitmap  过滤的原图片
     * @param context 过滤的上下文
     */
    private fun getBlurBitmap(radius: Int, bitmap: Bitmap, context: Context, isEnd: Boolean = false): Bitmap {
        // 1.创建RenderScript
        val renderScript = RenderScript.create(context)

        // 2.创建需要的几个类
        val scriptIn = Allocation.createFromBitmap(renderScript, bitmap)
        // The output allocation takes the input's type, so it matches the bitmap's size and pixel
        // format.
        val scriptOut = Allocation.createTyped(renderScript, scriptIn.type)
        // U8_4 matches the four bytes per pixel of an ARGB_8888 bitmap.
        val scriptBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))

        // 3.设置模糊半径，范围0f<radius<=25f
        scriptBlur.setRadius(radius.toFloat())

        // 4.开始进行模糊处理
        scriptBlur.setInput(scriptIn)
        // Blurs every pixel of scriptIn into scriptOut.
        scriptBlur.forEach(scriptOut)
        // 5.将数据填充到Allocation中
        scriptOut.copyTo(bitmap)
        // Each pass creates and destroys its own RenderScript context and allocations.
        scriptIn.destroy()
        scriptOut.destroy()
        scriptBlur.destroy()
        renderScript.destroy()

        // The blur runs twice. The first call recurses with isEnd = true on the already blurred
        // bitmap, and that second call returns it. So radius 25 blurs more strongly than a single
        // pass would.
        return if (!isEnd) getBlurBitmap(radius, bitmap, context, true) else bitmap
    }

    /**
     * An image is public when statusList is null, when its entry is 0, or when the position is out
     * of range (get throws, and the catch returns true). For example, with [0, 1], position 0 is
     * public, 1 is locked and 2 is public.
     */
    private fun checkImgIsPublic(pos: Int) = statusList == null || try {
        statusList?.get(pos) == 0
    } catch (e: Exception) {
        true
    }
}
