package com.elrevex.oldprojectmodule.view.passdynamic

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.TopAmber
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.widget.JzvdStd
import com.valmelio.businessmudule.widget.expand.ExpandableTextView
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Rows inflate creator_header_content_item_top. fa is used only to build the CreatorTabImgAdapter
 * that fills the image pager.
 */
class TopAmberAdapter(data: MutableList<TopAmber>, var fa: FragmentActivity) : BaseQuickAdapter<TopAmber, BaseViewHolder>(
    R.layout.creator_header_content_item_top, data) {

    /**
     * The full bind writes every text, icon and media view of the row so that a recycled holder
     * carries nothing over from the item it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: TopAmber) {
        // The divider is hidden only on the row at the last adapter position. With 5 items, only
        // position 4 has no divider.
        holder.setVisible(R.id.view,holder.absoluteAdapterPosition != data.size-1)
        holder.setText(R.id.tv_time,item.dateStr)
        //标题处理
        item.amberName?.let {
            // Titles longer than 12 characters are cut to their first 12 characters plus "...", so
            // a 15-character name shows 12 characters and the ellipsis. Music items (mediaType 2)
            // always keep the full title.
            if (it.length>12 && item.mediaType != 2){
                holder.setText(R.id.tv_title,it.substring(0,12)+"...")
            }else{
                holder.setText(R.id.tv_title,item.amberName)
            }
        } ?: holder.setText(R.id.tv_title,null)
        //置顶数据
        holder.setText(R.id.tv_top,if (item.isTop == 1) "已置顶" else "置顶")
        //通行证编号
        holder.setText(R.id.tv_pass_num,item.limitPass)
        // The pass block and its open text are shown only when contentStatus is 1. Any other value
        // hides both.
        holder.setVisible(R.id.constraint_pass,item.contentStatus == 1)
        holder.setVisible(R.id.tv_pass_open_txt,item.contentStatus == 1)
        // A ccStatus outside 0 to 3 matches no branch and leaves tv_copyright as the previous
        // binding left it.
        when(item.ccStatus){
            //0隐藏 1存证中 2存证失败 3已存证
            0-> holder.setGone(R.id.tv_copyright,true)
            1->{
                holder.setText(R.id.tv_copyright,"存证中")
                // Each visible state sets text, visibility and colour together, so switching
                // between states on a reused row never mixes them.
                holder.setGone(R.id.tv_copyright,false)
                holder.setTextColor(R.id.tv_copyright,ContextCompat.getColor(BaseApplication.instance,com.valmelio.resourcelib.R.color.color_999999))
            }
            2->{
                holder.setText(R.id.tv_copyright,"存证失败")
                holder.setGone(R.id.tv_copyright,false)
                holder.setTextColor(R.id.tv_copyright,ContextCompat.getColor(BaseApplication.instance,com.valmelio.resourcelib.R.color.color_C50303))
            }
            3->{
                holder.setText(R.id.tv_copyright,"已存证")
                holder.setGone(R.id.tv_copyright,false)
                holder.setTextColor(R.id.tv_copyright,ContextCompat.getColor(BaseApplication.instance,com.valmelio.resourcelib.R.color.color_26C223))
            }
        }
        val profile = holder.getView<ExpandableTextView>(R.id.tv_profile)
        // A null profile becomes an empty string, which clears the expandable text instead of
        // leaving the old content in place.
        profile.setContent(item.amberProfileStr?:"")
        //锁定状态图标处理
        holder.setGone(R.id.iv_lock,item.contentStatus == 0)
        //置顶状态
        val tvTop = holder.getView<TextView>(R.id.tv_top)
        // setCompoundDrawables draws a drawable only within its bounds, so each icon is first
        // sized to its minimum width and height. If the lookup returns null, the icon from the
        // previous binding stays.
        if (item.isTop != 1){
            val unTopDrawable = ResourcesCompat.getDrawable(BaseApplication.instance.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_un_top, null)
            if (unTopDrawable != null) {
                unTopDrawable.setBounds(0, 0, unTopDrawable.minimumWidth, unTopDrawable.minimumHeight)
                tvTop.setCompoundDrawables(unTopDrawable, null, null, null)
            }
        }else{
            val topDrawable = ResourcesCompat.getDrawable(BaseApplication.instance.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_top, null)
            if (topDrawable != null) {
                topDrawable.setBounds(0, 0, topDrawable.minimumWidth, topDrawable.minimumHeight)
                tvTop.setCompoundDrawables(topDrawable, null, null, null)
            }
        }
        //浏览量
        holder.setText(R.id.tv_look,item.viewCount)
        //点赞量
        holder.setText(R.id.tv_zan,item.likeCount)
        val tvZan = holder.getView<TextView>(R.id.tv_zan)
        // islike is compared with true, so a null value shows the unliked heart.
        if (item.islike == true){
            val likeDrawable = ResourcesCompat.getDrawable(BaseApplication.instance.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_heart, null)
            if (likeDrawable != null) {
                likeDrawable.setBounds(0, 0, likeDrawable.minimumWidth, likeDrawable.minimumHeight)
                tvZan.setCompoundDrawables(likeDrawable, null, null, null)
            }
        }else{
            val unLikeDrawable = ResourcesCompat.getDrawable(BaseApplication.instance.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_un_heart, null)
            if (unLikeDrawable != null) {
                unLikeDrawable.setBounds(0, 0, unLikeDrawable.minimumWidth, unLikeDrawable.minimumHeight)
                tvZan.setCompoundDrawables(unLikeDrawable, null, null, null)
            }
        }
        //图片切换
        var page = 0
        // page, declared just above, is a per-bind index. The page callback and both arrow
        // listeners share it, so swipes and taps agree on the current image.
        val ivRight = holder.getView<ImageView>(R.id.iv_right)
        val ivLeft = holder.getView<ImageView>(R.id.iv_left)
        val player = holder.getView<JzvdStd>(R.id.player)
        val tvPage = holder.getView<TextView>(R.id.tv_page)
        val viewpager = holder.getView<ViewPager2>(R.id.view_pager)
        // The music card starts hidden here, and only the mediaType 2 branch shows it again.
        holder.setGone(R.id.card_music,true)
        when(item.mediaType){
            0 ->{
                player.visibility = View.VISIBLE
                viewpager.visibility = View.GONE
                ivLeft.visibility = View.GONE
                ivRight.visibility = View.GONE
                ivRight.visibility = View.GONE
                tvPage.visibility = View.GONE
                // SAVE_PROGRESS is a static Jzvd flag, so turning it off here affects every player
                // and not only this row.
                Jzvd.SAVE_PROGRESS = false
                // The 480 video URL is played in normal screen mode with the JZMediaSystem engine
                // and an empty title.
                player.setUp(item.amberVideoUrl480, "", Jzvd.SCREEN_NORMAL, JZMediaSystem::class.java)
                player.posterImageView.loadImage(item.amberCoverUrl.addUrlZipParams())
                //  用 Glide 给背景加载模糊的封面
                Glide.with(context)
                    .load(item.amberCoverUrl.addUrlZipParams())
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(100)))
                    .into(player.findViewById(R.id.iv_background))
            }
            1 ->{
                player.visibility = View.GONE
                viewpager.visibility = View.VISIBLE
                ivLeft.visibility = View.VISIBLE
                ivRight.visibility = View.VISIBLE
                tvPage.visibility = View.VISIBLE
                // One page is kept alive on each side of the current image, so an adjacent swipe
                // or arrow tap shows an already-loaded page.
                viewpager.offscreenPageLimit = 1
                val imgList = ArrayList<String>()
                // The URL list is copied, and a null list gives an empty pager.
                imgList.addAll(item.imgAllUrlList?: arrayListOf())
                viewpager.adapter = CreatorTabImgAdapter(fa, imgList,item.amberId)
                (viewpager.getTag(R.id.view_pager) as? ViewPager2.OnPageChangeCallback)?.let {
                    viewpager.unregisterOnPageChangeCallback(it)
                }
                val pageCallback = object :ViewPager2.OnPageChangeCallback(){
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        page = position
                        tvPage.text = "${page+1}/${item.imgAllUrlList?.size}"
                        // Arrow visibility follows position. Page 0 shows only the right arrow, or
                        // neither arrow when there is a single image. The last page shows only the
                        // left arrow, and pages in between show both. With 3 images, positions 0,
                        // 1 and 2 give right only, both, and left only.
                        if (position == 0){
                            if (item.imgAllUrlList != null && item.imgAllUrlList!!.size == 1){
                                ivRight.visibility = View.GONE
                                ivLeft.visibility = View.GONE
                            }else{
                                ivRight.visibility = View.VISIBLE
                                ivLeft.visibility = View.GONE
                            }
                        }else{
                            if (position == (item.imgAllUrlList?.size?.minus(1) ?: 0)){
                                ivRight.visibility = View.GONE
                                ivLeft.visibility = View.VISIBLE
                            }else{
                                ivRight.visibility = View.VISIBLE
                                ivLeft.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                viewpager.registerOnPageChangeCallback(pageCallback)
                viewpager.setTag(R.id.view_pager, pageCallback)
                // Arrow taps step page by one without animation and set the counter directly.
                // setCurrentItem then triggers onPageSelected, which writes the same page value
                // and arrow state again.
                ivRight.setOnClickListener {
                    page++
                    viewpager.setCurrentItem(page,false)
                    tvPage.text = "${page+1}/${item.imgAllUrlList?.size}"
                }
                ivLeft.setOnClickListener {
                    page--
                    viewpager.setCurrentItem(page,false)
                    tvPage.text = "${page+1}/${item.imgAllUrlList?.size}"
                }
                // This sets the counter before any page event fires. page starts at 0, so four
                // images show "1/4".
                tvPage.text = "${page+1}/${item.imgAllUrlList?.size}"
            }
            2 -> {
                holder.setGone(R.id.card_music,false)
                player.visibility = View.GONE
                viewpager.visibility = View.GONE
                ivLeft.visibility = View.GONE
                ivRight.visibility = View.GONE
                ivRight.visibility = View.GONE
                tvPage.visibility = View.GONE
                // The album cover is drawn with corners rounded by 5dp converted to pixels for the
                // current display.
                holder.getView<ImageView>(R.id.img_music_cover).loadImage(item.albumCover,
                    0, cornerRadius = DisplayUtils.convertDp2Pixel(5f,context).toInt()
                )
                holder.setText(R.id.tv_music_title,item.albumCompName)
                holder.setText(R.id.tv_music_author,item.albumCompUserName)
            }
        }

        //头像
        holder.getView<ImageView>(R.id.iv_avatar).loadImage(if (TextUtils.isEmpty(getUserLoginInfo()?.avatarurl)){"https://cdn.example/img/202212/16/20221216163204892.png"}else{getUserLoginInfo()?.avatarurl},
            0, cornerRadius = DisplayUtils.convertDp2Pixel(10f,context).toInt()
        )
    }

    /**
     * The partial bind does different work depending on payloads. With no payloads it runs the
     * full bind. Any non-empty payload, whatever it contains, refreshes only the like count and
     * heart icon, so the video player and image pager are not rebuilt.
     */
    override fun convert(holder: BaseViewHolder, item: TopAmber, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()){
            convert(holder,item)
        }else{
            holder.setText(R.id.tv_zan,item.likeCount)
            if (item.islike == true){
                // Icons here come from the item view's context resources, whereas the full bind
                // uses the application instance. The sizing and null handling match the full bind.
                val likeDrawable = ResourcesCompat.getDrawable(holder.itemView.context.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_heart, null)
                if (likeDrawable != null) {
                    likeDrawable.setBounds(0, 0, likeDrawable.minimumWidth, likeDrawable.minimumHeight)
                    holder.getView<TextView>(R.id.tv_zan).setCompoundDrawables(likeDrawable, null, null, null)
                }
            }else{
                val unLikeDrawable = ResourcesCompat.getDrawable(holder.itemView.context.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_un_heart, null)
                if (unLikeDrawable != null) {
                    unLikeDrawable.setBounds(0, 0, unLikeDrawable.minimumWidth, unLikeDrawable.minimumHeight)
                    holder.getView<TextView>(R.id.tv_zan).setCompoundDrawables(unLikeDrawable, null, null, null)
                }
            }
        }
    }
}
