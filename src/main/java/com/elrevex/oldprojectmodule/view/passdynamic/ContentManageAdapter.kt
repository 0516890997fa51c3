package com.elrevex.oldprojectmodule.view.passdynamic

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
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.BottomAmberListEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.widget.JzvdStd
import com.valmelio.businessmudule.widget.expand.ExpandableTextView
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * The list passed in backs the adapter, and fa is handed to each CreatorTabImgAdapter that the
 * carousel creates.
 */
class ContentManageAdapter(data:MutableList<BottomAmberListEntity>, var fa:FragmentActivity) :
BaseQuickAdapter<BottomAmberListEntity, BaseViewHolder>(R.layout.creator_item_content_manage,data){


    /**
     * All position checks use layoutPosition minus headerLayoutCount, so header rows do not shift
     * which data item counts as first or last.
     */
    override fun convert(holder: BaseViewHolder, item: BottomAmberListEntity) {
        //根据位置设置每个 item 的背景
        holder.setVisible(R.id.view,holder.layoutPosition-headerLayoutCount!=0)
        when (holder.layoutPosition-headerLayoutCount) {
            0 ->
                //第一个，使用左上圆角背景
                holder.setBackgroundResource(R.id.root,com.valmelio.resourcelib.R.drawable.bg_radius3_lt_ffffff)
            // With a single item, index 0 matches the first branch before this one, so that item
            // gets the top-left background, not the bottom-right one.
            data.size-1 ->
                //最后一个，使用右下圆角背景
                holder.setBackgroundResource(R.id.root,com.valmelio.resourcelib.R.drawable.bg_radius3_rb_ffffff)
            else ->
                //中间的，我们使用背景色
                holder.setBackgroundColor(R.id.root,
                    ContextCompat.getColor(BaseApplication.instance,com.valmelio.resourcelib.R.color.color_FFFFFF))

        }
        // Audited items lose the like, pin, discussion and more controls and show only delete.
        // Non-audited items are the reverse.
        holder.setGone(R.id.tv_zan,item.isAudit)
        holder.setGone(R.id.tv_top,item.isAudit)
        holder.setGone(R.id.constraint_discuss,item.isAudit)
        holder.setGone(R.id.iv_more,item.isAudit)
        holder.setGone(R.id.tv_delete,!item.isAudit)

        var title = item.amberName
        // Titles longer than 12 characters are cut to 12 plus "..." unless mediaType is 2. A null
        // mediaType also truncates. For example, a 20-character title becomes its first 12
        // characters followed by "...".
        if (title!=null&&title.length>12){
            if (item.mediaType==null||item.mediaType!= 2) {
                title = title.substring(0, 12)
                title += "..."
            }
        }
        holder.setText(R.id.tv_title, title)
        // Only isTop equal to 1 counts as pinned. A null or any other value shows the not-pinned
        // label, and the icon block below uses the same test.
        holder.setText(R.id.tv_top,if (item.isTop==null||item.isTop!=1) "置顶" else "已置顶")
        holder.setText(R.id.tv_day, item.time_day)
        holder.setText(R.id.tv_month, item.time_month)
        holder.setText(R.id.tv_time, item.time_hms)
        holder.setText(R.id.tv_pass_num, "1")
        holder.setText(R.id.tv_year, item.time_year)
        // Statuses 0 to 3 each set the label fully. Any other value, null included, leaves the
        // text, colour and visibility from an earlier bind of this recycled holder.
        when(item.ccStatus){
            0->{
                holder.setVisible(R.id.tv_copyright,false)
            }
            1->{
                holder.setText(R.id.tv_copyright, "存证中")
                holder.setVisible(R.id.tv_copyright,true)
                holder.setTextColor(R.id.tv_copyright,
                    ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_999999))
            }
            2->{
                holder.setText(R.id.tv_copyright, "存证失败")
                holder.setVisible(R.id.tv_copyright,true)
                holder.setTextColor(R.id.tv_copyright,
                    ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_C50303))
            }
            3->{
                holder.setText(R.id.tv_copyright, "已存证")
                holder.setVisible(R.id.tv_copyright,true)
                holder.setTextColor(R.id.tv_copyright,
                    ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_26C223))
            }

        }

        // A null profile is shown as an empty string.
        holder.getView<ExpandableTextView>(R.id.tv_profile).setContent(item.amberProfileStr?:"")
        // The lock shows only for contentStatus 1. Status 0 removes the pass block and its open
        // text. A null status does neither.
        holder.setVisible(R.id.iv_lock,item.contentStatus!=null&&item.contentStatus==1)
        holder.setGone(R.id.constraint_pass,item.contentStatus!=null&&item.contentStatus==0)
        holder.setGone(R.id.tv_pass_open_txt,item.contentStatus!=null&&item.contentStatus==0)
        if (item.isTop==null||item.isTop!=1) {
            val tb = ResourcesCompat.getDrawable(
                holder.itemView.context.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_un_top, null
            )
            if (tb != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // set to its minimum size first. Without this step the icon would have zero size.
                tb.setBounds(0, 0, tb.minimumWidth, tb.minimumHeight)
                holder.getView<TextView>(R.id.tv_top).setCompoundDrawables(tb, null, null, null)
            }
        }else{
            val tb = ResourcesCompat.getDrawable(
                holder.itemView.context.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_top, null
            )
            if (tb != null) {
                tb.setBounds(0, 0, tb.minimumWidth, tb.minimumHeight)
                holder.getView<TextView>(R.id.tv_top).setCompoundDrawables(tb, null, null, null)
            }
        }

        holder.setText(R.id.tv_look,(item.viewCount))
        holder.setText(R.id.tv_zan,(item.likeCount))

        // The comparison with true handles a nullable flag, so null shows the empty heart.
        if (item.islike == true) {
            val tb = ResourcesCompat.getDrawable(
                holder.itemView.context.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_heart, null
            )
            if (tb != null) {
                tb.setBounds(0, 0, tb.minimumWidth, tb.minimumHeight)
                holder.getView<TextView>(R.id.tv_zan).setCompoundDrawables(tb, null, null, null)
            }
        }else{
            val tb = ResourcesCompat.getDrawable(
                holder.itemView.context.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_un_heart, null
            )
            if (tb != null) {
                tb.setBounds(0, 0, tb.minimumWidth, tb.minimumHeight)
                holder.getView<TextView>(R.id.tv_zan).setCompoundDrawables(tb, null, null, null)
            }
        }
        //设置内容图片布局
        var page = 0
        val ivRight:ImageView = holder.getView(R.id.iv_right)
        val ivLeft:ImageView = holder.getView(R.id.iv_left)
        val player:JzvdStd = holder.getView(R.id.player)
        val tvPage:TextView = holder.getView(R.id.tv_page)
        val viewPager:ViewPager2 = holder.getView(R.id.view_pager)
        when {
            // Only non-audited videos get the player. Audited videos fall through to the else
            // branch and show their cover as a single image.
            item.mediaType == 0 && !item.isAudit->{
                //视频
                player.visibility = View.VISIBLE
                viewPager.visibility = View.GONE
                holder.setGone( R.id.card_music,true)
                ivLeft.visibility = View.GONE
                ivRight.visibility = View.GONE
                ivRight.visibility = View.GONE
                tvPage.visibility = View.GONE
                // SAVE_PROGRESS is set on the Jzvd class itself, so it affects every player, not
                // just this one.
                Jzvd.SAVE_PROGRESS = false
                player.setUp(item.amberVideoUrl480,"", Jzvd.SCREEN_NORMAL,JZMediaSystem::class.java)

                // The same cover is loaded twice: sharp into the poster, and blurred with
                // BlurTransformation(100) into the player's background view.
                player.posterImageView.loadImage(item.amberCoverUrl.addUrlZipParams())
                Glide.with(context).load(item.amberCoverUrl.addUrlZipParams()).apply(
                    RequestOptions.bitmapTransform(BlurTransformation(100))).into(player.findViewById<ImageView>(
                    com.valmelio.businessmudule.R.id.iv_background))
            }
            // Music items (mediaType 2) show the music card whatever the audit flag is.
            item.mediaType == 2 ->{
                holder.setGone(R.id.card_music, false)
                player.visibility = View.GONE
                viewPager.visibility = View.GONE
                ivLeft.visibility = View.GONE
                ivRight.visibility = View.GONE
                ivRight.visibility = View.GONE
                tvPage.visibility = View.GONE
                holder.getView<ImageView>(R.id.img_music_cover).loadImage(
                    item.albumCover.addUrlZipParams(),
                    0, cornerRadius = DisplayUtils.convertDp2Pixel(5f, context).toInt()
                )

                holder.setText(R.id.tv_music_title, item.albumCompName)
                holder.setText(R.id.tv_music_author, item.albumCompUserName)


            }
            else -> {

                holder.setGone( R.id.card_music,true)
                player.visibility = View.GONE
                viewPager.visibility = View.VISIBLE
                ivLeft.visibility = View.VISIBLE
                ivRight.visibility = View.VISIBLE
                tvPage.visibility = View.VISIBLE
                // Keeps one page on each side of the current page built and attached.
                viewPager.offscreenPageLimit = 1

                val list = java.util.ArrayList<String>()
                // An audited item shows exactly one image. That is the cover for a video,
                // otherwise the first image URL, or an empty string if that is missing. The page
                // counter is hidden in this case.
                if (item.isAudit){
                    if (item.mediaType==0) {
                        list.add(item.amberCoverUrl?:"")
                    } else {
                        list.add(item.imgAllUrlList?.firstOrNull()?:"")
                    }
                    tvPage.visibility = View.GONE
                }else {
                    // A null image list leaves the carousel empty, so the counter reads "1/0".
                    list.addAll(item.imgAllUrlList ?: listOf())
                    tvPage.visibility = View.VISIBLE
                }
                viewPager.adapter = CreatorTabImgAdapter(fa,list, item.amberId,item.isAudit)
                (viewPager.getTag(R.id.view_pager) as? ViewPager2.OnPageChangeCallback)?.let {
                    // Removes the callback a previous bind stored in the tag. Without this, a
                    // recycled pager would keep old callbacks that write into stale page indexes
                    // and lists.
                    viewPager.unregisterOnPageChangeCallback(it)
                }
                val pageCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        page = position;
                        tvPage.text = "${page + 1}/${list.size}"

                        // Arrows follow the position. For 3 images: position 0 shows right only, 1
                        // shows both, 2 shows left only. With a single image both arrows are
                        // hidden.
                        if (position == 0) {
                            if (list.size == 1) {
                                holder.setVisible(R.id.iv_right, false)
                                holder.setVisible(R.id.iv_left, false)
                            } else {
                                holder.setVisible(R.id.iv_right, true)
                                holder.setVisible(R.id.iv_left, false)
                            }
                        } else if (position == list.size - 1) {
                            holder.setVisible(R.id.iv_right, false)
                            holder.setVisible(R.id.iv_left, true)
                        } else {
                            holder.setVisible(R.id.iv_right, true)
                            holder.setVisible(R.id.iv_left, true)
                        }
                    }
                }
                viewPager.registerOnPageChangeCallback(pageCallback)
                viewPager.setTag(R.id.view_pager, pageCallback)
                // Each arrow moves one page without animation and updates the counter itself.
                // Staying within range depends on the arrows being hidden at the ends.
                ivRight.setOnClickListener {
                    page++
                    viewPager.setCurrentItem(page, false)
                    tvPage.text = "${page+1}/${list.size}"
                }
                ivLeft.setOnClickListener {
                    page--
                    viewPager.setCurrentItem(page, false)
                    tvPage.text = "${page+1}/${list.size}"
                }
                // Sets the starting counter, for example "1/3", before any page is selected.
                tvPage.text = "${page + 1}/${list.size}"

            }
        }


        // The avatar comes from the logged-in user, not from the item, so every row shows the same
        // picture. The default URL stays in use when that avatar is null or empty.
        var headerUrl: String? ="https://img.example/default_avatar.png"
        if (!TextUtils.isEmpty(getUserLoginInfo()?.avatarurl)) {
            headerUrl = getUserLoginInfo()?.avatarurl




        }
        holder.getView<ImageView>(R.id.iv_avatar).loadImage(
            headerUrl.addUrlZipParams(),
            0, cornerRadius = DisplayUtils.convertDp2Pixel(10f, context).toInt()
        )
    }


    /**
     * Called with the payloads of a partial change. An empty list falls back to the full convert.
     * Any non-empty list, whatever it contains, updates only the like count and heart icon.
     */
    override fun convert(holder: BaseViewHolder, item: BottomAmberListEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()){
            convert(holder, item)
        }else{
            holder.setText(R.id.tv_zan,(item.likeCount))

            if (item.islike == true) {
                val tb = ResourcesCompat.getDrawable(
                    holder.itemView.context.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_heart, null
                )
                if (tb != null) {
                    tb.setBounds(0, 0, tb.minimumWidth, tb.minimumHeight)
                    holder.getView<TextView>(R.id.tv_zan).setCompoundDrawables(tb, null, null, null)
                }
            }else{
                val tb = ResourcesCompat.getDrawable(
                    holder.itemView.context.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_un_heart, null
                )
                if (tb != null) {
                    tb.setBounds(0, 0, tb.minimumWidth, tb.minimumHeight)
                    holder.getView<TextView>(R.id.tv_zan).setCompoundDrawables(tb, null, null, null)
                }
            }
        }
    }



    /**
     * On API 31 and above the image loads unchanged and the view is blurred at draw time with
     * RenderEffect at radius 30. Older versions load a Bitmap and blur its pixels with
     * getBlurBitmap at radius 25.
     */
    private fun displayPlayerBgImg(url: String, imgBg: ImageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Glide.with(context).load(url).into(imgBg)
            val effect = RenderEffect.createBlurEffect(30f, 30f, Shader.TileMode.CLAMP)
            imgBg.setRenderEffect(effect)
        } else { // 其他低版本采取图片模糊处理
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        imgBg.setImageBitmap(getBlurBitmap(25, resource, context))
                    }

                    // Nothing is cleared here, so the view keeps the last blurred bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Runs ScriptIntrinsicBlur over the bitmap and writes the result back into the same instance
     * it returns, so the caller's bitmap is changed. The Element.U8_4 script expects 8-bit
     * four-channel pixels. ScriptIntrinsicBlur accepts radii up to 25.
     */
    fun getBlurBitmap(radius: Int, bitmap: Bitmap, context: Context?): Bitmap {
        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs, bitmap)
        val output = Allocation.createTyped(rs, input.type)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(radius.toFloat())
        script.setInput(input)
        script.forEach(output)
        output.copyTo(bitmap)
        // Every RenderScript object is destroyed after the copy, because each call creates its own
        // context, allocations and script.
        input.destroy()
        output.destroy()
        script.destroy()
        rs.destroy()
        return bitmap
    }

}
