/*
 * Shows an artist's detail page as one product list whose adapter also carries header views: the
 * top section (banner, optional video, name, follow button, collapsible description), a pager of
 * dynamic items, and a product title. setupViews reads the intent ids and inflates the headers,
 * and initData then builds the adapters, wires the listeners, observes the ViewModel's LiveData
 * and starts the loads. Each observer refills one of the lists the adapters hold by reference and
 * then calls notifyDataSetChanged. Item clicks turn adapter positions into list indexes by
 * subtracting the header count and open routed screens with a Bundle. Sharing loads the share
 * image with Glide before handing it to the WeChat platform, and the video player is released on
 * pause and stop.
 */
package com.elrevex.artistmodule.view

import android.content.pm.ActivityInfo
import com.valmelio.resourcelib.ext.addUrlZipParams
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.adapter.ArtistDetailProductAdapter
import com.elrevex.artistmodule.entity.ArtistOwnEntity
import com.elrevex.artistmodule.entity.ArtistSpecialsEntity
import com.elrevex.artistmodule.entity.ItemArtistDynamicEntity
import com.elrevex.artistmodule.entity.Share
import cn.jzvd.JzvdStd
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.commonlibrary.base.RouterFrameApplication
import com.youth.banner.listener.OnPageChangeListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.artistmodule.adapter.ArtistDetailBannerAdapter
import com.elrevex.artistmodule.adapter.ArtistDetailDynamicAdapter
import com.elrevex.artistmodule.databinding.ArtistDetailBinding
import com.elrevex.artistmodule.databinding.ArtistDetailDynamicHeaderBinding
import com.elrevex.artistmodule.databinding.ArtistDetailProductHeaderBinding
import com.elrevex.artistmodule.databinding.ArtistDetailTopHeaderBinding
import com.elrevex.artistmodule.viewmodel.ArtistDetailRevisionViewModel
import androidx.core.content.ContextCompat
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
/**
 * Also acts as the share platform's PlatformActionListener, whose callbacks are registered when
 * the platform is first created in shareToWeChat.
 */
class ArtistDetailRevisionActivity : BaseActivity<ArtistDetailBinding>(), PlatformActionListener {
    private var topHeaderBinding: ArtistDetailTopHeaderBinding? = null
    private var dynamicHeaderBinding: ArtistDetailDynamicHeaderBinding? = null
    private var productHeaderBinding: ArtistDetailProductHeaderBinding? = null
    private var bannerAdapter: ArtistDetailBannerAdapter? = null
    private var dynamicAdapter: ArtistDetailDynamicAdapter? = null
    private var productAdapter: ArtistDetailProductAdapter? = null
    private var viewModel: ArtistDetailRevisionViewModel? = null
    private var platform: IPlatform? = null

    /**
     * Filled from the "id" extra in setupViews; it is empty rather than null when the extra is
     * absent.
     */
    private var artistId: String = ""
    private var activeId: String = ""
    /**
     * The banner, dynamic and product adapters keep these lists by reference, so observers must
     * clear and refill them in place rather than replace them.
     */
    private val bannerUrls = ArrayList<String>()
    private val dynamicItems = ArrayList<ItemArtistDynamicEntity>()
    private val specialItems = ArrayList<ArtistSpecialsEntity>()

    /**
     * These pixel sizes are computed from the application context when the activity is
     * constructed, before any view exists.
     */
    val edgeMarginPx: Float = DisplayUtils.convertDp2Pixel(16f, RouterFrameApplication.instance)
    val shortHeightPx: Float = DisplayUtils.convertDp2Pixel(160f, RouterFrameApplication.instance)
    val tallHeightPx: Float = DisplayUtils.convertDp2Pixel(360f, RouterFrameApplication.instance)
    val mediumHeightPx: Float = DisplayUtils.convertDp2Pixel(280f, RouterFrameApplication.instance)

    /**
     * Maps a dynamic item's type to the pager height: type 0 gives the 160dp value, type 1 the
     * 360dp value, and any other type the 280dp value.
     */
    fun heightForItemType(itemType: Int): Float {
        return when (itemType) {
            0 -> shortHeightPx
            1 -> tallHeightPx
            else -> mediumHeightPx
        }
    }

