/*
 * All calls come from taps. On a new check-in, onDataUnSelected, sent only if something was
 * picked, comes before UpdateMaximumDays. onDataSelected gets day cells only.
 */
package com.zalmefen.getaways.customviews.calandercontent;

import java.util.Calendar;
import java.util.List;

/**
 * What the date picker tells its screen: a check-in was tapped (UpdateMaximumDays), a range was
 * completed (its days, check-in first and check-out last), or a picked range was dropped.
 */
public interface OnNavDateSelectListener {
    void UpdateMaximumDays(Calendar startDate);

    void onDataSelected(List<BaseSelectDate> dates);

    void onDataUnSelected(List<BaseSelectDate> dates);
}
