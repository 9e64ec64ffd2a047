/*
 * Renders the date picker's list of day cells and month headers from the inherited mDateList. Each
 * item is a SampleDate whose type picks the row kind (1 day cell, 2 month title), and
 * onCreateViewHolderCustomInSelectMode uses the same code to choose the layout. For day cells, the
 * select state (0 to 4, or any other value) picks the background image and the colour of the strip
 * behind it. Enabled and selected state then set the text colour. All colours, drawables, strings
 * and the error dialog come from the stored activity.
 */
package com.zalmefen.getaways.customviews.calandercontent;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert;
import com.zalmefen.getaways.utils.ConstantFunctions;
import com.zalmefen.getaways.utils.Constants;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SampleDatePickerAdapter extends BaseSelectDataPickerAdapter<SampleDatePickerAdapter.BaseSampleViewHolder> {

    /**
     * Used for colours, drawables and strings, and as the owner of the error dialog.
     */
    private Activity activity;

    public SampleDatePickerAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the list the adapter binds from, not a copy.
     */
    public List<? extends BaseNavDate> getDateList() {
        return mDateList;
    }

    /**
     * Shows a modal alert with a generic error title and the date-selection error message.
     */
    @Override
    protected void showSameDateSelectionErrorMsg() {
        DialogGetAwayAlert dialogGetAwayAlert = new DialogGetAwayAlert(activity, activity.getResources().getString(R.string.error), activity.getResources().getString(R.string.date_selection_error_msg));
        dialogGetAwayAlert.show();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseSampleViewHolder holder, final int position) {
        // The cast requires every list item to be a SampleDate. An item with a null date is
        // skipped entirely and gets no binding.
        SampleDate date = (SampleDate) mDateList.get(position);
        if (date.getDate() != null) {
            // Mutates the item's own Calendar, so DAY_OF_MONTH, MONTH and YEAR read below are
            // computed in UTC.
            TimeZone tz = TimeZone.getTimeZone("UTC");
            date.getDate().setTimeZone(tz);
            // type 1 is a day cell, type 2 is a month title
            switch (date.getType()) {
                case 1:
                    final SampleViewHolder dateViewHolder = (SampleViewHolder) holder;
                    switch (date.getSelectState()) {
                        // Unselected: the image and the strip are both transparent.
                        case 0:
                            dateViewHolder.imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorTransparent));
                            dateViewHolder.view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorTransparent));
                            break;
                        case 1:
                            // State 1 picks the selector shape for the last day of the month. For
                            // example, the 29th in a leap-year February matches because
                            // getActualMaximum returns 29. The first day of the month and
                            // Saturdays or Sundays also get the shape; other days get a plain
                            // light-blue fill.
                            if (date.getDate().getActualMaximum(Calendar.DAY_OF_MONTH) == date.getDate().get(Calendar.DAY_OF_MONTH)) {
                                dateViewHolder.imageView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_calander_selector_gta_v2));
                            } else if (date.getDate().getActualMinimum(Calendar.DAY_OF_MONTH) == date.getDate().get(Calendar.DAY_OF_MONTH)) {
                                dateViewHolder.imageView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_calander_selector_gta_v2));
                            } else if (date.getDate().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Constants.localeDefault).contentEquals("Saturday")) {
                                dateViewHolder.imageView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_calander_selector_gta_v2));
                            } else if (date.getDate().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Constants.localeDefault).contentEquals("Sunday")) {
                                dateViewHolder.imageView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_calander_selector_gta_v2));
                            } else {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                    dateViewHolder.imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorLightBlueGTA));
                                } else {
                                    dateViewHolder.imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorLightBlueGTA));
                                }
                            }
                            break;
                        // State 3 always ends up with the end drawable whichever branch runs; the
                        // branches only differ in the API used.
                        case 3:
                            if (date.getDate().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Constants.localeDefault).contentEquals("Sunday")) {
                                dateViewHolder.imageView.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_dates_selected_end));
                            } else if (mDateList.get(position - 1).getType() == 3) {
                                dateViewHolder.imageView.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_dates_selected_end));
                            } else {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                    dateViewHolder.imageView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_dates_selected_end));
                                } else {
                                    dateViewHolder.imageView.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_dates_selected_end));
                                }
                            }
                            // Paints the strip light blue for every state-3 cell, after the image
                            // is chosen.
                            dateViewHolder.view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorLightBlueGTA));
                            break;
                        case 2:
                            // Index of the following item. It must exist when the date is not a
                            // Saturday, or the lookup below goes out of range.
                            int pos = position + 1;
                            // State 2 always gets the start drawable. The strip turns light blue
                            // only when the date is not a Saturday and the next item's type is not
                            // 2; otherwise the strip keeps whatever colour it had.
                            if (date.getDate().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Constants.localeDefault).contentEquals("Saturday")) {
                                dateViewHolder.imageView.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_dates_selected_start));
                            } else if (mDateList.get(pos).getType() == 2) {
                                dateViewHolder.imageView.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_dates_selected_start));
                            } else {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                    dateViewHolder.imageView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_dates_selected_start));
                                } else {
                                    dateViewHolder.imageView.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_dates_selected_start));
                                }
                                dateViewHolder.view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorLightBlueGTA));
                            }
                            break;
                        // State 4 uses the start drawable but leaves the strip transparent, unlike
                        // state 2.
                        case 4:
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                dateViewHolder.imageView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_dates_selected_start));
                            } else {
                                dateViewHolder.imageView.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_dates_selected_start));
                            }
                            dateViewHolder.view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorTransparent));
                            break;
                        // Any unlisted state gets a white image and a transparent strip.
                        default:
                            dateViewHolder.imageView.setBackgroundColor(Color.WHITE);
                            dateViewHolder.view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorTransparent));
                            break;
                    }
                    // Disabled cells cannot be clicked. Their text is ARGB grey (0xff888888)
                    // instead of opaque black.
                    dateViewHolder.itemView.setEnabled(date.isEnable());
                    dateViewHolder.textView.setTextColor(date.isEnable() ? 0xff000000 : 0xff888888);
                    dateViewHolder.textView.setText(String.valueOf(date.getDate().get(Calendar.DAY_OF_MONTH)));
                    // Runs after the enabled colour is set, so states 2 and 3 always show white
                    // text, even when disabled.
                    if (date.getSelectState() == 2 || date.getSelectState() == 3) {
                        dateViewHolder.textView.setTextColor(ContextCompat.getColor(activity, R.color.colorWhiteGTA));
                    }
                    break;
                case 2:
                    // The header's extra view is shown only for the very first row; later month
                    // headers keep its space but hide it.
                    if (position == 0) {
                        ((SampleMonthViewHolder) holder).view.setVisibility(View.VISIBLE);
                    } else {
                        ((SampleMonthViewHolder) holder).view.setVisibility(View.INVISIBLE);
                    }
                    // Calendar.MONTH is zero-based (January is 0) and is passed as-is to
                    // monthName. Locale.ENGLISH fixes how the year is formatted. The header is
                    // disabled and unfocusable so it cannot be picked.
                    Calendar calendar = date.getDate();
                    ((SampleMonthViewHolder) holder).itemView.setEnabled(false);
                    ((SampleMonthViewHolder) holder).itemView.setFocusable(false);
                    ((SampleMonthViewHolder) holder).tvTitle.setText(String.format(Locale.ENGLISH, activity.getResources().getString(R.string.calander_month_title), ConstantFunctions.Companion.monthName(calendar.get(Calendar.MONTH)), calendar.get(Calendar.YEAR)));
                    break;
            }
        }
    }

    @Override
    protected BaseSampleViewHolder onCreateViewHolderCustomInSelectMode(ViewGroup parent, int viewType) {
        // Any view type other than 2 inflates a day cell, so the type must match the item types
        // bound above.
        if (viewType != 2)
            return new SampleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_date_picker_item_gta, parent, false));
        else
            return new SampleMonthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_month_title_item_gta, parent, false));
    }

    /**
     * Day cell: the text shows the day number, the image carries the selection shape or colour,
     * and view is the strip behind it.
     */
    class SampleViewHolder extends BaseSampleViewHolder {
        TextView textView;
        ImageView imageView;
        View view;

        SampleViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_date);
            imageView = view.findViewById(R.id.iv_background);
            this.view = view.findViewById(R.id.view);
        }
    }

    /**
     * Month header: a title text plus a view that is shown only on the first row.
     */
    class SampleMonthViewHolder extends BaseSampleViewHolder {
        TextView tvTitle;
        View view;

        SampleMonthViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_month_title);
            this.view = view.findViewById(R.id.view);
        }
    }

    /**
     * Common holder type that lets the generic adapter bind both row kinds through one parameter.
     */
    class BaseSampleViewHolder extends BaseSelectDatePickerViewHolder {
        BaseSampleViewHolder(View view) {
            super(view);
        }
    }
}
