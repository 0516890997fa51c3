/*
 * Shows an album's cover, name, description block and style tags, taken from the AlbumInfoEntity
 * parcelable in the intent extra "albumInfoEntity". initData fills the bound views and passes the
 * non-null style strings to getTag, which rebuilds the FlowLayout with one bordered TextView per
 * tag.
 */
package com.elrevex.musicplayermodule.view

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.elrevex.musicplayermodule.databinding.MusicActivityInfoBinding
import com.elrevex.resourcelib.widget.FlowLayout
import com.elrevex.oldprojectmodule.entity.AlbumInfoEntity
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.youth.banner.util.BannerUtils

class MusicInfoActivity : BaseActivity<MusicActivityInfoBinding>() {
    private var albumInfoEntity: AlbumInfoEntity? = null
    override fun viewBinding() = MusicActivityInfoBinding.inflate(layoutInflater)

    override fun statusBarColor(): Int = Color.parseColor("#FFF9F9F9")

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.titleBackBtn.setOnClickListener { finish() }
        // If the extra is missing the entity is null, and every safe call below yields null
        // instead of throwing.
        albumInfoEntity = intent?.getParcelableExtra("albumInfoEntity")
        mBinding.ivCover.loadImage(albumInfoEntity?.cover)
        mBinding.tvName.text = albumInfoEntity?.specialName
        mBinding.tvName.text = albumInfoEntity?.name
        // A null styleList or null entries become an empty or filtered list, and then getTag only
        // clears the layout.
        getTag(albumInfoEntity?.styleList?.filterNotNull() ?: arrayListOf(), mBinding.flowLayoutTag)
        // Missing fields are shown as the literal text "null" in this template.
        mBinding.tvTitle.text =
            "${albumInfoEntity?.description}\n\n发行时间:${albumInfoEntity?.releaseTime}\n类型:${albumInfoEntity?.typeName}\n收录歌曲:${albumInfoEntity?.compositionCount}"

    }


    /**
     * 动态创建标签
     */
    private fun getTag(list: List<String>, flowLayoutTag: FlowLayout) {
        // Top margin 7dp, right margin 6dp and vertical padding 3dp are converted to pixels; the
        // horizontal padding of 14 below is in raw pixels.
        val marginTop = BannerUtils.dp2px(7f)
        val marginRight = BannerUtils.dp2px(6f)
        val padding = BannerUtils.dp2px(3f)
        flowLayoutTag.removeAllViews()
        // One LayoutParams instance is shared by every tag view.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, marginTop, marginRight, 0)
        for (i in list.indices) {
            val textView = TextView(this)
            textView.setPadding(14, padding, 14, padding)
            // Tags longer than seven characters show their first seven with a leading space and
            // "...": "Electronic" (10 chars) becomes " Electro...", while "Jazz" stays as it is.
            textView.text = (if (list[i].length > 7) " " + list[i].subSequence(
                0,
                7
            ) + "..." else list[i])
            textView.isSingleLine = true
            textView.setBackgroundResource(R.drawable.bg_radius10_stroke05_c5c5c5)
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            textView.textSize = 12f
            textView.layoutParams = layoutParams
            flowLayoutTag.addView(textView, layoutParams)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        // Pads the root view by the status bar height.
        mBinding.root.setViewPaddingStatus(this)
        return true
    }
}
