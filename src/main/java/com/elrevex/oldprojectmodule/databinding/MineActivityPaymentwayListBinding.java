/*
 * Binds the four required children of mine_activity_paymentway_list to fields: a constraintTitle
 * container, a SmartRefreshLayout, a RecyclerView stored as paymentRecyclerView, and a
 * titleBackBtn image view. Callers create an instance through inflate, which builds the tree and
 * passes its root to bind, or through bind on a tree they already have. Bind looks up each ID in
 * order and builds the instance only when all four are present. Otherwise it throws a
 * NullPointerException naming the first missing ID, so no half-filled instance is ever returned.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * 支付方式列表 页面
 */
public final class MineActivityPaymentwayListBinding implements ViewBinding {
    /**
     * The bound root, returned by getRoot; bind takes it by casting its argument to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintTitle;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Its layout ID is payment_recycler_view, which is the name that appears in the exception if
     * this view is absent.
     */
    @NonNull
    public final RecyclerView paymentRecyclerView;

    @NonNull
    public final AppCompatImageView titleBackBtn;

    /**
     * Private, so every instance comes from bind and every field is non-null.
     */
    private MineActivityPaymentwayListBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout constraintTitle,
                                              @NonNull SmartRefreshLayout mSmartRefreshLayout,
                                              @NonNull RecyclerView paymentRecyclerView,
                                              @NonNull AppCompatImageView titleBackBtn) {
        this.rootView = rootView;
        this.constraintTitle = constraintTitle;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.paymentRecyclerView = paymentRecyclerView;
        this.titleBackBtn = titleBackBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActivityPaymentwayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller is responsible for placing the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityPaymentwayListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, shapes the root's layout params, while attaching is done by addView
        // below only when asked.
        View root = inflater.inflate(R.layout.mine_activity_paymentway_list, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActivityPaymentwayListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup leaves id at that view's ID and jumps past the constructor; if
        // constraint_title and mSmartRefreshLayout are found but payment_recycler_view is not, id
        // ends as R.id.payment_recycler_view and titleBackBtn is never looked up.
        missingId: {
            id = R.id.constraint_title;
            ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
            if (constraintTitle == null) {
                break missingId;
            }

            id = R.id.mSmartRefreshLayout;
            SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSmartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.payment_recycler_view;
            RecyclerView paymentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (paymentRecyclerView == null) {
                break missingId;
            }

            id = R.id.titleBackBtn;
            AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (titleBackBtn == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root cast throws a
            // ClassCastException if the view is not a ConstraintLayout.
            return new MineActivityPaymentwayListBinding((ConstraintLayout) rootView,
                    constraintTitle, mSmartRefreshLayout, paymentRecyclerView, titleBackBtn);
        }
        // The ID is resolved to its resource name so the thrown message identifies the missing
        // layout view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
