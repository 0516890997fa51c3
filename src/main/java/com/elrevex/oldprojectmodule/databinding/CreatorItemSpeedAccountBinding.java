/*
 * Wraps the creator_item_speed_account layout, exposing an image, a CardView and nine text views
 * as final fields. inflate creates the tree from that layout and passes its root to bind. bind
 * resolves the eleven ids one after another under the root and calls the private constructor only
 * if every one is found. Value views and their label views are separate fields, so each can be set
 * on its own.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class CreatorItemSpeedAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemCardImg;

    /**
     * Declared as CardView, so the view with item_card_layout must be a CardView or subclass; a
     * different class makes bind throw ClassCastException at the assignment.
     */
    @NonNull
    public final CardView itemCardLayout;

    @NonNull
    public final TextView itemPassName;

    @NonNull
    public final TextView tvCardNum;

    @NonNull
    public final TextView tvCardNumLabel;

    @NonNull
    public final TextView tvOrderNum;

    @NonNull
    public final TextView tvOrderNumLabel;

    @NonNull
    public final TextView tvRecommendIncome;

    @NonNull
    public final TextView tvRecommendIncomeLabel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeLabel;

    /**
     * Eleven views arrive in the order bind lists them. Because most are TextViews, swapping two
     * parameters here, such as tvOrderNum and tvOrderNumLabel, would compile yet bind the wrong
     * views.
     */
    private CreatorItemSpeedAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemCardImg,
            @NonNull CardView itemCardLayout, @NonNull TextView itemPassName, @NonNull TextView tvCardNum,
            @NonNull TextView tvCardNumLabel, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderNumLabel,
            @NonNull TextView tvRecommendIncome, @NonNull TextView tvRecommendIncomeLabel,
            @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
        this.rootView = rootView;
        this.itemCardImg = itemCardImg;
        this.itemCardLayout = itemCardLayout;
        this.itemPassName = itemPassName;
        this.tvCardNum = tvCardNum;
        this.tvCardNumLabel = tvCardNumLabel;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderNumLabel = tvOrderNumLabel;
        this.tvRecommendIncome = tvRecommendIncome;
        this.tvRecommendIncomeLabel = tvRecommendIncomeLabel;
        this.tvTime = tvTime;
        this.tvTimeLabel = tvTimeLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreatorItemSpeedAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached instance: no parent, so no container layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreatorItemSpeedAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the call returns the inflated root; letting the inflater
        // attach would return parent instead and bind would search the wrong view.
        View root = inflater.inflate(R.layout.creator_item_speed_account, parent, false);
        if (attachToParent) {
            // parent must not be null on this path, or addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreatorItemSpeedAccountBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run from item_card_img down to tv_time_label. If only tv_time_label is absent,
        // ten lookups succeed, the eleventh breaks out with id set to R.id.tv_time_label, and the
        // message names that id.
        missingId: {
            id = R.id.item_card_img;
            ImageView itemCardImg = ViewBindings.findChildViewById(rootView, id);
            if (itemCardImg == null) {
                break missingId;
            }

            id = R.id.item_card_layout;
            CardView itemCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemCardLayout == null) {
                break missingId;
            }

            id = R.id.item_pass_name;
            TextView itemPassName = ViewBindings.findChildViewById(rootView, id);
            if (itemPassName == null) {
                break missingId;
            }

            id = R.id.tv_card_num;
            TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNum == null) {
                break missingId;
            }

            id = R.id.tv_card_num_label;
            TextView tvCardNumLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumLabel == null) {
                break missingId;
            }

            id = R.id.tv_order_num;
            TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNum == null) {
                break missingId;
            }

            id = R.id.tv_order_num_label;
            TextView tvOrderNumLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumLabel == null) {
                break missingId;
            }

            id = R.id.tv_recommend_income;
            TextView tvRecommendIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendIncome == null) {
                break missingId;
            }

            id = R.id.tv_recommend_income_label;
            TextView tvRecommendIncomeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendIncomeLabel == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_label;
            TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLabel == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException even though all child views were found.
            return new CreatorItemSpeedAccountBinding((ConstraintLayout) rootView, itemCardImg, itemCardLayout,
                    itemPassName, tvCardNum, tvCardNumLabel, tvOrderNum, tvOrderNumLabel, tvRecommendIncome,
                    tvRecommendIncomeLabel, tvTime, tvTimeLabel);
        }
        // The message uses the full resource name of the failed id in package:type/entry form,
        // rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
