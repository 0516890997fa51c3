/*
 * Collects the back button, the card container and the four card detail views of
 * mine_activity_edit_bank_card into a single immutable object. Instances come only from bind,
 * reached directly or through either inflate overload. bind checks seven IDs in a fixed order and
 * throws on the first one it cannot find. getRoot exposes the LinearLayout at the top of the
 * layout.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_edit_bank_card (a bound bank card).
 */
public final class MineActivityEditBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView bankLogoIv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final TextView cardTypeTv;

  @NonNull
  public final TextView cardNumberTv;

  @NonNull
  public final TextView unbindBtn;

  /**
   * Private. Each argument is a view bind has already confirmed to be present.
   */
  private MineActivityEditBankCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull LinearLayout cardLayout, @NonNull ImageView bankLogoIv, @NonNull TextView bankNameTv, @NonNull TextView cardTypeTv, @NonNull TextView cardNumberTv, @NonNull TextView unbindBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardLayout = cardLayout;
    this.bankLogoIv = bankLogoIv;
    this.bankNameTv = bankNameTv;
    this.cardTypeTv = cardTypeTv;
    this.cardNumberTv = cardNumberTv;
    this.unbindBtn = unbindBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout so it can be used without a cast. cardLayout is a separate, inner
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static MineActivityEditBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityEditBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the layout's root, which bind needs. Attaching,
    // if requested, happens in the following step.
    View root = inflater.inflate(R.layout.mine_activity_edit_bank_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityEditBankCardBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means a break leaves the ID of the first absent view in id.
    // Any views after it are never searched for.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.card_layout;
      // The container is fetched as its own field, separate from the views that may sit inside it.
      // The search covers all views beneath rootView.
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }
      id = R.id.bank_logo_iv;
      ImageView bankLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (bankLogoIv == null) {
        break missingId;
      }
      id = R.id.bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }
      id = R.id.card_type_tv;
      TextView cardTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeTv == null) {
        break missingId;
      }
      id = R.id.card_number_tv;
      TextView cardNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTv == null) {
        break missingId;
      }
      id = R.id.unbind_btn;
      TextView unbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindBtn == null) {
        break missingId;
      }
      // Runs only after all seven checks pass. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new MineActivityEditBankCardBinding((LinearLayout) rootView, backBtn, cardLayout, bankLogoIv, bankNameTv, cardTypeTv, cardNumberTv, unbindBtn);
    }
    // For example, a layout lacking unbind_btn yields a message with unbind_btn's full resource
    // name, because every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
