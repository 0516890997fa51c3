/*
 * Shows a dialog anchored to the bottom of the screen for one reply, with the paged list of
 * replies under it, where the user can like, pin, delete or answer them. onViewCreated reads the
 * arguments packed by newInstance to fill the header. Each click handler only sends a request to
 * ReplayDiscussViewModel, and the screen changes later in the LiveData observers. Just before a
 * request, the click handlers set zanInPlace, closeOnSuccess and selectedEntity, so the shared
 * zanResult and deleteResult observers can tell whether the result is for the header reply or a
 * list row. The page field decides whether new replies replace discussList or are added to it.
 */
package com.elrevex.creator.dialog

import adapter.DiscussAdapter
import android.annotation.SuppressLint
import android.content.DialogInterface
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrevex.creator.entity.DiscussEntity
import com.elrevex.resourcelib.R as LibR
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.lxj.xpopup.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R
import databinding.CreatorDialogReplayDiscussLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import utils.onClick
import viewmodel.ReplayDiscussViewModel

/**
 * Build it through newInstance so that onViewCreated finds its arguments; without them every
 * string argument becomes "" and the header shows no content.
 */
class ReplayDiscussDialog : DialogFragment() {
    companion object {
        /**
         * Packs the header reply's fields into the fragment arguments so they survive fragment
         * recreation. A null zanCount is stored as 0, while a null string is stored as null and
         * turns into "" when read back.
         */
        fun newInstance(
            avatar: String?,
            nickname: String?,
            userId: String?,
            content: String?,
            duration: String?,
            isTop: Int,
            zanCount: Int?,
            isLike: Boolean,
            amberId: String?,
            replayId: String?
        ): ReplayDiscussDialog {
            val replayDiscussDialog = ReplayDiscussDialog()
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
            replayDiscussDialog.arguments = bundle
            return replayDiscussDialog
        }
    }

