/*
 * Holds typed references to six child views of a share dialog layout, including a RecyclerView and
 * nested containers, under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind finds each child by ID in a fixed order and builds the binding only when none is
 * missing; otherwise it throws, naming the first absent ID.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

public final class BusinessDialogAmberShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Resolved by its own ID, unlike the root returned by getRoot, although both are typed as
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraint;

  /**
   * No adapter is set by this class, so the list shows nothing until a caller attaches one.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final FrameLayout shareLayoutContain;

  @NonNull
  public final TextView shareTitle;

  private BusinessDialogAmberShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ConstraintLayout constraint,
      @NonNull RecyclerView mRecyclerView, @NonNull LinearLayout shareLayout,
      @NonNull FrameLayout shareLayoutContain, @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.constraint = constraint;
    this.mRecyclerView = mRecyclerView;
    this.shareLayout = shareLayout;
    this.shareLayoutContain = shareLayoutContain;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogAmberShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogAmberShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The explicit addView keeps the inflated view as
    // what bind receives, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.business_dialog_amber_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogAmberShareLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every null test. Breaking out therefore reports the first missing view
    // in this order: closeBtn, constraint, mRecyclerView, shareLayout, share_layout_contain,
    // share_title.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_layout_contain;
      FrameLayout shareLayoutContain = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutContain == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only when all six children exist.
      return new BusinessDialogAmberShareLayoutBinding((ConstraintLayout) rootView, closeBtn,
          constraint, mRecyclerView, shareLayout, shareLayoutContain, shareTitle);
    }
    // For example, if only share_title is absent, the message is the fixed prefix followed by that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
