/*
 * Wraps this dev authorisation layout: backView is an ImageView, while authorizeView and
 * authCodeText are TextViews, all final and stored alongside the LinearLayout root. inflate
 * creates the tree and calls bind, which finds the three IDs in order and throws
 * NullPointerException with the resource name of the first absent one.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.creator.R;

/**
 * Binds creator_activity_dev_tik_tok (the Douyin authorisation test page: back, authorise and the code).
 */
public final class CreatorActivityDevTikTokBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView authorizeView;

  @NonNull
  public final TextView authCodeText;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private CreatorActivityDevTikTokBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull TextView authorizeView, @NonNull TextView authCodeText) {
    this.rootView = rootView;
    this.backView = backView;
    this.authorizeView = authorizeView;
    this.authCodeText = authCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorActivityDevTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityDevTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching, if requested, is done by addView next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.creator_activity_dev_tik_tok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityDevTikTokBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back_view is also used by other bindings here; the lookup is scoped to this rootView, so
      // IDs shared across layouts do not collide.
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      id = R.id.authorize_view;
      TextView authorizeView = ViewBindings.findChildViewById(rootView, id);
      if (authorizeView == null) {
        break missingId;
      }
      id = R.id.auth_code_text;
      TextView authCodeText = ViewBindings.findChildViewById(rootView, id);
      if (authCodeText == null) {
        break missingId;
      }
      return new CreatorActivityDevTikTokBinding((LinearLayout) rootView, backView, authorizeView, authCodeText);
    }
    // Example: if back_view and authorize_view are found but auth_code_text is not, id holds
    // R.id.auth_code_text and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
