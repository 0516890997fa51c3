/*
 * Holds typed references to the artist_creator_program_list layout, whose LinearLayout root must
 * contain a TextView btn_pass_list and a RecyclerView rv_program. inflate builds the tree and
 * defers to bind, which checks both children in that order and throws a NullPointerException
 * naming the first one absent.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_creator_program_list. */
public final class InfoItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnPassList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProgram;

  private InfoItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnPassList, @NonNull androidx.recyclerview.widget.RecyclerView rvProgram) {
    this.rootView = rootView;
    this.btnPassList = btnPassList;
    this.rvProgram = rvProgram;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflated layout, not the parent, is returned. The optional
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.artist_creator_program_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when one returns null the break carries that view's id to
    // the error below. With both views missing, btn_pass_list is reported.
    missingId: {
      id = R.id.btn_pass_list;
      android.widget.TextView btnPassList = ViewBindings.findChildViewById(rootView, id);
      if (btnPassList == null) {
        break missingId;
      }
      id = R.id.rv_program;
      androidx.recyclerview.widget.RecyclerView rvProgram = ViewBindings.findChildViewById(rootView, id);
      if (rvProgram == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a different root type fails here with a
      // ClassCastException.
      return new InfoItemBinding((android.widget.LinearLayout) rootView, btnPassList, rvProgram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
