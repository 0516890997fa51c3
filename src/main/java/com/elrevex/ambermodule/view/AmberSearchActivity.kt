/*
 * Search screen that takes a keyword and an optional minimum and maximum price. It keeps a local
 * search history and shows pages of recommended tags. The history is read from SPUtils as JSON
 * when data is set up, and written back when the activity is destroyed. Recommended tags are
 * requested page by page from the view model, only while login info exists. performSearch checks
 * the inputs, sends links and two fixed keywords to other routes, moves the keyword to the front
 * of the history and then posts navigation to the result screen. A shared-element transition goes
 * with that navigation.
 */
package com.elrevex.ambermodule.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.lxj.xpopup.util.KeyboardUtils
import com.elrevex.ambermodule.databinding.ActivityAmberSearchBinding
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.ambermodule.viewmodel.AmberSearchViewModel

class AmberSearchActivity : BaseActivity<ActivityAmberSearchBinding>() {

    /**
     * 搜索视图模型实例
     * 用于管理搜索相关的数据和状态
     */
    var viewModel: AmberSearchViewModel? = null

    /**
     * 本地搜索历史记录列表
     * 存储用户的搜索历史
     */
    var searchHistory: ArrayList<String> = ArrayList()

    /**
     * 推荐标签列表
     * 存储系统推荐的搜索标签
     */
    private var recommendTags: ArrayList<String> = ArrayList()

    /**
     * 每页请求的推荐标签数量
     */
    var pageSize = 10

    /**
     * 当前推荐标签页码
     */
    private var page = 1

    /**
     * 页面销毁时的清理操作
     * 保存搜索历史到本地
     */
    override fun onDestroy() {
        // History is written only here, with fastjson. loadSearchHistory reads it back with Gson
        // under the same key. Even after onClearHistory, an empty list is written again here.
        val historyJson = JSON.toJSONString(searchHistory)
        SPUtils.mInstance.put(
            "local_search_history",
            historyJson
        )
        super.onDestroy()
    }

    /**
     * 页面恢复时的操作
     * 重新请求推荐标签
     */
    override fun onResume() {
        super.onResume()
        // The current page is requested again on every resume. page is not reset here, so the last
        // batch shown is fetched once more.
        requestSearchPage()
    }

    override fun initData() {

        viewModel = ViewModelProvider(this).get(AmberSearchViewModel::class.java)

        loadSearchHistory()

        // A failed request undoes the page step made by onNextPage. For example, a failure on page
        // 3 puts page back to 2. Page 1 is never lowered.
        viewModel?.errorMessage?.observe(this) {
            if (page > 1) {
                page--
            }
        }

        // recommendTags mirrors the tags last shown, so itemRecommendTagsClickListener can turn a
        // tapped position into its string.
        viewModel?.recommendTagList?.observe(this) {
            recommendTags.clear()
            recommendTags.addAll(it)
            mBinding.recommendTagsView.setTags(it)
        }
    }

