/*
 * Binds each gallery page to either a zoomable SubsamplingScaleImageView or a blurred ImageView;
 * each page is a Pair whose first value is an image URL. A page is shown sharp when seeAll is true
 * or its position is below encryptIndex. For example, with seeAll false and encryptIndex 3,
 * positions 0 to 2 are sharp and 3 onward are blurred. Sharp pages are downloaded to a file with
 * Glide and handed to the scale view once ready. Taps and long presses on either view are
 * forwarded, with the holder's position, to the callbacks set by the hosting activity.
 */
package com.elrevex.oldprojectmodule.web

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.elrevex.oldprojectmodule.R
import com.valmelio.resourcelib.ext.addUrlZipParams
import jp.wasabeef.glide.transformations.BlurTransformation
import android.net.Uri
import java.io.File

/**
 * seeAll and encryptIndex are mutable properties, and the sharp-or-blurred check reads them again
 * on every bind.
 */
class H5GalleryAdapter(layoutResId: Int, data: MutableList<Pair<String, String>>?,var seeAll:Boolean,var encryptIndex:Int) :
    BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
        layoutResId,
        data
    ) {

    private var itemClickListener: ((Int) -> Unit)? = null
    private var itemLongClickListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        // Tagging the view with this exact Pair lets the async download check later that a
        // recycled holder still shows the same item.
        holder.getView<View>(R.id.scale_view).tag = item
        if (seeAll || holder.layoutPosition<encryptIndex) {
            Glide.with(context)
                .downloadOnly()
                .load(item.first.addUrlZipParams())
                .listener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File>,
                        isFirstResource: Boolean
                    ): Boolean {

                        // Returning false leaves the failure to Glide's default handling, and the
                        // view keeps whatever it last showed.
                        return false
                    }

                    override fun onResourceReady(
                        resource: File,
                        model: Any,
                        target: Target<File>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // === compares identity, so a late download for an item that was scrolled
                        // away and rebound is dropped.
                        if (resource != null && holder.getView<View>(R.id.scale_view).tag === item) {
                            holder.getView<SubsamplingScaleImageView>(R.id.scale_view)?.maxScale = 5.0f
                            holder.getView<View>(R.id.scale_view)?.visibility = View.VISIBLE
                            holder.getView<View>(R.id.photo_view)?.visibility = View.GONE
                            holder.getView<SubsamplingScaleImageView>(R.id.scale_view)
                                .setImage(
                                    ImageSource.uri(Uri.fromFile(resource))
                                )
                        }
                        return false
                    }


                }).preload()
        } else {
            // Blurred path: the photo view replaces the scale view, and Glide applies a
            // BlurTransformation of radius 50.
            holder.getView<View>(R.id.photo_view).visibility = View.VISIBLE
            holder.getView<View>(R.id.scale_view).visibility = View.GONE
            Glide.with(context).asBitmap().load(item.first.addUrlZipParams()).transform(
                BlurTransformation(
                    50
                )
            ).into(holder.getView<ImageView>(R.id.photo_view))
        }

        holder.getView<View>(R.id.photo_view)?.setOnClickListener {
            // layoutPosition is read at click time, so it reflects the holder's current position
            // rather than its position at bind.
            itemClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.scale_view)?.setOnClickListener {
            itemClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.photo_view)?.setOnLongClickListener {
            itemLongClickListener?.invoke(holder.layoutPosition)
            // Returning true consumes the long press, so a click is not also delivered.
            true
        }
        holder.getView<View>(R.id.scale_view)?.setOnLongClickListener {
            itemLongClickListener?.invoke(holder.layoutPosition)
            true
        }
    }

    fun setOnItemClickListener(itemClickListener: ((pos: Int) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    fun setOnItemLongClickListener(itemLongClickListener: (pos: Int) -> Unit) {
        this.itemLongClickListener = itemLongClickListener
    }
}
