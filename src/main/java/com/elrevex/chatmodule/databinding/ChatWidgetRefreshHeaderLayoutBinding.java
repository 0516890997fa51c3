/*
 * Holds typed references to the ImageView and TextView of the chat_widget_refresh_header_layout
 * layout under its LinearLayout root. inflate creates the tree and calls bind. bind resolves
 * refresh_ico and then refresh_text, and constructs the holder only when both exist.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;

public final class ChatWidgetRefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView refreshIco;

  @NonNull
  public final TextView refreshText;

  /**
   * Private, so instances come only from bind with both views non-null.
   */
  private ChatWidgetRefreshHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView refreshIco, @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.refreshIco = refreshIco;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatWidgetRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatWidgetRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind receives the layout's own root. The
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.chat_widget_refresh_header_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatWidgetRefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the view being sought, so after a break it identifies the missing one. If
    // refresh_ico is absent, refresh_text is never looked up.
    missingId: {
      id = R.id.refresh_ico;
      ImageView refreshIco = ViewBindings.findChildViewById(rootView, id);
      if (refreshIco == null) {
        break missingId;
      }

      id = R.id.refresh_text;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ChatWidgetRefreshHeaderLayoutBinding((LinearLayout) rootView, refreshIco,
          refreshText);
    }
    // The missing ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
