/*
 * Lists the ambers of one special and lets the user delete or change them, add a new one, or
 * delete the special. Special id, name and cover arrive as extras and are forwarded to
 * AddAmberActivity. The view model loads page "1" of the list. Each result refills the shared
 * amberList that the adapter was built with. If the list comes back empty, the screen jumps to
 * AddAmberActivity and closes. A successful item delete reloads the list, and a submit-success
 * event opens WorkAuditActivity.
 */
package com.valmelio.creator.view.addAmber

import com.valmelio.creator.adapter.AmberListAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.creator.R
import com.valmelio.creator.entity.AddAmberEntity
import com.valmelio.creator.entity.AddAmberOutEntity
import com.valmelio.creator.databinding.CreatorActivityAddAmberHasListBinding
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.viewmodel.CreateSpecialViewModel

class AddAmberHasListActivity : BaseActivity<CreatorActivityAddAmberHasListBinding>() {

    private val viewModel by lazy { ViewModelProvider(this)[CreateSpecialViewModel::class.java] }

    /**
     * The list observer refills this same list in place and then notifies the adapter.
     */
    private var amberList = mutableListOf<AddAmberEntity>()

    private var specialId = ""

    private var specialName = ""

    private var specialCover = ""

    /**
     * The adapter is first touched in initData after the login check, so userInfo below is read at
     * that moment and kept.
     */
    private val adapter by lazy {
        AmberListAdapter(amberList).apply {
            // If login info is null here, the delete call sends empty strings for the id and
            // token.
            val userInfo = UserUtils.getLoginInfo()
            this.addChildClickViewIds(R.id.constraint_delete, R.id.constraint_change)
            this.setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as AddAmberEntity
                when (view.id) {
                    R.id.constraint_delete -> {
                        // An item with a null id is deleted with an empty id.
                        viewModel.deleteAmber(userInfo?.id ?: "", userInfo?.tokens?.access_token ?: "", data.id ?: "")
                    }
                    R.id.constraint_change -> {
                        // These are the same extras as the add path plus amberId. Unlike the add
                        // path, this screen stays open.
                        val bundle = Bundle().apply {
                            putString("specialName", specialName)
                            putString("specialCover", specialCover)
                            putString("specialId", specialId)
                            putString("amberId", data.id)
                        }
                        openNewActivity("/CreatorModule/AddAmberActivity", bundle)
                    }
                }
            }
        }
    }

    override fun createBinding(): CreatorActivityAddAmberHasListBinding {
        return CreatorActivityAddAmberHasListBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColor() = Color.WHITE

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initData() {
        val userInfo = UserUtils.getLoginInfo() ?: return
        specialId = intent.getStringExtra("specialId") ?: ""
        specialName = intent.getStringExtra("specialName") ?: ""
        specialCover = intent.getStringExtra("specialCover") ?: ""
        // Only page "1" is requested, both here and on reload after a delete.
        viewModel.loadAmberList(userInfo.id, userInfo.tokens.access_token, specialId, "1")
        mBinding.apply {
            specialNameText.text = specialName
            backView.setOnClickListener {
                onBackClick(it)
            }
            addAmberView.setOnClickListener {
                onAddAmberClick(it)
            }
            deleteSpecialView.setOnClickListener {
                onDeleteSpecialClick(userInfo, it)
            }
            amberListView.layoutManager = LinearLayoutManager(this@AddAmberHasListActivity)
            amberListView.adapter = adapter
        }
        // Whenever submit success is emitted, WorkAuditActivity opens with this special's id. This
        // screen stays open.
        viewModel.getSubmitSuccess().observe(this, AddAmberHasListObserver {
            val bundle = Bundle().apply {
                putString("specialId", specialId)
            }
            openNewActivity("/CreatorModule/WorkAuditActivity", bundle)
        })
        viewModel.getAmberListResult().observe(this, AddAmberHasListObserver {
            val data = it as AddAmberOutEntity
            // Clearing first makes a reload replace the items rather than append to them. For
            // example, 3 shown and 2 returned gives 2, not 5.
            if (amberList.size > 0) {
                amberList.clear()
            }
            // A null list counts as empty and leads to the redirect below.
            amberList.addAll(data.data.list ?: mutableListOf())
            // An empty list removes the saved "save_create_amber" entry, opens AddAmberActivity
            // without an amberId and finishes. So deleting the last item redirects through the
            // reload below.
            if (amberList.size == 0) {
                SPUtils.mInstance.remove("save_create_amber")
                val bundle = Bundle().apply {
                    putString("specialName", specialName)
                    putString("specialCover", specialCover)
                    putString("specialId", specialId)
                }
                openNewActivity("/CreatorModule/AddAmberActivity", bundle)
                finish()
            } else {
                // For example, 3 items display "3个".
                mBinding.amberCountText.text = "${amberList.size}个"
                adapter.notifyDataSetChanged()
            }
        })
        viewModel.getDeleteResult().observe(this, AddAmberHasListObserver {
            // A false result shows nothing and does not reload.
            val isSuccess = it as Boolean
            if (isSuccess) {
                ToastUtils.showToast(this@AddAmberHasListActivity, "删除成功")
                viewModel.loadAmberList(userInfo.id, userInfo.tokens.access_token, specialId, "1")
            }
        })
    }

    /**
     * 点击事件
     */
    fun onBackClick(view: View) {
        finish()
    }

    fun onDeleteSpecialClick(userInfo: LoginInfo, view: View) {
        // This screen does not observe the outcome of this call directly.
        viewModel.deleteSpecial(userInfo.id, userInfo.tokens.access_token, specialId)
    }

    fun onAddAmberClick(view: View) {
        // 清除本地保存的
        SPUtils.mInstance.remove("save_create_amber")
        val bundle = Bundle().apply {
            putString("specialName", specialName)
            putString("specialCover", specialCover)
            putString("specialId", specialId)
        }
        openNewActivity("/CreatorModule/AddAmberActivity", bundle)
        // Finishing means the back button on AddAmberActivity does not return to this list.
        finish()
    }

    override fun setupViews() = true
}
