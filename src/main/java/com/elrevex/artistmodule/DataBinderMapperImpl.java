/*
 * Resolves Android data-binding classes for the artist module's layouts and serves the reverse
 * lookups the data-binding library asks a mapper for. A layout resource id is turned into a local
 * index from 1 to 45 through the layoutIds table. That index picks a switch branch, which checks
 * the view's tag string before it constructs the matching binding class. A second table maps tag
 * strings back to layout resource ids, and a third maps binding-variable ids to names, with only
 * id 0 present. All three tables are filled once in static initializers and are only read
 * afterwards, so lookups need no locking and no call order.
 */
package com.elrevex.artistmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ArtistDialogSealedPriceSureLayout;
import databinding.ArtistDialogFixedFailLayout;
import databinding.ArtistDialogOperateFailLayout;
import databinding.ArtistDialogCancelSuccessInfoLayout;
import databinding.ArtistDialogSetDirectPurchaseLayout;
import databinding.ArtistDialogGoToPurchaseLayout;
import databinding.ArtistDialogPhysicalInfoLayout;
import databinding.ArtistHeadViewTabDynamic;
import databinding.ArtistDialogConnectCustomerLayout;
import databinding.ArtistDialogVoteFailLayout;
import databinding.ArtistDialogGoToPurchaseLayoutOld1;
import databinding.ArtistDialogPriceCardAnimationLayout;
import databinding.ArtistDialogVoteLayout;
import databinding.ArtistDialogDeleteDiscussLayout;
import databinding.ArtistDialogGoToPurchaseLayoutOld;
import databinding.ArtistDialogPuchaseLockTipLayout;
import databinding.ArtistDialogDirectPurchaseCancelLayout;
import databinding.ArtistDialogIdentityTipLayout;
import databinding.ArtistDialogPurchaseAgreeLayout;
import databinding.ArtistDialogDirectPurchaseLayout;
import databinding.ArtistDialogInput;
import databinding.ArtistDialogPurchaseGreaterTipLayout;
import databinding.ArtistDialogDirectPurchaseTipLayout;
import databinding.ArtistDialogMakeSurePurchaseTipLayout;
import databinding.ArtistDialogPurchaseInfoLayout;
import databinding.ArtistDialogMyEntrustLayout;
import databinding.ArtistDialogPurchaseSuccessLayout;
import databinding.ArtistDialogEntrustAuctionLayout;
import databinding.ArtistDialogMyPurchaseCancelLayout;
import databinding.ArtistDialogPurchaseSuccessTipLayout;
import databinding.ArtistDialogAmberEntrustLayout;
import databinding.ArtistDialogEntrustCancelLayout;
import databinding.ArtistDialogMyPurchaseLayout;
import databinding.ArtistDialogPurchaseTipLayout;
import databinding.ArtistDialogEntrustOptionFailLayout;
import databinding.ArtistDialogMySealedPriceLayout;
import databinding.ArtistDialogAntiSpeculationLayout;
import databinding.ArtistDialogSealedPriceLayout;
import databinding.ArtistDialogEntrustRefuseLayout;
import databinding.ArtistDialogNoCardAuction;
import databinding.ArtistDialogAuctionCollectionTip;
import databinding.ArtistDialogSealedPriceRule;
import databinding.ArtistDialogEntrustSureLayout;
import databinding.ArtistDialogNoStarAuctionTip;
import databinding.ArtistDialogAuctionNoAmberCardLayout;

