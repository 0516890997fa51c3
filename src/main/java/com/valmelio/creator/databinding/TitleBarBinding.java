/*
 * Binds a title bar whose LinearLayout root holds a single TextView, btnCreatePass. inflate
 * produces the view tree, and bind resolves that one child or throws a NullPointerException naming
 * its id.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of title_bar.xml.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * This class attaches no listener, so any click handling on this view is set by the code that
   * holds the binding.
   */
  @NonNull
  public final android.widget.TextView btnCreatePass;

  private TitleBarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnCreatePass) {
    this.rootView = rootView;
    this.btnCreatePass = btnCreatePass;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then throws NullPointerException,
      // which is why the one-argument overload passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only hold R.id.btn_create_pass when the error path runs.
      id = R.id.btn_create_pass;
      android.widget.TextView btnCreatePass = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePass == null) {
        break missingId;
      }
      // Casts the root to LinearLayout; a root of another type throws ClassCastException here,
      // after the child was found.
      return new TitleBarBinding((android.widget.LinearLayout) rootView, btnCreatePass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
