/*
 * Maps the creator module's dialog layouts to their data binding classes for the androidx data
 * binding runtime. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into
 * a local code from 1 to 41. getDataBinder switches on that code, checks the root view's tag
 * against the one tag string expected for that layout, and builds the matching binding.
 * getLayoutId works the other way, turning a tag string into a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * The tables are filled once in static initialisers and nothing in this class writes to them
 * afterwards, so every place that lists a layout must be kept in step by hand.
 */
package com.valmelio.creator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.AddNewChannelAuditDialogBinding;
import databinding.AddNewChannelRequestDialogBinding;
import databinding.AllDiscussDialogBinding;
import databinding.AmberEntrustDialogBinding;
import databinding.BackEditInfoDialogBinding;
import databinding.CancelAndApplyPassDialogBinding;
import databinding.CancelSuccessInfoDialogBinding;
import databinding.ChannelAmberMoreDialogBinding;
import databinding.ChannelChooseDialogBinding;
import databinding.CloseTipDialogBinding;
import databinding.DeleteAmberInfoDialogBinding;
import databinding.DeleteAmberDialogBinding;
import databinding.DownloadSuccessDialogBinding;
import databinding.DownloadTipDialogBinding;
import databinding.EditCopyrightCodeDialogBinding;
import databinding.EntrustOptionFailDialogBinding;
import databinding.FilmCouponTipDialogBinding;
import databinding.FocusAmberDialogBinding;
import databinding.InitNumGreaterDialogBinding;
import databinding.InitNumLessDialogBinding;
import databinding.NoContentTipDialogBinding;
import databinding.NoGreateThirtyMinuteDialogBinding;
import databinding.NoSaveIngNoUpDialogBinding;
import databinding.NoSaveNoSaleDialogBinding;
import databinding.NoSaveNoUpDialogBinding;
import databinding.NoSaveReNoUpDialogBinding;
import databinding.OpenContentTipDialogBinding;
import databinding.OpenSalePassDialogBinding;
import databinding.PassCloseTipDialogBinding;
import databinding.PassSoldTipDialogBinding;
import databinding.PublishPassDialogBinding;
import databinding.PurchaseAgreeDialogBinding;
import databinding.ReplayDiscussDialogBinding;
import databinding.SalePassDialogBinding;
import databinding.SetOpenDialogBinding;
import databinding.SetPassDialogBinding;
import databinding.SystemDownVideoDialogBinding;
import databinding.TcDialogBinding;
import databinding.UnLockTipDialogBinding;
import databinding.UploadWorkTipDialogBinding;
import databinding.UserIdentityDialogBinding;

