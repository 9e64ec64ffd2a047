/*
 * Loads a list of locations into an expandable list, with active locations in one group and
 * inactive ones in a second group. onResume starts the work after a delay. It reads stored rows
 * from the database and, depending on stored version keys, parses a bundled JSON resource or calls
 * the locations API. Each source is grouped and sorted on a ThreadHandlers worker: onDoProcess
 * fills the listener's own fields, and onProcessDone copies them into the shared title list, group
 * array and selection indexes. setPrefrencesData then saves the selected location and can notify
 * an OnLocationChangeListener.
 */
package com.zalmefen.connect.homecontrolers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.AdaptorLocationsList;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.appboy.AppBoyController;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;
import com.zalmefen.connect.hermes.HermesTriggerController;
import com.zalmefen.connect.models.ModelLocationApiResponce;
import com.zalmefen.connect.models.ModelLocationItem;
import com.zalmefen.connect.utils.AppConfigPreferences;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.OnThreadHandlerListener;
import com.zalmefen.connect.utils.ThreadHandlers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Owns the list view's adapter and the selection state; it is also the child click listener for
 * the list view it is given.
 */
class ControllerLocationsList implements ExpandableListView.OnChildClickListener {

    /**
     * Called from setPrefrencesData when the saved location id differs from the newly selected
     * one, or when the caller forces the callback.
     */
    interface OnLocationChangeListener {
        void onLocationChange();
    }

    /**
     * Used for the worker threads, the preferences and each adapter built here.
     */
    private Activity context;
    /**
     * Compares location names with the rules of the device's default locale, so sortArray orders
     * names by that locale instead of by raw character codes.
     */
    private Collator sortingCollector;
    /**
     * Group titles shared with the adapter; they are cleared and refilled in place and never
     * reassigned.
     */
    private ArrayList<String> locListExpTitles;
    /**
     * Groups keyed from 0 upward. It is rebuilt by copying with keys 0..n-1, so when there are no
     * active items the inactive list ends up at key 0.
     */
    private SparseArray<ArrayList<ModelLocationItem>> locationSparseArray;
    private ProgressBar pbLocationsLoading;
    /**
     * A child index of -1 means no location is selected; setPrefrencesData then saves nothing.
     */
    private int selectedLocListGroupPos = 0, selectedLocListChildPos = -1;
    private AdaptorLocationsList adaptorLocationslist;
    private ExpandableListView listViewLocations;
    private OnLocationChangeListener onLocationChangeListener;
    /** Set once an empty result has gone back to doLocationsFetch, so that it does so once. */
    private boolean isEmptyResultFetchedAgain;


