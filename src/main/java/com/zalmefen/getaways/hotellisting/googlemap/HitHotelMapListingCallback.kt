/*
 * Turns the outcome of the hotel map listing request into state and UI on HotelMapFragment, and
 * does nothing once the fragment's activity is null or finishing. On an error it stops the
 * countdown, completes the progress animation, hides the loading bars, shows an alert and clears
 * isLoading. On a response it settles the progress UI and stores the response. It then walks the
 * sections to append pins, advance paging and set the filter badge, and draws markers 100 ms
 * later.
 */
package com.zalmefen.getaways.hotellisting.googlemap

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.LatLngBounds
import com.zalmefen.getaways.R
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelSearchDetailResponse
import com.zalmefen.getaways.models.filters.ModelPriceRangeSelected
import com.zalmefen.getaways.utils.FilterSingelton

class HitHotelMapListingCallback(private val owner: HotelMapFragment): VolleyCallListener<ModelSearchDetailResponse> {


    override fun onError(errorModel: ModelSearchDetailResponse?) {
        if (owner.activity != null && !owner.activity!!.isFinishing) {
            // Falls back to the generic string resource when the error model or its message is
            // null.
            val message = errorModel?.message?:owner.getString(R.string.opps_wrong_gta)
            // Failures while stopping the timer or updating the progress UI are printed and
            // swallowed, so the alert still appears and isLoading is still reset.
            try {
                owner.mCountDownTimer.cancel()
                owner.mFunProgreeAnimation(100, 1000)
                owner.hideLoadingProgressbars()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val mDialogGetAwayAlert = DialogGetAwayAlert(owner.activity!!, "", message, false)
            mDialogGetAwayAlert.show()
            owner.isLoading=false
        }
    }

    override fun onResponse(objectResponse: ModelSearchDetailResponse?) {
        if (owner.activity != null && !owner.activity!!.isFinishing) {
            owner.isLoading = false;

            // When isShowHorizontalPb is set, the countdown is stopped, the animation is
            // completed, and the bars are hidden 1000 ms later, the same value passed as the
            // animation's second argument.
            if (owner.isShowHorizontalPb) {
                try {
                    owner.mCountDownTimer.cancel();
                    owner.mFunProgreeAnimation(100, 1000);
                    Handler(Looper.getMainLooper()).postDelayed({ owner.hideLoadingProgressbars() }, 1000);
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            } else {
                // Otherwise the flag is set, so later responses take the branch above, and the
                // refresh controls are reset: the layout and spinner are hidden and the refresh
                // text is shown.
                owner.isShowHorizontalPb = true;
                owner.binding.lyRefreshMap.visibility = View.GONE;
                owner.binding.tvMapRefresh.visibility = View.VISIBLE;
                owner.binding.pbMapRefresh.visibility = View.GONE;
            }

            if (objectResponse != null) {
                owner.modelSearchDetailResponse =
                    objectResponse

                if (owner.modelSearchDetailResponse?.data?.hotelsOutletListing != null) {
                    for (i in owner.modelSearchDetailResponse!!.data!!.hotelsOutletListing!!.indices) {
                        val mapResultItem =
                            owner.modelSearchDetailResponse!!.data!!.hotelsOutletListing!![i]
                        // The similar-results section hides the no-hotel text and starts a fresh
                        // bounds builder, dropping any points gathered before.
                        if (mapResultItem.sectionIdentifier.equals("search_similar_results")) {
                            owner.binding.tvNoHotel.visibility = View.GONE;
                            owner.builder = LatLngBounds.Builder();
                            // Commas are stripped before parsing, so a level of "1,000" gives
                            // 1000.0. A missing level keeps the current zoom, and text that
                            // toFloat cannot parse throws NumberFormatException.
                            owner.mapZoom = owner.modelSearchDetailResponse?.data?.mapZoomLevel
                                ?.replace(",", "")
                                ?.toFloat() ?: owner.mapZoom
                            owner.adapterHotelMapListing.setData(owner.mapPinItemList)
                            if (owner.modelSearchDetailResponse?.data?.searchResultMenusConfig != null) {
                                owner.searchMenusConfig =
                                    owner.modelSearchDetailResponse!!.data!!.searchResultMenusConfig!!
                                        .filter { e -> !e.menuIdentifier.equals("menu_map") }.toMutableList()
                                // Badge rule for menu_filter: with two or more selected filters
                                // the count is their number. With exactly one, a price range
                                // counts only when both bounds are non-zero and one differs from
                                // the activity's full range, and only if the activity is
                                // ActivityGetAwaysHotelListing. For a full range of 100..5000,
                                // selecting 100..3000 sets "1", while 100..5000 sets nothing. When
                                // no branch sets it, filterCount keeps its value from the
                                // response.
                                val hashMap = FilterSingelton.instance.selected_filters
                                if (hashMap != null && !hashMap.isEmpty()) {
                                    for (menus in owner.searchMenusConfig) {
                                        if (menus.menuIdentifier.contentEquals("menu_filter")) {
                                            if (hashMap.size == 1) {
                                                for (value in hashMap) {
                                                    if (value is ModelPriceRangeSelected) {
                                                        if (value.minValueSelected != 0L && value.maxValueSelected != 0L) {
                                                            val listing = owner.activity as? ActivityGetAwaysHotelListing
                                                            if (listing != null &&
                                                                ((value.minValueSelected != listing.priceMinRange.toLong())
                                                                        || (value.maxValueSelected != listing.priceMaxRange.toLong())
                                                                        )
                                                            ) {
                                                                menus.filterCount = hashMap.size.toString()
                                                            }
                                                        }
                                                    } else {
                                                        menus.filterCount = hashMap.size.toString()

                                                    }
                                                }
                                            } else {
                                                menus.filterCount = hashMap.size.toString()
                                            }
                                        }

                                    }
                                }

                            }
                            // The paging offset grows by this page's hotel count, so 20 plus 15
                            // gives 35, and a null list adds 0. Paging stops once a page comes
                            // back null or empty.
                            owner.offset += if (mapResultItem.sectionList != null) mapResultItem.sectionList!!.size else 0
                            owner.hasMoreToLoad =
                                !(mapResultItem.sectionList == null || mapResultItem.sectionList!!.isEmpty())
                        } else if (owner.modelSearchDetailResponse!!.data!!.hotelsOutletListing!!
                                .none { it.sectionIdentifier.equals("search_similar_results") }) {
                            // Another section (exclusive offers, say) shows the error only where
                            // the listing has no similar results section, whose hotels are pins.
                            owner.showNoHotelFoundError()
                        }
                        // Every section except exclusive offers adds its hotels as pins, and
                        // sectionList must be non-null here because it is asserted with !!.
                        if (mapResultItem.sectionIdentifier != "exclusive_offers_listing") {
                            owner.mapPinItemList.addAll(mapResultItem.sectionList!!);
                        }
                        owner.adapterHotelMapListing.setData(owner.mapPinItemList)

                        // Repeats the menu filtering and badge rule for every section, whatever
                        // its identifier, so the badge is also set when there is no
                        // similar-results section. Each pass writes to the same response objects
                        // and gives the same result.
                        if (owner.modelSearchDetailResponse?.data?.searchResultMenusConfig != null) {
                            owner.searchMenusConfig =
                                owner.modelSearchDetailResponse!!.data!!.searchResultMenusConfig!!
                                    .filter { e -> !e.menuIdentifier.equals("menu_map") }.toMutableList()

                            val hashMap = FilterSingelton.instance.selected_filters
                            if (hashMap != null && !hashMap.isEmpty()) {
                                for (menus in owner.searchMenusConfig) {
                                    if (menus.menuIdentifier.contentEquals("menu_filter")) {
                                        if (hashMap.size == 1) {
                                            for (value in hashMap) {
                                                if (value is ModelPriceRangeSelected) {
                                                    if (value.minValueSelected != 0L && value.maxValueSelected != 0L) {
                                                        val listing = owner.activity as? ActivityGetAwaysHotelListing
                                                        if (listing != null && ((value.minValueSelected != listing.priceMinRange
                                                                .toLong()) || (value.maxValueSelected != listing.priceMaxRange
                                                                .toLong()))
                                                        ) {
                                                            menus.filterCount = hashMap.size.toString()
                                                        }
                                                    }
                                                } else {
                                                    menus.filterCount = hashMap.size.toString()

                                                }
                                            }
                                        } else {
                                            menus.filterCount = hashMap.size.toString()
                                        }
                                    }
                                }
                            }

                        }
                    }


                }

            } else {
                // A null response leaves the previously stored response in place, so the empty
                // check below runs against that older response.
                owner.showNoHotelFoundError()
            }
            // An empty section list also shows the error, but a null list gives a null size and
            // skips this call.
            if (owner.modelSearchDetailResponse?.data?.hotelsOutletListing?.size == 0) {
                owner.showNoHotelFoundError()
            }
            // The no-argument Handler posts to the calling thread's looper. Markers are added from
            // the whole pin list, which this callback only appends to, so pins from earlier
            // responses are included.
            Handler().postDelayed({
                owner.addMapMarkers(
                   owner.mapPinItemList
                )
            }, 100)
        }
    }

}
