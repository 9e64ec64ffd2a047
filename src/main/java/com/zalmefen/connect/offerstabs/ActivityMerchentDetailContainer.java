/*
 * The two startActivity overloads put either an outlet or a merchant into the intent, and both
 * finish through start, which adds the category and the offers tab. onCreate reads the same four
 * extras back and hands them to FragmentMerchantOffers. The extra keys written here and the reads
 * in onCreate must stay matched, and the extra that was never set comes back as null.
 */
package com.zalmefen.connect.offerstabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelOffersTab;
import com.zalmefen.connect.models.ModelOutletItem;

/**
 * The merchant's detail (FragmentMerchantOffers): its outlet (or, for a featured merchant, the
 * merchant alone), the category and the offers tab it was opened from.
 */
public class ActivityMerchentDetailContainer extends AppCompatActivity {

    public static final String EXTRA_OUTLET = "outlet";
    public static final String EXTRA_MERCHANT = "merchant";
    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_OFFERS_TAB = "offers_tab";

    public static void startActivity(Activity activity, ModelOutletItem outlet, String category, ModelOffersTab offersTab) {
        Intent intent = new Intent(activity, ActivityMerchentDetailContainer.class);
        intent.putExtra(EXTRA_OUTLET, outlet);
        start(activity, intent, category, offersTab);
    }

    public static void startActivity(Activity activity, ModelMerchant merchant, String category, ModelOffersTab offersTab) {
        Intent intent = new Intent(activity, ActivityMerchentDetailContainer.class);
        intent.putExtra(EXTRA_MERCHANT, merchant);
        start(activity, intent, category, offersTab);
    }

    /**
     * The shared tail of both overloads, so the category and the tab are set whichever starter is
     * used.
     */
    private static void start(Activity activity, Intent intent, String category, ModelOffersTab offersTab) {
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.putExtra(EXTRA_OFFERS_TAB, offersTab);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchent_detail_container);
        // Runs only on first creation: after a recreation the fragment manager restores the
        // fragment with its arguments, and replacing it again would throw that state away.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // The outlet and merchant are read as parcelables and the tab as a serializable,
            // matching how putExtra stored each one.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_merchant_container,
                    FragmentMerchantOffers.newInstance((ModelOutletItem) intent.getParcelableExtra(EXTRA_OUTLET),
                            (ModelMerchant) intent.getParcelableExtra(EXTRA_MERCHANT), intent.getStringExtra(EXTRA_CATEGORY),
                            (ModelOffersTab) intent.getSerializableExtra(EXTRA_OFFERS_TAB))).commit();
        }
    }
}
