/*
 * Drives a sliding filter panel for outlet listings. Filter definitions are read from a bundled
 * raw JSON resource, or fetched from the filters API when that resource yields no data. They are
 * flattened into option rows in the local database, and the visible rows are then rebuilt from the
 * database for the chosen category, with each option's saved selection state restored. One
 * recycler shows section headers, "select more" summary rows and inline option rows, while a
 * horizontal recycler shows the chosen options as chips. Done, Clear and chip removal write
 * selection rows back to the database and report the selection to OnFilterSelectionsListener.
 * setViews must run before setFilterSliders and before a database load completes, because both use
 * the adapters and buttons it creates.
 */
package com.zalmefen.connect.offerstabs.offerstabcontroler;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.FiltersRecyclerViewAdaptor;
import com.zalmefen.connect.adaptors.FiltersSelectedRViewAdaptor;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.customviews.SlidingUpPanelLayout;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;
import com.zalmefen.connect.interfaces.OnInteractionHomeActivityListener;
import com.zalmefen.connect.models.ModelFilterCategoryItem;
import com.zalmefen.connect.models.ModelFilterOptionsItem;
import com.zalmefen.connect.models.ModelFilterSelectionItem;
import com.zalmefen.connect.models.ModelFiltersEndPointResult;
import com.zalmefen.connect.utils.ELog;
import com.zalmefen.connect.utils.OnThreadHandlerListener;
import com.zalmefen.connect.utils.ThreadHandlers;
import com.zalmefen.connect.wlutils.WLAppConfigurations;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class OutletsFiltersController {
    /**
     * Selection-type codes as they appear in the filter data. The same numbers double as adapter
     * row types: SINGLE_SELECTION - 1 (0) marks a header row, 1 a "select more" summary row, 2 a
     * plain option row and 4 a checkbox row.
     */
    private final static int SECTION_TYPE_TYPE_SINGLE_SELECTION = 1;
    private final static int SECTION_TYPE_MULTI_SELECTION = 2;
    private final static int SECTION_TYPE_YES_NO_SELECTION = 3;
    private final static int SECTION_TYPE_SELECTION_CHECKBOX = 4;
    /**
     * Receives the selected list after Done, Clear and chip removal, and after a database reload
     * when isRefreshOutletsFromFilters is set.
     */
    private OnFilterSelectionsListener filterSelectionListener;
    /**
     * Set by setGetCategoryAndFilters so that the next database reload ends by notifying
     * filterSelectionListener. Done, Clear and panel expansion clear it, so the reload run when
     * the panel collapses does not notify a second time.
     */
    private boolean isRefreshOutletsFromFilters = false;
    private SlidingUpPanelLayout slidingPanelBottom;
    /**
     * Category used to narrow database queries; "All" or an empty string loads the options of
     * every category.
     */
    private String selectedCategory;
    private RecyclerView recyclerFilterSelected;
    private OnInteractionHomeActivityListener interactionListener;
    private Context context;
    /**
     * When false, the parse started by getFilters only refreshes the database and does not load
     * the result into the adapters.
     */
    private boolean isNotifyToAdaptors = true;

    /**
     * Rows currently handed to filtersRVAdaptor, including synthetic header and summary rows.
     * subCategoryChanged uses an index into this list as the adapter position.
     */
    private List<ModelFilterOptionsItem> listRecyclerFilters;
    /**
     * Last selection taken from the adapter; it stays null until a reload or Done fills it.
     */
    private List<ModelFilterOptionsItem> listFiltersSelected;
    private FiltersRecyclerViewAdaptor filtersRVAdaptor;
    /**
     * Section name mapped to that section's options, as last loaded from the database. While it is
     * non-empty, a finished parse does not reload the adapters.
     */
    private LinkedHashMap<String, ArrayList<ModelFilterOptionsItem>> hashMapAllFilters;
    private FiltersSelectedRViewAdaptor filtersSelectedAdaptor;
    private Button btnFilterDone;
    private Button btnFilterClear;

    /**
     * The context is later cast to Activity in setViews, so it must be an Activity there.
     */
    public OutletsFiltersController(Context context) {
        this.context = context;
    }

    // check filter is selected or not. if yes then return its position else
    // -1
    private int checkFilterSelectedPosition(List<ModelFilterSelectionItem> selectedItems, String uid) {
        // Linear scan where the first match wins. For example, if uid "x" sits at positions 2 and
        // 5, the result is 2; a uid not found returns -1.
        int index = -1;
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getUid().equals(uid)) {
                index = i;
                break;
            }
        }
        return index;
    }

    // fetch the filters from the api and parse the response
    private void doFiltersApiCall() {

        // The listener receives the parsed result as a plain Object, cast here before parsing. On
        // a Volley error the failure is only logged, so no filters are stored or shown.
        ApisRequestManager.hitFiltersApi(new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object object) {
                ModelFiltersEndPointResult filtersAdiResponse = (ModelFiltersEndPointResult) object;
                doFiltersParsing(filtersAdiResponse);
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                ELog.logError("VolleyError", "Err:" + error.getMessage() + "-" + error.getCause());
            }
        });
    }

    // parse the response in background and store it into DB
    private void doFiltersParsing(ModelFiltersEndPointResult filtersAdiResponse) {

        // The response is passed to ThreadHandlers and comes back as the object argument of
        // onDoProcess.
        new ThreadHandlers(AppClass.getContext(),
                filtersAdiResponse, new OnThreadHandlerListener() {

            // builds the "new offers" checkbox section for a category
            ModelFilterCategoryItem.ModelFilterSectionItem getNewOffersFilterItem(ModelFilterCategoryItem categoryModel) {
                ModelFilterCategoryItem.ModelFilterSectionItem sectionItem = new ModelFilterCategoryItem.ModelFilterSectionItem();
                sectionItem.setCategory_id(categoryModel.getCategory_id());
                sectionItem.setHas_icons("false");
                sectionItem.setSection_order_id(0);
                sectionItem.setSection_name(AppClass.getContext().getResources().getString(R.string.offers_cap));
                sectionItem.setSelection_type(SECTION_TYPE_SELECTION_CHECKBOX);
                ArrayList<ModelFilterOptionsItem> options = new ArrayList<ModelFilterOptionsItem>();
                ModelFilterOptionsItem optionsItem = new ModelFilterOptionsItem();
                optionsItem.setKey("new");
                // The uid is built from the category name with spaces turned into underscores. For
                // example, "Food and Drink" gives "Food_and_Drink_new".
                optionsItem.setUid((categoryModel.getCategory_name() + "_new").replace(" ", "_"));
                optionsItem.setName(AppClass.getContext().getResources().getString(R.string.new_offers));
                optionsItem.setRowType(SECTION_TYPE_SELECTION_CHECKBOX);
                options.add(optionsItem);
                sectionItem.setOptions(options);
                return sectionItem;
            }

            @Override
            public void onDoProcess(Context context, Object object) {
                try {
                    ModelFiltersEndPointResult filtersAdiResponse = (ModelFiltersEndPointResult) object;
                    // Only a result whose HTTP code is 200 is stored; for any other code the
                    // database is left as it is.
                    if (filtersAdiResponse.getHttp_response() == 200) {
                        // Keyed by section name and shared across every category in the loop, so
                        // sections with the same name in different categories are merged into one
                        // list.
                        LinkedHashMap<String, ArrayList<ModelFilterOptionsItem>> hashFiltersToSave = new LinkedHashMap<String, ArrayList<ModelFilterOptionsItem>>();
                        List<ModelFilterCategoryItem> listFilterModels = filtersAdiResponse.getData();
                        List<Object> listAllFilters = new ArrayList<Object>();

                        for (int i = 0; i < listFilterModels.size(); i++) {

                            ModelFilterCategoryItem categoryModel = listFilterModels.get(i);
                            if (categoryModel != null) {
                                ArrayList<ModelFilterOptionsItem> options;
                                // A failure inside one category is printed, and the loop goes on
                                // with the next category.
                                try {
                                    ArrayList<ModelFilterCategoryItem.ModelFilterSectionItem> modelFilterSectionItems = categoryModel
                                            .getFilter_sections();

                                    for (int j = 0; j < modelFilterSectionItems.size(); j++) {
                                        options = modelFilterSectionItems
                                                .get(j).getOptions();
                                        int selectionType = modelFilterSectionItems
                                                .get(j).getSelection_type();
                                        String category = categoryModel
                                                .getCategory_name();
                                        int sectionOrder = modelFilterSectionItems
                                                .get(j).getSection_order_id();
                                        String sectionName = modelFilterSectionItems
                                                .get(j).getSection_name();

                                        // Each option is stamped with its section's name,
                                        // selection type, category, order and row type 2. The
                                        // database keeps options flat, and getFiltersFromDB
                                        // regroups them by these fields.
                                        for (int ii = 0; ii < options.size(); ii++) {
                                            ModelFilterOptionsItem optionsItem = options
                                                    .get(ii);
                                            optionsItem.setSection_name(sectionName);
                                            optionsItem.setSelection_type(selectionType);
                                            optionsItem.setCategory_name(category);
                                            // The section order is stored as text, and it is later
                                            // compared as text when rows are sorted.
                                            optionsItem.setSection_order_id("" + sectionOrder);
                                            optionsItem.setRowType(SECTION_TYPE_MULTI_SELECTION);
                                        }

                                        // Appends to the list already stored under this section
                                        // name, or stores this section's own options list as the
                                        // first entry.
                                        if (hashFiltersToSave.containsKey(sectionName)) {
                                            hashFiltersToSave.get(sectionName).addAll(options);
                                        } else {
                                            hashFiltersToSave.put(sectionName, options);
                                        }
                                    }
                                } catch (OutOfMemoryError error) {
                                    error.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Copies every section accumulated so far into the flat list that
                                // is written to the database.
                                for (String keyName : hashFiltersToSave.keySet()) {
                                    listAllFilters.addAll(hashFiltersToSave.get(keyName));
                                }
                            }
                        }
                        EntertainerDatabaseHandler
                                .intialiseDBObject(context);

                        // All option rows are deleted before the insert, so the option table
                        // reflects only this parse. Saved choices live in the
                        // ModelFilterSelectionItem table and are not touched here.
                        EntertainerDatabaseHandler.removeAllItems(ModelFilterOptionsItem.class);
                        EntertainerDatabaseHandler.insertIfNotExist(listAllFilters, ModelFilterOptionsItem.class);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onProcessDone(Context context) {

                // Loads the new data into the adapters only if the caller asked for it and nothing
                // is loaded yet. Later parses only refresh the database.
                if (isNotifyToAdaptors && (hashMapAllFilters == null || hashMapAllFilters.size() == 0)) {
                    getFiltersFromDB();
                }
            }
        }).start();
    }

    // get filters from DB and setup it in their respective adaptors.
    private void getFiltersFromDB() {
        // selectedCategory travels as the object argument and picks which rows are queried.
        new ThreadHandlers(
                AppClass.getContext(), selectedCategory,
                new OnThreadHandlerListener() {
                    // Built in onDoProcess and published to the controller's fields in
                    // onProcessDone.
                    private LinkedHashMap<String, ArrayList<ModelFilterOptionsItem>> filtersHashMap;

                    List<ModelFilterOptionsItem> listHandlersReclerItems;

                    @Override
                    public void onDoProcess(Context context, Object object) {
                        List listFilters = null;
                        List listFilterSelected = null;
                        EntertainerDatabaseHandler
                                .intialiseDBObject(context);
                        // "All" or an empty category reads every option row; any other value reads
                        // only the rows whose category column matches it.
                        if (object.toString().equals("All") || object.toString().equals("")) {
                            listFilters = EntertainerDatabaseHandler
                                    .getAllObjects(ModelFilterOptionsItem.class);
                        } else {
                            listFilters = EntertainerDatabaseHandler.getObjectsByColumValue(ModelFilterOptionsItem.class, ModelFilterOptionsItem.getCategoryColumName(), object.toString());
                        }
                        if (listFilters != null) {
                            if (object.toString().equals("All") || object.toString().equals("")) {
                                listFilterSelected = EntertainerDatabaseHandler
                                        .getAllObjects(ModelFilterSelectionItem.class);
                            } else {
                                listFilterSelected = EntertainerDatabaseHandler.getObjectsByColumValue(ModelFilterSelectionItem.class, ModelFilterSelectionItem.getCategoryColumName(), object.toString());
                            }
                            // An empty selection list is treated like null, so the lookup for each
                            // option is skipped.
                            if (listFilterSelected != null && listFilterSelected.size() == 0)
                                listFilterSelected = null;

                            filtersHashMap = new LinkedHashMap<String, ArrayList<ModelFilterOptionsItem>>();
                            for (int i = 0; i < listFilters.size(); i++) {
                                if (listFilterSelected != null) {

                                    // Copies the saved yes, no and option flags onto the option
                                    // with the same uid, so earlier choices show again.
                                    int index = checkFilterSelectedPosition(
                                            (List<ModelFilterSelectionItem>) listFilterSelected,
                                            ((ModelFilterOptionsItem) listFilters
                                                    .get(i)).getUid());
                                    if (index >= 0) {
                                        ((ModelFilterOptionsItem) listFilters
                                                .get(i))
                                                .setIsYesSelected(((ModelFilterSelectionItem) listFilterSelected
                                                        .get(index))
                                                        .isYesSelected());
                                        ((ModelFilterOptionsItem) listFilters
                                                .get(i))
                                                .setIsNoSelected(((ModelFilterSelectionItem) listFilterSelected
                                                        .get(index))
                                                        .isNoSelected());
                                        ((ModelFilterOptionsItem) listFilters
                                                .get(i))
                                                .setIsOptionSelected(((ModelFilterSelectionItem) listFilterSelected
                                                        .get(index))
                                                        .isOptionSelected());
                                    }
                                }
                                // Groups options by section name. The LinkedHashMap keeps sections
                                // in the order they first appear in the database rows.
                                if (filtersHashMap
                                        .containsKey(((ModelFilterOptionsItem) listFilters
                                                .get(i))
                                                .getSection_name())) {
                                    filtersHashMap.get(((ModelFilterOptionsItem) listFilters.get(i)).getSection_name())
                                            .add((ModelFilterOptionsItem) listFilters.get(i));

                                } else {
                                    ArrayList<ModelFilterOptionsItem> listHashItems = new ArrayList<ModelFilterOptionsItem>();
                                    listHashItems
                                            .add((ModelFilterOptionsItem) listFilters
                                                    .get(i));
                                    filtersHashMap
                                            .put(((ModelFilterOptionsItem) listFilters
                                                            .get(i))
                                                            .getSection_name(),
                                                    listHashItems);
                                }

                            }
                            listHandlersReclerItems = new ArrayList<ModelFilterOptionsItem>();
                            // Each section produces a header row (row type 0) carrying the order
                            // id of its first option. It is followed by either one summary row or
                            // the section's options listed inline.
                            for (String categoryItem : filtersHashMap.keySet()) {

                                // add header title
                                ModelFilterOptionsItem items = new ModelFilterOptionsItem();
                                items.setRowType(SECTION_TYPE_TYPE_SINGLE_SELECTION - 1);
                                if (filtersHashMap.get(categoryItem).size() > 0)
                                    items.setSection_order_id(filtersHashMap.get(categoryItem).get(0).getSection_order_id());
                                items.setSection_name(categoryItem);
                                listHandlersReclerItems.add(items);

                                ArrayList<ModelFilterOptionsItem> option = filtersHashMap
                                        .get(categoryItem);
                                if (option != null
                                        && option.size() > 0) {
                                    // Single- and multi-selection sections collapse into one
                                    // "select more" row. Yes/no and checkbox sections list their
                                    // options inline.
                                    if (option.get(0)
                                            .getSelection_type() == SECTION_TYPE_TYPE_SINGLE_SELECTION
                                            || option.get(0)
                                            .getSelection_type() == SECTION_TYPE_MULTI_SELECTION) {
                                        ModelFilterOptionsItem itemMore = new ModelFilterOptionsItem();
                                        itemMore.setRowType(SECTION_TYPE_TYPE_SINGLE_SELECTION);
                                        itemMore.setSection_order_id(option.get(0).getSection_order_id());
                                        itemMore.setSection_name(option.get(0)
                                                .getSection_name());
                                        itemMore.setName(String.format(context.getResources().getString(R.string.select_more_formated), option.get(0)
                                                .getSection_name()));
                                        // Joins the names of the selected options with commas. For
                                        // example, selected "Italian" and "Thai" give
                                        // "Italian,Thai"; if nothing is selected, the summary
                                        // stays null.
                                        StringBuilder sbSelectedValues = new StringBuilder();
                                        for (ModelFilterOptionsItem optionItem : option) {
                                            if (optionItem.isOptionSelected()) {
                                                if (sbSelectedValues.toString().equals("")) {
                                                    sbSelectedValues.append(optionItem
                                                            .getName());
                                                } else {
                                                    sbSelectedValues.append(",");
                                                    sbSelectedValues.append(optionItem.getName());
                                                }
                                            }
                                        }
                                        if (!sbSelectedValues.toString().equals("")) {
                                            itemMore.setSelectedValuesString(sbSelectedValues
                                                    .toString());
                                        } else {
                                            itemMore.setSelectedValuesString(null);
                                        }
                                        listHandlersReclerItems.add(itemMore);
                                    } else {
                                        listHandlersReclerItems
                                                .addAll(option);
                                    }
                                }
                            }
                            if (listHandlersReclerItems != null) {
                                // Collections.sort is stable, and a header, its summary row and
                                // its inline options share one order id. So each section keeps the
                                // header-first order it was built in. Rows with a null order
                                // compare as equal to any other row.
                                Collections.sort(listHandlersReclerItems, new Comparator<ModelFilterOptionsItem>() {

                                    @Override
                                    public int compare(ModelFilterOptionsItem p1, ModelFilterOptionsItem p2) {
                                        if (p1.getSection_order_id() != null && p2.getSection_order_id() != null) {
                                            return p1.getSection_order_id().compareTo(p2.getSection_order_id());
                                        } else return 0;
                                    }
                                });
                            }
                        }
                        super.onDoProcess(context, object);
                    }

                    @Override
                    public void onProcessDone(Context context) {
                        // The rows are replaced only when the reload produced some. Otherwise the
                        // previous rows and map stay in place.
                        if (listHandlersReclerItems != null && listHandlersReclerItems.size() > 0) {

                            listRecyclerFilters = listHandlersReclerItems;
                            hashMapAllFilters = filtersHashMap;
                            if (listRecyclerFilters != null) {
                                filtersRVAdaptor.setFiltersArray(listRecyclerFilters);
                                filtersRVAdaptor.setAllFilterHashMap(hashMapAllFilters);
                                filtersRVAdaptor.notifyDataSetChanged();
                            }
                            // The selection is read back from the adapter after it receives the
                            // new rows, so it reflects the restored flags.
                            listFiltersSelected = filtersRVAdaptor.getSelectedItems();

                            if (listFiltersSelected != null) {
                                filtersSelectedAdaptor.setFiltersArray(listFiltersSelected);
                                filtersSelectedAdaptor.notifyDataSetChanged();
                                // Shows the chip strip when there are selections; nothing here
                                // hides it when there are none.
                                if (listFiltersSelected.size() > 0)
                                    recyclerFilterSelected.setVisibility(View.VISIBLE);
                            }
                        }
                        // Notifies only for a reload started by setGetCategoryAndFilters; reloads
                        // started by the panel do not notify.
                        if (filterSelectionListener != null && isRefreshOutletsFromFilters)
                            filterSelectionListener.onFiltersSelected(listFiltersSelected);
                        super.onProcessDone(context);
                    }
                }).start();

    }

    // It used to reset the filter which have been selected by end user.
    private void resetAndSaveFilters() {
        // Takes the adapter's full item list and clears every flag on each item it received. For
        // each item it writes a selection row with all flags false, keyed by uid, so the next
        // reload restores nothing.
        new ThreadHandlers(
                AppClass.getContext(), filtersRVAdaptor.getAllItem(),
                new OnThreadHandlerListener() {
                    @Override
                    public void onDoProcess(Context context, Object object) {
                        try {

                            List<ModelFilterOptionsItem> filterItems = (List<ModelFilterOptionsItem>) object;
                            List<Object> listItems = new ArrayList<Object>();
                            for (ModelFilterOptionsItem optionsItem : filterItems) {
                                optionsItem.setIsOptionSelected(false);
                                optionsItem.setIsYesSelected(false);
                                optionsItem.setIsNoSelected(false);
                                ModelFilterSelectionItem filterItem = new ModelFilterSelectionItem();
                                filterItem.setUid(optionsItem.getUid());
                                filterItem.setIsNoSelected(optionsItem.isNoSelected());
                                filterItem.setIsYesSelected(optionsItem.isYesSelected());
                                filterItem.setIsOptionSelected(optionsItem.isOptionSelected());
                                filterItem.setCategory_name(optionsItem.getCategory_name());
                                listItems.add(filterItem);

                            }
                            EntertainerDatabaseHandler
                                    .intialiseDBObject(context);
                            EntertainerDatabaseHandler.insertOrUpdateBatch(listItems, ModelFilterSelectionItem.class);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onProcessDone(Context context) {
                        // The rows are drawn again once their flags are cleared.
                        filtersRVAdaptor.notifyDataSetChanged();
                    }
                }).start();

    }

    // It used to store selected filters in database for future using
    private void saveFiltersSelected() {
        // Snapshots the yes, no and option flags of every adapter item into selection rows keyed
        // by uid. insertOrUpdateBatch overwrites the rows saved last time.
        new ThreadHandlers(
                AppClass.getContext(), filtersRVAdaptor.getAllItem(),
                new OnThreadHandlerListener() {
                    @Override
                    public void onDoProcess(Context context, Object object) {
                        try {

                            List<ModelFilterOptionsItem> filterItems = (List<ModelFilterOptionsItem>) object;
                            List<Object> listItems = new ArrayList<Object>();
                            for (ModelFilterOptionsItem optionsItem : filterItems) {
                                ModelFilterSelectionItem filterItem = new ModelFilterSelectionItem();
                                filterItem.setUid(optionsItem.getUid());
                                filterItem.setIsNoSelected(optionsItem.isNoSelected());
                                filterItem.setIsYesSelected(optionsItem.isYesSelected());
                                filterItem.setIsOptionSelected(optionsItem.isOptionSelected());
                                filterItem.setCategory_name(optionsItem.getCategory_name());
                                listItems.add(filterItem);

                            }
                            EntertainerDatabaseHandler
                                    .intialiseDBObject(context);
                            EntertainerDatabaseHandler.insertOrUpdateBatch(listItems, ModelFilterSelectionItem.class);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onProcessDone(Context context) {
                    }
                }).start();

    }

    // update the "select more" row of a section with its selected values
    private void subCategoryChanged(ModelFilterOptionsItem changedItem) {
        // Walks listRecyclerFilters, counting positions, until it finds the summary row (row type
        // 1) of the changed item's section. It rebuilds that row's comma-joined names from
        // hashMapAllFilters and refreshes only that adapter position; the first match ends the
        // walk.
        int recyclerPosition = 0;
        try {
            for (ModelFilterOptionsItem optionItem : listRecyclerFilters) {
                if (optionItem.getRowType() == SECTION_TYPE_TYPE_SINGLE_SELECTION
                        && changedItem.getSection_name().equals(optionItem.getSection_name())) {
                    ArrayList<ModelFilterOptionsItem> listOptions = hashMapAllFilters.get(changedItem.getSection_name());
                    if (listOptions != null && listOptions.size() > 0) {
                        if (listOptions.get(0).getSelection_type() == SECTION_TYPE_TYPE_SINGLE_SELECTION
                                || listOptions.get(0).getSelection_type() == SECTION_TYPE_MULTI_SELECTION) {
                            StringBuilder sbSelectedValues = new StringBuilder();
                            for (ModelFilterOptionsItem optionItem1 : listOptions) {
                                if (optionItem1.isOptionSelected()) {
                                    if (sbSelectedValues.toString().equals("")) {
                                        sbSelectedValues.append(optionItem1
                                                .getName());
                                    } else {
                                        sbSelectedValues.append(",");
                                        sbSelectedValues.append(optionItem1.getName());
                                    }
                                }
                            }
                            if (!sbSelectedValues.toString().equals("")) {
                                optionItem.setSelectedValuesString(sbSelectedValues
                                        .toString());
                            } else {
                                optionItem.setSelectedValuesString(null);
                            }
                        }
                        // The matched row is refreshed even when the section's type does not call
                        // for a rebuilt summary.
                        filtersRVAdaptor.notifyItemChanged(recyclerPosition);
                        break;
                    }
                }
                recyclerPosition++;
            }
        } catch (Exception e) {

        }
    }

    // load filters from the bundled JSON; if it has no data, fetch them from
    // the filters api
    public void getFilters(boolean isNotifyToAdaptors) {
        // The flag is stored here because the parse's completion callback reads it.
        this.isNotifyToAdaptors = isNotifyToAdaptors;
        new ThreadHandlers(context,
                null, new OnThreadHandlerListener() {
            ModelFiltersEndPointResult filtersAdiResponse;

            @Override
            public void onDoProcess(Context ctx) {
                try {
                    InputStream fis = null;
                    // The configuration flag decides which of the two raw filter resources is
                    // read.
                    if (WLAppConfigurations.IS_NON_MUSLIM) {
                        fis = ctx.getResources().openRawResource(R.raw.filters_non_muslim);
                    } else {
                        fis = ctx.getResources().openRawResource(R.raw.filters);
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    StringBuilder stringBuffer = new StringBuilder();
                    String line;
                    // readLine drops the line breaks, and the JSON tokens do not need them.
                    while ((line = reader.readLine()) != null) {
                        stringBuffer.append(line);
                    }
                    Gson gson = new Gson();
                    // If reading or parsing fails, filtersAdiResponse stays null and onProcessDone
                    // falls back to the API.
                    filtersAdiResponse = gson.fromJson(stringBuffer.toString(), ModelFiltersEndPointResult.class);
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onDoProcess(ctx);
            }

            @Override
            public void onProcessDone(Context ctx, Object object) {
                // Bundled data with at least one category is parsed directly; a null result or an
                // empty data list triggers the API request instead.
                if (filtersAdiResponse != null && filtersAdiResponse.getData() != null && filtersAdiResponse.getData().size() != 0) {
                    doFiltersParsing(filtersAdiResponse);
                } else
                    doFiltersApiCall();
                super.onProcessDone(ctx, object);
            }
        }).start();

    }

    public List<ModelFilterOptionsItem> getFiltersSelected() {
        return listFiltersSelected;
    }

    /**
     * Wires panel, button and chip callbacks. It uses btnFilterDone, btnFilterClear and
     * filtersSelectedAdaptor, so setViews must have run first.
     */
    public void setFilterSliders(SlidingUpPanelLayout slidingPanelBottom) {
        this.slidingPanelBottom = slidingPanelBottom;
        this.slidingPanelBottom
                .setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

                    @Override
                    public void onPanelSlide(View panel, float slideOffset) {
                    }

                    @Override
                    public void onPanelHidden(View panel) {
                    }

                    @Override
                    public void onPanelExpanded(View panel) {
                        isRefreshOutletsFromFilters = false;
                    }

                    @Override
                    public void onPanelCollapsed(View panel) {
                        if (interactionListener != null) {
                            interactionListener.onShowBottomTabs();
                        }
                        // Reloads from the database on collapse, so the list shows the saved state
                        // rather than unsaved taps.
                        getFiltersFromDB();
                    }

                    @Override
                    public void onPanelAnchored(View panel) {
                    }
                });

        btnFilterDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interactionListener != null) {
                    interactionListener.onShowBottomTabs();
                }
                if (slidingPanelBottom != null) {
                    slidingPanelBottom.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                isRefreshOutletsFromFilters = false;
                // The selection comes from the adapter's current flags. It is persisted in the
                // background and shown as chips, and the listener is notified.
                listFiltersSelected = filtersRVAdaptor.getSelectedItems();
                saveFiltersSelected();
                if (listFiltersSelected != null) {
                    filtersSelectedAdaptor.setFiltersArray(listFiltersSelected);
                    filtersSelectedAdaptor.notifyDataSetChanged();
                    if (listFiltersSelected.size() > 0)
                        recyclerFilterSelected.setVisibility(View.VISIBLE);
                    filterSelectionListener.onFiltersSelected(listFiltersSelected);
                } else {
                    recyclerFilterSelected.setVisibility(View.GONE);
                    filterSelectionListener.onFiltersSelected(listFiltersSelected);
                }
                try {
                    if (listFiltersSelected != null) {
                        // Builds the analytics payload. A type 1 key replaces any earlier one, so
                        // the last single selection wins. Type 2 keys and the yes/no keys are
                        // joined with commas: cuisine keys "a" then "b" give "a,b". Other types
                        // only set new_filter when the key is "new".
                        JSONObject obj_Json_DeliveryMethod = new JSONObject();
                        for (ModelFilterOptionsItem item : listFiltersSelected) {
                            if (item.getSelection_type() == 1) {
                                obj_Json_DeliveryMethod.put("sub_category_filter", item.getKey());
                            } else if (item.getSelection_type() == 2) {
                                obj_Json_DeliveryMethod.put("cuisine_filter", obj_Json_DeliveryMethod.has("cuisine_filter") ? obj_Json_DeliveryMethod.getString("cuisine_filter") + "," + item.getKey() : item.getKey());
                            } else if (item.getSelection_type() == 3) {
                                if (item.isYesSelected()) {
                                    obj_Json_DeliveryMethod.put("filters_selected_for_yes", obj_Json_DeliveryMethod.has("filters_selected_for_yes") ? obj_Json_DeliveryMethod.getString("filters_selected_for_yes") + "," + item.getKey() : item.getKey());
                                } else if (item.isNoSelected()) {
                                    obj_Json_DeliveryMethod.put("filters_selected_for_no", obj_Json_DeliveryMethod.has("filters_selected_for_no") ? obj_Json_DeliveryMethod.getString("filters_selected_for_no") + "," + item.getKey() : item.getKey());
                                }
                            } else {
                                if (item.getKey().equalsIgnoreCase("new"))
                                    obj_Json_DeliveryMethod.put("new_filter", 1);
                            }
                        }
                        AnalyticsEventJsonHandler.logEvent(context,
                                "Filters", "click_done",
                                "{\"filters\":" + obj_Json_DeliveryMethod.toString() + "}", false);
                    }
                    // The screen name takes the form "<location> - <category> - filter".
                    GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext())
                            + " - " + selectedCategory + " - " + "filter", "filter");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnFilterClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the chips and empties the selection in place, then passes it to the
                // listener. The flags themselves are reset in the database by resetAndSaveFilters.
                isRefreshOutletsFromFilters = false;
                recyclerFilterSelected.setVisibility(View.GONE);

                if (listFiltersSelected != null) {
                    listFiltersSelected.clear();
                }
                filterSelectionListener.onFiltersSelected(listFiltersSelected);
                // A section's "select more" row keeps the names chosen in it until cleared here.
                if (listRecyclerFilters != null) {
                    for (ModelFilterOptionsItem row : listRecyclerFilters) {
                        row.setSelectedValuesString(null);
                    }
                }
                resetAndSaveFilters();
                slidingPanelBottom.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

            }
        });
        filtersSelectedAdaptor
                .setFilterRemovedListener(new FiltersSelectedRViewAdaptor.OnItemRemovedListener() {

                    // Clears the removed option's flags. If the option sits in the list as its own
                    // row, only that row is refreshed; otherwise it is hidden behind a summary
                    // row, which subCategoryChanged rebuilds. The cleared state is written to the
                    // database by uid on the calling thread.
                    @Override
                    public void onItemRemoved(List<ModelFilterOptionsItem> listNewFiltersSelected, ModelFilterOptionsItem removedItem, int selectionType) {

                        if (removedItem != null) {
                            removedItem.setIsNoSelected(false);
                            removedItem.setIsYesSelected(false);
                            removedItem.setIsOptionSelected(false);
                            // An index of -1 means the option is not a visible row of its own.
                            int index = listRecyclerFilters.indexOf(removedItem);
                            if (index == -1) {
                                index = hashMapAllFilters.get(removedItem.getSection_name()).indexOf(removedItem);
                                subCategoryChanged(removedItem);
                            } else {
                                filtersRVAdaptor.notifyItemChanged(index);
                            }
                            if (listNewFiltersSelected.size() == 0)
                                recyclerFilterSelected.setVisibility(View.GONE);
                            // The list reported by the chip adapter becomes the current selection.
                            listFiltersSelected = listNewFiltersSelected;
                            filterSelectionListener.onFiltersSelected(listFiltersSelected);
                            ModelFilterSelectionItem modelFilterSelectionItem = new ModelFilterSelectionItem();
                            modelFilterSelectionItem.setIsNoSelected(false);
                            modelFilterSelectionItem.setIsYesSelected(false);
                            modelFilterSelectionItem.setIsNoSelected(false);
                            modelFilterSelectionItem.setUid(removedItem.getUid());
                            modelFilterSelectionItem.setCategory_name(removedItem.getCategory_name());
                            EntertainerDatabaseHandler.intialiseDBObject(context);
                            EntertainerDatabaseHandler.updateObject(modelFilterSelectionItem, ModelFilterSelectionItem.class);

                        }
                    }
                });
    }

    /**
     * Sets the category and raises the refresh flag, so the reload it starts ends by notifying
     * filterSelectionListener.
     */
    public void setGetCategoryAndFilters(
            String selectedCategory) {
        this.selectedCategory = selectedCategory;
        isRefreshOutletsFromFilters = true;
        getFiltersFromDB();
    }

    public void setInteractionListener(OnInteractionHomeActivityListener listener) {
        this.interactionListener = listener;
    }

    public void setOnFilterSelectionListener(
            OnFilterSelectionsListener filterSelectionListener) {
        this.filterSelectionListener = filterSelectionListener;
    }

    /**
     * Looks up the buttons and the two recyclers in the given view. It creates the vertical filter
     * list and the horizontal chip list, and the chip strip starts hidden.
     */
    public void setViews(View view) {
        btnFilterDone = view.findViewById(R.id.btn_done_filter);
        btnFilterClear = view.findViewById(R.id.btn_clear_filter);
        RecyclerView recyclerFilters = view.findViewById(R.id.recycler_filters);


        // Both adapters require an Activity, so the constructor's context is cast here.
        filtersRVAdaptor = new FiltersRecyclerViewAdaptor((Activity) context);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager
                .setOrientation(LinearLayoutManager.VERTICAL);
        recyclerFilters.setLayoutManager(mLayoutManager);
        recyclerFilters.setAdapter(filtersRVAdaptor);
        recyclerFilterSelected = view.findViewById(R.id.recycler_filters_selected);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(context);
        mLayoutManager1
                .setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerFilterSelected.setLayoutManager(mLayoutManager1);
        filtersSelectedAdaptor = new FiltersSelectedRViewAdaptor(
                (Activity) context, recyclerFilterSelected);
        recyclerFilterSelected.setAdapter(filtersSelectedAdaptor);
        recyclerFilterSelected.setVisibility(View.GONE);
    }

    /**
     * Receives the current selection, which can be null or an empty list after Clear or after the
     * last chip is removed.
     */
    public interface OnFilterSelectionsListener {
        void onFiltersSelected(List<ModelFilterOptionsItem> listSelectedValues);
    }
}
