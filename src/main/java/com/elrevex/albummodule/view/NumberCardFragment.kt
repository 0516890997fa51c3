/*
 * Shows an album's number cards with a background image sized to the screen width, inside
 * AlbumInfoActivity. initView gets a NumberCardViewModel scoped to this fragment, and initData
 * then observes its card list and background bitmap LiveData plus the host activity's
 * mysteryBoxState. A true mysteryBoxState calls fetchNumberCards, which passes the logged-in
 * user's id and access token to the view model. loadBackgroundImage asks the view model for a
 * bitmap, which comes back through the bitmap observer.
 */
package com.elrevex.albummodule.view

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrevex.albummodule.entity.ItemNumCardInfo
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.albummodule.databinding.FragmentNumberCardBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import com.elrevex.albummodule.viewmodel.NumberCardViewModel

class NumberCardFragment : BaseFragment<FragmentNumberCardBinding>() {
    /**
     * Set in initView; if initData ran before it, this would be null and every observation below
     * would be skipped without error.
     */
    private var viewModel: NumberCardViewModel? = null
    private var activity: AlbumInfoActivity? = null

    companion object {
        fun newInstance(): NumberCardFragment {
            return NumberCardFragment()
        }
    }


    override fun createBinding(): FragmentNumberCardBinding {
        return FragmentNumberCardBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Null when the host is some other activity, which skips the mysteryBoxState observation.
        activity = getActivity() as? AlbumInfoActivity
        viewModel?.getNumberCardList()?.let { androidViewModel ->
            // 两个参数：当前 LifecycleOwner，和 Observer
            androidViewModel.observe(
                this,
                Observer<ArrayList<ItemNumCardInfo>> {
                },
            )
        }

        viewModel?.getBackgroundBitmap()?.let { androidViewModel ->
            // 两个参数：当前 LifecycleOwner，和 Observer
            androidViewModel.observe(
                this,
                Observer<Bitmap> { bitmap ->
                    // Scale the image height to the screen width, keeping the bitmap's aspect ratio
                    mBinding.bgImg.apply {
                        val lp = layoutParams
                        lp.height =
                            (1.0f * DisplayUtils.getScreenWidth(requireActivity()) / bitmap.width * bitmap.height).toInt()
                        layoutParams = lp
                    }
                    getActivity()?.let {
                        Glide.with(it).load(bitmap)
                            .into(mBinding.bgImg)
                    }
                },
            )
        }
        activity?.mysteryBoxState?.let { boxState ->
            // 两个参数：当前 LifecycleOwner，和 Observer
            boxState.observe(
                this,
                Observer<Boolean> {
                    if (it) {
                        fetchNumberCards(activity?.albumId ?: "")
                    }
                },
            )
        }
    }

    fun fetchNumberCards(albumId: String) {
        val vo = UserUtils.getLoginInfo()
        // Without login info nothing is loaded and no error is raised.
        vo?.let {
            viewModel?.loadNumberCards(vo.id, vo.tokens.access_token, albumId)
        }
    }

    override fun onDestroyView() {
        // The observer was registered with the fragment, not its view lifecycle, so it is removed
        // here by hand.
        activity?.mysteryBoxState?.removeObservers(this)
        activity = null
        super.onDestroyView()
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(NumberCardViewModel::class.java)
    }


    fun loadBackgroundImage(url: String) {
        viewModel?.loadBackgroundBitmap(url)
    }
}
