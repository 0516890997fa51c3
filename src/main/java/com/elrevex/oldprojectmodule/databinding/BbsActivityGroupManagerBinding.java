/*
 * Holds typed references to the sixteen child views of one group-management screen layout, found
 * once so callers need no further view lookups. Both inflate overloads inflate the layout and pass
 * its root to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * resolves each child by id in a fixed order, casts the root, then calls the private constructor.
 * All fields are final, so an instance stays tied to the views of one inflation, and a layout
 * missing any listed id fails inside bind instead of producing a partial binding.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

/**
 * 小组详情-群管理
 */
public final class BbsActivityGroupManagerBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind; it is kept private and exposed only through
     * getRoot, which narrows the ViewBinding return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNotificationClose;

    @NonNull
    public final TextView btnNotificationOpen;

    @NonNull
    public final TextView commentSettingClose;

    @NonNull
    public final ConstraintLayout commentSettingLayout;

    @NonNull
    public final TextView commentSettingOpen;

    @NonNull
    public final ConstraintLayout constraintTitle;

    @NonNull
    public final ImageView groupImg;

    @NonNull
    public final CardView groupImgCard;

    /**
     * Typed as plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View groupImgNameBg;

    @NonNull
    public final ConstraintLayout msgNotificationLayout;

    @NonNull
    public final TextView optionCommentSetting;

    @NonNull
    public final TextView optionMsgNotification;

    @NonNull
    public final TextView optionPrivateLetter;

    @NonNull
    public final TextView optionShare;

    @NonNull
    public final AppCompatImageView titleBackBtn;

    @NonNull
    public final TextView tvGroupName;

    /**
     * Private, so bind is the only way to build an instance; it stores each argument unchanged and
     * does no checks of its own, relying on bind having rejected nulls first.
     */
    private BbsActivityGroupManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnNotificationClose, @NonNull TextView btnNotificationOpen,
            @NonNull TextView commentSettingClose, @NonNull ConstraintLayout commentSettingLayout,
            @NonNull TextView commentSettingOpen, @NonNull ConstraintLayout constraintTitle,
            @NonNull ImageView groupImg, @NonNull CardView groupImgCard,
            @NonNull View groupImgNameBg, @NonNull ConstraintLayout msgNotificationLayout,
            @NonNull TextView optionCommentSetting, @NonNull TextView optionMsgNotification,
            @NonNull TextView optionPrivateLetter, @NonNull TextView optionShare,
            @NonNull AppCompatImageView titleBackBtn, @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.btnNotificationClose = btnNotificationClose;
        this.btnNotificationOpen = btnNotificationOpen;
        this.commentSettingClose = commentSettingClose;
        this.commentSettingLayout = commentSettingLayout;
        this.commentSettingOpen = commentSettingOpen;
        this.constraintTitle = constraintTitle;
        this.groupImg = groupImg;
        this.groupImgCard = groupImgCard;
        this.groupImgNameBg = groupImgNameBg;
        this.msgNotificationLayout = msgNotificationLayout;
        this.optionCommentSetting = optionCommentSetting;
        this.optionMsgNotification = optionMsgNotification;
        this.optionPrivateLetter = optionPrivateLetter;
        this.optionShare = optionShare;
        this.titleBackBtn = titleBackBtn;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root: the freshly inflated view when built through inflate, or
        // whatever view the caller passed when built through bind.
        return rootView;
    }

    @NonNull
    public static BbsActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; without a parent the inflater has no container
        // from which to build the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbsActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always declined here, but the parent is still passed so the inflater can
        // create layout params that fit it; the attach step is done by hand below.
        View root = inflater.inflate(R.layout.bbs_activity_group_manager, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null despite its
            // Nullable mark, or addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child under rootView by id and stops at the first one that is absent; when all
     * sixteen are found, it casts rootView itself to ConstraintLayout. For example, if both
     * btn_notification_open and option_share were missing, the checks would stop at the former and
     * the error would name only that id.
     */
    @NonNull
    public static BbsActivityGroupManagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // id is declared outside the labeled block so that after a break it still holds the id
        // whose lookup returned null, which the code after the block needs.
        missingId: {
            id = R.id.btn_notification_close;
            TextView btnNotificationClose = ViewBindings.findChildViewById(rootView, id);
            if (btnNotificationClose == null) {
                break missingId;
            }

            id = R.id.btn_notification_open;
            TextView btnNotificationOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnNotificationOpen == null) {
                break missingId;
            }

            id = R.id.comment_setting_close;
            TextView commentSettingClose = ViewBindings.findChildViewById(rootView, id);
            if (commentSettingClose == null) {
                break missingId;
            }

            id = R.id.comment_setting_layout;
            ConstraintLayout commentSettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentSettingLayout == null) {
                break missingId;
            }

            id = R.id.comment_setting_open;
            TextView commentSettingOpen = ViewBindings.findChildViewById(rootView, id);
            if (commentSettingOpen == null) {
                break missingId;
            }

            id = R.id.constraint_title;
            ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
            if (constraintTitle == null) {
                break missingId;
            }

            id = R.id.group_img;
            ImageView groupImg = ViewBindings.findChildViewById(rootView, id);
            if (groupImg == null) {
                break missingId;
            }

            id = R.id.group_img_card;
            CardView groupImgCard = ViewBindings.findChildViewById(rootView, id);
            if (groupImgCard == null) {
                break missingId;
            }

            id = R.id.group_img_name_bg;
            View groupImgNameBg = ViewBindings.findChildViewById(rootView, id);
            if (groupImgNameBg == null) {
                break missingId;
            }

            id = R.id.msg_notification_layout;
            ConstraintLayout msgNotificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgNotificationLayout == null) {
                break missingId;
            }

            id = R.id.option_comment_setting;
            TextView optionCommentSetting = ViewBindings.findChildViewById(rootView, id);
            if (optionCommentSetting == null) {
                break missingId;
            }

            id = R.id.option_msg_notification;
            TextView optionMsgNotification = ViewBindings.findChildViewById(rootView, id);
            if (optionMsgNotification == null) {
                break missingId;
            }

            id = R.id.option_private_letter;
            TextView optionPrivateLetter = ViewBindings.findChildViewById(rootView, id);
            if (optionPrivateLetter == null) {
                break missingId;
            }

            id = R.id.option_share;
            TextView optionShare = ViewBindings.findChildViewById(rootView, id);
            if (optionShare == null) {
                break missingId;
            }

            id = R.id.titleBackBtn;
            AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (titleBackBtn == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded, so a root of another type
            // yields a ClassCastException rather than the missing-view error.
            return new BbsActivityGroupManagerBinding((ConstraintLayout) rootView,
                    btnNotificationClose, btnNotificationOpen, commentSettingClose,
                    commentSettingLayout, commentSettingOpen, constraintTitle, groupImg, groupImgCard,
                    groupImgNameBg, msgNotificationLayout, optionCommentSetting,
                    optionMsgNotification, optionPrivateLetter, optionShare, titleBackBtn,
                    tvGroupName);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: any failed lookup ends here with an exception that carries the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
