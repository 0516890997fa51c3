/*
 * Holds typed references to eight child views of the posting page plus the root itself. Both
 * inflate overloads end in bind, which resolves the children by id in a fixed order and then calls
 * the private constructor. A missing id aborts with an exception that names it. Fields are final
 * and set once, so a binding reflects a single inflation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

/**
 * 发表视频/动态的界面
 */
public final class BbsActivityPostedPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnChooseImg;

    @NonNull
    public final ImageView btnChooseVideo;

    @NonNull
    public final ConstraintLayout btnMenuLayout;

    @NonNull
    public final TextView btnPublish;

    @NonNull
    public final ConstraintLayout constraintTitle;

    @NonNull
    public final RecyclerView contentRecyclerView;

    /**
     * Not a child: bind fills it with the root view itself, so it is the same object as rootView
     * and as getRoot's result, and changes made through any of these references affect one view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView titleBackBtn;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and called only from bind, after every lookup has returned non-null.
     */
    private BbsActivityPostedPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnChooseImg, @NonNull ImageView btnChooseVideo,
            @NonNull ConstraintLayout btnMenuLayout, @NonNull TextView btnPublish,
            @NonNull ConstraintLayout constraintTitle, @NonNull RecyclerView contentRecyclerView,
            @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView titleBackBtn,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnChooseImg = btnChooseImg;
        this.btnChooseVideo = btnChooseVideo;
        this.btnMenuLayout = btnMenuLayout;
        this.btnPublish = btnPublish;
        this.constraintTitle = constraintTitle;
        this.contentRecyclerView = contentRecyclerView;
        this.rootLayout = rootLayout;
        this.titleBackBtn = titleBackBtn;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbsActivityPostedPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbsActivityPostedPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout params; attaching happens below, and passing true for
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.bbs_activity_posted_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Eight ids are looked up under rootView, with the root cast in the middle of the sequence;
     * the first failed lookup ends the block with id set to that view's id.
     */
    @NonNull
    public static BbsActivityPostedPageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.btn_choose_img;
            ImageView btnChooseImg = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseImg == null) {
                break missingId;
            }

            id = R.id.btn_choose_video;
            ImageView btnChooseVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseVideo == null) {
                break missingId;
            }

            id = R.id.btn_menu_layout;
            ConstraintLayout btnMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnMenuLayout == null) {
                break missingId;
            }

            id = R.id.btn_publish;
            TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
            if (btnPublish == null) {
                break missingId;
            }

            id = R.id.constraint_title;
            ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
            if (constraintTitle == null) {
                break missingId;
            }

            id = R.id.content_recycler_view;
            RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contentRecyclerView == null) {
                break missingId;
            }

            // rootLayout needs no lookup because it is the root; since this cast sits between
            // lookups, a root that is not a ConstraintLayout throws ClassCastException here even
            // if titleBackBtn and tv_title are also missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.titleBackBtn;
            AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (titleBackBtn == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast again here; it names the same object as rootLayout, so both
            // constructor arguments refer to one view.
            return new BbsActivityPostedPageBinding((ConstraintLayout) rootView, btnChooseImg,
                    btnChooseVideo, btnMenuLayout, btnPublish, constraintTitle, contentRecyclerView,
                    rootLayout, titleBackBtn, tvTitle);
        }
        // Runs only after a break and converts the failed id to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