/**
 * Resolves bindings only for the layouts listed here; ids of any other layout come back as null
 * from getDataBinder, and collectDependencies names the mappers of the libraries this module
 * builds on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes for the 41 layouts run from 1 to 41 with no gaps or repeats. Code 0 is left free
   * because SparseIntArray.get returns 0 for a missing key, so each code must stay above zero and
   * unique; a repeated value would be rejected by the compiler as a duplicate case label in
   * getDataBinder.
   */
  private static final int LAYOUT_CREATORDIALOGADDNEWCHANNELAUDITLAYOUT = 1;

  private static final int LAYOUT_CREATORDIALOGADDNEWCHANNELREQUESTLAYOUT = 2;

  private static final int LAYOUT_CREATORDIALOGALLDISCUSSLAYOUT = 3;

  private static final int LAYOUT_CREATORDIALOGAMBERENRTUSTLAYOUT = 4;

  private static final int LAYOUT_CREATORDIALOGBACKEDITINFOLAYOUT = 5;

  private static final int LAYOUT_CREATORDIALOGCANCELANDAPPLYPASSLAYOUT = 6;

  private static final int LAYOUT_CREATORDIALOGCANCELSUCCESSINFOLAYOUT = 7;

  private static final int LAYOUT_CREATORDIALOGCHANNELAMBERMORELAYOUT = 8;

  private static final int LAYOUT_CREATORDIALOGCHANNELCHOOSELAYOUT = 9;

  private static final int LAYOUT_CREATORDIALOGCLOSETIPLAYOUT = 10;

  private static final int LAYOUT_CREATORDIALOGDELETEAMBERINFOLAYOUT = 11;

  private static final int LAYOUT_CREATORDIALOGDELETEAMBERLAYOUT = 12;

  /**
   * This name and its layout have no _layout suffix, unlike most of their neighbours; the tag
   * strings below follow the resource name as it stands.
   */
  private static final int LAYOUT_CREATORDIALOGDOWNLOADSUCCESS = 13;

  private static final int LAYOUT_CREATORDIALOGDOWNLOADTIP = 14;

  private static final int LAYOUT_CREATORDIALOGEDITCOPYRIGHTCODELAYOUT = 15;

  private static final int LAYOUT_CREATORDIALOGENTRUSTOPTIONFAILLAYOUT = 16;

  private static final int LAYOUT_CREATORDIALOGFILMCOUPONTIPLAYOUT = 17;

  private static final int LAYOUT_CREATORDIALOGFOCUSAMBERLAYOUT = 18;

  private static final int LAYOUT_CREATORDIALOGINITNUMGREATERLAYOUT = 19;

  private static final int LAYOUT_CREATORDIALOGINITNUMLESSLAYOUT = 20;

  private static final int LAYOUT_CREATORDIALOGNOCONTENTTIPLAYOUT = 21;

  private static final int LAYOUT_CREATORDIALOGNOGREATETHIRTYMINUTELAYOUT = 22;

  private static final int LAYOUT_CREATORDIALOGNOSAVEINGNOUPLAYOUT = 23;

  private static final int LAYOUT_CREATORDIALOGNOSAVENOSALELAYOUT = 24;

  private static final int LAYOUT_CREATORDIALOGNOSAVENOUPLAYOUT = 25;

  private static final int LAYOUT_CREATORDIALOGNOSAVERENOUPLAYOUT = 26;

  private static final int LAYOUT_CREATORDIALOGOPENCONTENTTIPLAYOUT = 27;

  private static final int LAYOUT_CREATORDIALOGOPENSALEPASSLAYOUT = 28;

  private static final int LAYOUT_CREATORDIALOGPASSCLOSETIPLAYOUT = 29;

  private static final int LAYOUT_CREATORDIALOGPASSSOLDTIPLAYOUT = 30;

  private static final int LAYOUT_CREATORDIALOGPUBLISHPASSLAYOUT = 31;

  private static final int LAYOUT_CREATORDIALOGPURCHASEAGREELAYOUT = 32;

  private static final int LAYOUT_CREATORDIALOGREPLAYDISCUSSLAYOUT = 33;

  private static final int LAYOUT_CREATORDIALOGSALEPASSLAYOUT = 34;

  private static final int LAYOUT_CREATORDIALOGSETOPENLAYOUT = 35;

  /**
   * Also without the _layout suffix, so its expected tag is layout/creator_dialog_set_pass_0.
   */
  private static final int LAYOUT_CREATORDIALOGSETPASS = 36;

  private static final int LAYOUT_CREATORDIALOGSYSTEMDOWNVIDEOLAYOUT = 37;

  private static final int LAYOUT_CREATORDIALOGTCLAYOUT = 38;

  private static final int LAYOUT_CREATORDIALOGUNLOCKTIPLAYOUT = 39;

  private static final int LAYOUT_CREATORDIALOGUPLOADWORKTIPLAYOUT = 40;

  /**
   * Highest code in use. A new layout would take 42 and would need its own put below, a switch
   * case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_CREATORDIALOGUSERIDENTITYLAYOUT = 41;

  /**
   * Translates an R.layout resource id into the local code above. The initial capacity of 41
   * matches the 41 entries put below, so filling it needs no growth. Any resource id not put here
   * reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // The order of these puts does not matter for lookup, because SparseIntArray keeps its keys
    // sorted. What matters is that each resource appears once and each code once; a second put for
    // the same resource would replace the first code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_add_new_channel_audit_layout, LAYOUT_CREATORDIALOGADDNEWCHANNELAUDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_add_new_channel_request_layout, LAYOUT_CREATORDIALOGADDNEWCHANNELREQUESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_all_discuss_layout, LAYOUT_CREATORDIALOGALLDISCUSSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_amber_enrtust_layout, LAYOUT_CREATORDIALOGAMBERENRTUSTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_back_edit_info_layout, LAYOUT_CREATORDIALOGBACKEDITINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_cancel_and_apply_pass_layout, LAYOUT_CREATORDIALOGCANCELANDAPPLYPASSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_cancel_success_info_layout, LAYOUT_CREATORDIALOGCANCELSUCCESSINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_channel_amber_more_layout, LAYOUT_CREATORDIALOGCHANNELAMBERMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_channel_choose_layout, LAYOUT_CREATORDIALOGCHANNELCHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_close_tip_layout, LAYOUT_CREATORDIALOGCLOSETIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_delete_amber_info_layout, LAYOUT_CREATORDIALOGDELETEAMBERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_delete_amber_layout, LAYOUT_CREATORDIALOGDELETEAMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_download_success, LAYOUT_CREATORDIALOGDOWNLOADSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_download_tip, LAYOUT_CREATORDIALOGDOWNLOADTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_edit_copyright_code_layout, LAYOUT_CREATORDIALOGEDITCOPYRIGHTCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_entrust_option_fail_layout, LAYOUT_CREATORDIALOGENTRUSTOPTIONFAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_film_coupon_tip_layout, LAYOUT_CREATORDIALOGFILMCOUPONTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_focus_amber_layout, LAYOUT_CREATORDIALOGFOCUSAMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_init_num_greater_layout, LAYOUT_CREATORDIALOGINITNUMGREATERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_init_num_less_layout, LAYOUT_CREATORDIALOGINITNUMLESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_no_content_tip_layout, LAYOUT_CREATORDIALOGNOCONTENTTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_no_greate_thirty_minute_layout, LAYOUT_CREATORDIALOGNOGREATETHIRTYMINUTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_no_save_ing_no_up_layout, LAYOUT_CREATORDIALOGNOSAVEINGNOUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_no_save_no_sale_layout, LAYOUT_CREATORDIALOGNOSAVENOSALELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_no_save_no_up_layout, LAYOUT_CREATORDIALOGNOSAVENOUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_no_save_re_no_up_layout, LAYOUT_CREATORDIALOGNOSAVERENOUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_open_content_tip_layout, LAYOUT_CREATORDIALOGOPENCONTENTTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_open_sale_pass_layout, LAYOUT_CREATORDIALOGOPENSALEPASSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_pass_close_tip_layout, LAYOUT_CREATORDIALOGPASSCLOSETIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_pass_sold_tip_layout, LAYOUT_CREATORDIALOGPASSSOLDTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_publish_pass_layout, LAYOUT_CREATORDIALOGPUBLISHPASSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_purchase_agree_layout, LAYOUT_CREATORDIALOGPURCHASEAGREELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_replay_discuss_layout, LAYOUT_CREATORDIALOGREPLAYDISCUSSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_sale_pass_layout, LAYOUT_CREATORDIALOGSALEPASSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_set_open_layout, LAYOUT_CREATORDIALOGSETOPENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_set_pass, LAYOUT_CREATORDIALOGSETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_system_down_video_layout, LAYOUT_CREATORDIALOGSYSTEMDOWNVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_tc_layout, LAYOUT_CREATORDIALOGTCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_un_lock_tip_layout, LAYOUT_CREATORDIALOGUNLOCKTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_upload_work_tip_layout, LAYOUT_CREATORDIALOGUPLOADWORKTIPLAYOUT);
    // Last of the 41 entries. Every layout here needs a matching case in getDataBinder and a tag
    // in InnerLayoutIdLookup to be resolvable in both directions.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_dialog_user_identity_layout, LAYOUT_CREATORDIALOGUSERIDENTITYLAYOUT);
  }

  /**
   * Lists the mappers of the libraries this module depends on, which cover layouts and variable
   * ids that this class does not.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of mappers added below. A fresh list and fresh mapper
    // instances are built on each call, so a caller may keep or change the returned list without
    // affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Mapper of the androidx data binding base adapters library, followed by the mappers of three
    // other library modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.elrevex.chatmodule.DataBinderMapperImpl());
    result.add(new com.elrevex.resourcelib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * module's 41 layouts. It throws when the layout is known but the view carries no tag or the
   * wrong one, so a mismatch between the inflated view and the claimed layout surfaces at once
   * instead of producing a binding over the wrong views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unmapped ids come back as 0 from SparseIntArray.get. For example, a layout id that belongs
    // to another library gives 0 here, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only codes above 0 stand for real layouts; 0 means the id was never put in the lookup.
    if(localizedLayoutId > 0) {
      // The root view's tag is compared against the same strings that InnerLayoutIdLookup maps
      // back to resource ids.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException before any case is chosen. This
      // keeps it distinct from the IllegalArgumentException thrown when a tag is present but
      // wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. Trace: layoutId R.layout.creator_dialog_set_pass gives
      // code 36, so the LAYOUT_CREATORDIALOGSETPASS case compares the tag with
      // layout/creator_dialog_set_pass_0 and returns a SetPassDialogBinding. A tag of
      // layout/creator_dialog_set_pass_1 would throw instead.
      switch(localizedLayoutId) {
        // The cases appear in the order of their numeric codes, but that order has no effect on
        // dispatch; each code selects only its own block.
        case  LAYOUT_CREATORDIALOGADDNEWCHANNELAUDITLAYOUT: {
          // The string literal is the receiver of equals, so a tag of another type, such as an
          // Integer, never matches. It leads to the exception below rather than a
          // ClassCastException.
          if("layout/creator_dialog_add_new_channel_audit_layout_0".equals(tag)) {
            return new AddNewChannelAuditDialogBinding(component, view);
          }
          // The message appends the received tag through string concatenation, which uses its
          // toString, to show which view was passed in.
          throw new IllegalArgumentException("The tag for creator_dialog_add_new_channel_audit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGADDNEWCHANNELREQUESTLAYOUT: {
          if("layout/creator_dialog_add_new_channel_request_layout_0".equals(tag)) {
            return new AddNewChannelRequestDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_add_new_channel_request_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGALLDISCUSSLAYOUT: {
          if("layout/creator_dialog_all_discuss_layout_0".equals(tag)) {
            return new AllDiscussDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_all_discuss_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGAMBERENRTUSTLAYOUT: {
          if("layout/creator_dialog_amber_enrtust_layout_0".equals(tag)) {
            return new AmberEntrustDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_amber_enrtust_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGBACKEDITINFOLAYOUT: {
          if("layout/creator_dialog_back_edit_info_layout_0".equals(tag)) {
            return new BackEditInfoDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_back_edit_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGCANCELANDAPPLYPASSLAYOUT: {
          if("layout/creator_dialog_cancel_and_apply_pass_layout_0".equals(tag)) {
            return new CancelAndApplyPassDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_cancel_and_apply_pass_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGCANCELSUCCESSINFOLAYOUT: {
          if("layout/creator_dialog_cancel_success_info_layout_0".equals(tag)) {
            return new CancelSuccessInfoDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_cancel_success_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGCHANNELAMBERMORELAYOUT: {
          if("layout/creator_dialog_channel_amber_more_layout_0".equals(tag)) {
            return new ChannelAmberMoreDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_channel_amber_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGCHANNELCHOOSELAYOUT: {
          if("layout/creator_dialog_channel_choose_layout_0".equals(tag)) {
            return new ChannelChooseDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_channel_choose_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGCLOSETIPLAYOUT: {
          if("layout/creator_dialog_close_tip_layout_0".equals(tag)) {
            return new CloseTipDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_close_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGDELETEAMBERINFOLAYOUT: {
          if("layout/creator_dialog_delete_amber_info_layout_0".equals(tag)) {
            return new DeleteAmberInfoDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_delete_amber_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGDELETEAMBERLAYOUT: {
          if("layout/creator_dialog_delete_amber_layout_0".equals(tag)) {
            return new DeleteAmberDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_delete_amber_layout is invalid. Received: " + tag);
        }
        // Because the resource name has no _layout suffix, the tag must be exactly
        // layout/creator_dialog_download_success_0.
        case  LAYOUT_CREATORDIALOGDOWNLOADSUCCESS: {
          if("layout/creator_dialog_download_success_0".equals(tag)) {
            return new DownloadSuccessDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_download_success is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGDOWNLOADTIP: {
          if("layout/creator_dialog_download_tip_0".equals(tag)) {
            return new DownloadTipDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_download_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGEDITCOPYRIGHTCODELAYOUT: {
          if("layout/creator_dialog_edit_copyright_code_layout_0".equals(tag)) {
            return new EditCopyrightCodeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_edit_copyright_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGENTRUSTOPTIONFAILLAYOUT: {
          if("layout/creator_dialog_entrust_option_fail_layout_0".equals(tag)) {
            return new EntrustOptionFailDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_entrust_option_fail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGFILMCOUPONTIPLAYOUT: {
          if("layout/creator_dialog_film_coupon_tip_layout_0".equals(tag)) {
            return new FilmCouponTipDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_film_coupon_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGFOCUSAMBERLAYOUT: {
          if("layout/creator_dialog_focus_amber_layout_0".equals(tag)) {
            return new FocusAmberDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_focus_amber_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGINITNUMGREATERLAYOUT: {
          if("layout/creator_dialog_init_num_greater_layout_0".equals(tag)) {
            return new InitNumGreaterDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_init_num_greater_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGINITNUMLESSLAYOUT: {
          if("layout/creator_dialog_init_num_less_layout_0".equals(tag)) {
            return new InitNumLessDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_init_num_less_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGNOCONTENTTIPLAYOUT: {
          if("layout/creator_dialog_no_content_tip_layout_0".equals(tag)) {
            return new NoContentTipDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_no_content_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGNOGREATETHIRTYMINUTELAYOUT: {
          if("layout/creator_dialog_no_greate_thirty_minute_layout_0".equals(tag)) {
            return new NoGreateThirtyMinuteDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_no_greate_thirty_minute_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGNOSAVEINGNOUPLAYOUT: {
          if("layout/creator_dialog_no_save_ing_no_up_layout_0".equals(tag)) {
            return new NoSaveIngNoUpDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_no_save_ing_no_up_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGNOSAVENOSALELAYOUT: {
          if("layout/creator_dialog_no_save_no_sale_layout_0".equals(tag)) {
            return new NoSaveNoSaleDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_no_save_no_sale_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGNOSAVENOUPLAYOUT: {
          if("layout/creator_dialog_no_save_no_up_layout_0".equals(tag)) {
            return new NoSaveNoUpDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_no_save_no_up_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGNOSAVERENOUPLAYOUT: {
          if("layout/creator_dialog_no_save_re_no_up_layout_0".equals(tag)) {
            return new NoSaveReNoUpDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_no_save_re_no_up_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGOPENCONTENTTIPLAYOUT: {
          if("layout/creator_dialog_open_content_tip_layout_0".equals(tag)) {
            return new OpenContentTipDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_open_content_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGOPENSALEPASSLAYOUT: {
          if("layout/creator_dialog_open_sale_pass_layout_0".equals(tag)) {
            return new OpenSalePassDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_open_sale_pass_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGPASSCLOSETIPLAYOUT: {
          if("layout/creator_dialog_pass_close_tip_layout_0".equals(tag)) {
            return new PassCloseTipDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_pass_close_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGPASSSOLDTIPLAYOUT: {
          if("layout/creator_dialog_pass_sold_tip_layout_0".equals(tag)) {
            return new PassSoldTipDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_pass_sold_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGPUBLISHPASSLAYOUT: {
          if("layout/creator_dialog_publish_pass_layout_0".equals(tag)) {
            return new PublishPassDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_publish_pass_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGPURCHASEAGREELAYOUT: {
          if("layout/creator_dialog_purchase_agree_layout_0".equals(tag)) {
            return new PurchaseAgreeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_purchase_agree_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGREPLAYDISCUSSLAYOUT: {
          if("layout/creator_dialog_replay_discuss_layout_0".equals(tag)) {
            return new ReplayDiscussDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_replay_discuss_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGSALEPASSLAYOUT: {
          if("layout/creator_dialog_sale_pass_layout_0".equals(tag)) {
            return new SalePassDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_sale_pass_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGSETOPENLAYOUT: {
          if("layout/creator_dialog_set_open_layout_0".equals(tag)) {
            return new SetOpenDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_set_open_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGSETPASS: {
          if("layout/creator_dialog_set_pass_0".equals(tag)) {
            return new SetPassDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_set_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGSYSTEMDOWNVIDEOLAYOUT: {
          if("layout/creator_dialog_system_down_video_layout_0".equals(tag)) {
            return new SystemDownVideoDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_system_down_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGTCLAYOUT: {
          if("layout/creator_dialog_tc_layout_0".equals(tag)) {
            return new TcDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_tc_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGUNLOCKTIPLAYOUT: {
          if("layout/creator_dialog_un_lock_tip_layout_0".equals(tag)) {
            return new UnLockTipDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_un_lock_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGUPLOADWORKTIPLAYOUT: {
          if("layout/creator_dialog_upload_work_tip_layout_0".equals(tag)) {
            return new UploadWorkTipDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_upload_work_tip_layout is invalid. Received: " + tag);
        }
        // Last case, code 41. A code that is positive but has no case would leave the switch and
        // reach return null, so adding a constant and a put without a case yields no binding and
        // no error.
        case  LAYOUT_CREATORDIALOGUSERIDENTITYLAYOUT: {
          if("layout/creator_dialog_user_identity_layout_0".equals(tag)) {
            return new UserIdentityDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_user_identity_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not know the layout. The exceptions above signal
    // something different: a known layout paired with an unsuitable view.
    return null;
  }

  /**
   * Looks up a root view's tag string and returns its R.layout id. It returns 0 when the tag is
   * null or unknown, the same 0 that INTERNAL_LAYOUT_ID_LOOKUP uses for a missing entry.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null here and give 0; this check reaches the same answer
    // without the lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys loads InnerLayoutIdLookup, so its 41 entries are built when a tag
    // is first resolved, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a missing entry would throw
    // NullPointerException. Example: layout/creator_dialog_set_pass_0 gives
    // R.layout.creator_dialog_set_pass, while layout/creator_dialog_set_pass_1 gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant that takes several root views and reads the tag of the first one only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below within range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: unmapped ids give 0 and skip straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch holds no cases, so once the tag check passes, every mapped id goes on to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Only id 0 has a name, _all.
   * SparseArray.get returns null for any other id, and that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeps the id-to-name table in a nested class, so the table is built on the first call to
   * convertBrIdToString rather than when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Sole entry, so convertBrIdToString(0) gives _all and every other id gives null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table read by getLayoutId. Its keys are the same literals that getDataBinder
   * compares against, and each value is the layout whose case checks that literal, so the two
   * directions agree.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 41 gives a HashMap table of 64 slots with a resize threshold of 48 at
     * the default 0.75 load factor, so all 41 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is the layout name with layout/ in front and _0 at the end; for example,
      // creator_dialog_tc_layout becomes layout/creator_dialog_tc_layout_0. Keys must be unique,
      // because a repeated key would overwrite the earlier resource id.
      sKeys.put("layout/creator_dialog_add_new_channel_audit_layout_0", R.layout.creator_dialog_add_new_channel_audit_layout);
      sKeys.put("layout/creator_dialog_add_new_channel_request_layout_0", R.layout.creator_dialog_add_new_channel_request_layout);
      sKeys.put("layout/creator_dialog_all_discuss_layout_0", R.layout.creator_dialog_all_discuss_layout);
      sKeys.put("layout/creator_dialog_amber_enrtust_layout_0", R.layout.creator_dialog_amber_enrtust_layout);
      sKeys.put("layout/creator_dialog_back_edit_info_layout_0", R.layout.creator_dialog_back_edit_info_layout);
      sKeys.put("layout/creator_dialog_cancel_and_apply_pass_layout_0", R.layout.creator_dialog_cancel_and_apply_pass_layout);
      sKeys.put("layout/creator_dialog_cancel_success_info_layout_0", R.layout.creator_dialog_cancel_success_info_layout);
      sKeys.put("layout/creator_dialog_channel_amber_more_layout_0", R.layout.creator_dialog_channel_amber_more_layout);
      sKeys.put("layout/creator_dialog_channel_choose_layout_0", R.layout.creator_dialog_channel_choose_layout);
      sKeys.put("layout/creator_dialog_close_tip_layout_0", R.layout.creator_dialog_close_tip_layout);
      sKeys.put("layout/creator_dialog_delete_amber_info_layout_0", R.layout.creator_dialog_delete_amber_info_layout);
      sKeys.put("layout/creator_dialog_delete_amber_layout_0", R.layout.creator_dialog_delete_amber_layout);
      // A name without the _layout suffix keeps it absent in the tag as well; the key follows the
      // resource name exactly.
      sKeys.put("layout/creator_dialog_download_success_0", R.layout.creator_dialog_download_success);
      sKeys.put("layout/creator_dialog_download_tip_0", R.layout.creator_dialog_download_tip);
      sKeys.put("layout/creator_dialog_edit_copyright_code_layout_0", R.layout.creator_dialog_edit_copyright_code_layout);
      sKeys.put("layout/creator_dialog_entrust_option_fail_layout_0", R.layout.creator_dialog_entrust_option_fail_layout);
      sKeys.put("layout/creator_dialog_film_coupon_tip_layout_0", R.layout.creator_dialog_film_coupon_tip_layout);
      sKeys.put("layout/creator_dialog_focus_amber_layout_0", R.layout.creator_dialog_focus_amber_layout);
      sKeys.put("layout/creator_dialog_init_num_greater_layout_0", R.layout.creator_dialog_init_num_greater_layout);
      sKeys.put("layout/creator_dialog_init_num_less_layout_0", R.layout.creator_dialog_init_num_less_layout);
      sKeys.put("layout/creator_dialog_no_content_tip_layout_0", R.layout.creator_dialog_no_content_tip_layout);
      sKeys.put("layout/creator_dialog_no_greate_thirty_minute_layout_0", R.layout.creator_dialog_no_greate_thirty_minute_layout);
      sKeys.put("layout/creator_dialog_no_save_ing_no_up_layout_0", R.layout.creator_dialog_no_save_ing_no_up_layout);
      sKeys.put("layout/creator_dialog_no_save_no_sale_layout_0", R.layout.creator_dialog_no_save_no_sale_layout);
      sKeys.put("layout/creator_dialog_no_save_no_up_layout_0", R.layout.creator_dialog_no_save_no_up_layout);
      sKeys.put("layout/creator_dialog_no_save_re_no_up_layout_0", R.layout.creator_dialog_no_save_re_no_up_layout);
      sKeys.put("layout/creator_dialog_open_content_tip_layout_0", R.layout.creator_dialog_open_content_tip_layout);
      sKeys.put("layout/creator_dialog_open_sale_pass_layout_0", R.layout.creator_dialog_open_sale_pass_layout);
      sKeys.put("layout/creator_dialog_pass_close_tip_layout_0", R.layout.creator_dialog_pass_close_tip_layout);
      sKeys.put("layout/creator_dialog_pass_sold_tip_layout_0", R.layout.creator_dialog_pass_sold_tip_layout);
      sKeys.put("layout/creator_dialog_publish_pass_layout_0", R.layout.creator_dialog_publish_pass_layout);
      sKeys.put("layout/creator_dialog_purchase_agree_layout_0", R.layout.creator_dialog_purchase_agree_layout);
      sKeys.put("layout/creator_dialog_replay_discuss_layout_0", R.layout.creator_dialog_replay_discuss_layout);
      sKeys.put("layout/creator_dialog_sale_pass_layout_0", R.layout.creator_dialog_sale_pass_layout);
      sKeys.put("layout/creator_dialog_set_open_layout_0", R.layout.creator_dialog_set_open_layout);
      // Key for code 36, the same literal that the LAYOUT_CREATORDIALOGSETPASS case checks in
      // getDataBinder.
      sKeys.put("layout/creator_dialog_set_pass_0", R.layout.creator_dialog_set_pass);
      sKeys.put("layout/creator_dialog_system_down_video_layout_0", R.layout.creator_dialog_system_down_video_layout);
      sKeys.put("layout/creator_dialog_tc_layout_0", R.layout.creator_dialog_tc_layout);
      sKeys.put("layout/creator_dialog_un_lock_tip_layout_0", R.layout.creator_dialog_un_lock_tip_layout);
      sKeys.put("layout/creator_dialog_upload_work_tip_layout_0", R.layout.creator_dialog_upload_work_tip_layout);
      // Last of the 41 entries, matching the 41 in INTERNAL_LAYOUT_ID_LOOKUP. A layout added there
      // without a line here could still be bound, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/creator_dialog_user_identity_layout_0", R.layout.creator_dialog_user_identity_layout);
    }
  }
}
