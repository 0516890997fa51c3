/*
 * Exposes the image and name views of the pass_item_view_for_pass_manager_banner layout as typed
 * fields, obtained either by inflating the layout or by binding a root that is already inflated,
 * following the same lookup-then-fail pattern as the other item bindings.
 */
package com.elrevex.albumpassmodule.databinding;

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

import com.elrevex.albumpassmodule.R;

public final class PassItemViewForPassManagerBannerBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView itemSkuImg;
    @NonNull
    public final android.widget.TextView tvItemSkuName;

    private PassItemViewForPassManagerBannerBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.ImageView itemSkuImg,
            @NonNull android.widget.TextView tvItemSkuName) {
        this.rootView = rootView;
        this.itemSkuImg = itemSkuImg;
        this.tvItemSkuName = tvItemSkuName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PassItemViewForPassManagerBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent only used for layout params; it is attached below only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.pass_item_view_for_pass_manager_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PassItemViewForPassManagerBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PassItemViewForPassManagerBannerBinding bind(@NonNull View rootView) {

        int id;
        // A failed lookup leaves id set to the view that was not found and jumps past the return
        // to the error path.
        missingId:
        {
            id = R.id.item_sku_img;
            ImageView itemSkuImg = ViewBindings.findChildViewById(rootView, id);
            if (itemSkuImg == null) {
                break missingId;
            }

            id = R.id.tv_item_sku_name;
            TextView tvItemSkuName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSkuName == null) {
                break missingId;
            }

            // Reached only after both views were found; the root must be a ConstraintLayout or the
            // cast fails.
            return new PassItemViewForPassManagerBannerBinding((ConstraintLayout) rootView,
                    itemSkuImg, tvItemSkuName);
        }
        // The numeric id is converted to its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
