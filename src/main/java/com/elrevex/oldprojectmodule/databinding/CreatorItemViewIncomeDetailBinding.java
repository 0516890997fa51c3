/*
 * Binds the creator_item_view_income_detail layout, exposing a nested container and five text
 * views as final fields. Both inflate overloads build the view tree and delegate to bind. bind
 * finds the six children under the root in order and constructs the holder only when none is
 * missing. Callers then read and update these views through the fields without any further id
 * lookups.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class CreatorItemViewIncomeDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested under the root and distinct from it; getRoot() returns the outer
     * layout, not this one.
     */
    @NonNull
    public final ConstraintLayout itemBgView;

    @NonNull
    public final TextView itemBtnCopy;

    @NonNull
    public final TextView itemDepositNum;

    @NonNull
    public final TextView itemTime;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView itemTradeNumber;

    private CreatorItemViewIncomeDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemBgView, @NonNull TextView itemBtnCopy, @NonNull TextView itemDepositNum,
            @NonNull TextView itemTime, @NonNull TextView itemTitle, @NonNull TextView itemTradeNumber) {
        // Each field is assigned once here and is final, so a binding always refers to the same
        // views for its whole life.
        this.rootView = rootView;
        this.itemBgView = itemBgView;
        this.itemBtnCopy = itemBtnCopy;
        this.itemDepositNum = itemDepositNum;
        this.itemTime = itemTime;
        this.itemTitle = itemTitle;
        this.itemTradeNumber = itemTradeNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreatorItemViewIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the views with no parent, so the root is detached and its layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreatorItemViewIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root; the parent, if given,
        // only informs its layout params.
        View root = inflater.inflate(R.layout.creator_item_view_income_detail, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreatorItemViewIncomeDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Example: if item_time is missing, the three earlier lookups succeed, the fourth breaks
        // out with id equal to R.id.item_time, and item_title and item_trade_number are never
        // searched.
        missingId: {
            id = R.id.item_bg_view;
            ConstraintLayout itemBgView = ViewBindings.findChildViewById(rootView, id);
            if (itemBgView == null) {
                break missingId;
            }

            id = R.id.item_btn_copy;
            TextView itemBtnCopy = ViewBindings.findChildViewById(rootView, id);
            if (itemBtnCopy == null) {
                break missingId;
            }

            id = R.id.item_deposit_num;
            TextView itemDepositNum = ViewBindings.findChildViewById(rootView, id);
            if (itemDepositNum == null) {
                break missingId;
            }

            id = R.id.item_time;
            TextView itemTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.item_trade_number;
            TextView itemTradeNumber = ViewBindings.findChildViewById(rootView, id);
            if (itemTradeNumber == null) {
                break missingId;
            }

            // Throws ClassCastException when the inflated root is not a ConstraintLayout, even if
            // all six children exist.
            return new CreatorItemViewIncomeDetailBinding((ConstraintLayout) rootView, itemBgView, itemBtnCopy,
                    itemDepositNum, itemTime, itemTitle, itemTradeNumber);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
