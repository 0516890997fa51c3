/*
 * Shows another user's profile card: a collapsing header with avatar, nickname and ID, three
 * tabbed fragment pages, and follow and web-page buttons. initView builds the pages from the
 * fragments SparseArray, hands them to the pager, and wires an AppBarLayout offset listener that
 * recolours the title and back icon as the header collapses. initData then subscribes to the
 * PersonCardViewModel LiveData and requests the profile for the "userID" extra. The follow and web
 * buttons read the cached personInfo value, so they do nothing until that load has delivered.
 */
package com.elrevex.minemodule.view.numcard

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.elrevex.minemodule.entity.PersonInfo
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import databinding.OtherPersonCardInfoBinding
import pager.CardPagerAdapter
import tools.ColorUtils
import ui.CreatorListBinding
import viewmodel.PersonCardViewModel
import kotlin.math.abs
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

class OtherPersonCardInfoActivity : BaseActivity<OtherPersonCardInfoBinding>() {
    override fun inflateBinding(): OtherPersonCardInfoBinding {
        return OtherPersonCardInfoBinding.inflate(layoutInflater)
    }
    /**
     * Built in initView from fragments and stays null before that.
     */
    var pagerAdapter: CardPagerAdapter<BaseFragment<*>>? = null
    /**
     * Order follows the fragment keys 0, 1 and 2, so each tab label sits over its page.
     */
    var tabTitles = arrayOf("数字卡片", "藏宝阁", "他的奖品")
    // 每个Fragment的唯一id为key，Fragment为value
    var fragments = SparseArray<BaseFragment<*>>()

    /**
     * Profile whose card is shown; it stays empty when the intent carries no extras or no "userID"
     * value.
     */
    var userId = ""

    private var viewModel: PersonCardViewModel? = null

    override fun initView(): Boolean {
        binding.backIcon.setOnClickListener(this::onBackClick)

        userId = intent?.getExtras()?.getString("userID", "") ?: ""

        fragments.put(0, CreatorListBinding.newInstance())
        fragments.put(1, TreasureCollectionFragment.newInstance())
        fragments.put(2, PrizeFragment.newInstance())

        pagerAdapter = CardPagerAdapter(getSupportFragmentManager(), fragments)

        binding.appBar.setTargetElevation(0F)
        binding.toolbar.setPadding(0, DisplayUtils.getStatusHeight(this), 0, 0)
        viewModel = ViewModelProvider(this).get(PersonCardViewModel::class.java)

        binding.viewPager.adapter = pagerAdapter
        // A limit of 5 is above the three pages, so every page stays attached once created and is
        // not rebuilt when switching tabs.
        binding.viewPager.offscreenPageLimit = 5
        binding.tabLayout.setupWithTitles(binding.viewPager, tabTitles)
        binding.followButton.setOnClickListener(this::onFollowClick)
        binding.webButton.setOnClickListener(this::onWebUrlClick)


        // Holds the header's scroll range, recomputed on every offset change from the current
        // heights of the bar and the toolbar.
        var totalHeight = 0
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                // The offset i is 0 when the bar is fully expanded and reaches minus this range
                // when fully collapsed. Equality therefore means collapsed and shows the title,
                // while 0 hides it again.
                totalHeight = layout.height - binding.toolbar.height
                if (totalHeight == abs(i)) {
                    setTitleVisible(true)
                }
                if (i == 0) {
                    setTitleVisible(false)
                }
                val scrolledDistance = abs(i)
                val totalScrollRange = totalHeight.toFloat()
                // Runs from 0 when expanded to 1 when collapsed. For example, a 600 px bar with a
                // 200 px toolbar gives a range of 400, and an offset of -100 gives 0.25.
                val proportion = scrolledDistance * 1.0f / totalScrollRange
                val startColor = Color.parseColor("#FFFFFF")
                val endColor = Color.parseColor("#000000")
                binding.titleView.setTextColor(
                    ColorUtils.blendColor(
                        proportion,
                        startColor,
                        endColor
                    )
                )
                // The back icon gets the same white-to-black proportion as the title, so both
                // change together over the header.
                val tintedDrawable = ColorUtils.getTintedDrawable(
                    context = applicationContext,
                    drawableResId = R.mipmap.black_back_ico,
                    startColor = Color.parseColor("#FFFFFF"),
                    endColor = Color.parseColor("#000000"),
                    proportion = proportion
                )
                binding.backIcon.setImageDrawable(tintedDrawable)
            }
        })

        //设置toolbar
        setSupportActionBar(binding.toolbar)
        return false
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun initData() {
        // The label shows "取消关注" only when follow equals 1, and any other value shows "关注"; the
        // follow button's click reads the same field.
        viewModel?.personInfo?.observe(this, Observer<PersonInfo> { personInfo ->
            binding.followButton.text = if (personInfo.follow == 1) {
                "取消关注"
            } else {
                "关注"
            }
            Glide.with(applicationContext).load(personInfo.avatarurl)
                .into(binding.avatarImage)
            binding.nicknameText.text = personInfo.nickname
            binding.idText.text = "ID：${personInfo.idnumber}"
        })
        viewModel?.errorMessage?.observe(this, Observer<String> { msg ->
            ToastUtils.showToast(applicationContext, msg)
        })
        viewModel?.followSuccess?.observe(this, Observer<Long> {
            binding.followButton.text = "取消关注"
        })
        viewModel?.cancelFollowSuccess?.observe(this, Observer<Long> {
            binding.followButton.text = "关注"
        })

        // Without stored login info the profile request is skipped, so the header is never filled.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.loadPersonInfo(loginInfo.id, loginInfo.tokens.access_token, userId)
    }

    private fun onFollowClick(v: View) {
        // Returns without a request until the profile has loaded or when no one is logged in. The
        // loaded follow flag chooses between unfollowing and following, and the person's id is
        // sent rather than userId.
        val personInfo = viewModel?.personInfo?.value ?: return
        val loginInfo = UserUtils.getLoginInfo() ?: return
        if (personInfo.follow == 1) {
            viewModel?.cancelFollow(loginInfo.id, loginInfo.tokens.access_token, personInfo.id)
        } else {
            viewModel?.follow(loginInfo.id, loginInfo.tokens.access_token, personInfo.id)
        }
    }

    private fun onWebUrlClick(v: View) {
        val personInfo = viewModel?.personInfo?.value ?: return
        // The profile's id fills the first argument of the format and four empty strings fill the
        // rest. The resulting URL is passed to the "/app/WebActivity" route under the key
        // "webUrl".
        val webUrl = String.format(
            Constants.webUrlFormat(),
            *arrayOf(personInfo.id, "", "", "", "")
        )
        val bundle = Bundle()
        bundle.putString("webUrl", webUrl)
        navigateTo("/app/WebActivity", bundle)
    }
}
