package com.elrevex.oldprojectmodule.view.dynamic

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.ArtistActivityDynamicDetailBinding
import com.elrevex.oldprojectmodule.databinding.ArtistHeadViewDynamicDetailBinding
import com.elrevex.oldprojectmodule.entity.ItemCreatorAction
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.base.BaseActivity

class DynamicDetailActivity() : BaseActivity<ArtistActivityDynamicDetailBinding>(),
    OnRefreshListener, OnLoadMoreListener,PlatformActionListener {
    private var picList: ArrayList<String> = ArrayList()

    /**
     * Fills the relayed-item card in the header from retweetUaActivity and picks its display mode.
     */
    private fun setRelayPersonalLayout(binding: ArtistHeadViewDynamicDetailBinding, item: ItemCreatorAction) {
        // Missing relay text is shown as an empty string. The nickname is passed through even when
        // null.
        setRelayContentTitle(binding, item?.retweetUaUserInfo?.nickname, null, item.retweetUaActivity?.text ?: "")
        // categoryType is matched as a string. A null activity, "0" and any unknown value all show
        // the text-only card.
        when (item.retweetUaActivity?.categoryType){
            "0" -> setDisplayLayout(binding, 0)
            "1" -> {
                item.retweetUaActivity?.picList?.let {
                    // Exactly one picture uses the single image view and more than one uses the
                    // grid. An empty list falls to mode 0, and so does a null list through the
                    // elvis below.
                    if (it.size >= 1 && item.retweetUaActivity?.picList?.size == 1) {
                        setDisplayLayout(binding, 1)
                        Glide.with(applicationContext).load(item.retweetUaActivity?.picList?.get(0)).into(binding.imgSingle)
                    } else if (item.retweetUaActivity?.picList?.size ?: 0 > 1) {
                        setDisplayLayout(binding, 2)
                        // A new adapter and layout manager are set on every call, replacing any
                        // earlier grid contents.
                        val adapter = ItemMoreImgAdapter(R.layout.artist_item_view_mult_img,  item.retweetUaActivity?.picList)
                        binding.multImgRecyclerView.apply {
                            // Three columns, so five pictures fill two rows (3 + 2).
                            layoutManager = GridLayoutManager(applicationContext, 3)
                            setAdapter(adapter)
                            // A tap on the image grid opens the relayed item like a tap on its card
                            setOnTouchListener(View.OnTouchListener { _, event ->
                                if (event.action == MotionEvent.ACTION_UP) {
                                    binding.itemRelayCard.performClick()
                                }
                                // Returning false leaves the touch unconsumed, so the grid still
                                // scrolls and handles its own touches, while the card click fires
                                // once per gesture, on ACTION_UP.
                                return@OnTouchListener false
                            })
                        }
                    } else {
                        setDisplayLayout(binding, 0)
                    }
                } ?: setDisplayLayout(binding, 0)

            }
            "2" -> {
                setDisplayLayout(binding, 3)
                Glide.with(applicationContext).load(item.retweetUaActivity?.videoCoverUrl).into(binding.imgVideoCover)
            }
            else ->{
                setDisplayLayout(binding, 0)

            }
        }

    }


    /**
     * Each mode keeps the relay card visible with at most one media view: 0 text only, 1 single
     * image, 2 image grid, 3 video cover, 5 imgDeleteStatus, 6 music content. Any other value
     * hides the card and shows only imgDeleteStatus.
     */
    private fun setDisplayLayout(binding: ArtistHeadViewDynamicDetailBinding, type: Int) {
        when (type) {
            0 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.typeMusicContent.visibility = View.GONE
            }
            1 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardSingleImg.visibility = View.VISIBLE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.typeMusicContent.visibility = View.GONE
            }
            2 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.VISIBLE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.typeMusicContent.visibility = View.GONE
            }
            3 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.VISIBLE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.typeMusicContent.visibility = View.GONE
            }
            5 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.VISIBLE
                binding.typeMusicContent.visibility = View.GONE
            }
            6 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.typeMusicContent.visibility = View.VISIBLE
            }
            else -> {
                binding.itemRelayCard.visibility = View.GONE
                binding.cardVideo.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.VISIBLE
                binding.typeMusicContent.visibility = View.GONE
            }
        }
    }

}
