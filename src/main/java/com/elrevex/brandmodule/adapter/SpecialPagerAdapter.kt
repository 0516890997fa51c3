package com.elrevex.brandmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elrevex.brandmodule.R
import com.elrevex.brandmodule.entity.Special

/**
 * The pages of the brand hall's pager, one poster or album each: its picture (a tap reports the
 * position and the picture's view) and, for an album, a link that reports the position.
 */
class SpecialPagerAdapter(
    private val context: Context,
    private val specials: List<Special>,
    private val linkClickListener: (Int) -> Unit,
    private val cardClickListener: (Int, ImageView) -> Boolean
) : RecyclerView.Adapter<SpecialPagerAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val card: ImageView = view.findViewById(R.id.specialCard)
        val link: View = view.findViewById(R.id.specialLink)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.brand_item_special_page, parent, false))

    override fun getItemCount(): Int = specials.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val special = specials[position]
        Glide.with(context).load(special.poster_img).into(holder.card)
        holder.card.setOnClickListener { cardClickListener(holder.bindingAdapterPosition, holder.card) }
        // posters carry no album id: only an album's page links to it
        holder.link.visibility = if (special.id.isEmpty()) View.GONE else View.VISIBLE
        holder.link.setOnClickListener { linkClickListener(holder.bindingAdapterPosition) }
    }
}
