/*
 * Picks and builds the generated data binding class for a layout of this module, given that
 * layout's resource id and its inflated root view. Each R.layout id is first turned into a dense
 * local number from 1 to 104 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder splits that number
 * into one of three ranges and passes it to a switch helper. The helper checks that the root
 * view's tag equals the exact string expected for that layout before it constructs the binding.
 * Two nested tables, loaded on first use, work the other way: getLayoutId turns a tag string back
 * into an R.layout id, and convertBrIdToString turns a binding variable id into its name. The
 * constants, the lookup table, the switch cases and the tag table must stay in step for a layout
 * to resolve.
 */
package com.zalmefen.getaways;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.databinding.ActivityAllDealBindingImpl;
import com.zalmefen.getaways.databinding.ActivityAminityGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityBookingInquiryGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityFiltersGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityGalleryGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityGalleryImageSliderGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityGetAwayDirectionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityGetAwaySearchGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityGetAwaysEntHotelDetailGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityGetAwaysHomeGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityHotelDetailDescriptionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityHotelDetailV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityHotelListingGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityHotelSublistingGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityMyBookingGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityTravellerDetailGtaBindingImpl;
import com.zalmefen.getaways.databinding.CollageFiveWithTwoHorizontalBindingImpl;
import com.zalmefen.getaways.databinding.CollageFourWithOneHorizontalBindingImpl;
import com.zalmefen.getaways.databinding.CollageOneVerticalBindingImpl;
import com.zalmefen.getaways.databinding.CollageThreeWithOneHorizontalBindingImpl;
import com.zalmefen.getaways.databinding.CollageTwoVerticalBindingImpl;
import com.zalmefen.getaways.databinding.DialogGetawaySessionExpireGtaBindingImpl;
import com.zalmefen.getaways.databinding.DialogGetawaySortOptionGtaBindingImpl;
import com.zalmefen.getaways.databinding.DialogGetawayTravellerDetailGtaBindingImpl;
import com.zalmefen.getaways.databinding.FragmentFiltersDialogGtaBindingImpl;
import com.zalmefen.getaways.databinding.FragmentHotelMapGtaBindingImpl;
import com.zalmefen.getaways.databinding.FragmentMyBookingGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemAllDealsGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemAmenitiesEntHotelDetailGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemAmenitiesFilterGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemAmenitiesGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemAmenitiesHotelDetailGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemAmenitiesMoreHotelDetailGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemAmenitiesSectionEntHotelGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemAmenitiesSectionHotelDetailGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemBookingEnquiryOfferGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemBookingNoRecordGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemCurrencyDropdownGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemEmptyViewholderGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemEntHotelDetailExclusiveOfferGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemFilterPriceRangeGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemFilterSearchGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemFilterTitleGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemGalleryImageGtaV2BindingImpl;
import com.zalmefen.getaways.databinding.ItemGalleryImageSliderGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemGetawaysEntHotelFeaturesSectionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemGetawaysEntHotelOffersSectionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeHeaderGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeMybookingGtaV2BindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeRecentlyViewesChildV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeRecentlyViewesV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeSectionRecentSearcheInfoGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeSpecialOffersChildV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeSpecialOffersV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeUpcomingBookingV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelDetailDescriptionsGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelDetailExclusiveOfferGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelDetailLongDescriptionsGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelDetailRoomOptionsAttributeGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelDetailRoomOptionsGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelDetailRoomsGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelDetailRoomsSectionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelListFilterMenuGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelListingExclusiveOfferGtaV2BindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelListingExclusiveOfferMoreItemGtaV2BindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelListingExclusiveOfferRecyclerviewGtaV2BindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelListingGtaV2BindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelListingHeaderGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemIncludeEntHotelDetailInfoV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemIncludeEntHotelDetailLocationV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemIncludeEntHotelDetailTravelDetailV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemIncludeHotelDetailInfoV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemIncludeHotelDetailLocationV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemIncludeHotelDetailTravelDetailV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemMapGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemMyBookingGtaV2BindingImpl;
import com.zalmefen.getaways.databinding.ItemOfferAdditinalAttributeGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemPopularSearchGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemPopularSearchLocaitonDataGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemRecentSearchSectionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemRecentSearchesChildAttributedListV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemRecentSearchesChildV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemRecentSearchesV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemRecyclerViewGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemRvEntHotelOfferGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemSearchHistoryGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemSearchHitstoryTravelInfoGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemSearchOfferSectionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemSearchOffersV2GtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemSearchResultGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemSearchSelectedLocationNameGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemSortOptionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemTravellerDetailInOutDateEditGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemTravellerDetailLocationEditGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemTravellerDetailRoomsOptionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemTravellerDetailsAddChildGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemTravellerDetailsChildrenGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemTvWrapGtaBindingImpl;
import com.zalmefen.getaways.databinding.LayoutDialogWebviewCookiesGtaBindingImpl;
import com.zalmefen.getaways.databinding.LayoutHeaderSearchGtaBindingImpl;
import com.zalmefen.getaways.databinding.LayoutHeaderTitleGtaBindingImpl;
import com.zalmefen.getaways.databinding.LayoutSearchNoresultGtaBindingImpl;
import com.zalmefen.getaways.databinding.MenuCurrencyListGtaV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding runtime's DataBinderMapper. It holds no instance state: every table
 * is static and is filled during class initialization, so any number of instances share the same
 * lookups. Adding a layout means adding a constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case
 * in the helper whose range covers the new number, and an entry in InnerLayoutIdLookup. If the
 * lookup put is missing, getDataBinder returns null for that layout. If the case is missing, the
 * helper falls through to null. If the tag entry is missing, getLayoutId answers 0 for a tag that
 * getDataBinder accepts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder relies on that: a lookup result of 0 means the layout id does not belong
   * to this module, and any positive result is one of these constants. The numbers run with no
   * gaps up to 104, and the dispatch arithmetic depends on that, since it divides by 50 to choose
   * a helper.
   */
  private static final int LAYOUT_ACTIVITYALLDEAL = 1;

  private static final int LAYOUT_ACTIVITYAMINITYGTA = 2;

  private static final int LAYOUT_ACTIVITYBOOKINGINQUIRYGTA = 3;

  private static final int LAYOUT_ACTIVITYFILTERSGTA = 4;

  private static final int LAYOUT_ACTIVITYGALLERYGTA = 5;

  private static final int LAYOUT_ACTIVITYGALLERYIMAGESLIDERGTA = 6;

  private static final int LAYOUT_ACTIVITYGETAWAYDIRECTIONGTA = 7;

  private static final int LAYOUT_ACTIVITYGETAWAYSEARCHGTA = 8;

  private static final int LAYOUT_ACTIVITYGETAWAYSENTHOTELDETAILGTA = 9;

  private static final int LAYOUT_ACTIVITYGETAWAYSHOMEGTA = 10;

  private static final int LAYOUT_ACTIVITYHOTELDETAILDESCRIPTIONGTA = 11;

  private static final int LAYOUT_ACTIVITYHOTELDETAILV2GTA = 12;

  private static final int LAYOUT_ACTIVITYHOTELLISTINGGTA = 13;

  private static final int LAYOUT_ACTIVITYHOTELSUBLISTINGGTA = 14;

  private static final int LAYOUT_ACTIVITYMYBOOKINGGTA = 15;

  private static final int LAYOUT_ACTIVITYTRAVELLERDETAILGTA = 16;

  /**
   * The collage layouts, numbers 17 to 21, have no _gta suffix in their resource names. Their
   * constants and tag strings follow the bare names, for example "layout/collage_two_vertical_0"
   * for number 21.
   */
  private static final int LAYOUT_COLLAGEFIVEWITHTWOHORIZONTAL = 17;

  private static final int LAYOUT_COLLAGEFOURWITHONEHORIZONTAL = 18;

  private static final int LAYOUT_COLLAGEONEVERTICAL = 19;

  private static final int LAYOUT_COLLAGETHREEWITHONEHORIZONTAL = 20;

  private static final int LAYOUT_COLLAGETWOVERTICAL = 21;

  private static final int LAYOUT_DIALOGGETAWAYSESSIONEXPIREGTA = 22;

  private static final int LAYOUT_DIALOGGETAWAYSORTOPTIONGTA = 23;

  private static final int LAYOUT_DIALOGGETAWAYTRAVELLERDETAILGTA = 24;

  private static final int LAYOUT_FRAGMENTFILTERSDIALOGGTA = 25;

  private static final int LAYOUT_FRAGMENTHOTELMAPGTA = 26;

  private static final int LAYOUT_FRAGMENTMYBOOKINGGTA = 27;

  /**
   * First of the item_ layouts. Numbers keep rising in the same order that the static block
   * registers the layouts, and the switch helpers list their cases in that order too, which makes
   * the tables easy to compare.
   */
  private static final int LAYOUT_ITEMALLDEALSGTA = 28;

  private static final int LAYOUT_ITEMAMENITIESENTHOTELDETAILGTA = 29;

  private static final int LAYOUT_ITEMAMENITIESFILTERGTA = 30;

  private static final int LAYOUT_ITEMAMENITIESGTA = 31;

  private static final int LAYOUT_ITEMAMENITIESHOTELDETAILGTA = 32;

  private static final int LAYOUT_ITEMAMENITIESMOREHOTELDETAILGTA = 33;

  private static final int LAYOUT_ITEMAMENITIESSECTIONENTHOTELGTA = 34;

  private static final int LAYOUT_ITEMAMENITIESSECTIONHOTELDETAILGTA = 35;

  private static final int LAYOUT_ITEMBOOKINGENQUIRYOFFERGTA = 36;

  private static final int LAYOUT_ITEMBOOKINGNORECORDGTA = 37;

  private static final int LAYOUT_ITEMCURRENCYDROPDOWNGTA = 38;

  private static final int LAYOUT_ITEMEMPTYVIEWHOLDERGTA = 39;

  private static final int LAYOUT_ITEMENTHOTELDETAILEXCLUSIVEOFFERGTA = 40;

  private static final int LAYOUT_ITEMENTHOTELDETAILROOMOPTIONSEXCLUSIVEOFFERGTA = 41;

  private static final int LAYOUT_ITEMFILTERPRICERANGEGTA = 42;

  private static final int LAYOUT_ITEMFILTERSEARCHGTA = 43;

  private static final int LAYOUT_ITEMFILTERTITLEGTA = 44;

  /**
   * The resource name ends in gta_v_2 while some others end in v2. The tag string copies whichever
   * form the resource uses, so "layout/item_gallery_image_gta_v_2_0" is expected here, and a v2
   * spelling would be rejected.
   */
  private static final int LAYOUT_ITEMGALLERYIMAGEGTAV2 = 45;

  private static final int LAYOUT_ITEMGALLERYIMAGESLIDERGTA = 46;

  private static final int LAYOUT_ITEMGETAWAYSENTHOTELFEATURESSECTIONGTA = 47;

  private static final int LAYOUT_ITEMGETAWAYSENTHOTELOFFERSSECTIONGTA = 48;

  private static final int LAYOUT_ITEMHOMEHEADERGTA = 49;

  /**
   * Highest number handled by internalGetViewDataBinding0: (50 - 1) / 50 = 0. The next constant
   * gives (51 - 1) / 50 = 1 and therefore moves to the second helper. Giving this layout a number
   * above 50 without moving its case would make it resolve to null.
   */
  private static final int LAYOUT_ITEMHOMEMYBOOKINGGTAV2 = 50;

  /**
   * First number of the second range, so its case sits in internalGetViewDataBinding1 and not in
   * the first helper, even though the constants are declared together.
   */
  private static final int LAYOUT_ITEMHOMERECENTLYVIEWESCHILDV2GTA = 51;

  private static final int LAYOUT_ITEMHOMERECENTLYVIEWESV2GTA = 52;

  private static final int LAYOUT_ITEMHOMESECTIONRECENTSEARCHEINFOGTA = 53;

  private static final int LAYOUT_ITEMHOMESPECIALOFFERSCHILDV2GTA = 54;

  private static final int LAYOUT_ITEMHOMESPECIALOFFERSV2GTA = 55;

  private static final int LAYOUT_ITEMHOMEUPCOMINGBOOKINGV2GTA = 56;

  private static final int LAYOUT_ITEMHOTELDETAILDESCRIPTIONSGTA = 57;

  private static final int LAYOUT_ITEMHOTELDETAILEXCLUSIVEOFFERGTA = 58;

  private static final int LAYOUT_ITEMHOTELDETAILLONGDESCRIPTIONSGTA = 59;

  private static final int LAYOUT_ITEMHOTELDETAILROOMOPTIONSATTRIBUTEGTA = 60;

  private static final int LAYOUT_ITEMHOTELDETAILROOMOPTIONSGTA = 61;

  private static final int LAYOUT_ITEMHOTELDETAILROOMSGTA = 62;

  private static final int LAYOUT_ITEMHOTELDETAILROOMSSECTIONGTA = 63;

  private static final int LAYOUT_ITEMHOTELLISTFILTERMENUGTA = 64;

  private static final int LAYOUT_ITEMHOTELLISTINGEXCLUSIVEOFFERGTAV2 = 65;

  private static final int LAYOUT_ITEMHOTELLISTINGEXCLUSIVEOFFERMOREITEMGTAV2 = 66;

  private static final int LAYOUT_ITEMHOTELLISTINGEXCLUSIVEOFFERRECYCLERVIEWGTAV2 = 67;

  private static final int LAYOUT_ITEMHOTELLISTINGGTAV2 = 68;

  private static final int LAYOUT_ITEMHOTELLISTINGHEADERGTA = 69;

  private static final int LAYOUT_ITEMINCLUDEENTHOTELDETAILINFOV2GTA = 70;

  private static final int LAYOUT_ITEMINCLUDEENTHOTELDETAILLOCATIONV2GTA = 71;

  private static final int LAYOUT_ITEMINCLUDEENTHOTELDETAILTRAVELDETAILV2GTA = 72;

  private static final int LAYOUT_ITEMINCLUDEHOTELDETAILINFOV2GTA = 73;

  private static final int LAYOUT_ITEMINCLUDEHOTELDETAILLOCATIONV2GTA = 74;

  private static final int LAYOUT_ITEMINCLUDEHOTELDETAILTRAVELDETAILV2GTA = 75;

  private static final int LAYOUT_ITEMMAPGTA = 76;

  private static final int LAYOUT_ITEMMYBOOKINGGTAV2 = 77;

  private static final int LAYOUT_ITEMOFFERADDITINALATTRIBUTEGTA = 78;

  private static final int LAYOUT_ITEMPOPULARSEARCHGTA = 79;

  private static final int LAYOUT_ITEMPOPULARSEARCHLOCAITONDATAGTA = 80;

  private static final int LAYOUT_ITEMRECENTSEARCHSECTIONGTA = 81;

  private static final int LAYOUT_ITEMRECENTSEARCHESCHILDATTRIBUTEDLISTV2GTA = 82;

  private static final int LAYOUT_ITEMRECENTSEARCHESCHILDV2GTA = 83;

  private static final int LAYOUT_ITEMRECENTSEARCHESV2GTA = 84;

  private static final int LAYOUT_ITEMRECYCLERVIEWGTA = 85;

  private static final int LAYOUT_ITEMRVENTHOTELOFFERGTA = 86;

  /**
   * The constant drops both underscores of the item_search__offer_section_gta resource name, but
   * the tag checked for it keeps the double underscore.
   */
  private static final int LAYOUT_ITEMSEARCHOFFERSECTIONGTA = 87;

  private static final int LAYOUT_ITEMSEARCHHISTORYGTA = 88;

  private static final int LAYOUT_ITEMSEARCHHITSTORYTRAVELINFOGTA = 89;

  private static final int LAYOUT_ITEMSEARCHOFFERSV2GTA = 90;

  private static final int LAYOUT_ITEMSEARCHRESULTGTA = 91;

  private static final int LAYOUT_ITEMSEARCHSELECTEDLOCATIONNAMEGTA = 92;

  private static final int LAYOUT_ITEMSORTOPTIONGTA = 93;

  private static final int LAYOUT_ITEMTRAVELLERDETAILINOUTDATEEDITGTA = 94;

  private static final int LAYOUT_ITEMTRAVELLERDETAILLOCATIONEDITGTA = 95;

  private static final int LAYOUT_ITEMTRAVELLERDETAILROOMSOPTIONGTA = 96;

  private static final int LAYOUT_ITEMTRAVELLERDETAILSADDCHILDGTA = 97;

  private static final int LAYOUT_ITEMTRAVELLERDETAILSCHILDRENGTA = 98;

  private static final int LAYOUT_ITEMTVWRAPGTA = 99;

  /**
   * Last number of the second range: (100 - 1) / 50 = 1, so layout_dialog_webview_cookies_gta is
   * the final case of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTDIALOGWEBVIEWCOOKIESGTA = 100;

  /**
   * First number of the third range: (101 - 1) / 50 = 2, routing it to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTHEADERSEARCHGTA = 101;

  private static final int LAYOUT_LAYOUTHEADERTITLEGTA = 102;

  private static final int LAYOUT_LAYOUTSEARCHNORESULTGTA = 103;

  /**
   * Highest local number, equal to the count of registered layouts. The dispatch switch has cases
   * only for quotients 0, 1 and 2, so it covers numbers 1 to 150. A number such as 151 would give
   * (151 - 1) / 50 = 3, hit no case and make getDataBinder return null.
   */
  private static final int LAYOUT_MENUCURRENCYLISTGTAV2 = 104;

  /**
   * Keys are R.layout resource ids assigned by the Android resource build; values are the dense
   * local numbers above. The constructor argument 104 is only an initial capacity and matches the
   * number of puts in the static block. Reads use SparseIntArray.get(key), which returns 0 when
   * the key is absent, and 0 is never used as a local number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(104);

  static {
    // Runs once, during class initialization, before any method of this class can read the table.
    // Each put pairs a layout with its own constant. If two layouts shared a number, both would
    // reach the same case, and the layout whose tag differs from that case's string would always
    // throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_deal, LAYOUT_ACTIVITYALLDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aminity_gta, LAYOUT_ACTIVITYAMINITYGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_inquiry_gta, LAYOUT_ACTIVITYBOOKINGINQUIRYGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filters_gta, LAYOUT_ACTIVITYFILTERSGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_gta, LAYOUT_ACTIVITYGALLERYGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_image_slider_gta, LAYOUT_ACTIVITYGALLERYIMAGESLIDERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_away_direction_gta, LAYOUT_ACTIVITYGETAWAYDIRECTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_away_search_gta, LAYOUT_ACTIVITYGETAWAYSEARCHGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_aways_ent_hotel_detail_gta, LAYOUT_ACTIVITYGETAWAYSENTHOTELDETAILGTA);
    // Order of the puts does not affect lookups, but this sequence matches the numeric order of
    // the constants, one per line from 1 to 104.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_aways_home_gta, LAYOUT_ACTIVITYGETAWAYSHOMEGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotel_detail_description_gta, LAYOUT_ACTIVITYHOTELDETAILDESCRIPTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotel_detail_v2_gta, LAYOUT_ACTIVITYHOTELDETAILV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotel_listing_gta, LAYOUT_ACTIVITYHOTELLISTINGGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotel_sublisting_gta, LAYOUT_ACTIVITYHOTELSUBLISTINGGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_booking_gta, LAYOUT_ACTIVITYMYBOOKINGGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_traveller_detail_gta, LAYOUT_ACTIVITYTRAVELLERDETAILGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collage_five_with_two_horizontal, LAYOUT_COLLAGEFIVEWITHTWOHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collage_four_with_one_horizontal, LAYOUT_COLLAGEFOURWITHONEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collage_one_vertical, LAYOUT_COLLAGEONEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collage_three_with_one_horizontal, LAYOUT_COLLAGETHREEWITHONEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collage_two_vertical, LAYOUT_COLLAGETWOVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_getaway_session_expire_gta, LAYOUT_DIALOGGETAWAYSESSIONEXPIREGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_getaway_sort_option_gta, LAYOUT_DIALOGGETAWAYSORTOPTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_getaway_traveller_detail_gta, LAYOUT_DIALOGGETAWAYTRAVELLERDETAILGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters_dialog_gta, LAYOUT_FRAGMENTFILTERSDIALOGGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel_map_gta, LAYOUT_FRAGMENTHOTELMAPGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_booking_gta, LAYOUT_FRAGMENTMYBOOKINGGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_deals_gta, LAYOUT_ITEMALLDEALSGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenities_ent_hotel_detail_gta, LAYOUT_ITEMAMENITIESENTHOTELDETAILGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenities_filter_gta, LAYOUT_ITEMAMENITIESFILTERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenities_gta, LAYOUT_ITEMAMENITIESGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenities_hotel_detail_gta, LAYOUT_ITEMAMENITIESHOTELDETAILGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenities_more_hotel_detail_gta, LAYOUT_ITEMAMENITIESMOREHOTELDETAILGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenities_section_ent_hotel_gta, LAYOUT_ITEMAMENITIESSECTIONENTHOTELGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenities_section_hotel_detail_gta, LAYOUT_ITEMAMENITIESSECTIONHOTELDETAILGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_enquiry_offer_gta, LAYOUT_ITEMBOOKINGENQUIRYOFFERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_no_record_gta, LAYOUT_ITEMBOOKINGNORECORDGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_currency_dropdown_gta, LAYOUT_ITEMCURRENCYDROPDOWNGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_viewholder_gta, LAYOUT_ITEMEMPTYVIEWHOLDERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ent_hotel_detail_exclusive_offer_gta, LAYOUT_ITEMENTHOTELDETAILEXCLUSIVEOFFERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ent_hotel_detail_room_options_exclusive_offer_gta, LAYOUT_ITEMENTHOTELDETAILROOMOPTIONSEXCLUSIVEOFFERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_price_range_gta, LAYOUT_ITEMFILTERPRICERANGEGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_search_gta, LAYOUT_ITEMFILTERSEARCHGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_title_gta, LAYOUT_ITEMFILTERTITLEGTA);
    // Registered under its v_2 resource name; the matching tag entry in InnerLayoutIdLookup and
    // the helper case use the same spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_image_gta_v_2, LAYOUT_ITEMGALLERYIMAGEGTAV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_image_slider_gta, LAYOUT_ITEMGALLERYIMAGESLIDERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_getaways_ent_hotel_features_section_gta, LAYOUT_ITEMGETAWAYSENTHOTELFEATURESSECTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_getaways_ent_hotel_offers_section_gta, LAYOUT_ITEMGETAWAYSENTHOTELOFFERSSECTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_header_gta, LAYOUT_ITEMHOMEHEADERGTA);
    // This resource ends in v2, not v_2. The constant and tag follow that form, so it is a
    // separate resource from any v_2 variant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_mybooking_gta_v2, LAYOUT_ITEMHOMEMYBOOKINGGTAV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recently_viewes_child_v2_gta, LAYOUT_ITEMHOMERECENTLYVIEWESCHILDV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recently_viewes_v2_gta, LAYOUT_ITEMHOMERECENTLYVIEWESV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_section_recent_searche_info_gta, LAYOUT_ITEMHOMESECTIONRECENTSEARCHEINFOGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_special_offers_child_v2_gta, LAYOUT_ITEMHOMESPECIALOFFERSCHILDV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_special_offers_v2_gta, LAYOUT_ITEMHOMESPECIALOFFERSV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_upcoming_booking_v2_gta, LAYOUT_ITEMHOMEUPCOMINGBOOKINGV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_detail_descriptions_gta, LAYOUT_ITEMHOTELDETAILDESCRIPTIONSGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_detail_exclusive_offer_gta, LAYOUT_ITEMHOTELDETAILEXCLUSIVEOFFERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_detail_long_descriptions_gta, LAYOUT_ITEMHOTELDETAILLONGDESCRIPTIONSGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_detail_room_options_attribute_gta, LAYOUT_ITEMHOTELDETAILROOMOPTIONSATTRIBUTEGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_detail_room_options_gta, LAYOUT_ITEMHOTELDETAILROOMOPTIONSGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_detail_rooms_gta, LAYOUT_ITEMHOTELDETAILROOMSGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_detail_rooms_section_gta, LAYOUT_ITEMHOTELDETAILROOMSSECTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_list_filter_menu_gta, LAYOUT_ITEMHOTELLISTFILTERMENUGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_listing_exclusive_offer_gta_v_2, LAYOUT_ITEMHOTELLISTINGEXCLUSIVEOFFERGTAV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_listing_exclusive_offer_more_item_gta_v_2, LAYOUT_ITEMHOTELLISTINGEXCLUSIVEOFFERMOREITEMGTAV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_listing_exclusive_offer_recyclerview_gta_v_2, LAYOUT_ITEMHOTELLISTINGEXCLUSIVEOFFERRECYCLERVIEWGTAV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_listing_gta_v_2, LAYOUT_ITEMHOTELLISTINGGTAV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_listing_header_gta, LAYOUT_ITEMHOTELLISTINGHEADERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_ent_hotel_detail_info_v2_gta, LAYOUT_ITEMINCLUDEENTHOTELDETAILINFOV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_ent_hotel_detail_location_v2_gta, LAYOUT_ITEMINCLUDEENTHOTELDETAILLOCATIONV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_ent_hotel_detail_travel_detail_v2_gta, LAYOUT_ITEMINCLUDEENTHOTELDETAILTRAVELDETAILV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_hotel_detail_info_v2_gta, LAYOUT_ITEMINCLUDEHOTELDETAILINFOV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_hotel_detail_location_v2_gta, LAYOUT_ITEMINCLUDEHOTELDETAILLOCATIONV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_hotel_detail_travel_detail_v2_gta, LAYOUT_ITEMINCLUDEHOTELDETAILTRAVELDETAILV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_gta, LAYOUT_ITEMMAPGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_booking_gta_v_2, LAYOUT_ITEMMYBOOKINGGTAV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_additinal_attribute_gta, LAYOUT_ITEMOFFERADDITINALATTRIBUTEGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_search_gta, LAYOUT_ITEMPOPULARSEARCHGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_search_locaiton_data_gta, LAYOUT_ITEMPOPULARSEARCHLOCAITONDATAGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_search_section_gta, LAYOUT_ITEMRECENTSEARCHSECTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_searches_child_attributed_list_v2_gta, LAYOUT_ITEMRECENTSEARCHESCHILDATTRIBUTEDLISTV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_searches_child_v2_gta, LAYOUT_ITEMRECENTSEARCHESCHILDV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_searches_v2_gta, LAYOUT_ITEMRECENTSEARCHESV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_gta, LAYOUT_ITEMRECYCLERVIEWGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_ent_hotel_offer_gta, LAYOUT_ITEMRVENTHOTELOFFERGTA);
    // The resource name contains a double underscore, and the tag compared later is
    // "layout/item_search__offer_section_gta_0" with both underscores kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search__offer_section_gta, LAYOUT_ITEMSEARCHOFFERSECTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history_gta, LAYOUT_ITEMSEARCHHISTORYGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hitstory_travel_info_gta, LAYOUT_ITEMSEARCHHITSTORYTRAVELINFOGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_offers_v2_gta, LAYOUT_ITEMSEARCHOFFERSV2GTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_gta, LAYOUT_ITEMSEARCHRESULTGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_selected_location_name_gta, LAYOUT_ITEMSEARCHSELECTEDLOCATIONNAMEGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_option_gta, LAYOUT_ITEMSORTOPTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traveller_detail_in_out_date_edit_gta, LAYOUT_ITEMTRAVELLERDETAILINOUTDATEEDITGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traveller_detail_location_edit_gta, LAYOUT_ITEMTRAVELLERDETAILLOCATIONEDITGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traveller_detail_rooms_option_gta, LAYOUT_ITEMTRAVELLERDETAILROOMSOPTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traveller_details_add_child_gta, LAYOUT_ITEMTRAVELLERDETAILSADDCHILDGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traveller_details_children_gta, LAYOUT_ITEMTRAVELLERDETAILSCHILDRENGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_wrap_gta, LAYOUT_ITEMTVWRAPGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_webview_cookies_gta, LAYOUT_LAYOUTDIALOGWEBVIEWCOOKIESGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_search_gta, LAYOUT_LAYOUTHEADERSEARCHGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_title_gta, LAYOUT_LAYOUTHEADERTITLEGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_noresult_gta, LAYOUT_LAYOUTSEARCHNORESULTGTA);
    // Last registration, number 104. Adding a layout after it would take number 105, still in the
    // third helper's range: (105 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_currency_list_gta_v2, LAYOUT_MENUCURRENCYLISTGTAV2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns the mapper generated for androidx.databinding.library.baseAdapters, so that the data
    // binding runtime can also consult it. A new list and a new mapper instance are created on
    // each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the root view's tag with the exact tag
   * string for its layout. On a match it constructs the generated binding around the view with the
   * given component; otherwise it throws IllegalArgumentException naming the layout and the tag it
   * received. The caller has already rejected a null tag, so tag is non-null here. A number with
   * no case here falls through to the null at the end.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Case labels are the compile-time constants declared above, so renumbering a constant moves
    // its case along with it. The case must still stay in the helper whose 50-number range
    // contains the new value.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYALLDEAL: {
        // equals is called on the string literal, so a tag of another type, such as an Integer,
        // simply compares unequal and does not throw ClassCastException. Example: a root view
        // tagged "layout/activity_all_deal_0" yields a new ActivityAllDealBindingImpl.
        if ("layout/activity_all_deal_0".equals(tag)) {
          return new ActivityAllDealBindingImpl(component, view);
        }
        // Reached when the layout id is registered as activity_all_deal but the root's tag
        // differs. The tag is concatenated into the message, so a non-String tag appears through
        // its toString.
        throw new IllegalArgumentException("The tag for activity_all_deal is invalid. Received: " + tag);
      }
      // The resource name activity_aminity_gta is used exactly as it is spelled, both in this tag
      // and in the constant.
      case  LAYOUT_ACTIVITYAMINITYGTA: {
        if ("layout/activity_aminity_gta_0".equals(tag)) {
          return new ActivityAminityGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aminity_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKINGINQUIRYGTA: {
        if ("layout/activity_booking_inquiry_gta_0".equals(tag)) {
          return new ActivityBookingInquiryGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_inquiry_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERSGTA: {
        if ("layout/activity_filters_gta_0".equals(tag)) {
          return new ActivityFiltersGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filters_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERYGTA: {
        if ("layout/activity_gallery_gta_0".equals(tag)) {
          return new ActivityGalleryGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERYIMAGESLIDERGTA: {
        if ("layout/activity_gallery_image_slider_gta_0".equals(tag)) {
          return new ActivityGalleryImageSliderGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_image_slider_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETAWAYDIRECTIONGTA: {
        if ("layout/activity_get_away_direction_gta_0".equals(tag)) {
          return new ActivityGetAwayDirectionGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_away_direction_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETAWAYSEARCHGTA: {
        if ("layout/activity_get_away_search_gta_0".equals(tag)) {
          return new ActivityGetAwaySearchGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_away_search_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETAWAYSENTHOTELDETAILGTA: {
        if ("layout/activity_get_aways_ent_hotel_detail_gta_0".equals(tag)) {
          return new ActivityGetAwaysEntHotelDetailGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_aways_ent_hotel_detail_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETAWAYSHOMEGTA: {
        if ("layout/activity_get_aways_home_gta_0".equals(tag)) {
          return new ActivityGetAwaysHomeGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_aways_home_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTELDETAILDESCRIPTIONGTA: {
        if ("layout/activity_hotel_detail_description_gta_0".equals(tag)) {
          return new ActivityHotelDetailDescriptionGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_detail_description_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTELDETAILV2GTA: {
        if ("layout/activity_hotel_detail_v2_gta_0".equals(tag)) {
          return new ActivityHotelDetailV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_detail_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTELLISTINGGTA: {
        if ("layout/activity_hotel_listing_gta_0".equals(tag)) {
          return new ActivityHotelListingGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_listing_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTELSUBLISTINGGTA: {
        if ("layout/activity_hotel_sublisting_gta_0".equals(tag)) {
          return new ActivityHotelSublistingGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_sublisting_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBOOKINGGTA: {
        if ("layout/activity_my_booking_gta_0".equals(tag)) {
          return new ActivityMyBookingGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_booking_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAVELLERDETAILGTA: {
        if ("layout/activity_traveller_detail_gta_0".equals(tag)) {
          return new ActivityTravellerDetailGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_traveller_detail_gta is invalid. Received: " + tag);
      }
      // Collage layouts use tags without the _gta suffix, for example
      // "layout/collage_five_with_two_horizontal_0".
      case  LAYOUT_COLLAGEFIVEWITHTWOHORIZONTAL: {
        if ("layout/collage_five_with_two_horizontal_0".equals(tag)) {
          return new CollageFiveWithTwoHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collage_five_with_two_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLAGEFOURWITHONEHORIZONTAL: {
        if ("layout/collage_four_with_one_horizontal_0".equals(tag)) {
          return new CollageFourWithOneHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collage_four_with_one_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLAGEONEVERTICAL: {
        if ("layout/collage_one_vertical_0".equals(tag)) {
          return new CollageOneVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collage_one_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLAGETHREEWITHONEHORIZONTAL: {
        if ("layout/collage_three_with_one_horizontal_0".equals(tag)) {
          return new CollageThreeWithOneHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collage_three_with_one_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLAGETWOVERTICAL: {
        if ("layout/collage_two_vertical_0".equals(tag)) {
          return new CollageTwoVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collage_two_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGETAWAYSESSIONEXPIREGTA: {
        if ("layout/dialog_getaway_session_expire_gta_0".equals(tag)) {
          return new DialogGetawaySessionExpireGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_getaway_session_expire_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGETAWAYSORTOPTIONGTA: {
        if ("layout/dialog_getaway_sort_option_gta_0".equals(tag)) {
          return new DialogGetawaySortOptionGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_getaway_sort_option_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGETAWAYTRAVELLERDETAILGTA: {
        if ("layout/dialog_getaway_traveller_detail_gta_0".equals(tag)) {
          return new DialogGetawayTravellerDetailGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_getaway_traveller_detail_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERSDIALOGGTA: {
        if ("layout/fragment_filters_dialog_gta_0".equals(tag)) {
          return new FragmentFiltersDialogGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filters_dialog_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTELMAPGTA: {
        if ("layout/fragment_hotel_map_gta_0".equals(tag)) {
          return new FragmentHotelMapGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotel_map_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOOKINGGTA: {
        if ("layout/fragment_my_booking_gta_0".equals(tag)) {
          return new FragmentMyBookingGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_booking_gta is invalid. Received: " + tag);
      }
      // From here on the cases are item layouts; the pattern is unchanged, with one exact tag per
      // layout and a new binding per matching call.
      case  LAYOUT_ITEMALLDEALSGTA: {
        if ("layout/item_all_deals_gta_0".equals(tag)) {
          return new ItemAllDealsGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_deals_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMENITIESENTHOTELDETAILGTA: {
        if ("layout/item_amenities_ent_hotel_detail_gta_0".equals(tag)) {
          return new ItemAmenitiesEntHotelDetailGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amenities_ent_hotel_detail_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMENITIESFILTERGTA: {
        if ("layout/item_amenities_filter_gta_0".equals(tag)) {
          return new ItemAmenitiesFilterGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amenities_filter_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMENITIESGTA: {
        if ("layout/item_amenities_gta_0".equals(tag)) {
          return new ItemAmenitiesGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amenities_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMENITIESHOTELDETAILGTA: {
        if ("layout/item_amenities_hotel_detail_gta_0".equals(tag)) {
          return new ItemAmenitiesHotelDetailGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amenities_hotel_detail_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMENITIESMOREHOTELDETAILGTA: {
        if ("layout/item_amenities_more_hotel_detail_gta_0".equals(tag)) {
          return new ItemAmenitiesMoreHotelDetailGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amenities_more_hotel_detail_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMENITIESSECTIONENTHOTELGTA: {
        if ("layout/item_amenities_section_ent_hotel_gta_0".equals(tag)) {
          return new ItemAmenitiesSectionEntHotelGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amenities_section_ent_hotel_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMENITIESSECTIONHOTELDETAILGTA: {
        if ("layout/item_amenities_section_hotel_detail_gta_0".equals(tag)) {
          return new ItemAmenitiesSectionHotelDetailGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amenities_section_hotel_detail_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGENQUIRYOFFERGTA: {
        if ("layout/item_booking_enquiry_offer_gta_0".equals(tag)) {
          return new ItemBookingEnquiryOfferGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_enquiry_offer_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGNORECORDGTA: {
        if ("layout/item_booking_no_record_gta_0".equals(tag)) {
          return new ItemBookingNoRecordGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_no_record_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRENCYDROPDOWNGTA: {
        if ("layout/item_currency_dropdown_gta_0".equals(tag)) {
          return new ItemCurrencyDropdownGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_currency_dropdown_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTYVIEWHOLDERGTA: {
        if ("layout/item_empty_viewholder_gta_0".equals(tag)) {
          return new ItemEmptyViewholderGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_viewholder_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENTHOTELDETAILEXCLUSIVEOFFERGTA: {
        if ("layout/item_ent_hotel_detail_exclusive_offer_gta_0".equals(tag)) {
          return new ItemEntHotelDetailExclusiveOfferGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ent_hotel_detail_exclusive_offer_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENTHOTELDETAILROOMOPTIONSEXCLUSIVEOFFERGTA: {
        if ("layout/item_ent_hotel_detail_room_options_exclusive_offer_gta_0".equals(tag)) {
          return new ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ent_hotel_detail_room_options_exclusive_offer_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERPRICERANGEGTA: {
        if ("layout/item_filter_price_range_gta_0".equals(tag)) {
          return new ItemFilterPriceRangeGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_price_range_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERSEARCHGTA: {
        if ("layout/item_filter_search_gta_0".equals(tag)) {
          return new ItemFilterSearchGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_search_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERTITLEGTA: {
        if ("layout/item_filter_title_gta_0".equals(tag)) {
          return new ItemFilterTitleGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_title_gta is invalid. Received: " + tag);
      }
      // Tag ends in _v_2_0: the resource's own v_2 suffix followed by the _0 tag suffix that every
      // tag in this file carries.
      case  LAYOUT_ITEMGALLERYIMAGEGTAV2: {
        if ("layout/item_gallery_image_gta_v_2_0".equals(tag)) {
          return new ItemGalleryImageGtaV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_image_gta_v_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERYIMAGESLIDERGTA: {
        if ("layout/item_gallery_image_slider_gta_0".equals(tag)) {
          return new ItemGalleryImageSliderGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_image_slider_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGETAWAYSENTHOTELFEATURESSECTIONGTA: {
        if ("layout/item_getaways_ent_hotel_features_section_gta_0".equals(tag)) {
          return new ItemGetawaysEntHotelFeaturesSectionGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_getaways_ent_hotel_features_section_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGETAWAYSENTHOTELOFFERSSECTIONGTA: {
        if ("layout/item_getaways_ent_hotel_offers_section_gta_0".equals(tag)) {
          return new ItemGetawaysEntHotelOffersSectionGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_getaways_ent_hotel_offers_section_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHEADERGTA: {
        if ("layout/item_home_header_gta_0".equals(tag)) {
          return new ItemHomeHeaderGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_header_gta is invalid. Received: " + tag);
      }
      // Last case of this helper, number 50. Its tag uses the v2 form:
      // "layout/item_home_mybooking_gta_v2_0".
      case  LAYOUT_ITEMHOMEMYBOOKINGGTAV2: {
        if ("layout/item_home_mybooking_gta_v2_0".equals(tag)) {
          return new ItemHomeMybookingGtaV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_mybooking_gta_v2 is invalid. Received: " + tag);
      }
    }
    // Returned when localizedLayoutId matches none of the cases above, for example a number from
    // 51 upward. getDataBinder sends those numbers to the other helpers instead.
    return null;
  }

  /**
   * Array form of getDataBinder, used by the data binding runtime when a binding has more than one
   * root view. Only the first view is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, a result of 0 means layoutId is not one of this module's 104
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of any further roots are not checked here.
      final Object tag = views[0].getTag();
      // A registered layout whose first root has no tag is treated as an error, not as a layout
      // that belongs to some other mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same answer as an unknown tag, so a caller cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // The first call loads the InnerLayoutIdLookup class and fills its map. HashMap.get returns
    // null for a tag that was never registered, including strings that differ only by case or by
    // an underscore.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before auto-unboxing avoids a NullPointerException. Example:
    // "layout/item_map_gta_0" returns R.layout.item_map_gta, and "layout/item_map_gta" without the
    // _0 suffix returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup. SparseArray.get returns null for an id without an entry,
    // and that null is passed straight back. Example: 0 gives "_all", 14 gives "model", and any id
    // above 65 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Handles local numbers 51 to 100, using the same check-the-tag-then-construct pattern as
   * internalGetViewDataBinding0, and likewise falls through to null for a number with no case.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of this helper, number 51. Its tag must be
      // "layout/item_home_recently_viewes_child_v2_gta_0", with the resource's spelling kept.
      case  LAYOUT_ITEMHOMERECENTLYVIEWESCHILDV2GTA: {
        if ("layout/item_home_recently_viewes_child_v2_gta_0".equals(tag)) {
          return new ItemHomeRecentlyViewesChildV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recently_viewes_child_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECENTLYVIEWESV2GTA: {
        if ("layout/item_home_recently_viewes_v2_gta_0".equals(tag)) {
          return new ItemHomeRecentlyViewesV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recently_viewes_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESECTIONRECENTSEARCHEINFOGTA: {
        if ("layout/item_home_section_recent_searche_info_gta_0".equals(tag)) {
          return new ItemHomeSectionRecentSearcheInfoGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_section_recent_searche_info_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESPECIALOFFERSCHILDV2GTA: {
        if ("layout/item_home_special_offers_child_v2_gta_0".equals(tag)) {
          return new ItemHomeSpecialOffersChildV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_special_offers_child_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESPECIALOFFERSV2GTA: {
        if ("layout/item_home_special_offers_v2_gta_0".equals(tag)) {
          return new ItemHomeSpecialOffersV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_special_offers_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEUPCOMINGBOOKINGV2GTA: {
        if ("layout/item_home_upcoming_booking_v2_gta_0".equals(tag)) {
          return new ItemHomeUpcomingBookingV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_upcoming_booking_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILDESCRIPTIONSGTA: {
        if ("layout/item_hotel_detail_descriptions_gta_0".equals(tag)) {
          return new ItemHotelDetailDescriptionsGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_descriptions_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILEXCLUSIVEOFFERGTA: {
        if ("layout/item_hotel_detail_exclusive_offer_gta_0".equals(tag)) {
          return new ItemHotelDetailExclusiveOfferGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_exclusive_offer_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILLONGDESCRIPTIONSGTA: {
        if ("layout/item_hotel_detail_long_descriptions_gta_0".equals(tag)) {
          return new ItemHotelDetailLongDescriptionsGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_long_descriptions_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILROOMOPTIONSATTRIBUTEGTA: {
        if ("layout/item_hotel_detail_room_options_attribute_gta_0".equals(tag)) {
          return new ItemHotelDetailRoomOptionsAttributeGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_room_options_attribute_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILROOMOPTIONSGTA: {
        if ("layout/item_hotel_detail_room_options_gta_0".equals(tag)) {
          return new ItemHotelDetailRoomOptionsGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_room_options_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILROOMSGTA: {
        if ("layout/item_hotel_detail_rooms_gta_0".equals(tag)) {
          return new ItemHotelDetailRoomsGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_rooms_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILROOMSSECTIONGTA: {
        if ("layout/item_hotel_detail_rooms_section_gta_0".equals(tag)) {
          return new ItemHotelDetailRoomsSectionGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_rooms_section_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELLISTFILTERMENUGTA: {
        if ("layout/item_hotel_list_filter_menu_gta_0".equals(tag)) {
          return new ItemHotelListFilterMenuGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_list_filter_menu_gta is invalid. Received: " + tag);
      }
      // The three hotel listing exclusive offer layouts (65, 66, 67) all end in gta_v_2; each has
      // its own distinct tag, so a view from one layout cannot be bound as another.
      case  LAYOUT_ITEMHOTELLISTINGEXCLUSIVEOFFERGTAV2: {
        if ("layout/item_hotel_listing_exclusive_offer_gta_v_2_0".equals(tag)) {
          return new ItemHotelListingExclusiveOfferGtaV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_listing_exclusive_offer_gta_v_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELLISTINGEXCLUSIVEOFFERMOREITEMGTAV2: {
        if ("layout/item_hotel_listing_exclusive_offer_more_item_gta_v_2_0".equals(tag)) {
          return new ItemHotelListingExclusiveOfferMoreItemGtaV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_listing_exclusive_offer_more_item_gta_v_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELLISTINGEXCLUSIVEOFFERRECYCLERVIEWGTAV2: {
        if ("layout/item_hotel_listing_exclusive_offer_recyclerview_gta_v_2_0".equals(tag)) {
          return new ItemHotelListingExclusiveOfferRecyclerviewGtaV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_listing_exclusive_offer_recyclerview_gta_v_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELLISTINGGTAV2: {
        if ("layout/item_hotel_listing_gta_v_2_0".equals(tag)) {
          return new ItemHotelListingGtaV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_listing_gta_v_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELLISTINGHEADERGTA: {
        if ("layout/item_hotel_listing_header_gta_0".equals(tag)) {
          return new ItemHotelListingHeaderGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_listing_header_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCLUDEENTHOTELDETAILINFOV2GTA: {
        if ("layout/item_include_ent_hotel_detail_info_v2_gta_0".equals(tag)) {
          return new ItemIncludeEntHotelDetailInfoV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_include_ent_hotel_detail_info_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCLUDEENTHOTELDETAILLOCATIONV2GTA: {
        if ("layout/item_include_ent_hotel_detail_location_v2_gta_0".equals(tag)) {
          return new ItemIncludeEntHotelDetailLocationV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_include_ent_hotel_detail_location_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCLUDEENTHOTELDETAILTRAVELDETAILV2GTA: {
        if ("layout/item_include_ent_hotel_detail_travel_detail_v2_gta_0".equals(tag)) {
          return new ItemIncludeEntHotelDetailTravelDetailV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_include_ent_hotel_detail_travel_detail_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCLUDEHOTELDETAILINFOV2GTA: {
        if ("layout/item_include_hotel_detail_info_v2_gta_0".equals(tag)) {
          return new ItemIncludeHotelDetailInfoV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_include_hotel_detail_info_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCLUDEHOTELDETAILLOCATIONV2GTA: {
        if ("layout/item_include_hotel_detail_location_v2_gta_0".equals(tag)) {
          return new ItemIncludeHotelDetailLocationV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_include_hotel_detail_location_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCLUDEHOTELDETAILTRAVELDETAILV2GTA: {
        if ("layout/item_include_hotel_detail_travel_detail_v2_gta_0".equals(tag)) {
          return new ItemIncludeHotelDetailTravelDetailV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_include_hotel_detail_travel_detail_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAPGTA: {
        if ("layout/item_map_gta_0".equals(tag)) {
          return new ItemMapGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_gta is invalid. Received: " + tag);
      }
      // Tag "layout/item_my_booking_gta_v_2_0" uses the v_2 form, while the home booking layout at
      // number 50 uses v2.
      case  LAYOUT_ITEMMYBOOKINGGTAV2: {
        if ("layout/item_my_booking_gta_v_2_0".equals(tag)) {
          return new ItemMyBookingGtaV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_booking_gta_v_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFERADDITINALATTRIBUTEGTA: {
        if ("layout/item_offer_additinal_attribute_gta_0".equals(tag)) {
          return new ItemOfferAdditinalAttributeGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_additinal_attribute_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPULARSEARCHGTA: {
        if ("layout/item_popular_search_gta_0".equals(tag)) {
          return new ItemPopularSearchGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_search_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPULARSEARCHLOCAITONDATAGTA: {
        if ("layout/item_popular_search_locaiton_data_gta_0".equals(tag)) {
          return new ItemPopularSearchLocaitonDataGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_search_locaiton_data_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTSEARCHSECTIONGTA: {
        if ("layout/item_recent_search_section_gta_0".equals(tag)) {
          return new ItemRecentSearchSectionGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_search_section_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTSEARCHESCHILDATTRIBUTEDLISTV2GTA: {
        if ("layout/item_recent_searches_child_attributed_list_v2_gta_0".equals(tag)) {
          return new ItemRecentSearchesChildAttributedListV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_searches_child_attributed_list_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTSEARCHESCHILDV2GTA: {
        if ("layout/item_recent_searches_child_v2_gta_0".equals(tag)) {
          return new ItemRecentSearchesChildV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_searches_child_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTSEARCHESV2GTA: {
        if ("layout/item_recent_searches_v2_gta_0".equals(tag)) {
          return new ItemRecentSearchesV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_searches_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWGTA: {
        if ("layout/item_recycler_view_gta_0".equals(tag)) {
          return new ItemRecyclerViewGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVENTHOTELOFFERGTA: {
        if ("layout/item_rv_ent_hotel_offer_gta_0".equals(tag)) {
          return new ItemRvEntHotelOfferGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_ent_hotel_offer_gta is invalid. Received: " + tag);
      }
      // The double underscore in "layout/item_search__offer_section_gta_0" must stay; a single
      // underscore would fail the equals test and throw.
      case  LAYOUT_ITEMSEARCHOFFERSECTIONGTA: {
        if ("layout/item_search__offer_section_gta_0".equals(tag)) {
          return new ItemSearchOfferSectionGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search__offer_section_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORYGTA: {
        if ("layout/item_search_history_gta_0".equals(tag)) {
          return new ItemSearchHistoryGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHITSTORYTRAVELINFOGTA: {
        if ("layout/item_search_hitstory_travel_info_gta_0".equals(tag)) {
          return new ItemSearchHitstoryTravelInfoGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hitstory_travel_info_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHOFFERSV2GTA: {
        if ("layout/item_search_offers_v2_gta_0".equals(tag)) {
          return new ItemSearchOffersV2GtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_offers_v2_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTGTA: {
        if ("layout/item_search_result_gta_0".equals(tag)) {
          return new ItemSearchResultGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSELECTEDLOCATIONNAMEGTA: {
        if ("layout/item_search_selected_location_name_gta_0".equals(tag)) {
          return new ItemSearchSelectedLocationNameGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_selected_location_name_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSORTOPTIONGTA: {
        if ("layout/item_sort_option_gta_0".equals(tag)) {
          return new ItemSortOptionGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_option_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELLERDETAILINOUTDATEEDITGTA: {
        if ("layout/item_traveller_detail_in_out_date_edit_gta_0".equals(tag)) {
          return new ItemTravellerDetailInOutDateEditGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_traveller_detail_in_out_date_edit_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELLERDETAILLOCATIONEDITGTA: {
        if ("layout/item_traveller_detail_location_edit_gta_0".equals(tag)) {
          return new ItemTravellerDetailLocationEditGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_traveller_detail_location_edit_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELLERDETAILROOMSOPTIONGTA: {
        if ("layout/item_traveller_detail_rooms_option_gta_0".equals(tag)) {
          return new ItemTravellerDetailRoomsOptionGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_traveller_detail_rooms_option_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELLERDETAILSADDCHILDGTA: {
        if ("layout/item_traveller_details_add_child_gta_0".equals(tag)) {
          return new ItemTravellerDetailsAddChildGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_traveller_details_add_child_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELLERDETAILSCHILDRENGTA: {
        if ("layout/item_traveller_details_children_gta_0".equals(tag)) {
          return new ItemTravellerDetailsChildrenGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_traveller_details_children_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTVWRAPGTA: {
        if ("layout/item_tv_wrap_gta_0".equals(tag)) {
          return new ItemTvWrapGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tv_wrap_gta is invalid. Received: " + tag);
      }
      // Last case of this helper, number 100: (100 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTDIALOGWEBVIEWCOOKIESGTA: {
        if ("layout/layout_dialog_webview_cookies_gta_0".equals(tag)) {
          return new LayoutDialogWebviewCookiesGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_webview_cookies_gta is invalid. Received: " + tag);
      }
    }
    // Returned when the number matches no case in this helper.
    return null;
  }

  /**
   * Handles local numbers 101 to 104, the remainder after two full ranges of 50. It has four cases
   * and follows the same tag-then-construct pattern as the other two helpers.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTHEADERSEARCHGTA: {
        if ("layout/layout_header_search_gta_0".equals(tag)) {
          return new LayoutHeaderSearchGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_search_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERTITLEGTA: {
        if ("layout/layout_header_title_gta_0".equals(tag)) {
          return new LayoutHeaderTitleGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_title_gta is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHNORESULTGTA: {
        if ("layout/layout_search_noresult_gta_0".equals(tag)) {
          return new LayoutSearchNoresultGtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_noresult_gta is invalid. Received: " + tag);
      }
      // Number 104, the highest registered; its resource uses the v2 form, giving the tag
      // "layout/menu_currency_list_gta_v2_0".
      case  LAYOUT_MENUCURRENCYLISTGTAV2: {
        if ("layout/menu_currency_list_gta_v2_0".equals(tag)) {
          return new MenuCurrencyListGtaV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_currency_list_gta_v2 is invalid. Received: " + tag);
      }
    }
    // Returned when the number matches none of the four cases.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into a local number. A result of 0 skips everything below and
    // returns null, which leaves a layout that is not registered here to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // view must be non-null: calling getTag on a null view throws NullPointerException before
      // the tag check is reached.
      final Object tag = view.getTag();
      // The tag check runs before dispatch, so each helper may assume tag is non-null when it
      // builds its error message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids 1-50, 51-100 and 101-104 are handled by separate helper methods.
      switch((localizedLayoutId - 1) / 50) {
        // Example: number 13 gives (13 - 1) / 50 = 0, so it goes to the first helper, which builds
        // an ActivityHotelListingGtaBindingImpl when the tag matches.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Example: number 77 gives (77 - 1) / 50 = 1, so it goes to the second helper and its
        // item_my_booking_gta_v_2 case.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Example: number 104 gives (104 - 1) / 50 = 2, so it goes to the third helper and its
        // menu_currency_list_gta_v2 case.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids that are not registered here. A tag mismatch does not reach this
    // line, because the helpers throw instead of returning null.
    return null;
  }

  /**
   * Kept in a nested class so that the JVM fills this table only when convertBrIdToString first
   * touches sKeys, not when the outer mapper is loaded. Keys are binding variable ids and values
   * are their names.
   */
  private static class InnerBrLookup {
    /**
     * The capacity passed to SparseArray is only a sizing hint; the entries below use every id
     * from 0 to 65 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(67);

    static {
      // Id 0 maps to "_all". The ids that follow are not in alphabetical order of their names, so
      // look up a name by its id rather than by position.
      sKeys.put(0, "_all");
      sKeys.put(1, "date");
      sKeys.put(2, "modelEditInOutDate");
      sKeys.put(3, "adultsCount");
      sKeys.put(4, "endDateFormatted");
      sKeys.put(5, "roomOption");
      sKeys.put(6, "offersToDisplayItem");
      sKeys.put(7, "section");
      sKeys.put(8, "travelersCount");
      sKeys.put(9, "isHideLocation");
      sKeys.put(10, "offer");
      sKeys.put(11, "childSelectedAge");
      sKeys.put(12, "sortCounter");
      sKeys.put(13, "context");
      sKeys.put(14, "model");
      sKeys.put(15, "travelerBookingEnquiryText");
      sKeys.put(16, "aminatiesItem");
      sKeys.put(17, "modelEditTravelDetailSection");
      sKeys.put(18, "modelMerchantDetail");
      sKeys.put(19, "activityHomeClickHandler");
      sKeys.put(20, "itemXml");
      sKeys.put(21, "currentPosition");
      sKeys.put(22, "listUrl");
      sKeys.put(23, "persons");
      sKeys.put(24, "detailItem");
      sKeys.put(25, "travelerHomeText");
      sKeys.put(26, "isBottomBarEnable");
      sKeys.put(27, "logoImage");
      sKeys.put(28, "backNavigationArrow");
      sKeys.put(29, "dateDifferenceFormatted");
      sKeys.put(30, "detail");
      sKeys.put(31, "position");
      sKeys.put(32, "modelENTHotelDetailSectionsItem");
      sKeys.put(33, "activityHomeTileClickHandler");
      sKeys.put(34, "clickHandler");
      sKeys.put(35, "amenity");
      sKeys.put(36, "backgroundImage");
      sKeys.put(37, "destination");
      sKeys.put(38, "modelHomeSpeicalOfferItem");
      sKeys.put(39, "title");
      sKeys.put(40, "modelHomeSection");
      sKeys.put(41, "roomsItem");
      sKeys.put(42, "onItemClickListener");
      sKeys.put(43, "search");
      sKeys.put(44, "imageUrl");
      sKeys.put(45, "hotel");
      sKeys.put(46, "attribute");
      sKeys.put(47, "showHorizontalProgress");
      sKeys.put(48, "roomsCount");
      sKeys.put(49, "isShowBottomDetails");
      sKeys.put(50, "childrenCount");
      sKeys.put(51, "modelHomeMainBookingSearch");
      sKeys.put(52, "homeDataModel");
      sKeys.put(53, "isHotelDetail");
      sKeys.put(54, "modelHomeSectionItemListItem");
      sKeys.put(55, "dateDifferenceFormattedForCalender");
      sKeys.put(56, "modelUiConfig");
      sKeys.put(57, "counter");
      sKeys.put(58, "editClickListener");
      sKeys.put(59, "startDateFormatted");
      sKeys.put(60, "totalSize");
      sKeys.put(61, "obj");
      sKeys.put(62, "location");
      sKeys.put(63, "isProgress");
      sKeys.put(64, "travel");
      // Highest registered id, 65. convertBrIdToString(66) or any larger id returns null.
      sKeys.put(65, "config");
    }
  }

  /**
   * Reverse of the checks in the switch helpers: each expected root tag string maps to its
   * R.layout id. It is loaded only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 104 rounds up to a 128-bucket table. With the default 0.75 load factor its
     * threshold is 96, so the 97th put causes one resize while the static block runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(104);

    static {
      // Each key must match, character for character, the string that the corresponding helper
      // case compares against; otherwise getLayoutId answers 0 for a tag that getDataBinder
      // accepts.
      sKeys.put("layout/activity_all_deal_0", R.layout.activity_all_deal);
      sKeys.put("layout/activity_aminity_gta_0", R.layout.activity_aminity_gta);
      sKeys.put("layout/activity_booking_inquiry_gta_0", R.layout.activity_booking_inquiry_gta);
      sKeys.put("layout/activity_filters_gta_0", R.layout.activity_filters_gta);
      sKeys.put("layout/activity_gallery_gta_0", R.layout.activity_gallery_gta);
      sKeys.put("layout/activity_gallery_image_slider_gta_0", R.layout.activity_gallery_image_slider_gta);
      sKeys.put("layout/activity_get_away_direction_gta_0", R.layout.activity_get_away_direction_gta);
      sKeys.put("layout/activity_get_away_search_gta_0", R.layout.activity_get_away_search_gta);
      sKeys.put("layout/activity_get_aways_ent_hotel_detail_gta_0", R.layout.activity_get_aways_ent_hotel_detail_gta);
      sKeys.put("layout/activity_get_aways_home_gta_0", R.layout.activity_get_aways_home_gta);
      sKeys.put("layout/activity_hotel_detail_description_gta_0", R.layout.activity_hotel_detail_description_gta);
      sKeys.put("layout/activity_hotel_detail_v2_gta_0", R.layout.activity_hotel_detail_v2_gta);
      sKeys.put("layout/activity_hotel_listing_gta_0", R.layout.activity_hotel_listing_gta);
      sKeys.put("layout/activity_hotel_sublisting_gta_0", R.layout.activity_hotel_sublisting_gta);
      sKeys.put("layout/activity_my_booking_gta_0", R.layout.activity_my_booking_gta);
      sKeys.put("layout/activity_traveller_detail_gta_0", R.layout.activity_traveller_detail_gta);
      sKeys.put("layout/collage_five_with_two_horizontal_0", R.layout.collage_five_with_two_horizontal);
      sKeys.put("layout/collage_four_with_one_horizontal_0", R.layout.collage_four_with_one_horizontal);
      sKeys.put("layout/collage_one_vertical_0", R.layout.collage_one_vertical);
      sKeys.put("layout/collage_three_with_one_horizontal_0", R.layout.collage_three_with_one_horizontal);
      sKeys.put("layout/collage_two_vertical_0", R.layout.collage_two_vertical);
      sKeys.put("layout/dialog_getaway_session_expire_gta_0", R.layout.dialog_getaway_session_expire_gta);
      sKeys.put("layout/dialog_getaway_sort_option_gta_0", R.layout.dialog_getaway_sort_option_gta);
      sKeys.put("layout/dialog_getaway_traveller_detail_gta_0", R.layout.dialog_getaway_traveller_detail_gta);
      sKeys.put("layout/fragment_filters_dialog_gta_0", R.layout.fragment_filters_dialog_gta);
      sKeys.put("layout/fragment_hotel_map_gta_0", R.layout.fragment_hotel_map_gta);
      sKeys.put("layout/fragment_my_booking_gta_0", R.layout.fragment_my_booking_gta);
      sKeys.put("layout/item_all_deals_gta_0", R.layout.item_all_deals_gta);
      sKeys.put("layout/item_amenities_ent_hotel_detail_gta_0", R.layout.item_amenities_ent_hotel_detail_gta);
      sKeys.put("layout/item_amenities_filter_gta_0", R.layout.item_amenities_filter_gta);
      sKeys.put("layout/item_amenities_gta_0", R.layout.item_amenities_gta);
      sKeys.put("layout/item_amenities_hotel_detail_gta_0", R.layout.item_amenities_hotel_detail_gta);
      sKeys.put("layout/item_amenities_more_hotel_detail_gta_0", R.layout.item_amenities_more_hotel_detail_gta);
      sKeys.put("layout/item_amenities_section_ent_hotel_gta_0", R.layout.item_amenities_section_ent_hotel_gta);
      sKeys.put("layout/item_amenities_section_hotel_detail_gta_0", R.layout.item_amenities_section_hotel_detail_gta);
      sKeys.put("layout/item_booking_enquiry_offer_gta_0", R.layout.item_booking_enquiry_offer_gta);
      sKeys.put("layout/item_booking_no_record_gta_0", R.layout.item_booking_no_record_gta);
      sKeys.put("layout/item_currency_dropdown_gta_0", R.layout.item_currency_dropdown_gta);
      sKeys.put("layout/item_empty_viewholder_gta_0", R.layout.item_empty_viewholder_gta);
      sKeys.put("layout/item_ent_hotel_detail_exclusive_offer_gta_0", R.layout.item_ent_hotel_detail_exclusive_offer_gta);
      sKeys.put("layout/item_ent_hotel_detail_room_options_exclusive_offer_gta_0", R.layout.item_ent_hotel_detail_room_options_exclusive_offer_gta);
      sKeys.put("layout/item_filter_price_range_gta_0", R.layout.item_filter_price_range_gta);
      sKeys.put("layout/item_filter_search_gta_0", R.layout.item_filter_search_gta);
      sKeys.put("layout/item_filter_title_gta_0", R.layout.item_filter_title_gta);
      sKeys.put("layout/item_gallery_image_gta_v_2_0", R.layout.item_gallery_image_gta_v_2);
      sKeys.put("layout/item_gallery_image_slider_gta_0", R.layout.item_gallery_image_slider_gta);
      sKeys.put("layout/item_getaways_ent_hotel_features_section_gta_0", R.layout.item_getaways_ent_hotel_features_section_gta);
      sKeys.put("layout/item_getaways_ent_hotel_offers_section_gta_0", R.layout.item_getaways_ent_hotel_offers_section_gta);
      sKeys.put("layout/item_home_header_gta_0", R.layout.item_home_header_gta);
      // The v2 form, matching the case for number 50; the key ends in "_v2_0", not "_v_2_0".
      sKeys.put("layout/item_home_mybooking_gta_v2_0", R.layout.item_home_mybooking_gta_v2);
      sKeys.put("layout/item_home_recently_viewes_child_v2_gta_0", R.layout.item_home_recently_viewes_child_v2_gta);
      sKeys.put("layout/item_home_recently_viewes_v2_gta_0", R.layout.item_home_recently_viewes_v2_gta);
      sKeys.put("layout/item_home_section_recent_searche_info_gta_0", R.layout.item_home_section_recent_searche_info_gta);
      sKeys.put("layout/item_home_special_offers_child_v2_gta_0", R.layout.item_home_special_offers_child_v2_gta);
      sKeys.put("layout/item_home_special_offers_v2_gta_0", R.layout.item_home_special_offers_v2_gta);
      sKeys.put("layout/item_home_upcoming_booking_v2_gta_0", R.layout.item_home_upcoming_booking_v2_gta);
      sKeys.put("layout/item_hotel_detail_descriptions_gta_0", R.layout.item_hotel_detail_descriptions_gta);
      sKeys.put("layout/item_hotel_detail_exclusive_offer_gta_0", R.layout.item_hotel_detail_exclusive_offer_gta);
      sKeys.put("layout/item_hotel_detail_long_descriptions_gta_0", R.layout.item_hotel_detail_long_descriptions_gta);
      sKeys.put("layout/item_hotel_detail_room_options_attribute_gta_0", R.layout.item_hotel_detail_room_options_attribute_gta);
      sKeys.put("layout/item_hotel_detail_room_options_gta_0", R.layout.item_hotel_detail_room_options_gta);
      sKeys.put("layout/item_hotel_detail_rooms_gta_0", R.layout.item_hotel_detail_rooms_gta);
      sKeys.put("layout/item_hotel_detail_rooms_section_gta_0", R.layout.item_hotel_detail_rooms_section_gta);
      sKeys.put("layout/item_hotel_list_filter_menu_gta_0", R.layout.item_hotel_list_filter_menu_gta);
      sKeys.put("layout/item_hotel_listing_exclusive_offer_gta_v_2_0", R.layout.item_hotel_listing_exclusive_offer_gta_v_2);
      sKeys.put("layout/item_hotel_listing_exclusive_offer_more_item_gta_v_2_0", R.layout.item_hotel_listing_exclusive_offer_more_item_gta_v_2);
      sKeys.put("layout/item_hotel_listing_exclusive_offer_recyclerview_gta_v_2_0", R.layout.item_hotel_listing_exclusive_offer_recyclerview_gta_v_2);
      sKeys.put("layout/item_hotel_listing_gta_v_2_0", R.layout.item_hotel_listing_gta_v_2);
      sKeys.put("layout/item_hotel_listing_header_gta_0", R.layout.item_hotel_listing_header_gta);
      sKeys.put("layout/item_include_ent_hotel_detail_info_v2_gta_0", R.layout.item_include_ent_hotel_detail_info_v2_gta);
      sKeys.put("layout/item_include_ent_hotel_detail_location_v2_gta_0", R.layout.item_include_ent_hotel_detail_location_v2_gta);
      sKeys.put("layout/item_include_ent_hotel_detail_travel_detail_v2_gta_0", R.layout.item_include_ent_hotel_detail_travel_detail_v2_gta);
      sKeys.put("layout/item_include_hotel_detail_info_v2_gta_0", R.layout.item_include_hotel_detail_info_v2_gta);
      sKeys.put("layout/item_include_hotel_detail_location_v2_gta_0", R.layout.item_include_hotel_detail_location_v2_gta);
      sKeys.put("layout/item_include_hotel_detail_travel_detail_v2_gta_0", R.layout.item_include_hotel_detail_travel_detail_v2_gta);
      sKeys.put("layout/item_map_gta_0", R.layout.item_map_gta);
      sKeys.put("layout/item_my_booking_gta_v_2_0", R.layout.item_my_booking_gta_v_2);
      sKeys.put("layout/item_offer_additinal_attribute_gta_0", R.layout.item_offer_additinal_attribute_gta);
      sKeys.put("layout/item_popular_search_gta_0", R.layout.item_popular_search_gta);
      sKeys.put("layout/item_popular_search_locaiton_data_gta_0", R.layout.item_popular_search_locaiton_data_gta);
      sKeys.put("layout/item_recent_search_section_gta_0", R.layout.item_recent_search_section_gta);
      sKeys.put("layout/item_recent_searches_child_attributed_list_v2_gta_0", R.layout.item_recent_searches_child_attributed_list_v2_gta);
      sKeys.put("layout/item_recent_searches_child_v2_gta_0", R.layout.item_recent_searches_child_v2_gta);
      sKeys.put("layout/item_recent_searches_v2_gta_0", R.layout.item_recent_searches_v2_gta);
      sKeys.put("layout/item_recycler_view_gta_0", R.layout.item_recycler_view_gta);
      sKeys.put("layout/item_rv_ent_hotel_offer_gta_0", R.layout.item_rv_ent_hotel_offer_gta);
      // Key keeps the double underscore of the resource name, matching the case for number 87.
      sKeys.put("layout/item_search__offer_section_gta_0", R.layout.item_search__offer_section_gta);
      sKeys.put("layout/item_search_history_gta_0", R.layout.item_search_history_gta);
      sKeys.put("layout/item_search_hitstory_travel_info_gta_0", R.layout.item_search_hitstory_travel_info_gta);
      sKeys.put("layout/item_search_offers_v2_gta_0", R.layout.item_search_offers_v2_gta);
      sKeys.put("layout/item_search_result_gta_0", R.layout.item_search_result_gta);
      sKeys.put("layout/item_search_selected_location_name_gta_0", R.layout.item_search_selected_location_name_gta);
      sKeys.put("layout/item_sort_option_gta_0", R.layout.item_sort_option_gta);
      sKeys.put("layout/item_traveller_detail_in_out_date_edit_gta_0", R.layout.item_traveller_detail_in_out_date_edit_gta);
      sKeys.put("layout/item_traveller_detail_location_edit_gta_0", R.layout.item_traveller_detail_location_edit_gta);
      sKeys.put("layout/item_traveller_detail_rooms_option_gta_0", R.layout.item_traveller_detail_rooms_option_gta);
      sKeys.put("layout/item_traveller_details_add_child_gta_0", R.layout.item_traveller_details_add_child_gta);
      sKeys.put("layout/item_traveller_details_children_gta_0", R.layout.item_traveller_details_children_gta);
      sKeys.put("layout/item_tv_wrap_gta_0", R.layout.item_tv_wrap_gta);
      sKeys.put("layout/layout_dialog_webview_cookies_gta_0", R.layout.layout_dialog_webview_cookies_gta);
      sKeys.put("layout/layout_header_search_gta_0", R.layout.layout_header_search_gta);
      sKeys.put("layout/layout_header_title_gta_0", R.layout.layout_header_title_gta);
      sKeys.put("layout/layout_search_noresult_gta_0", R.layout.layout_search_noresult_gta);
      // Final entry, 104 in all, one per local layout number. The HashMap has no fixed size, but a
      // layout registered in INTERNAL_LAYOUT_ID_LOOKUP and missing here resolves in one direction
      // only.
      sKeys.put("layout/menu_currency_list_gta_v2_0", R.layout.menu_currency_list_gta_v2);
    }
  }
}
