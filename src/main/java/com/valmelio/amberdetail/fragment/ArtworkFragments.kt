package com.valmelio.amberdetail.fragment

import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.amberdetail.databinding.DetailFragmentArtworkBinding

/** The album and comment tabs of AmberDetailActivity's sample page: they hold no content yet. */
class ArtworkFragments : BaseFragment<DetailFragmentArtworkBinding>() {

    companion object {
        fun create(): ArtworkFragments = ArtworkFragments()
    }

    override fun createBinding(): DetailFragmentArtworkBinding = DetailFragmentArtworkBinding.inflate(layoutInflater)

    override fun initView() {}

    override fun initData() {}
}
