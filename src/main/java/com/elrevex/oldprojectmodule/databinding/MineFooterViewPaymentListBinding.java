/*
 * Wraps the mine_footer_view_payment_list layout, a ConstraintLayout with the single TextView
 * btnAddPayment, so callers reach it without calling findViewById themselves. inflate loads the
 * layout and delegates to bind, which returns the binding or throws if btn_add_payment is missing.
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

/**
 * 底部添加收款渠道按钮的提示
 */
public final class MineFooterViewPaymentListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAddPayment;

    private MineFooterViewPaymentListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView btnAddPayment) {
        this.rootView = rootView;
        this.btnAddPayment = btnAddPayment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFooterViewPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFooterViewPaymentListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // parent only supplies layout params, and addView does the attaching. That call needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.mine_footer_view_payment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFooterViewPaymentListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_add_payment;
            // The lookup skips the root view itself, so the TextView must be a descendant. A root
            // that carried btn_add_payment as its own id would still fail.
            TextView btnAddPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPayment == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root is not a ConstraintLayout.
            return new MineFooterViewPaymentListBinding((ConstraintLayout) rootView, btnAddPayment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