    fun getLayoutId(): Int = -1

    override fun createBinding(): ArtistDetailBinding {
        return ArtistDetailBinding.inflate(layoutInflater)
    }

    /**
     * Creates the three header bindings that initData dereferences, so their listeners and
     * adapters can only be attached after this has run; the headers are inflated unattached and
     * later added to the product adapter.
     */
    override fun setupViews(): Boolean {
        artistId = intent?.extras?.getString("id", "") ?: ""
        activeId = intent?.extras?.getString("activeId", "") ?: ""
        mBinding.backButton.setOnClickListener(this::onBackClicked)
        setViewPaddingNavigation(mBinding.productRecyclerView, this)
        topHeaderBinding = ArtistDetailTopHeaderBinding.bind(View.inflate(applicationContext, R.layout.artist_head_view_detail_top, null))
        dynamicHeaderBinding = ArtistDetailDynamicHeaderBinding.bind(View.inflate(applicationContext, R.layout.artist_head_view_detail_dynamic, null))
        productHeaderBinding = ArtistDetailProductHeaderBinding.bind(View.inflate(applicationContext, R.layout.artist_head_view_detail_product_title, null))

        mBinding.shareButton.setOnClickListener(shareClickListener)
        return true
    }

    /**
     * Does nothing when there is no login; otherwise the current button text decides the request,
     * with "取消关注" calling unfollow and "关注" calling follow. sendMessage(7) runs for any logged-in
     * click, whichever branch was taken.
     */
    private val followClickListener = View.OnClickListener {
        val loginInfo = UserUtils.getLoginInfo() ?: return@OnClickListener
        val buttonText = topHeaderBinding?.followButton?.text?.toString()
        if ("取消关注" == buttonText) {
            viewModel?.unfollow(loginInfo.id, loginInfo.tokens.access_token, artistId)
        } else if ("关注" == topHeaderBinding?.followButton?.text?.toString()) {
            viewModel?.follow(loginInfo.id, loginInfo.tokens.access_token, artistId)
        }
        sendMessage(7)
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    /**
     * Opens the same web page as a dynamic item click; the position passed is ignored there.
     */
    fun onRuleClicked(view: View?) {
        onDynamicItemClickListener(0)
    }

    /**
     * A max-lines value above 6 means the text is expanded (set to 100 below), so the click
     * collapses it to 6; otherwise it expands. Each branch swaps the 16dp-square arrow icon and
     * the label.
     */
    fun onDescriptionToggleClicked(view: View?) {
        if ((topHeaderBinding?.descriptionText?.getMaxLines() ?: 0) > 6) {
            topHeaderBinding?.descriptionText?.setMaxLines(6)
            val arrowDrawable = ContextCompat.getDrawable(applicationContext, com.elrevex.resourcelib.R.mipmap.ic_artist_detail)
            arrowDrawable?.setBounds(0, 0, edgeMarginPx.toInt(), edgeMarginPx.toInt())
            topHeaderBinding?.toggleText?.setCompoundDrawables(null, null, arrowDrawable, null)
            topHeaderBinding?.toggleText?.setText("展开")
        } else {
            topHeaderBinding?.descriptionText?.setMaxLines(100)
            val arrowDrawable = ContextCompat.getDrawable(applicationContext, com.elrevex.resourcelib.R.mipmap.ic_artist_contract)
            arrowDrawable?.setBounds(0, 0, edgeMarginPx.toInt(), edgeMarginPx.toInt())
            topHeaderBinding?.toggleText?.setCompoundDrawables(null, null, arrowDrawable, null)
            topHeaderBinding?.toggleText?.setText("收起")
        }
    }

    /**
     * Kept as properties so setupViews and initData can attach the same instances; each one only
     * forwards to the matching method.
     */
    private val shareClickListener = View.OnClickListener { onShareClicked(it) }
    private val moreClickListener = View.OnClickListener { onDescriptionToggleClicked(it) }
    private val dynamicMoreClickListener = View.OnClickListener { onRuleClicked(it) }

    /**
     * Does nothing until artist info has been loaded. The image is requested at 192x192, and if
     * loading fails the share still goes out without a bitmap.
     */
    private fun onShareClicked(view: View?) {
        val artistInfo = viewModel?.artistInfo()
        if (artistInfo != null) {
            val entity = artistInfo.getValue()
            if (entity != null) {
                Glide.with(application).asBitmap().load(entity.share.img).into(object : CustomTarget<Bitmap?>(192, 192) {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        shareToWeChat(entity.share, null)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        shareToWeChat(entity.share, resource)
                    }
                })
            }
        }
    }

