/*
 * Collects the views of the creator_item_my_pass_detail layout into one holder: two container
 * layouts, four image views, a RecyclerView and three text views. Every instance is made through
 * bind, either directly on an existing view or after an inflate overload creates the tree. bind
 * resolves the ten child ids in a fixed order and returns a holder only once all are found. The
 * RecyclerView is only located here; no adapter or layout manager is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.valmelio.resourcelib.widget.GrayConstraintLayout;

public final class CreatorItemMyPassDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintRang;

    /**
     * Typed as GrayConstraintLayout, so the view carrying this id must be that class or a
     * subclass; otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final GrayConstraintLayout grayConstraintLayout;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivCoverBg;

    @NonNull
    public final ImageView ivCoverDown;

    @NonNull
    public final ImageView ivFinger;

    /**
     * bind attaches neither an adapter nor a layout manager, so the list stays empty until a
     * caller supplies both.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvCardRange;

    @NonNull
    public final TextView tvCollectPassTxt;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Stores the views in exactly the order bind passes them. Reordering same-typed parameters,
     * such as the four ImageViews or three TextViews, would compile but silently swap fields.
     */
    private CreatorItemMyPassDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintRang, @NonNull GrayConstraintLayout grayConstraintLayout,
            @NonNull ImageView ivCover, @NonNull ImageView ivCoverBg, @NonNull ImageView ivCoverDown,
            @NonNull ImageView ivFinger, @NonNull RecyclerView recycler, @NonNull TextView tvCardRange,
            @NonNull TextView tvCollectPassTxt, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.constraintRang = constraintRang;
        this.grayConstraintLayout = grayConstraintLayout;
        this.ivCover = ivCover;
        this.ivCoverBg = ivCoverBg;
        this.ivCoverDown = ivCoverDown;
        this.ivFinger = ivFinger;
        this.recycler = recycler;
        this.tvCardRange = tvCardRange;
        this.tvCollectPassTxt = tvCollectPassTxt;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreatorItemMyPassDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached instance whose root has no parent-derived layout params; the caller
        // attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreatorItemMyPassDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned for bind; the
        // parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.creator_item_my_pass_detail, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreatorItemMyPassDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Example: a layout containing constraint_rang through recycler but lacking tv_card_range
        // passes seven lookups, fails the eighth and breaks with id equal to R.id.tv_card_range,
        // which the message then reports.
        missingId: {
            id = R.id.constraint_rang;
            ConstraintLayout constraintRang = ViewBindings.findChildViewById(rootView, id);
            if (constraintRang == null) {
                break missingId;
            }

            id = R.id.gray_constraintLayout;
            GrayConstraintLayout grayConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (grayConstraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_cover_bg;
            ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverBg == null) {
                break missingId;
            }

            id = R.id.iv_cover_down;
            ImageView ivCoverDown = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverDown == null) {
                break missingId;
            }

            id = R.id.iv_finger;
            ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
            if (ivFinger == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_card_range;
            TextView tvCardRange = ViewBindings.findChildViewById(rootView, id);
            if (tvCardRange == null) {
                break missingId;
            }

            id = R.id.tv_collect_pass_txt;
            TextView tvCollectPassTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectPassTxt == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout requires the layout's top element to be one;
            // otherwise this throws a ClassCastException.
            return new CreatorItemMyPassDetailBinding((ConstraintLayout) rootView, constraintRang,
                    grayConstraintLayout, ivCover, ivCoverBg, ivCoverDown, ivFinger, recycler, tvCardRange,
                    tvCollectPassTxt, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the full resource name, in package:type/entry form, of the first
        // absent id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
