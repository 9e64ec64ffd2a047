/*
 * Keeps one shared controller that shows outlets on a Google map, loads them page by page from the
 * outlets API around a centre and radius, and shows a popup for the tapped marker. setMapAndViews
 * binds the map and popup views, centres the camera on the selected city and registers for camera
 * changes. Camera moves that shift the centre by more than half the radius, or change the visible
 * radius by over 1000 m, restart loading, as do new tabs and filters. Each reply goes into an
 * id-keyed map of outlets, its markers are built on a worker thread, and the next page is
 * requested until an empty page arrives. A clear counter, read and written under the outlets map's
 * lock, stops workers of an earlier load from adding markers after a reset, and an empty reply
 * while no outlets are stored zooms the camera out one level at a time.
 */
package com.zalmefen.connect.maps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.cuckoo.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.CategoriesController;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.EntertainerRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.ModelFilterOptionsItem;
import com.zalmefen.connect.models.ModelOffersTab;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.models.ModelOutletsApiResult;
import com.zalmefen.connect.offerstabs.ActivityMerchentDetailContainer;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.OnThreadHandlerListener;
import com.zalmefen.connect.utils.ThreadHandlers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Registered with the map as its info window click listener and, once a city centre is read, as
 * its camera change listener; the camera callback drives most reloads.
 */
public class OutletsMapController implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnCameraChangeListener {

    /**
     * Shared instance handed out by getInstance; stopMapServices and setToNull drop it so the next
     * getInstance builds a fresh controller.
     */
    private static OutletsMapController outletMapController;
    private ModelOffersTab modelSelectedOffersTab;
    private GoogleMap googleMap;
    /**
     * limitPerPage is sent as the page size; pageOffSet is the running count of outlets received
     * for the current centre and radius, sent as the offset of the next page, e.g. pages of 20 and
     * 7 outlets leave it at 27.
     */
    private int limitPerPage = 20, pageOffSet = 0;
    private Context context;
    /**
     * Starting zoom of the city camera; handleResponse zooms out from it one level per empty
     * result.
     */
    private static final float ZOOM_LEVEL = 12.3f;
    private String selectedCategory;
    /**
     * Centre of the current search, sent to the API and used for the circle; onCameraChange moves
     * it to the camera target.
     */
    private double currentCityLat, currentCityLng;
    /**
     * Own copy of the filters, refilled in place so later edits to a caller's list do not reach
     * requests.
     */
    private List<ModelFilterOptionsItem> listFiltersSelected;
    private View markerIncluder;
    private ProgressBar progressBarLoading;
    /**
     * Outlets of the current load keyed by id, in arrival order; also the lock shared by workers
     * and the UI thread for itself and outletsClears.
     */
    private LinkedHashMap<Long, ModelOutletItem> outletsHashMapLinked;
    /**
     * Counts the clears of the outlets, which marker workers read and fill under its lock: a worker
     * of an earlier load sees the count change and adds no more outlets or markers.
     */
    private int outletsClears;
    /**
     * Set once a page comes back empty with outlets already stored, which stops the page chain
     * until a reset clears it.
     */
    private boolean isEndOfData;
    private TextView tvMerchantName, tvOutletName, tvOutletDistance;
    private ImageView ivMarkerLogo;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Search radius in meters, starting at 10000; sent to the API truncated to an int and used as
     * the circle radius.
     */
    private double radiusInMeter = 10000;
    private Circle circle;
    /**
     * Device coordinates used for outlet distances; stay 0 when nothing can be read.
     */
    private double curDeviceLat = 0, curDeviceLng = 0;
    /**
     * Sent to the API and gates the per-outlet distance computation in addMarkers.
     */
    private boolean isLocationEnabled = true;
    /**
     * Earth radius in miles; with METER_CONVERSION, meters per mile rounded, it turns an arc into
     * meters in getVisibleAreaRadius.
     */
    private static final double EARTH_RADIUS = 3958.75;
    /**
     * MIN_RADIUS_TO_RECALL, 1000 m, is both the smallest radius change that triggers a reload and
     * the smallest visible radius accepted.
     */
    private static final int METER_CONVERSION = 1609, MIN_RADIUS_TO_RECALL = 1000;
    /**
     * Number of one-level zoom-out steps taken so far because the area had no outlets.
     */
    private float oldZoomOffeset = 0;

