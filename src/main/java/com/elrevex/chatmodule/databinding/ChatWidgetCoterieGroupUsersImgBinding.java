/*
 * Holds typed references to the eight circular images of the chat_widget_coterie_group_users_img
 * layout, together with its ConstraintLayout root. Both inflate overloads build the view tree from
 * that layout and pass it to bind. bind looks up every image by ID and builds the holder only if
 * all eight are found; otherwise it throws. Callers keep the instance, reach the images through
 * its public final fields and reach the tree through getRoot.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatWidgetCoterieGroupUsersImgBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed as ConstraintLayout because bind casts the root it
   * is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each image field is assigned once in the constructor. It is never null, because bind
   * constructs the holder only after every lookup has succeeded.
   */
  @NonNull
  public final CircleImageView imgEnd;

  @NonNull
  public final CircleImageView imgFive;

  @NonNull
  public final CircleImageView imgFour;

  @NonNull
  public final CircleImageView imgOne;

  @NonNull
  public final CircleImageView imgSeven;

  @NonNull
  public final CircleImageView imgSix;

  @NonNull
  public final CircleImageView imgThree;

  @NonNull
  public final CircleImageView imgTwo;

  /**
   * Private, so bind is the only way to get an instance and every field is filled.
   */
  private ChatWidgetCoterieGroupUsersImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgEnd, @NonNull CircleImageView imgFive,
      @NonNull CircleImageView imgFour, @NonNull CircleImageView imgOne,
      @NonNull CircleImageView imgSeven, @NonNull CircleImageView imgSix,
      @NonNull CircleImageView imgThree, @NonNull CircleImageView imgTwo) {
    this.rootView = rootView;
    this.imgEnd = imgEnd;
    this.imgFive = imgFive;
    this.imgFour = imgFour;
    this.imgOne = imgOne;
    this.imgSeven = imgSeven;
    this.imgSix = imgSix;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatWidgetCoterieGroupUsersImgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root unattached, and the layout is
    // inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatWidgetCoterieGroupUsersImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; parent here only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.chat_widget_coterie_group_users_img, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatWidgetCoterieGroupUsersImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is stored before each lookup, so a break leaves id holding the first missing view,
    // and the remaining lookups are skipped; for example, if img_end and img_five exist but
    // img_four does not, id ends as R.id.img_four.
    missingId: {
      id = R.id.img_end;
      CircleImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.img_five;
      CircleImageView imgFive = ViewBindings.findChildViewById(rootView, id);
      if (imgFive == null) {
        break missingId;
      }

      id = R.id.img_four;
      CircleImageView imgFour = ViewBindings.findChildViewById(rootView, id);
      if (imgFour == null) {
        break missingId;
      }

      id = R.id.img_one;
      CircleImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_seven;
      CircleImageView imgSeven = ViewBindings.findChildViewById(rootView, id);
      if (imgSeven == null) {
        break missingId;
      }

      id = R.id.img_six;
      CircleImageView imgSix = ViewBindings.findChildViewById(rootView, id);
      if (imgSix == null) {
        break missingId;
      }

      id = R.id.img_three;
      CircleImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.img_two;
      CircleImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ChatWidgetCoterieGroupUsersImgBinding((ConstraintLayout) rootView, imgEnd,
          imgFive, imgFour, imgOne, imgSeven, imgSix, imgThree, imgTwo);
    }
    // The numeric ID is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
