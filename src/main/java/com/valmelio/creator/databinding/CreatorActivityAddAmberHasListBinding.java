/*
 * Gives typed, non-null access to the six views of the creator_activity_add_amber_has_list layout:
 * a back control, two text labels, two text actions and the list. inflate hands the inflated root
 * to bind, which looks up each ID in order and throws, naming the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.creator.R;

/**
 * Binds creator_activity_add_amber_has_list (a draft album's ambers: add, submit, edit or delete each).
 */
public final class CreatorActivityAddAmberHasListBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView specialNameText;

  @NonNull
  public final TextView amberCountText;

  @NonNull
  public final TextView addAmberView;

  @NonNull
  public final TextView deleteSpecialView;

  @NonNull
  public final RecyclerView amberListView;

  /**
   * Reached only from bind after all six lookups succeed.
   */
  private CreatorActivityAddAmberHasListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull TextView specialNameText, @NonNull TextView amberCountText, @NonNull TextView addAmberView, @NonNull TextView deleteSpecialView, @NonNull RecyclerView amberListView) {
    this.rootView = rootView;
    this.backView = backView;
    this.specialNameText = specialNameText;
    this.amberCountText = amberCountText;
    this.addAmberView = addAmberView;
    this.deleteSpecialView = deleteSpecialView;
    this.amberListView = amberListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorActivityAddAmberHasListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; addView attaches the root afterwards when
   * attachToParent is true, so a null parent works only with false.
   */
  @NonNull
  public static CreatorActivityAddAmberHasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creator_activity_add_amber_has_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and hold all six IDs among its descendants; id always names
   * the lookup in progress, so a break can report it.
   */
  @NonNull
  public static CreatorActivityAddAmberHasListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      id = R.id.special_name_text;
      TextView specialNameText = ViewBindings.findChildViewById(rootView, id);
      if (specialNameText == null) {
        break missingId;
      }
      id = R.id.amber_count_text;
      TextView amberCountText = ViewBindings.findChildViewById(rootView, id);
      if (amberCountText == null) {
        break missingId;
      }
      id = R.id.add_amber_view;
      TextView addAmberView = ViewBindings.findChildViewById(rootView, id);
      if (addAmberView == null) {
        break missingId;
      }
      id = R.id.delete_special_view;
      TextView deleteSpecialView = ViewBindings.findChildViewById(rootView, id);
      if (deleteSpecialView == null) {
        break missingId;
      }
      // The view under this ID must be a RecyclerView; another class fails with ClassCastException
      // at this assignment instead of breaking.
      id = R.id.amber_list_view;
      RecyclerView amberListView = ViewBindings.findChildViewById(rootView, id);
      if (amberListView == null) {
        break missingId;
      }
      // All six views were found, so the binding is complete.
      return new CreatorActivityAddAmberHasListBinding((LinearLayout) rootView, backView, specialNameText, amberCountText, addAmberView, deleteSpecialView, amberListView);
    }
    // Example: if delete_special_view is absent, four lookups succeed first and the message ends
    // in id/delete_special_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
