/*
 * Binds the views of the app_empty_for_home_tab_pass layout. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up three required children by id and wraps
 * them, with the root, in a holder whose fields are final. Callers read the public fields directly
 * and show getRoot. If the layout lacks any of the three ids, bind throws instead of returning a
 * partial holder.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;

public final class AppEmptyForHomeTabPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnQuestions;

  @NonNull
  public final View imgBg;

  @NonNull
  public final ImageView imgBlackCircle;

  private AppEmptyForHomeTabPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnQuestions, @NonNull View imgBg, @NonNull ImageView imgBlackCircle) {
    this.rootView = rootView;
    this.btnQuestions = btnQuestions;
    this.imgBg = imgBg;
    this.imgBlackCircle = imgBlackCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppEmptyForHomeTabPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEmptyForHomeTabPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout params
    // without adding the view; attaching happens below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_empty_for_home_tab_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEmptyForHomeTabPassBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's name.
    int id;
    // Any null lookup breaks out with id still naming the view that failed; e.g. if btn_questions
    // and img_bg are found but img_black_circle is not, id is R.id.img_black_circle at the throw.
    missingId: {
      id = R.id.btn_questions;
      ImageView btnQuestions = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestions == null) {
        break missingId;
      }

      id = R.id.img_bg;
      View imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_black_circle;
      ImageView imgBlackCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgBlackCircle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AppEmptyForHomeTabPassBinding((ConstraintLayout) rootView, btnQuestions, imgBg,
          imgBlackCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
