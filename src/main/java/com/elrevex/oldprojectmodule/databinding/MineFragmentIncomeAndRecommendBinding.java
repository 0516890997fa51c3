/*
 * Binds the mine_fragment_income_and_recommend layout, a ConstraintLayout root with a RecyclerView
 * and a SmartRefreshLayout, into one object. inflate loads the layout and hands the root to bind,
 * which requires both children and throws naming the first missing id. subRootView is not looked
 * up by id but is the root itself, so it and getRoot return the same view.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 我的-推荐列表布局
 */
public final class MineFragmentIncomeAndRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Same instance as rootView, exposed as a public field. Changes made through either reference
     * affect the one view.
     */
    @NonNull
    public final ConstraintLayout subRootView;

    private MineFragmentIncomeAndRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView mRecyclerView,
            @NonNull SmartRefreshLayout mSmartRefreshLayout,
            @NonNull ConstraintLayout subRootView) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.subRootView = subRootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentIncomeAndRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentIncomeAndRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params, and attaching is left to addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mine_fragment_income_and_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentIncomeAndRecommendBinding bind(@NonNull View rootView) {
        int id;
        // mRecyclerView is checked before mSmartRefreshLayout, so if both are missing, the message
        // names mRecyclerView.
        missingId: {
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

            // This is a cast of the root rather than a lookup, so it can never be missing and does
            // not change id. A root that is not a ConstraintLayout throws a ClassCastException
            // here.
            ConstraintLayout subRootView = (ConstraintLayout) rootView;

            return new MineFragmentIncomeAndRecommendBinding((ConstraintLayout) rootView,
                    mRecyclerView, mSmartRefreshLayout, subRootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
