/*
 * Taps go from each holder's click listener to the mode's onDateClicked. It keeps the check-in and
 * check-out as indexes into mDateList, rewrites the cells' select states, redraws the whole list
 * and tells the listener. setDateList and setSelectMode(1) must come before setDefaultDates, which
 * replays taps by index. Without a mode, taps do nothing.
 */
package com.zalmefen.getaways.customviews.calandercontent;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The date picker's days. In the two-date mode (setSelectMode(1)) the first tapped day is the
 * check-in and the next later day the check-out; a day before the check-in is not taken as the
 * check-out but starts again from it as the check-in, and the check-in itself again shows
 * showSameDateSelectionErrorMsg. A tap after a complete range drops it and starts a new one.
 * Disabled days, blanks and month titles take no tap.
 */
public abstract class BaseSelectDataPickerAdapter<VH extends BaseSelectDatePickerViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Taken by reference in setDateList, not copied, so the select states are written on the
     * caller's own cell objects.
     */
    protected List<? extends BaseNavDate> mDateList = new ArrayList<>();
    private Object selectMode;
    private OnNavDateSelectListener onDateSelectListener;

    protected abstract void showSameDateSelectionErrorMsg();

    protected abstract VH onCreateViewHolderCustomInSelectMode(ViewGroup parent, int viewType);

    public void setDateList(List<? extends BaseNavDate> dateList) {
        mDateList = dateList;
        notifyDataSetChanged();
    }

    /** 1: a check-in and a check-out; the picker knows no other mode. */
    public void setSelectMode(int mode) {
        // Each call makes a fresh mode with no check-in or check-out; the cells' select states are
        // left as they were.
        selectMode = mode == 1 ? new DatePickerSelectTwoMode<BaseNavDate>() : null;
    }

    public Object getSelectMode() {
        return selectMode;
    }

    public void setOnDateSelectListener(OnNavDateSelectListener listener) {
        onDateSelectListener = listener;
    }

    /** Picks the range from the check-in's day to the check-out's, as two taps would. */
    public void setDefaultDates(Calendar start, Calendar end) {
        if (!(selectMode instanceof DatePickerSelectTwoMode)) return;
        DatePickerSelectTwoMode<?> mode = (DatePickerSelectTwoMode<?>) selectMode;
        int startIndex = indexOf(start);
        int endIndex = indexOf(end);
        // Example: a start at index 10 and an end at index 15 replay two taps and pick 10 to 15.
        // An end at or before the start leaves only a pending check-in. If a range was already
        // picked, the first replayed tap drops it.
        if (startIndex >= 0) mode.onDateClicked(startIndex);
        if (startIndex >= 0 && endIndex > startIndex) mode.onDateClicked(endIndex);
    }

    private int indexOf(Calendar day) {
        for (int i = 0; i < mDateList.size(); i++) {
            Calendar date = mDateList.get(i).getDate();
            // Only day cells match. The type test comes first, so a blank cell's null date is
            // never read. Year, month and day are each read in their own calendar's time zone.
            if (mDateList.get(i).getType() == BaseNavDate.TYPE_DAY && date.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && date.get(Calendar.MONTH) == day.get(Calendar.MONTH) && date.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDateList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Cell types double as view types, so both the subclass's holder factory and
        // NavDataPicker's span lookup see TYPE_EMPTY, TYPE_DAY or TYPE_MONTH.
        return mDateList.get(position).getType();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final VH holder = onCreateViewHolderCustomInSelectMode(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because a holder is reused for other cells.
                // NO_POSITION while the list is changing means the tap is dropped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && selectMode instanceof DatePickerSelectTwoMode) {
                    ((DatePickerSelectTwoMode<?>) selectMode).onDateClicked(position);
                }
            }
        });
        return holder;
    }

    public class DatePickerSelectTwoMode<T extends BaseNavDate> {
        private int startDateIndex = -1;
        private int endDateIndex = -1;

        public int getStartDateIndex() {
            return startDateIndex;
        }

        void onDateClicked(int index) {
            BaseNavDate date = mDateList.get(index);
            if (date.getType() != BaseNavDate.TYPE_DAY || !date.isEnable()) return;
            if (startDateIndex >= 0 && endDateIndex < 0 && index == startDateIndex) {
                showSameDateSelectionErrorMsg();
                return;
            }
            // Example: with the check-in at 5, a tap on 9 sets cell 5 to 2, cell 9 to 3 and cells
            // 6 to 8 to 1, and the listener gets these five in order. A month title and blanks in
            // between are skipped, so a range may cross months.
            if (startDateIndex >= 0 && endDateIndex < 0 && index > startDateIndex) {
                endDateIndex = index;
                List<BaseSelectDate> range = new ArrayList<>();
                for (int i = startDateIndex; i <= endDateIndex; i++) {
                    BaseNavDate day = mDateList.get(i);
                    if (day.getType() != BaseNavDate.TYPE_DAY) continue;
                    day.setSelectState(i == startDateIndex ? 2 : i == endDateIndex ? 3 : 1);
                    range.add(day);
                }
                notifyDataSetChanged();
                if (onDateSelectListener != null) onDateSelectListener.onDataSelected(range);
                return;
            }
            // a first tap, a tap after a complete range, or a day before the check-in: a new check-in
            List<BaseSelectDate> dropped = new ArrayList<>();
            for (BaseNavDate day : mDateList) {
                // Every cell with any state, a lone pending check-in included, is collected so the
                // listener learns which days were dropped.
                if (day.getSelectState() != 0) dropped.add(day);
                day.setSelectState(0);
            }
            startDateIndex = index;
            endDateIndex = -1;
            date.setSelectState(4);
            notifyDataSetChanged();
            if (onDateSelectListener != null) {
                if (!dropped.isEmpty()) onDateSelectListener.onDataUnSelected(dropped);
                onDateSelectListener.UpdateMaximumDays(date.getDate());
            }
        }
    }
}
