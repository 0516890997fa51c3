/*
 * Wraps the un_lock_header layout, a LinearLayout root with a single TextView for the price.
 * inflate creates the view tree, and bind checks for the price view, throwing a
 * NullPointerException with its id name if it is absent.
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
 * View binding of un_lock_header.xml.
 */
public final class UnLockHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  /**
   * No formatting happens in this class; whatever sets the price writes text to this view
   * directly.
   */
  @NonNull
  public final android.widget.TextView tvPrice;
  private UnLockHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvPrice) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static UnLockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached header; the caller decides where to add it, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnLockHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false, so bind can cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.un_lock_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnLockHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_price;
      android.widget.TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      // Reached only when tv_price was found. The cast still throws ClassCastException if the root
      // is not a LinearLayout.
      return new UnLockHeaderBinding((android.widget.LinearLayout) rootView, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