    private fun bannerItemClickListener(position: Int) {}

    /**
     * The Jzvd settings are static, so they apply to every player in the process, not just this
     * screen's.
     */
    override fun initData() {
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Jzvd.SAVE_PROGRESS = false
        viewModel = ViewModelProvider(this).get(ArtistDetailRevisionViewModel::class.java)
        bannerAdapter = ArtistDetailBannerAdapter(applicationContext, bannerUrls, ::bannerItemClickListener)
        // Sets the banner loop time to 3000 ms and attaches the adapter that renders bannerUrls.
        topHeaderBinding?.banner?.setLoopTime(3000)?.addBannerLifecycleObserver(this)?.setAdapter(bannerAdapter)
        topHeaderBinding?.banner?.addBannerLifecycleObserver(this)
        topHeaderBinding?.followButton?.setOnClickListener(followClickListener)
        topHeaderBinding?.banner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        topHeaderBinding?.divider?.visibility = View.GONE
        topHeaderBinding?.toggleText?.setOnClickListener(moreClickListener)
        dynamicHeaderBinding?.moreText?.setOnClickListener(dynamicMoreClickListener)
        dynamicAdapter = ArtistDetailDynamicAdapter(dynamicItems)
        dynamicAdapter?.setItemClickListener(::onDynamicItemClickListener)
        dynamicHeaderBinding?.dynamicPager?.setAdapter(dynamicAdapter)
        productAdapter = ArtistDetailProductAdapter(specialItems)
        productAdapter?.setClickListeners(::itemProductClickListener, ::itemAmberClickListener)
        mBinding.productRecyclerView.setLayoutManager(LinearLayoutManager(applicationContext))
        mBinding.productRecyclerView.setAdapter(productAdapter)
        // Header order matters for index maths: the top header is added first and the product
        // title second.
        topHeaderBinding?.let { productAdapter?.addHeaderView(it.getRoot()) }
        productHeaderBinding?.let { productAdapter?.addHeaderView(it.getRoot()) }
        bindDynamicPager()
        val emptyView = View.inflate(applicationContext, com.elrevex.resourcelib.R.layout.common_empty_layout, null)
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.convertDp2Pixel(500f, applicationContext).toInt())
        productAdapter?.setEmptyView(emptyView)
        productAdapter?.headerWithEmptyEnable = true
        viewModel?.artistInfo()?.observe(this) { entity -> bindArtistInfo(entity) }
        viewModel?.dynamicItemsData()?.observe(this) { items ->
            dynamicItems.clear()
            dynamicItems.addAll(items)
            dynamicAdapter?.notifyDataSetChanged()
            // Inserts the dynamic header at index 1, between the top header and the product title,
            // only once items exist. The count check stops repeated emissions from adding it
            // again: two headers before the insert, three after.
            if (items.size > 0 && (productAdapter?.headerLayoutCount ?: 0) < 3) {
                dynamicHeaderBinding?.let { headView -> productAdapter?.addHeaderView(headView.getRoot(), 1) }
            }
        }
        // Both observers ignore the emitted value; any emission simply sets the button label.
        viewModel?.followedStatus()?.observe(this) { topHeaderBinding?.followButton?.text = "取消关注" }
        viewModel?.unfollowedStatus()?.observe(this) { topHeaderBinding?.followButton?.text = "关注" }
        viewModel?.specialsData()?.observe(this) { items ->
            specialItems.clear()
            specialItems.addAll(items)
            productAdapter?.notifyDataSetChanged()
        }
        viewModel?.toastMessage()?.observe(this) { message ->
            ToastUtils.showToast(applicationContext, message)
        }
        // Artist details load for everyone, but dynamic items and specials load only when the user
        // is logged in, so logged-out users see the empty view under the headers.
        viewModel?.loadArtistDetail(artistId)
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.loadDynamicItems(artistId, loginInfo.id, loginInfo.tokens.access_token)
        viewModel?.loadSpecials(artistId, loginInfo.id, loginInfo.tokens.access_token, activeId)
    }

    /**
     * Resizes the pager while it scrolls so its height follows the item being shown.
     */
    private fun bindDynamicPager() {
        dynamicHeaderBinding?.dynamicPager?.let { pager ->
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // The last item has no next item to blend with, so the height is left as it
                    // is.
                    if (position == dynamicItems.size - 1) {
                        return
                    }
                    // Blend the pager height between the current and the next item while scrolling
                    val height = heightForItemType(dynamicItems[position].itemType) * (1 - positionOffset) +
                            heightForItemType(dynamicItems[position + 1].itemType) * positionOffset
                    // Example with height values in dp: scrolling from a type 0 item (160) to a
                    // type 1 item (360) at offset 0.25 gives 160 × 0.75 + 360 × 0.25 = 210.
                    val layoutParams = pager.layoutParams
                    layoutParams.height = height.toInt()
                    pager.layoutParams = layoutParams
                }
            })
        }
    }

    /**
     * Replaces the banner contents with the single home background image and then fills in the top
     * header from the entity.
     */
    private fun bindArtistInfo(entity: ArtistOwnEntity) {
        bannerUrls.clear()
        bannerUrls.add(entity.home_bgimg)

        // 初始化视频播放器
        val jzVideo = JzvdStd(this)
        // The poster image is loaded even when there is no video; the player is only placed into
        // the container and started when home_video is non-empty.
        val thumbImageView = jzVideo.posterImageView
        Glide.with(this).load(entity.home_bgimg.addUrlZipParams()).into(thumbImageView)
        topHeaderBinding?.videoContainer?.visibility = if (TextUtils.isEmpty(entity.home_video)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(entity.home_video)) {
            val wrapper = LinearLayout(this)
            wrapper.addView(jzVideo)
            // Clearing the container first keeps a repeated artistInfo emission from stacking a
            // second player.
            topHeaderBinding?.videoContainer?.removeAllViews()
            topHeaderBinding?.videoContainer?.addView(wrapper, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            jzVideo.setUp(entity.home_video, "")
            jzVideo.startVideo()
        }
        bannerAdapter?.setVideoVisible(!TextUtils.isEmpty(entity.home_video))
        bannerAdapter?.notifyDataSetChanged()
        topHeaderBinding?.nameText?.text = entity.name
        // A follow value of 1 shows "取消关注"; any other value shows "关注".
        topHeaderBinding?.followButton?.text = if (entity.follow == 1) "取消关注" else "关注"
        topHeaderBinding?.profileText?.text = entity.profile_str
        // The introduction block is shown only when both the title and the description are
        // non-empty.
        topHeaderBinding?.introContainer?.visibility = if (!TextUtils.isEmpty(entity.introduction_title) && !TextUtils.isEmpty(entity.introduction_desc)) View.VISIBLE else View.GONE
        topHeaderBinding?.introTitleText?.text = entity.introduction_title ?: ""
        topHeaderBinding?.descriptionText?.text = entity.introduction_desc ?: ""
        // lineCount and view heights are only valid after layout, so both adjustments are posted
        // to run once the views have been measured.
        topHeaderBinding?.descriptionText?.post { updateDescriptionCollapse() }
        topHeaderBinding?.profileText?.post { adjustBannerHeight() }
    }

    /**
     * Descriptions longer than 6 lines start collapsed, and only they get the toggle; shorter ones
     * keep their full height and the toggle stays hidden.
     */
    private fun updateDescriptionCollapse() {
        val lineCount = topHeaderBinding?.descriptionText?.lineCount ?: 0
        if (lineCount > 6) {
            topHeaderBinding?.descriptionText?.maxLines = 6
        }
        topHeaderBinding?.toggleText?.visibility = if (lineCount > 6) View.VISIBLE else View.GONE
    }

    /**
     * Height is 116dp plus the profile text's measured height, plus 25dp and half the intro
     * block's height (capped at 100dp) when the intro is visible. Example at density 1: profile
     * 60, intro 300 gives 116 + 60 + 25 + 100 = 301.
     */
    private fun adjustBannerHeight() {
        val params = topHeaderBinding?.bannerArea?.layoutParams ?: return
        var height = DisplayUtils.convertDp2Pixel(116f, applicationContext).toInt()
        height += topHeaderBinding?.profileText?.height ?: 0
        if (topHeaderBinding?.introContainer?.visibility == View.VISIBLE) {
            height += DisplayUtils.convertDp2Pixel(25f, applicationContext).toInt()
            height += Math.min((topHeaderBinding?.introContainer?.height ?: 0) / 2, DisplayUtils.convertDp2Pixel(100f, applicationContext).toInt())
        }
        params.height = height
        topHeaderBinding?.bannerArea?.layoutParams = params
    }

    private fun onDynamicItemClickListener(position: Int) {
        val bundle = Bundle()
        // The URL is built only from artistId; the clicked position has no effect.
        bundle.putString("webUrl", String.format(Constants.getWebUrlFormat(), artistId))
        openNewActivity("/app/WebActivity", bundle)
    }

    /**
     * Positions include the header views, so the header count is subtracted first: with three
     * headers, position 4 maps to specialItems[1]. subPosition then picks the entry inside that
     * special.
     */
    private fun itemAmberClickListener(position: Int, subPosition: Int) {
        val adapterIndex = position - (productAdapter?.headerLayoutCount ?: 0)
        val bundle = Bundle()
        bundle.putString("mId", specialItems[adapterIndex].id)
        bundle.putString("id", specialItems[adapterIndex].entity?.get(subPosition)?.id)
        bundle.putString("activeId", intent.getStringExtra("activeId"))
        bundle.putString("cardId", intent.getStringExtra("cardId"))
        // A "physical" material type opens the object screen; every other type opens the artist
        // detail screen.
        if ("physical" == specialItems[adapterIndex].entity?.get(subPosition)?.material_type) {
            openNewActivity("/ArtistModule/ArtistObjectActivity", bundle)
        } else {
            openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
        }
    }

    /**
     * Uses the same header offset as the amber click, then opens the album screen for the
     * special's id.
     */
    private fun itemProductClickListener(position: Int) {
        val adapterIndex = position - (productAdapter?.headerLayoutCount ?: 0)
        val bundle = Bundle()
        bundle.putString("albumId", specialItems[adapterIndex].id)
        bundle.putString("activeId", intent.getStringExtra("activeId"))
        bundle.putString("cardId", intent.getStringExtra("cardId"))
        openNewActivity("/AlbumModule/AlbumInfoActivity", bundle)
    }

    /**
     * The WeChat platform is created, bound to this lifecycle and given this listener only once,
     * then reused. The share link appends active_id and cardId to the base URL and share.link,
     * with cardId empty when the extra is missing.
     */
    private fun shareToWeChat(share: Share, bitmap: Bitmap?) {
        val sourceCardId = intent.getStringExtra("cardId") ?: ""
        if (platform == null) {
            platform = WeChat().initData(application).observe(this).setPlatFormActionListener(this)
        }
        platform?.share(ShareParams(share.title, Constants.getShareBaseUrl() + share.link + "&active_id=" + activeId + "&cardId=" + sourceCardId, share.desc, bitmap))
    }

    override fun onCancel(platform: IPlatform) {}
    override fun onComplete(platform: IPlatform, resp: PlatformResp) {}
    override fun onError(platform: IPlatform, throwable: Throwable) {}
    /**
     * Lets the player handle back first (for example, leaving fullscreen) and only closes the
     * screen when it did not.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Players are released on both pause and stop, so video does not keep playing once the screen
     * is hidden.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun onStop() {
        super.onStop()
        Jzvd.releaseAllVideos()
    }
}
