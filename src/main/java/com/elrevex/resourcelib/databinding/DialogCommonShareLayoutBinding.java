/*
 * Gives typed access to a ConstraintLayout root and six children of one layout resource, among
 * them a constraint Group, a LinearLayout and a RecyclerView. Construction happens only in bind,
 * which the inflate overloads reach after inflating. bind resolves the children in a fixed order
 * and throws naming the first id it cannot find.
 */
package com.elrevex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.dialog_common_share_layout. */
public final class DialogCommonShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeBtn;

  /**
   * A constraintlayout Group is itself a View found by id like the others, so bind requires it to
   * be present.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView shareImgView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogCommonShareLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull ImageView closeBtn, @NonNull Group group, @NonNull ImageView shareImgView, @NonNull LinearLayout shareLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeBtn = closeBtn;
    this.group = group;
    this.shareImgView = shareImgView;
    this.shareLayout = shareLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent-based LayoutParams and returns
    // the root itself. When attachToParent is true, addView attaches it, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_common_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the six lookups, so a break names the view that failed. For
    // example, if title_text and close_btn were found but group is missing, id is R.id.group and
    // the remaining three are not searched.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }
      id = R.id.share_img_view;
      ImageView shareImgView = ViewBindings.findChildViewById(rootView, id);
      if (shareImgView == null) {
        break missingId;
      }
      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new DialogCommonShareLayoutBinding((ConstraintLayout) rootView, titleText, closeBtn, group, shareImgView, shareLayout, recyclerView);
    }
    // The name from getResourceName makes the exception identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
