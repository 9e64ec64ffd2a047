/*
 * Pages through a delivery section's tutorial entries, one fragment per entry. getCount and
 * getItem both read the list from the model given at construction, so the model and its list must
 * be non-null. An analytics event is logged each time the pager asks getItem to create a page
 * fragment.
 */
package com.zalmefen.connect.adaptors;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.models.DeliverySectionModel;
import com.zalmefen.connect.tutorials.DeliveryTutorialFragment;

class DeliveryTutorialPagerAdapter extends FragmentPagerAdapter {

    private DeliverySectionModel deliverySectionModel;

    DeliveryTutorialPagerAdapter(FragmentManager fm, DeliverySectionModel deliverySectionModel) {
        super(fm);
        this.deliverySectionModel = deliverySectionModel;
    }

    @Override
    public float getPageWidth(int position) {
        // A width of 1.0 makes each page fill the whole pager, with no part of the next page
        // visible.
        return 1.00f;
    }

    @Override
    public int getCount() {
        return deliverySectionModel.getDelivery_tutorials_info().size();
    }

    @Override
    public Fragment getItem(int position) {

        //log analytics event for swiping
        AnalyticsEventJsonHandler.logEvent(AppClass.getContext(), "Merchant Detail", "swap_instructions", false);

        return DeliveryTutorialFragment.newInstance(deliverySectionModel.getDelivery_tutorials_info().get(position));
    }
}
