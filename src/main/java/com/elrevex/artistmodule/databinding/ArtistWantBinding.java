/*
 * Binds the artist_want layout, whose root is a NestedScrollView, to 84 typed view fields. Both
 * inflate overloads create the tree and call bind. bind looks up each field's id below the root in
 * the order the fields are declared, then passes the whole set, with the cast root, to the private
 * constructor. The first id that comes back null ends the lookups with a NullPointerException
 * naming it. No binding exists with a null field, and a layout that drops or renames any of the 84
 * ids makes bind fail.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_want. */
public final class ArtistWantBinding implements ViewBinding {
  /**
   * The only view not looked up by id: bind receives it and casts it to NestedScrollView, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  /**
   * First id bind checks, so a tree without scroll_content fails at once without any other lookup.
   * bind calls no method on this or any other found view; it only stores them.
   */
  @NonNull
  public final android.widget.LinearLayout scrollContent;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * Fields from here through tvTip are looked up consecutively in bind. Each LinearLayout id is
   * followed by one value TextView id, or, for the top and starting price, by a label id and then
   * a value id.
   */
  @NonNull
  public final android.widget.LinearLayout pricePanel;

  @NonNull
  public final android.widget.LinearLayout topPriceLayout;

  @NonNull
  public final android.widget.TextView tvTopPriceLabel;

  @NonNull
  public final android.widget.TextView tvTopPrice;

  @NonNull
  public final android.widget.LinearLayout totalAmountLayout;

  @NonNull
  public final android.widget.TextView tvTotalAmount;

  @NonNull
  public final android.widget.LinearLayout dealAmountLayout;

  @NonNull
  public final android.widget.TextView tvDealAmount;

  @NonNull
  public final android.widget.LinearLayout startingPriceLayout;

  @NonNull
  public final android.widget.TextView tvStartingPriceLabel;

  @NonNull
  public final android.widget.TextView tvStartingPrice;

  @NonNull
  public final android.widget.LinearLayout entrustPriceLayout;

  @NonNull
  public final android.widget.TextView tvEntrustPrice;

  @NonNull
  public final android.widget.LinearLayout salePriceLayout;

  @NonNull
  public final android.widget.TextView tvSalePrice;

  @NonNull
  public final android.widget.LinearLayout sealTotalLayout;

  @NonNull
  public final android.widget.TextView tvSealTotal;

  @NonNull
  public final android.widget.LinearLayout bidTimesLayout;

  @NonNull
  public final android.widget.TextView tvBidTimes;

  /**
   * Looked up right after tvBidTimes with no LinearLayout id before it, the only view in that run
   * without one.
   */
  @NonNull
  public final android.widget.TextView tvTip;

  /**
   * Followed in bind by eight TextView lookups, through tvDelayTime, with no row LinearLayout
   * between them; only the markup and delay-time values have separate label fields in this run.
   */
  @NonNull
  public final android.widget.LinearLayout auctionInfoLayout;

  @NonNull
  public final android.widget.TextView tvAuctionType;

  @NonNull
  public final android.widget.TextView tvSaleMode;

  @NonNull
  public final android.widget.TextView tvSaleTime;

  @NonNull
  public final android.widget.TextView tvAuctionStartingPrice;

  @NonNull
  public final android.widget.TextView tvAuctionMarkupLabel;

  @NonNull
  public final android.widget.TextView tvAuctionMarkup;

  @NonNull
  public final android.widget.TextView tvDelayTimeLabel;

  @NonNull
  public final android.widget.TextView tvDelayTime;

  @NonNull
  public final android.widget.LinearLayout auctionRuleLine;

  @NonNull
  public final android.widget.TextView tvRule;

  /**
   * tvPurchaseRecord, tvAllRecords and rvAuctionRecord are found in that order right after tvRule;
   * a missing tv_all_records stops bind before rv_auction_record is checked.
   */
  @NonNull
  public final android.widget.TextView tvPurchaseRecord;

  @NonNull
  public final android.widget.TextView tvAllRecords;

  /**
   * One of three RecyclerViews here, with rvCertificate and rvStatistics; bind only finds and
   * stores them, setting no adapter or layout manager, so a caller must supply both before any
   * item shows.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAuctionRecord;

  /**
   * Followed in bind by thirteen rows, specialNameLine through extraInfoLine. Each row is looked
   * up as a LinearLayout id, then a label TextView id, then a value TextView id, giving 39 lookups
   * of the same three-step shape.
   */
  @NonNull
  public final android.widget.LinearLayout detailLayout;

