/*
 * Shows a list of compositions in a RecyclerView inside a full-width dialog anchored to the bottom
 * of the screen. createInstance packs the list and an index into the arguments, and onViewCreated
 * reads them back, builds a MusicSpecialAdapter and passes item clicks on to onSureListener. The
 * window setup and back-key handling match the info dialog in this package.
 */
package com.elrevex.musicplayermodule.dialog

import android.graphics.Color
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.musicplayermodule.R
import com.elrevex.musicplayermodule.adapter.MusicSpecialAdapter
import com.elrevex.musicplayermodule.databinding.MusicDialogSpecialWorkLayoutBinding
import com.elrevex.oldprojectmodule.entity.Composition
import com.valmelio.resourcelib.utils.DisplayUtils

class MusicSpecialWorkDialog : DialogFragment() {

    private lateinit var binding: MusicDialogSpecialWorkLayoutBinding
    /**
     * The caller sets this directly on the instance, and it is not kept in the arguments; clicks
     * are ignored while it is null.
     */
    var onSureListener: OnSureListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.music_dialog_special_work_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            val layoutParams = it.window?.attributes
            layoutParams?.dimAmount = 0.5f
            it.window?.attributes = layoutParams
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (layoutParams != null) {
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            layoutParams?.width = DisplayUtils.getScreenWidth(it.context)
            it.window?.attributes = layoutParams
            it.window?.setGravity(Gravity.BOTTOM)
        }

        // The back key dismisses the dialog because setCancelable(false) stops the normal cancel;
        // other keys are passed on.
        dialog?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }

        binding.apply {
            // This is null only if the arguments or the key are missing, and it is then replaced
            // by an empty list below.
            val parcelable = arguments?.getParcelableArrayList<Composition>("compositionInfoList")
            // This value is an Int? that is null without arguments, while Bundle.getInt gives 0
            // for a missing key; it goes to the adapter as read.
            val index = arguments?.getInt("index")

            tvClose.setOnClickListener {
                dismiss()
            }


            recycler.apply {
                layoutManager = LinearLayoutManager(context)
                // toMutableList builds a new list, so the adapter does not hold the ArrayList
                // stored in the bundle.
                val dataList = parcelable?.toMutableList() ?: arrayListOf()
                val adapter = MusicSpecialAdapter(dataList, index)
                // The clicked position goes to the listener, and the dialog stays open afterwards.
                adapter.setOnItemClickListener { _, _, position ->
                    onSureListener?.sure(position)
                }
                this.adapter = adapter
            }
        }
    }


    companion object {
        /**
         * index defaults to 0, and these keys must match the ones read in onViewCreated.
         */
        fun createInstance(compositionInfoList: ArrayList<Composition>, index: Int = 0): MusicSpecialWorkDialog {
            return MusicSpecialWorkDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("compositionInfoList", compositionInfoList)
                    putInt("index", index)
                }
            }
        }
    }

    interface OnSureListener {
        fun sure(position: Int)
    }
}
