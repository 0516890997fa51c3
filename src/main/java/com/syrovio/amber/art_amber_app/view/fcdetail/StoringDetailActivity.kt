/*
 * Shows an album's detail screen. The album image, name and artist come from the launching
 * intent's extras, and the record date and count come from StoringDetailViewModel. initData reads
 * the extras and observes the view model, and each onResume requests fresh detail.
 */
package com.syrovio.amber.art_amber_app.view.fcdetail

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.syrovio.amber.art_amber_app.entity.StoringDetailEntity
import com.syrovio.amber.art_amber_app.viewmodel.StoringDetailViewModel
import com.syrovio.amber.databinding.AppActivityStoringDetailBinding
import com.hjq.toast.Toaster
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.setViewPaddingStatus

class StoringDetailActivity : BaseActivity<AppActivityStoringDetailBinding>() {


    /**
     * Each extra is read in initData, and a missing one becomes an empty string, so getFcDetail
     * can receive an empty id.
     */
    private var specialId = ""
    private var albumImg = ""
    private var albumName = ""
    private var albumArtistName = ""
    /**
     * Stays null until initData creates it, so the safe call in onResume skips the request until
     * then.
     */
    private var viewModel: StoringDetailViewModel? = null

    override fun viewBinding(): AppActivityStoringDetailBinding {
        return AppActivityStoringDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.constraintTitle.setViewPaddingStatus(this)
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        specialId = intent?.extras?.getString("specialId") ?: ""
        albumImg = intent?.extras?.getString("albumImg") ?: ""
        albumName = intent?.extras?.getString("albumName") ?: ""
        albumArtistName = intent?.extras?.getString("albumArtistName") ?: ""

        viewModel = ViewModelProvider(this).get(StoringDetailViewModel::class.java)
        // On failure the message is toasted and the fields show the same placeholders setPageInfo
        // uses for null values.
        viewModel?.fcInfoErrObs?.observe(this){
            Toaster.show(it)
            mBinding.tvFcDateValue.text = "-"
            mBinding.tvFcCountValue.text = "0"
            mBinding.tvChainSupportValue.text = "文昌链"
        }
        viewModel?.fcInfoObs?.observe(this){
            setPageInfo(it)
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so returning to the screen refreshes the values.
        viewModel?.getFcDetail(specialId)
    }

    /**
     * Only the date and count come from info; the image, names and chain label come from the
     * extras or a constant.
     */
    private fun setPageInfo(info:StoringDetailEntity){
        val titleAlbumImg: ImageView = mBinding.titleAlbumImg
        Coil.imageLoader(titleAlbumImg.context).enqueue(
            ImageRequest.Builder(titleAlbumImg.context)
                .data(albumImg.addUrlZipParams())
                .target(titleAlbumImg)
                .build()
        )
        mBinding.tvAlbumName.text = albumName
        mBinding.tvArtistName.text = albumArtistName
        mBinding.tvFcDateValue.text = info.whmSealTime ?: "-"
        // A null count shows "0"; otherwise its toString is used, so 12 shows "12".
        mBinding.tvFcCountValue.text = (info.sealCount ?: "0").toString()
        mBinding.tvChainSupportValue.text ="文昌链"
    }
}
