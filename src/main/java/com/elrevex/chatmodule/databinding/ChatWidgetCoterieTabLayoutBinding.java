/*
 * Holds typed references to the four ItemHomeTabView tabs of the chat_widget_coterie_tab_layout
 * layout and its LinearLayout root. inflate builds the tree from that layout and passes it to
 * bind. bind resolves each tab by ID, in the order tabArt, tabMain, tabMine, tabSale, and
 * constructs the holder only when all four are present.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.elrevex.chatmodule.widget.coterietab.ItemHomeTabView;

public final class ChatWidgetCoterieTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemHomeTabView tabArt;

  @NonNull
  public final ItemHomeTabView tabMain;

  @NonNull
  public final ItemHomeTabView tabMine;

  @NonNull
  public final ItemHomeTabView tabSale;

  /**
   * Private, so every instance comes from bind with all four tabs non-null.
   */
  private ChatWidgetCoterieTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHomeTabView tabArt, @NonNull ItemHomeTabView tabMain,
      @NonNull ItemHomeTabView tabMine, @NonNull ItemHomeTabView tabSale) {
    this.rootView = rootView;
    this.tabArt = tabArt;
    this.tabMain = tabMain;
    this.tabMine = tabMine;
    this.tabSale = tabSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatWidgetCoterieTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatWidgetCoterieTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach, so it returns the layout root itself. Attaching happens
    // afterward through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_widget_coterie_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatWidgetCoterieTabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so breaking out leaves it on the first tab that was not
    // found. For example, a missing tabMine stops the lookups there, and tabSale is never
    // searched.
    missingId: {
      id = R.id.tabArt;
      ItemHomeTabView tabArt = ViewBindings.findChildViewById(rootView, id);
      if (tabArt == null) {
        break missingId;
      }

      id = R.id.tabMain;
      ItemHomeTabView tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.tabMine;
      ItemHomeTabView tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tabSale;
      ItemHomeTabView tabSale = ViewBindings.findChildViewById(rootView, id);
      if (tabSale == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatWidgetCoterieTabLayoutBinding((LinearLayout) rootView, tabArt, tabMain, tabMine,
          tabSale);
    }
    // The failing ID is converted to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
