/*
 * Binds the tree of R.layout.msg_receipt_detail_layout: a LinearLayout root and nineteen child
 * views, including a TitleBarLayout, a ShadeImageView, several TextViews and two RecyclerViews.
 * Each RecyclerView is paired by name with a title container, a title text and a title line view.
 * inflate produces the tree and hands it to bind. bind looks up every child by id before the
 * private constructor runs, so a finished instance holds all nineteen views and none of them is
 * null. Lookups run in alphabetical order of id name, and the first missing view aborts the whole
 * binding with a NullPointerException that names it.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MsgReceiptDetailLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout; the override narrows the View type that ViewBinding
     * declares.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind requires both groupReadDetails and userReadDetail to exist, so neither container can be
     * removed from the layout without this class failing at runtime.
     */
    @NonNull
    public final LinearLayout groupReadDetails;

    @NonNull
    public final TextView msgAbstract;

    @NonNull
    public final LinearLayout msgAbstractArea;

    @NonNull
    public final ImageView msgAbstractIv;

    @NonNull
    public final TextView nameTv;

    /**
     * readList and unreadList are separate RecyclerViews. Each has a matching title container,
     * title text and title line field, eight fields in all.
     */
    @NonNull
    public final RecyclerView readList;

    @NonNull
    public final LinearLayout readTitle;

    @NonNull
    public final View readTitleLine;

    @NonNull
    public final TextView readTitleTv;

    @NonNull
    public final TitleBarLayout receiptTitle;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final RecyclerView unreadList;

    @NonNull
    public final LinearLayout unreadTitle;

    @NonNull
    public final View unreadTitleLine;

    @NonNull
    public final TextView unreadTitleTv;

    /**
     * Typed ShadeImageView, while the user_face id is bound as RoundCornerImageView in the react
     * details binding. The cast happens on assignment in bind, so the view carrying user_face in
     * this layout must be a ShadeImageView.
     */
    @NonNull
    public final ShadeImageView userFace;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final RelativeLayout userReadDetail;

    @NonNull
    public final TextView userReadStatus;

    /**
     * Takes the root first and then the children in the same alphabetical order that bind finds
     * them. Several parameters share a type, so a swapped argument in bind would compile but
     * attach the wrong views.
     */
    private MsgReceiptDetailLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout groupReadDetails, @NonNull TextView msgAbstract,
        @NonNull LinearLayout msgAbstractArea, @NonNull ImageView msgAbstractIv, @NonNull TextView nameTv,
        @NonNull RecyclerView readList, @NonNull LinearLayout readTitle, @NonNull View readTitleLine,
        @NonNull TextView readTitleTv, @NonNull TitleBarLayout receiptTitle, @NonNull TextView timeTv,
        @NonNull RecyclerView unreadList, @NonNull LinearLayout unreadTitle, @NonNull View unreadTitleLine,
        @NonNull TextView unreadTitleTv, @NonNull ShadeImageView userFace, @NonNull TextView userNameTv,
        @NonNull RelativeLayout userReadDetail, @NonNull TextView userReadStatus) {
        this.rootView = rootView;
        this.groupReadDetails = groupReadDetails;
        this.msgAbstract = msgAbstract;
        this.msgAbstractArea = msgAbstractArea;
        this.msgAbstractIv = msgAbstractIv;
        this.nameTv = nameTv;
        this.readList = readList;
        this.readTitle = readTitle;
        this.readTitleLine = readTitleLine;
        this.readTitleTv = readTitleTv;
        this.receiptTitle = receiptTitle;
        this.timeTv = timeTv;
        this.unreadList = unreadList;
        this.unreadTitle = unreadTitle;
        this.unreadTitleLine = unreadTitleLine;
        this.unreadTitleTv = unreadTitleTv;
        this.userFace = userFace;
        this.userNameTv = userNameTv;
        this.userReadDetail = userReadDetail;
        this.userReadStatus = userReadStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgReceiptDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and uses no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgReceiptDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only to create layout params. The manual addView below keeps the
        // returned root as this layout's own top view.
        View root = inflater.inflate(R.layout.msg_receipt_detail_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgReceiptDetailLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the throw after the block reports the view that was
        // actually missing.
        int id;
        missingId: {
            id = R.id.group_read_details;
            LinearLayout groupReadDetails = ViewBindings.findChildViewById(rootView, id);
            if (groupReadDetails == null) {
                break missingId;
            }

            id = R.id.msg_abstract;
            TextView msgAbstract = ViewBindings.findChildViewById(rootView, id);
            if (msgAbstract == null) {
                break missingId;
            }

            id = R.id.msg_abstract_area;
            LinearLayout msgAbstractArea = ViewBindings.findChildViewById(rootView, id);
            if (msgAbstractArea == null) {
                break missingId;
            }

            id = R.id.msg_abstract_iv;
            ImageView msgAbstractIv = ViewBindings.findChildViewById(rootView, id);
            if (msgAbstractIv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.read_list;
            RecyclerView readList = ViewBindings.findChildViewById(rootView, id);
            if (readList == null) {
                break missingId;
            }

            id = R.id.read_title;
            LinearLayout readTitle = ViewBindings.findChildViewById(rootView, id);
            if (readTitle == null) {
                break missingId;
            }

            id = R.id.read_title_line;
            View readTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (readTitleLine == null) {
                break missingId;
            }

            id = R.id.read_title_tv;
            TextView readTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (readTitleTv == null) {
                break missingId;
            }

            id = R.id.receipt_title;
            // Looked up as TitleBarLayout; a view of a different class under receipt_title fails
            // the assignment with ClassCastException, not the missing-view error.
            TitleBarLayout receiptTitle = ViewBindings.findChildViewById(rootView, id);
            if (receiptTitle == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.unread_list;
            RecyclerView unreadList = ViewBindings.findChildViewById(rootView, id);
            if (unreadList == null) {
                break missingId;
            }

            id = R.id.unread_title;
            LinearLayout unreadTitle = ViewBindings.findChildViewById(rootView, id);
            if (unreadTitle == null) {
                break missingId;
            }

            id = R.id.unread_title_line;
            View unreadTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (unreadTitleLine == null) {
                break missingId;
            }

            id = R.id.unread_title_tv;
            TextView unreadTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (unreadTitleTv == null) {
                break missingId;
            }

            id = R.id.user_face;
            ShadeImageView userFace = ViewBindings.findChildViewById(rootView, id);
            if (userFace == null) {
                break missingId;
            }

            id = R.id.user_name_tv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            id = R.id.user_read_detail;
            RelativeLayout userReadDetail = ViewBindings.findChildViewById(rootView, id);
            if (userReadDetail == null) {
                break missingId;
            }

            id = R.id.user_read_status;
            TextView userReadStatus = ViewBindings.findChildViewById(rootView, id);
            if (userReadStatus == null) {
                break missingId;
            }

            // The arguments are positional and must match the constructor's parameter order
            // exactly. The LinearLayout cast fails with ClassCastException if the root is of
            // another class.
            return new MsgReceiptDetailLayoutBinding((LinearLayout) rootView, groupReadDetails, msgAbstract,
                msgAbstractArea, msgAbstractIv, nameTv, readList, readTitle, readTitleLine, readTitleTv,
                receiptTitle, timeTv, unreadList, unreadTitle, unreadTitleLine, unreadTitleTv, userFace, userNameTv,
                userReadDetail, userReadStatus);
        }
        // Example: if only time_tv is absent, the ten lookups before it succeed and the break
        // lands here. The message names time_tv, and the eight lookups after it are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
