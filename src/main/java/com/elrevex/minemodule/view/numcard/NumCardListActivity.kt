/*
 * Shows the signed-in user's number-card groups in a horizontal head list and the cards of one
 * group in a vertical list. initData registers LiveData observers on NumCardListViewModel and
 * requests the groups. The list observer refills numCardList, shows the first group's cards and
 * toggles the content and empty views. Choosing a group through itemActiveNameClickListener swaps
 * the cards, rebinds four web links and requests the card and vote numbers. Both adapters are
 * given the list instances held here, so updates clear and refill those lists in place and then
 * call notifyDataSetChanged.
 */
package com.elrevex.minemodule.view.numcard

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemCardInfo
import com.elrevex.minemodule.entity.ItemNumCardListEntity
import com.elrevex.minemodule.dialog.MoreNumCardActiveDialog
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.adapter.CardListAdapter
import com.elrevex.minemodule.adapter.HeadAdapter
import com.elrevex.minemodule.databinding.ActivityNumCardListBinding
import com.elrevex.minemodule.viewmodel.NumCardListViewModel
import com.lxj.xpopup.XPopup
import com.elrevex.resourcelib.utils.message.navigateTo
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

class NumCardListActivity : BaseActivity<ActivityNumCardListBinding>() {
    /**
     * Backing list of cardListAdapter, holding the cards of the currently shown group.
     */
    private val cardList = ArrayList<ItemCardInfo>()
    /**
     * Backing list of headAdapter, also handed to the "more" dialog as its tags.
     */
    private val numCardList = ArrayList<ItemNumCardListEntity>()
    /**
     * Created in initData, so the null-checked calls on it do nothing before then.
     */
    private var viewModel: NumCardListViewModel? = null
    private var headAdapter: HeadAdapter? = null
    private var cardListAdapter: CardListAdapter? = null

