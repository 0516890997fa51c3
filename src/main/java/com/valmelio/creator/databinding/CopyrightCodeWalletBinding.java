package com.valmelio.creator.databinding;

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
import com.elrevex.creator.widget.VideoPreviewController;
import com.valmelio.creator.R;

/**
 * View binding of copyright_code_wallet.xml.
 */
public final class CopyrightCodeWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView openWebBtn;

  @NonNull
  public final VideoPreviewController videoPreview;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final EditText inputCopyrightCode;

  @NonNull
  public final TextView getCodeBtn;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final LinearLayout btnGetCodeLayout;

  @NonNull
  public final Button submitBtn;

  /**
   * Not looked up by ID: bind passes the root view itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private CopyrightCodeWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull TextView openWebBtn, @NonNull VideoPreviewController videoPreview, @NonNull TextView agreementText, @NonNull EditText inputCopyrightCode, @NonNull TextView getCodeBtn, @NonNull TextView tipsText, @NonNull LinearLayout btnGetCodeLayout, @NonNull Button submitBtn, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.openWebBtn = openWebBtn;
    this.videoPreview = videoPreview;
    this.agreementText = agreementText;
    this.inputCopyrightCode = inputCopyrightCode;
    this.getCodeBtn = getCodeBtn;
    this.tipsText = tipsText;
    this.btnGetCodeLayout = btnGetCodeLayout;
    this.submitBtn = submitBtn;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyrightCodeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView attaches the root when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static CopyrightCodeWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.copyright_code_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for both casts at construction to succeed, and must contain
   * every looked-up ID among its descendants.
   */
  @NonNull
  public static CopyrightCodeWalletBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the ID just searched, which the error path turns
    // into a name.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.open_web_btn;
      TextView openWebBtn = ViewBindings.findChildViewById(rootView, id);
      if (openWebBtn == null) {
        break missingId;
      }
      // findChildViewById is generic, so a view under this ID that is not a VideoPreviewController
      // fails with ClassCastException at this assignment rather than coming back as null.
      id = R.id.video_preview;
      VideoPreviewController videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }
      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }
      id = R.id.input_copyright_code;
      EditText inputCopyrightCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCopyrightCode == null) {
        break missingId;
      }
      id = R.id.get_code_btn;
      TextView getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
        break missingId;
      }
      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }
      id = R.id.btn_get_code_layout;
      LinearLayout btnGetCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCodeLayout == null) {
        break missingId;
      }
      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      // The same cast root fills both rootView and rootLayout.
      return new CopyrightCodeWalletBinding((LinearLayout) rootView, backBtn, openWebBtn, videoPreview, agreementText, inputCopyrightCode, getCodeBtn, tipsText, btnGetCodeLayout, submitBtn, (LinearLayout) rootView);
    }
    // Example: with input_copyright_code absent, the first four lookups succeed and the message
    // ends in id/input_copyright_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
