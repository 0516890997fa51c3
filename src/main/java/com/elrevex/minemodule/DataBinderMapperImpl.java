/*
 * Connects the dialog layouts of this module to their binding classes, so that a caller holding an
 * inflated root view can get its typed binding. Two static tables drive the work.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout value into a local number from 1 to 32, and
 * getDataBinder switches on that number. InnerLayoutIdLookup maps each root tag string back to its
 * R.layout value for getLayoutId. getDataBinder checks the root view's tag against the one string
 * its layout expects before it builds the binding. collectDependencies hands back mappers from
 * eight other packages, and InnerBrLookup backs convertBrIdToString.
 */
package com.elrevex.minemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.MineDialogAllDiscussLayoutBinding;
import databinding.MineDialogBindWbLayoutBinding;
import databinding.MineDialogBindWxLayoutBinding;
import databinding.MineDialogCancelSuccessInfoLayoutBinding;
import databinding.MineDialogChangeLinkLayoutBinding;
import databinding.MineDialogChangePriceBinding;
import databinding.MineDialogChangeScoreLayoutBinding;
import databinding.MineDialogChannelMoreLayoutBinding;
import databinding.MineDialogChooseBackgroundLayoutBinding;
import databinding.MineDialogChooseRefereeLayoutBinding;
import databinding.MineDialogDeleteAmberInfoLayoutBinding;
import databinding.MineDialogDeleteDynamicLayoutBinding;
import databinding.MineDialogEditLinkLayoutBinding;
import databinding.MineDialogEntrustCancelLayoutBinding;
import databinding.MineDialogGoToPurchaseLayoutBinding;
import databinding.MineDialogMyPurchaseCancelLayoutBinding;
import databinding.MineDialogMyPurchaseLayoutBinding2;
import databinding.MineDialogNoGreateThirtyMinuteLayoutBinding;
import databinding.MineDialogOpenWxLayoutBinding2;
import databinding.MineDialogPassSuccessBinding2;
import databinding.MineDialogPuchaseLockTipLayoutBinding;
import databinding.MineDialogPurchaseSuccessLayoutBinding;
import databinding.MineDialogReplayDiscussLayoutBinding;
import databinding.MineDialogScoreChangeSuccessLayoutBinding;
import databinding.MineDialogSetPassBinding;
import databinding.MineDialogSetQuarterLayoutBinding;
import databinding.MineDialogSyncWbDynamicLayoutBinding;
import databinding.MineDialogUnbindWbLayoutBinding;
import databinding.MineDialogUpdateQuarterLayoutBinding;
import databinding.MineDialogUserIdentityLayoutBinding;
import databinding.MineDialogWithdrawFailLayoutBinding;
import databinding.MineDialogWithdrawSuccessLayoutBinding;

