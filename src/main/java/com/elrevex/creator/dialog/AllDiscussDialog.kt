/*
 * Shows a bottom-anchored dialog that lists the comments for one amber id. DiscussViewModel loads
 * them page by page, and DiscussAdapter renders them from the shared list. Adapter clicks record
 * the target comment or reply in the entity, deleteEntity, likeEntity, replyEntity, parentIndex
 * and childIndex fields, then ask the view model to delete, pin, like or reply. The LiveData
 * observers in onViewCreated read those same fields back to patch the list in place or reload it,
 * so each result applies to whatever was clicked last. Replying dismisses this dialog and opens
 * ReplayDiscussDialog, and an optional DataLoadedListener is told after the list changes.
 */
package com.elrevex.creator.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface.OnKeyListener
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
import androidx.lifecycle.ViewModelProvider
import com.elrevex.creator.entity.DiscussEntity
import com.elrevex.creator.entity.Replys
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R
import adapters.DiscussAdapter
import viewmodel.DiscussViewModel
import databinding.DialogAllDiscussBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import utils.ViewClickHelper

class AllDiscussDialog:DialogFragment() {
    private val viewModel by lazy {
        ViewModelProvider(this)[DiscussViewModel::class.java]
    }
    /**
     * Backing list shared with DiscussAdapter, which is built from it lazily; the code changes it
     * in place and then notifies the adapter.
     */
    private var list = ArrayList<DiscussEntity>()
    private lateinit var binding: DialogAllDiscussBinding
    private var amberId = "";
    /**
     * Page of the latest request. When it is 1 and rows are already shown, the next discussList
     * result replaces the list; otherwise the result is appended.
     */
    private var pageNum = 1;

    private val adapter by lazy {
        DiscussAdapter(list).apply {
            this.addChildClickViewIds(R.id.tv_delete, R.id.tv_up,R.id.tv_zan,R.id.tv_discuss)
            this.setOnItemChildClickListener { adapter, view, position ->
                entity = adapter.getItem(position) as DiscussEntity
                when (view.id) {
                    R.id.tv_delete -> {
                        entryType = true
                        // A separate snapshot is kept because the next click overwrites entity
                        // while the delete is still pending; the replyDeleted observer looks this
                        // snapshot up by adapter position.
                        this@AllDiscussDialog.deleteEntity = this@AllDiscussDialog.entity

                        viewModel.deleteDiscuss(entity?.parentId ?: "");
                    }

                    R.id.tv_up -> {
                        // An istop of 1 counts as pinned, so a pinned comment sends cancel and any
                        // other sends top.
                        viewModel.topDiscuss(entity?.parentId ?: "", if(entity?.istop == 1) "cancel" else "top");
                    }

                    R.id.tv_zan -> {
                        likeEntryType = true
                        this@AllDiscussDialog.likeEntity = this@AllDiscussDialog.entity
                        // The action depends on the state before the click: an already liked
                        // comment sends remove, and a comment that is not liked (or has a null
                        // flag) sends add. The likeToggled observer flips the local count using
                        // the same snapshot.
                        viewModel.likeDiscuss(this@AllDiscussDialog.entity?.parentId ?: "", if(this@AllDiscussDialog.entity?.isLike ?: false) "remove" else "add");
                    }

                    R.id.tv_discuss -> {
                        // This dialog is dismissed before the reply dialog opens, and the reply
                        // dialog is shown on the same parent fragment manager.
                        this@AllDiscussDialog.dismiss();
                        val manager = this@AllDiscussDialog.parentFragmentManager
                        val replyDiscuss = ReplayDiscussDialog.newInstance(
                            this@AllDiscussDialog.entity?.user_avatarurl,
                            this@AllDiscussDialog.entity?.user_nickname,
                            this@AllDiscussDialog.entity?.user_id,
                            this@AllDiscussDialog.entity?.content,
                            this@AllDiscussDialog.entity?.create_time,
                            this@AllDiscussDialog.entity?.istop ?: 0,
                            this@AllDiscussDialog.entity?.zan_count,
                            this@AllDiscussDialog.entity?.isLike ?: false,
                            this@AllDiscussDialog.entity?.amber_id,
                            this@AllDiscussDialog.entity?.parentId
                        )
                        // When a reply completes, the reply dialog closes itself and asks this
                        // dialog's view model to reload the list for the field amberId.
                        replyDiscuss.setListener(object: ReplayDiscussDialog.ReplyActionListener {
                            override fun run() {
                                replyDiscuss.dismiss();
                                viewModel.loadDiscussList(amberId);
                            }
                        });
                        // If show throws, the exception is only logged with an empty tag, and the
                        // reply dialog does not appear.
                        try {
                            replyDiscuss.show(manager, replyDiscuss.javaClass.simpleName)
                        } catch (exception: Exception) {
                            android.util.Log.e("", exception.toString())
                        }
                    }
                }
            }
            this.setActionListener(object: DiscussAdapter.ActionListener{
                    // Records the reply and its position inside its parent, plus the parent's row,
                    // so the replyDeleted observer can rebuild that parent's replies; entryType
                    // false sends the result down that path.
                    override fun onDeleteReply(replys: Replys, itemPosition: Int, parentPosition: Int) {
                    replyEntity = replys
                    childIndex = itemPosition
                    parentIndex = parentPosition
                    entryType = false
                    viewModel.deleteDiscuss(replys.parentId ?: "");
                }

                override fun onReplyClick(
                    userNickname: String,
                    content: String,
                    createTime: String,
                    istop: Int,
                    isLike: Boolean,
                    amberId: String,
                    zanCount: Int,
                    userAvatarurl: String,
                    parentId: String,
                    userId: String
                ) {
                    this@AllDiscussDialog.dismiss();
                    val manager = this@AllDiscussDialog.parentFragmentManager
                    val replyDiscuss = ReplayDiscussDialog.newInstance(
                        userAvatarurl,
                        userNickname,
                        userId,
                        content,
                        createTime,
                        istop ,
                        zanCount,
                        isLike,
                        amberId,
                        parentId
                    )
                    replyDiscuss.setListener(object: ReplayDiscussDialog.ReplyActionListener {
                        override fun run() {
                            replyDiscuss.dismiss();
                            // Inside this override amberId refers to the parameter, not the field,
                            // so the reload uses the id the adapter passed in.
                            viewModel.loadDiscussList(amberId);
                        }
                    });
                    try {
                        replyDiscuss.show(manager, replyDiscuss.javaClass.simpleName)
                    } catch (exception: Exception) {
                        android.util.Log.e("", exception.toString())
                    }
                }

                override fun onLikeReply(replys: Replys, itemPosition: Int, parentPosition: Int) {
                    replyEntity = replys
                    childIndex = itemPosition
                    parentIndex = parentPosition
                    likeEntryType = false
                    // Uses the same toggle rule as top-level likes, but isLike must be exactly
                    // true to count as liked.
                    viewModel.likeDiscuss(replys.parentId ?: "", if(replys.isLike == true) "remove" else "add");
                }
            })
        }

    }
    // true when the pending delete targets a top-level comment, false for a reply
    private var entryType = true
    // true when the pending like targets a top-level comment, false for a reply
    private var likeEntryType = true
    private var entity: DiscussEntity? = null
    private var deleteEntity: DiscussEntity? = null
    private var likeEntity: DiscussEntity? = null
    private var replyEntity: Replys? = null
    private var parentIndex = 0
    private var childIndex = 0


