/*
 * The arguments give the starting outlet, merchant, category and tab. onViewCreated wires the
 * adaptor, the tap routing and the update receiver, then reloadMerchentData fetches the merchant.
 * showMerchant stores the merchant, picks the outlet and calls buildRows, which flattens the
 * merchant into the rows list. That list is the shared state: the adaptor draws it, and taps, tick
 * boxes and section toggles all index it by adaptor position, so the two must stay the same list.
 * MerchentDetailHandler does the offer checks, the sharing, calls and buy back, and calls back
 * into this fragment.
 */
package com.zalmefen.connect.offerstabs;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.MerchentOffersRecyclerViewAdaptor;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.customlibs.recyclerviewpager.PullZoomRecyclerView;
import com.zalmefen.connect.dialoges.DialogBuyProduct;
import com.zalmefen.connect.dialoges.DialogNewKey;
import com.zalmefen.connect.dialoges.DialogWebViewEventsHandler;
import com.zalmefen.connect.dialoges.InviteOutletDialog;
import com.zalmefen.connect.gamification.utils.CustomerInfo;
import com.zalmefen.connect.interfaces.InterfaceOfferAdaptorListener;
import com.zalmefen.connect.interfaces.InterfacePopupRedeemListener;
import com.zalmefen.connect.interfaces.OnInteractionMerchentListener;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.dialoges.BookingRequestDialog;
import com.zalmefen.connect.dialoges.WebviewDialog;
import com.zalmefen.connect.models.DeliverySectionModel;
import com.zalmefen.connect.models.ModelMerchantAdditionalInfo;
import com.zalmefen.connect.models.ModelMerchantAttributesSeperator;
import com.zalmefen.connect.models.ModelMerchantDetailItem;
import com.zalmefen.connect.models.ModelSectionAttributeItem;
import com.zalmefen.connect.models.ModelViewMoreAttrivutes;
import com.zalmefen.connect.models.ModelFavouriteInfo;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelMerchentApiResponce;
import com.zalmefen.connect.models.ModelOfferTypeSperator;
import com.zalmefen.connect.models.ModelOffersSectionItem;
import com.zalmefen.connect.models.ModelOffersTab;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.models.ModelSectionedOfferItem;
import com.zalmefen.connect.offerstabs.offerstabcontroler.MerchentDetailHandler;
import com.zalmefen.connect.dialoges.ProgressDialogCustom;
import com.zalmefen.connect.utils.RecyclerItemClickListener;
import com.zalmefen.connect.wlutils.WLAppConfigurations;
import com.zalmefen.connect.wlutils.WLCompanyConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The merchant's detail: its header (name, photos, the chosen outlet with its phone and address),
 * then its offers by section. A tap on an offer opens OfferDetailPopup, where the merchant's PIN
 * redeems it; a redemption done, or made offline and synced, reloads the merchant. A locked offer
 * can be opened with a new key (DialogNewKey, answered through NewKeyRequestListener).
 */
