/*
 * Builds and queues the app's requests for configuration, filters, hotel listings, map results,
 * hotel details, destination search, bookings, offers, cancellation policies, redemption and
 * analytics, all on the shared Volley queue from GetAways. Each method fills a string map with its
 * endpoint's fields plus the shared ones from setComonParms. Form-style calls send that map in a
 * GetAwaysGSONRequest. Listing, map and offer calls turn it into a JSONObject, add array-valued
 * filter keys, switch the content type to JSON and send a GetAwaysJSONRequest. Inputs come from
 * the shared FilterUserConfiguration, FilterSingelton, Configuration and GetAways.getConfigs()
 * state, and results reach callers only through the VolleyCallListener passed in.
 */
package com.zalmefen.getaways.communication

import android.os.Build
import android.text.TextUtils
import android.util.Base64

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.zalmefen.getaways.GetAways
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.HotelsAttributesItem
import com.zalmefen.getaways.models.ModelClearRecentHistory
import com.zalmefen.getaways.models.ModelFreeCancellation
import com.zalmefen.getaways.models.ModelMapApiResponse
import com.zalmefen.getaways.models.ModelRedeemptionResponce
import com.zalmefen.getaways.models.ModelSearchDetailResponse
import com.zalmefen.getaways.models.ModelSearchResponse
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfiguration
import com.zalmefen.getaways.models.deals.DealsBaseModel
import com.zalmefen.getaways.models.enthoteldetail.ModelENTBookingEnquiry
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailResponse
import com.zalmefen.getaways.models.filters.FilterResponse
import com.zalmefen.getaways.models.filters.ModelPriceRangeSelected
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.home.ModelHomeDataResponse
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailResponse
import com.zalmefen.getaways.models.userbookings.ModelUserBookingResponse
import com.zalmefen.getaways.utils.CLibController
import com.zalmefen.getaways.utils.ELog
import com.zalmefen.getaways.utils.FilterSingelton
import com.zalmefen.getaways.utils.TimerSingleton
import com.zalmefen.getaways.utils.XOREncryption

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** A singleton to perform network operation and create our model classes
 * from the server side*/
@Instrumented
object GetAwaysApisController {
    /** Holding Username For Basic Auth */
    var apiUser: String? = null
    /** Holding Password For Basic Auth */
    var apiUserPass: String? = null

    /** Credentials are decrypted on first use */
    private val apiUserBasicCred: String
        get() {
            // Each part is decoded only while its field is still null, so the result stays cached
            // in these public fields; a value assigned to apiUser or apiUserPass from outside is
            // used as is, and the native lookup is skipped.
            if (apiUser == null) {
                apiUser = XOREncryption.decryptFromCKey(CLibController.instance.getU("%^2sads&!@"))
            }
            if (apiUserPass == null) {
                apiUserPass = XOREncryption.decryptFromCKey(CLibController.instance.getUP("*&%$#@!Wr"))
            }
            // Joined as user:password, the form Basic authentication expects before the Base64
            // step in headers.
            return String.format("%s:%s", apiUser, apiUserPass)
        }

    /**
     * Manufacturer and model joined by a space, with every space then written as %20, so "Acme
     * Phone 5" becomes "Acme%20Phone%205". Any exception while reading the build fields gives an
     * empty string. Only makeRedemption sends it, as device_model.
     */
    private val deviceModel: String
        get() {
            try {
                val model = android.os.Build.MODEL
                val manufacturer = android.os.Build.MANUFACTURER
                return (manufacturer + " " + model).replace(" ", "%20")
            } catch (e: Exception) {
                return ""
            }

        }

    /**
     * Return Headers For Network calls
     * @return Map
     */
    private val headers: MutableMap<String, String>
        get() {
            // A new map is built on every read, so a caller that overwrites Content-Type changes
            // only its own request and not the others.
            val headers = HashMap<String,String>()

            //For Basic Auth
            // NO_WRAP: DEFAULT ends the value with a line break, which the HTTP client refuses in a
            // header.
            headers.put(
                    "Authorization", "Basic " +
                    Base64.encodeToString(apiUserBasicCred.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))

            //Accept encoding
            headers.put("Accept-Encoding", "gzip")
            // Content Type
            headers.put("Content-Type", "application/x-www-form-urlencoded")
            return headers
        }

