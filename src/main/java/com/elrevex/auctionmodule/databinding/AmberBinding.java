/*
 * Gives typed access to the home amber card's title, state text, timer and buy image. inflate
 * builds the view tree, optionally adds it to a parent, and passes the root to bind. bind checks
 * the four children in order: title, state, timer, then image. It stops at the first one not found
 * and throws a NullPointerException that names its resource. The root must be a LinearLayout for
 * the final cast to succeed.
 */
package com.elrevex.auctionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.auctionmodule.R;

/** Binding for R.layout.auction_home_amber. */
public final class AmberBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView stateText;

  @NonNull
  public final com.elrevex.resourcelib.widget.AmberColorTimerView timerView;

  @NonNull
  public final android.widget.ImageView buyCardImage;

  private AmberBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView stateText, @NonNull com.elrevex.resourcelib.widget.AmberColorTimerView timerView, @NonNull android.widget.ImageView buyCardImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.stateText = stateText;
    this.timerView = timerView;
    this.buyCardImage = buyCardImage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; when attachToParent is true it is added below, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.auction_home_amber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmberBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure message can name the view that was missing.
    int id;
    // A break from this labelled block skips the return and lands on the throw below it.
    missingId: {
      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.state_text;
      android.widget.TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }
      id = R.id.timer_view;
      // The timer is looked up by its own type, so a view with this id but of another class fails
      // when assigned.
      com.elrevex.resourcelib.widget.AmberColorTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }
      id = R.id.buy_card_image;
      android.widget.ImageView buyCardImage = ViewBindings.findChildViewById(rootView, id);
      if (buyCardImage == null) {
        break missingId;
      }
      // Runs only when all four lookups succeed, so every field of the result is non-null.
      return new AmberBinding((android.widget.LinearLayout) rootView, titleText, stateText, timerView, buyCardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
