/*
 * Builds the rows of a home screen list from a list of section items, picking a cover, categories
 * or featured row from each item's identifier string and filling each row with a nested adapter.
 * The cover view holder's constructor stores the header pager it finds into a field that later
 * binds and posted layout tasks depend on, so a cover row must be created before the cover or
 * categories rows can fully bind. That header pager is also registered with the outer pull-zoom
 * list as its zoom view and header container. The cover's next and back arrows are shown, hidden
 * and faded as the header pager changes page, and clicking them scrolls it by one position.
 */
package com.zalmefen.connect.adaptors;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.customlibs.recyclerviewpager.PullZoomRecyclerView;
import com.zalmefen.connect.customlibs.recyclerviewpager.RecyclerViewSnap;
import com.zalmefen.connect.customviews.VerticalDividerItemDecoration;
import com.zalmefen.connect.interfaces.FragmentHomeListener;
import com.zalmefen.connect.interfaces.InterfaceNextArrowClickListener;
import com.zalmefen.connect.models.EnumHomeScreenConstants;
import com.zalmefen.connect.models.ModelHomeScreenInfo;
import com.zalmefen.connect.models.ModelHomeSectionItem;
import com.zalmefen.connect.utils.GravitySnapHelper;
import com.zalmefen.connect.wlutils.WLAppConfigurations;

import java.util.List;

