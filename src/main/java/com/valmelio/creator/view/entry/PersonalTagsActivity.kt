/*
 * Lets the user choose personal tags from a server list, adding typed tags if they like, and hands
 * the result back to the caller. initData reads preselected tags from the extras, observes the
 * view model's toast, tag and result LiveData, and then calls loadTags with the logged-in user's
 * id and access token. When tags arrive, any preselected tag missing from the list is inserted at
 * the front, and the labels view marks the preselected tags. On confirm, the selected labels and
 * the typed tags are collected and must number from one to three before saveTags runs. The result
 * observer returns chooseTags and inputTags with RESULT_OK.
 */
package com.valmelio.creator.view.entry

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.creator.databinding.CreatorActivityPersonalTagsBinding
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.viewmodel.PersonalTagsViewModel

class PersonalTagsActivity : BaseActivity<CreatorActivityPersonalTagsBinding>() {

    var viewModel: PersonalTagsViewModel? = null
    /**
     * Kept index-aligned with the children of mBinding.labels, because collectSelectedTags maps a
     * selected child at position i to allTags[i].
     */
    var allTags = ArrayList<String>()
    // 用户预设的选项
    var defaultSelectedTags: ArrayList<String> = ArrayList()

    fun useImmersiveStatusBar(): Boolean {
        return false
    }

    fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initData() {
        defaultSelectedTags = intent?.extras?.getStringArrayList("defaultSelectedTags") ?: ArrayList()
        viewModel = ViewModelProvider(this).get(PersonalTagsViewModel::class.java)
        viewModel?.toastMessage?.observe(this, Observer {
            ToastUtils.showToast(applicationContext, it)
        })
        viewModel?.tagsLiveData?.observe(this, Observer {
            allTags.clear()
            allTags.addAll(it)
            // Each missing default is inserted at index 0, so the defaults end up in reverse
            // order: defaults [a, b] with server list [x] give [b, a, x].
            defaultSelectedTags.forEach { s ->
                if (!allTags.contains(s)) {
                    allTags.add(0, s)
                }
            }
            mBinding.labels.setTags(allTags, defaultSelectedTags)
        })
        // The pair is destructured into chosen and typed tags. The activity's own launching intent
        // is reused as the result intent.
        viewModel?.resultLiveData?.observe(this, Observer { (chooseTags, inputTags) ->
            intent.putStringArrayListExtra("chooseTags", chooseTags)
            intent.putStringArrayListExtra("inputTags", inputTags)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
        // Without login info no tags are requested and the label list stays empty.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.loadTags(loginInfo.id, loginInfo.tokens.access_token)
    }

    fun onCancelClick(v: View) {
        finish()
    }

    override fun createBinding(): CreatorActivityPersonalTagsBinding {
        return CreatorActivityPersonalTagsBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        mBinding.tvCancel.setOnClickListener { v -> onCancelClick(v) }
        mBinding.labels.setTagClickListener { position ->
            mBinding.labels.getChildAt(position).isSelected = !mBinding.labels.getChildAt(position).isSelected
        }
        mBinding.tvConfirm.setOnClickListener(confirmListener)
        mBinding.ivAdd.setOnClickListener { v -> showInputTab(v) }
        return true
    }

    val confirmListener = View.OnClickListener { v ->
        onConfirm(v)
    }

    fun showInputTab(v: View) {
        mBinding.inputNewTab.visibility = View.VISIBLE
    }

    fun onConfirm(v: View) {
        val tags = collectSelectedTags()
        // The count includes typed tags, so two selected labels plus two typed tags are rejected
        // as four.
        if (tags.size < 1) {
            ToastUtils.showToast(applicationContext, "请至少选择一个标签~")
            return
        }
        if (tags.size > 3) {
            ToastUtils.showToast(applicationContext, "最多支持添加3个标签！")
            return
        }
        viewModel?.saveTags(tags)
    }

    fun collectSelectedTags(): ArrayList<String> {
        val tags = ArrayList<String>()
        for (index in 0 until mBinding.labels.childCount) {
            if (mBinding.labels.getChildAt(index).isSelected) {
                tags.add(allTags[index])
            }
        }
        if (TextUtils.isEmpty(mBinding.inputNewTab.text)) {
            return tags
        }
        var inputStr: String? = mBinding.inputNewTab.text?.toString()
        // 全角分号也作为分隔符
        inputStr = inputStr?.replace("；", ";")
        for (str in inputStr?.split(";")?: mutableListOf()) {
            if (str.isNotEmpty() && !tags.contains(str)) {
                tags.add(str)
            }
        }
        return tags
    }

}
