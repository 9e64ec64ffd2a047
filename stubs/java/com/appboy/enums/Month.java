// Stand-in for the old Braze SDK's Month (see com.appboy.Appboy).
package com.appboy.enums;

public enum Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    /** Month for a java.util.Calendar month number (0 is January); null outside 0 to 11. */
    public static Month getMonth(int calendarMonth) {
        return calendarMonth >= 0 && calendarMonth < 12 ? values()[calendarMonth] : null;
    }
}
