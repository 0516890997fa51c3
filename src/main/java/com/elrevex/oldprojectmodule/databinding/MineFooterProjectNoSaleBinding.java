/*
 * Binds the mine_footer_project_no_sale layout into one object: a ConstraintLayout root holding
 * two RecyclerViews, two TextViews and four plain Views. inflate loads the layout and passes its
 * root to bind. bind looks up the eight children in a fixed order and returns the binding only
 * when all of them are present; otherwise it throws with the resource name of the first missing
 * id. Fields are set only in the private constructor, so every field is non-null once a binding
 * exists.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

/**
 * 我的项目
 *    分两个分割，一个是项目已隐藏，一个是项目已下线的板块
 */
public final class MineFooterProjectNoSaleBinding implements ViewBinding {
    /**
     * Root layout returned by getRoot. Callers add or display this view; the child fields are
     * reached through it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerHide;

    @NonNull
    public final RecyclerView recyclerUnSale;

    @NonNull
    public final TextView tvHide;

    @NonNull
    public final TextView tvNoSale;

    /**
     * view1 to view4 are typed only as View, so callers get just the base View API for them.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    private MineFooterProjectNoSaleBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull RecyclerView recyclerHide,
                                           @NonNull RecyclerView recyclerUnSale,
                                           @NonNull TextView tvHide, @NonNull TextView tvNoSale,
                                           @NonNull View view1, @NonNull View view2,
                                           @NonNull View view3, @NonNull View view4) {
        this.rootView = rootView;
        this.recyclerHide = recyclerHide;
        this.recyclerUnSale = recyclerUnSale;
        this.tvHide = tvHide;
        this.tvNoSale = tvNoSale;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFooterProjectNoSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFooterProjectNoSaleBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // parent only supplies layout params here, and attaching is done by addView below. A true
        // attachToParent with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.mine_footer_project_no_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFooterProjectNoSaleBinding bind(@NonNull View rootView) {
        // Example: if view_3 is absent, the lookups from recycler_hide through view_2 succeed. id
        // is then set to R.id.view_3, the null check breaks out, and the message ends in
        // "id/view_3". The views found before it are dropped.
        int id;
        missingId:
        {
            // The order of these lookups decides which id is reported when several are missing:
            // the first one in this order is named.
            id = R.id.recycler_hide;
            RecyclerView recyclerHide = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHide == null) {
                break missingId;
            }

            id = R.id.recycler_un_sale;
            RecyclerView recyclerUnSale = ViewBindings.findChildViewById(rootView, id);
            if (recyclerUnSale == null) {
                break missingId;
            }

            id = R.id.tv_hide;
            TextView tvHide = ViewBindings.findChildViewById(rootView, id);
            if (tvHide == null) {
                break missingId;
            }

            id = R.id.tv_no_sale;
            TextView tvNoSale = ViewBindings.findChildViewById(rootView, id);
            if (tvNoSale == null) {
                break missingId;
            }

            id = R.id.view_1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view_4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws a ClassCastException here, after all
            // eight children were found.
            return new MineFooterProjectNoSaleBinding((ConstraintLayout) rootView, recyclerHide,
                    recyclerUnSale, tvHide, tvNoSale, view1, view2, view3, view4);
        }
        // getResourceName turns the int id into the "package:type/entry" form, so the message
        // shows the id's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