/**
 * Every layout handled here must appear in three places with the same name: a layoutIds entry, a
 * LayoutTagMapper key and a switch case in getDataBinder. Adding or renaming a layout means
 * editing all three together. Otherwise getLayoutId may accept a tag that getDataBinder later
 * rejects, or the other way round.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to local indices used by the switch in getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(45);

    /**
     * Returns a fresh list of the other mappers this module's layouts depend on. The data-binding
     * library queries those mappers for layout ids and binding-variable ids that this class does
     * not know. Each call builds new mapper instances and keeps no reference to them.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 4 equals the number of add calls below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // The mapper from the data-binding library's own baseAdapters package comes first. The
        // list order is the order the dependencies are handed back.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The mapper of the com.chad.library package. That package's layouts are resolved through
        // this entry, not through the switch in this class.
        result.add(new com.chad.library.DataBinderMapperImpl());
        // These two mappers cover the paymodule and resourcelib packages in the same com.elrevex
        // namespace. Their layouts carry ids that layoutIds does not hold, so this class returns
        // null for them.
        result.add(new com.elrevex.paymodule.DataBinderMapperImpl());
        result.add(new com.elrevex.resourcelib.DataBinderMapperImpl());
        // No caching: a second call returns a different list holding new instances.
        return result;
    }

    /**
     * This nested holder class is initialized only on first access to tagToLayoutId, which happens
     * in getLayoutId with a non-null tag. The HashMap is therefore not built until a tag lookup is
     * actually needed.
     */
    public static class LayoutTagMapper {
        /**
         * An initial capacity of 45 rounds up to a 64-slot table with a threshold of 64 × 0.75 =
         * 48. All 45 entries therefore fit without a resize.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(45);

        static {
          // Each key is the layout name wrapped as "layout/<name>_0". It must equal, letter for
          // letter, the literal tested in the matching switch case of getDataBinder. The value is
          // the layout's resource id, the same id used as a key in layoutIds.
          tagToLayoutId.put("layout/artist_dialog_amber_enrtust_layout_0", R.layout.artist_dialog_amber_enrtust_layout);
          tagToLayoutId.put("layout/artist_dialog_anti_speculation_layout_0", R.layout.artist_dialog_anti_speculation_layout);
          tagToLayoutId.put("layout/artist_dialog_auction_collection_tip_0", R.layout.artist_dialog_auction_collection_tip);
          tagToLayoutId.put("layout/artist_dialog_auction_no_amber_card_layout_0", R.layout.artist_dialog_auction_no_amber_card_layout);
          tagToLayoutId.put("layout/artist_dialog_cancel_success_info_layout_0", R.layout.artist_dialog_cancel_success_info_layout);
          tagToLayoutId.put("layout/artist_dialog_connect_customer_layout_0", R.layout.artist_dialog_connect_customer_layout);
          tagToLayoutId.put("layout/artist_dialog_delete_discuss_layout_0", R.layout.artist_dialog_delete_discuss_layout);
          tagToLayoutId.put("layout/artist_dialog_direct_purchase_cancel_layout_0", R.layout.artist_dialog_direct_purchase_cancel_layout);
          tagToLayoutId.put("layout/artist_dialog_direct_purchase_layout_0", R.layout.artist_dialog_direct_purchase_layout);
          tagToLayoutId.put("layout/artist_dialog_direct_purchase_tip_layout_0", R.layout.artist_dialog_direct_purchase_tip_layout);
          tagToLayoutId.put("layout/artist_dialog_entrust_auction_layout_0", R.layout.artist_dialog_entrust_auction_layout);
          tagToLayoutId.put("layout/artist_dialog_entrust_cancel_layout_0", R.layout.artist_dialog_entrust_cancel_layout);
          tagToLayoutId.put("layout/artist_dialog_entrust_option_fail_layout_0", R.layout.artist_dialog_entrust_option_fail_layout);
          tagToLayoutId.put("layout/artist_dialog_entrust_refuse_layout_0", R.layout.artist_dialog_entrust_refuse_layout);
          tagToLayoutId.put("layout/artist_dialog_entrust_sure_layout_0", R.layout.artist_dialog_entrust_sure_layout);
          tagToLayoutId.put("layout/artist_dialog_fixed_fail_layout_0", R.layout.artist_dialog_fixed_fail_layout);
          tagToLayoutId.put("layout/artist_dialog_go_to_purchase_layout_0", R.layout.artist_dialog_go_to_purchase_layout);
          tagToLayoutId.put("layout/artist_dialog_go_to_purchase_layout_old_0", R.layout.artist_dialog_go_to_purchase_layout_old);
          // Appending "_0" to the name artist_dialog_go_to_purchase_layout_old_1 gives
          // "..._old_1_0". That key is distinct from "..._old_0" on the previous line, so the two
          // variant layouts never collide even though one name is a prefix of the other.
          tagToLayoutId.put("layout/artist_dialog_go_to_purchase_layout_old_1_0", R.layout.artist_dialog_go_to_purchase_layout_old_1);
          tagToLayoutId.put("layout/artist_dialog_identity_tip_layout_0", R.layout.artist_dialog_identity_tip_layout);
          // Layout names without a "_layout" ending follow the same rule: artist_dialog_input
          // becomes "layout/artist_dialog_input_0".
          tagToLayoutId.put("layout/artist_dialog_input_0", R.layout.artist_dialog_input);
          tagToLayoutId.put("layout/artist_dialog_make_sure_purchase_tip_layout_0", R.layout.artist_dialog_make_sure_purchase_tip_layout);
          tagToLayoutId.put("layout/artist_dialog_my_entrust_layout_0", R.layout.artist_dialog_my_entrust_layout);
          tagToLayoutId.put("layout/artist_dialog_my_purchase_cancel_layout_0", R.layout.artist_dialog_my_purchase_cancel_layout);
          tagToLayoutId.put("layout/artist_dialog_my_purchase_layout_0", R.layout.artist_dialog_my_purchase_layout);
          tagToLayoutId.put("layout/artist_dialog_my_sealed_price_layout_0", R.layout.artist_dialog_my_sealed_price_layout);
          tagToLayoutId.put("layout/artist_dialog_no_card_auction_0", R.layout.artist_dialog_no_card_auction);
          tagToLayoutId.put("layout/artist_dialog_no_star_auction_tip_0", R.layout.artist_dialog_no_star_auction_tip);
          tagToLayoutId.put("layout/artist_dialog_operate_fail_layout_0", R.layout.artist_dialog_operate_fail_layout);
          tagToLayoutId.put("layout/artist_dialog_physical_info_layout_0", R.layout.artist_dialog_physical_info_layout);
          tagToLayoutId.put("layout/artist_dialog_price_card_animation_layout_0", R.layout.artist_dialog_price_card_animation_layout);
          // The key keeps the layout name exactly as written, including "puchase". Case 32 tests
          // the same spelling, so the two stay in step.
          tagToLayoutId.put("layout/artist_dialog_puchase_lock_tip_layout_0", R.layout.artist_dialog_puchase_lock_tip_layout);
          tagToLayoutId.put("layout/artist_dialog_purchase_agree_layout_0", R.layout.artist_dialog_purchase_agree_layout);
          tagToLayoutId.put("layout/artist_dialog_purchase_greater_tip_layout_0", R.layout.artist_dialog_purchase_greater_tip_layout);
          tagToLayoutId.put("layout/artist_dialog_purchase_info_layout_0", R.layout.artist_dialog_purchase_info_layout);
          tagToLayoutId.put("layout/artist_dialog_purchase_success_layout_0", R.layout.artist_dialog_purchase_success_layout);
          tagToLayoutId.put("layout/artist_dialog_purchase_success_tip_layout_0", R.layout.artist_dialog_purchase_success_tip_layout);
          tagToLayoutId.put("layout/artist_dialog_purchase_tip_layout_0", R.layout.artist_dialog_purchase_tip_layout);
          tagToLayoutId.put("layout/artist_dialog_sealed_price_layout_0", R.layout.artist_dialog_sealed_price_layout);
          tagToLayoutId.put("layout/artist_dialog_sealed_price_rule_0", R.layout.artist_dialog_sealed_price_rule);
          tagToLayoutId.put("layout/artist_dialog_sealed_price_sure_layout_0", R.layout.artist_dialog_sealed_price_sure_layout);
          tagToLayoutId.put("layout/artist_dialog_set_direct_purchase_layout_0", R.layout.artist_dialog_set_direct_purchase_layout);
          tagToLayoutId.put("layout/artist_dialog_vote_fail_layout_0", R.layout.artist_dialog_vote_fail_layout);
          tagToLayoutId.put("layout/artist_dialog_vote_layout_0", R.layout.artist_dialog_vote_layout);
          // This is the 45th and last entry, matching index 45 in layoutIds and case 45 in the
          // switch.
          tagToLayoutId.put("layout/artist_head_view_tab_dynamic_0", R.layout.artist_head_view_tab_dynamic);
        }
    }


    static {
        // Local indices run from 1 to 45, in the same order as the tag table. Index 0 is never
        // assigned because SparseIntArray.get returns 0 for a missing key. getDataBinder reads
        // that 0 as "not a layout of this module".
        layoutIds.put(R.layout.artist_dialog_amber_enrtust_layout, 1);
        layoutIds.put(R.layout.artist_dialog_anti_speculation_layout, 2);
        layoutIds.put(R.layout.artist_dialog_auction_collection_tip, 3);
        layoutIds.put(R.layout.artist_dialog_auction_no_amber_card_layout, 4);
        layoutIds.put(R.layout.artist_dialog_cancel_success_info_layout, 5);
        layoutIds.put(R.layout.artist_dialog_connect_customer_layout, 6);
        layoutIds.put(R.layout.artist_dialog_delete_discuss_layout, 7);
        layoutIds.put(R.layout.artist_dialog_direct_purchase_cancel_layout, 8);
        layoutIds.put(R.layout.artist_dialog_direct_purchase_layout, 9);
        layoutIds.put(R.layout.artist_dialog_direct_purchase_tip_layout, 10);
        layoutIds.put(R.layout.artist_dialog_entrust_auction_layout, 11);
        layoutIds.put(R.layout.artist_dialog_entrust_cancel_layout, 12);
        layoutIds.put(R.layout.artist_dialog_entrust_option_fail_layout, 13);
        layoutIds.put(R.layout.artist_dialog_entrust_refuse_layout, 14);
        layoutIds.put(R.layout.artist_dialog_entrust_sure_layout, 15);
        layoutIds.put(R.layout.artist_dialog_fixed_fail_layout, 16);
        layoutIds.put(R.layout.artist_dialog_go_to_purchase_layout, 17);
        // The two "old" variants get separate indices, 18 and 19. They therefore reach separate
        // switch cases and separate binding classes.
        layoutIds.put(R.layout.artist_dialog_go_to_purchase_layout_old, 18);
        layoutIds.put(R.layout.artist_dialog_go_to_purchase_layout_old_1, 19);
        layoutIds.put(R.layout.artist_dialog_identity_tip_layout, 20);
        layoutIds.put(R.layout.artist_dialog_input, 21);
        layoutIds.put(R.layout.artist_dialog_make_sure_purchase_tip_layout, 22);
        layoutIds.put(R.layout.artist_dialog_my_entrust_layout, 23);
        layoutIds.put(R.layout.artist_dialog_my_purchase_cancel_layout, 24);
        layoutIds.put(R.layout.artist_dialog_my_purchase_layout, 25);
        layoutIds.put(R.layout.artist_dialog_my_sealed_price_layout, 26);
        layoutIds.put(R.layout.artist_dialog_no_card_auction, 27);
        layoutIds.put(R.layout.artist_dialog_no_star_auction_tip, 28);
        layoutIds.put(R.layout.artist_dialog_operate_fail_layout, 29);
        layoutIds.put(R.layout.artist_dialog_physical_info_layout, 30);
        layoutIds.put(R.layout.artist_dialog_price_card_animation_layout, 31);
        // Each index must stay unique. If two layouts shared an index, the second would reach the
        // first layout's case and fail its tag check with an IllegalArgumentException.
        layoutIds.put(R.layout.artist_dialog_puchase_lock_tip_layout, 32);
        layoutIds.put(R.layout.artist_dialog_purchase_agree_layout, 33);
        layoutIds.put(R.layout.artist_dialog_purchase_greater_tip_layout, 34);
        layoutIds.put(R.layout.artist_dialog_purchase_info_layout, 35);
        layoutIds.put(R.layout.artist_dialog_purchase_success_layout, 36);
        layoutIds.put(R.layout.artist_dialog_purchase_success_tip_layout, 37);
        layoutIds.put(R.layout.artist_dialog_purchase_tip_layout, 38);
        layoutIds.put(R.layout.artist_dialog_sealed_price_layout, 39);
        layoutIds.put(R.layout.artist_dialog_sealed_price_rule, 40);
        layoutIds.put(R.layout.artist_dialog_sealed_price_sure_layout, 41);
        layoutIds.put(R.layout.artist_dialog_set_direct_purchase_layout, 42);
        layoutIds.put(R.layout.artist_dialog_vote_fail_layout, 43);
        layoutIds.put(R.layout.artist_dialog_vote_layout, 44);
        // A new layout would take index 46 and need a matching case 46. Without that case the
        // switch has no branch for it, and getDataBinder falls through to return null.
        layoutIds.put(R.layout.artist_head_view_tab_dynamic, 45);
    }

    /**
     * Builds the binding for one inflated root view. It first translates layoutId to a local
     * index, then checks that the view's tag names exactly that layout, and only then constructs
     * the binding class. Unknown layouts give null. A known layout with a missing or wrong tag
     * throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Returns 0 for any id not put into layoutIds in the static block, such as a layout from a
        // dependency module. That 0 skips the whole block and reaches the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Positive values only arise from the static block, so this test is exactly "the layout
        // belongs to this module".
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be handled here, so views of other
            // modules' layouts are never inspected.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag fails loudly here rather than returning
            // null. The caller is not left to think another mapper should handle it.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with "literal".equals(tag), not tag.equals(...). A tag that is
            // not a String just fails the comparison, with no cast. The switch has no default
            // branch, but layoutIds only yields 1 to 45, all of which are covered.
            switch(localizedLayoutId) {
                // Worked trace: the resource id of artist_dialog_amber_enrtust_layout maps to
                // index 1. The tag "layout/artist_dialog_amber_enrtust_layout_0" then matches, and
                // an ArtistDialogAmberEntrustLayout is returned. The binding class name is spelled
                // differently from the layout name, so the case ties the two together.
                case  1: {
                    if ("layout/artist_dialog_amber_enrtust_layout_0".equals(tag)) {
                        return new ArtistDialogAmberEntrustLayout(bindingComponent, view);
                    }
                    // Reached when the layout id is known but the tag names some other layout, for
                    // example "layout/artist_dialog_vote_layout_0" arriving with the id of this
                    // layout. The message includes the received tag to show the mismatch.
                    throw new IllegalArgumentException("The tag for artist_dialog_amber_enrtust_layout is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/artist_dialog_anti_speculation_layout_0".equals(tag)) {
                        return new ArtistDialogAntiSpeculationLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_anti_speculation_layout is invalid. Received: " + tag);
                }
                // Here the binding class is built from the bindingComponent and the view as given.
                // No other state of this mapper is involved.
                case  3: {
                    if ("layout/artist_dialog_auction_collection_tip_0".equals(tag)) {
                        return new ArtistDialogAuctionCollectionTip(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_auction_collection_tip is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/artist_dialog_auction_no_amber_card_layout_0".equals(tag)) {
                        return new ArtistDialogAuctionNoAmberCardLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_auction_no_amber_card_layout is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/artist_dialog_cancel_success_info_layout_0".equals(tag)) {
                        return new ArtistDialogCancelSuccessInfoLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_cancel_success_info_layout is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/artist_dialog_connect_customer_layout_0".equals(tag)) {
                        return new ArtistDialogConnectCustomerLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_connect_customer_layout is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/artist_dialog_delete_discuss_layout_0".equals(tag)) {
                        return new ArtistDialogDeleteDiscussLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_delete_discuss_layout is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/artist_dialog_direct_purchase_cancel_layout_0".equals(tag)) {
                        return new ArtistDialogDirectPurchaseCancelLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_direct_purchase_cancel_layout is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/artist_dialog_direct_purchase_layout_0".equals(tag)) {
                        return new ArtistDialogDirectPurchaseLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_direct_purchase_layout is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/artist_dialog_direct_purchase_tip_layout_0".equals(tag)) {
                        return new ArtistDialogDirectPurchaseTipLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_direct_purchase_tip_layout is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/artist_dialog_entrust_auction_layout_0".equals(tag)) {
                        return new ArtistDialogEntrustAuctionLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_entrust_auction_layout is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/artist_dialog_entrust_cancel_layout_0".equals(tag)) {
                        return new ArtistDialogEntrustCancelLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_entrust_cancel_layout is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/artist_dialog_entrust_option_fail_layout_0".equals(tag)) {
                        return new ArtistDialogEntrustOptionFailLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_entrust_option_fail_layout is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/artist_dialog_entrust_refuse_layout_0".equals(tag)) {
                        return new ArtistDialogEntrustRefuseLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_entrust_refuse_layout is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/artist_dialog_entrust_sure_layout_0".equals(tag)) {
                        return new ArtistDialogEntrustSureLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_entrust_sure_layout is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/artist_dialog_fixed_fail_layout_0".equals(tag)) {
                        return new ArtistDialogFixedFailLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_fixed_fail_layout is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/artist_dialog_go_to_purchase_layout_0".equals(tag)) {
                        return new ArtistDialogGoToPurchaseLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_go_to_purchase_layout is invalid. Received: " + tag);
                }
                // Exact equality separates "..._old_0" from "..._old_1_0". A prefix test would
                // wrongly accept the case-19 tag here.
                case  18: {
                    if ("layout/artist_dialog_go_to_purchase_layout_old_0".equals(tag)) {
                        return new ArtistDialogGoToPurchaseLayoutOld(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_go_to_purchase_layout_old is invalid. Received: " + tag);
                }
                // The binding class name ends in "Old1" while the tag ends in "old_1_0". Only this
                // case links the two.
                case  19: {
                    if ("layout/artist_dialog_go_to_purchase_layout_old_1_0".equals(tag)) {
                        return new ArtistDialogGoToPurchaseLayoutOld1(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_go_to_purchase_layout_old_1 is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/artist_dialog_identity_tip_layout_0".equals(tag)) {
                        return new ArtistDialogIdentityTipLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_identity_tip_layout is invalid. Received: " + tag);
                }
                // The tag literal has the same layout/<name>_0 form as the key used for it in
                // LayoutTagMapper, even though the name lacks a "_layout" suffix.
                case  21: {
                    if ("layout/artist_dialog_input_0".equals(tag)) {
                        return new ArtistDialogInput(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_input is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/artist_dialog_make_sure_purchase_tip_layout_0".equals(tag)) {
                        return new ArtistDialogMakeSurePurchaseTipLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_make_sure_purchase_tip_layout is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/artist_dialog_my_entrust_layout_0".equals(tag)) {
                        return new ArtistDialogMyEntrustLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_my_entrust_layout is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/artist_dialog_my_purchase_cancel_layout_0".equals(tag)) {
                        return new ArtistDialogMyPurchaseCancelLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_my_purchase_cancel_layout is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/artist_dialog_my_purchase_layout_0".equals(tag)) {
                        return new ArtistDialogMyPurchaseLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_my_purchase_layout is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/artist_dialog_my_sealed_price_layout_0".equals(tag)) {
                        return new ArtistDialogMySealedPriceLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_my_sealed_price_layout is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/artist_dialog_no_card_auction_0".equals(tag)) {
                        return new ArtistDialogNoCardAuction(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_no_card_auction is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/artist_dialog_no_star_auction_tip_0".equals(tag)) {
                        return new ArtistDialogNoStarAuctionTip(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_no_star_auction_tip is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/artist_dialog_operate_fail_layout_0".equals(tag)) {
                        return new ArtistDialogOperateFailLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_operate_fail_layout is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/artist_dialog_physical_info_layout_0".equals(tag)) {
                        return new ArtistDialogPhysicalInfoLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_physical_info_layout is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/artist_dialog_price_card_animation_layout_0".equals(tag)) {
                        return new ArtistDialogPriceCardAnimationLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_price_card_animation_layout is invalid. Received: " + tag);
                }
                // The literal keeps the layout's spelling "puchase". Correcting it here alone
                // would make every view of this layout fail the check.
                case  32: {
                    if ("layout/artist_dialog_puchase_lock_tip_layout_0".equals(tag)) {
                        return new ArtistDialogPuchaseLockTipLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_puchase_lock_tip_layout is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/artist_dialog_purchase_agree_layout_0".equals(tag)) {
                        return new ArtistDialogPurchaseAgreeLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_purchase_agree_layout is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/artist_dialog_purchase_greater_tip_layout_0".equals(tag)) {
                        return new ArtistDialogPurchaseGreaterTipLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_purchase_greater_tip_layout is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/artist_dialog_purchase_info_layout_0".equals(tag)) {
                        return new ArtistDialogPurchaseInfoLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_purchase_info_layout is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/artist_dialog_purchase_success_layout_0".equals(tag)) {
                        return new ArtistDialogPurchaseSuccessLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_purchase_success_layout is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/artist_dialog_purchase_success_tip_layout_0".equals(tag)) {
                        return new ArtistDialogPurchaseSuccessTipLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_purchase_success_tip_layout is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/artist_dialog_purchase_tip_layout_0".equals(tag)) {
                        return new ArtistDialogPurchaseTipLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_purchase_tip_layout is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/artist_dialog_sealed_price_layout_0".equals(tag)) {
                        return new ArtistDialogSealedPriceLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_sealed_price_layout is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/artist_dialog_sealed_price_rule_0".equals(tag)) {
                        return new ArtistDialogSealedPriceRule(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_sealed_price_rule is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/artist_dialog_sealed_price_sure_layout_0".equals(tag)) {
                        return new ArtistDialogSealedPriceSureLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_sealed_price_sure_layout is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/artist_dialog_set_direct_purchase_layout_0".equals(tag)) {
                        return new ArtistDialogSetDirectPurchaseLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_set_direct_purchase_layout is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/artist_dialog_vote_fail_layout_0".equals(tag)) {
                        return new ArtistDialogVoteFailLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_vote_fail_layout is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/artist_dialog_vote_layout_0".equals(tag)) {
                        return new ArtistDialogVoteLayout(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_dialog_vote_layout is invalid. Received: " + tag);
                }
                // This is the highest index. It is the only case whose layout name does not start
                // with artist_dialog, yet it follows the same tag rule.
                case  45: {
                    if ("layout/artist_head_view_tab_dynamic_0".equals(tag)) {
                        return new ArtistHeadViewTabDynamic(bindingComponent, view);
                    }
                    // Every case ends in a throw when the tag does not match. A recognized layout
                    // therefore never falls through to the null at the end.
                    throw new IllegalArgumentException("The tag for artist_head_view_tab_dynamic is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId. This null lets the library try
        // the mappers from collectDependencies.
        return null;
    }

    /**
     * Overload for layouts inflated into several root views. Only the first view's tag is
     * inspected.
     */
    @Override
     public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any table lookup. Indexing views[0] below
        // therefore cannot go out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same layoutIds table as the single-view overload, where 0 means the layout is
        // unknown.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout, only views[0] needs a tag. Later views in the array are not
            // checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // This throws just like the single-view overload, so a tagless first view of a
                // known layout is not silently passed on.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this overload that does not throw ends here with null. It never
        // constructs a binding.
        return null;
    }

    /**
     * Reverse lookup from a root view's tag string to a layout resource id. Null and unknown tags
     * both give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early on null also skips touching LayoutTagMapper. Its static table is
        // therefore not built for a null tag.
        if (tag == null) {
            return 0;
        }
        // The first call here triggers LayoutTagMapper's static block. Later calls read the
        // finished map.
        Integer tmpVal = LayoutTagMapper.tagToLayoutId.get(tag);
        // The null check must come before unboxing. Returning tmpVal directly would throw a
        // NullPointerException for an unknown tag such as "layout/other_0", which instead yields
        // 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding-variable id to its name through BrIdMapper. Only id 0 has a name, so every
     * other id, for example 5, returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, and no fallback is applied.
        String tmpVal = BrIdMapper.brNamesById.get(localId);
        return tmpVal;
    }

    /**
     * Holder for the id-to-name table. Like LayoutTagMapper, it is initialized on first use in
     * convertBrIdToString.
     */
    public static class BrIdMapper {
        /**
         * A capacity of 1 matches the single entry put in the static block below.
         */
        public static final SparseArray<String> brNamesById = new SparseArray<String>(1);

        static {
            // Id 0 is the data-binding library's reserved "_all" id. It is the only
            // binding-variable name registered in this mapper.
            brNamesById.put(0, "_all");
        }
    }
}
