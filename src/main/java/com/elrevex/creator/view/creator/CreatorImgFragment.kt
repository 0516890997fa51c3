/*
 * Shows one image from a list twice: blurred, centre-cropped and rounded as a background, and
 * plainly in front of it. A tap on the background always reports the click to the view model.
 * Unless the audit flag is set, the tap also opens a gallery page with the large-width URLs of the
 * whole list. newInstance packs the list, position, id and flag into arguments, and initView reads
 * them back under the same keys.
 */
package com.elrevex.creator.view.creator

import com.elrevex.resourcelib.utils.message.navigateTo
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ca.CenterCrop
import ca.RoundedCorners
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.loadImage
import com.valmelio.resourcelib.base.BaseApplication
import la.RequestOptions
import mh.CreatorViewModel
import sn.CreatorImgBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import zk.ImageUrlHelper
import zr.BlurTransformation

class CreatorImgFragment : BaseFragment<CreatorImgBinding>() {

    companion object {

        /**
         * These key names must match the ones read in initView. canShowDialog is stored under the
         * key audit.
         */
        fun newInstance(
            data: ArrayList<String>,
            currentPosition: Int,
            amberId: String?,
            canShowDialog: Boolean
        ): CreatorImgFragment {
            val fragment = CreatorImgFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("data", data)
            bundle.putInt("position", currentPosition)
            bundle.putString("amberId", amberId)
            bundle.putBoolean("audit", canShowDialog)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view model is created on first access, which happens on the first tap on the background.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(CreatorViewModel::class.java)
    }

    override fun initView() {

        val arrayList = arguments?.getStringArrayList("data")
        val amberId = arguments?.getString("amberId") ?: ""
        val position = arguments?.getInt("position") ?: 0
        val canShowDialog = arguments?.getBoolean("audit") ?: false
        val radius = DisplayUtils.convertDp2Pixel(6f, BaseApplication.getInstance()).toInt()
        mBinding.ivBg.let {
            Glide.with(BaseApplication.getInstance())
                .load(ImageUrlHelper.getDisplayUrl(arrayList?.get(position)))
                .transform(CenterCrop(), BlurTransformation(100), RoundedCorners(radius))
                .into(it)
        }
        mBinding.ivImg.let {
            loadImage(
                it,
                ImageUrlHelper.getDisplayUrl(arrayList?.get(position))
            )
        }

        var imgs = ArrayList<String>()
        var imgIndex = 0
        // Entries whose URL or large-width URL is null are skipped, so imgIndex is the selected
        // entry's place in the filtered list. For example, with three entries where the second has
        // no large URL and position is 2, imgs holds two URLs and imgIndex is 1.
        arrayList?.forEachIndexed { index, url ->
            url?.let { dstURL ->
                ImageUrlHelper.getLargeWidthUrl(dstURL)
                    ?.let { largeWidthUrl ->
                        if (index == position) imgIndex = imgs.size
                        imgs.add(largeWidthUrl)
                    }
            }
        }

        mBinding.ivBg.setOnClickListener {
            viewModel.onImageClick(amberId)
            // The click is always reported to the view model, but navigation happens only when the
            // audit flag is false.
            if (!canShowDialog) {
                val bundle = Bundle()
                bundle.putStringArrayList("imgList", imgs)
                bundle.putInt("imgIndex", imgIndex)
                navigateTo("/app/H5GalleryActivity", bundle)
            }
        }
    }

    override fun initData() {

    }

    override fun createBinding(): CreatorImgBinding {
        return CreatorImgBinding.inflate(layoutInflater)
    }
}
