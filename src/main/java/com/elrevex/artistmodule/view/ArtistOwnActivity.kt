/*
 * Builds an artist's own page: one RecyclerView of the artist's specials, topped by a header with
 * name, profile, follow button, a background image or autoplaying video, and a community pager.
 * initData starts loads on ArtistOwnViewModel and observes its LiveData; each result fills
 * headerBinding or the specials list, and the header is attached to specialsAdapter so it scrolls
 * with the list. Follow and unfollow go through ArtistViewModel, whose boolean result toggles the
 * flag kept in artistEntity. Video playback is released on pause and stop and gets the first
 * chance at back presses.
 */
package com.elrevex.artistmodule.view

import android.content.pm.ActivityInfo
import com.elrevex.artistmodule.adapter.ArtistCommunityPagerAdapter
import com.elrevex.artistmodule.adapter.ArtistSpecialsAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistOwnEntity
import com.elrevex.artistmodule.entity.ArtistSpecialsEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.artistmodule.databinding.ActivityArtistOwnBinding
import com.elrevex.artistmodule.databinding.ArtistOwnHeaderBinding
import com.bumptech.glide.request.RequestOptions
import com.elrevex.artistmodule.viewmodel.ArtistOwnViewModel
import com.elrevex.artistmodule.viewmodel.ArtistViewModel
import jp.wasabeef.glide.transformations.BlurTransformation

class ArtistOwnActivity : BaseActivity<ActivityArtistOwnBinding>() {

    /**
     * Set to the header's artist on each follow tap, so the follow result observer knows whose
     * follow flag to toggle; null until the first tap.
     */
    var artistEntity: ArtistOwnEntity? = null

    private val viewModel: ArtistOwnViewModel by lazy {
        ViewModelProvider(this).get(ArtistOwnViewModel::class.java)
    }
    private val viewModelForArtist: ArtistViewModel by lazy {
        ViewModelProvider(this).get(ArtistViewModel::class.java)
    }

