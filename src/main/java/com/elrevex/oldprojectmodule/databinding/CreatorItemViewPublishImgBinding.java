/*
 * Binds the creator_item_view_publish_img layout: three image views, a nested container and a text
 * view become final fields of one holder. inflate builds the tree from that layout and passes the
 * root to bind. bind resolves ic_lock, item_btn_delete, item_img, item_lock_status and
 * tv_item_status in that order, and creates the holder only if all five are found.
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

public final class CreatorItemViewPublishImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icLock;

    @NonNull
    public final ImageView itemBtnDelete;

    @NonNull
    public final ImageView itemImg;

    /**
     * A ConstraintLayout child, separate from the private root returned by getRoot().
     */
    @NonNull
    public final ConstraintLayout itemLockStatus;

    @NonNull
    public final TextView tvItemStatus;

    /**
     * Four of the five views are passed positionally as ImageView or ConstraintLayout. The
     * argument order in bind must match these parameters, or fields would silently receive the
     * wrong views.
     */
    private CreatorItemViewPublishImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icLock,
            @NonNull ImageView itemBtnDelete, @NonNull ImageView itemImg,
            @NonNull ConstraintLayout itemLockStatus, @NonNull TextView tvItemStatus) {
        this.rootView = rootView;
        this.icLock = icLock;
        this.itemBtnDelete = itemBtnDelete;
        this.itemImg = itemImg;
        this.itemLockStatus = itemLockStatus;
        this.tvItemStatus = tvItemStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreatorItemViewPublishImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields an unattached instance; no parent is given, so no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreatorItemViewPublishImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Does not attach during inflation, so the returned view is the layout root that bind
        // expects rather than parent.
        View root = inflater.inflate(R.layout.creator_item_view_publish_img, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null here; otherwise addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreatorItemViewPublishImgBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Example: with ic_lock present but item_btn_delete absent, the second lookup breaks out
        // with id equal to R.id.item_btn_delete, and the throw reports that id.
        missingId: {
            id = R.id.ic_lock;
            ImageView icLock = ViewBindings.findChildViewById(rootView, id);
            if (icLock == null) {
                break missingId;
            }

            id = R.id.item_btn_delete;
            ImageView itemBtnDelete = ViewBindings.findChildViewById(rootView, id);
            if (itemBtnDelete == null) {
                break missingId;
            }

            id = R.id.item_img;
            ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
            if (itemImg == null) {
                break missingId;
            }

            id = R.id.item_lock_status;
            ConstraintLayout itemLockStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemLockStatus == null) {
                break missingId;
            }

            id = R.id.tv_item_status;
            TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvItemStatus == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new CreatorItemViewPublishImgBinding((ConstraintLayout) rootView, icLock, itemBtnDelete, itemImg,
                    itemLockStatus, tvItemStatus);
        }
        // The message carries the full package:type/entry resource name of the first id that could
        // not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
