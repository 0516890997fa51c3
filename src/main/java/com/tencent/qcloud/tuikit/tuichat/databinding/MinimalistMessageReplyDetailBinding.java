/*
 * Holds the view tree inflated from R.layout.minimalist_message_reply_detail: a LinearLayout root
 * plus four child views kept in final fields, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance is built on that one path. bind looks the children up in a fixed order and throws on
 * the first one it cannot find, so an instance never carries a null view.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.reply.ReplyDetailsView;

public final class MinimalistMessageReplyDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divideLine;

    @NonNull
    public final MessageRecyclerView messageView;

    @NonNull
    public final ReplyDetailsView repliesDetail;

    @NonNull
    public final InputView replyInputLayout;

    private MinimalistMessageReplyDetailBinding(@NonNull LinearLayout rootView,
        @NonNull View divideLine,
        @NonNull MessageRecyclerView messageView,
        @NonNull ReplyDetailsView repliesDetail,
        @NonNull InputView replyInputLayout) {
        this.rootView = rootView;
        this.divideLine = divideLine;
        this.messageView = messageView;
        this.repliesDetail = repliesDetail;
        this.replyInputLayout = replyInputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinimalistMessageReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinimalistMessageReplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. The parent still
        // supplies layout params, and adding the child by hand below keeps root as the inflated
        // view rather than the parent that inflate returns on attach.
        View root = inflater.inflate(R.layout.minimalist_message_reply_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinimalistMessageReplyDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, after a break, it still names the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.divide_line;
            View divideLine = ViewBindings.findChildViewById(rootView, id);
            if (divideLine == null) {
                break missingId;
            }

            id = R.id.message_view;
            MessageRecyclerView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.replies_detail;
            ReplyDetailsView repliesDetail = ViewBindings.findChildViewById(rootView, id);
            if (repliesDetail == null) {
                break missingId;
            }

            id = R.id.reply_input_layout;
            InputView replyInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (replyInputLayout == null) {
                break missingId;
            }

            return new MinimalistMessageReplyDetailBinding((LinearLayout) rootView, divideLine, messageView,
                repliesDetail, replyInputLayout);
        }
        // Only the first missing view is reported. If divide_line exists but message_view does
        // not, the message carries the full resource name of message_view, and the last two ids
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
