/*
 * Gives typed access to the mine_dialog_account_collection layout: inflate turns the XML into
 * views and passes the root to bind, which fetches eight children in a fixed order (title, close
 * icon, holder name, three edit fields, format hint and sure button) and hands them to the private
 * constructor. Each field therefore refers to a view inside the tree that getRoot returns. The
 * first child that is not found aborts the sequence with a NullPointerException, so no partial
 * instance is ever created.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineDialogAccountCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView holderNameText;

  @NonNull
  public final EditText accountNumEdit;

  @NonNull
  public final EditText payeeNameEdit;

  @NonNull
  public final EditText bankSiteEdit;

  @NonNull
  public final TextView formatHint;

  @NonNull
  public final Button sureButton;

  /**
   * Only reached from bind once all eight lookups are non-null, which is why every field can be
   * marked NonNull.
   */
  private MineDialogAccountCollectionBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView closeIcon, @NonNull TextView holderNameText, @NonNull EditText accountNumEdit, @NonNull EditText payeeNameEdit, @NonNull EditText bankSiteEdit, @NonNull TextView formatHint, @NonNull Button sureButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.holderNameText = holderNameText;
    this.accountNumEdit = accountNumEdit;
    this.payeeNameEdit = payeeNameEdit;
    this.bankSiteEdit = bankSiteEdit;
    this.formatHint = formatHint;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogAccountCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogAccountCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching stays under the caller's flag below; parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.mine_dialog_account_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogAccountCollectionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup; if, say, every view but sure_button is found, id still
    // holds R.id.sure_button when the break happens and the message names sure_button.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.holder_name_text;
      TextView holderNameText = ViewBindings.findChildViewById(rootView, id);
      if (holderNameText == null) {
        break missingId;
      }
      id = R.id.account_num_edit;
      EditText accountNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountNumEdit == null) {
        break missingId;
      }
      id = R.id.payee_name_edit;
      EditText payeeNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (payeeNameEdit == null) {
        break missingId;
      }
      id = R.id.bank_site_edit;
      EditText bankSiteEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankSiteEdit == null) {
        break missingId;
      }
      id = R.id.format_hint;
      TextView formatHint = ViewBindings.findChildViewById(rootView, id);
      if (formatHint == null) {
        break missingId;
      }
      id = R.id.sure_button;
      Button sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }
      // The cast assumes the layout's root element is a LinearLayout; any other root type makes
      // this line throw ClassCastException.
      return new MineDialogAccountCollectionBinding((LinearLayout) rootView, titleText, closeIcon, holderNameText, accountNumEdit, payeeNameEdit, bankSiteEdit, formatHint, sureButton);
    }
    // getResourceName gives the full package:type/entry name, so the message is more readable than
    // the bare int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