/**
 * Extends the androidx DataBinderMapper. All lookup state lives in static tables, so every
 * instance behaves the same and carries no fields of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the 32 layouts run from 1 to 32 with no gaps or repeats. They start at 1
   * because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats any number
   * not above 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_MINEDIALOGALLDISCUSSLAYOUT = 1;

  private static final int LAYOUT_MINEDIALOGBINDWBLAYOUT = 2;

  private static final int LAYOUT_MINEDIALOGBINDWXLAYOUT = 3;

  private static final int LAYOUT_MINEDIALOGCANCELSUCCESSINFOLAYOUT = 4;

  private static final int LAYOUT_MINEDIALOGCHANGELINKLAYOUT = 5;

  private static final int LAYOUT_MINEDIALOGCHANGEPRICE = 6;

  private static final int LAYOUT_MINEDIALOGCHANGESCORELAYOUT = 7;

  private static final int LAYOUT_MINEDIALOGCHANNELMORELAYOUT = 8;

  private static final int LAYOUT_MINEDIALOGCHOOSEBACKGROUNDLAYOUT = 9;

  private static final int LAYOUT_MINEDIALOGCHOOSEREFEREELAYOUT = 10;

  private static final int LAYOUT_MINEDIALOGDELETEAMBERINFOLAYOUT = 11;

  private static final int LAYOUT_MINEDIALOGDELETEDYNAMICLAYOUT = 12;

  private static final int LAYOUT_MINEDIALOGEDITLINKLAYOUT = 13;

  private static final int LAYOUT_MINEDIALOGENTRUSTCANCELLAYOUT = 14;

  private static final int LAYOUT_MINEDIALOGGOTOPURCHASELAYOUT = 15;

  private static final int LAYOUT_MINEDIALOGMYPURCHASECANCELLAYOUT = 16;

  private static final int LAYOUT_MINEDIALOGMYPURCHASELAYOUT = 17;

  private static final int LAYOUT_MINEDIALOGNOGREATETHIRTYMINUTELAYOUT = 18;

  private static final int LAYOUT_MINEDIALOGOPENWXLAYOUT = 19;

  private static final int LAYOUT_MINEDIALOGPASSSUCCESS = 20;

  private static final int LAYOUT_MINEDIALOGPUCHASELOCKTIPLAYOUT = 21;

  private static final int LAYOUT_MINEDIALOGPURCHASESUCCESSLAYOUT = 22;

  private static final int LAYOUT_MINEDIALOGREPLAYDISCUSSLAYOUT = 23;

  private static final int LAYOUT_MINEDIALOGSCORECHANGESUCCESSLAYOUT = 24;

  private static final int LAYOUT_MINEDIALOGSETPASS = 25;

  private static final int LAYOUT_MINEDIALOGSETQUARTERLAYOUT = 26;

  private static final int LAYOUT_MINEDIALOGSYNCWBDYNAMICLAYOUT = 27;

  private static final int LAYOUT_MINEDIALOGUNBINDWBLAYOUT = 28;

  private static final int LAYOUT_MINEDIALOGUPDATEQUARTERLAYOUT = 29;

  private static final int LAYOUT_MINEDIALOGUSERIDENTITYLAYOUT = 30;

  private static final int LAYOUT_MINEDIALOGWITHDRAWFAILLAYOUT = 31;

  private static final int LAYOUT_MINEDIALOGWITHDRAWSUCCESSLAYOUT = 32;

  /**
   * Keyed by R.layout value and valued by the local numbers above. The initial capacity of 32
   * matches the 32 put calls below. The table is public and mutable, so any outside write to it
   * changes which layouts getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each put pairs one layout with its own constant. Adding a layout takes a new constant, a put
    // here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup; leaving out any one of
    // these makes one of the lookups miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_all_discuss_layout, LAYOUT_MINEDIALOGALLDISCUSSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_bind_wb_layout, LAYOUT_MINEDIALOGBINDWBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_bind_wx_layout, LAYOUT_MINEDIALOGBINDWXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_cancel_success_info_layout, LAYOUT_MINEDIALOGCANCELSUCCESSINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_change_link_layout, LAYOUT_MINEDIALOGCHANGELINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_change_price, LAYOUT_MINEDIALOGCHANGEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_change_score_layout, LAYOUT_MINEDIALOGCHANGESCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_channel_more_layout, LAYOUT_MINEDIALOGCHANNELMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_choose_background_layout, LAYOUT_MINEDIALOGCHOOSEBACKGROUNDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_choose_referee_layout, LAYOUT_MINEDIALOGCHOOSEREFEREELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_delete_amber_info_layout, LAYOUT_MINEDIALOGDELETEAMBERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_delete_dynamic_layout, LAYOUT_MINEDIALOGDELETEDYNAMICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_edit_link_layout, LAYOUT_MINEDIALOGEDITLINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_entrust_cancel_layout, LAYOUT_MINEDIALOGENTRUSTCANCELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_go_to_purchase_layout, LAYOUT_MINEDIALOGGOTOPURCHASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_my_purchase_cancel_layout, LAYOUT_MINEDIALOGMYPURCHASECANCELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_my_purchase_layout, LAYOUT_MINEDIALOGMYPURCHASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_no_greate_thirty_minute_layout, LAYOUT_MINEDIALOGNOGREATETHIRTYMINUTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_open_wx_layout, LAYOUT_MINEDIALOGOPENWXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_pass_success, LAYOUT_MINEDIALOGPASSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_puchase_lock_tip_layout, LAYOUT_MINEDIALOGPUCHASELOCKTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_purchase_success_layout, LAYOUT_MINEDIALOGPURCHASESUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_replay_discuss_layout, LAYOUT_MINEDIALOGREPLAYDISCUSSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_score_change_success_layout, LAYOUT_MINEDIALOGSCORECHANGESUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_set_pass, LAYOUT_MINEDIALOGSETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_set_quarter_layout, LAYOUT_MINEDIALOGSETQUARTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_sync_wb_dynamic_layout, LAYOUT_MINEDIALOGSYNCWBDYNAMICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_unbind_wb_layout, LAYOUT_MINEDIALOGUNBINDWBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_update_quarter_layout, LAYOUT_MINEDIALOGUPDATEQUARTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_user_identity_layout, LAYOUT_MINEDIALOGUSERIDENTITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_withdraw_fail_layout, LAYOUT_MINEDIALOGWITHDRAWFAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_withdraw_success_layout, LAYOUT_MINEDIALOGWITHDRAWSUCCESSLAYOUT);
  }

  /**
   * Returns a new list on each call, holding one mapper instance from each of eight other
   * packages, the androidx base adapters among them. Nothing here caches the list, so repeated
   * calls create fresh mapper objects each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of add calls that follow, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.elrevex.albummodule.DataBinderMapperImpl());
    result.add(new com.elrevex.artistmodule.DataBinderMapperImpl());
    result.add(new com.elrevex.chatmodule.DataBinderMapperImpl());
    result.add(new com.elrevex.paymodule.DataBinderMapperImpl());
    result.add(new com.elrevex.resourcelib.DataBinderMapperImpl());
    result.add(new com.valmelio.creator.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout ID and its inflated root view into the matching binding. The layout ID is first
   * mapped to a local number. For a recognised layout, the root view's tag must equal that
   * layout's "layout/<name>_0" string, or an exception is thrown. For example,
   * R.layout.mine_dialog_set_pass maps to 25, case 25 requires the tag
   * "layout/mine_dialog_set_pass_0", and the method returns a new MineDialogSetPassBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId yields 0 here, because SparseIntArray.get falls back to 0 for missing
    // keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module. Every other layout skips straight to the null
    // return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in this table, so this method never
      // requires a tag on views from layouts it does not recognise.
      final Object tag = view.getTag();
      // A missing tag fails with a RuntimeException. This is distinct from the
      // IllegalArgumentException thrown in each case below for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so a recognised layout never reaches the
      // null return. A positive number with no matching case would leave the switch and return
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_MINEDIALOGALLDISCUSSLAYOUT: {
          // The comparison calls equals on the string constant, so a tag that is not a String
          // simply fails the match and goes on to the throw.
          if ("layout/mine_dialog_all_discuss_layout_0".equals(tag)) {
            return new MineDialogAllDiscussLayoutBinding(bindingComponent, view);
          }
          // The message carries the tag that was received, which shows which layout's root view
          // actually arrived for this layout ID.
          throw new IllegalArgumentException("The tag for mine_dialog_all_discuss_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGBINDWBLAYOUT: {
          if ("layout/mine_dialog_bind_wb_layout_0".equals(tag)) {
            return new MineDialogBindWbLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_bind_wb_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGBINDWXLAYOUT: {
          if ("layout/mine_dialog_bind_wx_layout_0".equals(tag)) {
            return new MineDialogBindWxLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_bind_wx_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGCANCELSUCCESSINFOLAYOUT: {
          if ("layout/mine_dialog_cancel_success_info_layout_0".equals(tag)) {
            return new MineDialogCancelSuccessInfoLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_cancel_success_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGCHANGELINKLAYOUT: {
          if ("layout/mine_dialog_change_link_layout_0".equals(tag)) {
            return new MineDialogChangeLinkLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_change_link_layout is invalid. Received: " + tag);
        }
        // This layout's name has no _layout suffix, so its tag is
        // "layout/mine_dialog_change_price_0". Copying the suffix pattern from neighbouring cases
        // would make every lookup of it throw.
        case  LAYOUT_MINEDIALOGCHANGEPRICE: {
          if ("layout/mine_dialog_change_price_0".equals(tag)) {
            return new MineDialogChangePriceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_change_price is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGCHANGESCORELAYOUT: {
          if ("layout/mine_dialog_change_score_layout_0".equals(tag)) {
            return new MineDialogChangeScoreLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_change_score_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGCHANNELMORELAYOUT: {
          if ("layout/mine_dialog_channel_more_layout_0".equals(tag)) {
            return new MineDialogChannelMoreLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_channel_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGCHOOSEBACKGROUNDLAYOUT: {
          if ("layout/mine_dialog_choose_background_layout_0".equals(tag)) {
            return new MineDialogChooseBackgroundLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_choose_background_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGCHOOSEREFEREELAYOUT: {
          if ("layout/mine_dialog_choose_referee_layout_0".equals(tag)) {
            return new MineDialogChooseRefereeLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_choose_referee_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGDELETEAMBERINFOLAYOUT: {
          if ("layout/mine_dialog_delete_amber_info_layout_0".equals(tag)) {
            return new MineDialogDeleteAmberInfoLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_delete_amber_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGDELETEDYNAMICLAYOUT: {
          if ("layout/mine_dialog_delete_dynamic_layout_0".equals(tag)) {
            return new MineDialogDeleteDynamicLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_delete_dynamic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGEDITLINKLAYOUT: {
          if ("layout/mine_dialog_edit_link_layout_0".equals(tag)) {
            return new MineDialogEditLinkLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_edit_link_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGENTRUSTCANCELLAYOUT: {
          if ("layout/mine_dialog_entrust_cancel_layout_0".equals(tag)) {
            return new MineDialogEntrustCancelLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_entrust_cancel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGGOTOPURCHASELAYOUT: {
          if ("layout/mine_dialog_go_to_purchase_layout_0".equals(tag)) {
            return new MineDialogGoToPurchaseLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_go_to_purchase_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGMYPURCHASECANCELLAYOUT: {
          if ("layout/mine_dialog_my_purchase_cancel_layout_0".equals(tag)) {
            return new MineDialogMyPurchaseCancelLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_my_purchase_cancel_layout is invalid. Received: " + tag);
        }
        // This case builds MineDialogMyPurchaseLayoutBinding2, and the cases for local numbers 19
        // and 20 also use classes ending in 2. The class to construct therefore does not always
        // follow from the layout name alone.
        case  LAYOUT_MINEDIALOGMYPURCHASELAYOUT: {
          if ("layout/mine_dialog_my_purchase_layout_0".equals(tag)) {
            return new MineDialogMyPurchaseLayoutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_my_purchase_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGNOGREATETHIRTYMINUTELAYOUT: {
          if ("layout/mine_dialog_no_greate_thirty_minute_layout_0".equals(tag)) {
            return new MineDialogNoGreateThirtyMinuteLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_no_greate_thirty_minute_layout is invalid. Received: " + tag);
        }
        // Like case 17, the class built here ends in 2 while the tag string and layout name do
        // not.
        case  LAYOUT_MINEDIALOGOPENWXLAYOUT: {
          if ("layout/mine_dialog_open_wx_layout_0".equals(tag)) {
            return new MineDialogOpenWxLayoutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_open_wx_layout is invalid. Received: " + tag);
        }
        // Both the tag "layout/mine_dialog_pass_success_0" and the class
        // MineDialogPassSuccessBinding2 must match exactly, even though neither follows the
        // _layout naming used by most cases.
        case  LAYOUT_MINEDIALOGPASSSUCCESS: {
          if ("layout/mine_dialog_pass_success_0".equals(tag)) {
            return new MineDialogPassSuccessBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_pass_success is invalid. Received: " + tag);
        }
        // The tag, the layout name and the class all use the spelling puchase. The three must
        // match character for character, or the tag check throws for this layout.
        case  LAYOUT_MINEDIALOGPUCHASELOCKTIPLAYOUT: {
          if ("layout/mine_dialog_puchase_lock_tip_layout_0".equals(tag)) {
            return new MineDialogPuchaseLockTipLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_puchase_lock_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGPURCHASESUCCESSLAYOUT: {
          if ("layout/mine_dialog_purchase_success_layout_0".equals(tag)) {
            return new MineDialogPurchaseSuccessLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_purchase_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGREPLAYDISCUSSLAYOUT: {
          if ("layout/mine_dialog_replay_discuss_layout_0".equals(tag)) {
            return new MineDialogReplayDiscussLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_replay_discuss_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGSCORECHANGESUCCESSLAYOUT: {
          if ("layout/mine_dialog_score_change_success_layout_0".equals(tag)) {
            return new MineDialogScoreChangeSuccessLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_score_change_success_layout is invalid. Received: " + tag);
        }
        // Like change_price, this layout has no _layout suffix, so its expected tag is
        // "layout/mine_dialog_set_pass_0".
        case  LAYOUT_MINEDIALOGSETPASS: {
          if ("layout/mine_dialog_set_pass_0".equals(tag)) {
            return new MineDialogSetPassBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_set_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGSETQUARTERLAYOUT: {
          if ("layout/mine_dialog_set_quarter_layout_0".equals(tag)) {
            return new MineDialogSetQuarterLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_set_quarter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGSYNCWBDYNAMICLAYOUT: {
          if ("layout/mine_dialog_sync_wb_dynamic_layout_0".equals(tag)) {
            return new MineDialogSyncWbDynamicLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_sync_wb_dynamic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGUNBINDWBLAYOUT: {
          if ("layout/mine_dialog_unbind_wb_layout_0".equals(tag)) {
            return new MineDialogUnbindWbLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_unbind_wb_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGUPDATEQUARTERLAYOUT: {
          if ("layout/mine_dialog_update_quarter_layout_0".equals(tag)) {
            return new MineDialogUpdateQuarterLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_update_quarter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGUSERIDENTITYLAYOUT: {
          if ("layout/mine_dialog_user_identity_layout_0".equals(tag)) {
            return new MineDialogUserIdentityLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_user_identity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGWITHDRAWFAILLAYOUT: {
          if ("layout/mine_dialog_withdraw_fail_layout_0".equals(tag)) {
            return new MineDialogWithdrawFailLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_withdraw_fail_layout is invalid. Received: " + tag);
        }
        // This is the last of the 32 cases, for local number 32. A layout added after it needs its
        // own case here with the same return-or-throw shape.
        case  LAYOUT_MINEDIALOGWITHDRAWSUCCESSLAYOUT: {
          if ("layout/mine_dialog_withdraw_success_layout_0".equals(tag)) {
            return new MineDialogWithdrawSuccessLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_withdraw_success_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs with no positive local number in this table. No exception is
    // thrown for them.
    return null;
  }

  /**
   * Reverses the tag check above by mapping a root tag string to its R.layout value through
   * InnerLayoutIdLookup. For example, "layout/mine_dialog_change_price_0" gives
   * R.layout.mine_dialog_change_price. Null tags and tags not in the table both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the map lookup, so a null tag never reaches the HashMap.
    if (tag == null) {
      return 0;
    }
    // A HashMap miss returns null. The explicit null test on the next line keeps the Integer from
    // being unboxed when it is null, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout given as an array of views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null and empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same local lookup as the single-view method, so unknown layouts give 0 and skip the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a recognised layout, an untagged first view still throws, the same as in the
      // single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch in this method builds a binding. After the tag check, every call returns null,
    // whether or not the layout is recognised.
    return null;
  }

  /**
   * Looks up the name for a binding variable ID in InnerBrLookup. Only key 0 is registered, so 0
   * gives "_all" and any other ID gives null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the ID-to-name table read by convertBrIdToString. The static initializer fills it once,
   * when the class is first initialised.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Each key is the same string that getDataBinder
   * compares against for that layout, so the two must be edited together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the 32 entries below. Keys must stay distinct, because a repeated put would
     * silently replace the earlier layout value.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Every key follows the pattern "layout/" plus the layout name plus "_0", matching the tag
      // strings checked in getDataBinder.
      sKeys.put("layout/mine_dialog_all_discuss_layout_0", R.layout.mine_dialog_all_discuss_layout);
      sKeys.put("layout/mine_dialog_bind_wb_layout_0", R.layout.mine_dialog_bind_wb_layout);
      sKeys.put("layout/mine_dialog_bind_wx_layout_0", R.layout.mine_dialog_bind_wx_layout);
      sKeys.put("layout/mine_dialog_cancel_success_info_layout_0", R.layout.mine_dialog_cancel_success_info_layout);
      sKeys.put("layout/mine_dialog_change_link_layout_0", R.layout.mine_dialog_change_link_layout);
      sKeys.put("layout/mine_dialog_change_price_0", R.layout.mine_dialog_change_price);
      sKeys.put("layout/mine_dialog_change_score_layout_0", R.layout.mine_dialog_change_score_layout);
      sKeys.put("layout/mine_dialog_channel_more_layout_0", R.layout.mine_dialog_channel_more_layout);
      sKeys.put("layout/mine_dialog_choose_background_layout_0", R.layout.mine_dialog_choose_background_layout);
      sKeys.put("layout/mine_dialog_choose_referee_layout_0", R.layout.mine_dialog_choose_referee_layout);
      sKeys.put("layout/mine_dialog_delete_amber_info_layout_0", R.layout.mine_dialog_delete_amber_info_layout);
      sKeys.put("layout/mine_dialog_delete_dynamic_layout_0", R.layout.mine_dialog_delete_dynamic_layout);
      sKeys.put("layout/mine_dialog_edit_link_layout_0", R.layout.mine_dialog_edit_link_layout);
      sKeys.put("layout/mine_dialog_entrust_cancel_layout_0", R.layout.mine_dialog_entrust_cancel_layout);
      sKeys.put("layout/mine_dialog_go_to_purchase_layout_0", R.layout.mine_dialog_go_to_purchase_layout);
      sKeys.put("layout/mine_dialog_my_purchase_cancel_layout_0", R.layout.mine_dialog_my_purchase_cancel_layout);
      sKeys.put("layout/mine_dialog_my_purchase_layout_0", R.layout.mine_dialog_my_purchase_layout);
      sKeys.put("layout/mine_dialog_no_greate_thirty_minute_layout_0", R.layout.mine_dialog_no_greate_thirty_minute_layout);
      sKeys.put("layout/mine_dialog_open_wx_layout_0", R.layout.mine_dialog_open_wx_layout);
      sKeys.put("layout/mine_dialog_pass_success_0", R.layout.mine_dialog_pass_success);
      sKeys.put("layout/mine_dialog_puchase_lock_tip_layout_0", R.layout.mine_dialog_puchase_lock_tip_layout);
      sKeys.put("layout/mine_dialog_purchase_success_layout_0", R.layout.mine_dialog_purchase_success_layout);
      sKeys.put("layout/mine_dialog_replay_discuss_layout_0", R.layout.mine_dialog_replay_discuss_layout);
      sKeys.put("layout/mine_dialog_score_change_success_layout_0", R.layout.mine_dialog_score_change_success_layout);
      sKeys.put("layout/mine_dialog_set_pass_0", R.layout.mine_dialog_set_pass);
      sKeys.put("layout/mine_dialog_set_quarter_layout_0", R.layout.mine_dialog_set_quarter_layout);
      sKeys.put("layout/mine_dialog_sync_wb_dynamic_layout_0", R.layout.mine_dialog_sync_wb_dynamic_layout);
      sKeys.put("layout/mine_dialog_unbind_wb_layout_0", R.layout.mine_dialog_unbind_wb_layout);
      sKeys.put("layout/mine_dialog_update_quarter_layout_0", R.layout.mine_dialog_update_quarter_layout);
      sKeys.put("layout/mine_dialog_user_identity_layout_0", R.layout.mine_dialog_user_identity_layout);
      sKeys.put("layout/mine_dialog_withdraw_fail_layout_0", R.layout.mine_dialog_withdraw_fail_layout);
      sKeys.put("layout/mine_dialog_withdraw_success_layout_0", R.layout.mine_dialog_withdraw_success_layout);
    }
  }
}
