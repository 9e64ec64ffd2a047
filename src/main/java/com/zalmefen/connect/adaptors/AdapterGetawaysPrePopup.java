/*
 * Shows home-screen sections in a RecyclerView. Sections whose identifier is travel_category or
 * getaways_category bind to the same card layout, with a title, button text, three images and a
 * tinted button; any other identifier gets an empty placeholder view. setData supplies the list,
 * getItemViewType picks the card by identifier, onCreateViewHolder inflates it, and
 * onBindViewHolder fills it. The bind step also records the row position, which the button's click
 * handler uses to pass the section to the listener set through setOnListItemClickListener.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.models.ModelHomeScreenInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AdapterGetawaysPrePopup extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two item view type constants only need to differ from each other and from -1, which
     * marks unknown sections.
     */
    private final int ITEM_TRAVEL_CATEGORY = 9878;
    /**
     * Section identifiers are compared exactly, character by character, so a value that differs
     * only in case falls into the placeholder type.
     */
    public final String SECTION_TRAVEL_CATEGORY = "travel_category";
    private final int ITEM_GET_AWAYS_CATEGORY = 9562;
    public final String SECTION_GET_AWAYS_CATEGORY = "getaways_category";
    private Context context;
    private List<ModelHomeScreenInfo.Section> list;
    private OnListItemClickListener onListItemClickListener;

    public AdapterGetawaysPrePopup(Context context) {
        this.context = context;
    }


    /**
     * A null list is ignored and the previous list stays, yet the view is still refreshed. The
     * list is kept by reference, so later changes to it show up after the next refresh.
     */
    public void setData(List<ModelHomeScreenInfo.Section> list) {
        if (list != null) {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Example: identifier getaways_category fails the first test, matches the second and gets
        // ITEM_GET_AWAYS_CATEGORY, while an identifier of hotels returns -1.
        if (list.get(position).getSectionIdentifier().contentEquals(SECTION_TRAVEL_CATEGORY)) {
            return ITEM_TRAVEL_CATEGORY;
        } else if (list.get(position).getSectionIdentifier().contentEquals(SECTION_GET_AWAYS_CATEGORY)) {
            return ITEM_GET_AWAYS_CATEGORY;
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the section, so placeholder rows, whose holder is not a
        // ViewHolderTravelCategory, are skipped before the cast below.
        int viewType = getItemViewType(position);
        if (viewType == ITEM_TRAVEL_CATEGORY || viewType == ITEM_GET_AWAYS_CATEGORY) {
            ModelHomeScreenInfo.Section section = list.get(position);
            ViewHolderTravelCategory mHolder = (ViewHolderTravelCategory) holder;
            // Title and button text are written only when non-empty; otherwise the text already in
            // the view stays.
            if (!TextUtils.isEmpty(section.getSectionTitle())) {
                mHolder.tvTitle.setText(section.getSectionTitle());
            }
            if (!TextUtils.isEmpty(section.getSectionButtonTitle())) {
                mHolder.tvExplorOfer.setText(section.getSectionButtonTitle());
            }
            EntertainerStaticMethods.loadSingleImage(mHolder.ivIcon, section.getSectionTopImage());
            EntertainerStaticMethods.loadSingleImage(mHolder.ivBackground, section.getSectionBackgroundImage());
            EntertainerStaticMethods.loadSingleImage(mHolder.ivArrow, section.getSectionButtonAccessoryImage());
            // The button's background drawable is tinted with the section's button colour, with
            // #333333 passed as the fallback for the parsed value.
            int colr = EntertainerStaticMethods.getParsedColor(section.getSectionButtonBackgroundColor(), Color.parseColor("#333333"));
            Drawable d = mHolder.tvBtnExplorOfer.getBackground();
            EntertainerStaticMethods.tintDrawableToColor(d, colr);
            // Stores the bound position so that the click listener, created once in the holder's
            // constructor, knows which section to report.
            mHolder.position = position;
        }

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TRAVEL_CATEGORY) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_getaways_prepopup, parent, false);
            return new ViewHolderTravelCategory(rootView);
        } else if (viewType == ITEM_GET_AWAYS_CATEGORY) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_getaways_prepopup, parent, false);
            return new ViewHolderTravelCategory(rootView);
        } else {
            // Unknown section types get a bare View inside an anonymous holder, which
            // onBindViewHolder leaves untouched.
            return new RecyclerView.ViewHolder(new View(context)) {
            };
        }
    }

    /**
     * Looks up the card's views once per inflated layout. The button's listener reads list at the
     * stored position each time it fires, so it sees the list current at click time.
     */
    private class ViewHolderTravelCategory extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvExplorOfer;
        private ImageView ivIcon, ivBackground, ivArrow;
        private ConstraintLayout tvBtnExplorOfer;
        private View parent;
        private int position = 0;

        ViewHolderTravelCategory(View parent) {
            super(parent);
            this.parent = parent;
            tvTitle = parent.findViewById(R.id.tvTitle);
            tvExplorOfer = parent.findViewById(R.id.tvExplorOfer);
            ivIcon = parent.findViewById(R.id.ivIcon);
            ivBackground = parent.findViewById(R.id.ivBackground);
            ivArrow = parent.findViewById(com.zalmefen.getaways.R.id.ivArrow);
            tvBtnExplorOfer = parent.findViewById(R.id.tvBtnExplorOfer);
            tvBtnExplorOfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener has to be set before the button is tapped. The section reported
                    // is whatever list holds at the last bound position.
                    onListItemClickListener.onItemClick(list.get(position));
                }
            });
        }
    }

    public interface OnListItemClickListener {
        void onItemClick(ModelHomeScreenInfo.Section category);
    }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }
}
