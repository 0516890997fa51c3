/*
 * Bottom sheet of actions for one creator post. The constructor stores the post and its pin
 * status, onCreate labels the pin, delete and appeal rows from status codes, and each row's tap
 * hands the stored post to its callback. Only the close icon dismisses the sheet; the other rows
 * leave that to whoever set the callbacks.
 */
package com.elrevex.minemodule.dialog

import android.view.View
import androidx.core.view.isVisible
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.minemodule.R
import com.elrevex.resourcelib.R.color
import com.lxj.xpopup.core.BottomPopupView
import android.content.Context
import com.elrevex.minemodule.databinding.MineDialogDynamicMoreBinding
import androidx.core.content.ContextCompat

class DynamicMoreDialog(context: Context, entity: ItemCreatorAction, topStatus: String) : BottomPopupView(context) {

    private val bindingLazy = lazy { MineDialogDynamicMoreBinding.bind(popupImplView) }
    private val mBinding by bindingLazy

    /**
     * Public to read but set only from the constructor value in init.
     */
    lateinit var entity: ItemCreatorAction
        private set

    private lateinit var topStatus: String

    init {
        this.entity = entity
        this.topStatus = topStatus
    }

    var appealCallback: ((ItemCreatorAction) -> Unit)? = null

    var deleteCallback: ((ItemCreatorAction) -> Unit)? = null

    /**
     * Receives the post and the pin status as given, so the caller decides whether a tap pins or
     * unpins.
     */
    var topCallback: ((ItemCreatorAction, String) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        mBinding.ivClose.setOnClickListener { onCloseClick(it) }

        // 置顶 状态
        mBinding.tvTop.text = if (topStatus == "1") { "取消置顶" } else { "置顶" }

        mBinding.tvAppeal.isVisible = entity.auditStatus != "0"

        // sourceType "0" turns the delete row into a remove-from-homepage action; any other value
        // keeps the plain delete label.
        if (entity.sourceType == "0"){
            mBinding.tvDelete.text = "从主页删除"
        } else {
            mBinding.tvDelete.text = "删除"
        }

        // 申诉状态
        mBinding.tvAppeal.isVisible = entity.auditStatus == "2"
        // The appeal row appears only for auditStatus "2" and view1 in every other case, so
        // exactly one of the two is visible.
        mBinding.view1.isVisible = entity.auditStatus != "2"
        // appealStatus "1" gets color_76A82F while "0", "2" and "3" use color_3D3D3D; any other
        // value keeps the layout's default text and colour.
        when (entity.appealStatus) {
            "0" -> {
                mBinding.tvAppeal.text = "我要申诉"
                mBinding.tvAppeal.setTextColor(ContextCompat.getColor(context, color.color_3D3D3D))
            }
            "1" -> {
                mBinding.tvAppeal.text = "申诉中..."
                mBinding.tvAppeal.setTextColor(ContextCompat.getColor(context, color.color_76A82F))
            }
            "2" -> {
                mBinding.tvAppeal.text = "申诉成功"
                mBinding.tvAppeal.setTextColor(ContextCompat.getColor(context, color.color_3D3D3D))
            }
            "3" -> {
                mBinding.tvAppeal.text = "申诉结果"
                mBinding.tvAppeal.setTextColor(ContextCompat.getColor(context, color.color_3D3D3D))
            }
        }

        // 申诉按钮
        mBinding.tvAppeal.setOnClickListener { onAppealClick(it) }
        // 删除
        mBinding.tvDelete.setOnClickListener { onDeleteClick(it) }
        // 置顶
        mBinding.tvTop.setOnClickListener { onTopClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onAppealClick(view: View) {
        appealCallback?.invoke(entity)
    }

    private fun onDeleteClick(view: View) {
        deleteCallback?.invoke(entity)
    }

    private fun onTopClick(view: View) {
        topCallback?.invoke(entity, topStatus)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_dynamic_more
    }
}