    override fun setupViews(): Boolean {
        mBinding.btnBack.setOnClickListener(View.OnClickListener(this::onBackClick))
        mBinding.btnMore.setOnClickListener(View.OnClickListener(this::onMoreClick))
        // The adapter keeps this numCardList instance, which is why the list is never reassigned.
        headAdapter = HeadAdapter(R.layout.mine_item_view_num_card_head, numCardList)
        headAdapter!!.registerItemClickListener(this::itemActiveNameClickListener)
        mBinding.rvCardHead.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        mBinding.rvCardHead.adapter = headAdapter
        cardListAdapter = CardListAdapter(cardList)
        mBinding.rvCardList.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.rvCardList.adapter = cardListAdapter
        cardListAdapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        cardListAdapter?.registerItemClickListener(this::itemCardListItemClickListener)
        // Deferred with post so ivBottom's layout params exist, then lifted above the navigation
        // bar.
        mBinding.ivBottom.post { applyBottomMargin(this) }
        val paint = mBinding.tvOrderList.getPaint()
        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing, so
        // the next line sets it again.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG) //下划线
        paint.isAntiAlias = true
        mBinding.tvOrderList.setOnClickListener(View.OnClickListener(this::onOrderClick))
        return true
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onMoreClick(view: View) {
        showMoreActiveDialog()
    }

    private fun onOrderClick(view: View) {
        navigateTo("/MineModule/OrderListActivity")
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get<NumCardListViewModel>(NumCardListViewModel::class.java)
        viewModel?.messageData()?.observe(this, { o: Any? -> ToastUtils.showToast(applicationContext, o as String?) })
        viewModel?.numCardListData()?.observe(this, { o: Any? ->
            val tempList = o as ArrayList<ItemNumCardListEntity>
            mBinding.contentGroup.visibility = if (tempList.size > 0) View.VISIBLE else View.GONE
            mBinding.emptyGroup.visibility = if (tempList.size < 1) View.VISIBLE else View.GONE
            // More groups than fit trigger the button: 6 groups show it, 5 hide it.
            mBinding.btnMore.visibility = if (tempList.size > 5) View.VISIBLE else View.GONE
            numCardList.clear()
            numCardList.addAll(tempList)
            headAdapter?.notifyDataSetChanged()
            // Only the first group is shown automatically when data arrives, and its number links
            // are not bound here.
            if (tempList.size > 0) {
                mBinding.tvActiveName.text = numCardList[0].name
                cardList.clear()
                cardList.addAll(tempList[0].userCardList)
                // INVISIBLE rather than GONE keeps the image's space in the layout when the group
                // has no cards.
                mBinding.ivBottom.visibility =
                    if (cardList.size > 0) View.VISIBLE else View.INVISIBLE
                cardListAdapter?.notifyDataSetChanged()
            } else {
                mBinding.ivBottom.visibility = View.INVISIBLE
            }
        })
        requestMyNumCards()
    }

    /**
     * Position must be a valid index into numCardList, otherwise the indexing throws.
     */
    fun itemActiveNameClickListener(position: Int) {
        mBinding.tvActiveName.text = numCardList[position].name
        mBinding.rvCardHead.smoothScrollToPosition(position)
        cardList.clear()
        cardList.addAll(numCardList[position].userCardList)
        mBinding.ivBottom.visibility =
            if (cardList.size > 0) View.VISIBLE else View.INVISIBLE
        cardListAdapter?.notifyDataSetChanged()
        val cardID: String
        val voteID: String
        // Picks one fixed id pair when the debug base URL ends with the given value and the other
        // pair in every other case; the pair feeds the four links and both number requests.
        if (Constants.getDebugBaseUrl().endsWith("https://api.sample-shop.example/")) {
            cardID = "6322e1655f5b9f6921316a82"
            voteID = "6321680e72ca4d1d8dd66d9d"
        } else {
            cardID = "6310535bdcef302407c1a4e5"
            voteID = "632abc2bdc37ac09792bdcb9"
        }
        // tempViewGroup is visible only for the group whose name equals this literal exactly.
        if (numCardList[position].name != "圆梦艺术2022") {
            mBinding.tempViewGroup.visibility = View.GONE
        } else {
            mBinding.tempViewGroup.visibility = View.VISIBLE
        }
        // The same banner images load on every selection, whichever group is chosen.
        Glide.with(applicationContext).load("https://vod.sample-shop.example/user/2022101103.png").into(
            mBinding.ivCardBanner
        )
        Glide.with(applicationContext).load("https://vod.sample-shop.example/user/2022101102.png").into(mBinding.ivVoteBanner)
        Glide.with(applicationContext).load("https://vod.sample-shop.example/user/2022101101.png").into(mBinding.ivCardMyNumber)
        Glide.with(applicationContext).load("https://vod.sample-shop.example/user/2022101101.png").into(mBinding.ivVoteMyNumber)
        // Each link is the web base URL plus a hash route and an id query, so base "B" and cardID
        // "X" give "B#/cardcalculationformula?cardId=X".
        val h5iPhoneUrl = Constants.getWebBaseUrl() + "#/cardcalculationformula?cardId=" + cardID
        val h5ArtRuleUrl = Constants.getWebBaseUrl() + "#/calculationformula?voteId=" + voteID
        val h5iPhoneMyNumUrl = Constants.getWebBaseUrl() + "#/cardmynumber?cardId=" + cardID
        val h5ArtMyNumUrl =
            Constants.getWebBaseUrl() + "#/votemynumber?voteId=" + voteID
        // Listeners are reset on each selection so that they capture the URLs built for that
        // selection.
        mBinding.btnCardRule.setOnClickListener { view ->
            onIphoneUrlClick(h5iPhoneUrl, this, view)
        }
        mBinding.btnVoteRule.setOnClickListener(
            { view -> onArtRuleUrlClick(h5ArtRuleUrl, this, view) }
        )
        mBinding.ivCardMyNumber.setOnClickListener(
            { view ->
                onIphoneMyNumClick(
                    h5iPhoneMyNumUrl,
                    this,
                    view
                )
            }
        )
        mBinding.ivVoteMyNumber.setOnClickListener(
            { view -> onArtMyNumClick(h5ArtMyNumUrl, this, view) }
        )
        // Without a login the links stay bound but no numbers are requested.
        val user = UserUtils.getLoginInfo()
        if (user == null) {
            return
        }
        // Each request gets a yyyyMMdd date string and a millisecond timestamp, both taken from
        // separate Date() calls.
        val sdf = SimpleDateFormat("yyyyMMdd")
        // The card number text arrives asynchronously through cardNumberData.
        viewModel?.cardNumberData()?.observe(this, { o: Any? -> mBinding.tvCardNumber.text = o as String? })
        viewModel?.requestCardNumber(
            user.id,
            user.tokens.access_token,
            cardID,
            sdf.format(Date().time),
            Date().time.toString()
        )
        viewModel?.voteNumberData()?.observe(
            this,
            { o: Any? -> mBinding.tvVoteNumber.text = o as String? }
        )
        // The vote request uses the current time plus 100 ms for both its date string and its
        // timestamp.
        viewModel?.requestVoteNumber(
            user.id,
            user.tokens.access_token,
            voteID,
            sdf.format(Date().time + 100),
            (Date().time + 100).toString()
        )
    }

    /**
     * Opens the card detail screen, passing the tapped card's cardId under the key "cardID".
     */
    fun itemCardListItemClickListener(position: Int) {
        val bundle = Bundle()
        bundle.putString("cardID", cardList[position].cardId)
        navigateTo("/MineModule/MineNumCardActivity", bundle)
    }

    /**
     * Returns without a request when no login exists, which leaves the lists as they were; results
     * otherwise arrive through the numCardListData observer.
     */
    fun requestMyNumCards() {
        val user = UserUtils.getLoginInfo()
        if (user == null) {
            return
        }
        viewModel?.requestNumCardList(user.id, user.tokens.access_token)
    }

    /**
     * Opens the dialog at headAdapter's selected position, or 0 if the adapter is null, and passes
     * the chosen position back to headAdapter.selectPosition.
     */
    fun showMoreActiveDialog() {
        val dialog = MoreNumCardActiveDialog(this, headAdapter?.selectedPosition() ?: 0)
        XPopup.Builder(this).isDestroyOnDismiss(true).borderRadius(10f).asCustom(dialog).show()
        // The tags and the listener are set after show() has already been called.
        dialog.setTags(numCardList)
        dialog.setOnItemClickListener { position ->
            headAdapter?.selectPosition(position)
        }
    }

    override fun getStatusBarColor(): Int {
        return -1
    }

    override fun createBinding(): ActivityNumCardListBinding {
        return ActivityNumCardListBinding.inflate(layoutInflater)
    }

    /**
     * Adds the navigation bar height on top of whatever bottom margin ivBottom already has.
     */
    private fun applyBottomMargin(activity: NumCardListActivity) {
        val binding = activity.mBinding
        val linearLayoutManager = binding.ivBottom.layoutParams as ConstraintLayout.LayoutParams
        linearLayoutManager.setMargins(
            linearLayoutManager.leftMargin,
            linearLayoutManager.topMargin,
            linearLayoutManager.rightMargin,
            linearLayoutManager.bottomMargin + DisplayUtils.getNavigationBarHeight(activity)
        )
    }

    /**
     * Opens the web screen route with the given URL under the key "webUrl"; the three handlers
     * below do the same with their own URLs.
     */
    private fun onIphoneUrlClick(h5iPhoneUrl: String, activity: NumCardListActivity, view: View) {
        val bundle = Bundle()
        bundle.putString("webUrl", h5iPhoneUrl)
        navigateTo("/app/WebActivity", bundle)
    }

    private fun onArtRuleUrlClick(h5ArtRuleUrl: String, activity: NumCardListActivity, view: View) {
        val bundle = Bundle()
        bundle.putString("webUrl", h5ArtRuleUrl)
        navigateTo("/app/WebActivity", bundle)
    }

    private fun onIphoneMyNumClick(h5iPhoneMyNumUrl: String, activity: NumCardListActivity, view: View) {
        val bundle = Bundle()
        bundle.putString("webUrl", h5iPhoneMyNumUrl)
        navigateTo("/app/WebActivity", bundle)
    }

    private fun onArtMyNumClick(h5ArtMyNumUrl: String, activity: NumCardListActivity, view: View) {
        val bundle = Bundle()
        bundle.putString("webUrl", h5ArtMyNumUrl)
        navigateTo("/app/WebActivity", bundle)
    }

}
