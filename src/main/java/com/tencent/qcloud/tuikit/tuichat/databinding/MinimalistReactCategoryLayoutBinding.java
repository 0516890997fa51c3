/*
 * Binds the tree of R.layout.minimalist_react_category_layout: a LinearLayout root with a category
 * name text, a react image and a react count text. bind looks the three children up in that order
 * and builds the instance only when all are found. inflate just creates the tree and delegates to
 * bind.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class MinimalistReactCategoryLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final ImageView reactImg;

    @NonNull
    public final TextView reactNum;

    private MinimalistReactCategoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName,
        @NonNull ImageView reactImg, @NonNull TextView reactNum) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.reactImg = reactImg;
        this.reactNum = reactNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinimalistReactCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinimalistReactCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attaching is requested, so the value passed to bind
        // is always this layout's root. Any attach happens on the next lines, and those lines
        // require a non-null parent.
        View root = inflater.inflate(R.layout.minimalist_react_category_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinimalistReactCategoryLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed.
        missingId: {
            id = R.id.category_name;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            id = R.id.react_img;
            ImageView reactImg = ViewBindings.findChildViewById(rootView, id);
            if (reactImg == null) {
                break missingId;
            }

            id = R.id.react_num;
            TextView reactNum = ViewBindings.findChildViewById(rootView, id);
            if (reactNum == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root passed to bind is not a
            // LinearLayout, even after all three children were found.
            return new MinimalistReactCategoryLayoutBinding((LinearLayout) rootView, categoryName, reactImg,
                reactNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
