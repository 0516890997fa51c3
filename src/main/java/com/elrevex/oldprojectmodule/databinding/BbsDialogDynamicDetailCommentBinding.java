/*
 * Binds the dialog layout for a post's comment list and exposes five of its child views by type,
 * with the root cast to ConstraintLayout. Both direct binding and the inflate overloads go through
 * bind, which checks the five ids in order before building the instance. The constructor is
 * reached only when every view was found.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 圈子--某——个动态---评论列表
 */
public final class BbsDialogDynamicDetailCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View btmInputBg;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final RecyclerView commentRecyclerView;

    @NonNull
    public final TextView dialogTitle;

    /**
     * Typed as SmartRefreshLayout from the SmartRefresh library, so callers get that type directly
     * without casting.
     */
    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    private BbsDialogDynamicDetailCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull View btmInputBg, @NonNull ImageView btnClose,
            @NonNull RecyclerView commentRecyclerView, @NonNull TextView dialogTitle,
            @NonNull SmartRefreshLayout mSmartRefreshLayout) {
        this.rootView = rootView;
        this.btmInputBg = btmInputBg;
        this.btnClose = btnClose;
        this.commentRecyclerView = commentRecyclerView;
        this.dialogTitle = dialogTitle;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbsDialogDynamicDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbsDialogDynamicDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching; when attachToParent is true, the view is added to
        // parent just after, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.bbs_dialog_dynamic_detail_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btm_input_bg, btn_close, comment_recycler_view, dialog_title and mSmartRefreshLayout
     * in that order; the first null result breaks out, so each call reports at most one missing
     * id.
     */
    @NonNull
    public static BbsDialogDynamicDetailCommentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.btm_input_bg;
            View btmInputBg = ViewBindings.findChildViewById(rootView, id);
            if (btmInputBg == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.comment_recycler_view;
            RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (commentRecyclerView == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.mSmartRefreshLayout;
            SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSmartRefreshLayout == null) {
                break missingId;
            }

            // Reached only when all five views were found; the root cast can still throw
            // ClassCastException if the layout root is of another type.
            return new BbsDialogDynamicDetailCommentBinding((ConstraintLayout) rootView, btmInputBg,
                    btnClose, commentRecyclerView, dialogTitle, mSmartRefreshLayout);
        }
        // Maps the id left over from the failed lookup to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
