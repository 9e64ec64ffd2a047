/*
 * The builder collects a start, an optional end and the cell class; build then walks month by
 * month and makes each cell through the class's no-argument constructor. Only day cells are
 * enabled. Titles carry the month's first day, and blanks carry no date.
 */
package com.zalmefen.getaways.customviews.calandercontent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Builds the date picker's cells: for each month from the start's month to the end's, its title
 * row, blank cells up to its first week day (weeks start on Sunday, as the title row does) and its
 * days, at UTC midnight. With no end, a year from the start.
 */
public class NavDateUtil {

    public static class NavDateBuilder<T extends BaseNavDate> {
        private Calendar start;
        private Calendar end;
        private Class<T> dateClass;
        private boolean chineseDate;

        public NavDateBuilder<T> start(Calendar start) {
            this.start = start;
            return this;
        }

        public NavDateBuilder<T> end(Calendar end) {
            this.end = end;
            return this;
        }

        public NavDateBuilder<T> setClass(Class<T> dateClass) {
            this.dateClass = dateClass;
            return this;
        }

        /** Lunar dates are not shown here; the flag is kept for the callers. */
        public NavDateBuilder<T> showChineseDate(boolean chineseDate) {
            this.chineseDate = chineseDate;
            return this;
        }

        public List<T> build() throws Exception {
            // Starting at day 1 makes DAY_OF_WEEK below the week day of the month's first day. A
            // null start throws here.
            Calendar month = utcDay(start.get(Calendar.YEAR), start.get(Calendar.MONTH), 1);
            Calendar last;
            if (end != null) {
                last = utcDay(end.get(Calendar.YEAR), end.get(Calendar.MONTH), 1);
            } else {
                // Cloned so that stepping month does not move last. The loop then covers the start
                // month and twelve more, thirteen title rows in all.
                last = (Calendar) month.clone();
                last.add(Calendar.MONTH, 12);
            }
            List<T> dates = new ArrayList<>();
            while (!month.after(last)) {
                // Cloned because month is advanced in place after each block.
                dates.add(cell(BaseNavDate.TYPE_MONTH, (Calendar) month.clone()));
                // Example: a month that begins on a Wednesday (DAY_OF_WEEK 4) gets three blanks,
                // for Sunday, Monday and Tuesday. A month that begins on a Sunday gets none.
                for (int i = Calendar.SUNDAY; i < month.get(Calendar.DAY_OF_WEEK); i++) {
                    dates.add(cell(BaseNavDate.TYPE_EMPTY, null));
                }
                int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                for (int day = 1; day <= days; day++) {
                    dates.add(cell(BaseNavDate.TYPE_DAY, utcDay(month.get(Calendar.YEAR), month.get(Calendar.MONTH), day)));
                }
                month.add(Calendar.MONTH, 1);
            }
            return dates;
        }

        private T cell(int type, Calendar date) throws Exception {
            // Needs an accessible no-argument constructor; if instantiation fails, build ends with
            // that exception.
            T cell = dateClass.newInstance();
            cell.setType(type);
            cell.setDate(date);
            cell.setEnable(type == BaseNavDate.TYPE_DAY);
            return cell;
        }
    }

    static Calendar utcDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes every field first, so the result is midnight UTC with no time of day left
        // over. month is Calendar's zero-based month.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
