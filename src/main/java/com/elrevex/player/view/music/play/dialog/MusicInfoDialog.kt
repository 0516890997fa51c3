package com.elrevex.player.view.music.play.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.player.R
import com.elrevex.player.databinding.PlayerDialogMusicInfoLayoutBinding
import com.lxj.xpopup.core.BottomPopupView

class MusicInfoDialog(context: Context) : BottomPopupView(context) {

    /**
     * Null until onCreate binds it, which is why every access uses safe calls.
     */
    private var mBinding: PlayerDialogMusicInfoLayoutBinding? = null
    override fun getImplLayoutId() = R.layout.player_dialog_music_info_layout

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view XPopup inflates from the layout returned by getImplLayoutId.
        mBinding = PlayerDialogMusicInfoLayoutBinding.bind(popupImplView)
        mBinding?.apply {
            btnCancel?.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * 音乐详情
     * @param bundle Bundle
     *      "styleList" -> ArrayList<String>,
     *       "language" -> String,
     *       "lyricist" -> String,
     *       "performer" -> String,
     *       "compose" -> String,
     *       "instrument" -> String,
     *       "introduction" -> String,
     *       "copyrightCert" -> String,
     */
    fun setMusicInfo(bundle: Bundle) {
        mBinding?.tvMusicStyle?.apply {
            // The list's toString brackets are stripped, so ["Pop", "Rock"] is shown as "Pop,
            // Rock"; a missing list shows "-".
            val styles = bundle.getStringArrayList("styleList")?.toString()
                ?.replace("[", "")
                ?.replace("]", "") ?: "-"
            text = styles
        }
        mBinding?.tvMusicLanguage?.apply {
            text = bundle.getString("language") ?: "-"
        }
        mBinding?.tvMusicSinger?.apply {
            text = bundle.getString("performer") ?: "-"
        }
        mBinding?.tvMusicLyricAuthor?.apply {
            text = bundle.getString("lyricist") ?: "-"
        }
        mBinding?.tvMusicScoreAuthor?.apply {
            text = bundle.getString("compose") ?: "-"
        }
        mBinding?.tvMusicScoreMake?.apply {
            text = bundle.getString("instrument") ?: "-"
        }
        mBinding?.tvMusicDes?.apply {
            // Unlike the other fields, a missing introduction shows an empty text rather than "-".
            text = bundle.getString("introduction") ?: ""
        }
        val downloadUrl = bundle.getString("copyrightCert") ?: ""
        // The request uses the application context, so it is not tied to the popup's lifecycle.
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(downloadUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    // On success the bitmap is set, and both the certificate layout and its
                    // divider line are made visible.
                    mBinding?.imgCopyrightInfo?.setImageBitmap(resource)
                    mBinding?.copyrightInfoLayout?.isVisible = true
                    mBinding?.copyrightLine?.isVisible = true
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // On failure both are hidden, so a track with no loadable certificate shows no
                    // empty section.
                    mBinding?.copyrightInfoLayout?.isVisible = false
                    mBinding?.copyrightLine?.isVisible = false
                }

                // Left empty, so the ImageView keeps whatever bitmap it last received.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }
}
