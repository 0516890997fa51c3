/*
 * Binds the views of the pass_item_view_for_all_pass layout to typed fields so callers reach them
 * without repeated lookups. A caller either calls inflate, which inflates the layout detached and
 * then adds the root to the parent only when asked, or passes an already inflated root to bind.
 * bind looks up six child views by id in a fixed order and builds the binding only when every one
 * is found. The first id that is absent is turned into its resource name and reported in a
 * NullPointerException. The root is cast to ConstraintLayout, so the layout's root element must be
 * one.
 */
package com.elrevex.albumpassmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.albumpassmodule.R;
import com.valmelio.resourcelib.widget.RoundRectImageView;

public final class PassItemViewForAllPassBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.view.View itemContentBg;
    @NonNull
    public final com.valmelio.resourcelib.widget.RoundRectImageView itemPassImg;
    @NonNull
    public final android.widget.TextView itemTypeTitle;
    @NonNull
    public final android.widget.TextView tvItemPassDes;
    @NonNull
    public final android.widget.TextView tvItemPassName;
    @NonNull
    public final android.view.View tvItemTypeTitleLine;

    private PassItemViewForAllPassBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull View itemContentBg, @NonNull com.valmelio.resourcelib.widget.RoundRectImageView itemPassImg,
            @NonNull android.widget.TextView itemTypeTitle,
            @NonNull android.widget.TextView tvItemPassDes,
            @NonNull android.widget.TextView tvItemPassName,
            @NonNull View tvItemTypeTitleLine) {
        this.rootView = rootView;
        this.itemContentBg = itemContentBg;
        this.itemPassImg = itemPassImg;
        this.itemTypeTitle = itemTypeTitle;
        this.tvItemPassDes = tvItemPassDes;
        this.tvItemPassName = tvItemPassName;
        this.tvItemTypeTitleLine = tvItemTypeTitleLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PassItemViewForAllPassBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root's layout params
        // against the parent without attaching it, so attaching stays under the caller's control
        // below.
        View root = inflater.inflate(R.layout.pass_item_view_for_all_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PassItemViewForAllPassBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout params are not resolved against any container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PassItemViewForAllPassBinding bind(@NonNull View rootView) {

        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was not found, so the code after the block can name it in the error.
        missingId:
        {
            id = R.id.item_content_bg;
            View itemContentBg = ViewBindings.findChildViewById(rootView, id);
            if (itemContentBg == null) {
                break missingId;
            }

            id = R.id.item_pass_img;
            RoundRectImageView itemPassImg = ViewBindings.findChildViewById(rootView, id);
            if (itemPassImg == null) {
                break missingId;
            }

            id = R.id.item_type_title;
            TextView itemTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_pass_des;
            TextView tvItemPassDes = ViewBindings.findChildViewById(rootView, id);
            if (tvItemPassDes == null) {
                break missingId;
            }

            id = R.id.tv_item_pass_name;
            TextView tvItemPassName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemPassName == null) {
                break missingId;
            }

            id = R.id.tv_item_type_title_line;
            View tvItemTypeTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTypeTitleLine == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new PassItemViewForAllPassBinding(
                    (ConstraintLayout) rootView, itemContentBg, itemPassImg,
                    itemTypeTitle, tvItemPassDes, tvItemPassName, tvItemTypeTitleLine);
        }
        // getResourceName turns the numeric id into its full package:type/name form, so the
        // message names the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