  @NonNull
  public final android.widget.LinearLayout specialNameLine;

  /**
   * The binding does not tell labels from values: both are plain TextViews, and the _label id
   * suffix is the only thing that separates them in bind.
   */
  @NonNull
  public final android.widget.TextView tvSpecialNameLabel;

  @NonNull
  public final android.widget.TextView tvSpecialName;

  @NonNull
  public final android.widget.LinearLayout specialTypeLine;

  @NonNull
  public final android.widget.TextView tvSpecialTypeLabel;

  @NonNull
  public final android.widget.TextView tvSpecialType;

  @NonNull
  public final android.widget.LinearLayout formatLine;

  @NonNull
  public final android.widget.TextView tvFormatLabel;

  @NonNull
  public final android.widget.TextView tvFormat;

  @NonNull
  public final android.widget.LinearLayout specificationLine;

  @NonNull
  public final android.widget.TextView tvSpecificationLabel;

  @NonNull
  public final android.widget.TextView tvSpecification;

  @NonNull
  public final android.widget.LinearLayout durationLine;

  @NonNull
  public final android.widget.TextView tvDurationLabel;

  @NonNull
  public final android.widget.TextView tvDuration;

  @NonNull
  public final android.widget.LinearLayout creativeDayLine;

  @NonNull
  public final android.widget.TextView tvCreativeDayLabel;

  @NonNull
  public final android.widget.TextView tvCreativeDay;

  @NonNull
  public final android.widget.LinearLayout collectorLine;

  @NonNull
  public final android.widget.TextView tvCollectorLabel;

  @NonNull
  public final android.widget.TextView tvCollector;

  @NonNull
  public final android.widget.LinearLayout collectTimeLine;

  @NonNull
  public final android.widget.TextView tvCollectTimeLabel;

  @NonNull
  public final android.widget.TextView tvCollectTime;

  @NonNull
  public final android.widget.LinearLayout dealPriceLine;

  @NonNull
  public final android.widget.TextView tvDealPriceLabel;

  @NonNull
  public final android.widget.TextView tvDealPrice;

  @NonNull
  public final android.widget.LinearLayout chainTypeLine;

  /**
   * chainTypeLine, chainRightsLine and chainHashLine follow the same line, label, value order as
   * the rows above; dropping any one of their nine ids stops bind at that id.
   */
  @NonNull
  public final android.widget.TextView tvChainTypeLabel;

  @NonNull
  public final android.widget.TextView tvChainType;

  @NonNull
  public final android.widget.LinearLayout chainRightsLine;

  @NonNull
  public final android.widget.TextView tvChainRightsLabel;

  @NonNull
  public final android.widget.TextView tvChainRights;

  @NonNull
  public final android.widget.LinearLayout chainHashLine;

  @NonNull
  public final android.widget.TextView tvChainHashLabel;

  @NonNull
  public final android.widget.TextView tvChainHash;

  @NonNull
  public final android.widget.LinearLayout extraInfoLine;

  @NonNull
  public final android.widget.TextView tvExtraInfoLabel;

  @NonNull
  public final android.widget.TextView tvExtraInfo;

  /**
   * tvRatioLabel and tvRatio follow the thirteen rows but have no LinearLayout field of their own.
   */
  @NonNull
  public final android.widget.TextView tvRatioLabel;

  @NonNull
  public final android.widget.TextView tvRatio;

  /**
   * Looked up by R.id.tv_profile, the same constant ArtistOwnHeaderBinding uses; since each search
   * is limited to its own rootView, the two bindings never pick up each other's view.
   */
  @NonNull
  public final android.widget.TextView tvProfile;

  /**
   * Bound by id only; nothing in this binding reads from it or adds to it.
   */
  @NonNull
  public final android.widget.LinearLayout detailImageContainer;

  /**
   * certificate_layout is looked up just before rv_certificate; they are separate required ids, so
   * removing only the wrapper still fails bind.
   */
  @NonNull
  public final android.widget.LinearLayout certificateLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCertificate;

  @NonNull
  public final android.widget.TextView statisticsHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStatistics;

