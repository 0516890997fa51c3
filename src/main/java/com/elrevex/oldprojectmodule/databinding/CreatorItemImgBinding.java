/*
 * Binds the creator_item_img layout and exposes its two image views as final fields. inflate
 * creates the tree and delegates to bind. bind looks up iv_background and then iv_img under the
 * root, and builds the holder only when both are present.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class CreatorItemImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivImg;

    private CreatorItemImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
            @NonNull ImageView ivImg) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreatorItemImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached instance; with no parent, the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreatorItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and adds the view by hand afterwards, because attaching
        // during inflation would return the parent rather than the root that bind requires.
        View root = inflater.inflate(R.layout.creator_item_img, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreatorItemImgBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // If iv_background is missing, id still equals R.id.iv_background when the break exits, so
        // iv_img is never looked up and the error names iv_background.
        missingId: {
            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new CreatorItemImgBinding((ConstraintLayout) rootView, ivBackground, ivImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
