/*
 * Gives typed access to the seven required views of the mine_activity_alipay_withdraw_info layout:
 * a back image, four EditText inputs and two TextViews under a LinearLayout root. inflate creates
 * the tree and passes it to bind. bind looks up each child in order and either returns a full
 * binding or throws naming the first absent ID.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineActivityAlipayWithdrawInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText alipayAccountEdit;

  @NonNull
  public final EditText realNameEdit;

  @NonNull
  public final EditText idCardEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView privacyView;

  @NonNull
  public final TextView submitView;

  /**
   * Only bind calls this constructor, after confirming that all seven children exist with the
   * expected types.
   */
  private MineActivityAlipayWithdrawInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull EditText alipayAccountEdit, @NonNull EditText realNameEdit, @NonNull EditText idCardEdit, @NonNull EditText phoneEdit, @NonNull TextView privacyView, @NonNull TextView submitView) {
    this.rootView = rootView;
    this.backView = backView;
    this.alipayAccountEdit = alipayAccountEdit;
    this.realNameEdit = realNameEdit;
    this.idCardEdit = idCardEdit;
    this.phoneEdit = phoneEdit;
    this.privacyView = privacyView;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAlipayWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAlipayWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach. parent only shapes the layout parameters, and
    // addView attaches afterwards, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_alipay_withdraw_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAlipayWithdrawInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched. For example, if id_card_edit is absent, the
    // exception names it, and phone_edit, privacy_view and submit_view are not checked.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      id = R.id.alipay_account_edit;
      // If the view under this ID is not an EditText, for instance a plain TextView, assigning it
      // to this typed local throws ClassCastException instead of reaching the null check.
      EditText alipayAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (alipayAccountEdit == null) {
        break missingId;
      }
      id = R.id.real_name_edit;
      EditText realNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (realNameEdit == null) {
        break missingId;
      }
      id = R.id.id_card_edit;
      EditText idCardEdit = ViewBindings.findChildViewById(rootView, id);
      if (idCardEdit == null) {
        break missingId;
      }
      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }
      id = R.id.privacy_view;
      TextView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }
      id = R.id.submit_view;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MineActivityAlipayWithdrawInfoBinding((LinearLayout) rootView, backView, alipayAccountEdit, realNameEdit, idCardEdit, phoneEdit, privacyView, submitView);
    }
    // Reached only via a break. The resource name makes the missing ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