    /**
     * Handed to specialsAdapter by reference; the observers add to this list and then notify the
     * adapter.
     */
    val specials: MutableList<ArtistSpecialsEntity> = mutableListOf()
    /**
     * Built lazily on first use in initData; child views need their ids registered via
     * addChildClickViewIds for the child click listener to be called for them.
     */
    private val specialsAdapter: ArtistSpecialsAdapter by lazy {
        ArtistSpecialsAdapter(specials).apply {
            addChildClickViewIds(
                R.id.tv_more,
                R.id.tv_detail,
                R.id.iv_video_1,
                R.id.iv_video_2
            )
            // tv_more and tv_detail both open the album page with the special's id as albumId; the
            // two video thumbnails open the artist detail page with the id of entry 0 or 1 of
            // item.entity, plus the special's id as mId.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tv_more) {
                    val item = adapter.getItem(position) as ArtistSpecialsEntity
                    val bundle = Bundle().apply {
                        putString("albumId", item.id)
                    }
                    openNewActivity("/AlbumModule/AlbumInfoActivity", bundle)
                } else if (view.id == R.id.tv_detail) {
                    val item = adapter.getItem(position) as ArtistSpecialsEntity
                    val bundle = Bundle().apply {
                        putString("albumId", item.id)
                    }
                    openNewActivity("/AlbumModule/AlbumInfoActivity", bundle)
                } else if (view.id == R.id.iv_video_1) {
                    val item = adapter.getItem(position) as ArtistSpecialsEntity
                    val bundle = Bundle().apply {
                        // item.entity is filled only once the special details arrive; before that
                        // the safe call yields null for the "id" extra.
                        putString("id", item.entity?.get(0)?.id)
                        putString("mId", item.id)
                    }
                    openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
                } else if (view.id == R.id.iv_video_2) {
                    val item = adapter.getItem(position) as ArtistSpecialsEntity
                    val bundle = Bundle().apply {
                        putString("id", item.entity?.get(1)?.id)
                        putString("mId", item.id)
                    }
                    openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
                }
            }

        }
    }


    /**
     * Inflated once and reused; its root becomes the adapter's header view, so every header update
     * from the observers shows above the specials.
     */
    private val headerBinding: ArtistOwnHeaderBinding by lazy {
        ArtistOwnHeaderBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        mBinding.backButton.setOnClickListener {
            finish()
        }


        // Without a logged-in user the method returns here, leaving only the back button wired and
        // no loads or observers.
        val userInfo = UserUtils.getLoginInfo() ?: return
        // A missing "id" extra becomes an empty string passed to every load call.
        val artistId = intent.getStringExtra("id") ?: ""
        viewModel.loadArtist(artistId, userInfo.id, userInfo.tokens.access_token)

        // Global player settings: fullscreen plays in landscape, normal view in portrait, and
        // playback progress is not saved.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Jzvd.SAVE_PROGRESS = false
        viewModel.artistLiveData().observe(this) { value ->
            headerBinding.tvName.text = value.name
            headerBinding.tvProfile.text = value.profile_str
            headerBinding.tvFollow.text = if (value.follow == 1) "已关注" else "+ 关注"
            // The listener captures this emission's value: follow 0 calls followArtist, 1 calls
            // unfollowArtist, any other value does nothing.
            headerBinding.tvFollow.setOnClickListener {
                artistEntity = value
                if (value.follow == 0) {
                    viewModelForArtist.followArtist(userInfo.id, userInfo.tokens.access_token, value.id)
                } else if (value.follow == 1) {
                    viewModelForArtist.unfollowArtist(userInfo.id, userInfo.tokens.access_token, value.id)
                }
            }

            // A non-empty home_video switches to video mode: home_bgimg is blurred as the
            // backdrop, reused as the player poster, and the video starts at once; otherwise the
            // image is shown unblurred and the player hidden.
            if (value.home_video != null && value.home_video != "") {
                Glide.with(this)
                    .load(value.home_bgimg)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(100)))
                    .into(headerBinding.ivBackground)
                headerBinding.videoPlayer.visibility = View.VISIBLE
                headerBinding.videoPlayer.setUp(value.home_video, "")
                Glide.with(this).load(value.home_bgimg).into(headerBinding.videoPlayer.posterImageView)
                headerBinding.videoPlayer.startVideo()
            } else {
                Glide.with(this).load(value.home_bgimg).into(headerBinding.ivBackground)
                headerBinding.videoPlayer.visibility = View.GONE
            }
        }

        specialsAdapter.setHeaderView(headerBinding.root)

        viewModel.loadSpecials(artistId, userInfo.id, userInfo.tokens.access_token)
        // Collects special ids as a comma-separated string with a trailing comma, e.g. ids a and b
        // give "a,b,", which is sent to loadSpecialDetails.
        val builder = StringBuilder()
        viewModel.specialsLiveData().observe(this) { value ->
            specials.addAll(value)
            specialsAdapter.notifyDataSetChanged()
            value.forEach {
                builder.append(it.id).append(",")
            }
            viewModel.loadSpecialDetails(
                builder.toString(),
                userInfo.id,
                userInfo.tokens.access_token
            )
            // Details are matched to specials by position: the list at index i becomes
            // value[i].entity, which the thumbnails and their click handlers read.
            viewModel.specialDetailsLiveData().observe(this) { entity ->
                entity.forEachIndexed { index, list ->
                    value[index].entity = list
                }
                specialsAdapter.notifyDataSetChanged()
            }
        }

        mBinding.rvSpecial.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.rvSpecial.adapter = specialsAdapter


        // Requests page 1 of the artist's community posts.
        viewModel.loadCommunity(artistId, 1)
        // Title, pager and footer are shown together only when the list has entries; otherwise all
        // three are hidden.
        viewModel.communityLiveData().observe(this) { value ->
            if (value.list.size > 0) {
                headerBinding.communityTitle.visibility = View.VISIBLE
                headerBinding.vpCommunity.visibility = View.VISIBLE
                headerBinding.communityFooter.visibility = View.VISIBLE
                //设置适配器
                headerBinding.vpCommunity.adapter = ArtistCommunityPagerAdapter(this, value.list)
                headerBinding.vpCommunity.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                    }
                })
            } else {
                headerBinding.communityTitle.visibility = View.GONE
                headerBinding.vpCommunity.visibility = View.GONE
                headerBinding.communityFooter.visibility = View.GONE
            }
        }

        // Only a true result changes anything: the stored flag goes 1 to 0 or anything else to 1,
        // the label is redrawn and sendMessage(7) is posted. Example: tapping with follow 0 calls
        // followArtist, a true result sets follow to 1 and the label shows the followed text.
        viewModelForArtist.followResultData().observe(this) { value ->
            if (value) {
                artistEntity?.follow = if (artistEntity?.follow == 1) 0 else 1
                headerBinding.tvFollow.text = if (artistEntity?.follow == 1) "已关注" else "+ 关注"
                sendMessage(7)
            }
        }

    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, such as leaving
        // fullscreen, so the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops header playback whenever the activity leaves the foreground; onStop releases
        // again.
        Jzvd.releaseAllVideos()
    }

    override fun onStop() {
        super.onStop()
        Jzvd.releaseAllVideos()
    }

    /**
     * Inflates the activity's root layout for BaseActivity.
     */
    override fun createBinding(): ActivityArtistOwnBinding {
        return ActivityArtistOwnBinding.inflate(layoutInflater)
    }

    fun immersionBarEnabled(): Boolean {
        return true
    }

    fun statusBarColor(): Int {
        return -1
    }


}
