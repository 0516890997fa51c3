/*
 * Shows one composition's details in a full-width dialog anchored to the bottom of the screen.
 * createInstance stores the entity in the arguments, and onViewCreated reads it back, sets up the
 * window and builds a single text block from it. Each certificate URL is loaded with Glide into
 * its own container, and the image is resized to fit the screen width once the bitmap arrives.
 */
package com.elrevex.musicplayermodule.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.musicplayermodule.R
import com.elrevex.musicplayermodule.databinding.MusicDialogSpecialInfoLayoutBinding
import com.elrevex.oldprojectmodule.entity.CompositionInfoEntity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

class MusicSpecialInfoDialog : DialogFragment() {

    private lateinit var binding: MusicDialogSpecialInfoLayoutBinding
    var onSureListener: OnSureListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.music_dialog_special_info_layout, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            // The same attributes object is edited in place and handed to the window twice; the
            // second assignment is what applies the dim flag and the width that are set after the
            // first.
            val layoutParams = it.window?.attributes
            layoutParams?.dimAmount = 0.5f
            it.window?.attributes = layoutParams
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (layoutParams != null) {
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            // The width is the full screen width in pixels, so the bottom-gravity dialog spans
            // edge to edge.
            layoutParams?.width = DisplayUtils.getScreenWidth(it.context)
            it.window?.attributes = layoutParams
            it.window?.setGravity(Gravity.BOTTOM)
        }

        // Because the dialog is not cancelable, the back key would otherwise do nothing; this
        // listener consumes it and dismisses instead, while other keys return false and keep their
        // default handling.
        dialog?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }


        binding.apply {
            // This is null when no entity was passed, and every field read below then yields null
            // through the safe call.
            val parcelable = arguments?.getParcelable<CompositionInfoEntity>("compositionInfoEntity")
            tvClose.setOnClickListener {
                dismiss()
            }
            val builder = StringBuilder()
            // A null value is appended as the text "null", both here and inside the string
            // templates below.
            builder.append(parcelable?.introduction)
            builder.append("\n\n歌曲风格：")
            // Style entries are joined with no separator between them.
            parcelable?.styleList?.forEach {
                builder.append(it)
            }
            builder.append("\n歌曲语言:${parcelable?.language}")
            builder.append("\n表演者:${parcelable?.performer}")
            builder.append("\n作词者:${parcelable?.lyricist}")
            builder.append("\n作曲者:${parcelable?.compose}")
            builder.append("\n编曲者:${parcelable?.instrument}")
            builder.append("\n")
            // The ISRC line is added only for a non-empty value; TextUtils.isEmpty treats null as
            // empty.
            if (!TextUtils.isEmpty(parcelable?.isrc)) {
                builder.append("ISRC:${parcelable?.isrc}")
            }
            if (!TextUtils.isEmpty(parcelable?.copyrightCert)) {
                builder.append("\n作品版权信息：已认证")
            }
            tvInfo.text = builder.toString()


            // An empty or missing ISRC certificate URL hides its whole container; otherwise the
            // container is shown before the image has loaded.
            if (TextUtils.isEmpty(parcelable?.isrcCert)) {
                constraintIsrc.visibility = View.GONE
            } else {
                constraintIsrc.visibility = View.VISIBLE
                // The load is bound to the application and not to this fragment, so dismissing
                // does not cancel it; the context check in the callback drops a bitmap that
                // arrives after the fragment has detached.
                Glide.with(BaseApplication.getInstance()).asBitmap().load(parcelable?.isrcCert)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Fit the image to the available width, keeping its aspect ratio
                            val ctx = context ?: return
                            // The width available for the image is the screen width minus 170 dp
                            // converted to pixels.
                            val realWidth = DisplayUtils.getScreenWidth(ctx) - DisplayUtils.convertDp2Pixel(170f, ctx)
                            // The height follows the bitmap's aspect ratio; for example, 600 px
                            // available for a 300x200 bitmap gives 600 / 300 * 200 = 400 px.
                            val height = realWidth / resource!!.width * resource!!.height
                            val iv_layoutParams = ivIsrc.layoutParams as ConstraintLayout.LayoutParams
                            iv_layoutParams.height = height.toInt()
                            iv_layoutParams.width = realWidth.toInt()
                            ivIsrc.layoutParams = iv_layoutParams
                            ivIsrc.setImageBitmap(resource)
                        }

                        // On failure the container stays visible with no image set.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
            if (TextUtils.isEmpty(parcelable?.copyrightCert)) {
                constraintCopyright.visibility = View.GONE
            } else {
                constraintCopyright.visibility = View.VISIBLE
                Glide.with(BaseApplication.getInstance()).asBitmap()
                    .load(parcelable?.copyrightCert)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Fit the image to the available width, keeping its aspect ratio
                            val ctx = context ?: return
                            val realWidth = DisplayUtils.getScreenWidth(ctx) - DisplayUtils.convertDp2Pixel(170f, ctx)
                            val height = realWidth / resource!!.width * resource!!.height
                            val iv_layoutParams =
                                ivCopyright.layoutParams as ConstraintLayout.LayoutParams
                            iv_layoutParams.height = height.toInt()
                            iv_layoutParams.width = realWidth.toInt()
                            ivCopyright.layoutParams = iv_layoutParams
                            ivCopyright.setImageBitmap(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }


    companion object {
        /**
         * The entity travels in the arguments bundle under the key that onViewCreated reads, so
         * the two keys must stay identical; a null entity gives "null" text and hides both image
         * containers.
         */
        fun createInstance(compositionInfoEntity: CompositionInfoEntity?): MusicSpecialInfoDialog {
            return MusicSpecialInfoDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("compositionInfoEntity", compositionInfoEntity)
                }
            }
        }
    }

    interface OnSureListener {
        fun sure()
    }
}
