/*
 * Binds the react-detail layout, a LinearLayout root holding a message recycler view, a divider
 * view, a ReplyDetailsView and an InputView. Either inflate overload creates the tree and forwards
 * it to bind. bind looks up the four children by id and only then calls the private constructor,
 * so an instance exists only when every view was found.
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

public final class MinimalistMessageReactDetailBinding implements ViewBinding {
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

    private MinimalistMessageReactDetailBinding(@NonNull LinearLayout rootView, @NonNull View divideLine,
            @NonNull MessageRecyclerView messageView, @NonNull ReplyDetailsView repliesDetail,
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
    public static MinimalistMessageReactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no container layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinimalistMessageReactDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the layout root,
        // which bind needs. addView then attaches it when requested, and throws a
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.minimalist_message_react_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinimalistMessageReactDetailBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups run in the order divide_line, message_view, replies_detail, reply_input_layout.
        // A missing later view is reported only after all earlier ones are found.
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

            // The root cast throws ClassCastException if the view passed to bind is not a
            // LinearLayout, even after all four lookups succeed.
            return new MinimalistMessageReactDetailBinding((LinearLayout) rootView, divideLine, messageView,
                    repliesDetail, replyInputLayout);
        }
        // id here is whichever lookup broke out of the block; getResourceName expands it to its
        // 'package:type/name' form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
