/*
 * Shows the results of an amber search, fetched through AmberSearchViewModel using the keyword and
 * optional price bounds from the launching intent, with a grid of recommendations in a footer
 * below them. setupViews wires both adapters to the same three click handlers, which use an isTab
 * flag to decide whether a position indexes recommendList or searchResults. initData registers
 * both observers and then starts the search. Each result update decides whether recommendations
 * are requested or cleared. Buying an item whose deal type is "both" starts a purchase and opens a
 * payment page in a web activity; any other item opens its detail screen.
 */
package com.elrevex.ambermodule.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrevex.ambermodule.R
import com.elrevex.ambermodule.entity.ItemAmberSearchInfoEntity
import com.elrevex.ambermodule.entity.ItemTabAmberInfo
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.ambermodule.adapter.AmberListAdapter
import com.elrevex.ambermodule.adapter.SearchResultAdapter
import com.elrevex.ambermodule.databinding.ActivityAmberSearchResultBinding
import com.elrevex.ambermodule.databinding.AmberSearchHeaderBinding
import com.elrevex.ambermodule.purchase.PurchaseHelper
import com.elrevex.ambermodule.viewmodel.AmberSearchViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class AmberSearchResultActivity :BaseActivity<ActivityAmberSearchResultBinding>() {

    private var resultAdapter: SearchResultAdapter? = null
    private var minPrice:String? = null
    private var maxPrice:String? = null
    private var viewModel:AmberSearchViewModel? = null
    private var headerBinding:AmberSearchHeaderBinding? = null
    private var tabAdapter:AmberListAdapter? = null

    /**
     * These lists are changed in place by the observers, which then call notifyDataSetChanged on
     * the adapter built over each list.
     */
    private val searchResults:ArrayList<ItemAmberSearchInfoEntity> = ArrayList()
    private val recommendList:ArrayList<ItemTabAmberInfo> = ArrayList()
    private var keyword:String = ""

    override fun createBinding(): ActivityAmberSearchResultBinding {
        return ActivityAmberSearchResultBinding.inflate(layoutInflater)
    }

    fun getLayoutId(): Int {
        return -1
    }

    override fun setupViews(): Boolean {
        setViewPaddingNavigation(mBinding.mRecyclerView,this)
        val bundle = intent?.extras
        if(bundle  != null){
            // A missing keyword becomes the empty string. Absent price bounds stay null and are
            // passed to search as null.
            keyword = bundle.getString("keyword","") ?: ""
            minPrice = bundle.getString("minPrice")
            maxPrice = bundle.getString("maxPrice")
        }
        mBinding.searchBox.text = keyword
        mBinding.backButton.setOnClickListener { finish() }
        // Tapping the search box leaves this screen with its exit transition; editing does not
        // happen here.
        mBinding.searchBox.setOnClickListener {
            finishAfterTransition()
        }
        resultAdapter = SearchResultAdapter(R.layout.amber_item_view_search_result, searchResults)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.mRecyclerView.adapter = resultAdapter
        resultAdapter?.footerWithEmptyEnable = true
        resultAdapter?.setListeners({isTab,pos ->
            itemClickListener(isTab,pos)
        },{isTab,pos ->
           itemArtistClickListener(isTab,pos)
        },{isTab,pos ->
            itemGoBuyClickListener(isTab,pos)
        }
        )

        // Recommendations are shown in a footer below the search results
        tabAdapter = AmberListAdapter(R.layout.amber_item_amber_list_layout,recommendList,true)
        headerBinding = AmberSearchHeaderBinding.inflate(layoutInflater)
        // The recommendation grid has two columns. It registers the same handlers as the result
        // list, and those handlers rely on the isTab argument to read from recommendList.
        headerBinding?.let { headerBinding ->
            headerBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL)
            headerBinding.recyclerView.adapter = tabAdapter
            tabAdapter?.setListeners({isTab,pos ->
                itemClickListener(isTab,pos)
            },{isTab,pos ->
                itemArtistClickListener(isTab,pos)
            },{isTab,pos ->
                itemGoBuyClickListener(isTab,pos)
            })
        }

        headerBinding?.root?.let { resultAdapter?.addFooterView(it) }
        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(AmberSearchViewModel::class.java)
        // The search-result observer refreshes the result list and then applies the rules below to
        // the recommendations.
        viewModel?.searchResultsData?.observe(this) {
            searchResults.clear()
            searchResults.addAll(it)
            resultAdapter?.notifyDataSetChanged()
            // With fewer than six results and no recommendations loaded, one recommend request is
            // made; for example, 3 results later get the middle hint from buildEmptyHint. Six or
            // more results hide the footer group and empty any earlier recommendations. Fewer than
            // six results while recommendations already exist change nothing, so the hint is not
            // rebuilt.
            if(searchResults.size < 6 && recommendList.size == 0){
                Log.e("ferro","请求了推荐列表！！")
                requestRecommend()
            }else if(searchResults.size > 5){
                headerBinding?.group?.visibility = View.INVISIBLE
                if(recommendList.size > 0){
                    recommendList.clear()
                    tabAdapter?.notifyDataSetChanged()
                }

            }
        }

        // Each recommendation update replaces the list, rebuilds the hint from the current result
        // count and makes the footer group visible.
        viewModel?.tabsData?.observe(this) {
            recommendList.clear()
            recommendList.addAll(it)
            tabAdapter?.notifyDataSetChanged()
            headerBinding?.emptyHint?.text = buildEmptyHint()
            headerBinding?.group?.visibility = View.VISIBLE
        }

        // Without a logged-in user no search is started, so neither observer fires and both lists
        // stay empty.
        val user = UserUtils.getLoginInfo() ?: return
        viewModel?.search(user.id,user.tokens.access_token,keyword,minPrice,maxPrice)

    }

    private fun requestRecommend(){
        val user = UserUtils.getLoginInfo() ?: return
        viewModel?.loadRecommend(user.id,user.tokens.access_token)
    }

    /**
     * Picks one of three fixed messages by result count: 0, 1 to 5, or 6 and more.
     */
    private fun buildEmptyHint():String{
        return if(searchResults.size == 0){
            "暂无相关琥珀，看看其他精彩琥珀吧！"
        }else if(searchResults.size < 6){
            "更多精彩琥珀"
        }else{
            "相关推荐"
        }
    }

    /**
     * Search results and recommendations open the same detail route. Null item fields are stored
     * as null values in the bundle.
     */
    private fun openSearchDetail(item:ItemAmberSearchInfoEntity?){
        val bundle = Bundle()
        bundle.putString("id",item?._id)
        bundle.putString("mId",item?.special_id)
        openNewActivity("/ArtistModule/ArtistDetailActivity",bundle)
    }

    private fun openTabDetail(item:ItemTabAmberInfo?){
        val bundle = Bundle()
        bundle.putString("id",item?.id)
        bundle.putString("mId",item?.specialId)
        openNewActivity("/ArtistModule/ArtistDetailActivity",bundle)
    }


    /**
     * The position must be valid for whichever list isTab selects; it is not range-checked here.
     */
    private fun itemClickListener(isTab:Boolean,position:Int){
        if(isTab){
            openTabDetail(recommendList[position])
        }else{
            openSearchDetail(searchResults[position])
        }
    }

    /**
     * For a recommendation, the id comes from the first specialtps entry; for a search result, it
     * comes from special_info. Either falls back to an empty string.
     */
    private fun itemArtistClickListener(isTab:Boolean,position:Int){
        val bundle = Bundle()
        if(isTab){
            bundle.putString("id",recommendList[position].specialtps.firstOrNull()?.id ?: "")
        }else{
            val currentSpecial = searchResults[position].special_info
            bundle.putString("id",currentSpecial?.id ?: "")
        }
        openNewActivity("/ArtistModule/ArtistDetailRevisionActivity",bundle)
    }



    /**
     * The deal type is read from whichever list isTab selects. Only the exact value "both" leads
     * to a direct purchase.
     */
    private fun itemGoBuyClickListener(isTab:Boolean,position:Int){
        val dealType = if(isTab) recommendList[position].dealType
                        else searchResults[position].deal_type
        // Items offered with both deal types can be bought directly
        if("both" == dealType){
            directPurchase(isTab,position)
        }else{
            itemClickListener(isTab,position)
        }
    }

    /**
     * Copies the fields a purchase needs from the chosen item. The price stays 0.0 when the item
     * has no entrust price, and a missing seller id becomes an empty string.
     */
    private fun directPurchase(isTab:Boolean,position:Int){
        var artId = ""
        var artName = ""
        var price = 0.0f
        var sellerId = ""
        var pic = ""
        if(isTab){
            artId = recommendList[position].id
            artName = recommendList[position].name
            recommendList[position].entrustPrice?.let {
                price = it.toFloat()
            }
            sellerId = recommendList[position].collectUserid ?: ""
            pic = recommendList[position].coverUrl
        }else{
            artId = searchResults[position]._id
            artName = searchResults[position].name
            searchResults[position].entrust_price?.let {
                price = it.toFloat()
            }
            sellerId = searchResults[position].collect_userid ?: ""
            pic = searchResults[position].cover_url
        }
        // Nothing happens if initData has not yet created the view model. On success, the order's
        // buy_order, the seller id, the cover URL and the art id fill Constants.payUrlFormat() in
        // that order to build the payment URL.
        viewModel?.let {
            PurchaseHelper.purchase(viewModel = it,
                artId = artId,
                artName =  artName,
                userId = UserUtils.getLoginInfo()?.id ?: "", price,"app","4",sellerId,
                 success = {msg ->
                    val bundle = Bundle()
                    bundle.putString("webUrl",
                        String.format(Constants.payUrlFormat(),
                            msg.msg.buy_order, sellerId,pic,artId))
                    openNewActivity("/app/WebActivity",bundle)
                },

                failure = {str->
                    Handler(Looper.getMainLooper()).post {
                        // The toast is posted to the main looper so it is shown on the UI thread,
                        // whatever thread runs the failure callback.
                        ToastUtils.showToast(this, str)
                    }
                })
        }
    }
}
