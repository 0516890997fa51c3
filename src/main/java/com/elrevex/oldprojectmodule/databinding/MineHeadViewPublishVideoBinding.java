/*
 * Binds the mine_head_view_publish_video layout into one object: a ConstraintLayout root with
 * thirteen children, including TextViews, ImageViews, two CardViews, a nested ConstraintLayout, an
 * OnlySeekBarVideoController and a WhiteUploadProgressView. inflate loads the layout and passes
 * the root to bind. bind looks up all thirteen ids in a fixed order and either builds the binding
 * through the private constructor or throws naming the first missing id. The binding only holds
 * references; nothing here sets text, visibility or progress, which is left to callers.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.OnlySeekBarVideoController;
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.WhiteUploadProgressView;

/**
 * 发布视频动态头部
 */
public final class MineHeadViewPublishVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView rather than Button, so callers attach click listeners to a plain TextView.
     */
    @NonNull
    public final TextView btnChangeMainVideo;

    /**
     * An ImageView, not a button class, despite its name.
     */
    @NonNull
    public final ImageView btnReUpload;

    @NonNull
    public final TextView btnSelfCoverUpload;

    /**
     * The two CardViews are separate children, each found by its own id. They are not parents of
     * imgVideoCover as far as this binding is concerned, since every lookup searches from the
     * root.
     */
    @NonNull
    public final CardView cardMainVideoMask;

    @NonNull
    public final CardView cardVideoCover;

    @NonNull
    public final ImageView imgVideoCover;

    @NonNull
    public final TextView labelUploadVideoProgress;

    /**
     * Project view type. The view in the layout with id main_video_view must be this class or a
     * subclass; otherwise bind fails with a ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public final OnlySeekBarVideoController mainVideoView;

    @NonNull
    public final TextView tvUploadVideoProgress;

    @NonNull
    public final TextView tvUploadVideoStatus;

    /**
     * A nested ConstraintLayout child, distinct from rootView even though both have the same type.
     */
    @NonNull
    public final ConstraintLayout uploadVideoLoadingView;

    /**
     * Project progress view. Like mainVideoView, its layout entry must match this type for bind to
     * succeed.
     */
    @NonNull
    public final WhiteUploadProgressView uploadVideoProgress;

    @NonNull
    public final ImageView uploadingCoverImg;

    /**
     * Private, so bind is the only caller. bind passes only views it found under the root, and the
     * fields never change after this.
     */
    private MineHeadViewPublishVideoBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView btnChangeMainVideo,
                                            @NonNull ImageView btnReUpload,
                                            @NonNull TextView btnSelfCoverUpload,
                                            @NonNull CardView cardMainVideoMask,
                                            @NonNull CardView cardVideoCover,
                                            @NonNull ImageView imgVideoCover,
                                            @NonNull TextView labelUploadVideoProgress,
                                            @NonNull OnlySeekBarVideoController mainVideoView,
                                            @NonNull TextView tvUploadVideoProgress,
                                            @NonNull TextView tvUploadVideoStatus,
                                            @NonNull ConstraintLayout uploadVideoLoadingView,
                                            @NonNull WhiteUploadProgressView uploadVideoProgress,
                                            @NonNull ImageView uploadingCoverImg) {
        this.rootView = rootView;
        this.btnChangeMainVideo = btnChangeMainVideo;
        this.btnReUpload = btnReUpload;
        this.btnSelfCoverUpload = btnSelfCoverUpload;
        this.cardMainVideoMask = cardMainVideoMask;
        this.cardVideoCover = cardVideoCover;
        this.imgVideoCover = imgVideoCover;
        this.labelUploadVideoProgress = labelUploadVideoProgress;
        this.mainVideoView = mainVideoView;
        this.tvUploadVideoProgress = tvUploadVideoProgress;
        this.tvUploadVideoStatus = tvUploadVideoStatus;
        this.uploadVideoLoadingView = uploadVideoLoadingView;
        this.uploadVideoProgress = uploadVideoProgress;
        this.uploadingCoverImg = uploadingCoverImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineHeadViewPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineHeadViewPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // parent only provides layout params; attaching is done by addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mine_head_view_publish_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineHeadViewPublishVideoBinding bind(@NonNull View rootView) {
        // Example: if main_video_view is absent, the first seven lookups succeed. id holds
        // R.id.main_video_view when its null check breaks, and the message ends in
        // "id/main_video_view". The seven views already found are discarded.
        int id;
        missingId:
        {
            // The order of the lookups below decides which id is reported when more than one is
            // missing; the earliest in this list is named.
            id = R.id.btn_change_main_video;
            TextView btnChangeMainVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeMainVideo == null) {
                break missingId;
            }

            id = R.id.btn_re_upload;
            ImageView btnReUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnReUpload == null) {
                break missingId;
            }

            id = R.id.btn_self_cover_upload;
            TextView btnSelfCoverUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnSelfCoverUpload == null) {
                break missingId;
            }

            id = R.id.card_main_video_mask;
            CardView cardMainVideoMask = ViewBindings.findChildViewById(rootView, id);
            if (cardMainVideoMask == null) {
                break missingId;
            }

            id = R.id.card_video_cover;
            CardView cardVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (cardVideoCover == null) {
                break missingId;
            }

            id = R.id.img_video_cover;
            ImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoCover == null) {
                break missingId;
            }

            id = R.id.label_upload_video_progress;
            TextView labelUploadVideoProgress = ViewBindings.findChildViewById(rootView, id);
            if (labelUploadVideoProgress == null) {
                break missingId;
            }

            id = R.id.main_video_view;
            // The generic lookup returns the view cast to the variable's type at this assignment.
            // A view of another class here throws a ClassCastException, not the exception below.
            OnlySeekBarVideoController mainVideoView = ViewBindings.findChildViewById(rootView, id);
            if (mainVideoView == null) {
                break missingId;
            }

            id = R.id.tv_upload_video_progress;
            TextView tvUploadVideoProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadVideoProgress == null) {
                break missingId;
            }

            id = R.id.tv_upload_video_status;
            TextView tvUploadVideoStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadVideoStatus == null) {
                break missingId;
            }

            id = R.id.upload_video_loading_view;
            ConstraintLayout uploadVideoLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (uploadVideoLoadingView == null) {
                break missingId;
            }

            id = R.id.upload_video_progress;
            WhiteUploadProgressView uploadVideoProgress = ViewBindings.findChildViewById(rootView, id);
            if (uploadVideoProgress == null) {
                break missingId;
            }

            id = R.id.uploading_cover_img;
            ImageView uploadingCoverImg = ViewBindings.findChildViewById(rootView, id);
            if (uploadingCoverImg == null) {
                break missingId;
            }

            // The root is cast only after all thirteen children are found. A root that is not a
            // ConstraintLayout throws a ClassCastException at this point.
            return new MineHeadViewPublishVideoBinding((ConstraintLayout) rootView,
                    btnChangeMainVideo, btnReUpload, btnSelfCoverUpload, cardMainVideoMask,
                    cardVideoCover, imgVideoCover, labelUploadVideoProgress, mainVideoView,
                    tvUploadVideoProgress, tvUploadVideoStatus, uploadVideoLoadingView,
                    uploadVideoProgress, uploadingCoverImg);
        }
        // getResourceName turns the int id into the "package:type/entry" form, so the message
        // shows the id's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
