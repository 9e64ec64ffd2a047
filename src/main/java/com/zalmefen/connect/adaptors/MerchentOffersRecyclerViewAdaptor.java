/*
 * Drives a RecyclerView for a merchant or outlet detail screen from one mixed list of row objects:
 * a hero header, an outlet detail row, attribute grids, section separators, extra contact info,
 * offer rows and, for delivery, a header, menu sections and menu items. getItemViewType maps each
 * object's class to an integer code, onCreateViewHolder inflates the layout for that code and
 * onBindViewHolder fills it from the shared state held in the fields: selected merchant, current
 * outlet, loading flag, sharing flag and cached ride estimates. View holder constructors read
 * onClickListener, checkBoxListener and selectedMerchant at creation, so callers set these before
 * the list first lays out. Separator codes 1, 9 and 16 are reported as pinned headers, and taps go
 * out through onClickListener, checkBoxListener and InterfaceOfferAdaptorListener.
 */
package com.zalmefen.connect.adaptors;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.CirclePageIndicator;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.customlibs.recyclerviewpager.PullZoomRecyclerView;
import com.zalmefen.connect.customlibs.stickyrecyclerdecorator.PinnedHeaderItemDecoration;
import com.zalmefen.connect.interfaces.InterfaceOfferAdaptorListener;
import com.zalmefen.connect.models.CareemPriceResponse;
import com.zalmefen.connect.models.CareemTimeResponse;
import com.zalmefen.connect.models.DeliverySectionModel;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelMerchantAdditionalInfo;
import com.zalmefen.connect.models.ModelMerchantAttributesSeperator;
import com.zalmefen.connect.models.ModelMerchantDetailItem;
import com.zalmefen.connect.models.ModelOfferAdditionalDetailItem;
import com.zalmefen.connect.models.ModelOfferTypeSperator;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.models.ModelOutletTAInfo;
import com.zalmefen.connect.models.ModelSectionAttributeItem;
import com.zalmefen.connect.models.ModelSectionedOfferItem;
import com.zalmefen.connect.models.ModelViewMoreAttrivutes;
import com.zalmefen.connect.offerstabs.ActivityMerchentDetailContainer;
import com.zalmefen.connect.offerstabs.offerstabcontroler.MerchentDetailHandler;
import com.zalmefen.connect.utils.AppSettingsPreference;
import com.zalmefen.connect.utils.ConnectionDetector;
import com.zalmefen.connect.utils.RecyclerItemClickListener;
import com.zalmefen.connect.utils.RunnableWithObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements PinnedHeaderAdapter so the sticky-header decoration can ask, per view type, whether a
 * row should stay pinned at the top while the list scrolls; the answer comes from isPinnedViewType
 * at the end of the class.
 */
public class MerchentOffersRecyclerViewAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

    /**
     * Used for resources, colors and drawables, and cast to ActivityMerchentDetailContainer when a
     * delivery header is created, so a delivery list only works inside that activity.
     */
    private AppCompatActivity activityContext;
    /**
     * Stays null until the first header bind runs; the ride estimate callbacks write into it
     * directly, so an estimate that arrives earlier is only cached in the text fields.
     */
    private MerchantViewHolder headerViewHolder;

    /**
     * Holders attach this listener in their constructors, so a listener set after rows exist
     * reaches only holders created afterwards.
     */
    public void setOnViewsClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * One listener receives clicks from the header icons, outlet name, detail review block, info
     * links and delivery header, so it has to tell them apart by the clicked view.
     */
    private View.OnClickListener onClickListener;
    /**
     * Null until setMerchent; bindHeader and bindDetailItem fall back to currentOutlet and its
     * nested merchant while this is null.
     */
    private ModelMerchant selectedMerchant = null;
    private ModelOutletItem currentOutlet;
    /**
     * Starts true so the header shows its progress bar at once; notifyLoadingResult stores its
     * argument here, and it also gates the no-offers and load-failure messages.
     */
    private boolean isLoading = true;
    /**
     * Built with a null second argument; only its getCuisineInfo, getDigitalSectionInfo and
     * getDistance text helpers are used here.
     */
    private MerchentDetailHandler merchantController;
    /**
     * Cached so a header that is rebound or created later can show the last ride estimate; both
     * start empty, and bindHeader treats an empty price as no estimate.
     */
    private String uberTimeText = "";
    private String uberEstimatedPrice = "";
    /**
     * When true, pingable offers show their share checkbox and the delivery header keeps the ping
     * icon's selected state instead of clearing it.
     */
    private boolean isSharing = false;
    /**
     * Read by bindDetailItem; while it is null the review block is hidden and its count text reads
     * (0).
     */
    private ModelOutletTAInfo tripAdviserInfo;
    /**
     * Raw list holding every row object in display order, so a list index equals an adapter
     * position; setOffersData replaces its contents but keeps the same list instance.
     */
    private List offersModelsArray = new ArrayList();
    /**
     * Shared by the attribute grid taps and the view-more row, each of which flips it before
     * telling the listener; bindAttributesSegment hands the current value to the nested attribute
     * adapter.
     */
    private boolean isAttributesExpended = false;
    private InterfaceOfferAdaptorListener interfaceOfferAdaptorListener;
    private CompoundButton.OnCheckedChangeListener checkBoxListener;
    /**
     * Receives the zoom view, header container and header height whenever a hero header or
     * delivery header is bound, so the header bound last decides what the pull-to-zoom effect
     * uses.
     */
    private PullZoomRecyclerView recyclerViewMerchantsOffers;

    /**
     * Keeps the outlet and list references, builds the helper used for detail text and asks for
     * review info for the starting outlet; the merchant and rows arrive later through the setters.
     */
    public MerchentOffersRecyclerViewAdaptor(AppCompatActivity context, ModelOutletItem outlet, PullZoomRecyclerView recyclerView) {
        activityContext = context;
        currentOutlet = outlet;
        merchantController = new MerchentDetailHandler(context, null);
        this.recyclerViewMerchantsOffers = recyclerView;
        loadOutletTripAdvInfo();
    }

    public void setIsSharing(boolean isShare) {
        isSharing = isShare;
    }

    public boolean getIsSharing() {
        return isSharing;
    }

    /**
     * Clears first so rows are replaced rather than appended, and fires no change notification, so
     * the caller has to notify the adapter; a null argument makes addAll throw
     * NullPointerException.
     */
    public void setOffersData(List offersList) {
        offersModelsArray.clear();
        offersModelsArray.addAll(offersList);

    }

    /**
     * Only stores the merchant; rows already on screen keep their content until they are rebound.
     */
    public void setMerchent(ModelMerchant merchan) {
        selectedMerchant = merchan;
    }

    /**
     * Swapping outlets also reruns the review-info load so the detail row can follow the new
     * outlet.
     */
    public void setCurrentOutlet(ModelOutletItem currentOutlet) {
        this.currentOutlet = currentOutlet;
        loadOutletTripAdvInfo();
    }

    @Override
    public int getItemCount() {
        // The list is created at declaration and never reassigned, so the count is simply the
        // number of row objects.
        if (offersModelsArray != null)
            return offersModelsArray.size();
        return 0;
    }

    /**
     * Codes are plain keys that have to agree with onCreateViewHolder, the branches of
     * onBindViewHolder and isPinnedViewType; changing one code means changing it in all four
     * places.
     */
    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions get -1, which has no case of its own in onCreateViewHolder and so
        // would be inflated as an ordinary offer row.
        if (position < 0 || offersModelsArray == null || position >= offersModelsArray.size()) {
            return -1;
        }

        Object object = offersModelsArray.get(position);

        // A ModelMerchant object in the list marks where the hero header goes; its fields are not
        // read, since the header is filled from selectedMerchant and currentOutlet.
        if (object instanceof ModelMerchant) {
            return 0;
        }
        if (object instanceof ModelMerchantDetailItem) {
            return 15;
        }
        if (object instanceof ModelOfferTypeSperator) {
            return 1;
        }

        if (object instanceof ModelMerchantAttributesSeperator) {
            return 16;
        }

        if (object instanceof ModelSectionAttributeItem) {
            return 17;
        }

        if (object instanceof ModelViewMoreAttrivutes) {
            return 18;
        }

        if (object instanceof ModelMerchantAdditionalInfo) {
            return 20;
        }

        // Delivery list items
        if (object instanceof DeliverySectionModel) {
            return 10;
        }

        if (object instanceof DeliverySectionModel.MenuSection) {
            return 9;
        }

        if (object instanceof DeliverySectionModel.Menu) {
            return 8;
        }
        // Every other object, normally a ModelSectionedOfferItem, is an offer row; the bind code
        // casts it to that type.
        return 3;
    }

    /**
     * Each known code inflates its own layout into a matching holder; 3, -1 and any other unlisted
     * code fall through to the offer layout at the end.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The header holder's constructor builds the hero pager from selectedMerchant as it
            // stands at this moment.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_merchent_offer_detail, parent, false);
            return new MerchantViewHolder(v);
        }
        if (viewType == 15) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchent_detail, parent, false);
            return new DetailViewHolder(v);
        }

        if (viewType == 17) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_attributes_segment, parent, false);
            return new ViewHolderAttributes(v);
        }

        if (viewType == 18) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_more_attributes, parent, false);
            return new ViewHolderViewMoreAttribute(v);
        }

        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sperator_offers, parent, false);
            return new ViewHolderOffersSeparator(v);
        }

        if (viewType == 16) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sperator_white_start, parent, false);
            return new ViewHolderAttributeTitle(v);
        }

        if (viewType == 20) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_aditional_info, parent, false);
            return new ViewHolderAdditionalInfo(v);
        }

        if (viewType == 10) {
            // DeliveryHeaderViewHolder reads selectedMerchant.getDelivery_section() in its
            // constructor, so a DeliverySectionModel row must only be created after setMerchent
            // with a merchant whose delivery section is set.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_delivery_offer, parent, false);
            return new DeliveryHeaderViewHolder(v);
        }

        if (viewType == 9) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_menu_section_layout, parent, false);
            return new DeliveryMenuSectionViewHolder(v);
        }

        if (viewType == 8) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_menu_detail_layout, parent, false);
            return new DeliveryMenuViewHolder(v);
        }

        // Default case for codes without their own layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
        return new OfferViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the current list, so a row whose object changed class since
        // creation is handled by the branch for its new type.
        int currentType = getItemViewType(position);
        if (currentType == 0) {
            // The header is filled on the view's message queue, after this bind returns;
            // bindHeader reads the hero container's measured height, which is only known once the
            // view has been measured, and any exception it throws is printed.
            holder.itemView.post(
                    new RunnableWithObject(holder) {
                        @Override
                        public void run() {
                            try {
                                bindHeader((RecyclerView.ViewHolder) dataPassed);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });

        } else if (currentType == 1) {
            if (holder != null) {
                ViewHolderOffersSeparator viewHolder = (ViewHolderOffersSeparator) holder;
                // Separator holders are recycled, so the line, arrow and title are reset before
                // the model's values are applied.
                viewHolder.viewLine.setVisibility(View.GONE);
                viewHolder.cbExpend.setSelected(false);
                viewHolder.tvTitle.setText("");
                viewHolder.tvTitle.setText(((ModelOfferTypeSperator) offersModelsArray.get(position)).getProductTitle());
                // Expanded state comes from the model, not the holder, so a recycled holder shows
                // the state of the separator it now displays; when expanded the divider line is
                // hidden.
                viewHolder.cbExpend.setSelected(((ModelOfferTypeSperator) offersModelsArray.get(position)).isExpended());
                viewHolder.viewLine.setVisibility(viewHolder.cbExpend.isSelected() ? View.GONE : View.VISIBLE);
            }

        } else if (currentType == 15) {
            if (holder != null) {
                bindDetailItem(holder);
            }
        } else if (currentType == 18) {
            // the view-more row has nothing to bind
        } else if (currentType == 16) {
            if (holder != null) {
                ViewHolderAttributeTitle viewHolderAttributeTitle = (ViewHolderAttributeTitle) holder;
                // Cleared first so a recycled holder never keeps a previous title when the object
                // is not the expected separator class.
                viewHolderAttributeTitle.tvSeparatorTitle.setText("");
                if (offersModelsArray.get(position) instanceof ModelMerchantAttributesSeperator) {
                    viewHolderAttributeTitle.tvSeparatorTitle.setText(((ModelMerchantAttributesSeperator) offersModelsArray.get(position)).getTitle());
                }
            }
        } else if (currentType == 17) {
            if (holder != null) {
                bindAttributesSegment(holder, position);
            }
        } else if (currentType == 20) {
            if (holder != null) {
                bindAddinalInfo(holder, position);
            }
        } else if (currentType == 10) {
            // Any exception in the delivery header bind is printed and the rest of the bind is
            // skipped.
            try {
                final DeliveryHeaderViewHolder viewHolder = (DeliveryHeaderViewHolder) holder;
                // Disabled until the merchant is known to have more than one outlet, so the outlet
                // picker cannot be opened otherwise.
                viewHolder.tvOutletName.setEnabled(false);

                if (isLoading) {
                    viewHolder.progressLoadingOfers.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.progressLoadingOfers.setVisibility(View.GONE);
                }

                // A latitude of exactly 0.0 is taken as no location and hides the map icon.
                if (currentOutlet != null && currentOutlet.getLat() != 0.0) {
                    viewHolder.ivMapDelivery.setVisibility(View.VISIBLE);
                } else
                    viewHolder.ivMapDelivery.setVisibility(View.GONE);

                // Without a delivery section only the progress bar and map icon are updated; the
                // remaining controls keep whatever state they had.
                if (selectedMerchant != null && selectedMerchant.getDelivery_section() != null) {
                    viewHolder.ivCallMerchant.setVisibility(View.VISIBLE);
                    viewHolder.ivPingMerchant.setVisibility(View.GONE);
                    // The call icon is shown by default and hidden again when the outlet's
                    // delivery telephone is missing or blank after trimming, for example "  ".
                    if (currentOutlet == null || currentOutlet.getDelivery_telephone() == null
                            || currentOutlet.getDelivery_telephone().trim().equals(""))
                        viewHolder.ivCallMerchant.setVisibility(View.GONE);

                    // Outside sharing mode the ping icon is forced unselected; in sharing mode its
                    // selected state is left as it is.
                    if (!isSharing) {
                        viewHolder.ivPingMerchant.setSelected(false);
                    }

                    // Ping needs both flags; for example a pingable merchant with no shareable
                    // deliverable offers hides the icon.
                    if (selectedMerchant.isHasSharedAbleDeliverableOffers() && selectedMerchant.getIs_pingable()) {
                        viewHolder.ivPingMerchant.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ivPingMerchant.setVisibility(View.GONE);
                    }

                    // Points the pull-zoom list at the delivery pager; the measured height is
                    // whatever the container had at this moment.
                    recyclerViewMerchantsOffers.setZoomView(viewHolder.viewPager);
                    recyclerViewMerchantsOffers.setHeaderContainer(viewHolder.rlPagerContainer);
                    recyclerViewMerchantsOffers.setHeaderHeight(viewHolder.rlPagerContainer.getMeasuredHeight());

                    // Prefers the current outlet's name and falls back to the merchant's first
                    // outlet; if neither exists the text is left unchanged.
                    if (currentOutlet != null && currentOutlet.getName() != null && !currentOutlet.getName().equals("")) {
                        viewHolder.tvOutletName.setText(currentOutlet.getName());
                    } else {
                        List<ModelOutletItem> outletsList = selectedMerchant.getOutlets();
                        if (outletsList != null && outletsList.size() > 0)
                            viewHolder.tvOutletName.setText(outletsList.get(0).getName());
                    }

                    if (selectedMerchant.getOutlets() != null && selectedMerchant.getOutlets().size() > 1) {
                        viewHolder.tvOutletName.setEnabled(true);
                    } else {
                        viewHolder.tvOutletName.setEnabled(false);
                    }
                    // Re-tints the ping icon and progress bar now that the merchant's category is
                    // known.
                    changeColors(viewHolder.ivPingMerchant, viewHolder.progressLoadingOfers);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (currentType == 9) {
            try {
                DeliveryMenuSectionViewHolder viewHolder = (DeliveryMenuSectionViewHolder) holder;
                // A row whose object is not a MenuSection throws ClassCastException here, which is
                // printed and leaves the title unchanged.
                DeliverySectionModel.MenuSection menuSection = (DeliverySectionModel.MenuSection) offersModelsArray.get(position);

                viewHolder.tvSectionTitle.setText(menuSection.getTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentType == 8) {
            try {
                DeliveryMenuViewHolder viewHolder = (DeliveryMenuViewHolder) holder;
                // The adapter position at bind time is stored on the row so the click handler in
                // DeliveryMenuViewHolder can find the matching Menu object.
                viewHolder.mainContent.setTag(position);
                // Image and texts are cleared first because menu holders are recycled and a
                // non-deliverable menu never loads an image.
                viewHolder.ivCategory.setImageDrawable(null);
                viewHolder.tvTitle.setText("");
                viewHolder.tvPrice.setText("");
                viewHolder.tvDescription.setText("");

                DeliverySectionModel.Menu menu = (DeliverySectionModel.Menu) offersModelsArray.get(position);
                viewHolder.tvTitle.setText(menu.getTitle());
                viewHolder.tvPrice.setText(menu.getPrice());
                viewHolder.tvDescription.setText(menu.getDescription());
                // Only deliverable menus get an image, so other rows keep the blank drawable set
                // above.
                if (menu.is_deliverable()) {
                    EntertainerConstants.loadSingleImage(viewHolder.ivCategory, menu.getImg());
                }

                // Selection is read from the model so it survives recycling; the colors and tint
                // match those the click handler applies.
                if (menu.is_selected()) {
                    viewHolder.mainContent.setSelected(true);
                    viewHolder.mainContent.setBackgroundColor(ContextCompat.getColor(activityContext, com.engagement.R.color.color_blue));
                    viewHolder.ivCategory.setColorFilter(Color.WHITE);
                } else {
                    viewHolder.mainContent.setSelected(false);
                    viewHolder.mainContent.setBackgroundColor(ContextCompat.getColor(activityContext, com.engagement.R.color.color_white));
                    viewHolder.ivCategory.clearColorFilter();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Offer holders are recycled, so name, alpha, share box, buy-back block, icon, nested
            // lists and lock are all reset before the offer is applied.
            try {
                final OfferViewHolder viewHolder = (OfferViewHolder) holder;
                viewHolder.tvOfferName.setText("");
                viewHolder.llContainer.setAlpha((float) 1.0);
                viewHolder.cbOfferShare.setText("");
                viewHolder.cbOfferShare.setVisibility(View.GONE);
                viewHolder.rlBuyBack.setVisibility(View.GONE);
                viewHolder.ivCategoryIcon.setImageDrawable(null);
                viewHolder.ivCategoryIcon.clearColorFilter();
                viewHolder.adapterOfferAttributes.clearAllData();
                viewHolder.merchantDetailOfferDaysValidityAdapter.clearAllData();
                viewHolder.ivLock.setVisibility(View.GONE);
                // Any row that reached this branch without being a ModelSectionedOfferItem throws
                // ClassCastException, which the catch below prints.
                ModelSectionedOfferItem offer = (ModelSectionedOfferItem) offersModelsArray.get(position);
                if (offer.getName() != null)
                    viewHolder.tvOfferName.setText(offer.getName());

                // Order matters: setIconsAndBackground dims or locks the row and setSmilesValues
                // may then undo that for top-up offers.
                setIconsAndBackground(viewHolder, offer);

                setSmilesValues(viewHolder, offer);

                // An offer not valid at this outlet shows a single warning chip built from a
                // string resource and a fixed color, instead of its own additional details.
                if (checkIsNotValidAtThisLocation(offer)) {
                    ModelOfferAdditionalDetailItem additionalDetailItem = new ModelOfferAdditionalDetailItem();
                    additionalDetailItem.setTitle(activityContext.getResources().getString(R.string.no_valid_at_this_location));
                    additionalDetailItem.setColor("#ff0000");
                    viewHolder.adapterOfferAttributes.setOfferItem(offer);
                    viewHolder.adapterOfferAttributes.add(additionalDetailItem);
                } else {
                    if (offer.getAdditionalDetails() != null) {
                        viewHolder.adapterOfferAttributes.setOfferItem(offer);
                        viewHolder.adapterOfferAttributes.addAllData(offer.getAdditionalDetails());
                    }
                }
                // Refreshes the nested chip list whichever branch filled it, including when no
                // details were added.
                viewHolder.adapterOfferAttributes.notifyDataSetChanged();


                // The share checkbox appears only in sharing mode for pingable offers, and then
                // the buy-back block is hidden.
                if (isSharing && offer.getIs_pingable()) {
                    viewHolder.rlBuyBack.setVisibility(View.GONE);
                    viewHolder.cbOfferShare.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.cbOfferShare.setVisibility(View.GONE);
                }

                // The listener is detached while the checked state is set, so restoring a recycled
                // row's state does not reach checkBoxListener as a user tap, and it is then
                // reattached.
                if (isSharing && offer.getIsShareChecked() == 1) {
                    viewHolder.cbOfferShare.setOnCheckedChangeListener(null);
                    viewHolder.cbOfferShare.setChecked(true);
                    viewHolder.cbOfferShare.setOnCheckedChangeListener(checkBoxListener);
                } else {
                    viewHolder.cbOfferShare.setOnCheckedChangeListener(null);
                    viewHolder.cbOfferShare.setChecked(false);
                    viewHolder.cbOfferShare.setOnCheckedChangeListener(checkBoxListener);
                }


                // The row keeps a reference to its checkbox, and the checkbox carries the offer id
                // and position under two tag keys for whoever handles its check changes.
                viewHolder.llOfferItem.setTag(R.id.offer_check_box_tag, viewHolder.cbOfferShare);
                viewHolder.cbOfferShare.setTag(R.id.tag_first_value, offer.getOffer_id());
                viewHolder.cbOfferShare.setTag(R.id.tag_second_value, position);

                // Day validity is shown only for live offers that carry a validity list; otherwise
                // the horizontal list is hidden.
                if (offer != null && offer.isLiveOffer() && offer.getOfferDayValidity() != null) {
                    viewHolder.merchantDetailOfferDaysValidityAdapter.setData(((ModelSectionedOfferItem) offersModelsArray.get(position)).getOfferDayValidity());
                    viewHolder.merchantDetailOfferDaysValidityAdapter.notifyDataSetChanged();
                    viewHolder.rvDaysValidity.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rvDaysValidity.setVisibility(View.GONE);
                }


                // Title, text color and background are each applied only when their string is
                // non-empty; a missing piece leaves that property as it was.
                if (offer.getOfferTagInfo() != null) {
                    viewHolder.offerTag.setVisibility(View.VISIBLE);
                    if (offer.getOfferTagInfo().getTagTitle() != null && !offer.getOfferTagInfo().getTagTitle().isEmpty())
                        viewHolder.offerTag.setText(offer.getOfferTagInfo().getTagTitle());

                    if (offer.getOfferTagInfo().getTagTitleColor() != null && !offer.getOfferTagInfo().getTagTitleColor().isEmpty())
                        viewHolder.offerTag.setTextColor(EntertainerStaticMethods.getParsedColor(offer.getOfferTagInfo().getTagTitleColor()));

                    if (offer.getOfferTagInfo().getTagBgColor() != null && !offer.getOfferTagInfo().getTagBgColor().isEmpty())
                        viewHolder.offerTag.setBackgroundColor(EntertainerStaticMethods.getParsedColor(offer.getOfferTagInfo().getTagBgColor()));
                } else {
                    viewHolder.offerTag.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Email and website start hidden and are shown only with non-empty values; the menu link
     * displays getMenuTitle but is gated on getMenuUrl being non-empty.
     */
    private void bindAddinalInfo(RecyclerView.ViewHolder holder, int position) {
        ViewHolderAdditionalInfo viewHolder = (ViewHolderAdditionalInfo) holder;
        viewHolder.tvEmail.setVisibility(View.GONE);
        viewHolder.tvWebsite.setVisibility(View.GONE);
        if (offersModelsArray.get(position) instanceof ModelMerchantAdditionalInfo) {
            ModelMerchantAdditionalInfo additionalInfo = (ModelMerchantAdditionalInfo) offersModelsArray.get(position);
            if (additionalInfo.getEmail() != null && !additionalInfo.getEmail().equalsIgnoreCase("")) {
                viewHolder.tvEmail.setText(additionalInfo.getEmail());
                viewHolder.tvEmail.setVisibility(View.VISIBLE);
            }

            if (additionalInfo.getWebsite() != null && !additionalInfo.getWebsite().equalsIgnoreCase("")) {
                viewHolder.tvWebsite.setText(additionalInfo.getWebsite());
                viewHolder.tvWebsite.setVisibility(View.VISIBLE);
            }

            if (additionalInfo.getMenuUrl() != null && !additionalInfo.getMenuUrl().equalsIgnoreCase("")) {
                viewHolder.tvMenu.setText(additionalInfo.getMenuTitle());
                viewHolder.tvMenu.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The expansion flag is handed over before the attribute list, so the nested adapter has the
     * current flag when it receives the attributes.
     */
    private void bindAttributesSegment(RecyclerView.ViewHolder holder, int position) {
        ViewHolderAttributes viewHolder = (ViewHolderAttributes) holder;
        if (offersModelsArray.get(position) instanceof ModelSectionAttributeItem) {
            viewHolder.adapterHomeAttributes.setIsAttributesExpended(isAttributesExpended);
            viewHolder.adapterHomeAttributes.setAttributes(((ModelSectionAttributeItem) offersModelsArray.get(position)).getAttributes());
        }
    }

    /**
     * Outlet fields are filled only when currentOutlet is set; the merchant description at the end
     * is applied either way.
     */
    private void bindDetailItem(RecyclerView.ViewHolder holder) {
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        if (currentOutlet != null) {
            // Cuisine and distance start hidden and are only revealed below when their helper text
            // is non-empty.
            viewHolder.tvCuisineTitle.setVisibility(View.GONE);
            viewHolder.tvCuisineValue.setVisibility(View.GONE);
            viewHolder.tvDistanceValue.setVisibility(View.GONE);
            viewHolder.tvDistanceTitle.setVisibility(View.GONE);
            if (currentOutlet.getName() != null)
                viewHolder.tvOutletName.setText(currentOutlet.getName());

            // Area, hotel and mall each follow the same rule: title and value are shown together
            // for a non-empty string and hidden together otherwise.
            if (currentOutlet.getNeighborhood() != null && !currentOutlet.getNeighborhood().equals("")) {
                viewHolder.tvOutletArea.setVisibility(View.VISIBLE);
                viewHolder.tvAreaTitle.setVisibility(View.VISIBLE);
                viewHolder.tvOutletArea.setText(currentOutlet.getNeighborhood());
            } else {
                viewHolder.tvAreaTitle.setVisibility(View.GONE);
                viewHolder.tvOutletArea.setVisibility(View.GONE);
            }

            if (currentOutlet.getHotel() != null && !currentOutlet.getHotel().equals("")) {
                viewHolder.tvHotalTitle.setVisibility(View.VISIBLE);
                viewHolder.tvHotalName.setVisibility(View.VISIBLE);
                viewHolder.tvHotalName.setText(currentOutlet.getHotel());
            } else {
                viewHolder.tvHotalName.setVisibility(View.GONE);
                viewHolder.tvHotalTitle.setVisibility(View.GONE);
            }

            if (currentOutlet.getMall() != null && !currentOutlet.getMall().equals("")) {
                viewHolder.tvOutletMallTitle.setVisibility(View.VISIBLE);
                viewHolder.tvOutletMallName.setVisibility(View.VISIBLE);
                viewHolder.tvOutletMallName.setText(currentOutlet.getMall());
            } else {
                viewHolder.tvOutletMallTitle.setVisibility(View.GONE);
                viewHolder.tvOutletMallName.setVisibility(View.GONE);
            }
            // The location title is shown only alongside a non-empty location text.
            if (currentOutlet.getHuman_location() != null && !currentOutlet.getHuman_location().equals("")) {
                viewHolder.tvOutletLocation.setText(currentOutlet.getHuman_location());
                viewHolder.tvOutletLocationTitle.setVisibility(View.VISIBLE);
            }

            // Cuisine text is tried first; if it is empty the digital-section text takes the same
            // slot under a different title.
            String cuisineText = merchantController.getCuisineInfo(currentOutlet, selectedMerchant);
            if (cuisineText != null && !cuisineText.trim().equals("")) {
                viewHolder.tvCuisineValue.setText(cuisineText);
                viewHolder.tvCuisineTitle.setText(activityContext.getResources().getString(R.string.cuisine_colon));
                viewHolder.tvCuisineTitle.setVisibility(View.VISIBLE);
                viewHolder.tvCuisineValue.setVisibility(View.VISIBLE);
            } else {
                cuisineText = merchantController.getDigitalSectionInfo(currentOutlet, selectedMerchant);
                if (cuisineText != null && !cuisineText.equals("")) {
                    viewHolder.tvCuisineValue.setText(cuisineText);
                    viewHolder.tvCuisineValue.setVisibility(View.VISIBLE);
                    String typeTitle = null;
                    // The title depends on whether the category contains "Travel" as a substring,
                    // so a category such as "Travel & Hotels" gets the rating title; the selected
                    // merchant is checked before the outlet's own merchant.
                    if (selectedMerchant != null) {
                        if (selectedMerchant.getCategory() != null && (selectedMerchant.getCategory().contains("Travel"))) {
                            typeTitle = activityContext.getResources().getString(R.string.rating_colon);
                        } else {
                            typeTitle = activityContext.getResources().getString(R.string.type_colon);
                        }
                    } else if (currentOutlet != null) {
                        if (currentOutlet.getMerchant() != null && currentOutlet.getMerchant().getCategory() != null &&
                                (currentOutlet.getMerchant().getCategory().contains("Travel"))) {
                            typeTitle = activityContext.getResources().getString(R.string.rating_colon);
                        } else {
                            typeTitle = activityContext.getResources().getString(R.string.type_colon);
                        }
                    }

                    // typeTitle stays null only when both merchant and outlet are missing, in
                    // which case the title view keeps its hidden state.
                    if (typeTitle != null) {
                        viewHolder.tvCuisineTitle.setText(typeTitle);
                        viewHolder.tvCuisineTitle.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The helper formats the outlet's raw distance; an empty result leaves both distance
            // views hidden.
            String distanceText = merchantController.getDistance(currentOutlet.getDistance());
            if (distanceText != null && !distanceText.equals("")) {
                viewHolder.tvDistanceValue.setText(distanceText);
                viewHolder.tvDistanceValue.setVisibility(View.VISIBLE);
                viewHolder.tvDistanceTitle.setVisibility(View.VISIBLE);
            }

            // The review block needs a location id and a review count other than null or "0"; a
            // count of "12" is shown as "(12)", formatted with the English locale.
            if (tripAdviserInfo != null && tripAdviserInfo.getLocation_id() != null && tripAdviserInfo.getNum_reviews() != null
                    && !tripAdviserInfo.getNum_reviews().equals("0")) {
                viewHolder.rlTAContainer.setVisibility(View.VISIBLE);
                viewHolder.tvReadReviewsCounts.setText(String.format(Locale.ENGLISH, "(%s)", tripAdviserInfo.getNum_reviews()));

                // The rating image URL is stored on the view under the attr_img tag as well as
                // being loaded.
                viewHolder.ivTripAdvRating.setTag(R.id.attr_img, tripAdviserInfo.getRating_image_url());

                if (tripAdviserInfo.getRating_image_url() != null) {
                    EntertainerConstants.loadSingleImage(viewHolder.ivTripAdvRating, tripAdviserInfo.getRating_image_url());
                }

            } else {
                viewHolder.rlTAContainer.setVisibility(View.GONE);
                viewHolder.tvReadReviewsCounts.setText("(0)");
            }
        }

        // The description and its expand icon are only ever shown from here;
        // DetailViewHolder.onClick toggles how many lines it shows.
        if (selectedMerchant != null && selectedMerchant.getDescription() != null && !selectedMerchant.getDescription().equalsIgnoreCase("")) {
            viewHolder.tvDetail.setText(selectedMerchant.getDescription());
            viewHolder.tvDetail.setVisibility(View.VISIBLE);
            viewHolder.ivExpendDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the holder so the ride estimate callbacks can write into it later; the error text,
     * disabled outlet name and hidden page indicator are reset because the header can be rebound.
     */
    private void bindHeader(RecyclerView.ViewHolder holder) {
        headerViewHolder = (MerchantViewHolder) holder;
        headerViewHolder.tvLodaingError.setVisibility(View.GONE);
        headerViewHolder.tvOutletName.setEnabled(false);
        headerViewHolder.circlePageIndicator.setVisibility(View.GONE);

        if (isLoading) {
            headerViewHolder.progressLoadingOfers.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.progressLoadingOfers.setVisibility(View.GONE);
        }

        // A list of exactly one item after loading means the header is the only row, so the no
        // dine-in offers message is shown.
        if (offersModelsArray.size() == 1 && !isLoading) {
            headerViewHolder.tvNoDineInOffers.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.tvNoDineInOffers.setVisibility(View.GONE);
        }

        // No connectivity wins over every other message; the load-failure text appears only when
        // no merchant was set, loading has finished and the list is empty.
        if (!ConnectionDetector.checkInternetConnection(activityContext)) {
            headerViewHolder.tvLodaingError.setText(activityContext.getResources().getString(R.string.internet_connection_issue));
            headerViewHolder.tvLodaingError.setVisibility(View.VISIBLE);
        } else if (selectedMerchant == null && !isLoading && offersModelsArray.size() == 0) {
            headerViewHolder.tvLodaingError.setText(activityContext.getResources().getString(R.string.failed_to_load_merhent));
            headerViewHolder.tvLodaingError.setVisibility(View.VISIBLE);
        }

        // With no merchant yet, the header falls back to the outlet's name and the category of the
        // outlet's nested merchant.
        if (selectedMerchant == null && currentOutlet != null) {
            if (currentOutlet.getName() != null && !currentOutlet.getName().equals("")) {
                headerViewHolder.tvOutletName.setText(currentOutlet.getName());
            } else {
                if (selectedMerchant != null) {
                    List<ModelOutletItem> outletsList = selectedMerchant.getOutlets();
                    if (outletsList != null && outletsList.size() > 0)
                        headerViewHolder.tvOutletName.setText(outletsList.get(0).getName());
                }
            }

            if (currentOutlet.getMerchant() != null) {
                // These category checks use an exact match with "Travel", while bindDetailItem
                // uses a substring match.
                if (currentOutlet.getMerchant().getCategory().equals("Travel")) {
                    headerViewHolder.tvHotalRules.setVisibility(View.VISIBLE);
                }
                if (currentOutlet.getMerchant().getCategory().equals("Travel")) {
                    headerViewHolder.llUber.setVisibility(View.GONE);
                }
            }
        } else if (selectedMerchant != null) {
            // Same name rule as the delivery header: the current outlet's name, else the
            // merchant's first outlet.
            if (currentOutlet != null && currentOutlet.getName() != null && !currentOutlet.getName().equals("")) {
                headerViewHolder.tvOutletName.setText(currentOutlet.getName());
            } else {
                List<ModelOutletItem> outletsList = selectedMerchant.getOutlets();
                if (outletsList != null && outletsList.size() > 0)
                    headerViewHolder.tvOutletName.setText(outletsList.get(0).getName());
            }

            // The outlet name acts as a picker only when the merchant has at least two outlets.
            if (selectedMerchant.getOutlets() != null && selectedMerchant.getOutlets().size() > 1) {
                headerViewHolder.tvOutletName.setEnabled(true);
            } else {
                headerViewHolder.tvOutletName.setEnabled(false);
            }

            // A category of exactly "Travel" hides the ride block and shows the hotel rules link.
            if ((selectedMerchant.getCategory() != null) && (selectedMerchant.getCategory().equals("Travel"))) {
                headerViewHolder.llUber.setVisibility(View.GONE);
                headerViewHolder.tvHotalRules.setVisibility(View.VISIBLE);
            }

            if (currentOutlet != null && currentOutlet.getEmail() != null && !currentOutlet.getEmail().equals("")) {
                headerViewHolder.ivEmail.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.ivEmail.setVisibility(View.GONE);
            }

            // A telephone string of "0" counts as no number, as do null and empty.
            if (currentOutlet != null && currentOutlet.getTelephone() != null && !currentOutlet.getTelephone().equals("")
                    && !currentOutlet.getTelephone().equals("0")) {
                headerViewHolder.ivOutletPhone.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.ivOutletPhone.setVisibility(View.GONE);
            }

            if (currentOutlet != null && currentOutlet.getLat() != 0.0) {
                headerViewHolder.ivMap.setVisibility(View.VISIBLE);
            } else
                headerViewHolder.ivMap.setVisibility(View.GONE);

            // The share icon is hidden in this branch but still tinted, so the tint is ready if it
            // is shown elsewhere.
            headerViewHolder.ivSharing.setVisibility(View.GONE);
            changeColors(headerViewHolder.ivSharing, headerViewHolder.progressLoadingOfers);
        }


        // The hero pager is refilled only while it has at most one page, so once more than one
        // image is loaded later binds leave it alone; the refill uses the merchant's hero URLs
        // only, without the photo URL the holder constructor puts first.
        if (headerViewHolder.adapterHeroImagesPager != null && headerViewHolder.adapterHeroImagesPager.getCount() <= 1) {
            headerViewHolder.adapterHeroImagesPager.setMerchantData(selectedMerchant);
            ArrayList<String> heroImagesList = new ArrayList<>();
            if (selectedMerchant != null) {
                if (selectedMerchant.getHero_urls() != null)
                    heroImagesList.addAll(selectedMerchant.getHero_urls());
            } else if (currentOutlet != null) {
                if (currentOutlet.getMerchant() != null && currentOutlet.getMerchant().getPhoto_url() != null) {
                    heroImagesList.add(currentOutlet.getMerchant().getPhoto_url());
                }
            }
            headerViewHolder.adapterHeroImagesPager.setNewData(heroImagesList);
            headerViewHolder.adapterHeroImagesPager.notifyDataSetChanged();
            // Keeping every page alive offscreen avoids reloading images while swiping; a count of
            // zero is passed through as is.
            headerViewHolder.pagerViewHerosImages.setOffscreenPageLimit(headerViewHolder.adapterHeroImagesPager.getCount());
        }

        // The dots indicator only appears when there is more than one page to swipe between.
        if (headerViewHolder.adapterHeroImagesPager != null && headerViewHolder.adapterHeroImagesPager.getCount() > 1) {
            headerViewHolder.circlePageIndicator.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.circlePageIndicator.setVisibility(View.GONE);
        }


        // The cached time text is written back only when a price has been cached, so a time that
        // arrived without a price keeps whatever text the view already had.
        if (!uberEstimatedPrice.equals("")) {
            headerViewHolder.tvUberTimeEstimated.setText(uberTimeText);
        }

        headerViewHolder.tvUberPriceEstimated.setText(uberEstimatedPrice);

        // The preference defaults to 1, so the ride block is hidden only when the stored value is
        // explicitly 0, overriding the branches above.
        if (AppSettingsPreference.getIntegerValueForKey("is_careen_enabled_for_location", 1) == 0) {
            headerViewHolder.llUber.setVisibility(View.GONE);
        }

        // The delivery-offers flag is a string, and only the exact text "true" shows the link.
        if (selectedMerchant != null && selectedMerchant.getHas_delivery_offers() != null
                && selectedMerchant.getHas_delivery_offers().equals("true")) {
            headerViewHolder.tvDeliveryOffer.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.tvDeliveryOffer.setVisibility(View.GONE);
        }

        // Runs on every header bind so the pull-zoom list always uses the hero pager and its
        // container's current measured height.
        recyclerViewMerchantsOffers.setZoomView(headerViewHolder.pagerViewHerosImages);
        recyclerViewMerchantsOffers.setHeaderContainer(headerViewHolder.rlHeroPagerContainer);
        recyclerViewMerchantsOffers.setHeaderHeight(headerViewHolder.rlHeroPagerContainer.getMeasuredHeight());

    }

    /**
     * Picks the category from the selected merchant, else from the outlet's merchant, and gets its
     * color; the selected state of the icon uses a tinted copy of the selected drawable, the
     * default state the untinted normal drawable, and the progress spinner is tinted with SRC_IN.
     * Any failure is printed and leaves the views unchanged.
     */
    private void changeColors(ImageView ivSharing, ProgressBar progressLoadingOfers) {
        try {
            String categoryName = null;
            if (selectedMerchant != null && selectedMerchant.getCategory() != null) {
                categoryName = selectedMerchant.getCategory();
            } else if (currentOutlet != null && currentOutlet.getMerchant() != null && currentOutlet.getMerchant().getCategory() != null) {
                categoryName = currentOutlet.getMerchant().getCategory();
            }

            int color = EntertainerConstants.getCategoryColor(categoryName);
            PorterDuff.Mode mMode = PorterDuff.Mode.SRC_ATOP;
            Drawable mSelectedDrawable = ContextCompat.getDrawable(activityContext, R.drawable.ping_icon_selected);
            mSelectedDrawable.setColorFilter(color, mMode);

            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, mSelectedDrawable);
            stateListDrawable.addState(new int[]{}, ContextCompat.getDrawable(activityContext, R.drawable.ping_icon_normal));
            ivSharing.setImageDrawable(stateListDrawable);
            progressLoadingOfers.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints the given image with a fixed dark color using SRC_ATOP, which keeps the image's alpha
     * and replaces its color.
     */
    private void changeViewColorToLock(ImageView view) {
        view.setColorFilter(0xff333333, PorterDuff.Mode.SRC_ATOP);
    }

    // offers restricted to other outlets are not redeemable here
    private boolean checkIsNotValidAtThisLocation(ModelSectionedOfferItem offer) {
        // The outlet id is turned into a string by concatenation, so id 12 is looked up as "12";
        // only offers with redeemability 2 and a non-null id collection can be flagged, and
        // currentOutlet has to be set for the lookup.
        return offer.getRedeemability() == 2 && offer.getOutlet_ids() != null
                && !offer.getOutlet_ids().contains("" + currentOutlet.getId());
    }

    /**
     * Uses the same test as checkIsNotValidAtThisLocation and returns the warning string when it
     * matches, or an empty string otherwise.
     */
    private String getSecondaryValidityText(ModelSectionedOfferItem offer) {
        if (offer.getRedeemability() == 2 && offer.getOutlet_ids() != null
                && !offer.getOutlet_ids().contains("" + currentOutlet.getId())) {
            return activityContext.getResources().getString(R.string.no_valid_at_this_location);
        }
        return "";
    }

    /**
     * Alpha was reset to 1.0 by the bind, so any rule here that sets 0.6 leaves the row dimmed
     * unless setSmilesValues restores it.
     */
    private void setIconsAndBackground(OfferViewHolder viewHolder, ModelSectionedOfferItem offer) {
        if (offer != null) {
            EntertainerStaticMethods.loadSingleARGBImage(viewHolder.ivCategoryIcon, offer.getVoucherTypeImage());
            // The lock shows when the merchant's product is locked, or else when the offer has
            // redeemability 0 and has not been pinged.
            if (selectedMerchant != null && selectedMerchant.isProductLocked()) {
                viewHolder.ivLock.setVisibility(View.VISIBLE);
                viewHolder.llContainer.setAlpha((float) 0.6);
            } else if (offer.getRedeemability() == 0 && !offer.is_pinged()) {
                viewHolder.ivLock.setVisibility(View.VISIBLE);
                viewHolder.llContainer.setAlpha((float) 0.6);
            }

            // Taken together these two branches dim the row whenever the offer has been pinged or
            // has redeemability 1.
            if (offer.getRedeemability() == 1 && !offer.is_pinged()) {
                viewHolder.llContainer.setAlpha((float) 0.6);
            } else if (offer.is_pinged() || offer.getRedeemability() == 1) {
                viewHolder.llContainer.setAlpha((float) 0.6);
            }

            // An offer whose outlet list lacks this outlet is dimmed whatever its redeemability,
            // unlike the red warning, which needs redeemability 2.
            if (offer.getOutlet_ids() != null && currentOutlet != null
                    && !offer.getOutlet_ids().contains("" + currentOutlet.getId())) {
                viewHolder.llContainer.setAlpha((float) 0.6);
            }
        }
    }

    private void setSmilesValues(OfferViewHolder viewHolder, ModelSectionedOfferItem offer) {
        // Only members whose type string is "2" get burn values and the buy-back block; for others
        // the block stays hidden from the reset in the bind.
        if (LoginUserInfo.getMemberType(activityContext).equalsIgnoreCase("2")) {
            viewHolder.tvOfferSmilesToBuy.setText(String.valueOf(offer.getSmiles_burn_value()));
            // Redeemability 2 offers with a positive earn value and show flag keep the buy-back
            // block hidden.
            if (offer.getRedeemability() == 2 && offer.getSmiles_earn_value() > 0 && offer.is_show_smiles()) {
                viewHolder.rlBuyBack.setVisibility(View.GONE);
            } else if (offer.getRedeemability() == 1 && !offer.is_pinged() && offer.getSmiles_burn_value() > 0
                    && offer.is_topup_offer_allowed()) {
                viewHolder.llContainer.setAlpha((float) 1.0);
                viewHolder.rlBuyBack.setVisibility(View.VISIBLE);
                viewHolder.ivLock.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the flag without notifying the adapter; the header and delivery header use it on
     * their next bind.
     */
    public void notifyLoadingResult(boolean isLoadingSuccess) {
        isLoading = isLoadingSuccess;
    }

    /**
     * Uses only the first time entry and divides its eta by 60 with integer division, raised to at
     * least 1; for example 150 gives 2 and 45 gives 0, shown as 1. The text is cached before the
     * header is written, so it can be restored later; if the header is not bound yet the exception
     * is printed.
     */
    public void onCareemTimeLoaded(CareemTimeResponse timeCareeemResponse) {
        try {
            if (timeCareeemResponse != null && timeCareeemResponse.getTimes().size() > 0) {
                long minutesTillArrival = ((CareemTimeResponse.CareemTime) timeCareeemResponse.getTimes().get(0)).getEta() / 60;
                if (minutesTillArrival < 1)
                    minutesTillArrival = 1;
                uberTimeText = String.format(Locale.ENGLISH, activityContext.getResources().getString(R.string.in_mints), minutesTillArrival);
                headerViewHolder.tvUberTimeEstimated.setText(uberTimeText);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The estimate is cached even when it is null, and is pushed to the header only when it is
     * non-null and a header has been bound.
     */
    public void onCareemPriceLoaded(CareemPriceResponse carrenPriceResponse) {
        if (carrenPriceResponse != null) {
            uberEstimatedPrice = carrenPriceResponse.getEstimate();
            if (uberEstimatedPrice != null) {
                if (headerViewHolder != null && headerViewHolder.tvUberPriceEstimated != null) {
                    headerViewHolder.tvUberPriceEstimated.setText(uberEstimatedPrice);
                }
            }
        }
    }

    public void setOnAdaptorListener(InterfaceOfferAdaptorListener interfaceOfferAdaptor) {
        interfaceOfferAdaptorListener = interfaceOfferAdaptor;
    }

    /**
     * Codes 1, 9 and 16 are the offer separator, delivery menu section and attribute title rows;
     * they are the ones that stay pinned while the list scrolls.
     */
    @Override
    public boolean isPinnedViewType(int viewType) {


        if (viewType == 1) {
            return true;
        }

        if (viewType == 9) {
            return true;
        }

        if (viewType == 16) {
            return true;
        }
        return false;
    }

    /**
     * Holders attach the listener at creation and each offer bind reattaches this field, so a
     * listener set later reaches existing rows once they are rebound.
     */
    public void setCheckBoxListener(CompoundButton.OnCheckedChangeListener l) {
        checkBoxListener = l;
    }

    /**
     * Email, website and menu links all go to the shared click listener and are underlined by
     * OR-ing the flag into the existing paint flags, so other flags are kept.
     */
    private class ViewHolderAdditionalInfo extends RecyclerView.ViewHolder {

        private final TextView tvEmail;
        private final TextView tvWebsite;
        private final TextView tvMenu;

        private ViewHolderAdditionalInfo(View itemView) {
            super(itemView);
            tvEmail = itemView.findViewById(R.id.tv_email);
            tvWebsite = itemView.findViewById(R.id.tv_website);
            tvMenu = itemView.findViewById(R.id.tv_menu);

            tvEmail.setOnClickListener(onClickListener);
            tvWebsite.setOnClickListener(onClickListener);
            tvMenu.setOnClickListener(onClickListener);

            tvEmail.setPaintFlags(tvEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvWebsite.setPaintFlags(tvWebsite.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvMenu.setPaintFlags(tvMenu.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        }
    }

    /**
     * Holds a nested five-column vertical grid of attributes; nested scrolling is turned off so
     * the outer list handles scrolling.
     */
    private class ViewHolderAttributes extends RecyclerView.ViewHolder {
        private RecyclerView recyclerViewAttributes;
        private AdaptorMerchantAttributes adapterHomeAttributes;

        ViewHolderAttributes(View itemView) {
            super(itemView);
            recyclerViewAttributes = itemView.findViewById(R.id.recycler_attributes);
            recyclerViewAttributes.setNestedScrollingEnabled(false);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(activityContext, 5);
            ((GridLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewAttributes.setLayoutManager(mLayoutManager);
            adapterHomeAttributes = new AdaptorMerchantAttributes(activityContext);
            recyclerViewAttributes.setAdapter(adapterHomeAttributes);
            // A tap on any cell of the grid flips the shared expansion flag; which cell was tapped
            // is not used.
            recyclerViewAttributes.addOnItemTouchListener(new RecyclerItemClickListener(activityContext, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, RecyclerView recyclerView) {
                    isAttributesExpended = !isAttributesExpended;
                    if (interfaceOfferAdaptorListener != null)
                        interfaceOfferAdaptorListener.onViewMoreAttributesClicked(isAttributesExpended, getAdapterPosition() + 1);
                }
            }));
        }
    }


    private class ViewHolderAttributeTitle extends RecyclerView.ViewHolder {
        private TextView tvSeparatorTitle;

        private ViewHolderAttributeTitle(View itemView) {
            super(itemView);
            tvSeparatorTitle = itemView.findViewById(R.id.tv_sperater);
        }
    }

    /**
     * Every header control is wired to the shared click listener at creation, so onClickListener
     * must already be set when the header row is first created.
     */
    private class MerchantViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressLoadingOfers;
        private TextView tvLodaingError;
        private ImageView ivSharing;
        private TextView tvOutletName;
        private ImageView ivOutletPhone;
        private ImageView ivEmail;
        private ImageView ivInvite;
        private ImageView ivMap;
        private ImageView ivWebsite;
        private TextView tvDeliveryOffer;
        private ImageView ivOutletBookingRequest;
        private ImageView ivBookingLink;
        private RelativeLayout llUber;
        private TextView tvUberTimeEstimated;
        private TextView tvUberPriceEstimated;
        private TextView tvHotalRules;
        private TextView tvNoDineInOffers;
        private ViewPager pagerViewHerosImages;
        private RelativeLayout rlHeroPagerContainer;
        private HeaderHeroImagePagerAdapter adapterHeroImagesPager;
        private CirclePageIndicator circlePageIndicator;

        private MerchantViewHolder(View itemView) {
            super(itemView);
            progressLoadingOfers = itemView.findViewById(R.id.progressbar_loading);
            tvLodaingError = itemView.findViewById(R.id.tv_error_laoding_offers);
            ivSharing = itemView.findViewById(R.id.iv_shareing_merchant);
            ivSharing.setOnClickListener(onClickListener);
            tvOutletName = itemView.findViewById(R.id.tv_outlet_name);
            tvOutletName.setOnClickListener(onClickListener);
            View tvOutletSelection = itemView.findViewById(R.id.tv_outlet_selection);
            tvOutletSelection.setOnClickListener(onClickListener);
            ivOutletPhone = itemView.findViewById(R.id.iv_call_merchant);
            ivOutletPhone.setOnClickListener(onClickListener);
            ivEmail = itemView.findViewById(R.id.iv_email_merchant);
            ivEmail.setOnClickListener(onClickListener);
            ivInvite = itemView.findViewById(R.id.iv_invite_merchant);
            ivInvite.setOnClickListener(onClickListener);
            ivMap = itemView.findViewById(R.id.iv_map);
            ivMap.setOnClickListener(onClickListener);
            ivWebsite = itemView.findViewById(R.id.iv_website_merchant);
            ivWebsite.setOnClickListener(onClickListener);
            tvDeliveryOffer = itemView.findViewById(R.id.tv_delivery_offers);
            tvDeliveryOffer.setOnClickListener(onClickListener);
            ivOutletBookingRequest = itemView.findViewById(R.id.iv_booking_merchant);
            ivOutletBookingRequest.setOnClickListener(onClickListener);
            ivBookingLink = itemView.findViewById(R.id.iv_booking_link_merchant);
            ivBookingLink.setOnClickListener(onClickListener);
            llUber = itemView.findViewById(R.id.ll_uber_booking);
            llUber.setOnClickListener(onClickListener);
            tvUberTimeEstimated = itemView.findViewById(R.id.tv_uber_time);
            tvUberPriceEstimated = itemView.findViewById(R.id.tv_uber_price);
            tvHotalRules = itemView.findViewById(R.id.tv_hotal_rules);
            tvNoDineInOffers = itemView.findViewById(R.id.tv_no_dinein_offers);
            tvHotalRules.setOnClickListener(onClickListener);

            pagerViewHerosImages = itemView.findViewById(R.id.pager_hero_images_merchant);
            rlHeroPagerContainer = itemView.findViewById(R.id.rl_hero_pager_container);

            // Tints once with whatever category is known at creation; bindHeader tints again once
            // a merchant is set.
            changeColors(ivSharing, progressLoadingOfers);
            // Initial pages are the merchant photo followed by its hero URLs, and the list is
            // empty if no merchant is set yet; bindHeader refills it later while it has at most
            // one page.
            ArrayList<String> images = new ArrayList<>();
            if (selectedMerchant != null && selectedMerchant.getPhoto_url() != null)
                images.add(selectedMerchant.getPhoto_url());

            if (selectedMerchant != null && selectedMerchant.getHero_urls() != null)
                images.addAll(selectedMerchant.getHero_urls());

            adapterHeroImagesPager = new HeaderHeroImagePagerAdapter(activityContext, images);
            if (selectedMerchant != null)
                adapterHeroImagesPager.setMerchantData(selectedMerchant);
            pagerViewHerosImages.setAdapter(adapterHeroImagesPager);

            circlePageIndicator = itemView.findViewById(R.id.indicator_hero_images);
            // The indicator follows the hero pager, but bindHeader only shows it when there are
            // two or more pages.
            circlePageIndicator.setViewPager(pagerViewHerosImages);
        }
    }

    /**
     * Each offer row owns two horizontal nested lists, attribute chips and day validity, whose
     * adapters are created once here and cleared and refilled on every bind.
     */
    private class OfferViewHolder extends RecyclerView.ViewHolder {
        private View llContainer;
        private TextView tvOfferName;
        private ImageView ivCategoryIcon;
        private AppCompatCheckBox cbOfferShare;
        private View llOfferItem;
        private RecyclerView rvAttributes;
        private AdaptorOfferAttributes adapterOfferAttributes;
        private View rlBuyBack;
        private View ivLock;
        private TextView tvOfferSmilesToBuy;
        private RecyclerView rvDaysValidity;
        private MerchantDetailOfferDaysValidityAdapter merchantDetailOfferDaysValidityAdapter;
        private TextView offerTag;

        private OfferViewHolder(View itemView) {
            super(itemView);
            llContainer = itemView.findViewById(R.id.layout_offer_item_view);
            tvOfferName = itemView.findViewById(R.id.tv_offer_name);
            ivCategoryIcon = itemView.findViewById(com.zalmefen.getaways.R.id.iv_offer_catogory_icon);
            cbOfferShare = itemView.findViewById(R.id.cb_share_offer);
            // Attaches the listener current at creation; the bind reattaches checkBoxListener each
            // time.
            cbOfferShare.setOnCheckedChangeListener(checkBoxListener);
            llOfferItem = itemView.findViewById(R.id.ll_offer_container);
            rlBuyBack = itemView.findViewById(R.id.rl_offer_buy_back);
            ivLock = itemView.findViewById(R.id.iv_offer_locked);
            tvOfferSmilesToBuy = itemView.findViewById(R.id.tv_offer_smiles_to_buy);

            rvAttributes = itemView.findViewById(R.id.rv_offers_attributes);
            rvAttributes.setNestedScrollingEnabled(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(itemView.getContext());
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);

            rvDaysValidity = itemView.findViewById(R.id.rv_offers_day_validity);
            rvDaysValidity.setNestedScrollingEnabled(true);
            RecyclerView.LayoutManager mDaysLayoutManager = new LinearLayoutManager(itemView.getContext());
            ((LinearLayoutManager) mDaysLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
            rvDaysValidity.setLayoutManager(mDaysLayoutManager);

            rvAttributes.setLayoutManager(mLayoutManager);
            adapterOfferAttributes = new AdaptorOfferAttributes(activityContext);
            merchantDetailOfferDaysValidityAdapter = new MerchantDetailOfferDaysValidityAdapter();
            rvAttributes.setAdapter(adapterOfferAttributes);
            rvDaysValidity.setAdapter(merchantDetailOfferDaysValidityAdapter);

            offerTag = itemView.findViewById(R.id.tv_tag_title);
        }

    }

    /**
     * A tap on the arrow flips its selected state, hides the line when expanded and reports the
     * new state and this row's position; with no listener set the tap changes nothing.
     */
    private class ViewHolderOffersSeparator extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvTitle;
        private View cbExpend;
        private View viewLine;

        @Override
        public void onClick(View view) {
            if (interfaceOfferAdaptorListener != null) {
                cbExpend.setSelected(!cbExpend.isSelected());
                viewLine.setVisibility(cbExpend.isSelected() ? View.GONE : View.VISIBLE);
                interfaceOfferAdaptorListener.onExpendViewClicked(cbExpend.isSelected(), getAdapterPosition());
            }
        }

        private ViewHolderOffersSeparator(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(com.cuckoo.R.id.tv_title);
            cbExpend = itemView.findViewById(R.id.cb_expend_offers);
            viewLine = itemView.findViewById(R.id.view_line);
            cbExpend.setOnClickListener(this);
        }
    }


    /**
     * Shows outlet facts, the review block and the merchant description; the description expands
     * or collapses when it or its arrow is tapped.
     */
    private class DetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int height;
        private TextView tvDetail;
        private View ivExpendDetail;
        private TextView tvOutletName;
        private TextView tvOutletLocation;
        private TextView tvOutletLocationTitle;
        private TextView tvDistanceTitle;
        private TextView tvDistanceValue;
        private TextView tvCuisineTitle;
        private TextView tvCuisineValue;
        private TextView tvOutletArea;
        private TextView tvAreaTitle;
        private TextView tvHotalTitle;
        private TextView tvHotalName;
        private TextView tvOutletMallTitle;
        private TextView tvOutletMallName;
        private View mapContainerFL;
        private RelativeLayout rlTAContainer;
        private TextView tvReadReviewsCounts;
        private ImageView ivTripAdvRating;

        @Override
        public void onClick(View view) {
            // Tapping toggles by current line count: a text showing exactly 2 lines gets 100 max
            // lines to expand, and any other count is collapsed to 2, so a one-line text stays as
            // it is.
            if (view.getId() == R.id.iv_expend_detail || view.getId() == R.id.tv_merchent_detail) {
                if (tvDetail.getLineCount() != 2) {
                    tvDetail.setMaxLines(2);
                } else {
                    tvDetail.setMaxLines(100);
                }
            }
        }

        private DetailViewHolder(View itemView) {
            super(itemView);
            tvDetail = itemView.findViewById(R.id.tv_merchent_detail);
            tvDetail.setOnClickListener(this);
            ivExpendDetail = itemView.findViewById(R.id.iv_expend_detail);
            ivExpendDetail.setOnClickListener(this);

            tvOutletName = itemView.findViewById(R.id.tv_outlet_name);
            tvOutletLocation = itemView.findViewById(R.id.tv_human_location);
            tvOutletLocationTitle = itemView.findViewById(R.id.tv_location_title);
            tvDistanceTitle = itemView.findViewById(R.id.tv_distance_title);
            tvDistanceValue = itemView.findViewById(R.id.tv_distance_value);
            tvCuisineTitle = itemView.findViewById(R.id.tv_cusine_title);
            tvCuisineValue = itemView.findViewById(R.id.tv_cuisine_value);
            tvOutletArea = itemView.findViewById(R.id.textview_area_outlet);
            tvAreaTitle = itemView.findViewById(R.id.textview_area_title);
            tvHotalTitle = itemView.findViewById(R.id.textview_hotal_title);
            tvHotalName = itemView.findViewById(R.id.textview_hotal_outlet);
            tvOutletMallTitle = itemView.findViewById(R.id.textview_mall_title);
            tvOutletMallName = itemView.findViewById(R.id.textview_mall_outlet);
            mapContainerFL = itemView.findViewById(R.id.map_container);
            rlTAContainer = itemView.findViewById(R.id.rl_container_trip_adv);
            // The review container goes to the shared click listener, so onClickListener must be
            // set before this row is created.
            rlTAContainer.setOnClickListener(onClickListener);
            tvReadReviewsCounts = itemView.findViewById(R.id.tv_trip_ad_rating_counts);
            ivTripAdvRating = itemView.findViewById(R.id.iv_trip_ad_rating);

        }
    }


    /**
     * The view-more row only carries the toggle; its tap flips the shared expansion flag and
     * passes its own position to the listener.
     */
    private class ViewHolderViewMoreAttribute extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View viewMoreAttributes;

        @Override
        public void onClick(View view) {
            isAttributesExpended = !isAttributesExpended;
            if (interfaceOfferAdaptorListener != null)
                interfaceOfferAdaptorListener.onViewMoreAttributesClicked(isAttributesExpended, getAdapterPosition());
        }

        private ViewHolderViewMoreAttribute(View itemView) {
            super(itemView);
            viewMoreAttributes = itemView.findViewById(R.id.iv_view_more);
            viewMoreAttributes.setOnClickListener(this);
        }
    }

    /**
     * The delivery header's pager shows the delivery tutorials, and its ping, call, map, outlet
     * name and dine-in views go to the shared click listener.
     */
    private class DeliveryHeaderViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressLoadingOfers;
        private TextView tvOutletName;
        private ImageView ivCallMerchant;
        private ImageView ivPingMerchant;
        private TextView tvDineInOffers;
        private CirclePageIndicator circlePageIndicator;
        private ViewPager viewPager;
        private RelativeLayout rlPagerContainer;
        private ImageView ivMapDelivery;

        private DeliveryHeaderViewHolder(View itemView) {
            super(itemView);
            progressLoadingOfers = itemView.findViewById(R.id.progressbar_loading);
            tvDineInOffers = itemView.findViewById(R.id.tv_dine_in_offers);
            viewPager = itemView.findViewById(R.id.pager);
            rlPagerContainer = itemView.findViewById(R.id.rl_pager_container);
            circlePageIndicator = itemView.findViewById(R.id.indicator);

            ivCallMerchant = itemView.findViewById(R.id.iv_call_merchant_delivery);
            ivPingMerchant = itemView.findViewById(R.id.iv_ping_merchant_delivery);
            itemView.findViewById(R.id.tv_outlet_selection).setOnClickListener(onClickListener);
            ivMapDelivery = itemView.findViewById(R.id.iv_map_delivery_view);
            ivMapDelivery.setOnClickListener(onClickListener);

            tvOutletName = itemView.findViewById(R.id.tv_outlet_name_delivery);
            tvOutletName.setOnClickListener(onClickListener);

            ivPingMerchant.setOnClickListener(onClickListener);
            ivCallMerchant.setOnClickListener(onClickListener);
            tvDineInOffers.setOnClickListener(onClickListener);


            // The cast fails with ClassCastException outside ActivityMerchentDetailContainer; the
            // fragment manager it gives feeds the tutorial pager adapter.
            FragmentActivity fragmentActivity = (ActivityMerchentDetailContainer) activityContext;
            viewPager.setAdapter(new DeliveryTutorialPagerAdapter(fragmentActivity.getSupportFragmentManager(),
                    selectedMerchant.getDelivery_section()));
            // Keeps every tutorial page alive offscreen; the count comes from the merchant's
            // delivery tutorials list, which must be non-null here.
            viewPager.setOffscreenPageLimit(selectedMerchant.getDelivery_section().getDelivery_tutorials_info().size());
            circlePageIndicator.setViewPager(viewPager);

            // Tints with the category known at creation; the bind tints again after the merchant's
            // data is applied.
            changeColors(ivPingMerchant, progressLoadingOfers);
        }
    }

    /**
     * Holds only the title of a pinned delivery menu section.
     */
    private class DeliveryMenuSectionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSectionTitle;

        private DeliveryMenuSectionViewHolder(View itemView) {
            super(itemView);
            tvSectionTitle = itemView.findViewById(R.id.tv_section_title);
        }
    }

    /**
     * A menu item row that can be toggled on and off by tapping it.
     */
    private class DeliveryMenuViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mainContent;
        private ImageView ivCategory;
        private TextView tvTitle;
        private TextView tvPrice;
        private TextView tvDescription;

        private DeliveryMenuViewHolder(View itemView) {
            super(itemView);
            mainContent = itemView.findViewById(R.id.mainContent);
            ivCategory = itemView.findViewById(R.id.iv_category);
            tvTitle = itemView.findViewById(com.cuckoo.R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvDescription = itemView.findViewById(R.id.tv_description);


            mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is the position stored at bind time; a null tag means the row was
                    // never bound, and the tap is ignored.
                    Object orientationObj = view.getTag();
                    if (orientationObj != null) {
                        try {
                            int position = (int) orientationObj;

                            // Flips the row's selected state, colors and icon tint, and writes the
                            // same flag back to the Menu object so a later bind shows the same
                            // state; a wrong tag type or row class is caught and printed.
                            if (view.isSelected()) {
                                view.setSelected(false);
                                view.setBackgroundColor(ContextCompat.getColor(activityContext, com.engagement.R.color.color_white));
                                final ImageView ivCategory1 = ((ImageView) view.findViewById(R.id.iv_category));
                                ivCategory1.clearColorFilter();
                                ((DeliverySectionModel.Menu) offersModelsArray.get(position)).setIs_selected(false);
                            } else {
                                view.setSelected(true);
                                view.setBackgroundColor(ContextCompat.getColor(activityContext, com.engagement.R.color.color_blue));
                                final ImageView ivCategory1 = ((ImageView) view.findViewById(R.id.iv_category));
                                ivCategory1.setColorFilter(Color.WHITE);
                                ((DeliverySectionModel.Menu) offersModelsArray.get(position)).setIs_selected(true);
                            }
                        } catch (ClassCastException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    // Trip advisor info is not loaded; tripAdviserInfo stays unset.
    private void loadOutletTripAdvInfo() {
    }

}
