/*
 * Binds the mine_head_view_publish_text layout, a ConstraintLayout wrapping one EditText, so
 * callers can read and set the typed text through inputView. inflate loads the layout and passes
 * the root to bind, which throws naming input_view when that child is absent.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

/**
 * 发布纯文字的头部内容
 */
public final class MineHeadViewPublishTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Text entry field. The binding only holds the reference; nothing here reads or sets its
     * content.
     */
    @NonNull
    public final EditText inputView;

    private MineHeadViewPublishTextBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull EditText inputView) {
        this.rootView = rootView;
        this.inputView = inputView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineHeadViewPublishTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineHeadViewPublishTextBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // parent gives the root its layout params, while addView below does the attaching and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mine_head_view_publish_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineHeadViewPublishTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.input_view;
            EditText inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root is not a ConstraintLayout, even when
            // input_view was found.
            return new MineHeadViewPublishTextBinding((ConstraintLayout) rootView, inputView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
