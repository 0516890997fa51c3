/*
 * Binds one image preview per URL and decides from statusList whether each position is public or
 * locked. Public images load as-is. Locked images show a subscribe overlay and a blurred
 * compressed image, blurred with RenderEffect on Android S and later and with a RenderScript
 * bitmap blur below that. blurTargets links each holder to its pending bitmap load, so a rebind
 * cancels the old load before starting a new one. Item click, long click and subscribe taps report
 * the holder's layoutPosition to the registered listeners.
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
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.valmelio.resourcelib.ext.addUrlZipParams

class ItemDynamicImgPreviewAdapter(
    layoutResId: Int,
    dataList: ArrayList<String>,
    var statusList: ArrayList<Int>?,
    var isUpdating: Boolean
) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, dataList) {
    /**
     * Despite its name, this holds the tap listener set by registerOnItemClickListener.
     */
    private var IntCallBackListener: ((Int) -> Unit)? = null
    private var itemSubscribeClickListener: ((Int) -> Unit)? = null
    private var itemLongClickListener: ((Int) -> Unit)? = null
    /**
     * Keyed by holder so a recycled holder can find and clear a load it started for an earlier
     * item.
     */
    private val blurTargets = HashMap<BaseViewHolder, CustomTarget<Bitmap>>()
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<View>(R.id.btn_subscribe).setOnClickListener {
            itemSubscribeClickListener?.invoke(
                holder.layoutPosition
            )
        }
        holder.getView<View>(R.id.photo_view).setOnClickListener {
            IntCallBackListener?.invoke(holder.layoutPosition)
        }
        // Computed at bind time and captured by the long-click lambda; on a locked image the long
        // press is consumed but not forwarded.
        val isPublic = checkImgIsPublic(holder.layoutPosition)
        holder.getView<View>(R.id.photo_view).setOnLongClickListener {
            if (!isPublic) {
                return@setOnLongClickListener true
            }
            itemLongClickListener?.invoke(holder.layoutPosition)
            true
        }
        holder.getView<View>(R.id.subscribe_layout).visibility =
            if (isPublic) View.GONE else View.VISIBLE
        holder.getView<TextView>(R.id.btn_subscribe).apply {
            // While isUpdating is true the subscribe button is disabled and shows the upgrading
            // label instead of the subscribe label.
            isEnabled = !isUpdating
            text = if (isUpdating) "运营结束,正在升级中" else "立即订阅"
        }
        // Cancels any blur load still pending for this holder, so a late result cannot overwrite
        // the image bound now.
        blurTargets.remove(holder)?.let { Glide.with(context).clear(it) }
        if (isPublic) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Holders are reused, so a blur effect left from an earlier locked item must be
                // removed before a public image shows.
                holder.getView<View>(R.id.photo_view).setRenderEffect(null)
            }
            Glide.with(context).load(item)
                .into(holder.getView(R.id.photo_view))

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Glide.with(context).load(item.addUrlZipParams())
                    .into(holder.getView(R.id.photo_view))

                // Blurs the view itself with radius 30 on both axes and clamps at the edges, so
                // the bitmap is left untouched.
                val effect =
                    RenderEffect.createBlurEffect(30F, 30F, Shader.TileMode.CLAMP)
                holder.getView<View>(R.id.photo_view).setRenderEffect(effect)
            } else {
                // Below S the blur runs on the loaded bitmap, so it is loaded as a Bitmap into a
                // custom target instead of straight into the view.
                blurTargets[holder] = Glide.with(context).asBitmap().load(item.addUrlZipParams()).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Drops the entry once the result arrives, so a later rebind does not
                        // clear a finished request.
                        blurTargets.remove(holder)
                        holder.getView<ImageView>(R.id.photo_view).apply {
                            // 参数25是模糊半径（范围 0 < radius <= 25）
                            setImageBitmap(getBlurBitmap(25,resource,this@ItemDynamicImgPreviewAdapter.context))
                        }
                    }
                    // Nothing in the view refers to the bitmap from this target, so no cleanup is
                    // done here.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        }
    }

    /**
     * Blurs the given bitmap in place with ScriptIntrinsicBlur and returns that same object. The
     * first call (isEnd false) recurses once with isEnd true, so the bitmap gets exactly two
     * passes at the given radius.
     */
    private fun getBlurBitmap(
        radius: Int,
        bitmap: Bitmap,
        context: Context,
        isEnd: Boolean = false
    ): Bitmap {
        // Each pass creates its own RenderScript context and destroys it, with its allocations and
        // script, before returning.
        val rs = RenderScript.create(context)

        val input = Allocation.createFromBitmap(rs, bitmap)

        val output = Allocation.createTyped(rs, input.type)

        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        script.setRadius(radius.toFloat())

        script.setInput(input)

        script.forEach(output)

        // Writes the blurred pixels back over the source bitmap rather than into a new one.
        output.copyTo(bitmap)
        input.destroy()
        output.destroy()
        script.destroy()
        rs.destroy()
        return if (isEnd.not()) {
            getBlurBitmap(radius, bitmap, context, true)
        } else {
            bitmap
        }
    }

    fun registerOnBtnSubscribeClickListener(listener: ((Int) -> Unit)) {
        this.itemSubscribeClickListener = listener
    }

    fun registerOnItemClickListener(listener: ((Int) -> Unit)) {
        this.IntCallBackListener = listener
    }

    fun registerOnItemLongClickListener(listener: ((Int) -> Unit)) {
        this.itemLongClickListener = listener
    }

    /**
     * A null list, or an index outside it (the thrown exception is caught), counts as public;
     * otherwise only status 0 is public. For example, with [0, 1], position 0 is public, 1 is
     * locked and 5 is public.
     */
    fun checkImgIsPublic(pos: Int): Boolean {
        if (statusList == null) return true
        return try {
            statusList?.get(pos) == 0
        } catch (e: Exception) {
            true
        }
    }
}
