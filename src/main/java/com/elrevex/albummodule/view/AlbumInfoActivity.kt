/*
 * Shows an album screen: a collapsing header filled from album data loaded through
 * AlbumInfoViewModel, above a three-page ViewPager whose fragments are built in setupViews.
 * initData attaches the pagerAdapter that setupViews creates, so setupViews has to run first for
 * the pager to get any pages. Each album result decides whether the tabs show and the pager can
 * swipe, and is then published through mysteryBoxState. Scrolling the app bar blends the title and
 * back icon from white to black. Moving onto or off page 1 slides the bottom bar by animating its
 * bottom margin.
 */
package com.elrevex.albummodule.view

import com.valmelio.resourcelib.ext.addUrlZipParams
import com.elrevex.minemodule.adapter.CardPagerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.utils.DisplayUtils
import com.elrevex.albummodule.databinding.ActivityAlbumInfoBinding
import kotlin.math.abs
import com.valmelio.resourcelib.utils.changeImgColor
import com.elrevex.albummodule.viewmodel.AlbumInfoViewModel

/**
 * 专辑信息
 */
class AlbumInfoActivity : BaseActivity<ActivityAlbumInfoBinding>() {
    private var pagerAdapter: CardPagerAdapter<BaseFragment<*>>? = null;
    private var viewModel: AlbumInfoViewModel? = null
    /**
     * Last selected pager page, kept so a page change can tell whether it enters or leaves page 1.
     */
    private var currentPosition = 0;
    /**
     * Keys 0 to 2 follow the order of tabTitles, and page 1 is later cast to NumberCardFragment.
     */
    private var fragments = SparseArray<BaseFragment<*>>();
    private var tabTitles = arrayOf("琥珀视频", "数字卡片", "兑换商城")
    var albumId = ""
        private set
    private var animatorSet = AnimatorSet()
    /**
     * Gets true or false each time album info arrives; callers outside the class can observe it
     * but not replace it.
     */
    var mysteryBoxState = MutableLiveData<Boolean>()
        private set
    private var activeId = ""

    override fun createBinding(): ActivityAlbumInfoBinding {
        return ActivityAlbumInfoBinding.inflate(layoutInflater)
    }


    override fun setupViews(): Boolean {
        // activeId falls back to an empty string, while cardId may stay null and is passed to the
        // list fragment as it is.
        activeId = intent?.extras?.getString("activeId","")?:""
        val cardId = intent.getStringExtra("cardId")
        fragments.put(0,AlbumListFragment.newInstance(activeId,cardId))
        fragments.put(1,NumberCardFragment.newInstance())
        fragments.put(2,ExchangeFragment.newInstance())
        pagerAdapter = CardPagerAdapter(supportFragmentManager,fragments);
        mBinding.backButton.setOnClickListener {
            finishActivity();
        }
        return  false;
    }

