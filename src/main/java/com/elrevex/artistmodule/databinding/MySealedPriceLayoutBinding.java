/*
 * Holds typed references to the artist_dialog_my_sealed_price_layout views: a LinearLayout root
 * with an ImageView iv_close and the TextViews tv_total_amount, tv_price and tv_create_time.
 * inflate creates the tree and passes it to bind, which checks the four children in that order and
 * returns the binding only if all exist. Otherwise it throws a NullPointerException with the first
 * missing id.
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

/** Binding for R.layout.artist_dialog_my_sealed_price_layout. */
public final class MySealedPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvTotalAmount;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvCreateTime;

  /**
   * Private, so every instance holds four non-null children already verified by bind.
   */
  private MySealedPriceLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.TextView tvTotalAmount, @NonNull android.widget.TextView tvPrice, @NonNull android.widget.TextView tvCreateTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTotalAmount = tvTotalAmount;
    this.tvPrice = tvPrice;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySealedPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySealedPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout itself. attachToParent then adds it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.artist_dialog_my_sealed_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySealedPriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a missing tv_price with the two earlier views
    // present leaves id at tv_price when the block exits.
    missingId: {
      id = R.id.iv_close;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_total_amount;
      android.widget.TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }
      id = R.id.tv_price;
      android.widget.TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tv_create_time;
      android.widget.TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; otherwise it throws a
      // ClassCastException.
      return new MySealedPriceLayoutBinding((android.widget.LinearLayout) rootView, ivClose, tvTotalAmount, tvPrice, tvCreateTime);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
