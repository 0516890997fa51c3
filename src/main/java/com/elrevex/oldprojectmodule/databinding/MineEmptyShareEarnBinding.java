/*
 * Binds the three child views of the mine_empty_share_earn layout, whose root is a
 * NestedScrollView, into one object with public final fields. Both inflate overloads load the
 * layout and pass the root to bind. bind looks up each child by id and either builds the binding
 * or throws an exception that names the first id it could not find. bind can also be called on a
 * view that was inflated elsewhere.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

/**
 * 我赚过的界面为空时的界面
 */
public final class MineEmptyShareEarnBinding implements ViewBinding {
    /**
     * The scroll container itself. Callers reach it only through getRoot, while the children are
     * public fields.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivAds;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextView tvEmpty;

    private MineEmptyShareEarnBinding(@NonNull NestedScrollView rootView,
                                      @NonNull ImageView ivAds, @NonNull ImageView ivEmpty,
                                      @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.ivAds = ivAds;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineEmptyShareEarnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineEmptyShareEarnBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent is passed so it can generate layout params for the root, but attaching is
        // always false here and is done by addView below instead. When attachToParent is true,
        // parent must not be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.mine_empty_share_earn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineEmptyShareEarnBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it still names the child that
        // was missing.
        int id;
        missingId:
        {
            id = R.id.iv_ads;
            ImageView ivAds = ViewBindings.findChildViewById(rootView, id);
            if (ivAds == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Throws a ClassCastException if the view passed to bind is not a NestedScrollView.
            return new MineEmptyShareEarnBinding((NestedScrollView) rootView, ivAds, ivEmpty,
                    tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
