/*
 * Holds typed references to the thirteen child views of one comment-header layout, found once so
 * callers can fill them without further lookups. Either inflate overload inflates the layout and
 * passes it to bind. bind resolves the ids in a fixed order and aborts with a NullPointerException
 * naming the first one it cannot find. Only after all are found does it cast the root and call the
 * private constructor. Every field is final, so one instance stays tied to the views of a single
 * inflation.
 */
package com.elrevex.oldprojectmodule.databinding;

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

import com.elrevex.oldprojectmodule.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 评论界面的，head头部評論
 */
public final class BbsHeadDialogDynamicCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View btmLine;

    @NonNull
    public final ImageView btnDelComment;

    /**
     * Typed as LinearLayout rather than a button class, so only container and View methods are
     * available on it without a cast.
     */
    @NonNull
    public final LinearLayout btnLove;

    @NonNull
    public final ImageView btnTopComment;

    @NonNull
    public final ImageView icTypeCreator;

    @NonNull
    public final ImageView icTypePass;

    @NonNull
    public final ImageView icTypeSubscribe;

    @NonNull
    public final ImageView imgCommentLove;

    /**
     * Typed as CircleImageView from the de.hdodenhof library; bind requires the view under this id
     * to be of that class, and a different class fails with a ClassCastException where the lookup
     * result is assigned.
     */
    @NonNull
    public final CircleImageView itemCommentHeadImg;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvCommentLoveCount;

    @NonNull
    public final TextView tvCommentPersonName;

    @NonNull
    public final TextView tvCommentTime;

    /**
     * Private and reached only from bind once all thirteen views are found, so every field it sets
     * is non-null.
     */
    private BbsHeadDialogDynamicCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull View btmLine, @NonNull ImageView btnDelComment, @NonNull LinearLayout btnLove,
            @NonNull ImageView btnTopComment, @NonNull ImageView icTypeCreator,
            @NonNull ImageView icTypePass, @NonNull ImageView icTypeSubscribe,
            @NonNull ImageView imgCommentLove, @NonNull CircleImageView itemCommentHeadImg,
            @NonNull TextView tvCommentContent, @NonNull TextView tvCommentLoveCount,
            @NonNull TextView tvCommentPersonName, @NonNull TextView tvCommentTime) {
        this.rootView = rootView;
        this.btmLine = btmLine;
        this.btnDelComment = btnDelComment;
        this.btnLove = btnLove;
        this.btnTopComment = btnTopComment;
        this.icTypeCreator = icTypeCreator;
        this.icTypePass = icTypePass;
        this.icTypeSubscribe = icTypeSubscribe;
        this.imgCommentLove = imgCommentLove;
        this.itemCommentHeadImg = itemCommentHeadImg;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentLoveCount = tvCommentLoveCount;
        this.tvCommentPersonName = tvCommentPersonName;
        this.tvCommentTime = tvCommentTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and no attaching, so the root gets no layout
     * params from any container.
     */
    @NonNull
    public static BbsHeadDialogDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbsHeadDialogDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, which may be null, only shapes the layout params here; attaching is done
        // separately below, and requesting it with a null parent throws at addView.
        View root = inflater.inflate(R.layout.bbs_head_dialog_dynamic_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the thirteen ids in the order written; if, say, ic_type_pass and tv_comment_time
     * were both absent, the checks would stop at ic_type_pass and the later ones would never run,
     * so the message names only it.
     */
    @NonNull
    public static BbsHeadDialogDynamicCommentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // id lives outside this block so that, after a break, it still holds the id of the view
        // that was not found.
        missingId: {
            id = R.id.btm_line;
            View btmLine = ViewBindings.findChildViewById(rootView, id);
            if (btmLine == null) {
                break missingId;
            }

            id = R.id.btn_del_comment;
            ImageView btnDelComment = ViewBindings.findChildViewById(rootView, id);
            if (btnDelComment == null) {
                break missingId;
            }

            id = R.id.btn_love;
            LinearLayout btnLove = ViewBindings.findChildViewById(rootView, id);
            if (btnLove == null) {
                break missingId;
            }

            id = R.id.btn_top_comment;
            ImageView btnTopComment = ViewBindings.findChildViewById(rootView, id);
            if (btnTopComment == null) {
                break missingId;
            }

            id = R.id.ic_type_creator;
            ImageView icTypeCreator = ViewBindings.findChildViewById(rootView, id);
            if (icTypeCreator == null) {
                break missingId;
            }

            id = R.id.ic_type_pass;
            ImageView icTypePass = ViewBindings.findChildViewById(rootView, id);
            if (icTypePass == null) {
                break missingId;
            }

            id = R.id.ic_type_subscribe;
            ImageView icTypeSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (icTypeSubscribe == null) {
                break missingId;
            }

            id = R.id.img_comment_love;
            ImageView imgCommentLove = ViewBindings.findChildViewById(rootView, id);
            if (imgCommentLove == null) {
                break missingId;
            }

            id = R.id.item_comment_head_img;
            CircleImageView itemCommentHeadImg = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentHeadImg == null) {
                break missingId;
            }

            id = R.id.tv_comment_content;
            TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tv_comment_love_count;
            TextView tvCommentLoveCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentLoveCount == null) {
                break missingId;
            }

            id = R.id.tv_comment_person_name;
            TextView tvCommentPersonName = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentPersonName == null) {
                break missingId;
            }

            id = R.id.tv_comment_time;
            TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTime == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point; the root cast is the last step that can
            // fail.
            return new BbsHeadDialogDynamicCommentBinding((ConstraintLayout) rootView, btmLine,
                    btnDelComment, btnLove, btnTopComment, icTypeCreator, icTypePass, icTypeSubscribe,
                    imgCommentLove, itemCommentHeadImg, tvCommentContent, tvCommentLoveCount,
                    tvCommentPersonName, tvCommentTime);
        }
        // Converts the id of the first missing view into its resource name so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
