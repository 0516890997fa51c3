/*
 * Binds the views of mine_dialog_copyright_code using fully qualified widget types: bind looks up
 * tv_title, btn_help, tv_content, tv_code, iv_bind and btn_submit beneath the root in that order
 * and passes them to the private constructor. tvCode is declared as an EditText, ivBind as a
 * TextView and btnSubmit as a Button; the rest are TextViews. inflate reaches bind too, so both
 * paths throw NullPointerException naming the first child that is missing.
 */
package com.elrevex.minemodule.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;
/**
 * View binding of mine_dialog_copyright_code.xml.
 */
public final class MineDialogCopyrightCodeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView btnHelp;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.EditText tvCode;
  @NonNull
  public final android.widget.TextView ivBind;
  @NonNull
  public final android.widget.Button btnSubmit;
  /**
   * Only bind calls this, after all six lookups returned views, so every field is non-null.
   */
  private MineDialogCopyrightCodeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView btnHelp, @NonNull android.widget.TextView tvContent, @NonNull android.widget.EditText tvCode, @NonNull android.widget.TextView ivBind, @NonNull android.widget.Button btnSubmit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnHelp = btnHelp;
    this.tvContent = tvContent;
    this.tvCode = tvCode;
    this.ivBind = ivBind;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static MineDialogCopyrightCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes cannot be turned into layout params; they
    // apply once a caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogCopyrightCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is deferred to the flag check; a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mine_dialog_copyright_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogCopyrightCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.btn_help;
      android.widget.TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }
      id = R.id.tv_content;
      android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_code;
      // The generic lookup casts to the local's type, so a view with this id that is not an
      // EditText would throw ClassCastException here.
      android.widget.EditText tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }
      id = R.id.iv_bind;
      android.widget.TextView ivBind = ViewBindings.findChildViewById(rootView, id);
      if (ivBind == null) {
        break missingId;
      }
      id = R.id.btn_submit;
      android.widget.Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      // Reached only if all six lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new MineDialogCopyrightCodeBinding((android.widget.LinearLayout) rootView, tvTitle, btnHelp, tvContent, tvCode, ivBind, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
