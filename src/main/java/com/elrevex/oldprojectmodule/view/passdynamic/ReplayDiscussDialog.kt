/*
 * Shows one comment and its replies in a bottom-anchored dialog, and lets the user like, pin,
 * delete or reply to it. The top comment comes from the arguments Bundle packed by createInstance,
 * and the replies come from DiscussViewModel as a paged list in discussData. Each tap sends a
 * request through the view model, and the matching LiveData observer updates the screen once the
 * result returns. The flags outClick and outDeleteClick, plus the last tapped entity, tell those
 * observers whether a like or delete result belongs to the top comment or to a reply row.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogReplayDiscussLayoutBinding
import com.elrevex.oldprojectmodule.entity.DiscussEntity
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

class ReplayDiscussDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    lateinit var binding: CreatorDialogReplayDiscussLayoutBinding

    /**
     * The reply row tapped most recently; the delete and like observers read it to find the row to
     * update, so only the latest tap is tracked.
     */
    private var entity: DiscussEntity? = null
    var onClickListener: OnClickListener? = null

    /**
     * True when the next like result belongs to the top comment and false when it belongs to a
     * reply row; set by the tap that sends the request.
     */
    private var outClick = true
    /**
     * Same role as outClick, but for delete results.
     */
    private var outDeleteClick = true
    /**
     * When this is 1 the next list result replaces discussData; any higher value appends to it.
     */
    private var page = 1

    private val viewModel: DiscussViewModel by lazy {
        ViewModelProvider(this)[DiscussViewModel::class.java]
    }

    /**
     * This same list instance backs the adapter, so each change to it is followed by a notify
     * call.
     */
    private var discussData: MutableList<DiscussEntity> = mutableListOf()
    private val discussAdapter: DiscussReplayAdapter by lazy {
        DiscussReplayAdapter(discussData).apply {
            // Only these child view ids reach the item child click listener below.
            addChildClickViewIds(R.id.tv_delete, R.id.tv_zan)
            setOnItemChildClickListener { adapter, view, position ->
                entity = adapter.getItem(position) as DiscussEntity
                when (view.id) {
                    R.id.tv_delete -> {
                        outDeleteClick = false
                        // A reply row is deleted by its parentId, or by an empty id if the tapped
                        // item has none.
                        viewModel.commentDelete(entity?.parentId ?: "")

                    }
                    R.id.tv_zan -> {
                        outClick = false
                        // Sends "remove" if the row is already liked and "add" otherwise.
                        viewModel.commentZan(
                            entity?.parentId ?: "",
                            if (entity?.isLike == true) "remove" else "add"
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.creator_dialog_replay_discuss_layout,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val lp = window?.attributes
            lp?.dimAmount = 0.5f
            window?.attributes = lp
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //设置窗口背景透明
            // The attributes are written again on the next line, so the dim flag and full screen
            // width take effect; the write above carried only the dim amount.
            lp?.flags = lp?.flags?.or(WindowManager.LayoutParams.FLAG_DIM_BEHIND) ?: 0
            lp?.width = DisplayUtils.getScreenWidth(this.context)
            this.window?.attributes = lp
            this.window?.setGravity(Gravity.BOTTOM)
        }

        // The dialog is not cancelable, so the back key is caught here to dismiss it explicitly;
        // returning true consumes the key.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                this@ReplayDiscussDialog.dismiss()
                return@OnKeyListener true
            }
            return@OnKeyListener false
        })

        // A missing argument becomes an empty string; the "userId" argument is used as parentId.
        val discussAvatar = arguments?.getString("avatar") ?: ""
        val discussName = arguments?.getString("nickname") ?: ""
        val discussContent = arguments?.getString("content") ?: ""
        val discussDuration = arguments?.getString("duration") ?: ""
        val amberId = arguments?.getString("amberId") ?: ""
        val replayId = arguments?.getString("replayId") ?: ""
        val parentId = arguments?.getString("userId") ?: ""
        // These are vars because the click lambdas and observers below capture them, and the
        // observers flip them after each success so the next tap sends the opposite action.
        var isLike = arguments?.getBoolean("isLike")
        var isTop = arguments?.getInt("isTop")
        var zanCount = arguments?.getInt("zanCount")

        // This first load passes no page, and page is still 1, so its result replaces the list.
        viewModel.commentList(amberId, replayId)

        binding.run {
            ivClose.setOnClickListener {
                this@ReplayDiscussDialog.dismiss()
            }

            ivAvatar.loadImage(discussAvatar)
            tvName.text = discussName
            tvContent.text = discussContent
            tvDuration.text = discussDuration
            tvZan.text = zanCount.toString()
            etDiscuss.hint = "回复 @$discussName"
            // INVISIBLE hides the tag but keeps its space in the layout, so the row does not
            // shift.
            tvTag.visibility = if (parentId == getUserLoginInfo()?.id) View.VISIBLE else View.INVISIBLE

            // setCompoundDrawables does not size the drawable, so each icon gets bounds from its
            // intrinsic minimum size first.
            if (isLike == true) {
                val drawable =
                    ResourcesCompat.getDrawable(context?.resources!!, com.valmelio.resourcelib.R.mipmap.ic_mine_heart, null)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                binding.tvZan.setCompoundDrawables(
                    drawable,
                    null, null, null
                )
            } else {
                val drawable =
                    ResourcesCompat.getDrawable(
                        context?.resources!!,
                        com.valmelio.resourcelib.R.mipmap.ic_mine_un_heart,
                        null
                    )
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                binding.tvZan.setCompoundDrawables(
                    drawable,
                    null, null, null
                )
            }

            // isTop equal to 1 means pinned; any other value, including a missing one, shows the
            // unpinned text and icon.
            tvUp.text = if (isTop == 1) "已置顶" else "置顶"
            if (isTop != 1) {
                val drawable =
                    ResourcesCompat.getDrawable(context?.resources!!, com.valmelio.resourcelib.R.mipmap.ic_mine_un_top, null)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                binding.tvUp.setCompoundDrawables(
                    drawable,
                    null, null, null
                )
            } else {
                val drawable =
                    ResourcesCompat.getDrawable(context?.resources!!, com.valmelio.resourcelib.R.mipmap.ic_mine_top, null)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                binding.tvUp.setCompoundDrawables(
                    drawable,
                    null, null, null
                )
            }

            // Setting outClick to true sends the like result to the top comment branch of the
            // observer.
            tvZan.setOnClickListener {
                outClick = true
                viewModel.commentZan(replayId, if (isLike == true) "remove" else "add")
            }

            tvUp.setOnClickListener {
                // Sends "cancel" if the comment is pinned and "top" otherwise; the observer flips
                // isTop after a success.
                viewModel.commentTop(replayId, if (isTop == 1) "cancel" else "top")
            }

            container.setOnClickListener {
                binding.etDiscuss.setText("")
                KeyboardUtils.hideSoftInput(it)
            }

            // page is reset so the reload that discussValueResult triggers after the add replaces
            // the list instead of appending to it.
            tvAdd.setOnClickListener {
                page = 1
                val content = binding.etDiscuss.text.toString()
                viewModel.commentAdd(amberId = amberId, content = content, superCommentId = replayId)
                binding.etDiscuss.setText("")
                KeyboardUtils.hideSoftInput(it)
            }
            recycler.adapter = discussAdapter
            discussAdapter.setEmptyView(R.layout.creator_discuss_empty)

            // Setting outDeleteClick to true makes a successful delete call the host's onDelete
            // instead of removing a row.
            tvOutDelete.setOnClickListener {
                outDeleteClick = true
                viewModel.commentDelete(replayId)
            }

            // A refresh reloads page 1, and each load-more asks for the next page number.
            smartRefreshLayout.run {
                setOnRefreshListener {
                    page = 1
                    viewModel.commentList(amberId, replayId, page.toString())
                }
                setOnLoadMoreListener {
                    page++
                    viewModel.commentList(amberId, replayId, page.toString())
                }
            }
        }

        // For example, if page 1 returns 10 replies, the list is replaced and the header reads 回复
        // 10; if page 3 then returns nothing, loading ends with no more data and nothing is
        // appended.
        viewModel.discussListResult().observe(this, {
            if (page == 1) {
                if (discussData.size > 0) discussData.clear()
                discussData.addAll(it)
                binding.smartRefreshLayout.finishRefresh()
                // The count shown is the size of the first page only, not a total.
                binding.tvDiscuss.text = "回复 ${it.size}"
            } else {
                if (it.isNotEmpty()) {
                    binding.smartRefreshLayout.finishLoadMore()
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                discussData.addAll(it)
            }
            discussAdapter.notifyDataSetChanged()
        })

        // Any value from this result reloads the list without a page argument.
        viewModel.discussValueResult().observe(this, {
            viewModel.commentList(amberId, replayId)
        })

        // Only a true result changes anything; a false one is ignored.
        viewModel.discussDeleteValueResult().observe(this, {
            if (it) {
                Log.d("----------", "${outDeleteClick}")
                if (outDeleteClick) {
                    onClickListener?.onDelete()
                } else {
                    // A reply row delete finds the tapped entity in the adapter and removes that
                    // entry, offset by the header count, from both the data and the adapter.
                    val position = discussAdapter.getItemPosition(entity)
                    discussData.removeAt(position + discussAdapter.headerLayoutCount)
                    discussAdapter.notifyItemRemoved(position + discussAdapter.headerLayoutCount)
                }
            }
        })

        viewModel.discussZanValueResult().observe(this, {
            if (it) {
                if (outClick) {
                    // This parses as (isLike == true) != true, which negates the like state and
                    // treats null as not liked; for example, liked with 5 likes becomes unliked
                    // with 4.
                    isLike = isLike == true != true
                    if (isLike == true) {
                        zanCount = zanCount?.plus(1)
                        val drawable =
                            ResourcesCompat.getDrawable(
                                context?.resources!!,
                                com.valmelio.resourcelib.R.mipmap.ic_mine_heart,
                                null
                            )
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                        binding.tvZan.setCompoundDrawables(
                            drawable,
                            null, null, null
                        )
                    } else {
                        zanCount = zanCount?.minus(1)
                        val drawable =
                            ResourcesCompat.getDrawable(
                                context?.resources!!,
                                com.valmelio.resourcelib.R.mipmap.ic_mine_un_heart,
                                null
                            )
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                        binding.tvZan.setCompoundDrawables(
                            drawable,
                            null, null, null
                        )
                    }
                    binding.tvZan.text = zanCount.toString()
                } else {
                    // A reply row like changes only that row's data and refreshes that one item.
                    val position = discussAdapter.getItemPosition(entity)
                    // The sign comes from the entity's like state before the tap; if the entity is
                    // that same list element, flipping isLike first would reverse the sign.
                    discussData[position].zan_count =
                        discussData[position].zan_count + if (entity?.isLike == true) -1 else 1
                    discussData[position].isLike = entity?.isLike != true
                    discussAdapter.notifyItemChanged(position)
                }
            }
        })

        viewModel.discussTopValueResult().observe(this, {
            if (it) {
                // Flips 1 to 0 and any other value to 1, then redraws the text and icon to match.
                isTop = if (isTop == 1) 0 else 1
                binding.tvUp.text = if (isTop == 1) "已置顶" else "置顶"

                if (isTop != 1) {
                    val drawable =
                        ResourcesCompat.getDrawable(
                            BaseApplication.instance.resources,
                            com.valmelio.resourcelib.R.mipmap.ic_mine_un_top,
                            null
                        )
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                    binding.tvUp.setCompoundDrawables(
                        drawable,
                        null, null, null
                    )
                } else {
                    val drawable =
                        ResourcesCompat.getDrawable(
                            BaseApplication.instance.resources,
                            com.valmelio.resourcelib.R.mipmap.ic_mine_top,
                            null
                        )
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                    binding.tvUp.setCompoundDrawables(
                        drawable,
                        null, null, null
                    )
                }
            }
        })
    }

    /**
     * Host callback, fired only after deleting the top comment succeeds.
     */
    interface OnClickListener {
        fun onDelete()
    }

    companion object {
        /**
         * Packs every value into the arguments Bundle under the keys that onViewCreated reads, so
         * they survive fragment recreation. The userId parameter is stored under "userId", and a
         * null zanCount is stored as 0.
         */
        fun createInstance(
            avatar: String = "", nickname: String = "",
            userId: String = "", content: String = "",
            duration: String = "", isTop: Int = 0,
            zanCount: Int? = 0, isLike: Boolean = false,
            amberId: String = "", replayId: String = ""
        ): ReplayDiscussDialog {
            val dialog = ReplayDiscussDialog()
            val bundle = Bundle()
            bundle.putString("avatar", avatar)
            bundle.putString("nickname", nickname)
            bundle.putString("content", content)
            bundle.putString("duration", duration)
            bundle.putString("amberId", amberId)
            bundle.putString("replayId", replayId)
            bundle.putString("userId", userId)
            bundle.putInt("isTop", isTop)
            bundle.putInt("zanCount", zanCount ?: 0)
            bundle.putBoolean("isLike", isLike)
            dialog.arguments = bundle
            return dialog
        }
    }
}
