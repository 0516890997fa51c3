/*
 * Binds the views of the mine_activity_music_space layout to typed final fields so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * from that layout and hands its root to bind. Bind looks up each required child by ID and calls
 * the private constructor only when every lookup succeeds. A missing child stops bind with a
 * NullPointerException naming that ID, so a caller either gets an object with every field set or
 * gets no object. The instance holds view references only and keeps no other state.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

/**
 * Each instance refers to one view tree: every public field points at a view found under the root
 * that getRoot returns, and since all are final none is reassigned after construction.
 */
public final class MineActivityMusicSpaceBinding implements ViewBinding {
    /**
     * Root of the tree, kept private and exposed through getRoot; bind fills it by casting the
     * view it was given, so that view must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final androidx.cardview.widget.CardView cardPc;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintCreatePass;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintFansConnect;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintManagePass;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintMyAccount;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintPublishDynamic;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintSubscribe;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintTitle;

    @NonNull
    public final android.widget.ImageView ivBg;

    @NonNull
    public final android.widget.ImageView ivCreatePass;

    @NonNull
    public final android.widget.ImageView ivFansConnect;

    @NonNull
    public final android.widget.ImageView ivManagePass;

    @NonNull
    public final android.widget.ImageView ivMyAccount;

    @NonNull
    public final android.widget.ImageView ivPublishDynamic;

    @NonNull
    public final android.widget.ImageView ivSubscribe;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView titleBackBtn;

    @NonNull
    public final android.widget.TextView tvMusicUnRead;

    /**
     * Private so that bind is the single way in; it stores the eighteen references as given and
     * checks nothing itself.
     */
    private MineActivityMusicSpaceBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull androidx.cardview.widget.CardView cardPc,
                                          @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintCreatePass,
                                          @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintFansConnect,
                                          @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintManagePass,
                                          @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintMyAccount,
                                          @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintPublishDynamic,
                                          @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintSubscribe,
                                          @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintTitle,
                                          @NonNull android.widget.ImageView ivBg,
                                          @NonNull android.widget.ImageView ivCreatePass,
                                          @NonNull android.widget.ImageView ivFansConnect,
                                          @NonNull android.widget.ImageView ivManagePass,
                                          @NonNull android.widget.ImageView ivMyAccount,
                                          @NonNull android.widget.ImageView ivPublishDynamic,
                                          @NonNull android.widget.ImageView ivSubscribe,
                                          @NonNull androidx.appcompat.widget.AppCompatImageView titleBackBtn,
                                          @NonNull android.widget.TextView tvMusicUnRead) {
        this.rootView = rootView;
        this.cardPc = cardPc;
        this.constraintCreatePass = constraintCreatePass;
        this.constraintFansConnect = constraintFansConnect;
        this.constraintManagePass = constraintManagePass;
        this.constraintMyAccount = constraintMyAccount;
        this.constraintPublishDynamic = constraintPublishDynamic;
        this.constraintSubscribe = constraintSubscribe;
        this.constraintTitle = constraintTitle;
        this.ivBg = ivBg;
        this.ivCreatePass = ivCreatePass;
        this.ivFansConnect = ivFansConnect;
        this.ivManagePass = ivManagePass;
        this.ivMyAccount = ivMyAccount;
        this.ivPublishDynamic = ivPublishDynamic;
        this.ivSubscribe = ivSubscribe;
        this.titleBackBtn = titleBackBtn;
        this.tvMusicUnRead = tvMusicUnRead;
    }

    /**
     * Returns the same object bind cast from its argument, typed as ConstraintLayout so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the returned root has no parent and the caller must
     * place it, for instance as an activity's content.
     */
    @NonNull
    public static MineActivityMusicSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityMusicSpaceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent reaches the inflater with attachToRoot false, so it is used only to build the
        // root's layout params; any adding happens just below.
        View root = inflater.inflate(R.layout.mine_activity_music_space, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly; with false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attaching, so if bind throws, the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Works on any already inflated view; rootView must be a ConstraintLayout with every required
     * ID below it, or the call throws.
     */
    @NonNull
    public static MineActivityMusicSpaceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each successful lookup falls through to the next, and the first null one jumps out of
        // this block with id still holding the failing ID; the constructor call is reached only
        // when all seventeen lookups succeed.
        missingId: {
            // id is written before each lookup, not after, so the code past the block can report
            // which view was missing.
            id = R.id.card_pc;
            androidx.cardview.widget.CardView cardPc = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in written order, so only the first missing view is reported: if card_pc
            // is found but constraint_create_pass is not, id stays R.id.constraint_create_pass and
            // later missing IDs go unreported.
            if (cardPc == null) {
                break missingId;
            }

            id = R.id.constraint_create_pass;
            androidx.constraintlayout.widget.ConstraintLayout constraintCreatePass = ViewBindings.findChildViewById(rootView, id);
            if (constraintCreatePass == null) {
                break missingId;
            }

            id = R.id.constraint_fans_connect;
            androidx.constraintlayout.widget.ConstraintLayout constraintFansConnect = ViewBindings.findChildViewById(rootView, id);
            if (constraintFansConnect == null) {
                break missingId;
            }

            id = R.id.constraint_manage_pass;
            androidx.constraintlayout.widget.ConstraintLayout constraintManagePass = ViewBindings.findChildViewById(rootView, id);
            if (constraintManagePass == null) {
                break missingId;
            }

            id = R.id.constraint_my_account;
            androidx.constraintlayout.widget.ConstraintLayout constraintMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (constraintMyAccount == null) {
                break missingId;
            }

            id = R.id.constraint_publish_dynamic;
            androidx.constraintlayout.widget.ConstraintLayout constraintPublishDynamic = ViewBindings.findChildViewById(rootView, id);
            if (constraintPublishDynamic == null) {
                break missingId;
            }

            id = R.id.constraint_subscribe;
            androidx.constraintlayout.widget.ConstraintLayout constraintSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (constraintSubscribe == null) {
                break missingId;
            }

            id = R.id.constraint_title;
            androidx.constraintlayout.widget.ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
            if (constraintTitle == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            android.widget.ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_create_pass;
            android.widget.ImageView ivCreatePass = ViewBindings.findChildViewById(rootView, id);
            if (ivCreatePass == null) {
                break missingId;
            }

            id = R.id.iv_fans_connect;
            android.widget.ImageView ivFansConnect = ViewBindings.findChildViewById(rootView, id);
            if (ivFansConnect == null) {
                break missingId;
            }

            id = R.id.iv_manage_pass;
            android.widget.ImageView ivManagePass = ViewBindings.findChildViewById(rootView, id);
            if (ivManagePass == null) {
                break missingId;
            }

            id = R.id.iv_my_account;
            android.widget.ImageView ivMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivMyAccount == null) {
                break missingId;
            }

            id = R.id.iv_publish_dynamic;
            android.widget.ImageView ivPublishDynamic = ViewBindings.findChildViewById(rootView, id);
            if (ivPublishDynamic == null) {
                break missingId;
            }

            id = R.id.iv_subscribe;
            android.widget.ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (ivSubscribe == null) {
                break missingId;
            }

            id = R.id.titleBackBtn;
            androidx.appcompat.widget.AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (titleBackBtn == null) {
                break missingId;
            }

            id = R.id.tv_music_un_read;
            android.widget.TextView tvMusicUnRead = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicUnRead == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all lookups, so a root that is not a
            // ConstraintLayout fails with a ClassCastException instead of the missing-ID message.
            return new MineActivityMusicSpaceBinding((ConstraintLayout) rootView, cardPc,
                    constraintCreatePass, constraintFansConnect, constraintManagePass,
                    constraintMyAccount, constraintPublishDynamic, constraintSubscribe,
                    constraintTitle, ivBg, ivCreatePass, ivFansConnect, ivManagePass, ivMyAccount,
                    ivPublishDynamic, ivSubscribe, titleBackBtn, tvMusicUnRead);
        }
        // Turns the numeric ID into its full resource name, of the form package:type/entry, so the
        // message shows the layout ID rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull promise on this method's
        // result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
