/*
 * Binds the message-item layout, rooted at a MinimalistMessageLayout, to typed references for
 * sixteen descendants found by id. Among them are left and right user icons, a selection checkbox,
 * status images, the content, quote and translation frames, a reply preview and a reaction view.
 * The root is also published as messageContentLayout. inflate creates the view tree and passes it
 * to bind. bind performs every lookup in a fixed order, then builds the instance through the
 * private constructor with all eighteen references, or throws, so callers can rely on every public
 * field being non-null.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.MaxWidthFrameLayout;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.MaxWidthLinearLayout;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.MinimalistMessageLayout;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.reply.ChatReactView;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.reply.ReplyPreviewView;

public final class MinimalistMessageAdapterItemContentBinding implements ViewBinding {
    @NonNull
    private final MinimalistMessageLayout rootView;

    @NonNull
    public final LinearLayout extraInfoArea;

    @NonNull
    public final ImageView fileStatusIv;

    @NonNull
    public final UserIconView leftUserIconView;

    /**
     * Not a separate child view: bind sets it to the root, so it refers to the same object as
     * rootView.
     */
    @NonNull
    public final MinimalistMessageLayout messageContentLayout;

    @NonNull
    public final ImageView messageStatusIv;

    @NonNull
    public final TextView messageTopTimeTv;

    @NonNull
    public final MaxWidthLinearLayout msgArea;

    @NonNull
    public final LinearLayout msgAreaAndReply;

    /**
     * msgContentFl and quoteContentFl use the minimalist-UI MaxWidthFrameLayout, while
     * translateContentFl below uses the classic-UI class with the same simple name. The two are
     * distinct types and cannot be assigned to each other.
     */
    @NonNull
    public final MaxWidthFrameLayout msgContentFl;

    @NonNull
    public final LinearLayout msgContentLl;

    @NonNull
    public final ReplyPreviewView msgReplyPreview;

    @NonNull
    public final MaxWidthFrameLayout quoteContentFl;

    @NonNull
    public final ChatReactView reactsView;

    @NonNull
    public final UserIconView rightUserIconView;

    @NonNull
    public final CheckBox selectCheckbox;

    /**
     * Fully qualified because the simple name MaxWidthFrameLayout is already imported for the
     * minimalist-UI class.
     */
    @NonNull
    public final com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MaxWidthFrameLayout translateContentFl;

    @NonNull
    public final TextView userNameTv;

    /**
     * Arguments must stay in the order bind passes them. Several parameters share a type: two
     * MinimalistMessageLayouts, three LinearLayouts, two ImageViews, two UserIconViews, two
     * TextViews and two minimalist MaxWidthFrameLayouts. Swapping any of these would still compile
     * but bind the wrong view.
     */
    private MinimalistMessageAdapterItemContentBinding(@NonNull MinimalistMessageLayout rootView,
            @NonNull LinearLayout extraInfoArea, @NonNull ImageView fileStatusIv,
            @NonNull UserIconView leftUserIconView, @NonNull MinimalistMessageLayout messageContentLayout,
            @NonNull ImageView messageStatusIv, @NonNull TextView messageTopTimeTv,
            @NonNull MaxWidthLinearLayout msgArea, @NonNull LinearLayout msgAreaAndReply,
            @NonNull MaxWidthFrameLayout msgContentFl, @NonNull LinearLayout msgContentLl,
            @NonNull ReplyPreviewView msgReplyPreview, @NonNull MaxWidthFrameLayout quoteContentFl,
            @NonNull ChatReactView reactsView, @NonNull UserIconView rightUserIconView,
            @NonNull CheckBox selectCheckbox,
            @NonNull com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MaxWidthFrameLayout translateContentFl,
            @NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.extraInfoArea = extraInfoArea;
        this.fileStatusIv = fileStatusIv;
        this.leftUserIconView = leftUserIconView;
        this.messageContentLayout = messageContentLayout;
        this.messageStatusIv = messageStatusIv;
        this.messageTopTimeTv = messageTopTimeTv;
        this.msgArea = msgArea;
        this.msgAreaAndReply = msgAreaAndReply;
        this.msgContentFl = msgContentFl;
        this.msgContentLl = msgContentLl;
        this.msgReplyPreview = msgReplyPreview;
        this.quoteContentFl = quoteContentFl;
        this.reactsView = reactsView;
        this.rightUserIconView = rightUserIconView;
        this.selectCheckbox = selectCheckbox;
        this.translateContentFl = translateContentFl;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public MinimalistMessageLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinimalistMessageAdapterItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinimalistMessageAdapterItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params because attachToRoot is false. Attaching happens
        // through addView below, which throws a NullPointerException if parent is null. Returning
        // bind(root) rather than the parent keeps getRoot pointing at the item layout.
        View root = inflater.inflate(R.layout.minimalist_message_adapter_item_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinimalistMessageAdapterItemContentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The sixteen lookups run in alphabetical order of field name. The block exits by return
        // only after all of them succeed; otherwise id still names the failed lookup for the
        // message below.
        missingId: {
            id = R.id.extra_info_area;
            LinearLayout extraInfoArea = ViewBindings.findChildViewById(rootView, id);
            if (extraInfoArea == null) {
                break missingId;
            }

            id = R.id.file_status_iv;
            ImageView fileStatusIv = ViewBindings.findChildViewById(rootView, id);
            if (fileStatusIv == null) {
                break missingId;
            }

            id = R.id.left_user_icon_view;
            UserIconView leftUserIconView = ViewBindings.findChildViewById(rootView, id);
            if (leftUserIconView == null) {
                break missingId;
            }

            // Taken by cast instead of lookup because findChildViewById inspects only the root's
            // descendants, never the root itself. A root of another type throws ClassCastException
            // here, before the remaining lookups run.
            MinimalistMessageLayout messageContentLayout = (MinimalistMessageLayout) rootView;

            id = R.id.message_status_iv;
            ImageView messageStatusIv = ViewBindings.findChildViewById(rootView, id);
            if (messageStatusIv == null) {
                break missingId;
            }

            id = R.id.message_top_time_tv;
            TextView messageTopTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (messageTopTimeTv == null) {
                break missingId;
            }

            id = R.id.msg_area;
            MaxWidthLinearLayout msgArea = ViewBindings.findChildViewById(rootView, id);
            if (msgArea == null) {
                break missingId;
            }

            id = R.id.msg_area_and_reply;
            LinearLayout msgAreaAndReply = ViewBindings.findChildViewById(rootView, id);
            if (msgAreaAndReply == null) {
                break missingId;
            }

            id = R.id.msg_content_fl;
            MaxWidthFrameLayout msgContentFl = ViewBindings.findChildViewById(rootView, id);
            if (msgContentFl == null) {
                break missingId;
            }

            id = R.id.msg_content_ll;
            LinearLayout msgContentLl = ViewBindings.findChildViewById(rootView, id);
            if (msgContentLl == null) {
                break missingId;
            }

            id = R.id.msg_reply_preview;
            ReplyPreviewView msgReplyPreview = ViewBindings.findChildViewById(rootView, id);
            if (msgReplyPreview == null) {
                break missingId;
            }

            id = R.id.quote_content_fl;
            MaxWidthFrameLayout quoteContentFl = ViewBindings.findChildViewById(rootView, id);
            if (quoteContentFl == null) {
                break missingId;
            }

            id = R.id.reacts_view;
            ChatReactView reactsView = ViewBindings.findChildViewById(rootView, id);
            if (reactsView == null) {
                break missingId;
            }

            id = R.id.right_user_icon_view;
            UserIconView rightUserIconView = ViewBindings.findChildViewById(rootView, id);
            if (rightUserIconView == null) {
                break missingId;
            }

            id = R.id.select_checkbox;
            CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (selectCheckbox == null) {
                break missingId;
            }

            id = R.id.translate_content_fl;
            // The generic return type of the lookup is inferred from this declaration, so the cast
            // to the classic-UI class happens on assignment. A view with this id of any other type
            // throws ClassCastException here.
            com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MaxWidthFrameLayout translateContentFl =
                    ViewBindings.findChildViewById(rootView, id);
            if (translateContentFl == null) {
                break missingId;
            }

            id = R.id.user_name_tv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            return new MinimalistMessageAdapterItemContentBinding((MinimalistMessageLayout) rootView, extraInfoArea,
                    fileStatusIv, leftUserIconView, messageContentLayout, messageStatusIv, messageTopTimeTv, msgArea,
                    msgAreaAndReply, msgContentFl, msgContentLl, msgReplyPreview, quoteContentFl, reactsView,
                    rightUserIconView, selectCheckbox, translateContentFl, userNameTv);
        }
        // Suppose reacts_view is absent and every earlier lookup succeeded. Then id is
        // R.id.reacts_view and the exception reads 'Missing required view with ID:
        // <package>:id/reacts_view'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
