/*
 * Shows a bottom popup with a row of share targets, each an icon resource id with a label, above
 * an optional preview area. That area holds either an image loaded from a URL or a view the caller
 * supplies. Callers build the list with addItem, addWechatItem or addFriendCircleItem. onCreate
 * hands that same list object to the adapter, so items added after creation appear only after
 * refreshItems. A tap on an item passes its position to the click listener and then dismisses the
 * popup unless setDismissOnClick(false) was called. Methods that touch views go through the
 * nullable binding and do nothing until onCreate has bound it.
 */
package com.elrevex.resourcelib.dialog.share

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.resourcelib.databinding.DialogCommonShareLayoutBinding
import com.valmelio.businessmudule.dialog.share.ItemCommonShareAdapter

/**
 * 通用的分享组件
 */
class CommonShareDialog(context: Context, private val shareCount: Int = 4) : BottomPopupView(context) {

    /**
     * Each pair is a drawable resource id and its label, in display order.
     */
    private lateinit var shareItems: ArrayList<Pair<Int, String>>
    private var adapter: ItemCommonShareAdapter? = null
    private var binding: DialogCommonShareLayoutBinding? = null
    private var clickListener: ((Int) -> Unit)? = null
    private var dismissOnClick = true

    init {
        shareItems = arrayListOf()
    }

    /**
     * The caller's callback runs before dismiss, so it sees the tapped position while the popup is
     * still showing.
     */
    private fun itemClickListener(position: Int) {
        clickListener?.let { it(position) }
        if (dismissOnClick) {
            dismiss()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogCommonShareLayoutBinding.bind(popupImplView)
        // The adapter gets this dialog's handler, so taps come back as list positions.
        adapter = ItemCommonShareAdapter(R.layout.dialog_item_common_share_layout, shareItems, ::itemClickListener)
        binding?.closeBtn?.setOnClickListener { onCloseClick(it) }
        binding?.recyclerView?.let {
            // Defaults to one horizontally scrolling row; setupGridLayout may replace it later.
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        binding?.recyclerView?.let {
            it.adapter = adapter
        }
    }

    /**
     * Only with 2, 3 or 4 items does it switch to a grid with one column per item, so all items
     * share a single row; any other count keeps the horizontal list. Calling it before onCreate
     * changes nothing because the binding is still null.
     */
    fun setupGridLayout() {
        if(shareItems.count() in 2..4) {
            binding?.recyclerView?.let {
                it.layoutManager = GridLayoutManager(context, shareItems.count())
            }
            binding?.recyclerView?.let {
                it.adapter = adapter
            }
        }
    }

    /**
     * 获取分享内容的布局的截图
     */
    fun captureShareImage(listener: (bitmap: Bitmap?) -> Unit) {
        // Hands the listener the drawing cache of the share layout's first child. It passes null
        // when the layout is hidden or has no children, and does not call the listener at all
        // before onCreate.
        binding?.shareLayout?.let { layout ->
            if (layout.visibility == View.VISIBLE && layout.childCount >= 1) {
                val child: View = layout.getChildAt(0)
                child.isDrawingCacheEnabled = true
                val bitmap = child.drawingCache
                listener.invoke(bitmap)
            }
            else {
                listener.invoke(null)
            }
        }
    }

    fun setShareImg(imgUrl: String?) {
        // A null or empty URL hides the image group with INVISIBLE, which keeps its space; the
        // custom share layout is hidden in both branches.
        if (TextUtils.isEmpty(imgUrl)) {
            binding?.group?.visibility = View.INVISIBLE
        }
        else {
            binding?.group?.visibility = View.VISIBLE
            binding?.shareImgView?.let {
                Glide.with(context).load(imgUrl).into(it)
            }
        }
        binding?.shareLayout?.visibility = View.INVISIBLE
    }

    fun setShareLayout(view: View?) {
        if (view == null) {
            binding?.shareLayout?.visibility = View.INVISIBLE
        }
        else {
            // Any earlier content of the share layout is removed and the image group is hidden, so
            // only this view is shown as the preview.
            binding?.group?.visibility = View.INVISIBLE
            binding?.shareLayout?.visibility = View.VISIBLE
            binding?.shareLayout?.removeAllViews()
            binding?.shareLayout?.addView(view)
        }
    }

    /**
     * 返回布局
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_share_layout
    }

    /**
     * Returns this so calls can be chained, for example addWechatItem().addFriendCircleItem().
     */
    fun addItem(itemInfo: Pair<Int, String>): CommonShareDialog {
        shareItems.add(itemInfo)
        return this
    }

    fun getContentLayout(): LinearLayout? {
        return binding?.shareLayout
    }

    fun setDismissOnClick(dismissOnClick: Boolean) {
        this.dismissOnClick = dismissOnClick
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * Required after adding items to a created popup, because the adapter holds the same list and
     * only redraws on this notification.
     */
    fun refreshItems() {
        adapter?.notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (Int) -> Unit) {
        this.clickListener = listener
    }

    fun setTitle(title: String) {
        binding?.titleText?.let { it.text = title }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it also reach the adapter.
     */
    fun getItems() = shareItems

    fun addWechatItem(): CommonShareDialog {
        shareItems.add(Pair(R.mipmap.wechat_login_ico, "微信"))
        return this
    }

    fun addFriendCircleItem(): CommonShareDialog {
        shareItems.add(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        return this
    }

}
