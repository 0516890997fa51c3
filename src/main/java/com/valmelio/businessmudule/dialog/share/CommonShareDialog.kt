/*
 * Bottom popup that lists share targets as icon-and-label items above a preview area. The preview
 * holds either an image loaded from a url or a view supplied by the caller. Items go into
 * shareList through the chainable add methods. onCreate builds the adapter over that same list, so
 * items added later appear only after refreshList. A tap is passed back by position to the
 * registered listener and, unless isAutoDismiss is false, then closes the popup.
 */
package com.valmelio.businessmudule.dialog.share

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogCommonShareLayoutBinding

/**
 * 分享控制 dialog
 *
 */
class CommonShareDialog(
    context: Context,
    private val spanSize:Int = 4
) : BottomPopupView(context) {

    private var mBinding: BusinessDialogCommonShareLayoutBinding? = null

    /**
     * Each pair is an icon resource id and a label. The adapter reads this same list, so a click
     * position indexes into it.
     */
    private val shareList = ArrayList<Pair<Int, String>>()
    private var adapter: ItemCommonShareAdapter? = null
    private var itemClickListener: ((pos: Int) -> Unit)? = null
    private var isAutoDismiss = true

    override fun getImplLayoutId() = R.layout.business_dialog_common_share_layout

    override fun onCreate() {
        super.onCreate()

        mBinding = BusinessDialogCommonShareLayoutBinding.bind(popupImplView)
        // The adapter reports the clicked position, which is routed through itemClickListener
        // below so the auto-dismiss rule applies.
        adapter = ItemCommonShareAdapter(R.layout.business_dialog_item_common_share_layout, shareList) {
            itemClickListener(it)
        }

        mBinding?.closeBtn?.setOnClickListener {
            dismiss()
        }

        mBinding?.mRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.mRecyclerView?.adapter = adapter

    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * The listener runs before dismissal, so it sees the popup still open. With no listener
     * registered, a tap still closes the popup when isAutoDismiss is true.
     */
    internal fun itemClickListener(pos: Int) {
        itemClickListener?.invoke(pos)
        if (isAutoDismiss) {
            dismiss()
        }
    }

    fun registerItemClickListener(listener: (pos: Int) -> Unit) {
        this.itemClickListener = listener
    }

    /**
     * A null or empty url hides the image group but keeps its space. In every case the custom
     * share layout is hidden, so the two previews never show together.
     */
    fun setShareImg(url: String? = null) {
        if (TextUtils.isEmpty(url)) {
            mBinding?.shareImgGroup?.visibility = View.INVISIBLE
        } else {
            mBinding?.shareImgGroup?.visibility = View.VISIBLE
            mBinding?.shareImg?.let {
                Glide.with(context)
                    .load(url)
                    .into(it)
            }
        }
        mBinding?.shareLayout?.visibility = View.INVISIBLE
    }

    fun setShareLayout(view: View? = null) {
        // Null only hides the layout and leaves the image group as it was. A view replaces any
        // earlier content and hides the image group.
        if (view == null) {
            mBinding?.shareLayout?.visibility = View.INVISIBLE
            return
        }
        mBinding?.shareImgGroup?.visibility = View.INVISIBLE
        mBinding?.shareLayout?.visibility = View.VISIBLE
        mBinding?.shareLayout?.removeAllViews()
        mBinding?.shareLayout?.addView(view)
    }

    fun setTitle(title: String) {
        mBinding?.shareTitle?.text = title
    }

    /**
     * Unlike the setters above, this uses GONE, so hidden areas free their space, and it shows or
     * hides both areas together.
     */
    fun visibleShareImgGroup(visible: Boolean) {
        mBinding?.shareImgGroup?.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding?.shareLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the first child of the share layout is captured, through its drawing cache. A hidden or
     * empty layout yields null. If the binding is not set yet, the listener is never called.
     */
    fun getShareLayoutCapture(listener: (bitmap: Bitmap?) -> Unit) {
        mBinding?.shareLayout?.let {
            if (it.visibility == View.VISIBLE && it.childCount >= 1) {
                val v = it.getChildAt(0)
                v.isDrawingCacheEnabled = true
                listener.invoke(v.drawingCache)
            } else {
                listener.invoke(null)
            }
        }
    }

    /**
     * The share layout as a bitmap at this moment: null when it is hidden or empty.
     */
    fun getScreenShot(): Bitmap? {
        // The capture callback runs synchronously, so shot is assigned before return; it stays
        // null when the binding is missing.
        var shot: Bitmap? = null
        getShareLayoutCapture { shot = it }
        return shot
    }

    /**
     * Whether a touch outside the dialog closes it.
     */
    fun setAllowDismissWhenTouchOutside(allow: Boolean) {
        // When popupInfo is null the call has no effect.
        popupInfo?.isDismissOnTouchOutside = allow
    }

    /**
     * 添加微信分享
     */
    fun shareWechat(): CommonShareDialog {
        shareList.add(Pair(com.valmelio.resourcelib.R.mipmap.wechat_login_ico, "微信"))
        return this
    }

    /**
     * 添加微信朋友圈分享
     */
    fun shareWechatPyq(): CommonShareDialog {
        shareList.add(Pair(com.valmelio.resourcelib.R.mipmap.ico_wechat_friends, "朋友圈"))
        return this
    }

    /**
     * 添加 Item 信息
     */
    fun addShareItem(itemInfo: Pair<Int, String>): CommonShareDialog {
        shareList.add(itemInfo)
        return this
    }

    /**
     * 刷新列表
     */
    fun refreshList() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * 获取 Item 列表
     */
    fun shareList(): ArrayList<Pair<Int, String>> {
        return shareList
    }

    /**
     * 是否点击 Item 时自动关闭 Dialog
     */
    fun isAutoDismiss(isAutoDismiss: Boolean) {
        this.isAutoDismiss = isAutoDismiss
    }

    /**
     * 获取分享内容区域
     */
    fun contentLayout() = mBinding?.shareLayout

    /**
     * 重置选项 Item 样式
     */
    fun resetAdapter() {
        // Only two to four items switch to a grid with one column per item; three items, for
        // example, give three equal columns using the match item layout. Other sizes keep the
        // horizontal list. A new adapter is built because the item layout changes.
        if (shareList.size in 2..4) {
            mBinding?.mRecyclerView?.layoutManager = GridLayoutManager(context, shareList.size)
            adapter = ItemCommonShareAdapter(R.layout.business_dialog_item_common_share_match_layout, shareList) {
                itemClickListener(it)
            }
            mBinding?.mRecyclerView?.adapter = adapter
        }
    }
}