    /**
     * Only getInstance calls this; the lists and map are created once here and afterwards only
     * cleared in place, so the lock object stays the same.
     */
    private OutletsMapController(Context context) {
        this.context = context;
        outletsHashMapLinked = new LinkedHashMap<>();
        listFiltersSelected = new ArrayList<>();
        isEndOfData = false;
    }

    /**
     * return the instance of OutletsMapController so That we can use its
     * methods just by call OutletsMapController.getInstance(context)
     *
     * @param context
     * @return
     */
    public static OutletsMapController getInstance(Context context) {
        // The context of the first call is kept; later calls return the same instance whatever
        // context they pass, until the instance is dropped.
        if (outletMapController == null) {
            outletMapController = new OutletsMapController(context);
        }
        return outletMapController;
    }

    /**
     * set mapview and markerIncluder view
     *
     * @param googleMap
     * @param markerIncluder
     */
    public void setMapAndViews(GoogleMap googleMap, View markerIncluder, ProgressBar progressBarLoading,
                               List<ModelFilterOptionsItem> listFiltersSelected) {
        // A newly bound map starts from the first page.
        pageOffSet = 0;
        // A null list keeps the filters already held.
        if (listFiltersSelected != null) {
            this.listFiltersSelected.clear();
            this.listFiltersSelected.addAll(listFiltersSelected);
        }
        this.markerIncluder = markerIncluder;
        this.progressBarLoading = progressBarLoading;
        // The popup views are looked up once here; setMarkerValues fills them.
        tvMerchantName = (TextView) this.markerIncluder
                .findViewById(com.zalmefen.acgreatentertainer.R.id.textview_marchent_name_marker);
        tvOutletName = (TextView) this.markerIncluder
                .findViewById(com.zalmefen.acgreatentertainer.R.id.textview_outlet_name_marker);
        tvOutletDistance = (TextView) this.markerIncluder
                .findViewById(com.zalmefen.acgreatentertainer.R.id.textview_outlet_distance);
        ivMarkerLogo = (ImageView) this.markerIncluder
                .findViewById(com.zalmefen.acgreatentertainer.R.id.imageview_marchent_logo);
        markerIncluder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The popup's tag holds the outlet id set by setMarkerValues, and each lookup
                    // turns it back into the outlet; the context must be an Activity for the cast,
                    // and any failure here is only printed.
                    ActivityMerchentDetailContainer.startActivity((Activity) context,
                            getOutletByID(v.getTag().toString()), selectedCategory, modelSelectedOffersTab);
                    // Analytics payload with ids as strings and the category id passed through
                    // EntertainerConstants.getAnalyticsCategoryID.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("merchant_id", "" + getOutletByID(v.getTag().toString()).getMerchant().getId());
                    jsonObject.put("outlet_id", "" + getOutletByID(v.getTag().toString()).getId());
                    jsonObject.put("category_id", EntertainerConstants.getAnalyticsCategoryID(selectedCategory));
                    AnalyticsEventJsonHandler.logEvent(context,
                            "Offers Map", "select_merchant", jsonObject, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // No load starts here directly; loads come from camera changes, setSelectedType and
        // setFiltersSelectedList.
        setMap(googleMap);
    }

    /**
     * set type and reset map and call api again
     *
     * @param modelOfferTab
     */
    public void setSelectedType(ModelOffersTab modelOfferTab) {
        // Cancels any request tagged with this class name, so no reply for the old tab lands after
        // the switch.
        EntertainerRequestManager.cancelRequest(OutletsMapController.class
                .getName());
        this.modelSelectedOffersTab = modelOfferTab;
        // Before a map is bound only the tab is stored; the next load sends it.
        if (googleMap != null) {
            resetAndLoad();
        }
    }

    /**
     * set selected Category
     *
     * @param categoryId
     */
    public void setSelectedCategoryAndTab(String categoryId, ModelOffersTab modelOfferTab) {
        // Only stores the values; unlike setSelectedType nothing reloads until the next load.
        selectedCategory = categoryId;
        this.modelSelectedOffersTab = modelOfferTab;
    }

    /**
     * set selected filters and reload the map
     *
     * @param listFiltersSelected
     */
    public void setFiltersSelectedList(List<ModelFilterOptionsItem> listFiltersSelected) {
        // The list must not be null, since addAll throws on null; then the map is cleared and
        // loading restarts from the first page.
        this.listFiltersSelected.clear();
        this.listFiltersSelected.addAll(listFiltersSelected);
        resetAndLoad();
    }

    /**
     * setUpMap must run first because it stores the map that loadCityLocation moves;
     * getDeviceLocation fills the device coordinates used for distances.
     */
    private void setMap(GoogleMap googleMap) {
        setUpMap(googleMap);
        getDeviceLocation();
        loadCityLocation();
        AnalyticsEventJsonHandler.logEvent(context,
                "Offers Map", "Open", true);
    }

    /**
     * set map parameters
     *
     * @param googleMap
     */
    private void setUpMap(GoogleMap googleMap) {
        try {
            this.googleMap = googleMap;
            this.googleMap.setOnInfoWindowClickListener(this);
            this.googleMap.getUiSettings().setZoomControlsEnabled(true);
            this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Marker titles hold the outlet id, set in addMarkers, which is how a tap
                    // finds its outlet.
                    setMarkerValues(getOutletByID(marker.getTitle()));
                    OutletsMapController.this.markerIncluder.setVisibility(View.VISIBLE);
                    // Returning true consumes the tap, so the map neither opens its default info
                    // window nor moves the camera; the popup view takes their place.
                    return true;
                }
            });
            this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Tapping empty map hides the popup.
                    OutletsMapController.this.markerIncluder.setVisibility(View.GONE);
                }
            });
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            // Without either location permission the method stops here and the my-location layer
            // stays off; the listeners above are already set.
            if (ContextCompat.checkSelfPermission(
                    this.context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat
                    .checkSelfPermission(
                            this.context,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            this.googleMap.setMyLocationEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCityLocation() {
        try {
            // Coordinates are stored as strings and parsed as floats, so they carry float
            // precision before widening to double.
            currentCityLat = Float.valueOf(LoginUserInfo
                    .getSelectedLocLat(context));
            currentCityLng = Float.valueOf(LoginUserInfo
                    .getSelectedLocLng(context));

            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(currentCityLat, currentCityLng), ZOOM_LEVEL));
            // The camera listener is set only after a city centre is read; if parsing throws, it
            // is never set and camera moves load nothing.
            googleMap.setOnCameraChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        // A reload hides the popup, whose outlet may be cleared.
        if (markerIncluder != null) {
            markerIncluder.setVisibility(View.GONE);
        }
        // A page still on its way belongs to the earlier centre or radius: its reply would put
        // stale outlets on the map and start a second chain on the shared offset.
        EntertainerRequestManager.cancelRequest(OutletsMapController.class.getName());
        // doOutletsCall sends pageOffSet as left by the caller; both callers of loadData set it to
        // 0 first.
        doOutletsCall();
        // Moves the circle, or creates it, to the new centre and radius.
        drawMapCircle();
    }

    private void doOutletsCall() {
        // All paging values go out as strings, and the radius is truncated, e.g. 3705.7 becomes
        // "3705".
        ApisRequestManager.hitOutletsMapApi(isLocationEnabled, currentCityLat,
                currentCityLng, selectedCategory, listFiltersSelected, modelSelectedOffersTab,
                "" + limitPerPage,
                "" + pageOffSet, "" + ((int) radiusInMeter),
                new VolleyRequestListener() {
                    @Override
                    public void requestStarted() {

                        if (OutletsMapController.this.progressBarLoading != null) {
                            OutletsMapController.this.progressBarLoading.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void requestEndedWithError(VolleyError error) {
                        if (OutletsMapController.this.progressBarLoading != null) {
                            OutletsMapController.this.progressBarLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void requestCompleted(Object response) {
                        if (OutletsMapController.this.progressBarLoading != null) {
                            OutletsMapController.this.progressBarLoading.setVisibility(View.GONE);
                        }
                        ModelOutletsApiResult apiResult= (ModelOutletsApiResult) response;
                        handleResponse(apiResult.getData().getOutlets());
                    }
                });
    }

    /**
     * Handles one page and decides whether to ask for the next. A null list stands for a failed
     * page; an empty one either zooms out, when nothing is stored yet, or marks the end; a
     * non-empty one advances the offset and queues markers, and a first page clears the map and
     * redraws the circle before its markers go on.
     */
    private void handleResponse(List<ModelOutletItem> listOutlet) {
        if (listOutlet != null) {
            try {
                if (listOutlet.size() == 0) {
                    // With ZOOM_LEVEL 12.3, offsets 0 to 9 pass the "more than 3" test, so up to
                    // ten steps take the camera to 11.3, 10.3 and so on down to 2.3; at offset 10,
                    // where 12.3 - 10 = 2.3, the area is marked as ended.
                    if (outletsHashMapLinked != null && outletsHashMapLinked.size()==0
                            && (ZOOM_LEVEL - oldZoomOffeset) > 3 && oldZoomOffeset < 26) {
                        oldZoomOffeset++;
                        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(
                                googleMap.getCameraPosition().target).zoom(ZOOM_LEVEL - oldZoomOffeset).build());
                        // The zoom can restart loading through onCameraChange once the visible
                        // radius grows by more than 1000 m.
                        googleMap.animateCamera(update);
                    } else {
                        isEndOfData = true;
                        if (progressBarLoading != null) {
                            progressBarLoading.setVisibility(View.GONE);
                        }
                    }
                }
                // The first page of a load clears what the previous load left, then recreates the
                // circle, since resetMap drops it.
                if (pageOffSet == 0) {
                    resetMap();
                    drawMapCircle();
                }
                // The offset counts outlets, not pages: pages of 20 then 7 give offsets 20 and 27.
                pageOffSet += listOutlet.size();
                addMarkers(listOutlet);

            } catch (Exception e) {
                if (progressBarLoading != null) {
                    progressBarLoading.setVisibility(View.GONE);
                }
            }
        } else {
            // A failed page after the first takes one page size off the offset; a failed first
            // page leaves it at 0, and in both cases no next page is asked for.
            if (pageOffSet > 0) {
                pageOffSet -= limitPerPage;
                if (progressBarLoading != null) {
                    progressBarLoading.setVisibility(View.GONE);
                }
            }
        }
        // Pages chain here. Example: replies of 20, 7 and 0 outlets send offsets 20 and 27, then
        // the empty page, with outlets stored, sets isEndOfData and the chain stops.
        if ((pageOffSet != 0) && (listOutlet != null) && !isEndOfData) {
            doOutletsCall();
        }
    }

    /**
     * Full restart for a new tab or filter set: first page, end mark cleared, map emptied.
     */
    private void resetAndLoad() {
        pageOffSet = 0;
        isEndOfData = false;
        resetMap();
        loadData();
    }

    /**
     * Bumping outletsClears under the same lock as the clear tells every running worker, and every
     * marker message still queued, that its load is over.
     */
    private void resetMap() {
        if (outletsHashMapLinked != null) {
            synchronized (outletsHashMapLinked) {
                outletsHashMapLinked.clear();
                outletsClears++;
            }
        }
        if (googleMap != null) {
            googleMap.clear();
        }
        // googleMap.clear() removes the circle too, so the reference is dropped and drawMapCircle
        // adds a new one.
        circle = null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * Distances and marker icons are built on a worker thread, since icons are loaded
     * synchronously. Each MarkerOptions is sent back through the handler, because markers can only
     * be added on the UI thread. Once the map is cleared for a new load, this worker stops adding.
     */
    private void addMarkers(List<ModelOutletItem> outletsOnCurrentPage) {
        // Clear count at the moment this page was queued; a mismatch later means the map was reset
        // after it.
        final int clears = outletsClears;
        new ThreadHandlers(context, outletsOnCurrentPage,
                new OnThreadHandlerListener() {

                    @Override
                    public void onDoProcess(final Context c,
                                            Object data, Handler handler) {
                        // The page list handed to ThreadHandlers comes back here as data.
                        final List<ModelOutletItem> listOutletMarker = (List<ModelOutletItem>) data;

                        // Marker icons are scaled against a square box of this many pixels.
                        int iconSize = AppClass
                                .getContext()
                                .getResources()
                                .getDimensionPixelSize(
                                        R.dimen.d_25);
                        for (int i = 0; i < listOutletMarker.size(); i++) {
                            try {
                                // Distance in meters from the device to the outlet, stored on the
                                // outlet for the popup.
                                if (isLocationEnabled) {
                                    listOutletMarker.get(i).setDistance(calculateDistance(listOutletMarker.get(i).getLat(),
                                            listOutletMarker.get(i).getLng(), curDeviceLat, curDeviceLng));
                                }
                                //put marker only if not already added, while the map holds this load
                                boolean isNewOutlet;
                                synchronized (outletsHashMapLinked) {
                                    // A stale worker skips the put through the short-circuit; for
                                    // a repeated id the put replaces the stored outlet with this
                                    // copy but returns the old one, so no second marker is made.
                                    isNewOutlet = clears == outletsClears && outletsHashMapLinked.put(
                                            listOutletMarker.get(i).getId(), listOutletMarker.get(i)) == null;
                                }
                                if (isNewOutlet) {
                                    ModelOutletItem outletItem = listOutletMarker.get(i);
                                    // Loads the icon synchronously, which is why this loop runs
                                    // off the UI thread.
                                    Bitmap bitmap = getMarkerIcon(outletItem.getMerchant().getCategory(),
                                            outletItem.getTop_offer_redeemability(), iconSize);
                                    MarkerOptions markerOptions = null;
                                    // Without an icon the marker keeps the map's default pin.
                                    if (bitmap != null) {
                                        markerOptions = new MarkerOptions()
                                                .position(
                                                        new LatLng(outletItem
                                                                .getLat(),
                                                                outletItem.getLng()))
                                                .icon(BitmapDescriptorFactory
                                                        .fromBitmap(bitmap))
                                                .title("" + outletItem.getId());
                                    } else {
                                        markerOptions = new MarkerOptions()
                                                .position(
                                                        new LatLng(outletItem
                                                                .getLat(),
                                                                outletItem.getLng()))
                                                .title("" + outletItem.getId());
                                    }
                                    // Hand the marker over to the UI thread
                                    Message msg = new Message();
                                    msg.obj = markerOptions;
                                    // Marker messages use what 2; onProcessUpdate reads only obj.
                                    msg.what = 2;
                                    handler.sendMessage(msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        super.onDoProcess(c);
                    }

                    @Override
                    public void onProcessUpdate(Context c, Message msg) {
                        MarkerOptions markerOptions = (MarkerOptions) msg.obj;
                        // Checked again on the UI thread because a reset can happen between
                        // sending and handling; markers of an earlier load are dropped here.
                        if (clears == outletsClears) {
                            addGoogleMarker(markerOptions);
                        }
                        super.onProcessUpdate(c, msg);
                    }

                    @Override
                    public void onProcessDone(Context c, Object data) {
                        super.onProcessDone(c, data);
                    }

                    @Override
                    public void onProcessStarted(Context ct, Object data) {
                        super.onProcessStarted(ct, data);
                    }

                }).start();
    }

    private void addGoogleMarker(MarkerOptions markerOptions) {
        if (googleMap != null && markerOptions != null) {
            googleMap.addMarker(markerOptions);
        }
    }

    /**
     * Parses the id and looks it up under the lock; a null, non-numeric or unknown id yields null.
     */
    private ModelOutletItem getOutletByID(String outletId) {
        try {
            synchronized (outletsHashMapLinked) {
                return outletsHashMapLinked
                        .get(Long.valueOf(outletId));
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Haversine distance in meters, computed in float with a 6371 km radius and truncated; e.g.
     * points 0.01° of latitude apart give about 1111 m. Any exception returns 0, which the popup
     * treats as no distance.
     */
    private long calculateDistance(double lat1, double lng1, double lat2,
                                   double lng2) {
        try {
            float earthRadius = 6371; // in kilometers
            float dLat = (float) Math.toRadians(lat2 - lat1);
            float dLng = (float) Math.toRadians(lng2 - lng1);
            float radLat1 = (float) Math.toRadians(lat1);
            float radLat2 = (float) Math.toRadians(lat2);
            double sindLat = Math.sin(dLat / 2);
            double sindLng = Math.sin(dLng / 2);
            float a = (float) (Math.pow(sindLat, 2) + Math.pow(sindLng, 2)
                    * Math.cos(radLat1)
                    * Math.cos(radLat2));
            float c = (float) (2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
            float dist = earthRadius * c * 1000;
            return (long) (dist);// in meters
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Picks the icon of the first listed category that has an icon address: the inactive set when
     * redeemability is "0", the regular set otherwise. Example: "4, 9" tries "4" then "9" after
     * trimming. Returns null when no category has an icon or anything throws, e.g. on null
     * categories.
     */
    private Bitmap getMarkerIcon(String categories, String outletRedeemAbility, int iconSize) {
        try {
            if (categories.split(",").length > 0) {
                String[] arrIds = categories.split(",");
                Bitmap bmpMapIcon = null;
                if (outletRedeemAbility.equals("0")) {
                    for (String s : arrIds) {
                        String iconAddress = CategoriesController
                                .getCategoryMapIconInActive(s.trim());
                        if (iconAddress != null) {
                            bmpMapIcon = resize(
                                    EntertainerConstants
                                            .loadSingleImageSync(iconAddress),
                                    iconSize, iconSize);
                            break;
                        }
                    }
                } else {
                    for (String s : arrIds) {
                        String iconAddress = CategoriesController
                                .getCategoryMapIcon(s.trim());
                        if (iconAddress != null) {
                            bmpMapIcon = resize(EntertainerConstants
                                            .loadSingleImageSync(iconAddress), iconSize,
                                    iconSize);
                            break;
                        }
                    }
                }
                return bmpMapIcon;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With a square or taller box the width is set to the box width and the height follows the
     * image's aspect ratio; a wider box fixes the height instead. Example: a 100x50 image in a
     * 25x25 box gives 25x12. Non-positive sizes, or a scaling failure from memory or bad
     * arguments, return the image unchanged.
     */
    private static Bitmap resize(Bitmap image, int maxWidth, int maxHeight) {
        if (maxHeight > 0 && maxWidth > 0) {
            try {
                int width = image.getWidth();
                int height = image.getHeight();
                float ratioBitmap = (float) width / (float) height;
                float ratioMax = (float) maxWidth / (float) maxHeight;
                int finalWidth = maxWidth;
                int finalHeight = maxHeight;
                if (ratioMax > 1) {
                    finalWidth = (int) ((float) maxHeight * ratioBitmap);
                } else {
                    finalHeight = (int) ((float) maxWidth / ratioBitmap);
                }
                image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);
                return image;
            } catch (OutOfMemoryError | IllegalArgumentException e) {
                return image;
            }
        } else {
            return image;
        }
    }

    /**
     * Reads the stored device position and falls back to the selected city when both read as 0; a
     * parse failure keeps the values read so far, 0 at start.
     */
    private void getDeviceLocation() {
        try {
            curDeviceLat = Float.valueOf(AppPreferences.getDeviceLatitude(context));
            curDeviceLng = Float.valueOf(AppPreferences.getDeviceLongitude(context));
            if (curDeviceLat == 0 && curDeviceLng == 0) {
                curDeviceLat = Float.valueOf(LoginUserInfo
                        .getSelectedLocLat(context));
                curDeviceLng = Float.valueOf(LoginUserInfo
                        .getSelectedLocLng(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loader and options are created on first use and reused; a failed load shows the placeholder
     * drawable, and images are cached in memory and on disc.
     */
    private void downloadImageRes(String cropImageURl) {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageOnFail(com.zalmefen.acgreatentertainer.R.drawable.entertainer_smile)
                    .delayBeforeLoading(0).cacheOnDisc(true).cacheInMemory(true)
                    .imageScaleType(ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                    .build();
        }
        // A null or empty URL leaves the logo blank.
        if (cropImageURl != null && !cropImageURl.equalsIgnoreCase("")) {
            imageLoader.displayImage(cropImageURl, ivMarkerLogo, options);
        }

    }

    /**
     * Fills the popup for one outlet; the tag set here is the id the popup's click listener reads
     * back. The logo is blanked first so the previous outlet's logo is not shown while the new one
     * loads, and a null outlet throws inside the try and is only printed.
     */
    private void setMarkerValues(ModelOutletItem outletItem) {
        try {
            markerIncluder.setTag(outletItem.getId());
            if (ivMarkerLogo != null) {
                ivMarkerLogo.setVisibility(View.VISIBLE);
                tvMerchantName.setText(outletItem.getMerchant().getName());
                tvOutletName.setText(outletItem.getName());
                if (ivMarkerLogo != null) {
                    ivMarkerLogo.setImageResource(0);
                }
                if (outletItem.getMerchant().getLogo_small_url() != null
                        && !outletItem.getMerchant().getLogo_small_url().equals("")) {
                    downloadImageRes(outletItem.getMerchant().getLogo_small_url());
                }
                // A zero distance means none was computed, so the text is only set for non-zero
                // values.
                if (outletItem.getDistance() != 0) {
                    tvOutletDistance.setText(getDistance(outletItem.getDistance()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats meters: 0 gives "", up to 1000 gives e.g. "850 m", more gives whole kilometers by
     * integer division, so 2500 gives "2 km"; a null distance fails unboxing and gives "".
     */
    private String getDistance(Long distance) {
        try {
            if (distance == 0) {
                return "";
            } else if (distance <= 1000) {
                return distance + " m";
            } else {
                return distance / 1000 + " km";
            }
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCameraChange(CameraPosition mapPosition) {
        boolean isRadiusChanged = false;
        boolean callLoadAgain = false;
        try {
            // distanceBetween writes the meters between the search centre and the camera target
            // into results[0].
            float[] results = new float[1];
            Location.distanceBetween(currentCityLat, currentCityLng,
                    mapPosition.target.latitude,
                    mapPosition.target.longitude, results);
            //determining the visible radius
            double visibleRadius = getVisibleAreaRadius();
            // Small zoom changes, and views whose radius is under 1000 m, keep the old radius.
            if (Math.abs(radiusInMeter - visibleRadius) > MIN_RADIUS_TO_RECALL
                    && visibleRadius > MIN_RADIUS_TO_RECALL) {
                radiusInMeter = visibleRadius;
                isRadiusChanged = true;
            }

            // Compared against the radius just updated, if it changed.
            if (results[0] > (radiusInMeter / 2)) {
                currentCityLat = mapPosition.target.latitude;
                currentCityLng = mapPosition.target.longitude;
                callLoadAgain = true;
            }
            // A new radius is a new area too: its pages are fetched from the first.
            if (callLoadAgain || isRadiusChanged) {
                pageOffSet = 0;
                isEndOfData = false;
                loadData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the circle when there is none, else moves and resizes the existing one; with no map
     * and no circle nothing happens. The stroke is grey with alpha 0x66.
     */
    private void drawMapCircle() {
        if (googleMap != null && circle == null) {
            CircleOptions circleOptions = new CircleOptions()
                    .center(new LatLng(currentCityLat, currentCityLng))
                    .radius(radiusInMeter)
                    .strokeColor(0x66999999);
            circle = googleMap.addCircle(circleOptions);
        } else if (circle != null) {
            circle.setCenter(new LatLng(currentCityLat, currentCityLng));
            circle.setRadius(radiusInMeter);
        }
    }

    /**
     * Measures the bottom edge of the visible region, nearLeft to nearRight, with the haversine
     * formula in miles, converts to meters and divides by 3. Example: a bottom edge spanning 0.1°
     * of longitude at the equator is about 11117 m, giving about 3706 m. Needs a bound map.
     */
    private double getVisibleAreaRadius() {
        VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
        LatLng farLeftLatLog = visibleRegion.nearLeft;
        LatLng farRightLatLog = visibleRegion.nearRight;
        double lat1 = farLeftLatLog.latitude;
        double lng1 = farLeftLatLog.longitude;
        double lat2 = farRightLatLog.latitude;
        double lng2 = farRightLatLog.longitude;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // width of the visible area in meters, divided by 3
        return Float.valueOf((float) (EARTH_RADIUS * c * METER_CONVERSION)) / 3;
    }

    /**
     * Drops the shared instance, sets the end mark so no next page is chained, clears outlets and
     * map, and cancels requests tagged with this class; errors are only printed.
     */
    public void stopMapServices() {
        try {
            outletMapController = null;
            pageOffSet = 0;
            isEndOfData = true;
            resetMap();
            EntertainerRequestManager.cancelRequest(OutletsMapController.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only drops the shared reference; unlike stopMapServices it leaves the map, outlets and
     * requests as they are.
     */
    public static void setToNull() {
        outletMapController = null;
    }
}
