/*
 * Wraps the file-message content layout, whose root is a ConstraintLayout, in an object holding
 * direct references to five of its child views. Both inflate overloads end in bind, and bind is
 * the only code that calls the private constructor. bind resolves each child by id and either
 * returns a fully populated instance or throws, so no field is ever null. Callers read the public
 * fields instead of repeating findViewById lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.TimeInLineTextLayout;

public final class MinimalistMessageAdapterContentFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout fileContent;

    @NonNull
    public final ImageView fileIconIv;

    @NonNull
    public final TimeInLineTextLayout fileMsgTimeInLineText;

    @NonNull
    public final TextView fileNameTv;

    @NonNull
    public final TextView fileSizeTv;

    private MinimalistMessageAdapterContentFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout fileContent, @NonNull ImageView fileIconIv,
            @NonNull TimeInLineTextLayout fileMsgTimeInLineText, @NonNull TextView fileNameTv,
            @NonNull TextView fileSizeTv) {
        this.rootView = rootView;
        this.fileContent = fileContent;
        this.fileIconIv = fileIconIv;
        this.fileMsgTimeInLineText = fileMsgTimeInLineText;
        this.fileNameTv = fileNameTv;
        this.fileSizeTv = fileSizeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinimalistMessageAdapterContentFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinimalistMessageAdapterContentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, because
        // attachToRoot is fixed at false. Attaching is done by the explicit addView below, so
        // attachToParent true with a null parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.minimalist_message_adapter_content_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinimalistMessageAdapterContentFileBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The throw after this block runs only if a break leaves it, and id still holds the failed
        // lookup at that point. For example, a missing file_icon_iv yields 'Missing required view
        // with ID: <package>:id/file_icon_iv'.
        missingId: {
            id = R.id.file_content;
            LinearLayout fileContent = ViewBindings.findChildViewById(rootView, id);
            if (fileContent == null) {
                break missingId;
            }

            id = R.id.file_icon_iv;
            ImageView fileIconIv = ViewBindings.findChildViewById(rootView, id);
            if (fileIconIv == null) {
                break missingId;
            }

            id = R.id.file_msg_time_in_line_text;
            TimeInLineTextLayout fileMsgTimeInLineText = ViewBindings.findChildViewById(rootView, id);
            if (fileMsgTimeInLineText == null) {
                break missingId;
            }

            id = R.id.file_name_tv;
            TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
            if (fileNameTv == null) {
                break missingId;
            }

            id = R.id.file_size_tv;
            TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all five children were found.
            return new MinimalistMessageAdapterContentFileBinding((ConstraintLayout) rootView, fileContent, fileIconIv,
                    fileMsgTimeInLineText, fileNameTv, fileSizeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
