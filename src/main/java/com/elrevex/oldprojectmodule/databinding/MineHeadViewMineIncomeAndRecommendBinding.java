/*
 * Binds the mine_head_view_mine_income_and_recommend layout, a ConstraintLayout containing a
 * single nested RecyclerView, so callers can use the result as a header view in a list. inflate
 * loads the layout and delegates to bind, which returns the binding when head_recycler_view is
 * present and otherwise throws naming that id.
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

/**
 * 我赚过的和我推荐的RecyclerView 中显示的头部分类列表布局
 */
public final class MineHeadViewMineIncomeAndRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested list inside the root. It must be a descendant, because the lookup skips the root view
     * itself.
     */
    @NonNull
    public final RecyclerView headRecyclerView;

    private MineHeadViewMineIncomeAndRecommendBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull RecyclerView headRecyclerView) {
        this.rootView = rootView;
        this.headRecyclerView = headRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineHeadViewMineIncomeAndRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineHeadViewMineIncomeAndRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // parent is used only for layout params, and attaching happens through addView. That call
        // needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.mine_head_view_mine_income_and_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineHeadViewMineIncomeAndRecommendBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.head_recycler_view;
            RecyclerView headRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (headRecyclerView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws a ClassCastException here.
            return new MineHeadViewMineIncomeAndRecommendBinding((ConstraintLayout) rootView,
                    headRecyclerView);
        }
        // With only one lookup, a failure here always names head_recycler_view, in
        // "package:id/head_recycler_view" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
