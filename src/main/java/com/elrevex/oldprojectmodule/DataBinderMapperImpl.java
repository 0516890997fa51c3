/*
 * Maps layout resource ids and view tags to binding classes for twenty dialog layouts in this
 * module, and hands back the mappers of the other modules it depends on. A caller passes a layout
 * resource id, and INTERNAL_LAYOUT_ID_LOOKUP turns it into a local code from 1 to 20. The switch
 * in getDataBinder uses that code to pick a binding class, then checks the root view's tag against
 * the expected "layout/<name>_0" string before building the binding. getLayoutId goes the other
 * way, from tag string back to resource id, through InnerLayoutIdLookup. All tables are static and
 * filled once, so adding a layout means adding a constant, a row in both tables and a switch case
 * together.
 */
package com.elrevex.oldprojectmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrevex.oldprojectmodule.databinding.CreatorDialogAllDiscussLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.CreatorDialogBackEditInfoLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.CreatorDialogChannelAmberMoreLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.CreatorDialogCloseTipLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.CreatorDialogDownloadSuccessBindingImpl;
import com.elrevex.oldprojectmodule.databinding.CreatorDialogDownloadTipBindingImpl;
import com.elrevex.oldprojectmodule.databinding.CreatorDialogNoGreateThirtyMinuteLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.CreatorDialogOpenContentTipLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.CreatorDialogOpenSalePassLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.CreatorDialogReplayDiscussLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.MineDialogBindWbLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.MineDialogChangeLinkLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.MineDialogChangeScoreLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.MineDialogChannelMoreLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.MineDialogChooseBackgroundLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.MineDialogEditLinkLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.MineDialogScoreChangeSuccessLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.MineDialogSyncWbDynamicLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.MineDialogUnbindWbLayoutBindingImpl;
import com.elrevex.oldprojectmodule.databinding.MineDialogWithdrawSuccessLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves bindings only for layouts in this module; for other resource ids both getDataBinder
 * overloads return null, and collectDependencies supplies the mappers that can handle them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 20 with no gaps, and none of them is 0. That matters because
   * SparseIntArray.get returns 0 for a missing key, so 0 is kept free to mean "not a layout of
   * this module".
   */
  private static final int LAYOUT_CREATORDIALOGALLDISCUSSLAYOUT = 1;

  private static final int LAYOUT_CREATORDIALOGBACKEDITINFOLAYOUT = 2;

  private static final int LAYOUT_CREATORDIALOGCHANNELAMBERMORELAYOUT = 3;

  private static final int LAYOUT_CREATORDIALOGCLOSETIPLAYOUT = 4;

  private static final int LAYOUT_CREATORDIALOGDOWNLOADSUCCESS = 5;

  private static final int LAYOUT_CREATORDIALOGDOWNLOADTIP = 6;

  private static final int LAYOUT_CREATORDIALOGNOGREATETHIRTYMINUTELAYOUT = 7;

  private static final int LAYOUT_CREATORDIALOGOPENCONTENTTIPLAYOUT = 8;

  private static final int LAYOUT_CREATORDIALOGOPENSALEPASSLAYOUT = 9;

  private static final int LAYOUT_CREATORDIALOGREPLAYDISCUSSLAYOUT = 10;

  private static final int LAYOUT_MINEDIALOGBINDWBLAYOUT = 11;

  private static final int LAYOUT_MINEDIALOGCHANGELINKLAYOUT = 12;

  private static final int LAYOUT_MINEDIALOGCHANGESCORELAYOUT = 13;

  private static final int LAYOUT_MINEDIALOGCHANNELMORELAYOUT = 14;

  private static final int LAYOUT_MINEDIALOGCHOOSEBACKGROUNDLAYOUT = 15;

  private static final int LAYOUT_MINEDIALOGEDITLINKLAYOUT = 16;

  private static final int LAYOUT_MINEDIALOGSCORECHANGESUCCESSLAYOUT = 17;

  private static final int LAYOUT_MINEDIALOGSYNCWBDYNAMICLAYOUT = 18;

  private static final int LAYOUT_MINEDIALOGUNBINDWBLAYOUT = 19;

  /**
   * When adding a layout, give it the next unused positive code and raise the lookup capacity
   * below to match.
   */
  private static final int LAYOUT_MINEDIALOGWITHDRAWSUCCESSLAYOUT = 20;

  /**
   * Key is the R.layout resource id and value is the local code above. It is sized for exactly the
   * twenty entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put pairs one resource id with its own local code. A duplicate resource id would
    // overwrite the earlier row and leave that code unreachable from the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_all_discuss_layout, LAYOUT_CREATORDIALOGALLDISCUSSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_back_edit_info_layout, LAYOUT_CREATORDIALOGBACKEDITINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_channel_amber_more_layout, LAYOUT_CREATORDIALOGCHANNELAMBERMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_close_tip_layout, LAYOUT_CREATORDIALOGCLOSETIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_download_success, LAYOUT_CREATORDIALOGDOWNLOADSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_download_tip, LAYOUT_CREATORDIALOGDOWNLOADTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_no_greate_thirty_minute_layout, LAYOUT_CREATORDIALOGNOGREATETHIRTYMINUTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_open_content_tip_layout, LAYOUT_CREATORDIALOGOPENCONTENTTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_open_sale_pass_layout, LAYOUT_CREATORDIALOGOPENSALEPASSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_replay_discuss_layout, LAYOUT_CREATORDIALOGREPLAYDISCUSSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_bind_wb_layout, LAYOUT_MINEDIALOGBINDWBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_change_link_layout, LAYOUT_MINEDIALOGCHANGELINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_change_score_layout, LAYOUT_MINEDIALOGCHANGESCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_channel_more_layout, LAYOUT_MINEDIALOGCHANNELMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_choose_background_layout, LAYOUT_MINEDIALOGCHOOSEBACKGROUNDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_edit_link_layout, LAYOUT_MINEDIALOGEDITLINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_score_change_success_layout, LAYOUT_MINEDIALOGSCORECHANGESUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_sync_wb_dynamic_layout, LAYOUT_MINEDIALOGSYNCWBDYNAMICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_unbind_wb_layout, LAYOUT_MINEDIALOGUNBINDWBLAYOUT);
    // All twenty layouts are registered here. A layout missing from this block returns null from
    // getDataBinder even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_withdraw_success_layout, LAYOUT_MINEDIALOGWITHDRAWSUCCESSLAYOUT);
  }

  /**
   * Builds the binding for a single root view. It returns null for an unknown layout id, throws
   * RuntimeException when the view has no tag, and throws IllegalArgumentException when the tag
   * does not match the layout's expected name.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId yields 0 here, because that is the default of SparseIntArray.get.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 skips the whole lookup and drops to the final return null. Any registered layout
    // has a code of 1 or more and goes on.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a missing tag fails the same way for every layout in
      // this module.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case below follows the same pattern: compare the tag, then either build the matching
      // binding or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_CREATORDIALOGALLDISCUSSLAYOUT: {
          // The comparison is written as literal.equals(tag), so a non-String tag simply fails to
          // match instead of throwing. For example, with R.layout.mine_dialog_edit_link_layout the
          // code is 16, and a tag of "layout/mine_dialog_edit_link_layout_0" builds
          // MineDialogEditLinkLayoutBindingImpl. Any other tag leads to the throw.
          if ("layout/creator_dialog_all_discuss_layout_0".equals(tag)) {
            return new CreatorDialogAllDiscussLayoutBindingImpl(component, view);
          }
          // The message includes the received tag, which is the quickest way to see which layout a
          // view was really inflated from.
          throw new IllegalArgumentException("The tag for creator_dialog_all_discuss_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGBACKEDITINFOLAYOUT: {
          if ("layout/creator_dialog_back_edit_info_layout_0".equals(tag)) {
            return new CreatorDialogBackEditInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_back_edit_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGCHANNELAMBERMORELAYOUT: {
          if ("layout/creator_dialog_channel_amber_more_layout_0".equals(tag)) {
            return new CreatorDialogChannelAmberMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_channel_amber_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGCLOSETIPLAYOUT: {
          if ("layout/creator_dialog_close_tip_layout_0".equals(tag)) {
            return new CreatorDialogCloseTipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_close_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGDOWNLOADSUCCESS: {
          if ("layout/creator_dialog_download_success_0".equals(tag)) {
            return new CreatorDialogDownloadSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_download_success is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGDOWNLOADTIP: {
          if ("layout/creator_dialog_download_tip_0".equals(tag)) {
            return new CreatorDialogDownloadTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_download_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGNOGREATETHIRTYMINUTELAYOUT: {
          if ("layout/creator_dialog_no_greate_thirty_minute_layout_0".equals(tag)) {
            return new CreatorDialogNoGreateThirtyMinuteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_no_greate_thirty_minute_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGOPENCONTENTTIPLAYOUT: {
          if ("layout/creator_dialog_open_content_tip_layout_0".equals(tag)) {
            return new CreatorDialogOpenContentTipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_open_content_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGOPENSALEPASSLAYOUT: {
          if ("layout/creator_dialog_open_sale_pass_layout_0".equals(tag)) {
            return new CreatorDialogOpenSalePassLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_open_sale_pass_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGREPLAYDISCUSSLAYOUT: {
          if ("layout/creator_dialog_replay_discuss_layout_0".equals(tag)) {
            return new CreatorDialogReplayDiscussLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_replay_discuss_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGBINDWBLAYOUT: {
          if ("layout/mine_dialog_bind_wb_layout_0".equals(tag)) {
            return new MineDialogBindWbLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_bind_wb_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGCHANGELINKLAYOUT: {
          if ("layout/mine_dialog_change_link_layout_0".equals(tag)) {
            return new MineDialogChangeLinkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_change_link_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGCHANGESCORELAYOUT: {
          if ("layout/mine_dialog_change_score_layout_0".equals(tag)) {
            return new MineDialogChangeScoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_change_score_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGCHANNELMORELAYOUT: {
          if ("layout/mine_dialog_channel_more_layout_0".equals(tag)) {
            return new MineDialogChannelMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_channel_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGCHOOSEBACKGROUNDLAYOUT: {
          if ("layout/mine_dialog_choose_background_layout_0".equals(tag)) {
            return new MineDialogChooseBackgroundLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_choose_background_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGEDITLINKLAYOUT: {
          if ("layout/mine_dialog_edit_link_layout_0".equals(tag)) {
            return new MineDialogEditLinkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_edit_link_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGSCORECHANGESUCCESSLAYOUT: {
          if ("layout/mine_dialog_score_change_success_layout_0".equals(tag)) {
            return new MineDialogScoreChangeSuccessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_score_change_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGSYNCWBDYNAMICLAYOUT: {
          if ("layout/mine_dialog_sync_wb_dynamic_layout_0".equals(tag)) {
            return new MineDialogSyncWbDynamicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_sync_wb_dynamic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGUNBINDWBLAYOUT: {
          if ("layout/mine_dialog_unbind_wb_layout_0".equals(tag)) {
            return new MineDialogUnbindWbLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_unbind_wb_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGWITHDRAWSUCCESSLAYOUT: {
          if ("layout/mine_dialog_withdraw_success_layout_0".equals(tag)) {
            return new MineDialogWithdrawSuccessLayoutBindingImpl(component, view);
          }
          // The switch has no default, so a positive code without a case would fall through to
          // return null. Keep the cases in step with the constants.
          throw new IllegalArgumentException("The tag for mine_dialog_withdraw_success_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not registered in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant. For this module it never returns a binding, because its switch has no
   * cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null here, before the lookup and before views[0] is read, so
    // the later index cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-code lookup as the single-view overload, with 0 again meaning the
    // layout is unknown here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. It must be non-null even though nothing is built
      // afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a registered layout with a tagged first view still falls
      // through to return null.
      switch(localizedLayoutId) {
      }
    }
    // Null comes back for unknown layouts, for empty input, and for every registered layout of
    // this module.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. It returns 0 when the tag is null or
   * unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map access. Without it, get(null) would just miss and the
    // result would still be 0.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its static block, so the string table is built
    // on the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // first. For example, "layout/mine_dialog_bind_wb_layout_0" gives
    // R.layout.mine_dialog_bind_wb_layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Only id 0 ("_all") is known; any other id gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is passed through unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules and libraries this module depends on, so a layout id not
   * handled above can be resolved by one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // Each entry is a fresh instance of another package's DataBinderMapperImpl, and the list is
    // returned as built, in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.elrevex.dlnamodule.DataBinderMapperImpl());
    result.add(new com.elrevex.offline.DataBinderMapperImpl());
    result.add(new com.elrevex.paymodule.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tim.tuiofflinepush.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuicore.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuichat.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuiconversation.DataBinderMapperImpl());
    result.add(new com.valmelio.businessmudule.DataBinderMapperImpl());
    result.add(new com.valmelio.resourcelib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by binding-variable id. It has one entry, which mirrors BR._all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 matches BR._all, the only id that class defines.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-resource-id table used only by getLayoutId. It is loaded the first
   * time that method reaches a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the twenty tag strings below, one for each layout registered in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key must equal, character for character, the tag string that getDataBinder compares
      // against for the same layout. Otherwise the two lookups disagree about which tag belongs to
      // which layout.
      sKeys.put("layout/creator_dialog_all_discuss_layout_0", R.layout.creator_dialog_all_discuss_layout);
      sKeys.put("layout/creator_dialog_back_edit_info_layout_0", R.layout.creator_dialog_back_edit_info_layout);
      sKeys.put("layout/creator_dialog_channel_amber_more_layout_0", R.layout.creator_dialog_channel_amber_more_layout);
      sKeys.put("layout/creator_dialog_close_tip_layout_0", R.layout.creator_dialog_close_tip_layout);
      sKeys.put("layout/creator_dialog_download_success_0", R.layout.creator_dialog_download_success);
      sKeys.put("layout/creator_dialog_download_tip_0", R.layout.creator_dialog_download_tip);
      sKeys.put("layout/creator_dialog_no_greate_thirty_minute_layout_0", R.layout.creator_dialog_no_greate_thirty_minute_layout);
      sKeys.put("layout/creator_dialog_open_content_tip_layout_0", R.layout.creator_dialog_open_content_tip_layout);
      sKeys.put("layout/creator_dialog_open_sale_pass_layout_0", R.layout.creator_dialog_open_sale_pass_layout);
      sKeys.put("layout/creator_dialog_replay_discuss_layout_0", R.layout.creator_dialog_replay_discuss_layout);
      sKeys.put("layout/mine_dialog_bind_wb_layout_0", R.layout.mine_dialog_bind_wb_layout);
      sKeys.put("layout/mine_dialog_change_link_layout_0", R.layout.mine_dialog_change_link_layout);
      sKeys.put("layout/mine_dialog_change_score_layout_0", R.layout.mine_dialog_change_score_layout);
      sKeys.put("layout/mine_dialog_channel_more_layout_0", R.layout.mine_dialog_channel_more_layout);
      sKeys.put("layout/mine_dialog_choose_background_layout_0", R.layout.mine_dialog_choose_background_layout);
      sKeys.put("layout/mine_dialog_edit_link_layout_0", R.layout.mine_dialog_edit_link_layout);
      sKeys.put("layout/mine_dialog_score_change_success_layout_0", R.layout.mine_dialog_score_change_success_layout);
      sKeys.put("layout/mine_dialog_sync_wb_dynamic_layout_0", R.layout.mine_dialog_sync_wb_dynamic_layout);
      sKeys.put("layout/mine_dialog_unbind_wb_layout_0", R.layout.mine_dialog_unbind_wb_layout);
      // With this last row in place, all twenty layouts can be found by tag. A layout added
      // elsewhere without a row here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/mine_dialog_withdraw_success_layout_0", R.layout.mine_dialog_withdraw_success_layout);
    }
  }
}