public class AdaptorHomeRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Step used both to scroll one item past the last visible header page and to find the last
     * page, which is item count minus this value.
     */
    private static final int NEXT_PAGE_SCROLLING_OFFSET = 1;
    private FragmentActivity activity;
    private List<ModelHomeSectionItem> itemsList;
    private FragmentHomeListener fragmentHomeListener;
    /**
     * Null until the first cover view holder is built, then shared by header binding, the
     * categories height tasks and the arrow listeners.
     */
    private RecyclerViewSnap recyclerViewHomeHeader;
    private PullZoomRecyclerView recyclerViewHome;
    /**
     * One fade-out and one fade-in instance are reused for every arrow animation started by this
     * adapter.
     */
    private Animation fadeOutAnimation;
    private Animation fadeInAnimation;
    private ModelHomeScreenInfo.ModelHomeInfoData modelHomeInfoData;
    /**
     * Assigned only when the logo configuration flag is on, so it stays null otherwise when it is
     * handed to the header adapter.
     */
    private InterfaceNextArrowClickListener interfaceOnArrowClick;

    public AdaptorHomeRecyclerView(FragmentActivity activity, List<ModelHomeSectionItem> itemsList,
                                   FragmentHomeListener fragmentHomeListener,
                                   PullZoomRecyclerView recyclerViewHome,
                                   ModelHomeScreenInfo.ModelHomeInfoData modelHomeInfoData) {
        this.activity = activity;
        this.itemsList = itemsList;
        this.fragmentHomeListener = fragmentHomeListener;
        this.recyclerViewHome = recyclerViewHome;
        fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_fade_out);
        // The 300 ms durations set here replace whatever duration the animation resources declare.
        fadeInAnimation.setDuration(300);
        fadeOutAnimation.setDuration(300);
        this.modelHomeInfoData = modelHomeInfoData;
    }

    /**
     * Returns true only on API 17 or later with a left-to-right layout direction; older platforms
     * always count as not left-to-right.
     */
    private boolean isLTR() {
        Configuration config = activity.getResources().getConfiguration();
        boolean retVal = false;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && (config.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR)) {
            retVal = true;
        } else {
            retVal = false;
        }
        return retVal;
    }

    /**
     * Adds start-gravity snapping only in left-to-right layouts; any exception from attaching is
     * ignored, so the list then scrolls without snapping.
     */
    private void attachSnapHelper(RecyclerView recyclerView, View root) {
        try {
            if (isLTR()) {
                new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps the identifier string to the matching constant's integer; a null list, an out-of-range
     * position or an unmatched identifier gives 0.
     */
    @Override
    public int getItemViewType(final int position) {
        if (itemsList != null && position < itemsList.size()) {
            if (itemsList.get(position).getIdentifier().equals(EnumHomeScreenConstants.COVER.toString())) {
                return EnumHomeScreenConstants.COVER.toInteger();
            } else if (itemsList.get(position).getIdentifier().equals(EnumHomeScreenConstants.CATEGORIES.toString())) {
                return EnumHomeScreenConstants.CATEGORIES.toInteger();
            } else if (itemsList.get(position).getIdentifier().equals(EnumHomeScreenConstants.FEATURED.toString())) {
                return EnumHomeScreenConstants.FEATURED.toInteger();
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        if (itemsList != null)
            return itemsList.size();
        else
            return 0;
    }

    /**
     * Any view type other than categories or featured, including the 0 returned for unknown
     * identifiers, gets a cover row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EnumHomeScreenConstants.CATEGORIES.toInteger()) {
            View viewCategory = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_home_categroies, parent, false);
            return new ViewHolderCategories(viewCategory);
        } else if (viewType == EnumHomeScreenConstants.FEATURED.toInteger()) {
            View viewFeatured = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_home_extras, parent, false);
            return new ViewHolderExtras(viewFeatured);
        }
        View viewCover = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_home_cover, parent, false);
        return new ViewHolderCover(viewCover);
    }

    /**
     * Dispatches on the item's identifier string rather than the holder's type; any exception,
     * such as a failed cast, is caught and the row is left unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (itemsList.get(position).getIdentifier().equals(EnumHomeScreenConstants.CATEGORIES.toString())) {
                bindCategoriesView(holder, position);
            } else if (position < itemsList.size() && itemsList.get(position).getIdentifier().equals(EnumHomeScreenConstants.FEATURED.toString())) {
                bindFeaturedView(holder, position);
            } else if (itemsList.get(position).getIdentifier().equals(EnumHomeScreenConstants.COVER.toString())) {
                setUpHeaderPagerAdaptor(holder, itemsList.get(position));
            }
        } catch (Exception e) {
        }
    }

    /**
     * A new nested adapter is created on every bind, so rebinding a recycled row replaces its
     * contents completely.
     */
    private void bindFeaturedView(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolderExtras holderExtras = (ViewHolderExtras) holder;
        AdaptorHomeScreenSections categoriesAdaptor = new AdaptorHomeScreenSections(activity,
                itemsList.get(position), fragmentHomeListener);
        holderExtras.recyclerViewHomeSections.setAdapter(categoriesAdaptor);

        // The title is shown only for a non-null, non-empty title; section colours are parsed and
        // applied only when their strings are non-empty.
        if (itemsList.get(position).getTitle() != null && !itemsList.get(position).getTitle().equals("")) {
            holderExtras.tvTitle.setText("");
            holderExtras.tvTitle.setVisibility(View.VISIBLE);
            holderExtras.tvTitle.setText(itemsList.get(position).getTitle());

            if (itemsList.get(position).getSection_title_color() != null && !itemsList.get(position).getSection_title_color().equals(""))
                holderExtras.tvTitle.setTextColor(EntertainerStaticMethods.getParsedColor(itemsList.get(position).getSection_title_color()));

            if (itemsList.get(position).getSection_bg_color() != null && !itemsList.get(position).getSection_bg_color().equals(""))
                holderExtras.tvTitle.setBackgroundColor(EntertainerStaticMethods.getParsedColor(itemsList.get(position).getSection_bg_color()));
        } else {
            holderExtras.tvTitle.setVisibility(View.GONE);
            holderExtras.tvTitle.setText("");
        }

    }

    /**
     * Besides filling the nested row, resizes the cover's header pager depending on how many
     * sections the screen has, once the row has been laid out.
     */
    private void bindCategoriesView(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolderCategories holderCategories = (ViewHolderCategories) holder;
        if (itemsList != null) {
            AdaptorHomeScreenSections categoriesAdaptor = new AdaptorHomeScreenSections(activity,
                    itemsList.get(position), fragmentHomeListener);
            holderCategories.recyclerViewHomeSections.setAdapter(categoriesAdaptor);
            // Both size branches run only after the cover holder has set the header field;
            // otherwise no resizing is scheduled.
            if (itemsList.size() == 2 && recyclerViewHomeHeader != null) {
                holderCategories.recyclerViewHomeSections.post(new Runnable() {
                    @Override
                    public void run() {
                        // Re-checked inside the posted task because the list may have changed
                        // between posting and running.
                        if (getItemCount() == 2) {
                            // Example: with a home list 1800 px tall and a categories row 600 px
                            // tall at position 1, the header becomes 1200 px so the two rows
                            // exactly fill the screen.
                            RecyclerView.ViewHolder vh = recyclerViewHome.getRecyclerView().findViewHolderForAdapterPosition(1);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerViewHomeHeader.getLayoutParams();
                            // If the row at position 1 is not yet laid out, the existing height is
                            // kept but still reapplied to the header and the pull-zoom list.
                            if (vh != null && vh.itemView != null) {
                                params.height = recyclerViewHome.getHeight() - vh.itemView.getHeight();
                            }
                            recyclerViewHomeHeader.setLayoutParams(params);
                            // The pull-zoom list is told the new height so its zoom works from the
                            // same header size.
                            recyclerViewHome.setHeaderHeight(params.height);
                        }
                    }
                });
            } else if (itemsList.size() > 2 && recyclerViewHomeHeader != null) {
                holderCategories.recyclerViewHomeSections.post(new Runnable() {
                    @Override
                    public void run() {
                        // With more than two sections the header gets a fixed height from a
                        // dimension resource instead of filling the screen.
                        if (getItemCount() > 2) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerViewHomeHeader.getLayoutParams();
                            params.height = activity.getResources().getDimensionPixelOffset(com.cuckoo.R.dimen.d_270);
                            recyclerViewHomeHeader.setLayoutParams(params);
                            recyclerViewHome.setHeaderHeight(params.height);
                        }
                    }
                });
            }
        }
    }

    /**
     * Needs the header field already set by the cover holder's constructor, since the new adapter
     * is attached to it.
     */
    private void setUpHeaderPagerAdaptor(RecyclerView.ViewHolder holder, ModelHomeSectionItem item) {
        ViewHolderCover holderCover = (ViewHolderCover) holder;
        AdaptorHomeHeaderRecycler homeHeaderAdaptor = new AdaptorHomeHeaderRecycler(activity,
                item,modelHomeInfoData);
        if (itemsList != null)
            homeHeaderAdaptor.setHomeSectionCount(itemsList.size());
        recyclerViewHomeHeader.setAdapter(homeHeaderAdaptor);
        // Passes the click listener created with the logo flag on, or null when the flag is off.
        homeHeaderAdaptor.setNextArrowClickListener(interfaceOnArrowClick);
        homeHeaderAdaptor.notifyDataSetChanged();
        if (!WLAppConfigurations.IS_HAS_HOME_CATEGORY_WL_LOGO) {
            // Without the logo flag, the next arrow appears only when the cover has at least two
            // tiles; the arrow's visibility is not reset here otherwise.
            if (item.getTiles() != null && item.getTiles().size() > 1)
                holderCover.homeHeaderNextArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds a horizontal list that does not take part in nested scrolling, so vertical scrolling
     * is left to the outer home list.
     */
    public class ViewHolderCategories extends RecyclerView.ViewHolder {

        private RecyclerView recyclerViewHomeSections;

        ViewHolderCategories(View view) {
            super(view);
            recyclerViewHomeSections = view.findViewById(R.id.recycler_home_categories);
            recyclerViewHomeSections.setNestedScrollingEnabled(false);
            LinearLayoutManager llm = new LinearLayoutManager(view.getContext());
            llm.setOrientation(RecyclerView.HORIZONTAL);
            recyclerViewHomeSections.setLayoutManager(llm);
        }
    }

    public class ViewHolderExtras extends RecyclerView.ViewHolder {

        private RecyclerView recyclerViewHomeSections;
        private TextView tvTitle;

        ViewHolderExtras(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_section_title);
            recyclerViewHomeSections = view.findViewById(R.id.recycler_home_extras);
            recyclerViewHomeSections.setNestedScrollingEnabled(false);
            // A transparent divider is used only to leave a fixed gap between horizontal items.
            VerticalDividerItemDecoration itemLineDecorator = new VerticalDividerItemDecoration.Builder(activity)
                    .color(Color.TRANSPARENT)
                    .sizeResId(com.cuckoo.R.dimen.d_3)
                    .build();
            recyclerViewHomeSections.addItemDecoration(itemLineDecorator);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerViewHomeSections.setLayoutManager(linearLayoutManager);
            attachSnapHelper(recyclerViewHomeSections, view);
        }
    }

    /**
     * Creating this holder wires the shared header pager into the adapter and the pull-zoom list,
     * so its construction is a side effect the rest of the adapter relies on.
     */
    public class ViewHolderCover extends RecyclerView.ViewHolder {
        private View parent;
        private View homeHeaderNextArrow;
        private View homeHeaderBackArrow;

        ViewHolderCover(View view) {
            super(view);
            this.parent = view;
            // Overwrites the shared header field, so the most recently created cover holder's
            // pager is the one later binds use.
            recyclerViewHomeHeader = view.findViewById(R.id.recycler_home_cover);
            recyclerViewHomeHeader.setNestedScrollingEnabled(false);
            attachSnapHelper(recyclerViewHomeHeader, parent);
            LinearLayoutManager llm = new LinearLayoutManager(activity);
            llm.setOrientation(RecyclerView.HORIZONTAL);
            recyclerViewHomeHeader.setLayoutManager(llm);

            homeHeaderNextArrow = parent.findViewById(R.id.iv_next_arrow_header_home);
            homeHeaderBackArrow = parent.findViewById(R.id.iv_back_arrow_header_home);
            setupHeaderRecylerListener(homeHeaderNextArrow, homeHeaderBackArrow);
            recyclerViewHome.setZoomView(recyclerViewHomeHeader);
            recyclerViewHome.setHeaderContainer(recyclerViewHomeHeader);
            // With the logo flag on, the header starts at a fixed dimension-resource height
            // instead of its layout height.
            if (WLAppConfigurations.IS_HAS_HOME_CATEGORY_WL_LOGO) {
                recyclerViewHomeHeader.getLayoutParams().height = activity.getResources().getDimensionPixelOffset(com.cuckoo.R.dimen.d_240);

            }

        }

    }

    /**
     * Registers the page-change listener and both arrow click handlers on the header pager held in
     * the shared field at the time of the call.
     */
    private void setupHeaderRecylerListener(View homeHeaderNextArrow, View homeHeaderBackArrow) {
        recyclerViewHomeHeader.addOnPageChangedListener(new RecyclerViewSnap.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                try {
                    // Finds the cover holder as the first child currently attached to the home
                    // list; if another row type is first, the cast fails and the exception is only
                    // printed.
                    ViewHolderCover holderCover = (ViewHolderCover) recyclerViewHome.getRecyclerView().getChildViewHolder(recyclerViewHome.getRecyclerView().getChildAt(0));
                    // Example with four header pages: page 0 hides back, page 3 (4 minus 1) hides
                    // next, and pages 1 and 2 show both arrows.
                    if (newPosition <= 0) {
                        // With the logo flag on, the next arrow stays hidden on the first page
                        // instead of fading in.
                        if (WLAppConfigurations.IS_HAS_HOME_CATEGORY_WL_LOGO) {
                            holderCover.homeHeaderNextArrow.setVisibility(View.GONE);
                        } else {
                            holderCover.homeHeaderNextArrow.setVisibility(View.VISIBLE);
                            holderCover.homeHeaderNextArrow.startAnimation(fadeInAnimation);
                        }
                        holderCover.homeHeaderBackArrow.setVisibility(View.GONE);
                        holderCover.homeHeaderBackArrow.startAnimation(fadeOutAnimation);
                    } else if (newPosition == recyclerViewHomeHeader.getAdapter().getItemCount() - NEXT_PAGE_SCROLLING_OFFSET) {
                        holderCover.homeHeaderNextArrow.setVisibility(View.GONE);
                        holderCover.homeHeaderBackArrow.setVisibility(View.VISIBLE);
                        holderCover.homeHeaderBackArrow.startAnimation(fadeInAnimation);
                        holderCover.homeHeaderNextArrow.startAnimation(fadeOutAnimation);
                    } else if (newPosition < recyclerViewHomeHeader.getAdapter().getItemCount()) {
                        holderCover.homeHeaderNextArrow.setVisibility(View.VISIBLE);
                        holderCover.homeHeaderBackArrow.setVisibility(View.VISIBLE);
                        holderCover.homeHeaderNextArrow.startAnimation(fadeInAnimation);
                        holderCover.homeHeaderBackArrow.startAnimation(fadeInAnimation);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // This listener is handed to the header adapter during binding so header content can
        // trigger the same one-page advance as the next arrow.
        if (WLAppConfigurations.IS_HAS_HOME_CATEGORY_WL_LOGO) {
            interfaceOnArrowClick = new InterfaceNextArrowClickListener() {
                @Override
                public void onNextArrowClicked() {
                    // Example: with pages 0 and 1 visible, the last visible index 1 plus 1 scrolls
                    // to page 2.
                    recyclerViewHomeHeader.smoothScrollToPosition(((LinearLayoutManager) recyclerViewHomeHeader.getLayoutManager()).findLastVisibleItemPosition() + NEXT_PAGE_SCROLLING_OFFSET);
                }
            };
        }
        homeHeaderNextArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper clamp is applied here; the target is the last visible index plus one.
                recyclerViewHomeHeader.smoothScrollToPosition(((LinearLayoutManager) recyclerViewHomeHeader.getLayoutManager()).findLastVisibleItemPosition() + NEXT_PAGE_SCROLLING_OFFSET);
            }
        });

        homeHeaderBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the first page this scrolls to position 0.
                recyclerViewHomeHeader.smoothScrollToPosition(Math.max(0, ((LinearLayoutManager) recyclerViewHomeHeader.getLayoutManager()).findFirstVisibleItemPosition() - NEXT_PAGE_SCROLLING_OFFSET));
            }
        });
    }

    /**
     * Reads a section index and a tile index from the clicked view's two tags as numeric strings
     * and reports that tile's API name to the home listener.
     */
    private void setupClickListener(ImageView view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragmentHomeListener != null) {

                    // Integer.valueOf throws on a non-numeric tag, and a missing tag throws when
                    // toString is called on null.
                    int sectionValue = Integer.valueOf(view.getTag(R.id.tag_first_value).toString());
                    int clickedItemBtnId = Integer.valueOf(view.getTag(R.id.tag_second_value).toString());
                    // Example: tags "2" and "0" select the first tile of the third section.
                    fragmentHomeListener.onCategorySelected(itemsList.get(sectionValue).getTiles().get(clickedItemBtnId).getApiName());

                }
            }
        });
    }
}
