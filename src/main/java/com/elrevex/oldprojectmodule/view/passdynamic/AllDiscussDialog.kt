/*
 * Shows the comments for one amberId in a bottom-anchored dialog with pull-to-refresh paging, and
 * lets the user add, delete, pin and like comments and their replies. Adapter click handlers
 * record the target entity and positions in fields, set outClick or outDeleteClick, then call
 * DiscussViewModel. The matching LiveData observers read those fields later to patch discussData
 * in place or to reload page 1. Each result is therefore applied to whatever the most recent click
 * recorded. Opening a reply thread dismisses this dialog and shows ReplayDiscussDialog through the
 * parent fragment manager.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogAllDiscussLayoutBinding
import com.elrevex.oldprojectmodule.entity.DiscussEntity
import com.elrevex.oldprojectmodule.entity.Replys
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * Expects the arguments written by createInstance; onViewCreated reads amberId and commentCount
 * from them.
 */
class AllDiscussDialog : DialogFragment() {
    private lateinit var binding: CreatorDialogAllDiscussLayoutBinding
    /**
     * Scoped to this dialog, so its LiveData sources live as long as this fragment instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(DiscussViewModel::class.java) }
    /**
     * The last top-level comment whose child view was clicked; each branch of the child click
     * handler reads it.
     */
    private var entity: DiscussEntity? = null
    /**
     * Snapshot read by the delete observer to find the row through getItemPosition.
     */
    private var deleteEntity: DiscussEntity? = null
    /**
     * Holds the comment as it was before the toggle, so the like observer flips isLike and adjusts
     * zan_count from this old state.
     */
    private var likeEntity: DiscussEntity? = null
    /**
     * Notified after a list load, a successful delete and a successful like.
     */
    var refreshListener: OnRefreshListener? = null

    /**
     * Set by the reply callbacks: parentPosition indexes discussData and childPosition indexes
     * that comment's replys.
     */
    var itemEntity: Replys? = null
    var childPosition = 0
    var parentPosition = 0
    /**
     * 1-based page sent to commentList; reset to 1 on refresh, add and pin, incremented on
     * load-more.
     */
    private var page: Int = 1
    // true when the like targets a top-level comment, false when it targets a reply
    var outClick = true
    // true when the deletion targets a top-level comment, false when it targets a reply
    var outDeleteClick = true

    /**
     * Read from arguments in onViewCreated; every list and add request uses it.
     */
    var amberId: String = ""
    private val discussData: MutableList<DiscussEntity> = mutableListOf()

