/*
 * Shows a bottom popup of a composition's details: style, language, performer, lyricist, composer,
 * arranger, certificate status, description and an optional certificate image. The view binding is
 * created in onCreate, so a setData overload must run after the popup is created; before that, the
 * text updates are skipped by the null-safe calls. Each setData overload fills the text views the
 * same way and differs only in its input type and status labels. When the certificate field is
 * non-empty, Glide loads it as a bitmap and sizes the image view before showing its container.
 */
package com.elrevex.musicplayermodule.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.elrevex.musicplayermodule.R
import com.elrevex.musicplayermodule.databinding.MusicDialogMusicInfoDetailBinding
import com.elrevex.oldprojectmodule.entity.Composition
import com.elrevex.oldprojectmodule.entity.CompositionInfoEntity
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.DisplayUtils

class MusicInfoDetailDialog(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.music_dialog_music_info_detail
    }

    /**
     * Null until onCreate binds the inflated popup content; every later access goes through a
     * null-safe call.
     */
    private var mBinding: MusicDialogMusicInfoDetailBinding? = null
    override fun onCreate() {
        super.onCreate()
        // Binds to the view already inflated from getImplLayoutId, so the binding must not be
        // created before super.onCreate.
        mBinding = MusicDialogMusicInfoDetailBinding.bind(getPopupImplView())
        mBinding?.apply {
            btnClose?.apply {
                // The navigation padding is added only when a top activity exists; otherwise the
                // close button keeps its layout padding.
                BaseApplication.instance.topActivity()?.let {
                    setViewPaddingNavigation(this, it)
                }
            }
        }
        mBinding?.apply {
            btnClose?.setOnClickListener { dismiss() }
        }
    }

    /**
     * A 5.5dp top margin converted to pixels once, at construction, using the application context.
     */
    private var dp5_5 = DisplayUtils.convertDp2Pixel(5.5f, BaseApplication.instance).toInt()

    /**
     * Returns without changing the views when given null, so an earlier entity's values stay on
     * screen.
     */
    fun setData(compositionInfoEntity: Composition?) {
        if (compositionInfoEntity == null) {
            return
        }

        Log.d("===========", "$compositionInfoEntity")

        mBinding?.apply {
            // Gson turns the list into JSON text, then brackets and quotes are stripped; for
            // example ["Pop","Rock"] becomes Pop,Rock. A null or empty list shows "-".
            tvMusicStyle?.text = if (null == compositionInfoEntity?.styleList || compositionInfoEntity?.styleList?.isEmpty() == true
            ) "-" else Gson().run {
                return@run this.toJson(compositionInfoEntity?.styleList).replace("[", "").replace("]", "")
                    .replace("\"", "")
            }
            // Each missing text field falls back to "-", but the description below is assigned as
            // is, even when null.
            tvMusicLanguage?.text = compositionInfoEntity?.language ?: "-"
            tvMusicPerformer?.text = compositionInfoEntity?.performer ?: "-"
            tvMusicLyricist?.text = compositionInfoEntity?.lyricist ?: "-"
            tvMusicTunesmith?.text = compositionInfoEntity?.compose ?: "-"
            tvMusicArranger?.text = compositionInfoEntity?.instrument ?: "-"
            // The status label depends only on whether the certificate value is null or empty, not
            // on whether its image later loads.
            tvMusicCerStatus?.text = if (TextUtils.isEmpty(compositionInfoEntity?.copyrightCert)) "未认证" else "已认证"

            tvMusicDesc?.text = compositionInfoEntity?.introduction
        }

        // With no certificate, the image container is hidden, so nothing is loaded.
        if (TextUtils.isEmpty(compositionInfoEntity?.copyrightCert)) {
            mBinding?.copyrightImgLayout?.visibility = View.GONE
        } else {
            // The request uses the application instance rather than the popup, and the target
            // writes back through the binding when the bitmap arrives.
            Glide.with(BaseApplication.instance)
                .asBitmap()
                .load(compositionInfoEntity?.copyrightCert)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The width is fixed at 175dp and the height keeps the bitmap's aspect
                        // ratio; for example, at density 2 the width is 350px, so a 700x1000
                        // bitmap gets a height of 350 / 700 * 1000 = 500px.
                        val targetWidth: Float =
                            DisplayUtils.convertDp2Pixel(175f, context)
                        val targetHeight: Float =
                            targetWidth / resource.width * resource.height
                        val layoutParams = LinearLayout.LayoutParams(
                            targetWidth.toInt(), targetHeight.toInt()
                        )
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                        layoutParams.setMargins(0, dp5_5, 0, 0)
                        mBinding?.imgCopyright?.layoutParams = layoutParams
                        mBinding?.imgCopyright?.setImageBitmap(resource)

                        // The container becomes visible only after the bitmap and its size are
                        // set.
                        mBinding?.copyrightImgLayout?.visibility = View.VISIBLE
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)

                        // A failed load hides the container, even though the status label above
                        // still reads as certified.
                        mBinding?.copyrightImgLayout?.visibility = View.GONE
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }


    /**
     * Same flow as the Composition overload, without the log line and with a different pair of
     * status labels.
     */
    fun setData(compositionInfoEntity: CompositionInfoEntity?) {
        if (compositionInfoEntity == null) {
            return
        }

        mBinding?.apply {
            tvMusicStyle?.text = if (null == compositionInfoEntity?.styleList || compositionInfoEntity?.styleList?.isEmpty() == true
            ) "-" else Gson().run {
                return@run this.toJson(compositionInfoEntity?.styleList).replace("[", "").replace("]", "")
                    .replace("\"", "")
            }
            tvMusicLanguage?.text = compositionInfoEntity?.language ?: "-"
            tvMusicPerformer?.text = compositionInfoEntity?.performer ?: "-"
            tvMusicLyricist?.text = compositionInfoEntity?.lyricist ?: "-"
            tvMusicTunesmith?.text = compositionInfoEntity?.compose ?: "-"
            tvMusicArranger?.text = compositionInfoEntity?.instrument ?: "-"
            tvMusicCerStatus?.text = if (TextUtils.isEmpty(compositionInfoEntity?.copyrightCert)) "未存证" else "已存证"

            tvMusicDesc?.text = compositionInfoEntity?.introduction
        }

        if (TextUtils.isEmpty(compositionInfoEntity?.copyrightCert)) {
            mBinding?.copyrightImgLayout?.visibility = View.GONE
        } else {
            // Loads and sizes the certificate image exactly as in the other overload.
            Glide.with(BaseApplication.instance)
                .asBitmap()
                .load(compositionInfoEntity?.copyrightCert)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val targetWidth: Float =
                            DisplayUtils.convertDp2Pixel(175f, context)
                        val targetHeight: Float =
                            targetWidth / resource.width * resource.height
                        val layoutParams = LinearLayout.LayoutParams(
                            targetWidth.toInt(), targetHeight.toInt()
                        )
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                        layoutParams.setMargins(0, dp5_5, 0, 0)
                        mBinding?.imgCopyright?.layoutParams = layoutParams
                        mBinding?.imgCopyright?.setImageBitmap(resource)

                        mBinding?.copyrightImgLayout?.visibility = View.VISIBLE
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)

                        mBinding?.copyrightImgLayout?.visibility = View.GONE
                    }

                    // Does nothing, so the image view keeps the last bitmap when Glide clears this
                    // target.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

}
