/*
 * Binds the children of mine_activity_pass_user_count to fields: a filter TextView with an
 * ImageView beside it in the field list, a total-count TextView, a RecyclerView, a
 * SmartRefreshLayout and the title parts. Unlike the other bindings here, it exposes the root
 * twice. rootLayout backs getRoot, and the public rootView field holds the same object, both taken
 * from casting the view passed to bind. The inflate overloads build the tree, and bind checks each
 * required ID in order, throwing a NullPointerException with the first missing ID's name. A
 * constructed instance therefore has every field set.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 用户统计 页面
 */
public final class MineActivityPassUserCountBinding implements ViewBinding {
    /**
     * Returned by getRoot; it refers to the same ConstraintLayout as the public rootView field, so
     * either reaches the root.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView btnFilter;

    @NonNull
    public final ConstraintLayout constraintTitle;

    @NonNull
    public final ImageView icFilterArr;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Public alias of the root, filled from rootView_ in bind; it is the same object as
     * rootLayout, not a separate child found by ID.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView titleBackBtn;

    @NonNull
    public final TextView tvTotalCount;

    /**
     * Private so that only bind, after its null checks, can build an instance.
     */
    private MineActivityPassUserCountBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull TextView btnFilter, @NonNull ConstraintLayout constraintTitle,
                                             @NonNull ImageView icFilterArr, @NonNull RecyclerView mRecyclerView,
                                             @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatImageView titleBackBtn, @NonNull TextView tvTotalCount) {
        this.rootLayout = rootLayout;
        this.btnFilter = btnFilter;
        this.constraintTitle = constraintTitle;
        this.icFilterArr = icFilterArr;
        this.mRecyclerView = mRecyclerView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.rootView = rootView;
        this.titleBackBtn = titleBackBtn;
        this.tvTotalCount = tvTotalCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Reads rootLayout; the rootView field would return the identical view.
        return rootLayout;
    }

    @NonNull
    public static MineActivityPassUserCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityPassUserCountBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout params; attaching is left to
        // the addView below.
        View root = inflater.inflate(R.layout.mine_activity_pass_user_count, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActivityPassUserCountBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each null lookup breaks out here with id naming the view that failed, so the constructor
        // below runs only if all seven lookups succeed.
        missingId: {
            id = R.id.btn_filter;
            TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.constraint_title;
            ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
            if (constraintTitle == null) {
                break missingId;
            }

            id = R.id.ic_filter_arr;
            ImageView icFilterArr = ViewBindings.findChildViewById(rootView, id);
            if (icFilterArr == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mSmartRefreshLayout;
            SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSmartRefreshLayout == null) {
                break missingId;
            }

            // The cast is done here, between lookups, so a root that is not a ConstraintLayout
            // throws a ClassCastException at this point even if titleBackBtn or tv_total_count is
            // also missing; the root needs no lookup because it is the view passed in.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.titleBackBtn;
            AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (titleBackBtn == null) {
                break missingId;
            }

            id = R.id.tv_total_count;
            TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCount == null) {
                break missingId;
            }

            // (ConstraintLayout) rootView and rootView_ are the same reference, so rootLayout and
            // rootView end up holding one object.
            return new MineActivityPassUserCountBinding((ConstraintLayout) rootView, btnFilter,
                    constraintTitle, icFilterArr, mRecyclerView, mSmartRefreshLayout, rootView_,
                    titleBackBtn, tvTotalCount);
        }
        // For example, a layout lacking tv_total_count reaches here with id equal to
        // R.id.tv_total_count, and the message carries that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