    /**
     * Set in onCreateView, so nothing may touch it before that call.
     */
    private lateinit var binding: CreatorDialogReplayDiscussLayoutBinding
    /**
     * Built on first use with this fragment as its owner, so it lives as long as this dialog
     * fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ReplayDiscussViewModel::class.java]
    }
    /**
     * The list entity whose delete or like button was tapped last. deleteResult and zanResult read
     * it later to find the row, because the result arrives after the click.
     */
    private var selectedEntity: DiscussEntity? = null
    // true：点赞针对顶部回复；false：点赞针对列表中的评论
    private var zanInPlace = true
    var listener: ReplyActionListener? = null
    // true：删除的是顶部回复；false：删除的是列表中的评论
    private var closeOnSuccess = true
    /**
     * Inflates the layout through data binding and returns its root. attachToParent is false
     * because the fragment manager adds the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.creator_dialog_replay_discuss_layout,
                container,
                false
            )
        return binding.root
    }

    /**
     * The page number asked for last. When it is 1 the next discussList value replaces the list;
     * when it is higher, the value is appended.
     */
    private var page = 1
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified, so
     * it is never swapped for a new list.
     */
    private val discussList = mutableListOf<DiscussEntity>()
    /**
     * Lazy, so it is first built when onViewCreated sets it on the RecyclerView.
     */
    private val discussAdapter: DiscussAdapter by lazy {
        DiscussAdapter(discussList).apply {
            // Only these two child views pass their clicks to the listener below.
            addChildClickViewIds(R.id.tv_delete, R.id.tv_zan)
            setOnItemChildClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as DiscussEntity
                // Store the tapped entity before sending any request, because the observers look
                // it up when the result comes back.
                selectedEntity = bean
                when (view.id) {
                    R.id.tv_delete -> {
                        // Marks the delete as aimed at a list row, so deleteResult removes that
                        // row and does not call listener.
                        closeOnSuccess = false
                        // The request uses the entity's parentId, and sends "" when it is missing.
                        viewModel.deleteReply(selectedEntity?.parentId ?: "")
                    }

                    R.id.tv_zan -> {
                        // Routes the coming zanResult to the list-row branch instead of the
                        // header.
                        zanInPlace = false
                        // The action follows the row's current state: a liked row sends "remove",
                        // any other row sends "add".
                        viewModel.likeReply(
                            selectedEntity?.parentId ?: "",
                            if (selectedEntity?.isLike == true) "remove" else "add"
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets up the window, fills the header from the arguments, wires every click, and subscribes
     * to the ViewModel's results.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Neither outside touches nor the default cancel path close the dialog; only the
            // back-key handler and btnClose do.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // A 0.5 dim behind the dialog, a transparent window background so only the layout's
            // own background shows, full screen width and bottom gravity together make it a sheet
            // that fills the width at the bottom.
            val attr = window?.attributes
            attr?.dimAmount = 0.5f
            window?.attributes = attr
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            attr?.flags = attr?.flags?.or(WindowManager.LayoutParams.FLAG_DIM_BEHIND) ?: 0
            attr?.width = DisplayUtils.getScreenWidth(context)
            window?.attributes = attr
            window?.setGravity(Gravity.BOTTOM)
        }

        //点击物理返回键关闭弹窗
        dialog?.setOnKeyListener { dialogInterface, keyCode, event -> onDialogKey(dialogInterface, keyCode, event) }

        val avatar = arguments?.getString("avatar") ?: ""
        val nickname = arguments?.getString("nickname") ?: ""
        val content = arguments?.getString("content") ?: ""
        val duration = arguments?.getString("duration") ?: ""
        val amberId = arguments?.getString("amberId") ?: ""
        val replayId = arguments?.getString("replayId") ?: ""
        val userId = arguments?.getString("userId") ?: ""
        // These three are vars because zanResult and topResult toggle them. The click lambdas
        // below capture the variables themselves, so every later click sees the toggled values.
        var isLike = arguments?.getBoolean("isLike")
        var isTop = arguments?.getInt("isTop")
        var zanCount = arguments?.getInt("zanCount")

        // First load is sent without a page argument; page is still 1, so the result replaces the
        // list.
        viewModel.loadReplies(amberId, replayId)

        binding.btnClose.setOnClickListener { onCloseClick(it) }

        binding.ivAvatar.loadImage(avatar)
        binding.tvNickname.text = nickname
        binding.tvContent.text = content
        binding.tvDuration.text = duration
        binding.tvLike.text = zanCount.toString()
        binding.etReply.hint = "回复 @${nickname}"
        // Only the author of the header reply sees delete. INVISIBLE keeps the button's space in
        // the layout.
        binding.tvDelete.visibility =
            if (userId == UserUtils.getLoginInfo()?.id) View.VISIBLE else View.INVISIBLE

        // setBounds is needed because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws nothing for a drawable without bounds.
        if (isLike == true) {
            val drawableLeft = ResourcesCompat.getDrawable(
                context?.resources!!,
                LibR.mipmap.ic_mine_heart,
                null
            )
            if (drawableLeft != null) {
                drawableLeft.setBounds(
                    0,
                    0,
                    drawableLeft.minimumWidth,
                    drawableLeft.minimumHeight
                )

                binding.tvLike.setCompoundDrawables(drawableLeft, null, null, null)
            }
        } else {
            val drawableLeft = ResourcesCompat.getDrawable(
                context?.resources!!,
                LibR.mipmap.ic_mine_un_heart,
                null
            )
            if (drawableLeft != null) {
                drawableLeft.setBounds(
                    0,
                    0,
                    drawableLeft.minimumWidth,
                    drawableLeft.minimumHeight
                )

                binding.tvLike.setCompoundDrawables(drawableLeft, null, null, null)
            }
        }
        // isTop 1 means pinned. Any other value, including a missing one, shows the unpinned text
        // and icon.
        binding.tvTop.text = if (isTop == 1) "已置顶" else "置顶"
        if (isTop != 1) {
            val drawableLeft = ResourcesCompat.getDrawable(
                context?.resources!!,
                LibR.mipmap.ic_mine_un_top,
                null
            )
            if (drawableLeft != null) {
                drawableLeft.setBounds(
                    0,
                    0,
                    drawableLeft.minimumWidth,
                    drawableLeft.minimumHeight
                )

                binding.tvTop.setCompoundDrawables(drawableLeft, null, null, null)
            }
        } else {
            val drawableLeft = ResourcesCompat.getDrawable(
                context?.resources!!,
                LibR.mipmap.ic_mine_top,
                null
            )
            if (drawableLeft != null) {
                drawableLeft.setBounds(
                    0,
                    0,
                    drawableLeft.minimumWidth,
                    drawableLeft.minimumHeight
                )

                binding.tvTop.setCompoundDrawables(drawableLeft, null, null, null)
            }
        }
        binding.tvLike.setOnClickListener { onLikeClick(replayId, isLike, it) }
        binding.tvTop.setOnClickListener { onTopClick(replayId, isTop, it) }

        // Tapping the container throws away the draft reply and hides the keyboard through
        // KeyboardUtils.c.
        onClick(binding.container) {
            binding.etReply.setText("")
            KeyboardUtils.c(it)
        }

        binding.tvSend.setOnClickListener { onSendClick(amberId, replayId, binding, it) }

        //回复
        binding.rvDiscuss.adapter = discussAdapter
        // Shown while discussList has no rows.
        discussAdapter.setEmptyView(R.layout.creator_discuss_empty)
        // tvDelete deletes the header reply, not a list row; see onSendReplyClick.
        binding.tvDelete.setOnClickListener { onSendReplyClick(replayId, it) }
        // Only moves focus to the input; the actual send is on tvSend.
        binding.tvReply.setOnClickListener { binding.etReply.requestFocus() }

        binding.refreshLayout.apply {
            setOnRefreshListener { onRefresh(amberId, replayId, it) }
            setOnLoadMoreListener { onLoadMore(amberId, replayId, it) }
        }


        viewModel.let {
            // Example: on page 1 with 3 items the list becomes exactly those 3 and the count reads
            // "回复 3". On page 2 with 0 items, load-more ends in no-more-data and nothing is
            // appended.
            it.discussList.observe(this, Observer {
                if (page == 1) {
                    if (discussList.size > 0) discussList.clear()
                    discussList.addAll(it)
                    binding.refreshLayout.finishRefresh()
                    // tvCount only ever shows the size of a page-1 result; later pages leave it
                    // unchanged.
                    binding.tvCount.text = "回复 " + it.size
                } else {
                    if (it.size > 0) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    discussList.addAll(it)
                }
                discussAdapter.notifyDataSetChanged()
            })
            // Any emission reloads without a page argument. onSendClick has already set page to 1,
            // so the reload replaces the list.
            it.replyAdded.observe(this, Observer {
                //回复了 刷新
                viewModel.loadReplies(amberId, replayId)
            })
            it.deleteResult.observe(this, Observer {
                if (it) {
                    Log.d("----------", closeOnSuccess.toString())
                    // If the header reply was deleted, only the listener is told; the dialog stays
                    // open unless the listener closes it.
                    if (closeOnSuccess) listener?.run() //删除顶部回复成功，通知外部
                    else {
                        //如果是删除
                        val deletePosition =
                            discussAdapter.getItemPosition(selectedEntity) + discussAdapter.headerLayoutCount
                        discussList.removeAt(deletePosition)
                        discussAdapter.notifyItemRemoved(deletePosition)
                    }
                }
            })
            it.zanResult.observe(this, Observer {
                if (it) {
                    // Header path. Example: isLike false and zanCount 4 become true and 5, and the
                    // filled heart is shown.
                    if (zanInPlace) {
                        isLike = isLike != true
                        if (isLike == true) {
                            zanCount = zanCount?.plus(1)
                            val drawableLeft = ResourcesCompat.getDrawable(
                                context?.resources!!,
                                LibR.mipmap.ic_mine_heart,
                                null
                            )
                            if (drawableLeft != null) {
                                drawableLeft.setBounds(
                                    0,
                                    0,
                                    drawableLeft.minimumWidth,
                                    drawableLeft.minimumHeight
                                )

                                binding.tvLike.setCompoundDrawables(drawableLeft, null, null, null)
                            }
                        } else {
                            zanCount = zanCount?.minus(1)
                            val drawableLeft = ResourcesCompat.getDrawable(
                                context?.resources!!,
                                LibR.mipmap.ic_mine_un_heart,
                                null
                            )
                            if (drawableLeft != null) {
                                drawableLeft.setBounds(
                                    0,
                                    0,
                                    drawableLeft.minimumWidth,
                                    drawableLeft.minimumHeight
                                )

                                binding.tvLike.setCompoundDrawables(drawableLeft, null, null, null)
                            }
                        }
                        binding.tvLike.text = zanCount.toString()
                    } else {
                        // List path. The count change reads selectedEntity's like state before it
                        // is flipped. Example: a liked row with zan_count 7 becomes 6 and not
                        // liked.
                        val position = discussAdapter.getItemPosition(selectedEntity)
                        discussList[position].zan_count += if (selectedEntity?.isLike == true) {
                            -1
                        } else 1
                        discussList[position].isLike = selectedEntity?.isLike != true
                        discussAdapter.notifyItemChanged(position)
                    }
                }
            })
            it.topResult.observe(this, Observer {
                if (it) {
                    // Flips between 0 and 1 only after the server confirms, so the next onTopClick
                    // sends the opposite action.
                    isTop = if (isTop == 1) {
                        0
                    } else 1
                    binding.tvTop.text = if (isTop == 1) "已置顶" else "置顶"

                    if (isTop != 1) {
                        // Takes resources from the application here rather than from the
                        // fragment's context.
                        val drawableLeft = ResourcesCompat.getDrawable(
                            BaseApplication.getInstance().resources,
                            LibR.mipmap.ic_mine_un_top,
                            null
                        )
                        if (drawableLeft != null) {
                            drawableLeft.setBounds(
                                0,
                                0,
                                drawableLeft.minimumWidth,
                                drawableLeft.minimumHeight
                            )

                            binding.tvTop.setCompoundDrawables(drawableLeft, null, null, null)
                        }
                    } else {
                        val drawableLeft = ResourcesCompat.getDrawable(
                            BaseApplication.getInstance().resources,
                            LibR.mipmap.ic_mine_top,
                            null
                        )
                        if (drawableLeft != null) {
                            drawableLeft.setBounds(
                                0,
                                0,
                                drawableLeft.minimumWidth,
                                drawableLeft.minimumHeight
                            )

                            binding.tvTop.setCompoundDrawables(drawableLeft, null, null, null)
                        }
                    }
                }
            })
        }


    }

    /**
     * The back key dismisses the dialog and consumes the event. Other keys return false, so the
     * dialog handles them as usual.
     */
    private fun onDialogKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        } else {
            return false
        }
    }

    /**
     * The delete button deletes the top reply (replayId). closeOnSuccess = true routes the result
     * to the listener.
     */
    private fun onSendReplyClick(replayId: String, view: View) {
        closeOnSuccess = true
        viewModel.deleteReply(replayId)
    }

    /**
     * Going back to page 1 makes the next emission replace the list.
     */
    private fun onRefresh(amberId: String, replayId: String, it: RefreshLayout) {
        page = 1
        viewModel.loadReplies(amberId, replayId, page.toString())
    }

    /**
     * The page is raised before the request, so the emission that answers it is appended.
     */
    private fun onLoadMore(amberId: String, replayId: String, it: RefreshLayout) {
        page += 1
        viewModel.loadReplies(amberId, replayId, page.toString())
    }

    /**
     * Marks the like as being for the header. The action comes from the captured isLike, which
     * zanResult toggles after each success.
     */
    private fun onLikeClick(replayId: String, isLike: Boolean?, view: View) {
        zanInPlace = true
        viewModel.likeReply(replayId, if (isLike == true) "remove" else "add")
    }

    /**
     * Sends "cancel" when pinned, otherwise "top". isTop itself changes only in the topResult
     * observer.
     */
    private fun onTopClick(replayId: String, isTop: Int?, view: View) {
        viewModel.topReply(replayId, if (isTop == 1) "cancel" else "top")
    }

    private fun onSendClick(
        amberId: String,
        replayId: String,
        binding: CreatorDialogReplayDiscussLayoutBinding,
        it: View
    ) {
        // Resetting page here makes the reload triggered by replyAdded replace the list instead of
        // appending to it.
        page = 1
        val content = binding.etReply.text.toString()
        viewModel.sendReply(amberId, content, replayId)
        // The input is cleared and the keyboard hidden right away, before the request has a
        // result.
        binding.etReply.setText("")
        KeyboardUtils.c(it)
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

    /**
     * Called only when deleting the header reply succeeds.
     */
    interface ReplyActionListener {
        fun run()
    }

}