public class FragmentMerchantOffers extends Fragment implements InterfacePopupRedeemListener,
        OnInteractionMerchentListener, InterfaceOfferAdaptorListener, View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read by onCreate; changing one side alone loses that
     * argument.
     */
    private static final String OUTLET = "outlet", MERCHANT = "merchant", CATEGORY = "category", OFFERS_TAB = "offers_tab";
    /** Sent when a key or a sync changed what the user may redeem here. */
    static final String MERCHANT_UPDATE = "com.zalmefen.acgreat.merchent.update";

    ProgressDialogCustom progressBarLogout;
    /**
     * Kept in a field so the key callback can reach the dialog's error text view after the dialog
     * is shown.
     */
    DialogNewKey dialogNewKey;

    /**
     * Starts as the outlet passed in, which can be null for a featured merchant, and is replaced
     * by showMerchant and by outlet selection.
     */
    private ModelOutletItem currentOutlet;
    /**
     * Starts as the merchant passed in, which can be null when an outlet was passed, and is
     * replaced by each loaded merchant. Many handlers test it for null because a tap can come
     * before the first load finishes.
     */
    private ModelMerchant merchant;
    private ImageView ivFavourite;
    private Button btnBookingRequest;
    private String category;
    private ModelOffersTab offersTab;
    private MerchentDetailHandler merchentDetailHandler;
    private MerchentOffersRecyclerViewAdaptor adaptor;
    /**
     * The same instance is handed to setOffersData, so a position from the adaptor indexes this
     * list directly. It holds mixed row types, which every reader checks with instanceof before
     * casting; buildRows clears and refills it in place.
     */
    private final List<Object> rows = new ArrayList<>();
    /** The offers ticked to share: 1 for each ticked offer id, 0 once unticked. */
    private final HashMap<Long, Integer> sharedOffers = new HashMap<>();
    /**
     * Hidden until sharing starts; onClick reads its visibility afterwards to decide whether
     * sharing is on.
     */
    private Button btnShare;
    private ProgressBar pbLoading;
    private TextView tvError;
    /** Whether the delivery list shows instead of the dine-in one. */
    private boolean showDelivery;

    /**
     * Fires for MERCHANT_UPDATE and for the smiles update. It is registered in onViewCreated and
     * unregistered in onDestroyView, so it runs only while the view exists.
     */
    private final BroadcastReceiver merchantUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadMerchentData();
        }
    };

    /**
     * Either the outlet or the merchant may be null; onCreate reads a null back out of the bundle
     * as null.
     */
    public static FragmentMerchantOffers newInstance(ModelOutletItem outlet, ModelMerchant merchant, String category, ModelOffersTab offersTab) {
        FragmentMerchantOffers fragment = new FragmentMerchantOffers();
        Bundle args = new Bundle();
        args.putParcelable(OUTLET, outlet);
        args.putParcelable(MERCHANT, merchant);
        args.putString(CATEGORY, category);
        args.putSerializable(OFFERS_TAB, offersTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field stays null, and reloadMerchentData then sends both the
        // outlet and the merchant as null.
        if (getArguments() != null) {
            currentOutlet = getArguments().getParcelable(OUTLET);
            merchant = getArguments().getParcelable(MERCHANT);
            category = getArguments().getString(CATEGORY);
            offersTab = (ModelOffersTab) getArguments().getSerializable(OFFERS_TAB);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_merchant_offers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnShare = view.findViewById(R.id.btn_share_offers);
        pbLoading = view.findViewById(R.id.pb_merchant_loading);
        tvError = view.findViewById(R.id.tv_merchant_error);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        ivFavourite = view.findViewById(R.id.iv_favourite);
        ivFavourite.setOnClickListener(this);
        btnBookingRequest = view.findViewById(R.id.btn_booking_request);
        btnBookingRequest.setOnClickListener(this);
        // Before the first load the merchant may be null, so this does nothing; showMerchant calls
        // it again once the merchant arrives.
        showFavourite();
        PullZoomRecyclerView recyclerOffers = view.findViewById(R.id.recycler_merchant_offers);
        RecyclerView list = recyclerOffers.getRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adaptor starts with the outlet passed in, which may be null; showMerchant and
        // setCurrentOutletByIndex update it later.
        adaptor = new MerchentOffersRecyclerViewAdaptor((AppCompatActivity) getActivity(), currentOutlet, recyclerOffers);
        adaptor.setOnAdaptorListener(this);
        adaptor.setOnViewsClickListener(this);
        list.setAdapter(adaptor);
        // Row taps come through a touch listener rather than through the adaptor. The position is
        // checked against rows, and only offer rows react, so taps on headers, attributes, links
        // or menu rows do nothing here.
        list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View row, int position, RecyclerView recyclerView) {
                if (position < rows.size() && rows.get(position) instanceof ModelSectionedOfferItem) {
                    ModelSectionedOfferItem offer = (ModelSectionedOfferItem) rows.get(position);
                    // A used offer that may be bought back with smiles (its buy-back row shows)
                    // opens the buy back, or says the balance is short.
                    if (offer.getRedeemability() == 1 && offer.is_topup_offer_allowed() && offer.getSmiles_burn_value() > 0) {
                        // A balance equal to the burn value counts as enough. For example, with a
                        // burn value of 500, a balance of 500 opens the buy back and 499 takes the
                        // short-balance path.
                        if (merchant.getSmiles_total_balance() >= offer.getSmiles_burn_value()) {
                            merchentDetailHandler.handleBuyBackOffer(offer, merchant);
                        } else {
                            merchentDetailHandler.handleBuyBackOfferNoBalance(offer, merchant);
                        }
                    } else {
                        // Every other offer, including one not yet used, goes to the handler's
                        // verifications with its row position, which still indexes rows.
                        merchentDetailHandler.handleOfferClickDGVerifications(position);
                    }
                }
            }
        }));
        // The tap and tick callbacks read this field only when they fire, so assigning it after
        // they are wired works; the handler also receives this fragment to call back into.
        merchentDetailHandler = new MerchentDetailHandler(getActivity(), this);
        // Sharing offers with a friend, where it is on: the header's share (or delivery ping)
        // icon shows the offers' tick boxes and the bar's button, which sends the ticked ones.
        if (WLAppConfigurations.IS_SHARING_ENABLED) {
            adaptor.setCheckBoxListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton box, boolean isChecked) {
                    // The adaptor must set both tags on each box: the offer id under
                    // tag_first_value and the row index under tag_second_value, or these casts
                    // fail. Unticking stores 0 rather than removing the id, so the count comes
                    // from getSelectedOffersCounts and not from the map's size.
                    sharedOffers.put((Long) box.getTag(R.id.tag_first_value), isChecked ? 1 : 0);
                    ((ModelSectionedOfferItem) rows.get((Integer) box.getTag(R.id.tag_second_value))).setIsShareChecked(isChecked ? 1 : 0);
                    // Redraws the bar button from the current tick count after every change.
                    merchentDetailHandler.setShareButtonValues(btnShare, merchant, merchentDetailHandler.getSelectedOffersCounts(sharedOffers));
                }
            });
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the ticked map with the merchant and outlet ids; currentOutlet must be
                    // set by this point, because its id is read here.
                    merchentDetailHandler.doSharingSelected(getActivity(), merchant, sharedOffers, merchant.getId(), currentOutlet.getId());
                }
            });
        }
        IntentFilter updates = new IntentFilter(MERCHANT_UPDATE);
        // Smiles spent on a buy back: the balance and the offer come back changed.
        updates.addAction(WLCompanyConstants.UPDATE_SMILES_INTENT);
        // Registered for each new view and undone in onDestroyView, so a view recreated from the
        // back stack registers once rather than twice.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(merchantUpdateReceiver, updates);
        // The first load happens here, after the adaptor and handler exist, because the answer
        // fills the adaptor and taps use the handler.
        reloadMerchentData();
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in onViewCreated. The handler's call-state listener, which
        // onRegisterCallStateListenerDeliverySync may have registered, is removed along with the
        // view.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(merchantUpdateReceiver);
        merchentDetailHandler.unRegisterCallStateListener();
        super.onDestroyView();
    }

    /**
     * Loads the merchant with its outlets and offers; a 403 ends the session.
     */
    @Override
    public void reloadMerchentData() {
        // Sends whatever outlet and merchant this fragment holds now, so a reload after choosing
        // another outlet asks for that outlet.
        ApisRequestManager.hitMerchentDetailApi(currentOutlet, merchant, null, null, category, new VolleyRequestListener() {
            @Override
            public void requestStarted() {
                pbLoading.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.GONE);
            }

            @Override
            public void requestCompleted(Object response) {
                // The answer can arrive after the fragment has left its activity; touching views
                // or getActivity then would fail, so the answer is dropped.
                if (!isAdded()) {
                    return;
                }
                pbLoading.setVisibility(View.GONE);
                ModelMerchentApiResponce merchantResponse = (ModelMerchentApiResponce) response;
                // A body without data or merchant leaves the previous rows in place, with the
                // spinner hidden and no error shown.
                if (merchantResponse != null && merchantResponse.getData() != null && merchantResponse.getData().getMerchant() != null) {
                    showMerchant(merchantResponse.getData().getMerchant());
                }
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                pbLoading.setVisibility(View.GONE);
                // Only status 403 logs out and closes the screen. Any other failure, including one
                // with no network response at all, shows the error text and keeps the current
                // rows.
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 403) {
                    EntertainerConstants.logOutUser(getActivity());
                    getActivity().finish();
                } else {
                    tvError.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The chosen outlet stays chosen when it is among the merchant's outlets; otherwise the
     * first one is shown.
     */
    private void showMerchant(ModelMerchant loaded) {
        merchant = loaded;
        List<ModelOutletItem> outlets = loaded.getOutlets();
        if (outlets != null && !outlets.isEmpty()) {
            // For example, with outlets 7, 9 and 12, a current outlet of 9 keeps 9, while 5 or
            // null falls back to 7. With no outlets at all, the current outlet stays as it was.
            ModelOutletItem chosen = outlets.get(0);
            for (ModelOutletItem outlet : outlets) {
                if (currentOutlet != null && outlet.getId() == currentOutlet.getId()) {
                    chosen = outlet;
                }
            }
            currentOutlet = chosen;
        }
        // The adaptor gets the new merchant and outlet before buildRows notifies it, so the redraw
        // already uses them.
        adaptor.setMerchent(loaded);
        adaptor.setCurrentOutlet(currentOutlet);
        buildRows();
        showFavourite();
        // A hotel that takes booking requests says so with booking_request.
        btnBookingRequest.setVisibility("1".equals(loaded.getBooking_request()) || "true".equalsIgnoreCase(loaded.getBooking_request())
                ? View.VISIBLE : View.GONE);
    }

    /**
     * A favourite is kept on the phone for the user, with the merchant's row beside it, so the
     * favourites tab lists it without asking the server.
     */
    private boolean isFavourite() {
        // Opens the database helper before each query. The lookup matches both the merchant id and
        // the signed-in user id, which must be numeric for Long.parseLong.
        EntertainerDatabaseHandler.intialiseDBObject(getActivity());
        List<ModelFavouriteInfo> favourites = EntertainerDatabaseHandler.getObjectsColumsByIDValues(ModelFavouriteInfo.class,
                ModelFavouriteInfo.getMerchentIDFieldName(), merchant.getId(), ModelFavouriteInfo.getUserIDFieldName(), Long.parseLong(LoginUserInfo.getUserID(getActivity())));
        // Any matching row counts as a favourite; a null result is treated as not a favourite.
        return favourites != null && !favourites.isEmpty();
    }

    private void toggleFavourite() {
        long userId = Long.parseLong(LoginUserInfo.getUserID(getActivity()));
        // Removing deletes only the favourite row; the merchant row written when it was added
        // stays in the table.
        if (isFavourite()) {
            EntertainerDatabaseHandler.removeObjectByIds(ModelFavouriteInfo.class, ModelFavouriteInfo.getMerchentIDFieldName(), merchant.getId(),
                    ModelFavouriteInfo.getUserIDFieldName(), userId);
        } else {
            ModelFavouriteInfo favourite = new ModelFavouriteInfo();
            favourite.setMerchent_id(merchant.getId());
            favourite.setUser_id(userId);
            // An upsert, so a merchant saved earlier is refreshed rather than duplicated.
            EntertainerDatabaseHandler.insertORUpdateObject(ModelMerchant.class, merchant);
            EntertainerDatabaseHandler.insertObject(ModelFavouriteInfo.class, favourite);
        }
        // The icon is redrawn from the database rather than from the branch taken, so it shows
        // whatever is actually stored.
        showFavourite();
    }

    private void showFavourite() {
        // Skipped before the view exists or before a merchant is known, because isFavourite needs
        // merchant.getId().
        if (ivFavourite != null && merchant != null) {
            ivFavourite.setSelected(isFavourite());
        }
    }

    /**
     * The dine-in list: the merchant's header, the outlet's details, each attribute section (its
     * title, its attributes and, when they are more than the five shown, the row that shows the
     * rest), the merchant's links, then each section's title and, while the section is open, its
     * offers. A merchant that delivers keeps its delivery sections for the delivery list: the
     * delivery header, those sections, then its menu's sections and dishes.
     */
    private void buildRows() {
        // The open or closed state lives on the separator rows, which are rebuilt each time. Their
        // flags are gathered here before the clear and carried over below by section name.
        List<ModelOfferTypeSperator> shownSections = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof ModelOfferTypeSperator) {
                shownSections.add((ModelOfferTypeSperator) row);
            }
        }
        rows.clear();
        DeliverySectionModel delivery = merchant.getDelivery_section();
        // Asking for delivery on a merchant with no delivery section falls back to the dine-in
        // list.
        boolean deliveryList = showDelivery && delivery != null;
        if (deliveryList) {
            rows.add(delivery);
        } else {
            rows.add(merchant);
            rows.add(new ModelMerchantDetailItem());
            if (merchant.getMerchant_attributes() != null) {
                for (ModelSectionAttributeItem attributes : merchant.getMerchant_attributes()) {
                    ModelMerchantAttributesSeperator title = new ModelMerchantAttributesSeperator();
                    title.setTitle(attributes.getSection_name());
                    rows.add(title);
                    rows.add(attributes);
                    // For example, a section with 8 attributes gets its title, its attribute row
                    // and a view-more row; a section with 5 gets no view-more row.
                    if (attributes.getAttributes() != null && attributes.getAttributes().size() > 5) {
                        rows.add(new ModelViewMoreAttrivutes());
                    }
                }
            }
            ModelMerchantAdditionalInfo links = new ModelMerchantAdditionalInfo();
            links.setEmail(merchant.getEmail());
            links.setWebsite(merchant.getWebsite());
            links.setMenuUrl(merchant.getPdf_url());
            links.setMenuTitle(getString(R.string.merchant_menu));
            // The links row is added only when at least one of email, website or menu is set; the
            // menu title alone does not count.
            if (links.getEmail() != null || links.getWebsite() != null || links.getMenuUrl() != null) {
                rows.add(links);
            }
        }
        if (merchant.getOffersSections() != null) {
            for (ModelOffersSectionItem section : merchant.getOffersSections()) {
                // When a delivery section exists, the sections split: delivery sections show only
                // in the delivery list and the rest only in dine-in. Without one, every section
                // shows, because the outer check is then false.
                if (delivery != null && section.is_delivery_section() != deliveryList) {
                    continue;
                }
                ModelOfferTypeSperator title = new ModelOfferTypeSperator();
                title.setProductTitle(section.getSection_name());
                title.setProductSku(section.getProduct_sku());
                // Matching is by section name, so sections that share a name share one state, with
                // the last match winning. A section not seen before keeps the separator's default.
                for (ModelOfferTypeSperator shown : shownSections) {
                    if (shown.getProductTitle() != null && shown.getProductTitle().equals(section.getSection_name())) {
                        title.setExpended(shown.isExpended());
                    }
                }
                rows.add(title);
                if (section.getOffers_to_display() != null) {
                    // Each offer knows its section: a delivery offer's PIN can be checked offline.
                    for (ModelSectionedOfferItem offer : section.getOffers_to_display()) {
                        offer.setSectionDetail(section);
                    }
                    // Offers are linked to their section even while it is collapsed, but only an
                    // expanded section adds its offers as rows.
                    if (title.isExpended()) {
                        rows.addAll(section.getOffers_to_display());
                    }
                }
            }
        }
        // Menu sections come last and only in the delivery list, each one followed by its dishes.
        if (deliveryList && delivery.getMenu_section() != null) {
            for (DeliverySectionModel.MenuSection menuSection : delivery.getMenu_section()) {
                rows.add(menuSection);
                if (menuSection.getMenus() != null) {
                    rows.addAll(menuSection.getMenus());
                }
            }
        }
        // The adaptor receives the same rows instance. A full notify is used because any row's
        // position may have moved.
        adaptor.setOffersData(rows);
        adaptor.notifyDataSetChanged();
    }

    /**
     * Opens the offer at this row in the redemption popup.
     */
    public void handleOfferDisplay(int position) {
        // Guards against a position that no longer points at an offer, for example after a rebuild
        // between the tap and this call.
        if (!isAdded() || position >= rows.size() || !(rows.get(position) instanceof ModelSectionedOfferItem)) {
            return;
        }
        OfferDetailPopup popup = new OfferDetailPopup(getActivity());
        // This fragment receives the popup's done and offline-redemption results.
        popup.setOnDoneButtonClickedListener(this);
        popup.setOfferPositionForOfflineRedemption(position);
        popup.setOfferDetailInfo(merchant, currentOutlet, (ModelSectionedOfferItem) rows.get(position));
        popup.show();
    }

    /**
     * Redraws without rebuilding rows, for state that changed on an existing row object.
     */
    public void notifyRefreshOffers() {
        if (adaptor != null) {
            adaptor.notifyDataSetChanged();
        }
    }

    /**
     * A ride's times or prices (or their error) arrived for the header's ride button.
     */
    public void onCareemTimesLoaded(Object careemTimes) {
        // Both results only trigger a redraw; the values passed in are not kept here.
        notifyRefreshOffers();
    }

    public void onCareemPriceLoaded(Object careemPrices) {
        notifyRefreshOffers();
    }

    @Override
    public Button getSharingSelectorBtn() {
        return btnShare;
    }

    @Override
    public void setCurrentOutletByIndex(int position) {
        // Out-of-range positions and a missing merchant leave the outlet unchanged; the position
        // must not be negative. Rows are not rebuilt, only redrawn, because the detail row reads
        // the adaptor's current outlet.
        if (merchant != null && merchant.getOutlets() != null && position < merchant.getOutlets().size()) {
            currentOutlet = merchant.getOutlets().get(position);
            adaptor.setCurrentOutlet(currentOutlet);
            adaptor.notifyDataSetChanged();
        }
    }

    /**
     * A locked offer is bought: once DialogBuyProduct is confirmed, the cart page sells the
     * product of the offer's section (purchase_product_id). Where new keys are on
     * (IS_NEW_KEY_ENABLED) it is opened with a new key instead; the key's answer comes to
     * NewKeyRequestListener.
     */
    @Override
    public void onPurchaseBtnClicked(ModelSectionedOfferItem offerItem) {
        if (WLAppConfigurations.IS_NEW_KEY_ENABLED) {
            dialogNewKey = new DialogNewKey(getActivity(), new DialogNewKey.OnVIPKeySelected() {
                @Override
                public void onVIPKeyEnterted(String vipKey) {
                    // The callback reads the dialog field to find its error text view; the field
                    // is assigned before show, so it is set by the time a key is entered.
                    ApisRequestManager.hitNewKeyApi(getActivity(), LoginUserInfo.getUserEmail(getActivity()), vipKey, false,
                            new NewKeyRequestListener(FragmentMerchantOffers.this, (TextView) dialogNewKey.findViewById(R.id.tv_key_error)));
                }
            });
            dialogNewKey.show();
        } else {
            new DialogBuyProduct(getActivity(), offerItem, getString(R.string.offer_voucher_buy_note), new DialogBuyProduct.InterfacePurchaseDialogListner() {
                @Override
                public void onChoose(ModelSectionedOfferItem selectedOfferItem) {
                    DialogWebViewEventsHandler buyPage = new DialogWebViewEventsHandler(getActivity());
                    // buildRows sets the section on every offer it adds, so offers from these rows
                    // carry one here; the product id is turned into a string for the URL.
                    buyPage.loadUrl(ApisRequestManager.getBuyPageUrl(String.valueOf(selectedOfferItem.getSectionDetail().getPurchase_product_id()), null));
                    buyPage.show();
                }
            }).show();
        }
    }

    @Override
    public void onDoMerlinRedemption(ModelSectionedOfferItem offerItem) {
        merchentDetailHandler.showMerlinOfferRedemption(offerItem, currentOutlet);
    }

    @Override
    public void onDoShowAndGoOfferRedemption(ModelSectionedOfferItem offerItem) {
        // Only the merchant is passed on for show-and-go; the offer itself is not used.
        merchentDetailHandler.onDoShowAndGoOfferRedemption(merchant);
    }

    /**
     * A redemption is done: the savings are shown, and the merchant reloads with the offer used.
     */
    @Override
    public void onDoneSuccessBtnClicked(ModelSectionedOfferItem offerItem, long merchant_redemption_log_id, CustomerInfo customerInfo, String code, String showAndGoCode) {
        // The reload starts while the dialog is showing, so the offer's new state can be in place
        // when the dialog closes.
        new SavingCongratulationDialog(getActivity(), this, currentOutlet, offerItem, merchant, customerInfo, code, null).show();
        reloadMerchentData();
    }

    @Override
    public void onRegisterCallStateListenerDeliverySync() {
        // Paired with unRegisterCallStateListener in onDestroyView.
        merchentDetailHandler.registerCallStateListener();
    }

    /**
     * Redeemed without a connection: the offer shows as used until the sync reloads the merchant.
     */
    @Override
    public void onOfflineOfferRedeemed(int itemPosition, ModelSectionedOfferItem item) {
        // 1 is the used state that the tap handler checks for buy back. The change lives only on
        // this object until a reload replaces it.
        item.setRedeemability(1);
        notifyRefreshOffers();
    }

    @Override
    public void onRefreshMerchant() {
        reloadMerchentData();
    }

    @Override
    public void onExpendViewClicked(boolean shouldToggle, int rvAdpPosition) {
        // Flips the tapped separator, then rebuilds; buildRows reads the flag back through
        // shownSections, which is how the toggle survives the rebuild.
        if (rvAdpPosition >= 0 && rvAdpPosition < rows.size() && rows.get(rvAdpPosition) instanceof ModelOfferTypeSperator) {
            ModelOfferTypeSperator section = (ModelOfferTypeSperator) rows.get(rvAdpPosition);
            section.setExpended(!section.isExpended());
            buildRows();
        }
    }

    @Override
    public void onViewMoreAttributesClicked(boolean shouldExpand, int rvAdpPosition) {
        // Rows are not rebuilt here; only a redraw follows.
        notifyRefreshOffers();
    }

    /**
     * The header's back, call and other-outlets actions, the switch between the dine-in and the
     * delivery list, and the merchant's links.
     */
    @Override
    public void onClick(View v) {
        // Most branches need a loaded merchant, so those taps do nothing before the first answer
        // arrives; back always works.
        int id = v.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.btn_booking_request && merchant != null) {
            new BookingRequestDialog(getActivity(), currentOutlet, merchant).show();
        } else if (id == R.id.iv_favourite && merchant != null) {
            toggleFavourite();
        } else if (WLAppConfigurations.IS_SHARING_ENABLED && (id == R.id.iv_shareing_merchant || id == R.id.iv_ping_merchant_delivery) && merchant != null) {
            // The handler shows or hides btnShare, and its visibility afterwards is what decides
            // whether sharing is on; leaving sharing clears the ticks.
            merchentDetailHandler.doSharing(btnShare, v, (List) rows, merchant);
            adaptor.setIsSharing(btnShare.getVisibility() == View.VISIBLE);
            if (!adaptor.getIsSharing()) {
                sharedOffers.clear();
            }
            notifyRefreshOffers();
        } else if (WLAppConfigurations.IS_INVITE_ENABLED && id == R.id.iv_invite_merchant && merchant != null) {
            // The share link is built by formatting the invite link pattern with the merchant id.
            new InviteOutletDialog(getActivity(), this, getString(R.string.invite_to_merchant, merchant.getName()), merchant.getPhoto_url(),
                    merchant.getLogo_url(), String.format(WebservicesLinks.getShareInviteLink(), merchant.getId())).show();
        } else if (id == R.id.iv_call_merchant && currentOutlet != null) {
            merchentDetailHandler.showCallDialog(currentOutlet.getTelephone());
        } else if (id == R.id.iv_call_merchant_delivery && currentOutlet != null) {
            merchentDetailHandler.showCallDialog(currentOutlet.getDelivery_telephone());
        } else if ((id == R.id.tv_delivery_offers || id == R.id.tv_dine_in_offers) && merchant != null) {
            // Both tabs share this branch: the tapped id picks the list, and buildRows rebuilds it
            // while keeping each section's open state.
            showDelivery = id == R.id.tv_delivery_offers;
            buildRows();
        } else if (id == R.id.tv_email && merchant != null) {
            try {
                // When no app handles mailto, startActivity throws; the toast is shown instead of
                // a crash.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + merchant.getEmail())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "No email app found", Toast.LENGTH_SHORT).show();
            }
        } else if ((id == R.id.tv_website || id == R.id.tv_menu) && merchant != null) {
            WebviewDialog page = new WebviewDialog(getActivity());
            page.setTitle(merchant.getName());
            // One dialog serves both links; the tapped id picks the website or the menu PDF URL.
            page.loadPage(id == R.id.tv_website ? merchant.getWebsite() : merchant.getPdf_url());
            page.show();
        } else if (id == R.id.tv_outlet_selection && merchant != null && merchant.getOutlets() != null) {
            new DialogOtherOutlets(getActivity(), category, merchant.getOutlets(), merchant.getName(),
                    new DialogOtherOutlets.OnOtherLocationClickListener() {
                        @Override
                        public void onItmeClick(String locationName, int position) {
                            // The dialog reports a position in merchant.getOutlets(), the same
                            // list that setCurrentOutletByIndex indexes.
                            setCurrentOutletByIndex(position);
                        }
                    }).show();
        }
    }
}