    override fun initData() {
        val statusBarHeight = DisplayUtils.getStatusHeight(this)
        mBinding.appBarLayout.targetElevation = 0f;
        mBinding.titleBar.setPadding(0,statusBarHeight,0,0)
        albumId = intent.extras?.getString("albumId","")?:""
        // Without login info, initData stops here, leaving the pager without an adapter and with
        // no tabs, data, web button or scroll listener.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel = ViewModelProvider(this).get(AlbumInfoViewModel::class.java)
        mBinding.viewPager.adapter = pagerAdapter;
        // A limit of 5 is above the three pages, so all three fragments stay alive while swiping.
        mBinding.viewPager.offscreenPageLimit = 5
        mBinding.tabLayout.setViewPager(mBinding.viewPager, tabTitles);

        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // position为当前显示的页面位置
                if ((currentPosition == 1 || position == 1)) {
                    animateBottomBar(position == 1)
                }
                currentPosition = position;

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        viewModel?.getAlbumInfo()?.observe(this) {
            Glide.with(this).load(it.profile_img)
                .thumbnail(
                    Glide.with(this).load(it.profile_img.addUrlZipParams())
                )
                .into(mBinding.profileImage)
            mBinding.nameText.text = it.name;
            mBinding.profileText.text = it.profile_str;
            // Only mysterybox_status 1 enables the tabs; any other value hides them and locks the
            // pager on its current page.
            val  enableMysteryBox = it.mysterybox_status == 1
            mBinding.tabLayout.visibility =   if (enableMysteryBox) View.VISIBLE else View.GONE;
            mBinding.viewPager.canScroll = enableMysteryBox;
            if (enableMysteryBox){
                // The cast relies on key 1 holding the NumberCardFragment put there in setupViews.
                val cardFragment = fragments[1] as NumberCardFragment;
                cardFragment.loadBackgroundImage(it.mysterybox_cardauthorimg)
            }
            mysteryBoxState.value = enableMysteryBox
        }
        viewModel?.loadAlbumInfo(loginInfo.id,loginInfo.tokens.access_token,albumId)
        mBinding.webButton.setOnClickListener {
            openWebPage();
        };

        var appBarHeight = 0
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarHeight = appBarLayout.height - mBinding.titleBar.height
            // The scroll range is the app bar height minus the title bar height; reaching it means
            // fully collapsed, and offset 0 means fully expanded.
            if (appBarHeight == abs(verticalOffset)){
                setLightStatusBar(true)

            }
            if (verticalOffset == 0){
                setLightStatusBar(false)
            }
            // Scroll progress from 0 to 1; for example, a range of 300 and an offset of -150 give
            // 0.5, a colour halfway between white and black.
            val ratio = abs(verticalOffset) * 1.0f / appBarHeight
            mBinding.titleText.setTextColor(
                ArgbEvaluator().evaluate(ratio, Color.parseColor("#FFFFFF"), Color.parseColor("#000000")) as Int)

            val dr = changeImgColor(
                applicationContext,
                com.elrevex.resourcelib.R.mipmap.black_back_ico,
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#000000"),
                ratio
            )
            mBinding.backButton.setImageDrawable(dr);
        })
    }


    /**
     * On end, it strips every listener from its animator, including itself, so the finished
     * animator keeps no callbacks.
     */
    private class AnimationCleanupListener(private val animator: ValueAnimator) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {}
        override fun onAnimationEnd(animation: android.animation.Animator) {
            animator.removeAllListeners()
            animator.removeAllUpdateListeners()
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {

        }

        override fun onAnimationRepeat(animation: android.animation.Animator) {

        }
    }


     /**
      * true animates the bottom margin from -64dp to 0 and false from 0 to -64dp, over 200 ms.
      */
     fun animateBottomBar(animateDown: Boolean) {
        val animator = ValueAnimator()
        if (animateDown){
            animator.setFloatValues(DisplayUtils.convertDp2Pixel(-64f, this), 0f.toFloat())
        }else{
            animator.setFloatValues(0f,DisplayUtils.convertDp2Pixel(-64f, this))
        }
        animator.duration = 200
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { updateBottomMargin(it) }
        animator.addListener(AnimationCleanupListener(animator))

        // Cancelling the previous set first stops an unfinished slide, so two animators never
        // write the margin at the same time.
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animatorSet.playTogether(animator)
        animatorSet.start()
    }
    private fun updateBottomMargin(valueAnimator: ValueAnimator) {
          val  rlParams = mBinding.bottomBar.layoutParams as CoordinatorLayout.LayoutParams

         // The animated float is cut to whole pixels before it is used as the bottom margin.
         rlParams.setMargins(0, 0, 0, (valueAnimator.animatedValue as Float).toInt())
        // Assigning layoutParams again makes the view apply the changed margin.
        mBinding.bottomBar.layoutParams =  rlParams

    }
    private fun finishActivity() {
        finish();
    }

    fun openWebPage() {
        val bundle = Bundle();
        // albumId fills the format string; it is empty if the intent carried no albumId.
        val webUrl = String.format(Constants.getAlbumWebUrlFormat(), albumId)
        bundle.putString("webUrl", webUrl)
        openNewActivity("/app/WebActivity",   bundle)
    }
}
