/*
 * Shows a bottom sheet of actions for one item, built from a Bundle of flags and reporting taps
 * back to the caller through OnSureListener. createInstance stores the flags as arguments.
 * onViewCreated reads them to choose the rows' labels, enabled state and visibility, then wires
 * each row to one listener method. The caller assigns onSureListener itself. Action rows do not
 * dismiss the sheet; only the cancel row and the back key do.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogChannelAmberMoreLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * 底部更多对话框
 */
class ChannelAmberMoreDialog() : DialogFragment() {
    private lateinit var binding: CreatorDialogChannelAmberMoreLayoutBinding
    var onSureListener: OnSureListener? = null

    interface OnSureListener {
        fun setOpenAmber()
        fun deleteAmber()
        fun openCopyright()
        fun openEdit()
        fun best()
        fun top()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.creator_dialog_channel_amber_more_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 底部弹出，宽度铺满屏幕
        dialog?.run {
            // Cancel and outside taps are turned off, so back would not close the dialog by
            // itself, which is why the key listener below dismisses it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val layoutParams = window?.attributes
            layoutParams?.dimAmount = 0.5f
            window?.attributes = layoutParams
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // The dim flag and the width are changed after the first attributes assignment, so the
            // second assignment further down is what applies them.
            layoutParams?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
            layoutParams?.width = DisplayUtils.getScreenWidth(context)
            window?.attributes = layoutParams
            window?.setGravity(Gravity.BOTTOM)
        }

        dialog?.run {
            // Every back key event is consumed and dismisses the sheet; other keys return false
            // and are passed on.
            setOnKeyListener { dialog, keyCode, event ->
                //监听按键，返回true时才使dialog消失
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    this@ChannelAmberMoreDialog.dismiss()
                    true //dialog消失
                } else {
                    false //进行其他按键处理时，dialog不取消
                }
            }
        }

        binding.tvCancel.setOnClickListener {
            this@ChannelAmberMoreDialog.dismiss()
        }
        // Without arguments, isAudit falls back to true and uaFlag to false, while contentStatus
        // and isTop stay null.
        val isAudit = arguments?.getBoolean("isAudit") ?: true
        val bestAlbumFlag = arguments?.getBoolean("bestAlbumFlag")
        val uaFlag = arguments?.getBoolean("uaFlag")?:false
        val contentStatus = arguments?.getInt("contentStatus")
        val isTop = arguments?.getInt("isTop")
        if(uaFlag){
            binding.tvBest.text = "取消主页显示"
        }else{
            binding.tvBest.text = "同步到个人主页"
        }
        // Only isTop equal to 1 shows the cancel-top label; 0 or null shows the plain top label.
        if(isTop!=null&&isTop==1){
            binding.tvTop.text = "取消置顶"
        }else{
            binding.tvTop.text = "置顶"
        }
        // Status 0 and 2 give the same enabled row and label, 1 disables the row, and 3 keeps it
        // enabled with another label. Any other value, or missing arguments, leaves the layout's
        // own state.
        when (arguments?.getInt("ccStatus")) {
            0 -> {
                binding.tvCopyright.isClickable = true
                binding.tvCopyright.isEnabled = true
                binding.tvCopyright.text = "版权存证"
            }
            1 -> {
                binding.tvCopyright.isClickable = false
                binding.tvCopyright.isEnabled = false
                binding.tvCopyright.text = "版权存证中...(不可操作)"
            }
            2 -> {
                binding.tvCopyright.isClickable = true
                binding.tvCopyright.isEnabled = true
                binding.tvCopyright.text = "版权存证"
            }
            3 -> {
                binding.tvCopyright.isClickable = true
                binding.tvCopyright.isEnabled = true
                binding.tvCopyright.text = "下载存证证书"
            }
        }
        // isAudit sets both rows, but the contentStatus check below then overrides tvBest, so in
        // the end isAudit decides only tvCopyright. For example, isAudit false with contentStatus
        // 0 still leaves tvBest visible.
        if (isAudit) {
            binding.tvCopyright.visibility = View.VISIBLE
            binding.tvBest.visibility = View.VISIBLE
        } else {
            binding.tvCopyright.visibility = View.GONE
            binding.tvBest.visibility = View.GONE
        }
        if(contentStatus==0){
            binding.tvBest.visibility = View.VISIBLE
        }else{
            binding.tvBest.visibility = View.GONE
        }

        binding.tvCopyright.setOnClickListener {
            onSureListener?.openCopyright()
        }
        binding.tvDelete.setOnClickListener {
            onSureListener?.deleteAmber()
        }
        binding.tvOpen.setOnClickListener {
            onSureListener?.setOpenAmber()
        }
        binding.tvEdit.setOnClickListener {
            onSureListener?.openEdit()
        }
        binding.tvBest.setOnClickListener {
            onSureListener?.best()
        }
        binding.tvTop.setOnClickListener {
            onSureListener?.top()
        }
    }

    companion object {
        /**
         * The keys written here must match those read in onViewCreated. The defaults are isAudit
         * true, ccStatus and contentStatus 0, both Boolean flags false, and isTop 0.
         */
        fun createInstance(
            isAudit: Boolean = true,
            ccStatus: Int = 0,
            contentStatus: Int=0,
            bestAlbumFlag: Boolean = false,
            uaFlag: Boolean = false,
            isTop:Int=0,
        ): ChannelAmberMoreDialog {
            return ChannelAmberMoreDialog().apply {
                val arguments = Bundle()
                arguments.putBoolean("isAudit", isAudit)
                arguments.putInt("ccStatus", ccStatus)
                arguments.putInt("contentStatus",contentStatus)
                arguments.putBoolean("bestAlbumFlag",bestAlbumFlag)
                arguments.putBoolean("uaFlag",uaFlag)
                arguments.putInt("isTop",isTop)
                setArguments(arguments)
            }
        }
    }

}