    /** Post User Analytics For Items and Checkout */
    @JvmStatic
    fun postAnalyticsApi(valuesList: HashMap<String, String>, volleyCallListener: VolleyCallListener<ModelUserBookingResponse>) {
        // The caller's map is changed in place and also becomes the request body.
        val url = GetAwaysApis.ANALYTICS_END_POINT

        setComonParms(valuesList)
        val token = GetAways.getConfigs()?.token ?: ""
        // session_token is set from the same config token that setComonParms already sends as
        // s_token; it is empty when no configs are loaded.
        valuesList.put("session_token",token)

        // This runs after setComonParms, so it overwrites the configured identifier: analytics are
        // always sent with identifier "getaways".
        valuesList.put("identifier", "getaways")
        val headers = headers
        ELog.logDebug("postAnalyticsApi", valuesList.toString())
        val getGSONRequest = GetAwaysGSONRequest(Request.Method.POST, url, ModelUserBookingResponse::class.java, valuesList, headers, volleyCallListener)
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)
    }

    private fun replaceApiChar(key: String?): String? {
        // Swaps the Base64 characters for their replacements one for one, so "a+b/c=" becomes
        // "a-b_c,". A null key gives null.
        return key?.replace("+", "-")?.replace("/", "_")?.replace("=", ",")
    }

    /** It add mandatory parameter to all the API call */
    private fun setComonParms(valuesList: HashMap<String, String>) {
        // Writes into the given map and overwrites any key of the same name. A key set before this
        // call survives only if it is not one of these, so the order of calls in each method
        // decides which value wins. A missing config gives empty strings instead of absent keys.
        valuesList.put("identifier", GetAways.getConfigs()?.identifier ?: "")
        valuesList.put("s_token", GetAways.getConfigs()?.token ?: "")
        valuesList.put("app_name", GetAways.getConfigs()?.appName ?: "")
        valuesList.put("app_version", GetAways.getConfigs()?.appVersion ?: "")

        //if you select currencies in filter
        if (!TextUtils.isEmpty(FilterUserConfiguration.userCurrency))
            // Currency is sent only when the user picked one in the filters. Without it, the key
            // is left out.
            valuesList.put("currency", FilterUserConfiguration.userCurrency)
        valuesList.put("language", GetAways.getConfigs()?.language ?: "")
        valuesList.put("platform", "android")
        // Device coordinates are added only when known. Unlike d_lat and d_long in
        // setLocationInfo, there is no "0.0" fallback here.
        if (!FilterUserConfiguration.deviceLat.isNullOrEmpty()) {
            valuesList.put("lat", FilterUserConfiguration.deviceLat?.toString() ?: "")
        }
        if (!FilterUserConfiguration.deviceLng.isNullOrEmpty()) {
            valuesList.put("lng", FilterUserConfiguration.deviceLng?.toString()?: "")
        }

        if (GetAways.getConfigs()?.extraParams != null) {
            val extrParams = GetAways.getConfigs()?.extraParams ?: HashMap<String, String>()
            // Extra params from the app config are merged after the fixed keys, so they can
            // replace identifier, language, platform and the others. Only company and
            // analytics_company, written next, can override them.
            valuesList.putAll(extrParams)
        }
        // The company fields are sent only once Configuration has been loaded, normally by the
        // getConfigDataFromApi response.
        if(Configuration.isInitialized()){
            valuesList.put("company",Configuration.getConfig()?.company ?: "")
            valuesList.put("analytics_company",Configuration.getConfig()?.analyticsCompany ?: "")
        }
    }

    /** Returns the routes for Google Map Direction Api A to B
     * @param url
     * @param volleyCallListener
     */
    fun getMapDirection(url: String, volleyCallListener: VolleyCallListener<ModelMapApiResponse>) {
        val urlTemp = url

        // The caller's full URL is fetched with GET as given, with no body and no common params,
        // but it still carries the Basic auth headers.
        val getGSONRequest = GetAwaysGSONRequest(
                Request.Method.GET, urlTemp, ModelMapApiResponse::class.java, null, headers, volleyCallListener)
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)
    }

    /** Get Configuration Data */
    fun getConfigDataFromApi(volleyCallListener: VolleyCallListener<ModelConfiguration>) {
        val url = GetAwaysApis.CONFIG_END_POINT
        val valuesList = HashMap<String, String>()
        // The config request sends only the common params. Before Configuration is initialized,
        // these do not include the company fields.
        setComonParms(valuesList)

        val headers = headers
        val getGSONRequest =
                GetAwaysGSONRequest(Request.Method.POST, url, ModelConfiguration::class.java, valuesList, headers, volleyCallListener)
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)
        ELog.logDebug("API : "+url+": Params : "+valuesList.toString())
    }

    /** Get Filters From Api For
     * Hotel Listing Screen
     */
    fun getFiltersDataFromApi(volleyCallListener: VolleyCallListener<FilterResponse>) {
        val url = GetAwaysApis.FILTERS
        val postParams = HashMap<String, String>()
        setComonParms(postParams)
        // Stored dates are in milliseconds and are sent in whole seconds by integer division, so
        // 86_400_500 becomes "86400". A missing date falls back to 1000L and is sent as "1".
        val startTime = FilterUserConfiguration.filterUserTravellerTime.startDateMilli ?: 1000L
        postParams.put("cin_date", (startTime / 1000).toString())
        val endTime = FilterUserConfiguration.filterUserTravellerTime.endDateMilli ?: 1000L
        postParams.put("cout_date", (endTime / 1000).toString())

        val roomArrays = getRoomArrays()
        // getRoomArrays already returns a JSONArray, so the JSONArrayInstrumentation branch is the
        // one taken. It yields the array's JSON text.
        val roomArrayString = roomArrays.let { if(it is JSONArray) JSONArrayInstrumentation.toString(it) else it.toString() }
        postParams.put("rooms", roomArrayString.toString())
        val headers = headers
        val getGSONRequest =
                GetAwaysGSONRequest(Request.Method.POST, url, FilterResponse::class.java, postParams, headers, volleyCallListener)
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)
    }

    /** Get Hotel Listing From Api
     */
    fun getHotelsListFromApi(apiTag: String, sortByValue: Int, offset: Int,
            hotelAttributesFilters: List<HotelsAttributesItem>?,
            apiParams: HashMap<String, String>?, volleyCallListener: VolleyCallListener<ModelSearchDetailResponse>) {

        val url = GetAwaysApis.HOTEL_LISTING_END_POINT
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            // Any queued or running request carrying the same apiTag is cancelled first, so only
            // the newest listing response reaches a listener. On releases below KitKat, nothing is
            // cancelled.
            GetAways.getVolleyRequestQueue()?.cancelAll(RequestQueue.RequestFilter { request -> apiTag == request?.tag })
        val valuesList = HashMap<String, String>()
        // Keys are layered in order: location info, sort, attribute filters, caller params, dates,
        // rooms, paging, then common params. Each later put overwrites an earlier key of the same
        // name, so common params win over apiParams.
        setLocationInfo(valuesList)
        // A negative sortByValue means no sort: the key is left out and the server's default order
        // applies.
        if (sortByValue > -1) {
            valuesList["sort_by"] = sortByValue.toString()
        }

        hotelAttributesFilters?.forEach {
            valuesList.put(it.apiParamName, it.value)
        }

        apiParams?.forEach { (key, value) ->
            valuesList.put(key, value)
        }
        val startTime = FilterUserConfiguration.filterUserTravellerTime.startDateMilli ?: 1000L
        valuesList.put("cin_date", (startTime / 1000).toString())
        val endTime = FilterUserConfiguration.filterUserTravellerTime.endDateMilli ?: 1000L
        valuesList.put("cout_date", (endTime / 1000).toString())

        val roomArrays = getRoomArrays()
        val roomArrayString = roomArrays.let { if(it is JSONArray) JSONArrayInstrumentation.toString(it) else it.toString() }
        valuesList.put("rooms", roomArrayString.toString())


        //-------------------Comman Parametrs
        valuesList.put("limit", "30")
        valuesList.put("offset", offset.toString())
        setComonParms(valuesList)
        // Every value in the map is a string, so all these keys reach the JSON body as strings;
        // only the filter arrays added below are not.
        val jsonToSend = JSONObject(valuesList as Map<String, String>)
        var headers = headers
        // JSON requests replace the form Content-Type. This is safe to do only because headers
        // returns a new map on each read.
        headers.put("Content-Type", "application/json; charset=utf-8")

        // Restart the session timer only when the search params have changed
        if (!TimerSingleton.isSameParamsApiCall(valuesList)) {
            TimerSingleton.setParams(valuesList)
            // The comparison uses only valuesList. The selected filter arrays and price range are
            // added to jsonToSend afterwards and take no part in it. The interval falls back to 10
            // when the configuration has no sessionExpired entry.
            TimerSingleton.createAndStart(Configuration.getConfig()?.sessionExpired?.timeInterval ?: 10)
        }
        val selectedFilters = FilterSingelton.instance.selected_filters
        if (selectedFilters != null) {
            val map = HashMap<String,ArrayList<String>>()
            // Options are grouped by their api_param_name. For example, two options "4" and "5"
            // under "stars" become "stars[]": ["4","5"] in the body. Items that are neither Option
            // nor ModelPriceRangeSelected are ignored.
            selectedFilters.forEach {
                if (it is Option) {
                    if (map[it.api_param_name] != null) {
                        map[it.api_param_name]?.add(it.key)
                    } else {
                        map[it.api_param_name] = ArrayList()
                        map[it.api_param_name]?.add(it.key)
                    }
                }
                if (it is ModelPriceRangeSelected) {
                    // The price range goes into the JSON as strings. If more than one range item
                    // is selected, the last one in the list wins.
                    jsonToSend.put("selected_min_range", it.minValueSelected.toString())
                    jsonToSend.put("selected_max_range", it.maxValueSelected.toString())
                }
            }
            map.forEach {
                jsonToSend.put("${it.key}[]", JSONArray(it.value))
            }
        }
        ELog.logDebug("API : "+url+": Params : "+JSONObjectInstrumentation.toString(jsonToSend))

        val getJSONRequest = GetAwaysJSONRequest(Request.Method.POST, url, ModelSearchDetailResponse::class.java, jsonToSend,
                headers, volleyCallListener)
        // The tag is what lets the next call with the same apiTag cancel this request.
        getJSONRequest.tag = apiTag
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getJSONRequest)

    }
    /** Get Hotel Listing From Api
     */
    fun getHotelsListFromCacheApi(apiTag: String, sortByValue: Int, offset: Int,
                             hotelAttributesFilters: List<HotelsAttributesItem>?,
                             apiParams: HashMap<String, String>?, volleyCallListener: VolleyCallListener<ModelSearchDetailResponse>) {

        // Builds the same body as getHotelsListFromApi, but for the cache endpoint. It does not
        // touch TimerSingleton, so the session timer is neither compared nor restarted here.
        val url = GetAwaysApis.HOTEL_LISTING_END_POINT_CACHE
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            GetAways.getVolleyRequestQueue()?.cancelAll(RequestQueue.RequestFilter { request -> apiTag == request?.tag })
        val valuesList = HashMap<String, String>()
        setLocationInfo(valuesList)
        if (sortByValue > -1) {
            valuesList["sort_by"] = sortByValue.toString()
        }

        hotelAttributesFilters?.forEach {
            valuesList.put(it.apiParamName, it.value)
        }

        apiParams?.forEach { (key, value) ->
            valuesList.put(key, value)
        }
        val startTime = FilterUserConfiguration.filterUserTravellerTime.startDateMilli ?: 1000L
        valuesList.put("cin_date", (startTime / 1000).toString())
        val endTime = FilterUserConfiguration.filterUserTravellerTime.endDateMilli ?: 1000L
        valuesList.put("cout_date", (endTime / 1000).toString())

        val roomArrays = getRoomArrays()
        val roomArrayString = roomArrays.let { if(it is JSONArray) JSONArrayInstrumentation.toString(it) else it.toString() }
        valuesList.put("rooms", roomArrayString.toString())


        //-------------------Comman Parametrs
        valuesList.put("limit", "30")
        valuesList.put("offset", offset.toString())
        setComonParms(valuesList)
        val jsonToSend = JSONObject(valuesList as Map<String, String>)
        var headers = headers
        headers.put("Content-Type", "application/json; charset=utf-8")

        val selectedFilters = FilterSingelton.instance.selected_filters
        if (selectedFilters != null) {
            val map = HashMap<String,ArrayList<String>>()
            selectedFilters.forEach {
                if (it is Option) {
                    if (map[it.api_param_name] != null) {
                        map[it.api_param_name]?.add(it.key)
                    } else {
                        map[it.api_param_name] = ArrayList()
                        map[it.api_param_name]?.add(it.key)
                    }
                }
                if (it is ModelPriceRangeSelected) {
                    jsonToSend.put("selected_min_range", it.minValueSelected.toString())
                    jsonToSend.put("selected_max_range", it.maxValueSelected.toString())
                }
            }
            map.forEach {
                jsonToSend.put("${it.key}[]", JSONArray(it.value))
            }
        }
        ELog.logDebug("API : "+url+": Params : "+JSONObjectInstrumentation.toString(jsonToSend))

        val getJSONRequest = GetAwaysJSONRequest(Request.Method.POST, url, ModelSearchDetailResponse::class.java, jsonToSend,
            headers, volleyCallListener)
        getJSONRequest.tag = apiTag
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getJSONRequest)

    }


    /*
   * set Location info in the api call: extra params and search params of the
   * selected search result, and its coordinates ("0.0" when missing)
   * */
    private fun setLocationInfo(valuesList: HashMap<String, String>) {
        // Does nothing when no search result is selected. Otherwise, it adds the result's extra
        // params, its search params or type id, and its coordinates.
        val modelSearchResult = FilterUserConfiguration.modelSearchResult
        if (modelSearchResult != null ) {
            if(modelSearchResult.extraParams != null) {
                // Each value is converted with toString, so nested objects or numbers reach the
                // request as their text form.
                val extrParams = JSONObject(modelSearchResult.extraParams)
                extrParams.keys().forEach {
                    valuesList.put(it,extrParams.get(it).toString())
                }
                // Extra params are cleared after use, so they are sent only with the first request
                // after the result was selected. Later pages and detail calls go without them.
                modelSearchResult.extraParams = null
            }
            val searchParams = modelSearchResult.searchParams
            // Search params take precedence. search_type_id is sent only when the result has no
            // search params map.
            if(searchParams != null) {
                searchParams.forEach { (key, value) ->
                    valuesList.put(key, value)
                }
            } else if (modelSearchResult.searchTypeId != null) {
                valuesList.put("search_type_id",modelSearchResult.searchTypeId ?: "")
            }
            if (!TextUtils.isEmpty(modelSearchResult.latitude)) {
                valuesList.put("d_lat", modelSearchResult.latitude.toString())
            } else {
                // A missing destination latitude is sent as "0.0", and the same holds for
                // longitude below, so d_lat and d_long are always present once a result is
                // selected.
                valuesList.put("d_lat","0.0")
            }

            if (!TextUtils.isEmpty(modelSearchResult.longitude)) {
                valuesList.put("d_long", modelSearchResult.longitude.toString())
            } else {
                valuesList.put("d_long","0.0")
            }

        }

    }

    /** Get Home Listing From Api
     */
    fun getHomeDataFromApi(volleyCallListener: VolleyCallListener<ModelHomeDataResponse>) {
        val url = GetAwaysApis.HOME_END_POINT
        val valuesList = HashMap<String, String>()
        // The home request sends only the common params as form fields.
        setComonParms(valuesList)
        var headers = headers
        val getGSONRequest =
                GetAwaysGSONRequest(Request.Method.POST, url, ModelHomeDataResponse::class.java, valuesList, headers, volleyCallListener)
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)

    }

    /** Get Hotel detail From Api
     */
    fun getHotelDetailDataFromApi(hotelID: Int, apiParams: HashMap<String, String>?, volleyCallListener: VolleyCallListener<ModelHotelDetailResponse>) {
        val url = GetAwaysApis.HOTEL_DETAIL_END_POINT
        val valuesList = HashMap<String, String>()

        // Caller params go in after location info but before the common params, dates, rooms and
        // ids. Any caller key with one of those names is therefore overwritten.
        setLocationInfo(valuesList)
        if(apiParams != null) {
            valuesList.putAll(apiParams)
        }
        setComonParms(valuesList)
        val startTime = FilterUserConfiguration.filterUserTravellerTime.startDateMilli ?: 1000L
        valuesList.put("cin_date", (startTime / 1000).toString())
        val endTime = FilterUserConfiguration.filterUserTravellerTime.endDateMilli ?: 1000L
        valuesList.put("cout_date", (endTime / 1000).toString())

        val roomArrays = getRoomArrays()
        val roomArrayString = roomArrays.let { if(it is JSONArray) JSONArrayInstrumentation.toString(it) else it.toString() }
        valuesList.put("rooms", roomArrayString.toString())
        // is_hww is "0" for this detail call and "1" for getENTHotelDetailDataFromApi, which posts
        // to the same endpoint.
        valuesList.put("is_hww", "0")
        valuesList.put("hotel_id", hotelID.toString())

        var headers = headers
        val getGSONRequest =
                GetAwaysGSONRequest(Request.Method.POST, url, ModelHotelDetailResponse::class.java, valuesList, headers, volleyCallListener)
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)

    }

    /** Get ENT Hotel detail From Api
     */
    fun getENTHotelDetailDataFromApi(merchantID: Int, hotelID: Int, outletID: Int, apiParams: HashMap<String, String>?, volleyCallListener: VolleyCallListener<ModelENTHotelDetailResponse>) {

        // Same endpoint as getHotelDetailDataFromApi, with is_hww "1" and merchant and outlet ids.
        // Here apiParams are merged last, so caller values can replace common params, dates, rooms
        // and the ids.
        val url = GetAwaysApis.HOTEL_DETAIL_END_POINT
        val valuesList = HashMap<String, String>()

        setLocationInfo(valuesList)
        setComonParms(valuesList)
        var headers = headers
        val startTime = FilterUserConfiguration.filterUserTravellerTime.startDateMilli ?: 1000L
        valuesList.put("cin_date", (startTime / 1000).toString())
        val endTime = FilterUserConfiguration.filterUserTravellerTime.endDateMilli ?: 1000L
        valuesList.put("cout_date", (endTime / 1000).toString())

        val roomArrays = getRoomArrays()
        val roomArrayString = roomArrays.let { if(it is JSONArray) JSONArrayInstrumentation.toString(it) else it.toString() }
        valuesList.put("rooms", roomArrayString.toString())
        valuesList.put("is_hww", "1")
        valuesList.put("merchant_id", merchantID.toString())
        valuesList.put("hotel_id", hotelID.toString())
        valuesList.put("outlet_id", outletID.toString())
        if(apiParams != null) {
            valuesList.putAll(apiParams)
        }

        val getGSONRequest =
                GetAwaysGSONRequest(Request.Method.POST, url, ModelENTHotelDetailResponse::class.java, valuesList, headers, volleyCallListener)
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)
    }

    fun getSearchDestinationsDataFromApi(query: String?, volleyCallListener: VolleyCallListener<ModelSearchResponse>) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            // Cancels the earlier destination searches, which are tagged with the endpoint
            // constant itself, so typing quickly leaves only the newest query in flight.
            GetAways.getVolleyRequestQueue()?.cancelAll(RequestQueue.RequestFilter { request -> request?.tag == GetAwaysApis.SEARCH_DESTINATION_END_POINT })
        val url = GetAwaysApis.SEARCH_DESTINATION_END_POINT
        val valuesList = HashMap<String, String>()

        // A null query omits the key, so only the common params are sent.
        if(query != null) {
            valuesList.put("query", query)
        }
        setComonParms(valuesList)
        var headers = headers
        ELog.logDebug("API : "+url+": Params : "+valuesList.toString())
        val getGSONRequest =
                GetAwaysGSONRequest(Request.Method.POST, url, ModelSearchResponse::class.java, valuesList, headers, volleyCallListener)
        getGSONRequest.tag = GetAwaysApis.SEARCH_DESTINATION_END_POINT
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)
    }

    fun getSearchDestinationsClearHistory(sectionIdentifiers: String?, volleyCallListener: VolleyCallListener<ModelClearRecentHistory>) {
        val url = GetAwaysApis.SEARCH_DESTINATION_CLEAR_HISTORY
        val valuesList = HashMap<String, String>()

        if(sectionIdentifiers != null) {
            // The section identifier is sent only when given. The request is tagged with the
            // endpoint, but nothing here cancels by that tag.
            valuesList.put("section_identifier", sectionIdentifiers)
        }
        setComonParms(valuesList)
        var headers = headers
        val getGSONRequest =
                GetAwaysGSONRequest(Request.Method.POST, url, ModelClearRecentHistory::class.java, valuesList, headers, volleyCallListener)
        getGSONRequest.tag = GetAwaysApis.SEARCH_DESTINATION_CLEAR_HISTORY
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)
    }

    /** Send a booking enquiry to the Api
     */
    fun bookingInquiryApi(valueList: HashMap<String,String>, volleyCallListener: VolleyCallListener<ModelENTBookingEnquiry>) {
        val url = GetAwaysApis.BOOKING_ENQUIRY

        // The caller's map is changed in place. Dates and rooms are added before the common
        // params, so a common key with the same name would replace them.
        val startTime = FilterUserConfiguration.filterUserTravellerTime.startDateMilli ?: 1000L
        valueList.put("cin_date", (startTime / 1000).toString())
        val endTime = FilterUserConfiguration.filterUserTravellerTime.endDateMilli ?: 1000L
        valueList.put("cout_date", (endTime / 1000).toString())

        val roomArrays = getRoomArrays()
        val roomArrayString = roomArrays.let { if(it is JSONArray) JSONArrayInstrumentation.toString(it) else it.toString() }
        valueList.put("rooms", roomArrayString.toString())

        setComonParms(valueList)
        var headers = headers
        val getGSONRequest =
                GetAwaysGSONRequest(Request.Method.POST, url, ModelENTBookingEnquiry::class.java, valueList, headers, volleyCallListener)
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)
    }

    fun getSpecilOffersApi(apiTag: String, offset: Int, apiParams: HashMap<String, String>?, volleyCallListener: VolleyCallListener<DealsBaseModel>) {

        val url = GetAwaysApis.SPECIAL_OFFERS_END_POINT
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            // As with listings, an earlier request with the same apiTag is cancelled before this
            // one is queued.
            GetAways.getVolleyRequestQueue()?.cancelAll(RequestQueue.RequestFilter { request -> apiTag == request?.tag })
        val valuesList = HashMap<String, String>()

        // Caller params are copied first. setComonParms then overwrites any of them that share a
        // common key's name.
        if(apiParams != null) {
            apiParams.forEach { (key, value) ->
                valuesList.put(key, value)
            }
        }
        setComonParms(valuesList)

        val jsonToSend = JSONObject(valuesList as Map<String, String>)

        var headers = headers
        headers.put("Content-Type", "application/json; charset=utf-8")
        ELog.logDebug("API : "+url+": Params : "+JSONObjectInstrumentation.toString(jsonToSend))
        val getGSONRequest =
                GetAwaysJSONRequest(Request.Method.POST, url, DealsBaseModel::class.java, jsonToSend, headers, volleyCallListener)
        getGSONRequest.tag = apiTag
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)
    }

    /** Get all bookings of the user from Api**/
    fun getUserBookingsDataFromApi(volleyCallListener: VolleyCallListener<ModelUserBookingResponse>) {
        val apiEnd = GetAwaysApis.USER_BOOKINGS
        val valuesList = HashMap<String, String>()
        // The user's bookings are identified only by what the common params and auth headers
        // carry. No user id is added here.
        setComonParms(valuesList)
        val headers = headers

        val getGSONRequest = GetAwaysGSONRequest(Request.Method.POST, apiEnd, ModelUserBookingResponse::class.java, valuesList, headers, volleyCallListener)
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)
    }

    /** Get Hotels list for the map **/
    fun getHotelsMapItemsFromApi(apiTag:String, mapLat: String, mapLng: String,radius:Double,
                                 offset: Int,hotelAttributesFilters: List<HotelsAttributesItem>,isMapMove:Boolean, volleyCallListener: VolleyCallListener<ModelSearchDetailResponse>) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            GetAways.getVolleyRequestQueue()?.cancelAll(RequestQueue.RequestFilter { request -> apiTag == request!!.tag })

        val url = GetAwaysApis.HOTEL_LISTING_END_POINT
        val valuesList = HashMap<String, String>()
        // The radius is truncated toward zero, so 2.9 is sent as "2" and 0.5 as "0".
        val radiuskm=   radius.toInt().toString()
        valuesList["radius"] = radiuskm.toString()
        // The map centre passed in is the search point. setLocationInfo is not used, so the
        // selected result's extra params and coordinates are not sent.
        valuesList["d_lat"] = mapLat
        valuesList["d_long"] = mapLng

        val searchParams = FilterUserConfiguration.modelSearchResult.searchParams
        if(searchParams != null) {
            searchParams.forEach { (key, value) ->
                valuesList.put(key, value)
            }
        }

        hotelAttributesFilters.forEach {
            valuesList.put(it.apiParamName, it.value)
        }
        val startTime = FilterUserConfiguration.filterUserTravellerTime.startDateMilli ?: 1000L
        valuesList.put("cin_date", (startTime / 1000).toString())
        val endTime = FilterUserConfiguration.filterUserTravellerTime.endDateMilli ?: 1000L
        valuesList.put("cout_date", (endTime / 1000).toString())
        val roomArrays = getRoomArrays()
        val roomArrayString = roomArrays.let { if(it is JSONArray) JSONArrayInstrumentation.toString(it) else it.toString() }
        valuesList.put("rooms", roomArrayString.toString())

        //-------------------Comman Parametrs
        valuesList.put("limit", "30")
        valuesList.put("offset", offset.toString())
        // Sent as the string "true" or "false".
        valuesList.put("is_map_move", isMapMove.toString())
        setComonParms(valuesList)
        val jsonToSend = JSONObject(valuesList as Map<String, String>)
        // map_search is added after the map is converted, so it is a JSON boolean rather than a
        // string like the other keys.
        jsonToSend.put("map_search", true)
        val selectedFilters = FilterSingelton.instance.selected_filters
        if (selectedFilters != null) {
            val map = HashMap<String,ArrayList<String>>()
            selectedFilters.forEach {
                if (it is Option) {
                    if (map[it.api_param_name] != null) {
                        map[it.api_param_name]?.add(it.key)
                    } else {
                        map[it.api_param_name] = ArrayList()
                        map[it.api_param_name]?.add(it.key)
                    }
                }
                if (it is ModelPriceRangeSelected) {
                    jsonToSend.put("selected_min_range", it.minValueSelected.toString())
                    jsonToSend.put("selected_max_range", it.maxValueSelected.toString())
                }
            }
            map.forEach {
                jsonToSend.put("${it.key}[]", JSONArray(it.value))
            }
        }
        var headers = headers
        headers.put("Content-Type", "application/json; charset=utf-8")
        val getJSONRequest = GetAwaysJSONRequest(Request.Method.POST, url, ModelSearchDetailResponse::class.java, jsonToSend,
            headers, volleyCallListener)
        getJSONRequest.tag = apiTag
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getJSONRequest)

        // The log line is written after the request has been queued, unlike the listing calls,
        // which log before sending.
        ELog.logDebug("API : "+url+": Params : "+JSONObjectInstrumentation.toString(jsonToSend))
    }

    /** Get cancellation policy From Api
     */
    fun cancelPoliciyApi(valueList: HashMap<String,String>, volleyCallListener: VolleyCallListener<ModelFreeCancellation>) {
        val url = GetAwaysApis.CANCEL_POLICY_END_POINT

        // The caller's map is changed in place and sent as the form body, with common params
        // overwriting keys of the same name.
        setComonParms(valueList)
        var headers = headers
        val getGSONRequest = GetAwaysGSONRequest(Request.Method.POST, url, ModelFreeCancellation::class.java, valueList, headers, volleyCallListener)
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)

    }

    /** Make redemption api call for verification**/
    fun makeRedemption(jsonToPost: HashMap<String, String>, volleyCallListener: VolleyCallListener<ModelRedeemptionResponce>){
        val apiEnd = GetAwaysApis.REDEEM_OFFER
        setComonParms(jsonToPost)
        // device_model is added after the common params, so it is the only redemption-specific key
        // that no common value can overwrite.
        jsonToPost.put("device_model",deviceModel)

        val headers = headers

        val getGSONRequest = GetAwaysGSONRequest(Request.Method.POST, apiEnd, ModelRedeemptionResponce::class.java, jsonToPost, headers, volleyCallListener)
        val volleyRequestQueue = GetAways.getVolleyRequestQueue()
        volleyRequestQueue?.add(getGSONRequest)
    }

    /**
     * Builds one JSON object per booking entry, with "a" for adults and, when child ages exist,
     * "c_ages" and "c". For example, 2 adults and children aged 4 and 7 give
     * {"a":2,"c_ages":[4,7],"c":2}. "c" comes from selectedItemCount, not from the number of ages.
     * An entry with no options adds an empty object.
     */
    fun getRoomArrays() : JSONArray {
        val bookingDateArray = JSONArray()
        var bookingDateJsonObject: JSONObject
        for (i in FilterUserConfiguration.modelTraveller.filterListBooking) {
            bookingDateJsonObject = JSONObject()
            i.options?.forEach { optionItem ->
                if(optionItem.sectionIdentifier == EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers) {
                    bookingDateJsonObject.put("a", optionItem.selectedItemCount)
                } else if(optionItem.sectionIdentifier == EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers){
                    val childrenAgeArray = JSONArray()


                    optionItem.childList?.forEach {
                        childrenAgeArray.put(it.childSelectedAge)
                    }
                    // Children keys are written only when at least one age is listed. A children
                    // count with an empty child list leaves both keys out.
                    if(childrenAgeArray.length() > 0) {
                        bookingDateJsonObject.put("c_ages", childrenAgeArray)
                        bookingDateJsonObject.put("c",optionItem.selectedItemCount)
                    }

                }
            }
            bookingDateArray.put(bookingDateJsonObject)
        }
        return bookingDateArray
    }

    /** Set Common Param Body For Analytics  */
    fun setCommonPostParamsJson(jsonObject: JSONObject) {
          // JSON counterpart of setComonParms. JSONObject.put with a null value removes the key,
          // so missing configs leave keys absent rather than empty. Extra params are written after
          // company here, so they can override it, which is the reverse of the order in
          // setComonParms. A JSONException is caught silently, and the keys put before the failure
          // stay in the object.
          try {
              jsonObject.put("identifier", GetAways.getConfigs()?.identifier)
              jsonObject.put("s_token", GetAways.getConfigs()?.token)
              jsonObject.put("app_name", GetAways.getConfigs()?.appName)
              jsonObject.put("app_version", GetAways.getConfigs()?.appVersion)
              //if you select currencies in filter
              if (!TextUtils.isEmpty(FilterUserConfiguration.userCurrency))
                  jsonObject.put("currency", FilterUserConfiguration.userCurrency)

              jsonObject.put("language", GetAways.getConfigs()?.language)
              jsonObject.put("platform", "android")
              if (!FilterUserConfiguration.deviceLat.isNullOrEmpty()) {
                  jsonObject.put("lat", FilterUserConfiguration.deviceLat)
              }
              if (!FilterUserConfiguration.deviceLng.isNullOrEmpty()) {
                  jsonObject.put("lng", FilterUserConfiguration.deviceLng)
              }
              if(Configuration.isInitialized()){
                  jsonObject.put("company",Configuration.getConfig()?.company)
                  jsonObject.put("analytics_company",Configuration.getConfig()?.analyticsCompany)
              }
              if (GetAways.getConfigs() != null) {
                  val paramExtraTmp = GetAways.getConfigs()?.extraParams
                  if (paramExtraTmp != null) {

                      paramExtraTmp.forEach { (key, value) ->
                          jsonObject.put(key, value)
                      }
                  }
              }
          } catch (e: JSONException) {
          }

    }
}
