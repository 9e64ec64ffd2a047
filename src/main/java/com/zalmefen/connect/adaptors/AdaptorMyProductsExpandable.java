/*
 * Feeds an ExpandableListView with product sections: each ModelMyProductISectionItem is a group
 * row showing its title, and each product in it is a child row with its name and an expiry line.
 * Both row kinds reuse convertView through a holder kept in the view's tag. Every bind clears the
 * texts before filling them, so recycled rows keep no stale text. setData replaces the list and
 * refreshes, and getGroupCount and getChildrenCount read that same list. Expiry strings go through
 * getValidityText, which lazily creates a shared parser, calendar and month-name array, and then
 * through getOfferTimeText, which chooses the word order from the stored app language.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.cuckoo.R;
import com.zalmefen.connect.models.ModelMyProductISectionItem;
import com.zalmefen.connect.models.ModelMyProductItem;
import com.zalmefen.connect.utils.AppPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdaptorMyProductsExpandable extends BaseExpandableListAdapter
{
    private Context activityContext;
    /**
     * The adapter keeps the caller's list itself, and getData hands back that same reference.
     */
    private List<ModelMyProductISectionItem> myProductsData;
    /**
     * One calendar is shared by all child rows, and each expiry parse overwrites its time before
     * the text is formatted.
     */
    private Calendar calenderObject;
    private SimpleDateFormat dateFormatter;
    private String[] monthsNameArray;
    /**
     * Bottom margin in pixels, given only to the last card of each section.
     */
    private int dimen3Size = 0;
    private LayoutInflater layoutInflater;

    public AdaptorMyProductsExpandable(Context activityContext)
    {
        this.activityContext = activityContext;
        layoutInflater = (LayoutInflater) this.activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Read once here because every child bind needs it.
        dimen3Size = activityContext.getResources().getDimensionPixelOffset(R.dimen.d_3);
    }

    // This Function used to inflate child rows view
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        ProductViewHolder holder;
        // Inflates and looks up the child views only when there is no view to recycle. Otherwise
        // the holder saved in the tag returns the same views without new lookups.
        if (convertView == null)
        {
            convertView = layoutInflater.inflate(com.zalmefen.acgreatentertainer.R.layout.item_my_product_list, parent, false);
            holder = new ProductViewHolder();
            holder.setTvProductName((TextView) convertView.findViewById(com.zalmefen.acgreatentertainer.R.id.tv_product_name));
            holder.setTvExpiry((TextView) convertView.findViewById(com.zalmefen.acgreatentertainer.R.id.tv_product_expiry));
            holder.setCardViewItem((CardView) convertView.findViewById(com.zalmefen.acgreatentertainer.R.id.cardview_item));
            convertView.setTag(holder);
        }
        else
        {
            holder = (ProductViewHolder) convertView.getTag();
        }
        holder.getTvExpiry().setText("");
        holder.getTvProductName().setText("");
        // Assumes the section's product list is non-null and childPosition is in range.
        // getChildrenCount returns 0 for a null list, so such a section has no children to bind.
        ModelMyProductItem productItem = myProductsData.get(groupPosition).getProducts().get(childPosition);
        holder.getTvExpiry().setText(getValidityText(productItem.getExpiryDate()));
        holder.getTvProductName().setText(productItem.getName());
        // The last product of a section gets bottom margin dimen3Size and every other product gets
        // 0. The else branch is needed because a recycled card may still carry the margin from an
        // earlier last row. Example: with 3 products, child 2 gets the margin and children 0 and 1
        // get none. The margins are set on the card's own layout params object.
        if ((myProductsData.get(groupPosition).getProducts().size() - 1) == childPosition)
        {
            holder.getCardParams().setMargins(holder.getCardParams().leftMargin, holder.getCardParams().topMargin,
                    holder.getCardParams().rightMargin, dimen3Size);
        }
        else
        {
            holder.getCardParams().setMargins(holder.getCardParams().leftMargin, holder.getCardParams().topMargin,
                    holder.getCardParams().rightMargin, 0);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Checks the list, the index and the product list, so a group position past the end or a
        // section without products gives 0 children instead of an exception.
        if (myProductsData != null && (groupPosition < myProductsData.size()) &&
                myProductsData.get(groupPosition).getProducts() != null)
        {
            return myProductsData.get(groupPosition).getProducts().size();
        }
        return 0;
    }

    // This Function used to inflate parent rows view
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        TitleViewHolder holder;
        if (convertView == null)
        {
            convertView = layoutInflater.inflate(com.zalmefen.acgreatentertainer.R.layout.item_my_product_list_title, parent, false);
            holder = new TitleViewHolder();
            holder.setTvTitle((TextView) convertView.findViewById(com.zalmefen.acgreatentertainer.R.id.tv_product_location));
            holder.setCardViewContainer(convertView.findViewById(com.zalmefen.acgreatentertainer.R.id.cardview_product_segment));
            holder.setIvGroupIndicator((ImageView) convertView.findViewById(com.zalmefen.acgreatentertainer.R.id.iv_expend));
            convertView.setTag(holder);
        }
        else
        {
            holder = (TitleViewHolder) convertView.getTag();
        }
        holder.getTvTitle().setText("");
        // A null section leaves the title blank.
        if (myProductsData.get(groupPosition) != null)
        {
            holder.getTvTitle().setText(myProductsData.get(groupPosition).getSectionTitle());
            // The container is marked selected only when getIsSelected is exactly 1; any other
            // value clears the selection.
            holder.getCardViewContainer().setSelected(myProductsData.get(groupPosition).getIsSelected() == 1);
        }
        return convertView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return 0;
    }

    @Override
    public int getGroupCount()
    {
        if (myProductsData != null)
        {
            return myProductsData.size();
        }
        else
        {
            return 0;
        }
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    public List<ModelMyProductISectionItem> getData()
    {
        return myProductsData;
    }

    /**
     * Stores the given reference, not a copy, and refreshes both group and child rows. Null is
     * allowed and gives zero groups.
     */
    public void setData(List<ModelMyProductISectionItem> myProductsData)
    {
        this.myProductsData = myProductsData;
        notifyDataSetChanged();
    }

    /**
     * Returns an empty string for a null date or one that does not match the pattern, so the
     * expiry line is blank instead of failing. The pattern's Z expects a numeric offset such as
     * +0400 after the seconds. The parsed instant is then split into fields in the calendar's
     * default time zone.
     */
    private String getValidityText(String date)
    {
        if (monthsNameArray == null)
        {
            // Month names are indexed by Calendar.MONTH, which runs from 0 to 11, so the array
            // must start with January and hold at least twelve entries.
            monthsNameArray = activityContext.getResources().getStringArray(com.zalmefen.acgreatentertainer.R.array.months_name_array);
        }
        if (dateFormatter == null)
        {
            dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        }
        if (calenderObject == null)
        {
            calenderObject = Calendar.getInstance(Locale.ENGLISH);
        }
        if (date != null)
        {
            try
            {
                Date dateTime = dateFormatter.parse(date);
                calenderObject.setTime(dateTime);
                return getOfferTimeText(calenderObject);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        return "";
    }

    private String getOfferTimeText(Calendar cal)
    {
        // For language "cn" the text is: label, year plus year suffix, month name, then day plus
        // day suffix. Any other or missing language gives: label, day, month name, year. The date
        // fields come from the calendar already set by getValidityText.
        if (AppPreferences.getSystemLanguage(activityContext) != null && AppPreferences.getSystemLanguage(activityContext).equals("cn"))
            return String.format(Locale.getDefault(),
                    "%s %s%s %s %s%s",
                    activityContext.getResources().getString(com.zalmefen.acgreatentertainer.R.string.valid_until),
                    cal.get(Calendar.YEAR),
                    activityContext.getResources().getString(com.zalmefen.acgreatentertainer.R.string.year_cn_title),
                    monthsNameArray[cal.get(Calendar.MONTH)],
                    cal.get(Calendar.DAY_OF_MONTH),
                    activityContext.getResources().getString(com.zalmefen.acgreatentertainer.R.string.day_cn_title)
            );
        else
            return String.format(Locale.getDefault(),
                    "%s %s %s %s",
                    activityContext.getResources().getString(com.zalmefen.acgreatentertainer.R.string.valid_until),
                    cal.get(Calendar.DAY_OF_MONTH),
                    monthsNameArray[cal.get(Calendar.MONTH)],
                    cal.get(Calendar.YEAR)
            );
    }

    private class ProductViewHolder
    {
        private TextView tvProductName;
        private TextView tvExpiry;
        /**
         * The card's own LayoutParams object, kept so each bind can change the margins in place.
         */
        private LinearLayout.LayoutParams cardParams;

        private LinearLayout.LayoutParams getCardParams()
        {
            return cardParams;
        }

        TextView getTvExpiry()
        {
            return tvExpiry;
        }

        TextView getTvProductName()
        {
            return tvProductName;
        }

        /**
         * Keeps only the card's layout params cast to LinearLayout.LayoutParams, so the card must
         * sit inside a LinearLayout or the cast throws.
         */
        void setCardViewItem(CardView cardViewItem)
        {
            cardParams = (LinearLayout.LayoutParams) cardViewItem.getLayoutParams();
        }

        void setTvExpiry(TextView tvExpiry)
        {
            this.tvExpiry = tvExpiry;
        }

        void setTvProductName(TextView tvProductName)
        {
            this.tvProductName = tvProductName;
        }
    }

    private class TitleViewHolder
    {
        private TextView tvTitle;
        private View cardViewContainer;

        private View getCardViewContainer()
        {
            return cardViewContainer;
        }

        private void setCardViewContainer(View cardViewContainer)
        {
            this.cardViewContainer = cardViewContainer;
        }

        /**
         * Builds a two-state icon: a black minus when the view is in the selected state and a
         * white plus otherwise. StateListDrawable uses the first matching entry, and the empty
         * state set matches everything, so the plus must be added after the selected entry.
         * mutate() keeps the colour filters from changing other users of the same drawables.
         */
        private void setIvGroupIndicator(ImageView ivGroupIndicator)
        {
            StateListDrawable states = new StateListDrawable();
            final Drawable minus = ContextCompat.getDrawable(activityContext, com.zalmefen.acgreatentertainer.R.drawable.ic_minus).mutate();
            minus.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
            states.addState(new int[]{android.R.attr.state_selected}, minus);
            final Drawable plus = ContextCompat.getDrawable(activityContext, com.zalmefen.acgreatentertainer.R.drawable.ic_plus).mutate();
            plus.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            states.addState(new int[]{}, plus);
            ivGroupIndicator.setImageDrawable(states);
        }

        public TextView getTvTitle()
        {
            return tvTitle;
        }

        public void setTvTitle(TextView tvTitle)
        {
            this.tvTitle = tvTitle;
        }
    }
}
