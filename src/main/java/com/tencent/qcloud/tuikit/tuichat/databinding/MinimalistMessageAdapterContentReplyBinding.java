/*
 * Binds the reply-message content layout, which has a ConstraintLayout root, to five descendants
 * resolved by id. These are originMsgAbsLayout, a quote frame, a line view, a sender text and a
 * time-in-line text layout. The root is exposed twice, through getRoot and through the public
 * replyContainer field. bind is the single path to the private constructor and either returns a
 * complete binding or throws.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.TimeInLineTextLayout;

public final class MinimalistMessageAdapterContentReplyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout originMsgAbsLayout;

    @NonNull
    public final FrameLayout quoteFrameLayout;

    /**
     * Same object as rootView, because bind assigns it from the root instead of a lookup. Changes
     * made through either reference affect the same view.
     */
    @NonNull
    public final ConstraintLayout replyContainer;

    /**
     * Typed as a plain View, so callers must cast it to use any subclass-specific methods.
     */
    @NonNull
    public final View replyLine;

    @NonNull
    public final TextView senderTv;

    @NonNull
    public final TimeInLineTextLayout timeInLineText;

    private MinimalistMessageAdapterContentReplyBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout originMsgAbsLayout, @NonNull FrameLayout quoteFrameLayout,
            @NonNull ConstraintLayout replyContainer, @NonNull View replyLine, @NonNull TextView senderTv,
            @NonNull TimeInLineTextLayout timeInLineText) {
        this.rootView = rootView;
        this.originMsgAbsLayout = originMsgAbsLayout;
        this.quoteFrameLayout = quoteFrameLayout;
        this.replyContainer = replyContainer;
        this.replyLine = replyLine;
        this.senderTv = senderTv;
        this.timeInLineText = timeInLineText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinimalistMessageAdapterContentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinimalistMessageAdapterContentReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the inflater uses parent only for layout params. The
        // addView below attaches the view when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.minimalist_message_adapter_content_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinimalistMessageAdapterContentReplyBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.origin_msg_abs_layout;
            LinearLayout originMsgAbsLayout = ViewBindings.findChildViewById(rootView, id);
            if (originMsgAbsLayout == null) {
                break missingId;
            }

            id = R.id.quote_frame_layout;
            FrameLayout quoteFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (quoteFrameLayout == null) {
                break missingId;
            }

            // This step has no lookup and no null check because the container is the root view
            // itself. findChildViewById would not find it, since it searches only among
            // descendants. The cast throws ClassCastException for any other root type.
            ConstraintLayout replyContainer = (ConstraintLayout) rootView;

            id = R.id.reply_line;
            View replyLine = ViewBindings.findChildViewById(rootView, id);
            if (replyLine == null) {
                break missingId;
            }

            id = R.id.sender_tv;
            TextView senderTv = ViewBindings.findChildViewById(rootView, id);
            if (senderTv == null) {
                break missingId;
            }

            id = R.id.time_in_line_text;
            TimeInLineTextLayout timeInLineText = ViewBindings.findChildViewById(rootView, id);
            if (timeInLineText == null) {
                break missingId;
            }

            return new MinimalistMessageAdapterContentReplyBinding((ConstraintLayout) rootView, originMsgAbsLayout,
                    quoteFrameLayout, replyContainer, replyLine, senderTv, timeInLineText);
        }
        // Reached only through a break. getResourceName turns id into a 'package:type/name'
        // string, so a missing sender_tv gives 'Missing required view with ID:
        // <package>:id/sender_tv'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
