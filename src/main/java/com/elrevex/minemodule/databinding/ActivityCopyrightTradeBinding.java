/*
 * Holds typed references to the back button and the list inside activity_copyright_trade. A
 * binding is made either by inflating the layout or by calling bind() on an already inflated root,
 * and bind() fails at once if either view is absent.
 */
package com.elrevex.minemodule.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;
/**
 * View binding of activity_copyright_trade.xml.
 */
public final class ActivityCopyrightTradeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  private ActivityCopyrightTradeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView backButton, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivityCopyrightTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyrightTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind() receives the layout root and not the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_copyright_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyrightTradeBinding bind(@NonNull View rootView) {
    int id;
    // Checks each required id in turn; the first null breaks out of the block with id still naming
    // that view.
    missingId: {
      id = R.id.back_button;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityCopyrightTradeBinding((android.widget.LinearLayout) rootView, backButton, recyclerView);
    }
    // getResourceName gives the "package:id/name" form, ending in id/recycler_view when only the
    // list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
