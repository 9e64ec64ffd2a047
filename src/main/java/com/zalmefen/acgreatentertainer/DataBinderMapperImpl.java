/*
 * Resolves data binding requests for this module and names the other binder mappers to consult.
 * `collectDependencies` hands back the mappers of other modules. The two `getDataBinder` overloads
 * look up a module-local layout id in `INTERNAL_LAYOUT_ID_LOOKUP`. `getLayoutId` and
 * `convertBrIdToString` translate between tags or binding-resource ids and their names. Both
 * layout tables are empty, so no binding is ever built here: `getDataBinder` returns null and
 * `getLayoutId` returns 0 for every input. Only the binding-resource name table holds entries.
 */
package com.zalmefen.acgreatentertainer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Maps a global layout id to a local case number; created empty, so `get` yields the default 0
   * for any key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added, one from the base adapters library and one from
    // the getaways module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalmefen.getaways.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A result of 0 means the layout is unknown here; with the empty table this is always 0, so
    // the branch is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty view array yields null before any lookup, so `views[0]` below is only read
    // when at least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked when a layout spans several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded: a missing key gives null, which becomes 0 rather than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // `SparseArray.get` returns null for ids outside 0 to 65; for example 14 gives "model" and 66
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Holds the binding-resource id to property-name pairs; the table is filled once, when the
     * nested class is first loaded.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(67);

    static {
        // Id 0 is the data binding "_all" entry, which stands for every bindable property at once.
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
        sKeys.put(65, "config");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty map from layout tag to layout id, so `getLayoutId` finds no tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