    companion object {
        /**
         * A null commentCount is stored as 0. A null amberId is read back as an empty string in
         * onViewCreated.
         */
        fun newInstance(amberId: String?, commentCount: Int?): AllDiscussDialog {
            val args = Bundle()
            args.putString("amberId", amberId)
            args.putInt("commentCount", commentCount ?: 0)
            val fragment = AllDiscussDialog()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<DialogAllDiscussBinding>(inflater, R.layout.creator_dialog_all_discuss_layout, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets up the window: not cancelable by back or outside touch, dimmed to 0.5, full screen
        // width, transparent background and anchored to the bottom.
        if(getDialog() != null) {
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            val params = dialog?.window?.attributes
            params?.dimAmount = 0.5f
            dialog?.window?.attributes = params
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (params != null) {
                // The dim flag and width are changed after the attributes were first assigned, so
                // the setAttributes call below is what applies them.
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            params?.width = DisplayUtils.getScreenWidth(BaseApplication.holder.getContext())

            dialog?.window?.setAttributes(params)
            dialog?.window?.setGravity(Gravity.BOTTOM)
        }

        // Any back key event dismisses the dialog and is consumed, because the window itself was
        // made non-cancelable above.
        getDialog()?.setOnKeyListener(OnKeyListener { dialog, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                this@AllDiscussDialog.dismiss()
                return@OnKeyListener true
            }
            false
        })

        amberId = arguments?.getString("amberId") ?: ""
        viewModel.loadDiscussList(amberId);

        viewModel.discussList.observe(this) {
            // Worked example: with pageNum 1 and 8 rows showing, a result of 5 leaves 5 rows. The
            // very first load into an empty list takes the else branch and appends. On page 2, 10
            // rows plus 10 returned gives 20.
            if(pageNum == 1 && list.size > 0) {
                list.clear();
                list.addAll(it);
                binding.refreshLayout.r();
            } else {
                if(pageNum == 1) {
                    binding.refreshLayout.r();
                }
                // Which refreshLayout call runs depends on whether the page came back empty.
                if(it.size > 0) {
                    binding.refreshLayout.m();
                } else {
                    binding.refreshLayout.q();
                }
                list.addAll(it)
            }

            adapter.notifyDataSetChanged();
            listener?.onDataLoaded()

        }


        // Tapping the container clears any typed text.
        ViewClickHelper.setOnClickListener(binding.container) {
            binding.input.setText("");
            KeyboardUtils.c(it)
        }

        binding.cancel.setOnClickListener {
            this@AllDiscussDialog.dismiss();
        }

        binding.recyclerView.adapter = adapter
        val count = arguments?.getInt("commentCount")
        binding.title.text = "评论 "+count

        adapter.setEmptyView(R.layout.creator_discuss_empty)

        binding.send.setOnClickListener {
            // pageNum is reset first, so the reload that follows a post replaces the list instead
            // of appending to it.
            pageNum = 1;
            viewModel.sendDiscuss(amberId, binding.input.text.toString());
            binding.input.setText("");
            KeyboardUtils.c(it)
        }


        binding.refreshLayout.apply {
            J(true)
            G(true)
            // The first lambda restarts at page 1, and the second requests the next page; both
            // pass the page number as a string.
            N {
                pageNum = 1
                viewModel.loadDiscussList(amberId, pageNum = pageNum.toString());
            }
            M {
                pageNum ++
                viewModel.loadDiscussList(amberId, pageNum = pageNum.toString());
            }
        }
        // Bound to this dialog's lifecycle, so this observer is removed when the dialog is
        // destroyed.
        viewModel.replyPosted.observe(this) {
            pageNum = 1
            viewModel.loadDiscussList(amberId);
        }
        viewModel.replyDeleted.observe(this) {
            if (it) {
                if(entryType) {
                    // If the snapshot is no longer found in the adapter, the position is negative
                    // and nothing is removed.
                    val position = adapter.getItemPosition(this.deleteEntity)
                    if (position >= 0) {
                        list.removeAt(position)
                        adapter.notifyItemRemoved(position);
                    }
                } else {
                    // Copies the parent's replies except the deleted one (compared with !=, so by
                    // equals) and refills the parent's existing list in place. A null reply list
                    // leaves the parent unchanged.
                    val children = ArrayList<Replys>();
                    val children2 = list.get(parentIndex).replys

                    if (children2 != null) {
                        for(item in children2) {
                            if(item != this.replyEntity) {
                                children.add(item)
                            }
                        }
                    }

                    list.get(parentIndex).replys?.clear()
                    list.get(parentIndex).replys?.addAll(children)
                    // Only the parent row is redrawn, because replies are displayed inside their
                    // parent's item.
                    adapter.notifyItemChanged(parentIndex);
                }
                listener?.onDataLoaded()
            }
        }
        // A top-level delete result reloads from page 1 instead of patching the list.
        viewModel.discussDeleted.observe(this) {
            if (it) {
                pageNum = 1
                viewModel.loadDiscussList(amberId);
            }
        }
        viewModel.likeToggled.observe(this) {
            if (it) {
                if(likeEntryType) {
                    val position = adapter.getItemPosition(this.likeEntity)
                    if (position >= 0) {
                        // Worked example: if likeEntity had isLike true and zan_count 5, the row
                        // becomes 4 and not liked. If isLike was false or null, it becomes 6 and
                        // liked.
                        list.get(position).zan_count =
                            list.get(position).zan_count + if (this.likeEntity?.isLike == true) -1 else 1;
                        list.get(position).isLike = this.likeEntity?.isLike != true;
                        adapter.notifyItemChanged(position);
                    }
                } else {
                    // Reply likes are patched at the parentIndex and childIndex recorded at click
                    // time. The null check guards only the count update; the isLike update below
                    // runs either way.
                    if(list.get(parentIndex).replys?.get(childIndex) != null)
                        list.get(parentIndex).replys?.get(childIndex)?.zan_count =
                        list.get(parentIndex).replys?.get(childIndex)?.zan_count?.plus(if (replyEntity?.isLike == true) -1 else 1)
                    list.get(parentIndex).replys?.get(childIndex)?.isLike =  replyEntity?.isLike != true;

                    adapter.notifyItemChanged(parentIndex);
                }

                listener?.onDataLoaded()
            }
        }

    }


    /**
     * Optional observer, set from outside, that is notified after each list load, reply deletion
     * or like change.
     */
    private var listener: DataLoadedListener? = null

    interface DataLoadedListener {
        fun onDataLoaded()
    }

    fun getListener(): DataLoadedListener? = listener

    fun setListener(listener: DataLoadedListener) {
        this.listener = listener
    }
}
