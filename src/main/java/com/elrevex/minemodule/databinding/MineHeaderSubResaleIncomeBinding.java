/*
 * Holds typed references to the root LinearLayout and four TextViews of the
 * mine_header_sub_resale_income layout. The inflate overloads create the tree and pass it to bind.
 * bind looks the four ids up in order and throws on the first one it cannot find.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineHeaderSubResaleIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUsableAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView tvDetail;

  private MineHeaderSubResaleIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUsableAmount, @NonNull TextView tvTotalAmount, @NonNull TextView btnPay, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.tvUsableAmount = tvUsableAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.btnPay = btnPay;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeaderSubResaleIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeaderSubResaleIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_header_sub_resale_income, parent, false);
    // parent must be non-null only when attaching. With attachToParent false, a null parent is
    // accepted and simply means no layout params are derived.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeaderSubResaleIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If tv_total_amount is missing, tv_usable_amount has already
    // been found but is discarded, and the exception names tv_total_amount.
    missingId: {
      id = R.id.tv_usable_amount;
      TextView tvUsableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsableAmount == null) {
        break missingId;
      }
      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }
      // Requires the inflated root to be a LinearLayout; the cast throws ClassCastException for
      // any other root view class.
      return new MineHeaderSubResaleIncomeBinding((LinearLayout) rootView, tvUsableAmount, tvTotalAmount, btnPay, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
