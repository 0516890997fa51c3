package com.elrevex.oldprojectmodule.view.dynamic

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.ArtistActivityDynamicDetailBinding
import com.elrevex.oldprojectmodule.databinding.ArtistHeadViewDynamicDetailBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivityForResult
import com.valmelio.resourcelib.utils.TimeHelp

class DynamicDetailActivity : BaseActivity<ArtistActivityDynamicDetailBinding>(),
    OnRefreshListener, OnLoadMoreListener, PlatformActionListener {
    private var headView: ArtistHeadViewDynamicDetailBinding? = null
    private var picAdapter: DynamicMoreImgAdapter? = null
    var viewModel: DynamicDetailViewModel? = null
    private val picList: ArrayList<String> = ArrayList();

    /**
     * Fills the header from the current dynamic. Category "1" shows one picture alone and any
     * other count as a grid; "2" shows video; any other category leaves the media views untouched.
     */
    private fun setDynamicInfo() {
        val value = viewModel?.dynamicInfoObs()?.value
        val headimgurL = value?.userInfo?.avatarurl
        val nickName = value?.userInfo?.nickname
        headView?.run {
            Glide.with(this@DynamicDetailActivity)
                .load(headimgurL)
                .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
                .into(imgHeadView)
            tvPersonName.text = nickName
            // A missing release time is formatted as 0L.
            tvDynamicTime.text = TimeHelp.format(value?.releaseTimeMill ?: 0L)
            // The content view is hidden when the text is null or empty.
            tvDynamicContent.visibility = if(TextUtils.isEmpty(value?.text))View.GONE else View.VISIBLE
            tvDynamicContent.setContent(value?.text?: "")
            value?.let { setRelayCardInfo(it) }

            when (value?.categoryType) {
                "1" -> {
                    //图片动态
                    if (value?.picList?.size == 1) {
                        imageDynamicMode()
                    } else {
                        imageListDynamicMode()
                    }
                }
                "2" -> {
                    //视频动态
                    videoDynamicMode()
                }
            }
        }
    }

    private fun imageDynamicMode() {
        val value = viewModel?.dynamicInfoObs()?.value
        var imgUrl: String = ""
        headView?.run {
            // A null or empty picture list leaves the URL as "".
            imgUrl = if ((value?.picList?.size ?: 0) > 0) value?.picList?.get(0) ?: "" else ""
            var isMineDynamic = false
            // An empty or missing status list, or a first status of 0, counts as a normal image,
            // which always opens the plain viewer.
            if (value?.picContentStatusList.isNullOrEmpty()) {
                isMineDynamic = true
            } else if (value?.picContentStatusList?.get(0) == 0) {
                //普通动态
                isMineDynamic = true
            }
            // The owner id is read once, when the click handler is set up; a missing id becomes
            // "".
            val ownerUserId = viewModel?.dynamicInfoObs()?.value?.userId?:""
            Glide.with(this@DynamicDetailActivity)
                .asBitmap()
                .load(imgUrl)
                .into(object : CustomViewTarget<ImageView, Bitmap>(this@run.imgOnly) {

                    // A failed load leaves the view as it was.
                    override fun onLoadFailed(errorDrawable: Drawable?) {

                    }

                    // Putting the placeholder back when Glide clears the request keeps the view
                    // from holding a bitmap that Glide has released.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        this@run.imgOnly.setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        this@run.imgOnly.setImageBitmap(resource)
                    }
                })
            //非普通动态、未订阅且不是自己发布的，进入预览页；否则直接查看大图
            imgOnly.setOnClickListener {
                // The preview activity opens only when the image is not a normal one, subStatus is
                // not the string "true", and the viewer is not the owner. Every other case falls
                // through to the in-place viewer below.
                if (!isMineDynamic) {
                    if (viewModel?.subscribeInfoObs()?.value?.first?.subStatus != "true") {
                        if (ownerUserId != getUserLoginInfo()?.id) {
                            val isUpdating =
                                viewModel?.subscribeInfoObs()?.value?.first?.business_status == "updating"
                            val bundle = Bundle();
                            bundle.putString(
                                "ownerUserID",
                                viewModel?.dynamicInfoObs()?.value?.userId
                            );
                            bundle.putInt("defaultImgIndex", 0);
                            bundle.putStringArrayList(
                                "imgDataList",
                                arrayListOf(imgUrl)
                            );
                            // The single-image preview always gets a status of 1 for its only
                            // picture.
                            bundle.putIntegerArrayList(
                                "statusList",
                                arrayListOf(1)
                            );
                            bundle.putBoolean("isUpdating", isUpdating);
                            this@DynamicDetailActivity.openNewActivityForResult(
                                "/OldProjectModule/DynamicImgPreviewActivity",
                                bundle,
                                99
                            )
                            return@setOnClickListener
                        }
                    }
                }
                // The full-screen viewer hides its save button; a long press offers the download
                // dialog instead.
                XPopup.Builder(this@DynamicDetailActivity)
                    .asImageViewer(
                        imgOnly,
                        0,
                        listOf(imgUrl),
                        { _, _ -> },
                        SmartGlideImageLoader()
                    )
                    .setLongPressListener { _, _ ->
                        showDownloadDialog(imgUrl)
                    }
                    .isShowSaveButton(false)
                    .show()
            }
        }
    }

    private fun imageListDynamicMode() {
        val value = viewModel?.dynamicInfoObs()?.value
        headView?.picRecyclerView?.visibility = View.VISIBLE
        // The list is cleared before refilling so that calling this again does not duplicate
        // pictures. The adapter and the preview bundle share this same list.
        picList.clear()
        if (value?.picList?.isNullOrEmpty() == false) {
            picList.addAll(value.picList!!)
        }
        picAdapter = DynamicMoreImgAdapter(R.layout.artist_item_dynamic_detail_more_img, picList,
            value?.contentStatus, value?.picContentStatusList,viewModel?.subscribeInfoObs()?.value?.first?.subStatus == "true",value?.userId?:"")
        //判断下是不是可以展示文字。是不是购买订阅了。
        headView?.picRecyclerView?.let {
            // Four pictures get 2 columns (a 2x2 block); any other count gets 3 columns, so five
            // pictures show as rows of 3 and 2.
            it.layoutManager =
                GridLayoutManager(
                    applicationContext,
                    if (picList.size == 4) 2 else 3
                )
            it.adapter = picAdapter
        }

        var ownerUserId = viewModel?.dynamicInfoObs()?.value?.userId?:""
        picAdapter?.setOnItemClickListener { adapter, view, position ->
            if (viewModel?.dynamicInfoObs()?.value?.contentStatus != "0") {
                if (viewModel?.subscribeInfoObs()?.value?.first?.subStatus != "true") {
                    if (ownerUserId != getUserLoginInfo()?.id) {
                        val isUpdating =
                            viewModel?.subscribeInfoObs()?.value?.first?.business_status == "updating"
                        val bundle = Bundle();
                        bundle.putString(
                            "ownerUserID",
                            viewModel?.dynamicInfoObs()?.value?.userId
                        );
                        bundle.putInt("defaultImgIndex", position);
                        bundle.putStringArrayList("imgDataList", picList);
                        bundle.putIntegerArrayList(
                            "statusList",
                            value?.picContentStatusList
                        );
                        bundle.putBoolean("isUpdating", isUpdating);
                        this@DynamicDetailActivity.openNewActivityForResult(
                            "/OldProjectModule/DynamicImgPreviewActivity",
                            bundle,
                            99
                        )
                        return@setOnItemClickListener
                    }
                }
            }
            XPopup.Builder(this@DynamicDetailActivity)
                .asImageViewer(
                    view.findViewById<ImageView>(R.id.item_img),
                    position,
                    picList,
                    { popupView, position ->
                        val child =
                            headView?.picRecyclerView?.getChildAt(position)
                        // The item view's root must be a ConstraintLayout whose first child is the
                        // ImageView, or these casts throw.
                        popupView.updateSrcView(
                            (child as ConstraintLayout).getChildAt(0) as ImageView
                        )
                    },
                    SmartGlideImageLoader()
                )
                .setLongPressListener { _, position ->
                    showDownloadDialog(picList[position])
                }
                .isShowSaveButton(false)
                .show()
        }
    }

}
