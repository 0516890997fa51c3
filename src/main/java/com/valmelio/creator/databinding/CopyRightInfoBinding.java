/*
 * Gives typed, non-null access to the views of the copy_right_info layout, so a screen can read
 * its text inputs and spinners and wire its back and submit buttons without searching the view
 * tree. An instance comes from inflate, which inflates the layout and hands its root to bind, or
 * from bind called directly on a root inflated elsewhere. bind looks up each required view by ID
 * in a fixed order. It either builds the binding from all of them or throws, naming the first ID
 * it could not find.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of copy_right_info.xml.
 */
public final class CopyRightInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; it is private, so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final Spinner creativeNatureSpinner;

  @NonNull
  public final Spinner workTypeSpinner;

  @NonNull
  public final EditText authorNameEdit;

  @NonNull
  public final EditText rightsHolderEdit;

  @NonNull
  public final EditText idCardEdit;

  @NonNull
  public final Spinner rightsBelongSpinner;

  @NonNull
  public final Spinner rightCategorySpinner;

  @NonNull
  public final Spinner rightsObtainSpinner;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final EditText copyrightNoticeInput;

  @NonNull
  public final Button submitButton;

  /**
   * Only bind calls this, and only after every lookup returned a view, so every field of an
   * existing instance is non-null.
   */
  private CopyRightInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView headerTitle, @NonNull LinearLayout contentLayout, @NonNull EditText titleEdit, @NonNull Spinner creativeNatureSpinner, @NonNull Spinner workTypeSpinner, @NonNull EditText authorNameEdit, @NonNull EditText rightsHolderEdit, @NonNull EditText idCardEdit, @NonNull Spinner rightsBelongSpinner, @NonNull Spinner rightCategorySpinner, @NonNull Spinner rightsObtainSpinner, @NonNull EditText remarkEdit, @NonNull EditText copyrightNoticeInput, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerTitle = headerTitle;
    this.contentLayout = contentLayout;
    this.titleEdit = titleEdit;
    this.creativeNatureSpinner = creativeNatureSpinner;
    this.workTypeSpinner = workTypeSpinner;
    this.authorNameEdit = authorNameEdit;
    this.rightsHolderEdit = rightsHolderEdit;
    this.idCardEdit = idCardEdit;
    this.rightsBelongSpinner = rightsBelongSpinner;
    this.rightCategorySpinner = rightCategorySpinner;
    this.rightsObtainSpinner = rightsObtainSpinner;
    this.remarkEdit = remarkEdit;
    this.copyrightNoticeInput = copyrightNoticeInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container and the caller must place the root itself.
   */
  @NonNull
  public static CopyRightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach false so it can supply layout params for the root,
   * and addView then attaches the root only on request; attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static CopyRightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.copy_right_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException, and it
   * must hold every required ID among its descendants.
   */
  @NonNull
  public static CopyRightInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls to the error path below, with id
    // still holding the ID whose lookup came back null.
    missingId: {
      // id is set before each lookup so the error path can name the failing view: if header_title
      // is absent, back_button is found, id becomes R.id.header_title, the lookup returns null and
      // the exception names header_title.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.title_edit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }
      id = R.id.creative_nature_spinner;
      Spinner creativeNatureSpinner = ViewBindings.findChildViewById(rootView, id);
      if (creativeNatureSpinner == null) {
        break missingId;
      }
      id = R.id.work_type_spinner;
      Spinner workTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (workTypeSpinner == null) {
        break missingId;
      }
      id = R.id.author_name_edit;
      EditText authorNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (authorNameEdit == null) {
        break missingId;
      }
      id = R.id.rights_holder_edit;
      EditText rightsHolderEdit = ViewBindings.findChildViewById(rootView, id);
      if (rightsHolderEdit == null) {
        break missingId;
      }
      id = R.id.id_card_edit;
      EditText idCardEdit = ViewBindings.findChildViewById(rootView, id);
      if (idCardEdit == null) {
        break missingId;
      }
      id = R.id.rights_belong_spinner;
      Spinner rightsBelongSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rightsBelongSpinner == null) {
        break missingId;
      }
      id = R.id.right_category_spinner;
      Spinner rightCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (rightCategorySpinner == null) {
        break missingId;
      }
      id = R.id.rights_obtain_spinner;
      Spinner rightsObtainSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rightsObtainSpinner == null) {
        break missingId;
      }
      id = R.id.remark_edit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }
      id = R.id.copyright_notice_input;
      EditText copyrightNoticeInput = ViewBindings.findChildViewById(rootView, id);
      if (copyrightNoticeInput == null) {
        break missingId;
      }
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups found a view.
      return new CopyRightInfoBinding((LinearLayout) rootView, backButton, headerTitle, contentLayout, titleEdit, creativeNatureSpinner, workTypeSpinner, authorNameEdit, rightsHolderEdit, idCardEdit, rightsBelongSpinner, rightCategorySpinner, rightsObtainSpinner, remarkEdit, copyrightNoticeInput, submitButton);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first null, so only one missing view is reported even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
