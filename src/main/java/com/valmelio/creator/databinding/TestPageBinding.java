/*
 * Binds a small FrameLayout-rooted page holding one Button, uploadButton. inflate creates the view
 * tree, and bind finds the button by id and wraps root and button together, throwing with the id's
 * name if the button is absent.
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
 * View binding of test_page.xml.
 */
public final class TestPageBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;
  /**
   * Non-null once constructed, because bind creates an instance only after this lookup succeeds.
   */
  @NonNull
  public final android.widget.Button uploadButton;
  private TestPageBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.Button uploadButton) {
    this.rootView = rootView;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static TestPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout itself, which bind needs for its
    // cast; attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.test_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.upload_button;
      android.widget.Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }
      // A root that is not a FrameLayout throws ClassCastException here. An absent button instead
      // breaks to the code below, which reports upload_button by name.
      return new TestPageBinding((android.widget.FrameLayout) rootView, uploadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
