/*
 * Binds the bottom navigation bar layout, whose views go straight into a caller-supplied parent
 * rather than under a root of their own. The only inflate takes a required parent, inflates into
 * it and binds the parent. So the binding's root is that parent, and the original checkbox, editor
 * label and preview label are found among its descendants.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public final class PsBottomNavBarBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbOriginal;

  @NonNull
  public final MediumBoldTextView psTvEditor;

  @NonNull
  public final MediumBoldTextView psTvPreview;

  private PsBottomNavBarBinding(@NonNull View rootView, @NonNull CheckBox cbOriginal,
      @NonNull MediumBoldTextView psTvEditor, @NonNull MediumBoldTextView psTvPreview) {
    this.rootView = rootView;
    this.cbOriginal = cbOriginal;
    this.psTvEditor = psTvEditor;
    this.psTvPreview = psTvPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PsBottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why there is no attachToParent flag and no variant without a parent.
    inflater.inflate(R.layout.ps_bottom_nav_bar, parent);
    // bind receives the parent, so the three ids are searched among all of the parent's
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static PsBottomNavBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.ps_tv_editor;
      MediumBoldTextView psTvEditor = ViewBindings.findChildViewById(rootView, id);
      if (psTvEditor == null) {
        break missingId;
      }

      id = R.id.ps_tv_preview;
      MediumBoldTextView psTvPreview = ViewBindings.findChildViewById(rootView, id);
      if (psTvPreview == null) {
        break missingId;
      }

      // The root is passed without a cast, so any View type is accepted here.
      return new PsBottomNavBarBinding(rootView, cbOriginal, psTvEditor, psTvPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
