/*
 * Binds the special header layout, whose LinearLayout root holds seven TextView children found by
 * ID. The binding only gives typed access to them; it sets no text and attaches no listeners
 * itself. inflate creates the tree, and bind resolves each child in order. bind throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_head_special. */
public final class SpecialHeaderBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; it is cast in bind, not looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView profile;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceRange;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView priceAvg;

  /**
   * A TextView like the others; bind attaches no click listener to it.
   */
  @NonNull
  public final TextView albumEntry;

  private SpecialHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView profile, @NonNull TextView priceLabel, @NonNull TextView priceRange, @NonNull TextView priceUnit, @NonNull TextView priceAvg, @NonNull TextView albumEntry) {
    this.rootView = rootView;
    this.title = title;
    this.profile = profile;
    this.priceLabel = priceLabel;
    this.priceRange = priceRange;
    this.priceUnit = priceUnit;
    this.priceAvg = priceAvg;
    this.albumEntry = albumEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.artist_head_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path after it can still read which ID
    // failed.
    int id;
    missingId: {
      id = R.id.title;
      // findChildViewById returns the first view with this ID that it finds beneath the root. The
      // ID must therefore be unique in the layout for this field to point at the intended view.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }
      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }
      id = R.id.price_range;
      TextView priceRange = ViewBindings.findChildViewById(rootView, id);
      if (priceRange == null) {
        break missingId;
      }
      id = R.id.price_unit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }
      id = R.id.price_avg;
      TextView priceAvg = ViewBindings.findChildViewById(rootView, id);
      if (priceAvg == null) {
        break missingId;
      }
      id = R.id.album_entry;
      TextView albumEntry = ViewBindings.findChildViewById(rootView, id);
      if (albumEntry == null) {
        break missingId;
      }
      // Reached only when all seven lookups returned non-null views.
      return new SpecialHeaderBinding((LinearLayout) rootView, title, profile, priceLabel, priceRange, priceUnit, priceAvg, albumEntry);
    }
    // For example, if price_unit is missing, title through price_range are found, id holds
    // R.id.price_unit, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
