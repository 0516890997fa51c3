/*
 * Maps the mine_dialog_appeal layout to fields: inflate loads it, and bind looks up btn_close,
 * tv_reason, et_reason and btn_submit in that order and builds the instance from them and the
 * root. etReason is the only EditText; the other three are TextViews. If any lookup returns null,
 * bind throws NullPointerException with the missing view's resource name.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineDialogAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Private and called only from bind with four non-null views, so no field of a created instance
   * is null.
   */
  private MineDialogAppealBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView tvReason, @NonNull EditText etReason, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvReason = tvReason;
    this.etReason = etReason;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the inflated root without attaching it; attaching waits
    // for the flag check.
    View root = inflater.inflate(R.layout.mine_dialog_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogAppealBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the return; id then holds the id that failed.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      return new MineDialogAppealBinding((LinearLayout) rootView, btnClose, tvReason, etReason, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
