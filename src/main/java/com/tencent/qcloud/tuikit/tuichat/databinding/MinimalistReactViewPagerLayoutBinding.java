/*
 * Binds the tree of R.layout.minimalist_react_view_pager_layout: a FrameLayout root with a single
 * RecyclerView. With only one child to check, bind tests it directly and throws at once if it is
 * missing, with no labeled block. inflate creates the tree and delegates to bind.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class MinimalistReactViewPagerLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This class sets no adapter or layout manager on the list; the code using the binding has to
     * configure it.
     */
    @NonNull
    public final RecyclerView reactUserList;

    private MinimalistReactViewPagerLayoutBinding(@NonNull FrameLayout rootView,
        @NonNull RecyclerView reactUserList) {
        this.rootView = rootView;
        this.reactUserList = reactUserList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinimalistReactViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinimalistReactViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so bind always receives this layout's root and not
        // parent.
        View root = inflater.inflate(R.layout.minimalist_react_view_pager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinimalistReactViewPagerLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.react_user_list;
        RecyclerView reactUserList = ViewBindings.findChildViewById(rootView, id);
        if (reactUserList == null) {
            // Reached only when the list is absent; the message carries the list's full resource
            // name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        return new MinimalistReactViewPagerLayoutBinding((FrameLayout) rootView, reactUserList);
    }
}
