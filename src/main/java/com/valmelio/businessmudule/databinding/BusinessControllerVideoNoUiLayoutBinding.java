/*
 * Binds the single TextureView of a layout, and bind refuses to return until that view has been
 * found under a ConstraintLayout root.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

public final class BusinessControllerVideoNoUiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureView mTextureView;

  private BusinessControllerVideoNoUiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView mTextureView) {
    this.rootView = rootView;
    this.mTextureView = mTextureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessControllerVideoNoUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessControllerVideoNoUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching happens through addView,
    // so the inflated root is what bind receives. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.business_controller_video_no_ui_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessControllerVideoNoUiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one ID is checked, so a failure here always names mTextureView. If the root is not a
    // ConstraintLayout, the cast in the return below throws ClassCastException instead.
    missingId: {
      id = R.id.mTextureView;
      TextureView mTextureView = ViewBindings.findChildViewById(rootView, id);
      if (mTextureView == null) {
        break missingId;
      }

      return new BusinessControllerVideoNoUiLayoutBinding((ConstraintLayout) rootView, mTextureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
