/*
 * Holds typed references to the artist_dialog_my_purchase_layout views: a LinearLayout root with
 * one ImageView and seven TextViews. inflate builds the tree and defers to bind, which looks up
 * all eight children in a fixed order and builds the instance only when every one is found. The
 * first absent child ends binding with a NullPointerException naming its id.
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

/** Binding for R.layout.artist_dialog_my_purchase_layout. */
public final class MyPurchaseLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView closeButton;

  /**
   * The three amount views are separate TextViews. The binding sets no text, so filling them falls
   * to whoever holds the binding.
   */
  @NonNull
  public final android.widget.TextView topAmountText;

  @NonNull
  public final android.widget.TextView totalAmountText;

  @NonNull
  public final android.widget.TextView holdAmountText;

  @NonNull
  public final android.widget.TextView operateTimeText;

  @NonNull
  public final android.widget.TextView countdownView;

  /**
   * Both action views are typed TextView rather than Button, so click listeners are set on them
   * like on any other view.
   */
  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.TextView confirmButton;

  /**
   * Only bind creates instances, and only after all eight lookups succeed.
   */
  private MyPurchaseLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView closeButton, @NonNull android.widget.TextView topAmountText, @NonNull android.widget.TextView totalAmountText, @NonNull android.widget.TextView holdAmountText, @NonNull android.widget.TextView operateTimeText, @NonNull android.widget.TextView countdownView, @NonNull android.widget.TextView cancelButton, @NonNull android.widget.TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.topAmountText = topAmountText;
    this.totalAmountText = totalAmountText;
    this.holdAmountText = holdAmountText;
    this.operateTimeText = operateTimeText;
    this.countdownView = countdownView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the result is the dialog layout itself. When
    // attachToParent is true, the layout is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.artist_dialog_my_purchase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, and breaking out of this block hands it to the
    // error path. For example, if close_button is found but top_amount_text is not, the message
    // names top_amount_text and the later six ids are never checked.
    missingId: {
      id = R.id.close_button;
      android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.top_amount_text;
      android.widget.TextView topAmountText = ViewBindings.findChildViewById(rootView, id);
      if (topAmountText == null) {
        break missingId;
      }
      id = R.id.total_amount_text;
      android.widget.TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }
      id = R.id.hold_amount_text;
      android.widget.TextView holdAmountText = ViewBindings.findChildViewById(rootView, id);
      if (holdAmountText == null) {
        break missingId;
      }
      id = R.id.operate_time_text;
      android.widget.TextView operateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (operateTimeText == null) {
        break missingId;
      }
      id = R.id.countdown_view;
      android.widget.TextView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      android.widget.TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      android.widget.TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new MyPurchaseLayoutBinding((android.widget.LinearLayout) rootView, closeButton, topAmountText, totalAmountText, holdAmountText, operateTimeText, countdownView, cancelButton, confirmButton);
    }
    // getResourceName resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
