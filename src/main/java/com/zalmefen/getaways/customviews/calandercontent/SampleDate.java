package com.zalmefen.getaways.customviews.calandercontent;

/**
 * The cells of the getaways' date picker (SampleDatePickerAdapter); NavDateUtil makes them by
 * their class, so the no-argument constructor stays.
 */
public class SampleDate extends BaseNavDate {
}
