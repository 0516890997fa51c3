/*
 * Holds the six required views of the mine_activity_account_security layout under a LinearLayout
 * root. The inflate methods create the tree and hand it to bind. bind resolves the children in a
 * fixed order and either returns a complete binding or throws with the resource name of the first
 * absent ID.
 */
package com.elrevex.minemodule.databinding;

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
import com.elrevex.minemodule.R;

public final class MineActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout certificationLayout;

  @NonNull
  public final TextView tvCertificationStatus;

  @NonNull
  public final LinearLayout withdrawLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout logOffLayout;

  /**
   * This constructor is private and runs only after bind has found all six children.
   */
  private MineActivityAccountSecurityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout certificationLayout, @NonNull TextView tvCertificationStatus, @NonNull LinearLayout withdrawLayout, @NonNull LinearLayout passwordLayout, @NonNull LinearLayout logOffLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.certificationLayout = certificationLayout;
    this.tvCertificationStatus = tvCertificationStatus;
    this.withdrawLayout = withdrawLayout;
    this.passwordLayout = passwordLayout;
    this.logOffLayout = logOffLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is detached and its XML root's layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call. parent only provides layout parameters, and
    // addView attaches when asked, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.mine_activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on an early exit it names the failing view. For example, if
    // withdraw_layout is missing, password_layout and log_off_layout are never looked up.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.certification_layout;
      LinearLayout certificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificationLayout == null) {
        break missingId;
      }
      id = R.id.tv_certification_status;
      TextView tvCertificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationStatus == null) {
        break missingId;
      }
      id = R.id.withdraw_layout;
      LinearLayout withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }
      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      id = R.id.log_off_layout;
      LinearLayout logOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOffLayout == null) {
        break missingId;
      }
      // The LinearLayout cast throws ClassCastException if the layout's root is another type.
      return new MineActivityAccountSecurityBinding((LinearLayout) rootView, backButton, certificationLayout, tvCertificationStatus, withdrawLayout, passwordLayout, logOffLayout);
    }
    // The ID is turned into its resource name so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
