/*
 * Picks the data-binding class for five dialog layouts in this module by checking each layout's
 * resource id and the tag on its root view. A resource id is first turned into a local constant
 * from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. Then the root view's tag must equal the matching
 * "layout/<name>_0" string before that layout's binding is built. getLayoutId goes the other way,
 * from a tag string back to a resource id, through InnerLayoutIdLookup. collectDependencies lists
 * the mappers of six other libraries, which data binding uses next to this one.
 */
package com.elrevex.musicplayermodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrevex.musicplayermodule.databinding.MusicDialogMusicChooseLayoutBindingImpl;
import com.elrevex.musicplayermodule.databinding.MusicDialogNoBuyPassTipLayoutBindingImpl;
import com.elrevex.musicplayermodule.databinding.MusicDialogSpecialInfoLayoutBindingImpl;
import com.elrevex.musicplayermodule.databinding.MusicDialogSpecialWorkLayoutBindingImpl;
import com.elrevex.musicplayermodule.databinding.MusicDialogTryListenThirtyTipLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MUSICDIALOGMUSICCHOOSELAYOUT = 1;

  private static final int LAYOUT_MUSICDIALOGNOBUYPASSTIPLAYOUT = 2;

  private static final int LAYOUT_MUSICDIALOGSPECIALINFOLAYOUT = 3;

  private static final int LAYOUT_MUSICDIALOGSPECIALWORKLAYOUT = 4;

  private static final int LAYOUT_MUSICDIALOGTRYLISTENTHIRTYTIPLAYOUT = 5;

  /**
   * Keys are R.layout ids and values are the constants above. SparseIntArray.get returns 0 for an
   * unknown key, so no constant uses 0 and callers test for a value greater than 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_dialog_music_choose_layout, LAYOUT_MUSICDIALOGMUSICCHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_dialog_no_buy_pass_tip_layout, LAYOUT_MUSICDIALOGNOBUYPASSTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_dialog_special_info_layout, LAYOUT_MUSICDIALOGSPECIALINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_dialog_special_work_layout, LAYOUT_MUSICDIALOGSPECIALWORKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_dialog_try_listen_thirty_tip_layout, LAYOUT_MUSICDIALOGTRYLISTENTHIRTYTIPLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout with no entry, such as R.layout.music_activity_player, gives 0 here, so the method
    // skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws an error rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MUSICDIALOGMUSICCHOOSELAYOUT: {
          // Only the _0 tag variant is accepted. Any other tag for this layout throws
          // IllegalArgumentException, while layouts unknown to this mapper return null.
          if ("layout/music_dialog_music_choose_layout_0".equals(tag)) {
            return new MusicDialogMusicChooseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_dialog_music_choose_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICDIALOGNOBUYPASSTIPLAYOUT: {
          if ("layout/music_dialog_no_buy_pass_tip_layout_0".equals(tag)) {
            return new MusicDialogNoBuyPassTipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_dialog_no_buy_pass_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICDIALOGSPECIALINFOLAYOUT: {
          if ("layout/music_dialog_special_info_layout_0".equals(tag)) {
            return new MusicDialogSpecialInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_dialog_special_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICDIALOGSPECIALWORKLAYOUT: {
          if ("layout/music_dialog_special_work_layout_0".equals(tag)) {
            return new MusicDialogSpecialWorkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_dialog_special_work_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICDIALOGTRYLISTENTHIRTYTIPLAYOUT: {
          if ("layout/music_dialog_try_listen_thirty_tip_layout_0".equals(tag)) {
            return new MusicDialogTryListenThirtyTipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_dialog_try_listen_thirty_tip_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This version handles layouts with several roots. A null or empty array returns null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even when a known layout has its tag, no binding is
      // built here and the method ends by returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0, the same value the layout lookup uses for "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, because only _all is registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.elrevex.oldprojectmodule.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.valmelio.businessmudule.DataBinderMapperImpl());
    result.add(new com.valmelio.resourcelib.DataBinderMapperImpl());
    return result;
  }

  /**
   * The id table sits in a nested holder class, so it is built only when convertBrIdToString first
   * touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the reverse of INTERNAL_LAYOUT_ID_LOOKUP's keys. It sits in
   * its own holder, so it is built only when getLayoutId first runs with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/music_dialog_music_choose_layout_0", com.elrevex.musicplayermodule.R.layout.music_dialog_music_choose_layout);
      sKeys.put("layout/music_dialog_no_buy_pass_tip_layout_0", com.elrevex.musicplayermodule.R.layout.music_dialog_no_buy_pass_tip_layout);
      sKeys.put("layout/music_dialog_special_info_layout_0", com.elrevex.musicplayermodule.R.layout.music_dialog_special_info_layout);
      sKeys.put("layout/music_dialog_special_work_layout_0", com.elrevex.musicplayermodule.R.layout.music_dialog_special_work_layout);
      sKeys.put("layout/music_dialog_try_listen_thirty_tip_layout_0", com.elrevex.musicplayermodule.R.layout.music_dialog_try_listen_thirty_tip_layout);
    }
  }
}
