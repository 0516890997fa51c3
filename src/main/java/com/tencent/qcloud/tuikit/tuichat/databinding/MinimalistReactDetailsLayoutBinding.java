/*
 * Binds the tree of R.layout.minimalist_react_details_layout: a RelativeLayout root holding an
 * emoji icon, a tips text, a user face image and a user name text. inflate builds the tree and
 * calls bind. bind checks the four ids in order and throws on the first one that is absent;
 * otherwise it wraps the root and children in an instance whose fields never change.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MinimalistReactDetailsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView emojiIcon;

    @NonNull
    public final TextView tips;

    /**
     * Declared as RoundCornerImageView. The result of findChildViewById is cast to this type when
     * it is assigned in bind, so the view with id user_face must be that class or a subclass.
     * Otherwise bind fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final RoundCornerImageView userFace;

    @NonNull
    public final TextView userName;

    private MinimalistReactDetailsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emojiIcon,
        @NonNull TextView tips, @NonNull RoundCornerImageView userFace, @NonNull TextView userName) {
        this.rootView = rootView;
        this.emojiIcon = emojiIcon;
        this.tips = tips;
        this.userFace = userFace;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinimalistReactDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinimalistReactDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The result is this layout's own root, never parent, because the inflater is told not to
        // attach.
        View root = inflater.inflate(R.layout.minimalist_react_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinimalistReactDetailsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emoji_icon;
            ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
            if (emojiIcon == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.user_face;
            // The search runs beneath rootView only, so a user_face id used in some other layout
            // does not interfere with this lookup.
            RoundCornerImageView userFace = ViewBindings.findChildViewById(rootView, id);
            if (userFace == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            return new MinimalistReactDetailsLayoutBinding((RelativeLayout) rootView, emojiIcon, tips, userFace,
                userName);
        }
        // getResourceName turns the int id back into its full name for the message. If tips alone
        // is missing, emoji_icon is found first and the message names tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