  /**
   * Private, so instances come only from bind. Of the 84 arguments after the root, 52 are
   * TextViews and 29 LinearLayouts. Swapping two arguments of the same type in the call in bind
   * compiles and puts views in the wrong fields, so the call, this parameter list and these
   * assignments must stay in one order.
   */
  private ArtistWantBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull android.widget.LinearLayout scrollContent, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.LinearLayout pricePanel, @NonNull android.widget.LinearLayout topPriceLayout, @NonNull android.widget.TextView tvTopPriceLabel, @NonNull android.widget.TextView tvTopPrice, @NonNull android.widget.LinearLayout totalAmountLayout, @NonNull android.widget.TextView tvTotalAmount, @NonNull android.widget.LinearLayout dealAmountLayout, @NonNull android.widget.TextView tvDealAmount, @NonNull android.widget.LinearLayout startingPriceLayout, @NonNull android.widget.TextView tvStartingPriceLabel, @NonNull android.widget.TextView tvStartingPrice, @NonNull android.widget.LinearLayout entrustPriceLayout, @NonNull android.widget.TextView tvEntrustPrice, @NonNull android.widget.LinearLayout salePriceLayout, @NonNull android.widget.TextView tvSalePrice, @NonNull android.widget.LinearLayout sealTotalLayout, @NonNull android.widget.TextView tvSealTotal, @NonNull android.widget.LinearLayout bidTimesLayout, @NonNull android.widget.TextView tvBidTimes, @NonNull android.widget.TextView tvTip, @NonNull android.widget.LinearLayout auctionInfoLayout, @NonNull android.widget.TextView tvAuctionType, @NonNull android.widget.TextView tvSaleMode, @NonNull android.widget.TextView tvSaleTime, @NonNull android.widget.TextView tvAuctionStartingPrice, @NonNull android.widget.TextView tvAuctionMarkupLabel, @NonNull android.widget.TextView tvAuctionMarkup, @NonNull android.widget.TextView tvDelayTimeLabel, @NonNull android.widget.TextView tvDelayTime, @NonNull android.widget.LinearLayout auctionRuleLine, @NonNull android.widget.TextView tvRule, @NonNull android.widget.TextView tvPurchaseRecord, @NonNull android.widget.TextView tvAllRecords, @NonNull androidx.recyclerview.widget.RecyclerView rvAuctionRecord, @NonNull android.widget.LinearLayout detailLayout, @NonNull android.widget.LinearLayout specialNameLine, @NonNull android.widget.TextView tvSpecialNameLabel, @NonNull android.widget.TextView tvSpecialName, @NonNull android.widget.LinearLayout specialTypeLine, @NonNull android.widget.TextView tvSpecialTypeLabel, @NonNull android.widget.TextView tvSpecialType, @NonNull android.widget.LinearLayout formatLine, @NonNull android.widget.TextView tvFormatLabel, @NonNull android.widget.TextView tvFormat, @NonNull android.widget.LinearLayout specificationLine, @NonNull android.widget.TextView tvSpecificationLabel, @NonNull android.widget.TextView tvSpecification, @NonNull android.widget.LinearLayout durationLine, @NonNull android.widget.TextView tvDurationLabel, @NonNull android.widget.TextView tvDuration, @NonNull android.widget.LinearLayout creativeDayLine, @NonNull android.widget.TextView tvCreativeDayLabel, @NonNull android.widget.TextView tvCreativeDay, @NonNull android.widget.LinearLayout collectorLine, @NonNull android.widget.TextView tvCollectorLabel, @NonNull android.widget.TextView tvCollector, @NonNull android.widget.LinearLayout collectTimeLine, @NonNull android.widget.TextView tvCollectTimeLabel, @NonNull android.widget.TextView tvCollectTime, @NonNull android.widget.LinearLayout dealPriceLine, @NonNull android.widget.TextView tvDealPriceLabel, @NonNull android.widget.TextView tvDealPrice, @NonNull android.widget.LinearLayout chainTypeLine, @NonNull android.widget.TextView tvChainTypeLabel, @NonNull android.widget.TextView tvChainType, @NonNull android.widget.LinearLayout chainRightsLine, @NonNull android.widget.TextView tvChainRightsLabel, @NonNull android.widget.TextView tvChainRights, @NonNull android.widget.LinearLayout chainHashLine, @NonNull android.widget.TextView tvChainHashLabel, @NonNull android.widget.TextView tvChainHash, @NonNull android.widget.LinearLayout extraInfoLine, @NonNull android.widget.TextView tvExtraInfoLabel, @NonNull android.widget.TextView tvExtraInfo, @NonNull android.widget.TextView tvRatioLabel, @NonNull android.widget.TextView tvRatio, @NonNull android.widget.TextView tvProfile, @NonNull android.widget.LinearLayout detailImageContainer, @NonNull android.widget.LinearLayout certificateLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvCertificate, @NonNull android.widget.TextView statisticsHeader, @NonNull androidx.recyclerview.widget.RecyclerView rvStatistics) {
    // Each field keeps the reference it is given for the binding's lifetime; the fields are final,
    // so a view later removed from the tree is still held here.
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.contentLayout = contentLayout;
    this.pricePanel = pricePanel;
    this.topPriceLayout = topPriceLayout;
    this.tvTopPriceLabel = tvTopPriceLabel;
    this.tvTopPrice = tvTopPrice;
    this.totalAmountLayout = totalAmountLayout;
    this.tvTotalAmount = tvTotalAmount;
    this.dealAmountLayout = dealAmountLayout;
    this.tvDealAmount = tvDealAmount;
    this.startingPriceLayout = startingPriceLayout;
    this.tvStartingPriceLabel = tvStartingPriceLabel;
    this.tvStartingPrice = tvStartingPrice;
    this.entrustPriceLayout = entrustPriceLayout;
    this.tvEntrustPrice = tvEntrustPrice;
    this.salePriceLayout = salePriceLayout;
    this.tvSalePrice = tvSalePrice;
    this.sealTotalLayout = sealTotalLayout;
    this.tvSealTotal = tvSealTotal;
    this.bidTimesLayout = bidTimesLayout;
    this.tvBidTimes = tvBidTimes;
    this.tvTip = tvTip;
    this.auctionInfoLayout = auctionInfoLayout;
    this.tvAuctionType = tvAuctionType;
    this.tvSaleMode = tvSaleMode;
    this.tvSaleTime = tvSaleTime;
    this.tvAuctionStartingPrice = tvAuctionStartingPrice;
    this.tvAuctionMarkupLabel = tvAuctionMarkupLabel;
    this.tvAuctionMarkup = tvAuctionMarkup;
    this.tvDelayTimeLabel = tvDelayTimeLabel;
    this.tvDelayTime = tvDelayTime;
    this.auctionRuleLine = auctionRuleLine;
    this.tvRule = tvRule;
    this.tvPurchaseRecord = tvPurchaseRecord;
    this.tvAllRecords = tvAllRecords;
    this.rvAuctionRecord = rvAuctionRecord;
    this.detailLayout = detailLayout;
    this.specialNameLine = specialNameLine;
    this.tvSpecialNameLabel = tvSpecialNameLabel;
    this.tvSpecialName = tvSpecialName;
    this.specialTypeLine = specialTypeLine;
    this.tvSpecialTypeLabel = tvSpecialTypeLabel;
    this.tvSpecialType = tvSpecialType;
    this.formatLine = formatLine;
    this.tvFormatLabel = tvFormatLabel;
    this.tvFormat = tvFormat;
    this.specificationLine = specificationLine;
    this.tvSpecificationLabel = tvSpecificationLabel;
    this.tvSpecification = tvSpecification;
    this.durationLine = durationLine;
    this.tvDurationLabel = tvDurationLabel;
    this.tvDuration = tvDuration;
    this.creativeDayLine = creativeDayLine;
    this.tvCreativeDayLabel = tvCreativeDayLabel;
    this.tvCreativeDay = tvCreativeDay;
    this.collectorLine = collectorLine;
    this.tvCollectorLabel = tvCollectorLabel;
    this.tvCollector = tvCollector;
    this.collectTimeLine = collectTimeLine;
    this.tvCollectTimeLabel = tvCollectTimeLabel;
    this.tvCollectTime = tvCollectTime;
    this.dealPriceLine = dealPriceLine;
    this.tvDealPriceLabel = tvDealPriceLabel;
    this.tvDealPrice = tvDealPrice;
    this.chainTypeLine = chainTypeLine;
    this.tvChainTypeLabel = tvChainTypeLabel;
    this.tvChainType = tvChainType;
    this.chainRightsLine = chainRightsLine;
    this.tvChainRightsLabel = tvChainRightsLabel;
    this.tvChainRights = tvChainRights;
    this.chainHashLine = chainHashLine;
    this.tvChainHashLabel = tvChainHashLabel;
    this.tvChainHash = tvChainHash;
    this.extraInfoLine = extraInfoLine;
    this.tvExtraInfoLabel = tvExtraInfoLabel;
    this.tvExtraInfo = tvExtraInfo;
    this.tvRatioLabel = tvRatioLabel;
    this.tvRatio = tvRatio;
    this.tvProfile = tvProfile;
    this.detailImageContainer = detailImageContainer;
    this.certificateLayout = certificateLayout;
    this.rvCertificate = rvCertificate;
    this.statisticsHeader = statisticsHeader;
    this.rvStatistics = rvStatistics;
  }

  /**
   * Returns NestedScrollView instead of View, so callers can use the scroll container's own
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistWantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the layout_ attributes on the layout's root
    // element are ignored; a parent the root is added to later supplies default params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistWantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The parent, when given, only lets the inflater build matching
    // LayoutParams, and root stays the layout's own root view, which is what bind needs to cast;
    // inflating with attach true would return the parent.
    View root = inflater.inflate(R.layout.artist_want, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    // Attaching happens before bind runs, so if bind then throws, the inflated view stays added to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistWantBinding bind(@NonNull View rootView) {
    // Every path out of the labelled block other than the return is a break taken after id was
    // set, which is what lets the code after the block read it as the id of the missing view.
    int id;
    missingId: {
      // Each findChildViewById call walks the children of rootView and their subtrees from the
      // start, so bind makes 84 separate searches; bind once per inflated tree and reuse the
      // binding. A rootView that is not a ViewGroup makes this first lookup return null.
      id = R.id.scroll_content;
      android.widget.LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }
      id = R.id.content_layout;
      android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.price_panel;
      android.widget.LinearLayout pricePanel = ViewBindings.findChildViewById(rootView, id);
      if (pricePanel == null) {
        break missingId;
      }
      id = R.id.top_price_layout;
      android.widget.LinearLayout topPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPriceLayout == null) {
        break missingId;
      }
      // Labels have ids of their own, so a layout that keeps a value view but drops its label
      // still fails here.
      id = R.id.tv_top_price_label;
      android.widget.TextView tvTopPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPriceLabel == null) {
        break missingId;
      }
      id = R.id.tv_top_price;
      android.widget.TextView tvTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPrice == null) {
        break missingId;
      }
      id = R.id.total_amount_layout;
      android.widget.LinearLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLayout == null) {
        break missingId;
      }
      id = R.id.tv_total_amount;
      android.widget.TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }
      id = R.id.deal_amount_layout;
      android.widget.LinearLayout dealAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealAmountLayout == null) {
        break missingId;
      }
      id = R.id.tv_deal_amount;
      android.widget.TextView tvDealAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDealAmount == null) {
        break missingId;
      }
      // Lookups 11 to 13; starting_price_layout here is separate from tv_auction_starting_price in
      // the auction run, and each fills its own field.
      id = R.id.starting_price_layout;
      android.widget.LinearLayout startingPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (startingPriceLayout == null) {
        break missingId;
      }
      id = R.id.tv_starting_price_label;
      android.widget.TextView tvStartingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingPriceLabel == null) {
        break missingId;
      }
      id = R.id.tv_starting_price;
      android.widget.TextView tvStartingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingPrice == null) {
        break missingId;
      }
      id = R.id.entrust_price_layout;
      android.widget.LinearLayout entrustPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entrustPriceLayout == null) {
        break missingId;
      }
      id = R.id.tv_entrust_price;
      android.widget.TextView tvEntrustPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustPrice == null) {
        break missingId;
      }
      id = R.id.sale_price_layout;
      android.widget.LinearLayout salePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (salePriceLayout == null) {
        break missingId;
      }
      id = R.id.tv_sale_price;
      android.widget.TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }
      id = R.id.seal_total_layout;
      android.widget.LinearLayout sealTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (sealTotalLayout == null) {
        break missingId;
      }
      id = R.id.tv_seal_total;
      android.widget.TextView tvSealTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSealTotal == null) {
        break missingId;
      }
      id = R.id.bid_times_layout;
      android.widget.LinearLayout bidTimesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidTimesLayout == null) {
        break missingId;
      }
      id = R.id.tv_bid_times;
      android.widget.TextView tvBidTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvBidTimes == null) {
        break missingId;
      }
      // Example: with tv_tip missing, the 21 lookups before it succeed and this one breaks with id
      // set to R.id.tv_tip; those 21 views are discarded and no binding is returned.
      id = R.id.tv_tip;
      android.widget.TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }
      id = R.id.auction_info_layout;
      android.widget.LinearLayout auctionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionInfoLayout == null) {
        break missingId;
      }
      id = R.id.tv_auction_type;
      android.widget.TextView tvAuctionType = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionType == null) {
        break missingId;
      }
      id = R.id.tv_sale_mode;
      android.widget.TextView tvSaleMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleMode == null) {
        break missingId;
      }
      id = R.id.tv_sale_time;
      android.widget.TextView tvSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTime == null) {
        break missingId;
      }
      id = R.id.tv_auction_starting_price;
      android.widget.TextView tvAuctionStartingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionStartingPrice == null) {
        break missingId;
      }
      // tv_auction_markup_label and tv_delay_time_label are the only label ids in this run of
      // auction lookups, so a layout change that removes either label fails bind at that step.
      id = R.id.tv_auction_markup_label;
      android.widget.TextView tvAuctionMarkupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionMarkupLabel == null) {
        break missingId;
      }
      id = R.id.tv_auction_markup;
      android.widget.TextView tvAuctionMarkup = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionMarkup == null) {
        break missingId;
      }
      id = R.id.tv_delay_time_label;
      android.widget.TextView tvDelayTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTimeLabel == null) {
        break missingId;
      }
      id = R.id.tv_delay_time;
      android.widget.TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }
      // auction_rule_line is the 32nd lookup; it and tv_rule come after the auction run and before
      // the purchase record views.
      id = R.id.auction_rule_line;
      android.widget.LinearLayout auctionRuleLine = ViewBindings.findChildViewById(rootView, id);
      if (auctionRuleLine == null) {
        break missingId;
      }
      id = R.id.tv_rule;
      android.widget.TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }
      id = R.id.tv_purchase_record;
      android.widget.TextView tvPurchaseRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseRecord == null) {
        break missingId;
      }
      id = R.id.tv_all_records;
      android.widget.TextView tvAllRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRecords == null) {
        break missingId;
      }
      // The local's declared type decides the cast applied to the lookup's result, so a view of
      // another class under rv_auction_record throws ClassCastException here, not the missing-view
      // NullPointerException.
      id = R.id.rv_auction_record;
      androidx.recyclerview.widget.RecyclerView rvAuctionRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvAuctionRecord == null) {
        break missingId;
      }
      // detail_layout is lookup 37, immediately before the thirteen rows begin.
      id = R.id.detail_layout;
      android.widget.LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }
      // Example of the row pattern: if tv_special_type_label is missing, specialTypeLine is the
      // 41st view found and the 42nd lookup breaks with id equal to R.id.tv_special_type_label.
      // The message names that label even if tv_special_type exists.
      id = R.id.special_name_line;
      android.widget.LinearLayout specialNameLine = ViewBindings.findChildViewById(rootView, id);
      if (specialNameLine == null) {
        break missingId;
      }
      id = R.id.tv_special_name_label;
      android.widget.TextView tvSpecialNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialNameLabel == null) {
        break missingId;
      }
      id = R.id.tv_special_name;
      android.widget.TextView tvSpecialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialName == null) {
        break missingId;
      }
      id = R.id.special_type_line;
      android.widget.LinearLayout specialTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (specialTypeLine == null) {
        break missingId;
      }
      id = R.id.tv_special_type_label;
      android.widget.TextView tvSpecialTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTypeLabel == null) {
        break missingId;
      }
      id = R.id.tv_special_type;
      android.widget.TextView tvSpecialType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialType == null) {
        break missingId;
      }
      id = R.id.format_line;
      android.widget.LinearLayout formatLine = ViewBindings.findChildViewById(rootView, id);
      if (formatLine == null) {
        break missingId;
      }
      id = R.id.tv_format_label;
      android.widget.TextView tvFormatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatLabel == null) {
        break missingId;
      }
      id = R.id.tv_format;
      android.widget.TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }
      id = R.id.specification_line;
      android.widget.LinearLayout specificationLine = ViewBindings.findChildViewById(rootView, id);
      if (specificationLine == null) {
        break missingId;
      }
      id = R.id.tv_specification_label;
      android.widget.TextView tvSpecificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificationLabel == null) {
        break missingId;
      }
      id = R.id.tv_specification;
      android.widget.TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }
      // Fifth row: duration_line, tv_duration_label and tv_duration are lookups 50 to 52.
      id = R.id.duration_line;
      android.widget.LinearLayout durationLine = ViewBindings.findChildViewById(rootView, id);
      if (durationLine == null) {
        break missingId;
      }
      id = R.id.tv_duration_label;
      android.widget.TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }
      id = R.id.tv_duration;
      android.widget.TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.creative_day_line;
      android.widget.LinearLayout creativeDayLine = ViewBindings.findChildViewById(rootView, id);
      if (creativeDayLine == null) {
        break missingId;
      }
      id = R.id.tv_creative_day_label;
      android.widget.TextView tvCreativeDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreativeDayLabel == null) {
        break missingId;
      }
      id = R.id.tv_creative_day;
      android.widget.TextView tvCreativeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCreativeDay == null) {
        break missingId;
      }
      id = R.id.collector_line;
      android.widget.LinearLayout collectorLine = ViewBindings.findChildViewById(rootView, id);
      if (collectorLine == null) {
        break missingId;
      }
      id = R.id.tv_collector_label;
      android.widget.TextView tvCollectorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectorLabel == null) {
        break missingId;
      }
      id = R.id.tv_collector;
      android.widget.TextView tvCollector = ViewBindings.findChildViewById(rootView, id);
      if (tvCollector == null) {
        break missingId;
      }
      // Eighth row, lookups 59 to 61, directly after the collector row; the collector and
      // collect-time ids differ only in their middle word, so renaming either in the layout must
      // be matched here.
      id = R.id.collect_time_line;
      android.widget.LinearLayout collectTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (collectTimeLine == null) {
        break missingId;
      }
      id = R.id.tv_collect_time_label;
      android.widget.TextView tvCollectTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTimeLabel == null) {
        break missingId;
      }
      id = R.id.tv_collect_time;
      android.widget.TextView tvCollectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTime == null) {
        break missingId;
      }
      // tv_deal_price here and tv_deal_amount in the price run are different ids filling different
      // fields, tvDealPrice and tvDealAmount, and both must be present.
      id = R.id.deal_price_line;
      android.widget.LinearLayout dealPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceLine == null) {
        break missingId;
      }
      id = R.id.tv_deal_price_label;
      android.widget.TextView tvDealPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDealPriceLabel == null) {
        break missingId;
      }
      id = R.id.tv_deal_price;
      android.widget.TextView tvDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDealPrice == null) {
        break missingId;
      }
      id = R.id.chain_type_line;
      android.widget.LinearLayout chainTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (chainTypeLine == null) {
        break missingId;
      }
      id = R.id.tv_chain_type_label;
      android.widget.TextView tvChainTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChainTypeLabel == null) {
        break missingId;
      }
      id = R.id.tv_chain_type;
      android.widget.TextView tvChainType = ViewBindings.findChildViewById(rootView, id);
      if (tvChainType == null) {
        break missingId;
      }
      id = R.id.chain_rights_line;
      android.widget.LinearLayout chainRightsLine = ViewBindings.findChildViewById(rootView, id);
      if (chainRightsLine == null) {
        break missingId;
      }
      id = R.id.tv_chain_rights_label;
      android.widget.TextView tvChainRightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChainRightsLabel == null) {
        break missingId;
      }
      id = R.id.tv_chain_rights;
      android.widget.TextView tvChainRights = ViewBindings.findChildViewById(rootView, id);
      if (tvChainRights == null) {
        break missingId;
      }
      id = R.id.chain_hash_line;
      android.widget.LinearLayout chainHashLine = ViewBindings.findChildViewById(rootView, id);
      if (chainHashLine == null) {
        break missingId;
      }
      id = R.id.tv_chain_hash_label;
      android.widget.TextView tvChainHashLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChainHashLabel == null) {
        break missingId;
      }
      id = R.id.tv_chain_hash;
      android.widget.TextView tvChainHash = ViewBindings.findChildViewById(rootView, id);
      if (tvChainHash == null) {
        break missingId;
      }
      // Start of the thirteenth and last row; its three lookups are numbers 74 to 76.
      id = R.id.extra_info_line;
      android.widget.LinearLayout extraInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLine == null) {
        break missingId;
      }
      id = R.id.tv_extra_info_label;
      android.widget.TextView tvExtraInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfoLabel == null) {
        break missingId;
      }
      id = R.id.tv_extra_info;
      android.widget.TextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
        break missingId;
      }
      // Lookups 77 to 84 cover the views after the thirteen rows, ending with the certificate and
      // statistics lists.
      id = R.id.tv_ratio_label;
      android.widget.TextView tvRatioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioLabel == null) {
        break missingId;
      }
      id = R.id.tv_ratio;
      android.widget.TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }
      id = R.id.tv_profile;
      android.widget.TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }
      // detail_image_container is lookup 80 and, like the rest, only its presence and LinearLayout
      // type are required.
      id = R.id.detail_image_container;
      android.widget.LinearLayout detailImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailImageContainer == null) {
        break missingId;
      }
      id = R.id.certificate_layout;
      android.widget.LinearLayout certificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateLayout == null) {
        break missingId;
      }
      // 82nd lookup; the declared RecyclerView type makes any other class under rv_certificate
      // throw ClassCastException at this assignment.
      id = R.id.rv_certificate;
      androidx.recyclerview.widget.RecyclerView rvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificate == null) {
        break missingId;
      }
      // statistics_header is the 83rd lookup and the last TextView; after it only rv_statistics
      // remains.
      id = R.id.statistics_header;
      android.widget.TextView statisticsHeader = ViewBindings.findChildViewById(rootView, id);
      if (statisticsHeader == null) {
        break missingId;
      }
      // 84th and last lookup; control reaches the return only when it succeeds, so no partial
      // binding can be created.
      id = R.id.rv_statistics;
      androidx.recyclerview.widget.RecyclerView rvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvStatistics == null) {
        break missingId;
      }
      // The root is cast, not looked up: a tree whose root is not a NestedScrollView throws
      // ClassCastException even after all 84 lookups succeed. The arguments follow the
      // constructor's parameter order one for one.
      return new ArtistWantBinding((androidx.core.widget.NestedScrollView) rootView, scrollContent, contentLayout, pricePanel, topPriceLayout, tvTopPriceLabel, tvTopPrice, totalAmountLayout, tvTotalAmount, dealAmountLayout, tvDealAmount, startingPriceLayout, tvStartingPriceLabel, tvStartingPrice, entrustPriceLayout, tvEntrustPrice, salePriceLayout, tvSalePrice, sealTotalLayout, tvSealTotal, bidTimesLayout, tvBidTimes, tvTip, auctionInfoLayout, tvAuctionType, tvSaleMode, tvSaleTime, tvAuctionStartingPrice, tvAuctionMarkupLabel, tvAuctionMarkup, tvDelayTimeLabel, tvDelayTime, auctionRuleLine, tvRule, tvPurchaseRecord, tvAllRecords, rvAuctionRecord, detailLayout, specialNameLine, tvSpecialNameLabel, tvSpecialName, specialTypeLine, tvSpecialTypeLabel, tvSpecialType, formatLine, tvFormatLabel, tvFormat, specificationLine, tvSpecificationLabel, tvSpecification, durationLine, tvDurationLabel, tvDuration, creativeDayLine, tvCreativeDayLabel, tvCreativeDay, collectorLine, tvCollectorLabel, tvCollector, collectTimeLine, tvCollectTimeLabel, tvCollectTime, dealPriceLine, tvDealPriceLabel, tvDealPrice, chainTypeLine, tvChainTypeLabel, tvChainType, chainRightsLine, tvChainRightsLabel, tvChainRights, chainHashLine, tvChainHashLabel, tvChainHash, extraInfoLine, tvExtraInfoLabel, tvExtraInfo, tvRatioLabel, tvRatio, tvProfile, detailImageContainer, certificateLayout, rvCertificate, statisticsHeader, rvStatistics);
    }
    // getResourceName gives the package:type/entry form, so the exception reads Missing required
    // view with ID: followed by a name ending in id/ and the entry, such as id/tv_tip for the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
