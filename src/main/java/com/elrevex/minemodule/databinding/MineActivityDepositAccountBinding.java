/*
 * Gives typed, non-null access to the eight required views of mine_activity_deposit_account.
 * Either inflate overload creates the layout without attaching it, optionally adds it to the
 * parent, then hands the root to bind. bind resolves the views in declaration order and fails fast
 * on the first absent one. The resulting binding is immutable, and all its fields are public.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineActivityDepositAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnProtocol;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvLockedAmount;

  @NonNull
  public final TextView btnRefund;

  @NonNull
  public final TextView btnCert;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView depositRecyclerView;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private MineActivityDepositAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnProtocol, @NonNull TextView tvDepositAmount, @NonNull TextView tvLockedAmount, @NonNull TextView btnRefund, @NonNull TextView btnCert, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView depositRecyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProtocol = btnProtocol;
    this.tvDepositAmount = tvDepositAmount;
    this.tvLockedAmount = tvLockedAmount;
    this.btnRefund = btnRefund;
    this.btnCert = btnCert;
    this.refreshLayout = refreshLayout;
    this.depositRecyclerView = depositRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Callers pass this root to setContentView or add it to a container. The other fields are
    // descendants of it.
    return rootView;
  }

  @NonNull
  public static MineActivityDepositAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent layout params, as an activity typically uses.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityDepositAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root itself rather than the parent, which
    // is what bind expects. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.mine_activity_deposit_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityDepositAccountBinding bind(@NonNull View rootView) {
    int id;
    // Using a labeled block lets one shared error path serve all eight lookups. id always holds
    // the most recently attempted ID.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, so if a view with this ID exists but is not an ImageView,
      // the assignment throws ClassCastException instead of breaking out.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_protocol;
      TextView btnProtocol = ViewBindings.findChildViewById(rootView, id);
      if (btnProtocol == null) {
        break missingId;
      }
      id = R.id.tv_deposit_amount;
      TextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount == null) {
        break missingId;
      }
      id = R.id.tv_locked_amount;
      TextView tvLockedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedAmount == null) {
        break missingId;
      }
      id = R.id.btn_refund;
      TextView btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }
      id = R.id.btn_cert;
      TextView btnCert = ViewBindings.findChildViewById(rootView, id);
      if (btnCert == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.deposit_recycler_view;
      RecyclerView depositRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (depositRecyclerView == null) {
        break missingId;
      }
      // Casting the root to LinearLayout fails if the layout file's top element is a different
      // type.
      return new MineActivityDepositAccountBinding((LinearLayout) rootView, btnBack, btnProtocol, tvDepositAmount, tvLockedAmount, btnRefund, btnCert, refreshLayout, depositRecyclerView);
    }
    // This runs only after a break. It reports the resource name of the first missing view, for
    // example tv_locked_amount when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