    /**
     * 初始化视图
     * 设置各个按钮和输入框的事件
     */
    override fun setupViews(): Boolean {

        //处理搜索按钮背景
        ViewThemeUtils.applyTheme(
            mBinding.searchBtnBg,
            this
        )

        //返回按钮点击事件
        mBinding.backBtn.setOnClickListener(::onBackClick)

        //设置搜索按钮点击事件
        mBinding.searchBtn.setOnClickListener(searchClickListener)

        // 输入框软键盘动作
        mBinding.inputView.setOnEditorActionListener(editorActionListener)

        /** 输入框的文字发生变化时 */
        mBinding.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the keyword field has text.
                mBinding.btnClearInput.visibility =
                    if (mBinding.inputView.text.toString().length > 0) View.VISIBLE else View.GONE
            }
        })

        //设置清除历史记录按钮点击事件
        mBinding.clearHistoryBtn.setOnClickListener(clearHistoryClickListener)

        //设置推荐标签换一批按钮点击事件
        mBinding.nextPageBtn.setOnClickListener(nextPageClickListener)

        //设置清除价格按钮点击事件
        mBinding.clearPriceBtn.setOnClickListener(clearAllClickListener)

        //设置历史记录标签点击事件
        mBinding.historyHotTagsView.setTagClickListener(::itemSearchHistoryClickListener)

        //设置推荐标签点击事件
        mBinding.recommendTagsView.setTagClickListener(::itemRecommendTagsClickListener)

        // 清除输入框
        mBinding.btnClearInput.setOnClickListener(clearInputClickListener)

        return true
    }

    //返回按钮点击事件
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 搜索按钮点击事件
     */
    private val searchClickListener = View.OnClickListener {
        onSearchClick(it)
    }

    /**
     * 输入框软键盘动作回调
     */
    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        onEditorAction(v, actionId, event)
    }

    /**
     * 清除历史记录按钮点击事件
     */
    private val clearHistoryClickListener = View.OnClickListener {
        onClearHistory(it)
    }

    /**
     * 推荐标签换一批按钮点击事件
     */
    private val nextPageClickListener = View.OnClickListener {
        onNextPage(it)
    }

    /**
     * 清除价格按钮点击事件
     */
    private val clearAllClickListener = View.OnClickListener {
        clearAllInputs(it)
    }

    /**
     * 清除输入框按钮点击事件
     */
    private val clearInputClickListener = View.OnClickListener {
        clearKeyword(it)
    }

    /**
     * 搜索按钮点击事件处理
     * 执行搜索
     * @param view 被点击的视图
     */
    private fun onSearchClick(view: View) {
        performSearch()
    }

    /**
     * 输入框软键盘动作处理，搜索键时执行搜索
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action is handled here. Any other action returns false, so the
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(v)
            performSearch()
            return true
        }
        return false
    }

    /**
     * 推荐标签换一批按钮点击事件处理函数
     * @param view 被点击的视图
     */
    private fun onNextPage(view: View) {
        // Wraps around after the last page. For example, with totalPages 3, page 3 becomes 4,
        // which is more than 3, so page goes back to 1. When totalPages has no value, max is 0 and
        // page is always reset to 1.
        page++

        val max = viewModel?.totalPages?.value ?: 0

        if (page > max) {
            page = 1
        }

        requestSearchPage()
    }

    /**
     * 清除搜索历史按钮点击事件处理函数
     * @param view 被点击的视图
     */
    private fun onClearHistory(view: View) {
        // Removes the stored key and empties the in-memory list, then passes the empty list to the
        // tag view.
        SPUtils.mInstance.remove("local_search_history")
        searchHistory.clear()
        mBinding.searchHistoryLayout.visibility = View.GONE
        mBinding.historyHotTagsView.setTags(searchHistory)
    }

    /**
     * 清除价格按钮点击事件处理函数
     * 清空价格输入框
     * @param view 被点击的视图
     */
    private fun clearAllInputs(view: View) {
        mBinding.minPriceInput.setText("")
        mBinding.maxPriceInput.setText("")
    }

    /**
     * 清除搜索关键词按钮点击事件处理函数
     * 清空搜索关键词输入框
     * @param view 被点击的视图
     */
    private fun clearKeyword(view: View) {
        mBinding.inputView.setText("")
    }

    /**
     * 推荐标签点击事件处理函数
     * 根据点击位置获取对应的标签并执行搜索
     * @param position 被点击的标签索引
     */
    private fun itemRecommendTagsClickListener(position: Int) {
        // The position indexes recommendTags, which holds the tags from the latest
        // recommendTagList result.
        val recommendTag = recommendTags[position]
        mBinding.inputView.setText(recommendTag)
        mBinding.inputView.setSelection(recommendTag.length)
        performSearch()
    }

    /**
     * 搜索历史标签点击事件处理函数
     * 根据点击位置获取对应的历史记录并执行搜索
     * @param position 被点击的历史记录索引
     */
    private fun itemSearchHistoryClickListener(position: Int) {
        val history = searchHistory[position]
        mBinding.inputView.setText(history)
        mBinding.inputView.setSelection(history.length)
        performSearch()
    }

    /**
     * 执行搜索操作
     * 验证输入内容，处理特殊命令，保存搜索历史
     */
    private fun performSearch() {

        // 检查是否输入了搜索内容
        if (TextUtils.isEmpty(mBinding.inputView.text) && TextUtils.isEmpty(mBinding.maxPriceInput.text) && TextUtils.isEmpty(mBinding.minPriceInput.text)) {
            // The search is rejected only when the keyword and both prices are all empty. A single
            // price is enough, and the search then goes ahead with an empty keyword.
            ToastUtils.showToast(applicationContext, "请输入搜索条件")
            return
        }

        val keyword = mBinding.inputView.text.toString()

        //判断输入的是否是链接
        if (keyword.startsWith("http")) {
            // A keyword that starts with "http" is opened as a web page. This happens before any
            // history update, so links are never recorded.
            openWebPage(mBinding.inputView.text.toString())
            return
        }

        // 处理特殊测试命令
        if (mBinding.inputView.text.toString() == "抖音测试专用") {
            // These two fixed keywords open developer routes and return early, so they are also
            // kept out of the history.
            openNewActivity("/CreatorModule/DevTikTokActivity")
            return
        }

        if (mBinding.inputView.text.toString() == "B站测试专用") {
            openNewActivity("/CreatorModule/DevBilibiliActivity")
            return
        }

        //如果已经点击过的关键词，删除
        if (searchHistory.contains(mBinding.inputView.text.toString())) {
            // Removing the entry and then inserting it at index 0 moves a repeated keyword to the
            // front. For example, [a, b, c] searched with b becomes [b, a, c].
            searchHistory.remove(mBinding.inputView.text.toString())
        }

        //将搜索的关键词插入第一个
        if (!TextUtils.isEmpty(mBinding.inputView.text.toString())) {
            // A search by price alone has an empty keyword, and that keyword is not recorded.
            searchHistory.add(0, mBinding.inputView.text.toString())
        }

        //截取前10个
        if (searchHistory.size > 10) {
            // Each search adds at most one entry, so the list holds at most 11 before this step.
            // The newest 10 are kept in a new list object.
            searchHistory = ArrayList<String>(searchHistory.subList(0, 10))
        }

        mBinding.searchHistoryLayout.visibility = if (searchHistory.size > 0) View.VISIBLE else View.GONE
        mBinding.historyHotTagsView.setTags(searchHistory)

        // Navigation is posted to the tag view's message queue, so it runs after performSearch
        // returns and the new history tags have been set.
        mBinding.historyHotTagsView.post (::navigateToResultDeferred)
    }

    private fun navigateToResultDeferred() {
        // inputView is the shared element, under the transition name "input_view".
        navigateToResult(mBinding.inputView)
    }

    /**
     * 跳转到搜索结果页面
     * @param view 触发跳转的视图，用于动画效果
     */
    private fun navigateToResult(view: View) {

        // 创建带共享元素的活动选项
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            Pair(view, "input_view")
        )
        val bundle = Bundle()

        // 添加关键词参数
        bundle.putString("keyword", mBinding.inputView.text.toString())

        // 如果有最高价格，添加价格参数
        if (!TextUtils.isEmpty(mBinding.maxPriceInput.text)) {
            // The keyword is always sent, even when empty. Each price is added only when its field
            // is not empty.
            bundle.putString("maxPrice", mBinding.maxPriceInput.text.toString())
        }

        // 如果有最低价格，添加价格参数
        if (!TextUtils.isEmpty(mBinding.minPriceInput.text)) {
            bundle.putString("minPrice", mBinding.minPriceInput.text.toString())
        }

        // 启动搜索结果页面
        openNewActivityWithOptions(
            "/AmberModule/AmberSearchResultActivity",
            bundle,
            options
        )
    }

    /**
     * 打开指定URL的网页
     * @param keyword 要打开的网页URL
     */
    private fun openWebPage(keyword: String) {

        UserUtils.getLoginInfo()

        val bundle = Bundle()
        bundle.putString("webUrl", keyword)
        openNewActivity("/app/WebActivity", bundle)

    }

    /**
     * 请求当前页的推荐标签，未登录时不请求
     */
    private fun requestSearchPage() {
        // Returns when there is no login info, so logged-out users never receive recommended tags.
        // The page number and page size are sent as strings.
        val info = UserUtils.getLoginInfo() ?: return
        viewModel?.requestRecommendTags(
            info.id,
            info.tokens.access_token,
            page.toString(),
            pageSize.toString()
        )
    }

    fun getLayoutId(): Int {
        return -1
    }

    override fun createBinding(): ActivityAmberSearchBinding {
        return ActivityAmberSearchBinding.inflate(layoutInflater)
    }

    /**
     * 加载搜索历史记录
     * 从本地获取存储的历史记录
     * 如果有历史记录，则显示并设置到标签视图中
     */
    private fun loadSearchHistory() {

        // Returns when nothing is stored. The list is cleared only after a successful parse. On
        // any exception during parsing or copying, the trace is printed and the list keeps what it
        // held before.
        val historyJson = SPUtils.mInstance.getString("local_search_history") ?: return

        try {
            // 使用Gson解析JSON字符串为List对象
            val type = object : TypeToken<ArrayList<String>>() {}.type
            val history = Gson().fromJson<ArrayList<String>>(historyJson, type)
            searchHistory.clear()
            searchHistory.addAll(history)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 设置历史记录标签
        if (searchHistory.size > 0) {
            mBinding.searchHistoryLayout.visibility = View.VISIBLE
            mBinding.historyHotTagsView.setTags(searchHistory)
        } else {
            mBinding.searchHistoryLayout.visibility = View.GONE
        }
    }
}
