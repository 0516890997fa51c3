/*
 * Feeds welcome pages to a RecyclerView, one page per Triple of drawable ids. Each holder looks up
 * its three image views once, and binding sets them for each position.
 */
package com.elrevex.amber.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.syrovio.amber.art_amber_app.R

/**
 * The welcome pages of AdvertiseActivity: each page shows its background, its text and the text at
 * its bottom (the three images of one Triple).
 */
class WelcomePagerAdapter(
    private val context: Context,
    private val pages: List<Triple<Int, Int, Int>>
) : RecyclerView.Adapter<WelcomePagerAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so rebinding a recycled page only swaps the three images.
         */
        val bg: ImageView = view.findViewById(R.id.iv_welcome_bg)
        val text: ImageView = view.findViewById(R.id.iv_welcome_text)
        val bottomText: ImageView = view.findViewById(R.id.iv_welcome_text_btm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.app_item_welcome_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // For a page (a, b, c), a goes to the background, b to the text and c to the bottom text.
        val page = pages[position]
        holder.bg.setImageResource(page.first)
        holder.text.setImageResource(page.second)
        holder.bottomText.setImageResource(page.third)
    }

    override fun getItemCount(): Int = pages.size
}
