/*
 * Creates a full-size ImageView for each page in code, with no layout file, and sets the drawable
 * resource for that position.
 */
package com.elrevex.creator.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The creator tab's banner pages, one image each. */
class BannerAdapter(private val imageIds: List<Int>) : RecyclerView.Adapter<BannerAdapter.Holder>() {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * CENTER_INSIDE shrinks a picture to fit the page but never enlarges it.
         */
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    })

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.image.setImageResource(imageIds[position])

    override fun getItemCount() = imageIds.size
}
