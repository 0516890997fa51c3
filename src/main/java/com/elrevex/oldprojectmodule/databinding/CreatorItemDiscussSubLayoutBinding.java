/*
 * Gives callers typed, ready-made references to the views of the creator_item_discuss_sub_layout
 * layout. Both inflate overloads build the view tree and hand its root to bind. bind finds the
 * avatar image and six text views under that root and passes them, with the root, to the private
 * constructor. Each reference is found once and kept in a final field, so callers read views
 * directly instead of searching by id. A layout lacking any of the seven ids fails inside bind
 * before an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

/**
 * Only bind calls the constructor, and only after every lookup has succeeded, so no public view
 * field of an instance is ever null.
 */
public final class CreatorItemDiscussSubLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDiscuss;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvZan;

    private CreatorItemDiscussSubLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull TextView tvDelete, @NonNull TextView tvDiscuss, @NonNull TextView tvDuration,
            @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull TextView tvZan) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvDelete = tvDelete;
        this.tvDiscuss = tvDiscuss;
        this.tvDuration = tvDuration;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.tvZan = tvZan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreatorItemDiscussSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching. The root therefore gets no layout params from a
        // container and comes back detached, and the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreatorItemDiscussSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. The parent still supplies layout params, but
        // attaching here would make LayoutInflater return the parent instead of the new root, and
        // bind needs the root.
        View root = inflater.inflate(R.layout.creator_item_discuss_sub_layout, parent, false);
        if (attachToParent) {
            // A non-null parent is required on this path; attachToParent true with a null parent
            // throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreatorItemDiscussSubLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // A break leaves this block with id still holding the id whose lookup failed. For example,
        // a missing tv_delete skips the five later lookups and the return, so the throw below
        // names tv_delete.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_discuss;
            TextView tvDiscuss = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscuss == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_zan;
            TextView tvZan = ViewBindings.findChildViewById(rootView, id);
            if (tvZan == null) {
                break missingId;
            }

            // The layout's root element must be a ConstraintLayout; any other root type raises a
            // ClassCastException here instead of the missing-view error.
            return new CreatorItemDiscussSubLayoutBinding((ConstraintLayout) rootView, ivAvatar, tvDelete, tvDiscuss,
                    tvDuration, tvTag, tvTitle, tvZan);
        }
        // getResourceName gives the full package:type/entry form, so the message pins down exactly
        // which id was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
