/*
 * Wraps the artist_creator_subscribe_entry layout in a holder with a required subscribe TextView.
 * The inflate overloads inflate the layout and pass the root to bind. bind finds btn_subscribe
 * under that root and pairs it with the LinearLayout root, or throws if it is absent.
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

/** Binding for R.layout.artist_creator_subscribe_entry. */
public final class CreatorSubscribeEntryBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnSubscribe;

  private CreatorSubscribeEntryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnSubscribe) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorSubscribeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorSubscribeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent for layout params but does not attach, and attachment happens
    // manually, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.artist_creator_subscribe_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorSubscribeEntryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // failed, for use in the error message.
    missingId: {
      id = R.id.btn_subscribe;
      android.widget.TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }
      return new CreatorSubscribeEntryBinding((android.widget.LinearLayout) rootView, btnSubscribe);
    }
    // Reached only when the lookup returned null; getResourceName turns the numeric id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