    /**
     * Built on first access, which is the adapter assignment in onViewCreated.
     */
    private val discussAdapter by lazy {
        DiscussAdapter(discussData).apply {
            this.addChildClickViewIds(
                R.id.tv_delete,
                R.id.tv_up,
                R.id.tv_zan,
                R.id.tv_discuss
            )
            // Handles taps on the four registered child views of a top-level row, identified by
            // view id.
            setOnItemChildClickListener { adapter, view, position ->
                entity = adapter.getItem(position) as DiscussEntity
                when (view.id) {
                    R.id.tv_delete -> {
                        this@AllDiscussDialog.outDeleteClick = true
                        deleteEntity = entity
                        // Deletion is keyed by the comment's parentId; an empty string is sent
                        // when the entity or id is null.
                        viewModel.commentDelete(entity?.parentId ?: "")
                    }
                    R.id.tv_up -> {
                        // istop equal to 1 sends "cancel", any other value sends "top".
                        viewModel.commentTop(
                            entity?.parentId ?: "",
                            if (entity?.istop == 1) "cancel" else "top"
                        )
                    }
                    R.id.tv_zan -> {
                        this@AllDiscussDialog.outClick = true
                        likeEntity = entity
                        // A comment already liked sends "remove", otherwise "add".
                        viewModel.commentZan(
                            entity?.parentId ?: "",
                            if (entity?.isLike == true) "remove" else "add"
                        )
                    }
                    R.id.tv_discuss -> {
                        // The reply dialog is shown by the manager that hosted this one, held in a
                        // local that only shares the name of the child manager.
                        this@AllDiscussDialog.dismiss()
                        val childFragmentManager: FragmentManager = parentFragmentManager
                        val discussDialog = ReplayDiscussDialog.createInstance(
                            entity?.user_avatarurl ?: "",
                            entity?.user_nickname ?: "",
                            entity?.user_id ?: "",
                            entity?.content ?: "",
                            entity?.create_time ?: "",
                            entity?.istop ?: 0,
                            entity?.zan_count,
                            entity?.isLike ?: false,
                            entity?.amber_id ?: "",
                            entity?.parentId ?: ""
                        )
                        // When the reply dialog reports a deletion, it is closed and the list for
                        // amberId is requested again.
                        discussDialog.onClickListener = object :
                            ReplayDiscussDialog.OnClickListener {
                            override fun onDelete() {
                                discussDialog.dismiss()
                                viewModel.commentList(amberId)
                            }
                        }
                        // If show throws, the error is only logged and no reply dialog appears.
                        try {
                            discussDialog.show(
                                childFragmentManager,
                                discussDialog::class.java.simpleName
                            )
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
                }
            }

            onClickItemClick = object : DiscussAdapter.OnClickItemClick {
                // Records the reply and its positions, marks the like as targeting a reply, then
                // toggles it the same way as a top-level like.
                override fun commentZan(entity: Replys, childPosition: Int, parentPosition: Int) {
                    this@AllDiscussDialog.itemEntity = entity
                    this@AllDiscussDialog.childPosition = childPosition
                    this@AllDiscussDialog.parentPosition = parentPosition
                    this@AllDiscussDialog.outClick = false
                    viewModel.commentZan(
                        entity.parentId ?: "",
                        if (entity.isLike == true) "remove" else "add"
                    )
                }

                // Records the reply and its positions, marks the deletion as targeting a reply,
                // and requests deletion by the reply's parentId.
                override fun deleteZan(entity: Replys, childPosition: Int, parentPosition: Int) {
                    this@AllDiscussDialog.itemEntity = entity
                    this@AllDiscussDialog.childPosition = childPosition
                    this@AllDiscussDialog.parentPosition = parentPosition
                    this@AllDiscussDialog.outDeleteClick = false
                    viewModel.commentDelete(
                        entity.parentId ?: ""
                    )
                }

                // Opens the reply thread the same way as the tv_discuss branch, but with values
                // passed in by the adapter.
                override fun lookReplay(
                    userNickname: String,
                    content: String,
                    createTime: String,
                    isTop: Int,
                    isLike: Boolean,
                    amberId: String,
                    zanCount: Int,
                    userAvatarurl: String,
                    parentId: String,
                    userId: String
                ) {
                    this@AllDiscussDialog.dismiss()
                    val childFragmentManager: FragmentManager = parentFragmentManager
                    val discussDialog = ReplayDiscussDialog.createInstance(
                        userAvatarurl,
                        userNickname,
                        userId,
                        content,
                        createTime,
                        isTop,
                        zanCount,
                        isLike,
                        amberId,
                        parentId
                    )
                    discussDialog.onClickListener = object : ReplayDiscussDialog.OnClickListener {
                        override fun onDelete() {
                            discussDialog.dismiss()
                            viewModel.commentList(amberId)
                        }
                    }
                    try {
                        discussDialog.show(childFragmentManager, discussDialog::class.java.simpleName)
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the DialogFragment adds the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.creator_dialog_all_discuss_layout,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is not cancelable, so the back key is handled by the key listener below.
        // Width, dim and flags set after the first attributes assignment take effect only through
        // the second assignment.
        dialog?.let { dialog ->
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            val windowParams = window?.attributes
            windowParams?.dimAmount = 0.5f
            dialog.window?.attributes = windowParams
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            windowParams?.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            windowParams?.width = DisplayUtils.getScreenWidth(BaseApplication.instance)
            dialog.window?.attributes = windowParams
            dialog.window?.setGravity(Gravity.BOTTOM)
        }
        // Back dismisses the dialog and consumes the event; any other key is passed on.
        dialog?.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                this@AllDiscussDialog.dismiss()
                true
            } else {
                false
            }
        }
        // A missing argument gives an empty id, and the first load uses the default page.
        amberId = arguments?.getString("amberId") ?: ""
        viewModel.commentList(amberId)
        // Page 1 with rows already shown replaces the list; otherwise results are appended.
        // Example: page 2 returning 0 items calls finishLoadMoreWithNoMoreData and adds nothing;
        // page 1 on an empty list returning 10 items finishes both refresh and load-more, then
        // appends 10.
        viewModel.discussListResult().observe(this) { it ->
            if (page == 1 && discussData.size > 0) {
                discussData.clear()
                discussData.addAll(it)
                binding.smartRefreshLayout.finishRefresh()
            } else {
                if (page == 1) {
                    binding.smartRefreshLayout.finishRefresh()
                }
                if (it.size > 0) {
                    binding.smartRefreshLayout.finishLoadMore()
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                discussData.addAll(it)
            }
            discussAdapter.notifyDataSetChanged()
            refreshListener?.onRefresh()
        }

        // Tapping the container clears the input and hides the keyboard.
        binding.container.setOnClickListener {
            binding.etDiscuss.setText("")
            KeyboardUtils.hideSoftInput(it)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.recycler.adapter = discussAdapter

        // Set once from arguments; adding or deleting does not change this count.
        binding.tvDiscuss.text = "评论 ${arguments?.getInt("commentCount")}"

        discussAdapter.setEmptyView(R.layout.creator_discuss_empty)

        // Page is reset so the reload triggered by discussValueResult replaces the list instead of
        // appending to it.
        binding.tvAdd.setOnClickListener {
            page = 1
            val content = binding.etDiscuss.text.toString()
            viewModel.commentAdd(amberId, content)
            binding.etDiscuss.setText("")
            KeyboardUtils.hideSoftInput(it)
        }

        binding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                page = 1
                viewModel.commentList(amberId, pageNum = page.toString())
            }
            // The page is incremented before the request, so the observer appends the next page.
            setOnLoadMoreListener {
                page++
                viewModel.commentList(amberId, pageNum = page.toString())
            }
        }

        // Bound to this dialog's lifecycle. Any add result reloads page 1.
        viewModel.discussValueResult().observe(this) {
            viewModel.commentList(amberId)
        }

        // A false result is ignored; a true one removes the row or reply locally without a reload.
        viewModel.discussDeleteValueResult().observe(this) {
            if (it) {
                if (outDeleteClick) {
                    // getItemPosition gives a negative index when the entity is no longer listed,
                    // so nothing is removed then.
                    val indexOf = discussAdapter.getItemPosition(this.deleteEntity)
                    if (indexOf >= 0) {
                        discussData.removeAt(indexOf)
                        discussAdapter.notifyItemRemoved(indexOf)
                    }
                } else {
                    // Rebuilds the replies without every entry equal to itemEntity, then refills
                    // the same list in place; the cast needs replys to be mutable at runtime.
                    // Example: [a, b, c] with itemEntity b leaves [a, c].
                    val listRe = ArrayList<Replys?>()
                    discussData[parentPosition].replys?.let {
                        for (i in it) {
                            if (i != itemEntity) {
                                listRe.add(i)
                            }
                        }
                    }
                    (discussData[parentPosition].replys as MutableList<Replys?>?)?.clear()
                    (discussData[parentPosition].replys as MutableList<Replys?>?)?.addAll(listRe)
                    discussAdapter.notifyItemChanged(parentPosition)
                }

                refreshListener?.onRefresh()
            }
        }

        // A successful pin or unpin reloads page 1, because the pinned state comes from the server
        // list.
        viewModel.discussTopValueResult().observe(this) {
            if (it) {
                page = 1
                viewModel.commentList(amberId)
            }
        }

        // Example: likeEntity with isLike true and zan_count 5 becomes 4 with isLike false; with
        // isLike false it becomes 6 with isLike true.
        viewModel.discussZanValueResult().observe(this) {
            if (it) {
                if (outClick) {
                    val indexOf = discussAdapter.getItemPosition(likeEntity)
                    if (indexOf >= 0) {
                        discussData[indexOf].zan_count =
                            discussData[indexOf].zan_count + if (likeEntity?.isLike == true) -1 else 1
                        discussData[indexOf].isLike = likeEntity?.isLike != true
                        discussAdapter.notifyItemChanged(indexOf)
                    }
                } else {
                    // The count changes only when the reply at childPosition exists. The new flag
                    // is the inverse of itemEntity's pre-toggle isLike.
                    val re = discussData[parentPosition].replys?.get(childPosition)
                    if (re != null) {
                        discussData[parentPosition].replys?.get(childPosition)?.zan_count =
                            discussData[parentPosition].replys?.get(childPosition)?.zan_count
                                ?.plus(if (this@AllDiscussDialog.itemEntity?.isLike == true) -1 else 1)
                    }
                    discussData[parentPosition].replys?.get(childPosition)
                        ?.isLike =
                        this@AllDiscussDialog.itemEntity?.isLike != true

                    discussAdapter.notifyItemChanged(parentPosition)
                }
                refreshListener?.onRefresh()
            }
        }
    }

    companion object {
        /**
         * A null commentCount is stored as 0. A null amberId is read back as null and becomes an
         * empty string in onViewCreated.
         */
        fun createInstance(amberId: String?, commentCount: Int? = 0): AllDiscussDialog {
            val dialog = AllDiscussDialog()
            val bundle = Bundle()
            bundle.putString("amberId", amberId)
            bundle.putInt("commentCount", commentCount ?: 0)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Lets the host react after the dialog's list or like and delete state changes.
     */
    interface OnRefreshListener {
        fun onRefresh()
    }
}