    /**
     * Attaches an adapter built over the still-empty shared lists so the view has an adapter
     * before any data arrives; the loaders later swap in a new one.
     */
    ControllerLocationsList(Activity context, ProgressBar progressBar, ExpandableListView expandableListView) {
        this.context = context;
        this.pbLocationsLoading = progressBar;
        this.listViewLocations = expandableListView;

        sortingCollector = Collator.getInstance(Locale.getDefault());
        locListExpTitles = new ArrayList<>();
        locationSparseArray = new SparseArray<>();
        adaptorLocationslist = new AdaptorLocationsList(context, locListExpTitles, locationSparseArray);

        this.listViewLocations.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true; // This way the expander cannot be collapsed
            }
        });

        this.listViewLocations.setAdapter(adaptorLocationslist);
        this.listViewLocations.setOnChildClickListener(this);
    }
    /**
     * Makes two separate checks. With no stored local version, the bundled resource is parsed on a
     * worker. The API is called when there is no local version, or when a config version exists
     * and differs from it. So with no local version both sources run. With local "en_3" and config
     * "en_4" only the API runs. With equal values nothing is fetched.
     */
    private void doLocationsFetch() {
        if (AppPreferences.getValueForKey(context, "local_locations_v") == null) {
            new ThreadHandlers(context, new OnThreadHandlerListener() {

                // Carries the parsed file from the worker step to onProcessDone; it stays null if
                // reading or parsing fails.
                ModelLocationApiResponce locationsRawResponce;
                @Override
                public void onProcessStarted(Context context) {
                    super.onProcessStarted(context);
                }

                @Override
                public void onDoProcess(Context context, Object data) {
                    try {
                        // Reads the whole raw resource into one string before parsing; readLine
                        // drops the line breaks as the lines are joined.
                        InputStream is = context.getResources().openRawResource(R.raw.locations);
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                        StringBuilder sb = new StringBuilder();
                        String line = null;

                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }
                        // Any exception here is printed and leaves the field null, so
                        // onProcessDone skips parsing.
                        locationsRawResponce = new Gson().fromJson(sb.toString(), ModelLocationApiResponce.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.onDoProcess(context);
                }

                @Override
                public void onProcessDone(Context context) {
                    // A null result means nothing is shown from the file; the API branch of
                    // doLocationsFetch may still fill the list.
                    if (locationsRawResponce != null) {
                        doLocationsParsingFromApi(locationsRawResponce);
                    }
                    super.onProcessDone(ControllerLocationsList.this.context);
                }
            }).start();
        }
        if ((AppPreferences.getValueForKey(AppClass.getContext(), "local_locations_v") == null ||
                (AppConfigPreferences.getValueForKey(AppClass.getContext(), "config_locations_v") != null &&
                        !AppPreferences.getValueForKey(AppClass.getContext(), "local_locations_v").equals(
                                AppConfigPreferences.getValueForKey(AppClass.getContext(), "config_locations_v"))))) {
            hitMerchantLocationsApi();
        }
    }

    /**
     * Serves both the bundled file and an API response. It groups, sorts and reorders the items,
     * replaces the stored database rows, and finds the child index of the user's saved location.
     * It then applies the result to the list and stores the version as the local version.
     */
    private void doLocationsParsingFromApi(ModelLocationApiResponce tempResponce) {
        new ThreadHandlers(context, tempResponce, new OnThreadHandlerListener() {

            private SparseArray<ArrayList<ModelLocationItem>> locSparseArray;
            ArrayList<String> expndlistTitles;
            String responceVersion;

            // Stays -1 when the user's saved location id is not among the active items.
            int childPosition = -1;

            @Override
            public void onProcessStarted(Context context, Object data) {
                super.onProcessStarted(context, data);
            }

            @Override
            public void onDoProcess(Context context, Object data) {
                try {
                    ModelLocationApiResponce locationApiResponce = (ModelLocationApiResponce) data;
                    if (locationApiResponce != null) {
                        responceVersion = locationApiResponce.getVersion();
                        // If the response has no data section, this throws. The catch leaves
                        // locSparseArray null, which onProcessDone treats as an empty result.
                        List<ModelLocationItem> tempApiItems = locationApiResponce.getData().getLocations();
                        ArrayList<ModelLocationItem> tempActiveLocItems = new ArrayList<>();
                        ArrayList<ModelLocationItem> tempNonActiveLocItems = new ArrayList<>();
                        for (int k = 0; k < tempApiItems.size(); k++) {
                            if (tempApiItems.get(k).isActive()) {
                                tempActiveLocItems.add(tempApiItems.get(k));
                            } else {
                                tempNonActiveLocItems.add(tempApiItems.get(k));
                            }
                        }
                        // Items are sorted by name first so that the stable reordering in
                        // filterToTop keeps alphabetical order inside each language block.
                        sortArray(tempActiveLocItems);
                        sortArray(tempNonActiveLocItems);


                        tempActiveLocItems = filterToTop(tempActiveLocItems);
                        tempNonActiveLocItems = filterToTop(tempNonActiveLocItems);

                        locSparseArray = new SparseArray<>();
                        // The saved id is matched only against active items, so a saved inactive
                        // location gives no highlighted child.
                        String selectedLocID = LoginUserInfo.getUserLocationID(AppClass.getContext());
                        if (tempActiveLocItems != null && tempActiveLocItems.size() > 0) {
                            locSparseArray.put(0, tempActiveLocItems);
                            for (int j = 0; j < tempActiveLocItems.size(); j++) {
                                if (tempActiveLocItems.get(j).getId().equals(selectedLocID)) {
                                    childPosition = j;
                                    break;
                                }
                            }
                        }

                        // Rows are stored active first, then inactive; getLocationsFromDB regroups
                        // them by isActive anyway.
                        List<ModelLocationItem> tempComposedLandsave = new ArrayList<ModelLocationItem>();
                        if (tempActiveLocItems != null) {
                            tempComposedLandsave.addAll(tempActiveLocItems);
                        }
                        tempComposedLandsave.addAll(tempNonActiveLocItems);
                        // Old rows are removed only when there is something to insert, so an empty
                        // result leaves the stored list as it was.
                        if (tempComposedLandsave.size() > 0) {
                            EntertainerDatabaseHandler.intialiseDBObject(AppClass.getContext());
                            EntertainerDatabaseHandler.removeAllItems(ModelLocationItem.class);
                            EntertainerDatabaseHandler.insertOrUpdateBatch(tempComposedLandsave, ModelLocationItem.class);
                        }
                        // Key 1 is used even when key 0 is absent; the copy in onProcessDone turns
                        // it into key 0.
                        if (tempNonActiveLocItems.size() > 0) {
                            locSparseArray.put(1, tempNonActiveLocItems);
                        }

                        expndlistTitles = new ArrayList<>();
                        // A title is added only when both groups exist (size 2). With one group or
                        // none the title list stays empty.
                        if (locSparseArray.size() != 1) {
                            if (tempNonActiveLocItems.size() > 0)
                                expndlistTitles.add(context.getResources().getString(R.string.coming_soon_at_these));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onDoProcess(context, data);
            }

            @Override
            public void onProcessDone(Context context) {
                try {
                    // An empty result goes back to doLocationsFetch once, which reads the bundled
                    // file or calls the API depending on the stored versions; as nothing stores a
                    // version for an empty result, doing so again would ask the API without end.
                    if (locSparseArray == null || locSparseArray.size() == 0) {
                        if (!isEmptyResultFetchedAgain) {
                            isEmptyResultFetchedAgain = true;
                            doLocationsFetch();
                        }
                    } else {
                        // Copies the worker's results into the shared fields. The group index
                        // stays as last set (0 at start), while the child index becomes the
                        // position of the saved location or -1.
                        selectedLocListChildPos = childPosition;
                        locListExpTitles.clear();
                        locListExpTitles.addAll(expndlistTitles);
                        locationSparseArray.clear();
                        for (int k = 0; k < locSparseArray.size(); k++) {
                            locationSparseArray.put(k, locSparseArray.valueAt(k));
                        }
                        // A new adapter is built so it carries the selection from the start;
                        // notifyDataSetChanged then refreshes the view from it.
                        adaptorLocationslist = new AdaptorLocationsList(ControllerLocationsList.this.context, locListExpTitles, locationSparseArray);
                        adaptorLocationslist.setSelectedItem(selectedLocListGroupPos, selectedLocListChildPos);
                        listViewLocations.setAdapter(adaptorLocationslist);
                        adaptorLocationslist.notifyDataSetChanged();
                        // Every group is expanded, which together with the group click handler
                        // keeps all locations visible.
                        for (int k = 0; k < locationSparseArray.size(); k++) {
                            listViewLocations.expandGroup(k);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // If the stored local version equals the config version, the callback fires
                    // only when the selected id changed. Otherwise it is forced, which includes
                    // the first load, when no local version exists. The new local version is the
                    // language plus "_" plus the response version, e.g. "en" and "5" give "en_5".
                    // It is compared before it is written.
                    if (locSparseArray != null && locSparseArray.size() > 0) {
                        if (AppPreferences.getValueForKey(AppClass.getContext(), "local_locations_v") != null && (AppPreferences.getValueForKey(AppClass.getContext(), "local_locations_v").equals(AppConfigPreferences.getValueForKey(AppClass.getContext(), "config_locations_v")))) {
                            setPrefrencesData(false);
                        } else {
                            setPrefrencesData(true);
                        }
                        AppPreferences.setValueForKey(ControllerLocationsList.this.context, "local_locations_v", AppPreferences.getSystemLanguage(AppClass.getContext()) + "_" + responceVersion);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onProcessDone(ControllerLocationsList.this.context);
            }
        }).start();
    }


    /**
     * When the system language is not "en", performs a stable split: items in that language go
     * first and all others after, each keeping its sorted order. With language "ar" and sorted
     * [A(en), B(ar), C(en), D(ar)] the result is [B, D, A, C]. The list is changed in place and
     * returned. An exception before the clear leaves it in its sorted order.
     */
    private ArrayList<ModelLocationItem> filterToTop(ArrayList<ModelLocationItem> tempActiveLocItems) {
        try {
            String lang = AppPreferences.getSystemLanguage(AppClass.getContext());
            if (!lang.equals("en")) {
                ArrayList<ModelLocationItem> filteredLang = new ArrayList<>();
                ArrayList<ModelLocationItem> filteredEn = new ArrayList<>();
                for (int i = 0; i < tempActiveLocItems.size(); i++) {
                    if (tempActiveLocItems.get(i).getLanguage().equals(lang)) {
                        filteredLang.add(tempActiveLocItems.get(i));
                    } else {
                        filteredEn.add(tempActiveLocItems.get(i));
                    }
                }
                tempActiveLocItems.clear();
                // Both inserts go at index 0, so the second call places the language items ahead
                // of the others.
                tempActiveLocItems.addAll(0, filteredEn);
                tempActiveLocItems.addAll(0, filteredLang);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempActiveLocItems;
    }


    /**
     * Builds the same two groups from the rows stored by doLocationsParsingFromApi. It neither
     * stores a version nor calls setPrefrencesData. When the database yields nothing it calls the
     * API directly.
     */
    private void getLocationsFromDB() {
        new ThreadHandlers(context, new OnThreadHandlerListener() {

            private SparseArray<ArrayList<ModelLocationItem>> locSparseArray;
            ArrayList<String> expndlistTitles;

            int childPosition = -1;

            @Override
            public void onProcessStarted(Context context, Object data) {
                super.onProcessStarted(context, data);
            }

            @Override
            public void onDoProcess(Context context, Object data) {
                try {
                    EntertainerDatabaseHandler.intialiseDBObject(AppClass.getContext());
                    // If reading fails, the catch leaves locSparseArray null and onProcessDone
                    // falls through to the API call.
                    List<ModelLocationItem> tempApiItems = EntertainerDatabaseHandler.getAllObjects(ModelLocationItem.class);
                    ArrayList<ModelLocationItem> tempActiveLocItems = new ArrayList<>();
                    ArrayList<ModelLocationItem> tempNonActiveLocItems = new ArrayList<>();
                    for (int k = 0; k < tempApiItems.size(); k++) {
                        if (tempApiItems.get(k).isActive()) {
                            tempActiveLocItems.add(tempApiItems.get(k));
                        } else {
                            tempNonActiveLocItems.add(tempApiItems.get(k));
                        }
                    }
                    sortArray(tempActiveLocItems);
                    sortArray(tempNonActiveLocItems);


                    tempActiveLocItems = filterToTop(tempActiveLocItems);
                    tempNonActiveLocItems = filterToTop(tempNonActiveLocItems);
                    locSparseArray = new SparseArray<>();
                    String selectedLocID = LoginUserInfo.getUserLocationID(AppClass.getContext());
                    if (tempActiveLocItems.size() > 0) {
                        locSparseArray.put(0, tempActiveLocItems);
                        for (int i = 0; i < tempActiveLocItems.size(); i++) {
                            if (tempActiveLocItems.get(i).getId().equals(selectedLocID)) {
                                childPosition = i;
                                break;
                            }
                        }
                    }

                    if (tempNonActiveLocItems.size() > 0) {
                        locSparseArray.put(1, tempNonActiveLocItems);
                    }

                    expndlistTitles = new ArrayList<>();
                    if (locSparseArray.size() != 1) {
                        if (tempNonActiveLocItems.size() > 0)
                            expndlistTitles.add(context.getResources().getString(R.string.coming_soon_at_these));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onDoProcess(context, data);
            }

            @Override
            public void onProcessDone(Context context) {
                try {
                    // An empty database result, or a failed read, calls the API directly.
                    if (locSparseArray == null || locSparseArray.size() == 0) {
                        hitMerchantLocationsApi();
                    } else {
                        // Applies results the same way as the API path: shared lists are refilled,
                        // the adapter is rebuilt with the selection, and every group is expanded.
                        selectedLocListChildPos = childPosition;
                        locListExpTitles.clear();
                        locListExpTitles.addAll(expndlistTitles);
                        locationSparseArray.clear();
                        for (int k = 0; k < locSparseArray.size(); k++) {
                            locationSparseArray.put(k, locSparseArray.valueAt(k));
                        }
                        adaptorLocationslist = new AdaptorLocationsList(ControllerLocationsList.this.context, locListExpTitles, locationSparseArray);
                        adaptorLocationslist.setSelectedItem(selectedLocListGroupPos, selectedLocListChildPos);
                        listViewLocations.setAdapter(adaptorLocationslist);
                        adaptorLocationslist.notifyDataSetChanged();
                        for (int k = 0; k < locationSparseArray.size(); k++) {
                            listViewLocations.expandGroup(k);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onProcessDone(ControllerLocationsList.this.context);
            }
        }).start();
    }


    /**
     * Shows the progress bar for the request and hides it on both completion and error. A response
     * is parsed only when it has http_response 200 and both data and a location list. Any other
     * response, or an error, leaves the current list unchanged.
     */
    private void hitMerchantLocationsApi() {
        ApisRequestManager.hitFetchMerchantLocation(new VolleyRequestListener() {
            @Override
            public void requestStarted() {
                if (pbLocationsLoading != null) {
                    pbLocationsLoading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void requestCompleted(Object result) {
                try {
                    // A result of another type throws a ClassCastException here; it is caught, and
                    // the bar is still hidden below.
                    ModelLocationApiResponce tempResponce = (ModelLocationApiResponce) result;
                    if (tempResponce != null && tempResponce.getHttp_response() == 200 && tempResponce.getData() != null && tempResponce.getData().getLocations() != null) {
                        doLocationsParsingFromApi(tempResponce);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (pbLocationsLoading != null) {
                    pbLocationsLoading.setVisibility(View.GONE);
                }
            }


            @Override
            public void requestEndedWithError(VolleyError error) {
                if (pbLocationsLoading != null) {
                    pbLocationsLoading.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Sorts the list in place by name using the locale collator. If a comparison throws, for
     * example on a missing name, it returns -1 for that pair. Exceptions from the sort are caught
     * and printed, so callers go on with the list as it stands.
     */
    private void sortArray(final ArrayList<ModelLocationItem> items) {
        try {
            Collections.sort(items, new Comparator<ModelLocationItem>() {
                @Override
                public int compare(ModelLocationItem item, ModelLocationItem t1) {
                    try {
                        return sortingCollector.compare(item.getName(), t1.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return -1;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the tapped group and child and marks them in the adapter. It does not save the
     * choice; setPrefrencesData reads these two fields later. Returning true consumes the click.
     */
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        try {
            selectedLocListGroupPos = groupPosition;
            selectedLocListChildPos = childPosition;
            adaptorLocationslist.setSelectedItem(selectedLocListGroupPos, selectedLocListChildPos);
            adaptorLocationslist.notifyDataSetChanged();
            // Groups are re-expanded after the refresh so none is left collapsed.
            for (int k = 0; k < adaptorLocationslist.getGroupCount(); k++) {
                listViewLocations.expandGroup(k);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * After 2000 ms, reloads only if the adapter has no groups or its first group has no children.
     * A change of system language clears the local version key, which makes doLocationsFetch parse
     * the bundled file and call the API again. The database is read first, then doLocationsFetch
     * runs.
     */
    public void onResume() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adaptorLocationslist == null || adaptorLocationslist.getGroupCount() == 0 || adaptorLocationslist.getChildrenCount(0) == 0) {
                    // The adapter keeps the language it was built with; if that differs from the
                    // current one, the stored list counts as out of date.
                    if (adaptorLocationslist != null && adaptorLocationslist.getCurrentSystemLanguage() != null && !adaptorLocationslist.getCurrentSystemLanguage().equals(AppPreferences.getSystemLanguage(context))) {
                        AppPreferences.setValueForKey(context, "local_locations_v", null);
                    }
                    // The language-change flag is cleared here so the forced refetch happens once
                    // for each change.
                    if (AppPreferences.isLanguageChange(context)) {
                        AppPreferences.setValueForKey(context, "local_locations_v", null);
                        AppPreferences.setIsLanguageChange(context, false);
                    }
                    getLocationsFromDB();
                    doLocationsFetch();
                }
            }
        }, 2000);
    }

    void setOnLocationChangeListener(OnLocationChangeListener onLocationChangeListener) {
        this.onLocationChangeListener = onLocationChangeListener;
    }

    /**
     * If a child is selected, saves that location for the user and sends analytics and GTM events
     * with its id and name. The language setup and the location-selection events run in every
     * case. The listener fires when both ids are known and differ, or when shouldSendCallback is
     * true. With previous "12" and new "15" it fires even for false. With no selection both ids
     * stay null, so only true fires it.
     */
    void setPrefrencesData(boolean shouldSendCallback) {
        String previousSelectedItem = null, newSelectedItem = null;
        if (selectedLocListChildPos != -1) {
            try {
                previousSelectedItem = LoginUserInfo.getUserLocationID(AppClass.getContext());
                // Looks up the item by group key and child index; a missing group or an index out
                // of range throws, and the catch skips the saving and both events.
                newSelectedItem = locationSparseArray.get(selectedLocListGroupPos).get(selectedLocListChildPos).getId();
                LoginUserInfo.setSelectedLocationInfo(ControllerLocationsList.this.context, locationSparseArray.get(selectedLocListGroupPos).get(selectedLocListChildPos));
                // The event payload is a JSON object built by string concatenation around the
                // location id.
                AnalyticsEventJsonHandler.logEvent(ControllerLocationsList.this.context, "Home", "select_location", "{\"location_id\":\"" + locationSparseArray.get(selectedLocListGroupPos).get(selectedLocListChildPos).getId() + "\"}", true);
                GTMController.pushOpenScreenEvent(locationSparseArray.get(selectedLocListGroupPos).get(selectedLocListChildPos).getName() + " - country change", "Country Change");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppClass.setLanguage();
        HermesTriggerController.triggerEvent("LOCATION_SELECTION", null, null);
        AppBoyController.sendCustomEvent("LOCATION_SELECTION");

        // && binds tighter than ||, so this reads as (both ids known and different) or
        // shouldSendCallback.
        if (onLocationChangeListener != null && (previousSelectedItem != null && newSelectedItem != null && !previousSelectedItem.equals(newSelectedItem) || shouldSendCallback)) {
            onLocationChangeListener.onLocationChange();
        }
    }
}
