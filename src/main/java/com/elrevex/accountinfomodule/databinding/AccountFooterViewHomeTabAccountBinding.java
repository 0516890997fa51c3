package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;

public final class AccountFooterViewHomeTabAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView versionNametv;

  /**
   * Private; only `bind` constructs this, after all three lookups succeed.
   */
  private AccountFooterViewHomeTabAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCopyright, @NonNull TextView tvLogout, @NonNull TextView versionNametv) {
    this.rootView = rootView;
    this.tvCopyright = tvCopyright;
    this.tvLogout = tvLogout;
    this.versionNametv = versionNametv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFooterViewHomeTabAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFooterViewHomeTabAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the `if` below rather than by the inflater; a true `attachToParent`
    // with a null `parent` fails there.
    View root = inflater.inflate(R.layout.account_footer_view_home_tab_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFooterViewHomeTabAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.versionNametv;
      TextView versionNametv = ViewBindings.findChildViewById(rootView, id);
      if (versionNametv == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`; any other root type fails this cast.
      return new AccountFooterViewHomeTabAccountBinding((ConstraintLayout) rootView, tvCopyright,
          tvLogout, versionNametv);
    }
    // Reached only via a break; the resource name of the failing id forms the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
