/*
 * Locates a WebView, a title, a back icon and a read button in mine_activity_log_off_protocol,
 * under a ConstraintLayout root. The inflate overloads build the tree and delegate to bind. bind
 * checks the four IDs in the order web_view, title_tv, back_btn, read_btn and throws on the first
 * absent one. Loading content into the WebView and handling clicks are left to the holder of the
 * binding.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_log_off_protocol (the log-off protocol page).
 */
public final class MineActivityLogOffProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView readBtn;

  /**
   * Private. bind calls it only once all four views are found.
   */
  private MineActivityLogOffProtocolBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView, @NonNull TextView titleTv, @NonNull ImageView backBtn, @NonNull TextView readBtn) {
    this.rootView = rootView;
    this.webView = webView;
    this.titleTv = titleTv;
    this.backBtn = backBtn;
    this.readBtn = readBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Unlike the other layouts here, this root is a ConstraintLayout, and the return type reflects
    // that.
    return rootView;
  }

  @NonNull
  public static MineActivityLogOffProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLogOffProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the ConstraintLayout root for bind. The parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.mine_activity_log_off_protocol, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLogOffProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Because web_view is checked first, a layout missing it fails before any other view is
    // examined.
    missingId: {
      id = R.id.web_view;
      // A view with this ID that is not a WebView makes this assignment throw ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.read_btn;
      TextView readBtn = ViewBindings.findChildViewById(rootView, id);
      if (readBtn == null) {
        break missingId;
      }
      // Reached only after all four lookups succeed. The cast throws if the root is not a
      // ConstraintLayout.
      return new MineActivityLogOffProtocolBinding((ConstraintLayout) rootView, webView, titleTv, backBtn, readBtn);
    }
    // For example, if read_btn is absent, the message names read_btn's full resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
