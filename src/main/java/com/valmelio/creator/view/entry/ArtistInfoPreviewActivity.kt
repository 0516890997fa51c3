/*
 * Shows a preview of an artist profile built from a PreviewArtistInfo passed in the launching
 * intent's extras under "previewInfo". initData reads it once and fills the layout: the poster
 * image is loaded twice, as a blurred backdrop and as the sharp cover, and the head image goes
 * into the header. Name, description and tag list are each written to a top and a bottom view. The
 * work and content views get fixed values that do not depend on the extra. setupViews only wires
 * the back button to finish.
 */
package com.valmelio.creator.view.entry

import android.view.View
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.creator.entity.PreviewArtistInfo
import com.valmelio.creator.databinding.CreatorActivityArtistInfoPreviewBinding
import jp.wasabeef.glide.transformations.BlurTransformation

class ArtistInfoPreviewActivity : BaseActivity<CreatorActivityArtistInfoPreviewBinding>() {

    var previewInfo: PreviewArtistInfo? = null

    override fun initData() {
        // If the extra is absent, previewInfo stays null, every later read yields null, and the
        // tag groups fall back to an empty list.
        previewInfo = intent?.extras?.getParcelable("previewInfo")
        // asBitmap plus BlurTransformation produces a blurred copy of the same poster, drawn
        // behind the unblurred cover loaded next.
        Glide.with(this).asBitmap()
            .load(previewInfo?.posterImg)
            .transform(BlurTransformation(35))
            .into(mBinding.iv0)
        Glide.with(this)
            .load(previewInfo?.posterImg)
            .into(mBinding.ivCover)
        Glide.with(this)
            .load(previewInfo?.headImg)
            .into(mBinding.ivHeader)
        mBinding.tvNameTop.text = previewInfo?.name
        mBinding.tvName.text = previewInfo?.name
        mBinding.tv2.text = previewInfo?.desc
        mBinding.tvIntroduct2.text = previewInfo?.desc
        mBinding.topTagsGroup.setTags(previewInfo?.tagList ?: ArrayList())
        mBinding.btmTagsGroup.setTags(previewInfo?.tagList ?: ArrayList())
        Glide.with(this).load("https://cdn.example/b/202211/02/jpg/20221102192411384.jpg")
            .into(mBinding.ivWork1)
        Glide.with(this).load("https://cdn.example/b/202211/02/jpg/20221102192411384.jpg")
            .into(mBinding.ivWork2)
        mBinding.tvWork1.text = "玥玺影视创作专辑"
        mBinding.tvWork2.text = "玥玺影视创作专辑"
        mBinding.tvContent1.text = "玥玺影像版权是平台的标的物，以“视频影像”为载体，经由国家版权机构确认，通过拍卖确价，体现视频影像的核心价值"
        mBinding.tvContent2.text = "玥玺影像版权是平台的标的物，以“视频影像”为载体，经由国家版权机构确认，通过拍卖确价，体现视频影像的核心价值"
    }

    fun onBackClick(v: View) {
        finish()
    }

    override fun createBinding(): CreatorActivityArtistInfoPreviewBinding {
        return CreatorActivityArtistInfoPreviewBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        mBinding.ivBack.setOnClickListener { v -> onBackClick(v) }
        return true
    }

}
