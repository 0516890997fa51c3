/*
 * Shows one page of a creator's image pager, with a blurred, rounded, center-cropped copy of the
 * image behind the plain image. Every input arrives through the arguments Bundle that newInstance
 * writes and initView reads back, so both must use the same keys. A tap on the background records
 * a view through CreatorViewModel and, unless audit is set, opens the gallery at this page's
 * image.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.elrevex.oldprojectmodule.databinding.CreatorItemImgBinding
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.addUrlZipParamsFor1200
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import jp.wasabeef.glide.transformations.BlurTransformation

class CreatorImgFragment : BaseFragment<CreatorItemImgBinding>() {

    private val viewModel: CreatorViewModel by lazy { ViewModelProvider(this).get(CreatorViewModel::class.java) }

    companion object {
        /**
         * Arguments go into a Bundle so they are restored when the system recreates the fragment.
         * Every page receives the full URL list and picks its own entry by position.
         */
        fun newInstance(
            data: ArrayList<String>,
            position: Int,
            amberId: String?,
            audit: Boolean
        ): CreatorImgFragment {
            val fragment = CreatorImgFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("data", data)
            bundle.putInt("position", position)
            bundle.putString("amberId", amberId)
            bundle.putBoolean("audit",audit)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun viewBinding(): CreatorItemImgBinding {
        return CreatorItemImgBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val data = arguments?.getStringArrayList("data")
        val amberId = arguments?.getString("amberId") ?: ""
        // A missing position falls back to 0, the first image.
        val position = arguments?.getInt("position") ?: 0
        var audit = arguments?.getBoolean("audit") ?: false

        // Corner radius for the background, 6 dp converted to pixels.
        val convertDp2Pixel = DisplayUtils.convertDp2Pixel(6f, BaseApplication.getInstance()).toInt()
        // The transforms run in the listed order: crop, then blur, then round the corners.
        Glide.with(BaseApplication.getInstance()).load(data?.get(position).addUrlZipParams()).transform(
            CenterCrop(),
            BlurTransformation(100),
            RoundedCorners(convertDp2Pixel)
        )
            .into(mBinding.ivBackground)
        mBinding.ivImg.loadImage(data?.get(position).addUrlZipParams())

        // Gallery uses the 1200-size variants of all images, skipping null entries
        val imgArrayList = arrayListOf<String>()
        var imgIndex = 0
        // imgIndex is taken before the add, so it indexes the filtered list. For data [a, null, c]
        // and position 2, the null is skipped and imgIndex becomes 1.
        data?.forEachIndexed { index, it ->
            if (index == position) imgIndex = imgArrayList.size
            it?.let { url -> url.addUrlZipParamsFor1200() }?.let { add -> imgArrayList.add(add) }
        }
        mBinding.ivBackground.setOnClickListener {
            // The view is recorded on every tap, whether or not audit is set.
            viewModel.getSavePlayRecord(amberId)
            if (!audit) {
                val bundle = Bundle().apply {
                    putStringArrayList("imgList", imgArrayList)
                    putInt("imgIndex", imgIndex)
                }
                openNewActivity("/OldProjectModule/H5GalleryActivity",bundle)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

}
