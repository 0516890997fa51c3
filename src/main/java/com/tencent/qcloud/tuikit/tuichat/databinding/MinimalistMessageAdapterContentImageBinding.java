/*
 * Holds typed references to the views of the image-message content layout, rooted at a
 * RelativeLayout: a rounded-corner image, a time-in-line text layout and a play-button image.
 * inflate produces the view tree and hands it to bind. bind is the only code that constructs an
 * instance, and it succeeds only when all three children are present.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.TimeInLineTextLayout;

public final class MinimalistMessageAdapterContentImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundCornerImageView contentImageIv;

    @NonNull
    public final TimeInLineTextLayout imageMsgTimeInLineText;

    @NonNull
    public final ImageView videoPlayBtn;

    private MinimalistMessageAdapterContentImageBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundCornerImageView contentImageIv,
            @NonNull TimeInLineTextLayout imageMsgTimeInLineText, @NonNull ImageView videoPlayBtn) {
        this.rootView = rootView;
        this.contentImageIv = contentImageIv;
        this.imageMsgTimeInLineText = imageMsgTimeInLineText;
        this.videoPlayBtn = videoPlayBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinimalistMessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinimalistMessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below rather than to the inflater, so in both cases the
        // binding's root is the inflated view itself. attachToParent true needs a non-null parent,
        // otherwise addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.minimalist_message_adapter_content_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinimalistMessageAdapterContentImageBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups run in the order image, time text, play button, and only the first absent view
        // in that order is named in the exception.
        missingId: {
            id = R.id.content_image_iv;
            RoundCornerImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
            if (contentImageIv == null) {
                break missingId;
            }

            id = R.id.image_msg_time_in_line_text;
            TimeInLineTextLayout imageMsgTimeInLineText = ViewBindings.findChildViewById(rootView, id);
            if (imageMsgTimeInLineText == null) {
                break missingId;
            }

            id = R.id.video_play_btn;
            ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayBtn == null) {
                break missingId;
            }

            // The root is cast rather than looked up because findChildViewById searches only below
            // the given view. A root that is not a RelativeLayout throws ClassCastException here.
            return new MinimalistMessageAdapterContentImageBinding((RelativeLayout) rootView, contentImageIv,
                    imageMsgTimeInLineText, videoPlayBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
